// Stand-in for the Kotlin runtime's continuation implementation, which the caller completes.
package U4;

import S4.d_2;

public abstract class c_2 implements d_2 {
  public abstract d_2 intercepted();
}
