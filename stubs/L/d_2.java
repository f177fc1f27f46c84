// Stand-in for AndroidX's EdgeEffect calls before API 31.
package L;

import android.widget.EdgeEffect;

public class d_2 {
  public static void a(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    edgeEffect.onPull(deltaDistance, displacement);
  }
}
