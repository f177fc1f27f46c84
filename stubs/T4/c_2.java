// Stand-in for the Kotlin runtime's continuation that starts a block in a context it carries.
package T4;

import S4.d_2;
import S4.i_2;

import b5.p_2;

public class c_2 extends b_2 {
  private final i_2 context;

  public c_2(d_2 completion, i_2 context, p_2 block, Object receiver) {
    super(completion, receiver, block);
    this.context = context;
  }

  @Override
  public i_2 getContext() {
    return context;
  }
}
