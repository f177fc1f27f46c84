/*
 * Tests of the remaining PlatformUtils jobs: completing a Play services task from a Status,
 * finding media3's scale and rotate builder by reflection, checking a metadata buffer before it is
 * decoded, reading a whole stream and the default synchronous result. Decoder subclasses
 * PlatformUtils and gives its other methods empty answers, so that decode(input) can be seen
 * passing its buffer on.
 */
package app.webview.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.Intent;
import androidx.media3.common.Metadata;
import androidx.media3.effect.ScaleAndRotateTransformation;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Random;
import org.junit.Test;

public class RestJobsTest {
  /** A caller's subclass that completes only decode. */
  private static class Decoder extends PlatformUtils {
    ByteBuffer received;
    final Metadata result = new Metadata();

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
      received = buffer;
      return result;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
    }

    @Override
    public Intent createIntent(Context context, Intent intent) {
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
    // Status code 0 counts as success, so the task gets the given result.
    PlatformUtils.completeTaskFromStatus(new Status(0), "done", succeeded);
    assertEquals("done", succeeded.getResult());
    TaskCompletionSource failed = new TaskCompletionSource();
    Status status = new Status(8);
    PlatformUtils.completeTaskFromStatus(status, "done", failed);
    // A code of 8 fails the task with an ApiException that carries the very same Status.
    assertSame(status, ((ApiException)failed.getException()).getStatus());
    assertNull(failed.getResult());
    // Completing an already failed task is expected to throw IllegalStateException, not be
    // ignored.
    assertThrows(IllegalStateException.class, () -> PlatformUtils.completeTaskFromStatus(new Status(0), "again", failed));
  }

  @Test
  public void initScaleRotateReflectionFindsTheBuilderOnce() throws Exception {
    PlatformUtils.initScaleRotateReflection();
    // The first call fills the static constructor, setRotationDegrees and build handles, which
    // together build a transformation with 90 degrees.
    Method build = PlatformUtils.buildMethod;
    Object builder = PlatformUtils.scaleRotateBuilderConstructor.newInstance();
    PlatformUtils.setRotationDegreesMethod.invoke(builder, 90f);
    assertEquals(90f, ((ScaleAndRotateTransformation)build.invoke(builder)).rotationDegrees, 0f);
    PlatformUtils.initScaleRotateReflection();
    // A second call keeps the same Method, so the lookup runs only once.
    assertSame(build, PlatformUtils.buildMethod);
  }

  @Test
  public void decodeHandsOnOnlyArrayBuffersAtTheStart() {
    Decoder decoder = new Decoder();
    MetadataInputBuffer input = new MetadataInputBuffer();
    input.data = ByteBuffer.wrap(new byte[]{1, 2, 3});
    // A heap buffer at position 0 is handed on as the same object.
    assertSame(decoder.result, decoder.decode(input));
    assertSame(input.data, decoder.received);
    input.data.position(1);
    // A buffer read past its start, here position 1, is refused.
    assertThrows(IllegalArgumentException.class, () -> decoder.decode(input));
    input.data = ByteBuffer.allocateDirect(3);
    // A direct buffer has no backing array and is refused as well.
    assertThrows(IllegalArgumentException.class, () -> decoder.decode(input));
    input.data = null;
    assertThrows(NullPointerException.class, () -> decoder.decode(input));
  }

  @Test
  public void readAllBytesReadsEveryByte() throws IOException {
    byte[] data = new byte[700];
    new Random(1).nextBytes(data);
    // Lengths 0, 50 and 700 cover an empty stream, a short one and the whole data.
    for(int length: new int[]{0, 50, 700}) {
      byte[] expected = Arrays.copyOf(data, length);
      assertArrayEquals(expected, PlatformUtils.readAllBytes(new ByteArrayInputStream(expected)));
    }
    // A stream that hands out at most 7 bytes a read.
    InputStream trickle = new ByteArrayInputStream(data) {
      @Override
      public int read(byte[] buffer, int offset, int length) {
        // Giving at most 7 bytes a read checks that reading goes on past short reads until the end
        // of the stream.
        return super.read(buffer, offset, Math.min(length, 7));
      }
    };
    assertArrayEquals(data, PlatformUtils.readAllBytes(trickle));
  }

  @Test
  public void getSynchronousResultDefaultsToNull() {
    // A subclass that does not override getSynchronousResult gets null.
    assertNull(new Decoder().getSynchronousResult(null, null));
  }
}
