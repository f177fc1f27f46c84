package app.webview.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import A4.f_2;
import D.e_2;
import N4.b_2;
import N4.c_2;
import N4.i_2;
import N4.m_2;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.UnaryOperator;
import org.junit.Test;

public class ChannelRegistrationTest {
  private static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.";

  private final Map<String, UnaryOperator<ByteBuffer>> handlers = new HashMap<>();
  private final f_2 messenger = (channel, handler) -> {
    if(handler == null) {
      handlers.remove(channel);
    }
    else {
      handlers.put(channel, handler);
    }
  };

  /** An api without registrar that answers with its index and the message. */
  private final i_2 webApi = new i_2(null) {
    @Override
    public Object handle(int index, Object message) {
      return Arrays.asList(index, message);
    }
  };

  /** Sends message to name as the engine would and returns the decoded reply. */
  private Object send(String name, Object message) {
    b_2 codec = new b_2(0);
    return codec.decodeMessage(handlers.get(PREFIX + name).apply(codec.encodeMessage(message)));
  }

  private void assertIndices(String group, String[] names, int[] indices) {
    assertEquals(names.length, handlers.size());
    for(int i = 0; i < names.length; ++i) {
      assertEquals(names[i], Arrays.asList(indices[i], "m"), send(group + "." + names[i], "m"));
    }
  }

  @Test
  public void cookieManagerUsesTheRegistrarCodecAndClearsOnNullApi() {
    AtomicInteger registrarEncodes = new AtomicInteger();
    e_2 registrar = new e_2(null, null, null, null) {
      @Override
      public b_2 j() {
        return new b_2(0) {
          @Override
          public ByteBuffer encodeMessage(Object message) {
            registrarEncodes.incrementAndGet();
            return super.encodeMessage(message);
          }
        };
      }
    };
    PlatformUtils.setUpCookieManager(messenger, new m_2(registrar) {
      @Override
      public Object handle(int index, Object message) {
        return Arrays.asList(index, message);
      }
    });
    assertIndices("CookieManager", new String[]{"instance", "setCookie", "removeAllCookies", "setAcceptThirdPartyCookies"}, new int[]{0, 1, 2, 3});
    assertEquals(4, registrarEncodes.get());
    PlatformUtils.setUpCookieManager(messenger, null);
    assertTrue(handlers.isEmpty());
  }

  @Test
  public void sslCertificateDNameRegistersItsGettersWithoutRegistrar() {
    PlatformUtils.setUpSslCertificateDName(messenger, webApi);
    assertIndices("SslCertificateDName", new String[]{"getCName", "getDName", "getOName", "getUName"}, new int[]{0, 1, 2, 3});
    PlatformUtils.setUpSslCertificateDName(messenger, null);
    assertTrue(handlers.isEmpty());
  }

  @Test
  public void webViewPairsEachNameWithItsIndex() {
    PlatformUtils.setUpWebView(messenger, webApi);
    String[] names = {"pigeon_defaultConstructor", "setDownloadListener", "settings", "setWebChromeClient", "setBackgroundColor", "destroy", "loadData", "loadDataWithBaseUrl", "loadUrl", "postUrl", "getUrl", "goForward", "canGoBack", "canGoForward", "goBack", "reload", "clearCache", "evaluateJavascript", "getTitle", "setWebContentsDebuggingEnabled", "setWebViewClient", "addJavaScriptChannel", "removeJavaScriptChannel"};
    int[] indices = new int[names.length];
    Arrays.setAll(indices, i -> i);
    assertIndices("WebView", names, indices);
    PlatformUtils.setUpWebView(messenger, null);
    assertTrue(handlers.isEmpty());
  }

  @Test
  public void instanceManagerRegistersTwoNames() {
    PlatformUtils.setUpPigeonInstanceManager(messenger, new c_2() {
      @Override
      public Object handle(int index, Object message) {
        return Arrays.asList(index, message);
      }
    });
    assertIndices("PigeonInternalInstanceManager", new String[]{"removeStrongReference", "clear"}, new int[]{0, 1});
    PlatformUtils.setUpPigeonInstanceManager(messenger, null);
    assertTrue(handlers.isEmpty());
  }

  @Test
  public void nullMessengerIsRejected() {
    NullPointerException error = assertThrows(NullPointerException.class, () -> PlatformUtils.setUpWebView(null, null));
    assertTrue(error.getMessage().contains("binaryMessenger"));
  }
}
