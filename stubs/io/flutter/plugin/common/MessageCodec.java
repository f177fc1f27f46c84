// Stand-in for the Flutter engine's message codec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec {
  ByteBuffer encodeMessage(Object message);

  Object decodeMessage(ByteBuffer message);
}
