/*
 * Checks the channel registration helpers of PlatformUtils against a messenger that only keeps
 * handlers in a map. Each test registers an api, then for each expected channel name encodes a
 * message, applies the stored handler and decodes the reply, which the test apis build from the
 * index they are called with and the message. The reply must pair every name with its expected
 * index, the map must hold no other channels, and registering again with a null api must empty the
 * map.
 */
package app.webview.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.webviewflutter.CookieManagerApi;
import io.flutter.plugins.webviewflutter.InstanceManagerApi;
import io.flutter.plugins.webviewflutter.PigeonCodec;
import io.flutter.plugins.webviewflutter.ProxyApi;
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.UnaryOperator;
import org.junit.Test;

public class ChannelRegistrationTest {
  /**
   * Each channel is PREFIX + group + "." + name, for example PREFIX + "CookieManager.setCookie".
   */
  private static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.";

  private final Map<String, UnaryOperator<ByteBuffer>> handlers = new HashMap<>();
  /**
   * Stands in for the engine: a null handler removes the channel, which is how the null-api calls
   * are seen to clear every registration.
   */
  private final BinaryMessenger messenger = (channel, handler) -> {
    if(handler == null) {
      handlers.remove(channel);
    }
    else {
      handlers.put(channel, handler);
    }
  };

  /** An api without registrar that answers with its index and the message. */
  private final ProxyApi webApi = new ProxyApi(null) {
    @Override
    public Object handle(int index, Object message) {
      return Arrays.asList(index, message);
    }
  };

  /** Sends message to name as the engine would and returns the decoded reply. */
  private Object send(String name, Object message) {
    PigeonCodec codec = new PigeonCodec(0);
    // One PigeonCodec both encodes the message and decodes the reply; a handler that is not
    // registered gives a NullPointerException here.
    return codec.decodeMessage(handlers.get(PREFIX + name).apply(codec.encodeMessage(message)));
  }

  private void assertIndices(String group, String[] names, int[] indices) {
    // The count check catches extra channels, which the per-name loop alone would miss.
    assertEquals(names.length, handlers.size());
    for(int i = 0; i < names.length; ++i) {
      // The reply is expected to be [index, "m"], so a name registered under the wrong index fails
      // here with that name as the message.
      assertEquals(names[i], Arrays.asList(indices[i], "m"), send(group + "." + names[i], "m"));
    }
  }

  @Test
  public void cookieManagerUsesTheRegistrarCodecAndClearsOnNullApi() {
    // Counts encodes on the registrar's codec; the override only counts and then defers, so send
    // can still decode with a plain codec.
    AtomicInteger registrarEncodes = new AtomicInteger();
    ProxyApiRegistrar registrar = new ProxyApiRegistrar() {
      @Override
      public PigeonCodec getCodec() {
        return new PigeonCodec(0) {
          @Override
          public ByteBuffer encodeMessage(Object message) {
            registrarEncodes.incrementAndGet();
            return super.encodeMessage(message);
          }
        };
      }
    };
    PlatformUtils.setUpCookieManager(messenger, new CookieManagerApi(registrar) {
      @Override
      public Object handle(int index, Object message) {
        return Arrays.asList(index, message);
      }
    });
    assertIndices("CookieManager", new String[]{"instance", "setCookie", "removeAllCookies", "setAcceptThirdPartyCookies"}, new int[]{0, 1, 2, 3});
    // Four names answered means four encodes, so every reply went through the registrar's codec.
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
    // The 23 WebView names are expected in order with indices 0 through 22.
    Arrays.setAll(indices, i -> i);
    assertIndices("WebView", names, indices);
    PlatformUtils.setUpWebView(messenger, null);
    assertTrue(handlers.isEmpty());
  }

  @Test
  public void instanceManagerRegistersTwoNames() {
    PlatformUtils.setUpPigeonInstanceManager(messenger, new InstanceManagerApi() {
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
    // A null messenger is expected to be rejected before the null api is looked at, with
    // "binaryMessenger" in the error message.
    NullPointerException error = assertThrows(NullPointerException.class, () -> PlatformUtils.setUpWebView(null, null));
    assertTrue(error.getMessage().contains("binaryMessenger"));
  }
}
