// Stand-in for the Flutter engine's basic message channel: a name on a messenger, with a codec.
package H3;

import A4.b_2;
import A4.f_2;
import A4.n_2;

public class x_2 {
  private final f_2 messenger;
  private final n_2 codec;
  private final String name;

  public x_2(int kind, f_2 messenger, n_2 codec, Object taskQueue, String name) {
    this.messenger = messenger;
    this.codec = codec;
    this.name = name;
  }

  /**
   * Sets handler on the messenger under this channel's name, decoding each message and encoding
   * each reply with this channel's codec; a null handler clears the name.
   */
  public void a0(b_2 handler) {
    if(handler == null) {
      messenger.setMessageHandler(name, null);
    }
    else {
      messenger.setMessageHandler(name, message -> codec.encodeMessage(handler.onMessage(codec.decodeMessage(message))));
    }
  }
}
