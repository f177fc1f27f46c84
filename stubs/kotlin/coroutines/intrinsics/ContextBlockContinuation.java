// Stand-in for the Kotlin runtime's private continuation that starts a block in a context it
// carries.
package kotlin.coroutines.intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class ContextBlockContinuation extends BlockContinuation {
  private final CoroutineContext context;

  public ContextBlockContinuation(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
    super(completion, receiver, block);
    this.context = context;
  }

  @Override
  public CoroutineContext getContext() {
    return context;
  }
}
