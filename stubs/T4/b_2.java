// Stand-in for the Kotlin runtime's continuation that starts a block in its completion's context.
package T4;

import S4.d_2;
import S4.i_2;

import b5.p_2;

public class b_2 implements d_2 {
  private final d_2 completion;
  private final Object receiver;
  private final p_2 block;

  public b_2(d_2 completion, Object receiver, p_2 block) {
    this.completion = completion;
    this.receiver = receiver;
    this.block = block;
  }

  @Override
  public i_2 getContext() {
    return completion.getContext();
  }

  /**
   * Runs the block with the receiver and resumes the completion with the block's result.
   */
  @Override
  public void resumeWith(Object result) {
    completion.resumeWith(block.invoke(receiver, this));
  }
}
