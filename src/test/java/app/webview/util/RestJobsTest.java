package app.webview.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import H3.d_2;
import X.y_2;
import android.content.Intent;
import androidx.media3.effect.ScaleAndRotateTransformation;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.j;
import com.google.android.gms.tasks.TaskCompletionSource;
import g0.D_2;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Random;
import org.junit.Test;

public class RestJobsTest {
  /** A caller's subclass that completes only decode. */
  private static class Decoder extends PlatformUtils {
    ByteBuffer received;
    final D_2 result = new D_2();

    @Override
    public D_2 decode(Q0.a_2 inputBuffer, ByteBuffer buffer) {
      received = buffer;
      return result;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
    }

    @Override
    public Intent createIntent(y_2 input, Intent intent) {
      return intent;
    }

    @Override
    public Object handleActivityResult(Intent intent, int resultCode) {
      return null;
    }
  }

  @Test
  public void completeTaskFromStatusCompletesOnce() {
    TaskCompletionSource succeeded = new TaskCompletionSource();
    PlatformUtils.completeTaskFromStatus(new Status(0), "done", succeeded);
    assertEquals("done", succeeded.getResult());
    TaskCompletionSource failed = new TaskCompletionSource();
    Status status = new Status(8);
    PlatformUtils.completeTaskFromStatus(status, "done", failed);
    assertSame(status, ((j)failed.getException()).status);
    assertNull(failed.getResult());
    assertThrows(IllegalStateException.class, () -> PlatformUtils.completeTaskFromStatus(new Status(0), "again", failed));
  }

  @Test
  public void initScaleRotateReflectionFindsTheBuilderOnce() throws Exception {
    PlatformUtils.initScaleRotateReflection();
    Method build = PlatformUtils.buildMethod;
    Object builder = PlatformUtils.scaleRotateBuilderConstructor.newInstance();
    PlatformUtils.setRotationDegreesMethod.invoke(builder, 90f);
    assertEquals(90f, ((ScaleAndRotateTransformation)build.invoke(builder)).rotationDegrees, 0f);
    PlatformUtils.initScaleRotateReflection();
    assertSame(build, PlatformUtils.buildMethod);
  }

  @Test
  public void decodeHandsOnOnlyArrayBuffersAtTheStart() {
    Decoder decoder = new Decoder();
    Q0.a_2 input = new Q0.a_2();
    input.e = ByteBuffer.wrap(new byte[]{1, 2, 3});
    assertSame(decoder.result, decoder.decode(input));
    assertSame(input.e, decoder.received);
    input.e.position(1);
    assertThrows(IllegalArgumentException.class, () -> decoder.decode(input));
    input.e = ByteBuffer.allocateDirect(3);
    assertThrows(IllegalArgumentException.class, () -> decoder.decode(input));
    input.e = null;
    assertThrows(NullPointerException.class, () -> decoder.decode(input));
  }

  @Test
  public void readAllBytesReadsEveryByte() throws IOException {
    byte[] data = new byte[700];
    new Random(1).nextBytes(data);
    for(int length: new int[]{0, 50, 700}) {
      byte[] expected = Arrays.copyOf(data, length);
      assertArrayEquals(expected, PlatformUtils.readAllBytes(new d_2(new ByteArrayInputStream(expected))));
    }
    // A stream that hands out at most 7 bytes a read.
    d_2 trickle = new d_2(new ByteArrayInputStream(data)) {
      @Override
      public int read(byte[] buffer, int offset, int length) throws IOException {
        return super.read(buffer, offset, Math.min(length, 7));
      }
    };
    assertArrayEquals(data, PlatformUtils.readAllBytes(trickle));
  }

  @Test
  public void getSynchronousResultDefaultsToNull() {
    assertNull(new Decoder().getSynchronousResult(new y_2(), null));
  }
}
