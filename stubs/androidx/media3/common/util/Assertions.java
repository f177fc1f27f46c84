// Stand-in for media3's assertions.
package androidx.media3.common.util;

public class Assertions {
  public static void checkArgument(boolean expression) {
    if(!expression) {
      throw new IllegalArgumentException();
    }
  }
}
