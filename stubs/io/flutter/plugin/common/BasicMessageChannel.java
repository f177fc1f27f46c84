// Stand-in for the Flutter engine's basic message channel: a name on a messenger, with a codec.
package io.flutter.plugin.common;

public class BasicMessageChannel {
  private final BinaryMessenger messenger;
  private final MessageCodec codec;
  private final String name;

  public BasicMessageChannel(int kind, BinaryMessenger messenger, MessageCodec codec, Object taskQueue, String name) {
    this.messenger = messenger;
    this.codec = codec;
    this.name = name;
  }

  /**
   * Sets handler on the messenger under this channel's name, decoding each message and encoding
   * each reply with this channel's codec; a null handler clears the name.
   */
  public void setMessageHandler(MessageHandler handler) {
    if(handler == null) {
      messenger.setMessageHandler(name, null);
    }
    else {
      messenger.setMessageHandler(name, message -> codec.encodeMessage(handler.onMessage(codec.decodeMessage(message))));
    }
  }

  /**
   * A channel's handler: a decoded message in, a reply out.
   */
  public interface MessageHandler {
    Object onMessage(Object message);
  }
}
