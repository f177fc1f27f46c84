// Stand-in for the webview plugin's message codec: serializable values (lists, strings, numbers,
// booleans, null) through the JDK's object streams.
package N4;

import A4.n_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

public class b_2 implements n_2 {
  public b_2(int kind) {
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
