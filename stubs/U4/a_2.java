// Stand-in for the Kotlin runtime's suspend block that builds its own continuation; the caller
// completes it.
package U4;

import S4.d_2;

import b5.p_2;

public abstract class a_2 implements p_2 {
  public abstract d_2 create(Object receiver, d_2 completion);
}
