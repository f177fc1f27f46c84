// Stand-in for the Kotlin runtime's private platform check: Android's API level, null off Android.
package kotlin.internal;

public class ReflectSdkVersion {
  public static final Integer sdkVersion = readSdkInt();

  private static Integer readSdkInt() {
    try {
      return (Integer)Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
    }
    catch(Throwable e) {
      return null;
    }
  }
}
