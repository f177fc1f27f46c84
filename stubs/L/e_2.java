// Stand-in for AndroidX's EdgeEffect calls of API 31.
package L;

import android.widget.EdgeEffect;

public class e_2 {
  public static float b(EdgeEffect edgeEffect) {
    return edgeEffect.getDistance();
  }

  public static float c(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    return edgeEffect.onPullDistance(deltaDistance, displacement);
  }
}
