// Stand-in for AndroidX's SDK extension check: the R extension's version.
package androidx.activity.result.contract;

import android.os.Build;
import android.os.ext.SdkExtensions;

public class SdkExtensionsHelper {
  public static int getRExtensionVersion() {
    return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
  }
}
