// Stand-in for the Flutter engine's binary messenger, which the engine (here the caller) implements.
package A4;

import java.nio.ByteBuffer;
import java.util.function.UnaryOperator;

public interface f_2 {
  /**
   * Routes the messages sent to channel to handler, which answers each with its reply; a null
   * handler clears the channel.
   */
  void setMessageHandler(String channel, UnaryOperator<ByteBuffer> handler);
}
