/*
 * A caller of PlatformUtils on a plain JVM: it stands in for the engine with a tiny binary
 * messenger, registers the CookieManager channels with an api of its own, sends one message and
 * prints the reply, then reads one stream with readAllBytes.
 */
import A4.f_2;

import H3.d_2;

import N4.b_2;
import N4.m_2;

import app.webview.util.PlatformUtils;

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
    f_2 messenger = (channel, handler) -> {
      if(handler == null) {
        handlers.remove(channel);
      }
      else {
        handlers.put(channel, handler);
      }
    };
    PlatformUtils.setUpCookieManager(messenger, new m_2(null) {
      @Override
      public Object handle(int index, Object message) {
        return "cookie api call " + index + " with " + message;
      }
    });
    b_2 codec = new b_2(0);
    ByteBuffer reply = handlers.get("dev.flutter.pigeon.webview_flutter_android.CookieManager.setCookie").apply(codec.encodeMessage(Arrays.asList("https://example.com", "a=1")));
    System.out.println("reply: " + codec.decodeMessage(reply));
    byte[] bytes = PlatformUtils.readAllBytes(new d_2(new ByteArrayInputStream("hello, stream".getBytes(StandardCharsets.UTF_8))));
    System.out.println("read " + bytes.length + " bytes: " + new String(bytes, StandardCharsets.UTF_8));
  }
}
