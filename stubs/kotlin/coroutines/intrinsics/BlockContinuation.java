// Stand-in for the Kotlin runtime's private continuation that starts a block in its completion's
// context.
package kotlin.coroutines.intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class BlockContinuation implements Continuation {
  private final Continuation completion;
  private final Object receiver;
  private final Function2 block;

  public BlockContinuation(Continuation completion, Object receiver, Function2 block) {
    this.completion = completion;
    this.receiver = receiver;
    this.block = block;
  }

  @Override
  public CoroutineContext getContext() {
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
