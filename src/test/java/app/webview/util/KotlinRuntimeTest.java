package app.webview.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import E4.w_2;
import S4.d_2;
import S4.i_2;
import b5.p_2;
import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KotlinRuntimeTest {
  /** A completion that records what it is resumed with. */
  private static class Completion implements d_2 {
    final i_2 context;
    final List<Object> results = new ArrayList<>();

    Completion(i_2 context) {
      this.context = context;
    }

    @Override
    public i_2 getContext() {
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
    List described = PlatformUtils.describeThrowable(error);
    assertEquals(Arrays.asList("IllegalStateException", error.toString()), described.subList(0, 2));
    assertTrue(((String)described.get(2)).startsWith("Cause: java.io.IOException: disk, Stacktrace: java.lang.IllegalStateException: boom"));
    List details = PlatformUtils.getThrowableDetails(error);
    assertEquals(Arrays.asList(error.toString(), "IllegalStateException", described.get(2)), details);
    assertEquals(Arrays.asList("code", "message", 42), PlatformUtils.getThrowableDetails(new w_2("code", "message", 42)));
  }

  @Test
  public void suppressionAttachesCloseFailuresToThePrimaryError() {
    RuntimeException primary = new RuntimeException("primary");
    IOException closeFailure = new IOException("close");
    PlatformUtils.addSuppressedCompat(primary, primary);
    assertEquals(0, primary.getSuppressed().length);
    Closeable failing = () -> {
      throw closeFailure;
    };
    PlatformUtils.closeWithSuppression(failing, primary);
    assertArrayEquals(new Throwable[]{closeFailure}, primary.getSuppressed());
    Exception thrown = assertThrows(Exception.class, () -> PlatformUtils.closeWithSuppression(failing, null));
    assertSame(closeFailure, thrown);
    boolean[] closed = {false};
    PlatformUtils.closeWithSuppression(() -> closed[0] = true, null);
    assertTrue(closed[0]);
    PlatformUtils.closeWithSuppression(null, primary);
  }

  @Test
  public void encodeUtf8KeepsBytesAndText() {
    String text = "héllo €";
    F5.i_2 encoded = PlatformUtils.encodeUtf8(text);
    assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), encoded.data);
    assertSame(text, encoded.c);
  }

  @Test
  public void interceptedOrSelfPrefersANonNullInterception() {
    Completion plain = new Completion(S4.j.a);
    assertSame(plain, PlatformUtils.interceptedOrSelf(plain));
    d_2[] interception = {plain};
    U4.c_2 impl = new U4.c_2() {
      @Override
      public d_2 intercepted() {
        return interception[0];
      }

      @Override
      public i_2 getContext() {
        return S4.j.a;
      }

      @Override
      public void resumeWith(Object result) {
      }
    };
    assertSame(plain, PlatformUtils.interceptedOrSelf(impl));
    interception[0] = null;
    assertSame(impl, PlatformUtils.interceptedOrSelf(impl));
  }

  @Test
  public void createUninterceptedContinuationRunsTheBlockInItsContext() {
    Completion receiver = new Completion(S4.j.a);
    p_2 block = (blockReceiver, continuation) -> Arrays.asList(blockReceiver, continuation);
    Completion emptyContext = new Completion(S4.j.a);
    d_2 started = PlatformUtils.createUninterceptedContinuation(receiver, emptyContext, block);
    assertTrue(started instanceof T4.b_2);
    assertSame(S4.j.a, started.getContext());
    started.resumeWith(null);
    assertEquals(Arrays.asList(Arrays.asList(receiver, started)), emptyContext.results);
    i_2 otherContext = new i_2() {
    };
    Completion other = new Completion(otherContext);
    started = PlatformUtils.createUninterceptedContinuation(receiver, other, block);
    assertTrue(started instanceof T4.c_2);
    assertSame(otherContext, started.getContext());
    started.resumeWith(null);
    assertEquals(Arrays.asList(Arrays.asList(receiver, started)), other.results);
    U4.a_2 ownContinuation = new U4.a_2() {
      @Override
      public d_2 create(Object blockReceiver, d_2 completion) {
        return completion;
      }

      @Override
      public Object invoke(Object blockReceiver, Object continuation) {
        return null;
      }
    };
    assertSame(other, PlatformUtils.createUninterceptedContinuation(receiver, other, ownContinuation));
  }
}
