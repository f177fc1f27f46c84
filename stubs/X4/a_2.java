// Stand-in for the Kotlin runtime's platform check: Android's API level, null off Android.
package X4;

public class a_2 {
  public static final Integer a = readSdkInt();

  private static Integer readSdkInt() {
    try {
      return (Integer)Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
    }
    catch(Throwable e) {
      return null;
    }
  }
}
