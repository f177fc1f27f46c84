// Stand-in for the Flutter engine's binary messenger, which the engine (here the caller)
// implements.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.function.UnaryOperator;

public interface BinaryMessenger {
  /**
   * Routes the messages sent to channel to handler, which answers each with its reply; a null
   * handler clears the channel.
   */
  void setMessageHandler(String channel, UnaryOperator<ByteBuffer> handler);
}
