// Stand-in for AndroidX's emoji config helpers, which read a package's signatures.
package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

/**
 * Reads a package's signatures from the package manager: the base helper through GET_SIGNATURES,
 * the API 28 helper through signing info.
 */
public class DefaultEmojiCompatConfig {
  public static class DefaultEmojiCompatConfigHelper {
    public DefaultEmojiCompatConfigHelper(int kind) {
    }

    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
      return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
  }

  /**
   * From API 28, through the signing info.
   */
  public static class DefaultEmojiCompatConfigHelper_API28 extends DefaultEmojiCompatConfigHelper {
    public DefaultEmojiCompatConfigHelper_API28(int kind) {
      super(kind);
    }

    @Override
    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
      SigningInfo signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
      if(signingInfo.hasMultipleSigners()) {
        return signingInfo.getApkContentsSigners();
      }
      else {
        return signingInfo.getSigningCertificateHistory();
      }
    }
  }
}
