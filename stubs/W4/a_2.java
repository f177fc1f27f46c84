// Stand-in for the Kotlin runtime's cached Throwable.addSuppressed, null where it is absent.
package W4;

import java.lang.reflect.Method;

public class a_2 {
  public static final Method a = findAddSuppressed();

  private static Method findAddSuppressed() {
    try {
      return Throwable.class.getMethod("addSuppressed", Throwable.class);
    }
    catch(NoSuchMethodException e) {
      return null;
    }
  }
}
