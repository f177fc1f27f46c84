// Stand-in for AndroidX's package signature reader from API 28, through the signing info.
package S;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import N4.u_2;

public class c_2 extends u_2 {
  public c_2(int kind) {
    super(kind);
  }

  @Override
  public Signature[] m(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
    SigningInfo signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
    if(signingInfo.hasMultipleSigners()) {
      return signingInfo.getApkContentsSigners();
    }
    else {
      return signingInfo.getSigningCertificateHistory();
    }
  }
}
