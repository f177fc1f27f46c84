// Stand-in for AndroidX's package signature reader.
package N4;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class u_2 {
  public u_2(int kind) {
  }

  public Signature[] m(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
    return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
  }
}
