// Stand-in for the Flutter engine's message codec.
package A4;

import java.nio.ByteBuffer;

public interface n_2 {
  ByteBuffer encodeMessage(Object message);

  Object decodeMessage(ByteBuffer message);
}
