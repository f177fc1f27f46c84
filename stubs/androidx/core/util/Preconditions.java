// Stand-in for AndroidX's preconditions.
package androidx.core.util;

/**
 * Returns the reference, or throws NullPointerException with the message's string form.
 */
public class Preconditions {
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if(reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }
}
