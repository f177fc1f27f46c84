// Stand-in for AndroidX's EdgeEffect calls, each for the API level that has it.
package androidx.core.widget;

import android.widget.EdgeEffect;

public class EdgeEffectCompat {
  public static class Api31Impl {
    public static float getDistance(EdgeEffect edgeEffect) {
      return edgeEffect.getDistance();
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
  }

  public static class Api21Impl {
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      edgeEffect.onPull(deltaDistance, displacement);
    }
  }
}
