// Stand-in for AndroidX's SDK extension check: the R extension's version.
package F0;

import android.os.Build;
import android.os.ext.SdkExtensions;

public class s_2 {
  public static int a() {
    return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
  }
}
