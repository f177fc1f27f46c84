// Stand-in for the webview plugin's message codec: serializable values (lists, strings, numbers,
// booleans, null) through the JDK's object streams.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.MessageCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

public class PigeonCodec implements MessageCodec {
  /**
   * The kind is ignored; unlike the plugin's codec, this writes Java serialization, not Flutter's
   * standard message format.
   */
  public PigeonCodec(int kind) {
  }

  @Override
  public ByteBuffer encodeMessage(Object message) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try(ObjectOutputStream output = new ObjectOutputStream(bytes)) {
      output.writeObject(message);
    }
    catch(IOException e) {
      throw new UncheckedIOException(e);
    }
    return ByteBuffer.wrap(bytes.toByteArray());
  }

  @Override
  public Object decodeMessage(ByteBuffer message) {
    byte[] bytes = new byte[message.remaining()];
    message.get(bytes);
    try(ObjectInputStream input = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
      return input.readObject();
    }
    catch(IOException e) {
      throw new UncheckedIOException(e);
    }
    catch(ClassNotFoundException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
