// Stand-in for the Kotlin runtime's array helpers.
package R4;

import java.util.Arrays;
import java.util.List;

public class i_2 {
  /**
   * A list view of the array.
   */
  public static List l0(Object[] array) {
    return Arrays.asList(array);
  }
}
