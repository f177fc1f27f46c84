/*
 * A caller of PlatformUtils on a plain JVM: it stands in for the engine with a tiny binary
 * messenger, registers the CookieManager channels with an api of its own, sends one message and
 * prints the reply, then reads one stream with readAllBytes.
 */
import app.webview.util.PlatformUtils;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.webviewflutter.CookieManagerApi;
import io.flutter.plugins.webviewflutter.PigeonCodec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public class CookieExample {
  public static void main(String[] args) throws IOException {
    Map<String, UnaryOperator<ByteBuffer>> handlers = new HashMap<>();
    BinaryMessenger messenger = (channel, handler) -> {
      if(handler == null) {
        handlers.remove(channel);
      }
      else {
        handlers.put(channel, handler);
      }
    };
    PlatformUtils.setUpCookieManager(messenger, new CookieManagerApi(null) {
      @Override
      public Object handle(int index, Object message) {
        return "cookie api call " + index + " with " + message;
      }
    });
    PigeonCodec codec = new PigeonCodec(0);
    ByteBuffer reply = handlers.get("dev.flutter.pigeon.webview_flutter_android.CookieManager.setCookie").apply(codec.encodeMessage(Arrays.asList("https://example.com", "a=1")));
    System.out.println("reply: " + codec.decodeMessage(reply));
    byte[] bytes = PlatformUtils.readAllBytes(new ByteArrayInputStream("hello, stream".getBytes(StandardCharsets.UTF_8)));
    System.out.println("read " + bytes.length + " bytes: " + new String(bytes, StandardCharsets.UTF_8));
  }
}
