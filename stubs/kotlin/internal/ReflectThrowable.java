// Stand-in for the Kotlin runtime's private cached Throwable.addSuppressed, null where it is
// absent.
package kotlin.internal;

import java.lang.reflect.Method;

public class ReflectThrowable {
  public static final Method addSuppressed = findAddSuppressed();

  private static Method findAddSuppressed() {
    try {
      return Throwable.class.getMethod("addSuppressed", Throwable.class);
    }
    catch(NoSuchMethodException e) {
      return null;
    }
  }
}
