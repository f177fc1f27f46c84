// Stand-in for AndroidX WebKit's named feature; values holds every feature made.
package androidx.webkit.internal;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public abstract class ApiFeature {
  public static final Set<ApiFeature> values = new HashSet<>();
  public final String publicFeatureValue;

  public ApiFeature(String publicFeatureValue) {
    this.publicFeatureValue = publicFeatureValue;
    values.add(this);
  }

  public abstract boolean isSupportedByFramework();

  /**
   * Whether the installed WebView package reports the feature; no package here reports any.
   */
  public boolean isSupportedByWebView() {
    return false;
  }

  /**
   * A feature that the framework has from API 23.
   */
  public static class M extends ApiFeature {
    public M(String publicFeatureValue) {
      super(publicFeatureValue);
    }

    @Override
    public boolean isSupportedByFramework() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
  }
}
