/*
 * Tests of PlatformUtils' helpers for Kotlin and Java runtime work: describing throwables,
 * suppressing close failures, UTF-8 ByteStrings and building or intercepting coroutine
 * continuations. Small continuation classes record what they are resumed with or wrap what they
 * intercept, so each test can see which continuation and which context a helper hands back.
 */
package app.webview.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.flutter.plugins.webviewflutter.FlutterError;
import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.BlockContinuation;
import kotlin.coroutines.intrinsics.ContextBlockContinuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import okio.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KotlinRuntimeTest {
  /** A completion that records what it is resumed with. */
  private static class Completion implements Continuation {
    final CoroutineContext context;
    final List<Object> results = new ArrayList<>();

    Completion(CoroutineContext context) {
      this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
      return context;
    }

    @Override
    public void resumeWith(Object result) {
      results.add(result);
    }
  }

  @Test
  public void throwableDescriptionsKeepTheirOrders() {
    IllegalStateException error = new IllegalStateException("boom", new IOException("disk"));
    // Expected as [simple class name, toString, "Cause: ..., Stacktrace: ..."], the cause first
    // and then the printed stack trace.
    List described = PlatformUtils.describeThrowable(error);
    assertEquals(Arrays.asList("IllegalStateException", error.toString()), described.subList(0, 2));
    assertTrue(((String)described.get(2)).startsWith("Cause: java.io.IOException: disk, Stacktrace: java.lang.IllegalStateException: boom"));
    List details = PlatformUtils.getThrowableDetails(error);
    // The same three values come back with the first two swapped; a FlutterError gives its code,
    // message and details instead.
    assertEquals(Arrays.asList(error.toString(), "IllegalStateException", described.get(2)), details);
    assertEquals(Arrays.asList("code", "message", 42), PlatformUtils.getThrowableDetails(new FlutterError("code", "message", 42)));
  }

  @Test
  public void suppressionAttachesCloseFailuresToThePrimaryError() {
    RuntimeException primary = new RuntimeException("primary");
    IOException closeFailure = new IOException("close");
    // Adding a throwable to itself is skipped, as Throwable.addSuppressed rejects
    // self-suppression.
    PlatformUtils.addSuppressedCompat(primary, primary);
    assertEquals(0, primary.getSuppressed().length);
    Closeable failing = () -> {
      throw closeFailure;
    };
    // With a primary error the close failure is only attached to it as suppressed, not thrown.
    PlatformUtils.closeWithSuppression(failing, primary);
    assertArrayEquals(new Throwable[]{closeFailure}, primary.getSuppressed());
    // With no primary error the close failure itself is thrown.
    Exception thrown = assertThrows(Exception.class, () -> PlatformUtils.closeWithSuppression(failing, null));
    assertSame(closeFailure, thrown);
    boolean[] closed = {false};
    PlatformUtils.closeWithSuppression(() -> closed[0] = true, null);
    assertTrue(closed[0]);
    // A null closeable is expected to do nothing and throw nothing.
    PlatformUtils.closeWithSuppression(null, primary);
  }

  @Test
  public void encodeUtf8KeepsBytesAndText() {
    String text = "héllo €";
    ByteString encoded = PlatformUtils.encodeUtf8(text);
    // The ByteString keeps the UTF-8 bytes, with é and € taking several bytes, and the very same
    // String instance as its text.
    assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), encoded.data);
    assertSame(text, encoded.utf8);
  }

  /** A continuation implementation that does nothing when resumed. */
  private static class Step extends ContinuationImpl {
    Step(Continuation completion) {
      super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
      return null;
    }
  }

  /** An interceptor that wraps each continuation in a Step. */
  private static class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
    Interceptor() {
      super(ContinuationInterceptor.Key);
    }

    @Override
    public Continuation interceptContinuation(Continuation continuation) {
      return new Step(continuation);
    }

    @Override
    public void releaseInterceptedContinuation(Continuation continuation) {
    }
  }

  @Test
  public void interceptedOrSelfAsksTheContextsInterceptor() {
    Completion plain = new Completion(new Interceptor());
    // A plain Continuation is returned as it is, even though its context holds an interceptor.
    assertSame(plain, PlatformUtils.interceptedOrSelf(plain));
    Step step = new Step(plain);
    // A Step takes its context from its completion here, so the interceptor wraps it in a new
    // Step.
    Continuation intercepted = PlatformUtils.interceptedOrSelf(step);
    assertTrue(intercepted instanceof Step);
    assertNotSame(step, intercepted);
    Step uninterceptedStep = new Step(new Completion(EmptyCoroutineContext.INSTANCE));
    // With no interceptor in the context, the Step is returned itself.
    assertSame(uninterceptedStep, PlatformUtils.interceptedOrSelf(uninterceptedStep));
  }

  /** A suspend block that builds its own continuation: the completion it is given. */
  private static class OwnBlock extends Step implements Function2 {
    OwnBlock() {
      super(null);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
      return completion;
    }

    @Override
    public Object invoke(Object blockReceiver, Object continuation) {
      return null;
    }
  }

  @Test
  public void createUninterceptedContinuationRunsTheBlockInItsContext() {
    Completion receiver = new Completion(EmptyCoroutineContext.INSTANCE);
    Function2 block = (blockReceiver, continuation) -> Arrays.asList(blockReceiver, continuation);
    Completion emptyContext = new Completion(EmptyCoroutineContext.INSTANCE);
    // With an empty context the helper is expected to build a BlockContinuation that uses that
    // context.
    Continuation started = PlatformUtils.createUninterceptedContinuation(receiver, emptyContext, block);
    assertTrue(started instanceof BlockContinuation);
    assertSame(EmptyCoroutineContext.INSTANCE, started.getContext());
    started.resumeWith(null);
    // Resuming runs the block with the receiver and the new continuation, and the block's answer
    // is passed to the completion.
    assertEquals(Arrays.asList(Arrays.asList(receiver, started)), emptyContext.results);
    CoroutineContext otherContext = new Interceptor();
    Completion other = new Completion(otherContext);
    started = PlatformUtils.createUninterceptedContinuation(receiver, other, block);
    // A completion whose context is not empty is expected to give a ContextBlockContinuation
    // carrying that context.
    assertTrue(started instanceof ContextBlockContinuation);
    assertSame(otherContext, started.getContext());
    started.resumeWith(null);
    assertEquals(Arrays.asList(Arrays.asList(receiver, started)), other.results);
    OwnBlock ownContinuation = new OwnBlock();
    // create hands back the completion, so the completion itself is the result.
    assertSame(other, PlatformUtils.createUninterceptedContinuation(receiver, other, ownContinuation));
  }
}
