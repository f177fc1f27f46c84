/*
 * Static helpers used across the app. They cover feature lookups, a cubic easing curve, handler
 * registration for a fixed set of webview_flutter_android channel names, stream slurping, ASCII
 * case handling, Throwable reporting and suppression, log tags, reflection setup for a media3
 * builder, emoji-font provider discovery, edge-effect calls and the image-pick limit. The only
 * shared state is the three static reflection fields, which stay null until
 * initScaleRotateReflection fills them. readAllBytes hands its chunk deque to joinByteChunks,
 * closeWithSuppression relies on addSuppressedCompat, and both logging helpers build their tags
 * through createLogTag. The one-argument decode checks its buffer and then calls the abstract
 * two-argument decode.
 */
package app.webview.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.EdgeEffect;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.SdkExtensionsHelper;
import androidx.core.provider.FontRequest;
import androidx.core.util.Preconditions;
import androidx.core.widget.EdgeEffectCompat;
import androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper;
import androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.WebViewFeatureInternal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugins.imagepicker.GeneralOptions;
import io.flutter.plugins.webviewflutter.CookieManagerApi;
import io.flutter.plugins.webviewflutter.CookieManagerHandler;
import io.flutter.plugins.webviewflutter.FlutterError;
import io.flutter.plugins.webviewflutter.InstanceManagerApi;
import io.flutter.plugins.webviewflutter.InstanceManagerHandler;
import io.flutter.plugins.webviewflutter.PigeonCodec;
import io.flutter.plugins.webviewflutter.PigeonInstanceManager;
import io.flutter.plugins.webviewflutter.ProxyApi;
import io.flutter.plugins.webviewflutter.ProxyApiHandler;
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar;
import io.flutter.plugins.webviewflutter.WebViewHandler;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.BlockContinuation;
import kotlin.coroutines.intrinsics.ContextBlockContinuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.internal.ReflectSdkVersion;
import kotlin.internal.ReflectThrowable;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okio.ByteString;

public abstract class PlatformUtils {
  /**
   * This field and the two below are filled together by initScaleRotateReflection and are null
   * until it succeeds, so callers must run it before invoking them.
   */
  public static Constructor scaleRotateBuilderConstructor;
  public static Method setRotationDegreesMethod;
  public static Method buildMethod;

  /**
   * Collects every entry of ApiFeature.values whose publicFeatureValue equals featureName, so
   * several entries may share one name. It returns true as soon as any of them reports
   * isSupportedByFramework() or isSupportedByWebView(), and false when all report neither.
   */
  public static boolean isFeatureSupported(String featureName) {
    // Reads the static field so its class gets initialized.
    ApiFeature.M featureHolder = WebViewFeatureInternal.WEB_RESOURCE_ERROR_GET_CODE;
    // Iterates a read-only view of the shared set, so the loop cannot add or remove entries.
    Collection<ApiFeature> features = Collections.unmodifiableSet(ApiFeature.values);
    HashSet<ApiFeature> matches = new HashSet<>();
    for(ApiFeature feature: features) {
      if(feature.publicFeatureValue.equals(featureName)) {
        matches.add(feature);
      }
    }
    // An unmatched name throws instead of returning false, so a misspelled feature fails loudly
    // rather than reading as unsupported.
    if(matches.isEmpty()) {
      throw new RuntimeException("Unknown feature ".concat(featureName));
    }
    for(ApiFeature feature: matches) {
      if(feature.isSupportedByFramework() || feature.isSupportedByWebView()) {
        return true;
      }
    }
    return false;
  }

  public void onStateChanged(boolean state) {
  }

  public void onStateReset(boolean state) {
  }

  /**
   * Cubic ease-in-out from 0 to change over duration, with the start value fixed at 0 by the
   * trailing +0f. For change=10 and duration=2: time 0.5 gives progress 0.5 and 5*0.125=0.625;
   * time 1.5 gives shifted -0.5 and (−0.125+2)*5=9.375; time 2 gives 10. A duration of 0 makes
   * progress infinite or NaN.
   */
  public static float easeInOutCubic(float time, float change, float duration) {
    float progress = time / (duration / 2f);
    float halfChange = change / 2f;
    float result;
    // The first half accelerates along a cubic. The second half mirrors it, with shifted running
    // from −1 up to 0.
    if(progress < 1f) {
      result = halfChange * progress * progress * progress + 0f;
    }
    else {
      float shifted = progress - 2f;
      result = (shifted * shifted * shifted + 2f) * halfChange + 0f;
    }
    return result;
  }

  /**
   * Each of the four CookieManager names gets its own channel object over the same messenger and
   * codec. A non-null api attaches a CookieManagerHandler carrying indices 0 to 3 in the order
   * written; a null api sends null to setMessageHandler for every name.
   */
  public static void setUpCookieManager(BinaryMessenger binaryMessenger, CookieManagerApi cookieManagerApi) {
    Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
    ProxyApiRegistrar registrar;
    MessageCodec codec;
    // The codec comes from the api's registrar when both are present; otherwise a fresh
    // PigeonCodec(0) is used.
    if(cookieManagerApi != null && (registrar = cookieManagerApi.registrar) != null) {
      codec = registrar.getCodec();
    }
    else {
      codec = new PigeonCodec(0);
    }
    BasicMessageChannel channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.CookieManager.instance");
    if(cookieManagerApi != null) {
      channel.setMessageHandler(new CookieManagerHandler(cookieManagerApi, 0));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.CookieManager.setCookie");
    if(cookieManagerApi != null) {
      channel.setMessageHandler(new CookieManagerHandler(cookieManagerApi, 1));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.CookieManager.removeAllCookies");
    if(cookieManagerApi != null) {
      channel.setMessageHandler(new CookieManagerHandler(cookieManagerApi, 2));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.CookieManager.setAcceptThirdPartyCookies");
    if(cookieManagerApi != null) {
      channel.setMessageHandler(new CookieManagerHandler(cookieManagerApi, 3));
    }
    else {
      channel.setMessageHandler(null);
    }
  }

  /**
   * Same registration pattern as the cookie setup, for the four SslCertificateDName getters with
   * ProxyApiHandler indices 0 to 3.
   */
  public static void setUpSslCertificateDName(BinaryMessenger binaryMessenger, ProxyApi sslCertificateDNameApi) {
    Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
    ProxyApiRegistrar registrar;
    MessageCodec codec;
    if(sslCertificateDNameApi != null && (registrar = sslCertificateDNameApi.registrar) != null) {
      codec = registrar.getCodec();
    }
    else {
      codec = new PigeonCodec(0);
    }
    BasicMessageChannel channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.SslCertificateDName.getCName");
    if(sslCertificateDNameApi != null) {
      channel.setMessageHandler(new ProxyApiHandler(sslCertificateDNameApi, 0));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.SslCertificateDName.getDName");
    if(sslCertificateDNameApi != null) {
      channel.setMessageHandler(new ProxyApiHandler(sslCertificateDNameApi, 1));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.SslCertificateDName.getOName");
    if(sslCertificateDNameApi != null) {
      channel.setMessageHandler(new ProxyApiHandler(sslCertificateDNameApi, 2));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.SslCertificateDName.getUName");
    if(sslCertificateDNameApi != null) {
      channel.setMessageHandler(new ProxyApiHandler(sslCertificateDNameApi, 3));
    }
    else {
      channel.setMessageHandler(null);
    }
  }

  /**
   * Registers twenty-three WebView names. The WebViewHandler index paired with each name does not
   * follow registration order: settings uses 2, goForward 11, goBack 14, setDownloadListener 1.
   * Moving or adding a block must keep each name with its own index.
   */
  public static void setUpWebView(BinaryMessenger binaryMessenger, ProxyApi webViewApi) {
    Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
    ProxyApiRegistrar registrar;
    MessageCodec codec;
    if(webViewApi != null && (registrar = webViewApi.registrar) != null) {
      codec = registrar.getCodec();
    }
    else {
      codec = new PigeonCodec(0);
    }
    BasicMessageChannel channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_defaultConstructor");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 0));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.settings");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 2));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.loadData");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 6));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.loadDataWithBaseUrl");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 7));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.loadUrl");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 8));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.postUrl");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 9));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.getUrl");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 10));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.canGoBack");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 12));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.canGoForward");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 13));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.goBack");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 14));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.goForward");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 11));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.reload");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 15));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.clearCache");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 16));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.evaluateJavascript");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 17));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.getTitle");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 18));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.setWebContentsDebuggingEnabled");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 19));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.setWebViewClient");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 20));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.addJavaScriptChannel");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 21));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.removeJavaScriptChannel");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 22));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.setDownloadListener");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 1));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.setWebChromeClient");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 3));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.setBackgroundColor");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 4));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, codec, null, "dev.flutter.pigeon.webview_flutter_android.WebView.destroy");
    if(webViewApi != null) {
      channel.setMessageHandler(new WebViewHandler(webViewApi, 5));
    }
    else {
      channel.setMessageHandler(null);
    }
  }

  /**
   * Completes the task exactly once per call: with result when status.isSuccess() is true,
   * otherwise with an ApiException wrapping the status. A second call on the same source fails,
   * because TaskCompletionSource rejects a second completion.
   */
  public static void completeTaskFromStatus(Status status, Object result, TaskCompletionSource taskCompletionSource)
  {
    if(status.isSuccess()) {
      taskCompletionSource.setResult(result);
    }
    else {
      taskCompletionSource.setException(new ApiException(status));
    }
  }

  /**
   * Reads one attribute from the platform Animation_Activity style and returns -1 when that style
   * leaves it unset. The TypedArray is recycled before returning, as its contract requires.
   */
  public static int getActivityAnimationResource(Context context, int attribute) {
    TypedArray attributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attribute});
    int resourceId = attributes.getResourceId(0, -1);
    attributes.recycle();
    return resourceId;
  }

  /**
   * Reads the whole stream into growing chunks, then joins them. Integer.highestOneBit(0) is 0, so
   * the first chunk is 128 bytes; later sizes are 512, 2048, 8192 and then double. For a 700-byte
   * input, 128 and 512 fill completely and 60 bytes land in a 2048 chunk before -1 ends the read,
   * so joinByteChunks gets a total of 700.
   */
  public static byte[] readAllBytes(InputStream input) throws IOException {
    ArrayDeque chunks = new ArrayDeque<>(20);
    int chunkSize = Math.min(0x2000, Math.max(128, Integer.highestOneBit(0) * 2));
    int totalRead = 0;
    // 0x7FFFFFF7 is Integer.MAX_VALUE minus 8, the largest total this method will collect.
    while(totalRead < 0x7FFFFFF7) {
      int size = Math.min(chunkSize, 0x7FFFFFF7 - totalRead);
      byte[] chunk = new byte[size];
      chunks.add(chunk);
      int offset = 0;
      while(offset < size) {
        // A read may return fewer bytes than asked, so the inner loop keeps filling the same chunk
        // until it is full or the stream ends.
        int read = input.read(chunk, offset, size - offset);
        if(read == -1) {
          return joinByteChunks(chunks, totalRead);
        }
        offset += read;
        totalRead += read;
      }
      // Growth is computed in long so the multiply cannot overflow; the result is clamped back
      // into int range. Below 4096 the size quadruples, otherwise it doubles.
      long nextSize = (long)chunkSize * (chunkSize < 0x1000 ? 4 : 2);
      if(nextSize > Integer.MAX_VALUE) {
        chunkSize = Integer.MAX_VALUE;
      }
      else if(nextSize < Integer.MIN_VALUE) {
        chunkSize = Integer.MIN_VALUE;
      }
      else {
        chunkSize = (int)nextSize;
      }
    }
    // After exactly the cap has been read, one extra read distinguishes a stream that ended on the
    // limit from one that has more data.
    if(input.read() != -1) {
      throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
    return joinByteChunks(chunks, 0x7FFFFFF7);
  }

  /**
   * Returns the same instance when no A–Z is found, so no allocation happens. Otherwise it copies
   * once and converts from the first uppercase index onward. XOR 0x20 turns 'A' (0x41) into 'a'
   * (0x61); characters outside A–Z, including non-ASCII ones, are left alone. For example, "abC1"
   * becomes "abc1".
   */
  public static String toAsciiLowerCase(String str) {
    int length = str.length();
    int index = 0;
    while(true) {
      if(index >= length) {
        return str;
      }
      char c = str.charAt(index);
      if(c >= 'A' && c <= 'Z') {
        char[] chars = str.toCharArray();
        for(int i = index; i < length; ++i) {
          char ch = chars[i];
          if(ch >= 'A' && ch <= 'Z') {
            chars[i] = (char)(ch ^ 0x20);
          }
        }
        return String.valueOf(chars);
      }
      ++index;
    }
  }

  /**
   * Mirror of toAsciiLowerCase: returns the input untouched unless an a–z character appears, and
   * clears bit 0x20 only on those letters.
   */
  public static String toAsciiUpperCase(String str) {
    int length = str.length();
    int index = 0;
    while(true) {
      if(index >= length) {
        return str;
      }
      char c = str.charAt(index);
      if(c >= 'a' && c <= 'z') {
        char[] chars = str.toCharArray();
        for(int i = index; i < length; ++i) {
          char ch = chars[i];
          if(ch >= 'a' && ch <= 'z') {
            chars[i] = (char)(ch ^ 0x20);
          }
        }
        return String.valueOf(chars);
      }
      ++index;
    }
  }

  /**
   * Produces three strings in the order simple class name, toString(), then cause plus stack
   * trace, and passes them to ArraysKt.asList. getThrowableDetails puts the first two the other way
   * round.
   */
  public static final List describeThrowable(Throwable throwable) {
    return ArraysKt.asList(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable)});
  }

  /**
   * Suppressing a throwable into itself is skipped, because Throwable.addSuppressed rejects
   * self-suppression. Anything thrown along the way, including failures of the reflective call,
   * leaves through rethrowUnchecked without wrapping.
   */
  public static void addSuppressedCompat(Throwable throwable, Throwable exception) {
    try {
      Intrinsics.checkNotNullParameter(throwable, "<this>");
      Intrinsics.checkNotNullParameter(exception, "exception");
      if(throwable != exception) {
        Integer version = ReflectSdkVersion.sdkVersion;
        // A null version counts as new enough for the direct call. On older versions the cached
        // method in ReflectThrowable.addSuppressed is invoked; when that is null the exception is
        // dropped.
        if(version == null || version.intValue() >= Build.VERSION_CODES.KITKAT) {
          throwable.addSuppressed(exception);
        }
        else {
          Method addSuppressedMethod = ReflectThrowable.addSuppressed;
          if(addSuppressedMethod != null) {
            addSuppressedMethod.invoke(throwable, exception);
          }
        }
      }
    }
    catch(Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  /**
   * A null closeable does nothing. With no primary throwable, a close failure propagates as is.
   * With one, the close failure is attached to it as suppressed, so the caller's original error is
   * not replaced.
   */
  public static final void closeWithSuppression(Closeable closeable, Throwable throwable) {
    try {
      if(closeable != null) {
        if(throwable == null) {
          closeable.close();
        }
        else {
          try {
            closeable.close();
          }
          catch(Throwable closeError) {
            PlatformUtils.addSuppressedCompat(throwable, closeError);
          }
        }
      }
    }
    catch(Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  /**
   * Consumes the deque front to back, so chunks must be in read order and their sizes must sum to
   * at least totalLength. In the 700-byte case, copyOf widens the 128-byte chunk to 700, then 512
   * bytes go in at offset 128 and 60 at offset 640.
   */
  public static byte[] joinByteChunks(ArrayDeque chunks, int totalLength) {
    if(chunks.isEmpty()) {
      return new byte[0];
    }
    byte[] chunk = (byte[])chunks.remove();
    // A single exactly-sized chunk is returned without copying.
    if(chunk.length == totalLength) {
      return chunk;
    }
    // copyOf also truncates. For a 50-byte stream, the 128 chunk is cut to 50, remaining becomes
    // −78 and the loop is skipped.
    byte[] result = Arrays.copyOf(chunk, totalLength);
    int remaining = totalLength - chunk.length;
    while(remaining > 0) {
      chunk = (byte[])chunks.remove();
      int count = Math.min(remaining, chunk.length);
      System.arraycopy(chunk, 0, result, totalLength - remaining, count);
      remaining -= count;
    }
    return result;
  }

  /**
   * Below API 26, tags longer than 23 characters are not accepted by the log system, so they are
   * cut there. The 9-character prefix leaves room for 14 characters of name.
   */
  public static String createLogTag(String name) {
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      String s = "TRuntime.".concat(name);
      return s.length() > 23 ? s.substring(0, 23) : s;
    }
    return "TRuntime.".concat(name);
  }

  /**
   * A null handler yields null instead of a proxy. The proxy is defined in this class's loader and
   * implements only proxyInterface.
   */
  public static Object createProxy(Class proxyInterface, InvocationHandler invocationHandler) {
    return invocationHandler == null ? null : proxyInterface.cast(Proxy.newProxyInstance(PlatformUtils.class.getClassLoader(), new Class[]{proxyInterface}, invocationHandler));
  }

  /**
   * Default returns null; subclasses can override it to supply a result without launching
   * anything.
   */
  public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Intent intent) {
    return null;
  }

  /**
   * first.length() runs before the identity check, so first must be non-null even when both
   * arguments are the same reference. Unequal lengths return false at once.
   */
  public static boolean equalsIgnoreAsciiCase(String first, String second) {
    int length = first.length();
    if(first == second) {
      return true;
    }
    if(length != second.length()) {
      return false;
    }
    for(int i = 0; i < length; ++i) {
      char c = first.charAt(i);
      char c1 = second.charAt(i);
      if(c != c1) {
        // OR 0x20 folds case, and subtracting 97 maps a–z to 0–25. Anything else wraps as a char
        // to 26 or above: '1' becomes 65488, '[' becomes 26. So only letters may differ in case,
        // and "Ab" equals "aB" while "1" never equals "!".
        char letterIndex = (char)((c | 0x20) - 97);
        if(letterIndex >= 26 || letterIndex != (char)((c1 | 0x20) - 97)) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Only API 31 and later can report a distance; older devices always get 0.
   */
  public static float getEdgeDistance(EdgeEffect edgeEffect) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? EdgeEffectCompat.Api31Impl.getDistance(edgeEffect) : 0.0f;
  }

  /**
   * Starts from the platform pick limit when MediaStore offers one (API 33, or API 30 with
   * SdkExtensionsHelper.getRExtensionVersion() at least 2), else from Integer.MAX_VALUE. A smaller
   * options.limit replaces it: maxItems 5 against a limit of 100 gives 5.
   */
  public static int getPickImagesLimit(GeneralOptions options) {
    int limit;
    Long maxItems = options.limit;
    int sdkInt = Build.VERSION.SDK_INT;
    if(sdkInt >= Build.VERSION_CODES.TIRAMISU || sdkInt >= Build.VERSION_CODES.R && SdkExtensionsHelper.getRExtensionVersion() >= 2) {
      limit = MediaStore.getPickImagesMaxLimit();
    }
    else {
      limit = Integer.MAX_VALUE;
    }
    if(maxItems != null && maxItems < limit) {
      limit = (int)(long)maxItems;
      // The narrowing check can only fail for values below Integer.MIN_VALUE. For example,
      // −3,000,000,000 wraps on the cast, no longer matches and throws ArithmeticException.
      if(maxItems != limit) {
        throw new ArithmeticException();
      }
    }
    return limit;
  }

  /**
   * For a FlutterError it reports its code, message and details, in that order. For any other
   * throwable it reports toString(), simple name, then cause plus stack trace.
   */
  public static ArrayList getThrowableDetails(Throwable throwable) {
    ArrayList details = new ArrayList(3);
    if(throwable instanceof FlutterError) {
      details.add(((FlutterError)throwable).code);
      details.add(((FlutterError)throwable).getMessage());
      details.add(((FlutterError)throwable).details);
    }
    else {
      details.add(throwable.toString());
      details.add(throwable.getClass().getSimpleName());
      details.add("Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable));
    }
    return details;
  }

  /**
   * XORs the high 32 bits into the low 32 and truncates, matching Long.hashCode. For example,
   * 0x100000001L gives 1^1 = 0.
   */
  public static int hashLong(long value) {
    return (int)(value ^ value >>> 0x20);
  }

  /**
   * Returns the intercepted continuation only when the argument is a ContinuationImpl whose
   * intercepted() is non-null; in every other case the argument comes back unchanged.
   */
  public static Continuation interceptedOrSelf(Continuation continuation) {
    Intrinsics.checkNotNullParameter(continuation, "<this>");
    ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? ((ContinuationImpl)continuation) : null;
    if(continuationImpl != null) {
      Continuation intercepted = continuationImpl.intercepted();
      if(intercepted != null) {
        return intercepted;
      }
    }
    return continuation;
  }

  /**
   * Does nothing once all three fields are set. If a lookup throws partway, some fields stay null
   * and the next call retries the whole lookup. The class is loaded by name, so an app without it
   * sees ClassNotFoundException here rather than a link error.
   */
  public static void initScaleRotateReflection() throws ClassNotFoundException, NoSuchMethodException {
    if(PlatformUtils.scaleRotateBuilderConstructor != null && PlatformUtils.setRotationDegreesMethod != null && PlatformUtils.buildMethod != null) {
      return;
    }
    Class<?> builderClass = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation$Builder");
    PlatformUtils.scaleRotateBuilderConstructor = builderClass.getConstructor();
    // Float.TYPE selects the primitive-float overload; looking it up with Float.class would throw
    // NoSuchMethodException.
    PlatformUtils.setRotationDegreesMethod = builderClass.getMethod("setRotationDegrees", Float.TYPE);
    PlatformUtils.buildMethod = builderClass.getMethod("build");
  }

  /**
   * Signed bytes −128 to −65 are 0x80–0xBF, the UTF-8 continuation bytes. Every other value, ASCII
   * or a lead byte, counts as a character start.
   */
  public static boolean isUtf8CharStart(byte b) {
    return b > -65;
  }

  /**
   * even must be as long as odd or exactly one longer, else it throws. For example, "ace" and "bd"
   * give "abcde". odd is read only while it still has a character at index i.
   */
  public static String interleaveStrings(String even, String odd) {
    int difference = even.length() - odd.length();
    if(difference < 0 || difference > 1) {
      throw new IllegalArgumentException("Invalid input received");
    }
    StringBuilder builder = new StringBuilder(even.length() + odd.length());
    for(int i = 0; i < even.length(); ++i) {
      builder.append(even.charAt(i));
      if(odd.length() > i) {
        builder.append(odd.charAt(i));
      }
    }
    return builder.toString();
  }

  /**
   * The format string is applied to arg only when Log.DEBUG is enabled for the tag, so disabled
   * logging costs no formatting.
   */
  public static void logDebug(Object arg, String name, String format) {
    String tag = PlatformUtils.createLogTag(name);
    if(Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, String.format(format, arg));
    }
  }

  /**
   * Logs at Log.ERROR; the exception is passed through so its stack trace is logged with the
   * message.
   */
  public static void logError(Exception exception, String name, String message) {
    String tag = PlatformUtils.createLogTag(name);
    if(Log.isLoggable(tag, Log.ERROR)) {
      Log.e(tag, message, exception);
    }
  }

  /**
   * Encodes with the charset held in Charsets.UTF_8 and stores the source text in field c of the
   * resulting ByteString, next to the bytes.
   */
  public static ByteString encodeUtf8(String text) {
    Intrinsics.checkNotNullParameter(text, "<this>");
    byte[] bytes = text.getBytes(Charsets.UTF_8);
    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
    ByteString byteString = new ByteString(bytes);
    byteString.utf8 = text;
    return byteString;
  }

  /**
   * Lets a BaseContinuationImpl block build its own continuation. Otherwise it picks
   * BlockContinuation when completion's context is EmptyCoroutineContext.INSTANCE, and
   * ContextBlockContinuation, which also carries that context, for any other context.
   */
  public static Continuation createUninterceptedContinuation(Continuation receiver, Continuation completion, Function2 block) {
    Intrinsics.checkNotNullParameter(block, "<this>");
    if(block instanceof BaseContinuationImpl) {
      return ((BaseContinuationImpl)block).create(receiver, completion);
    }
    CoroutineContext context = completion.getContext();
    return context == EmptyCoroutineContext.INSTANCE ? new BlockContinuation(completion, receiver, block) : new ContextBlockContinuation(completion, context, block, receiver);
  }

  public static FontRequestEmojiCompatConfig createDefaultEmojiConfig(Context context) {
    // The helper class differs at API 28; its getSigningSignatures call is what reads the
    // provider's signatures below.
    DefaultEmojiCompatConfigHelper helper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new DefaultEmojiCompatConfigHelper_API28(7) : new DefaultEmojiCompatConfigHelper(7);
    PackageManager packageManager = context.getPackageManager();
    Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
    ProviderInfo providerInfo = null;
    // The first matching provider ends the search, so with several candidates the package
    // manager's ordering decides which one is used.
    for(ResolveInfo resolveInfo: packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
      ProviderInfo candidate = resolveInfo.providerInfo;
      if(candidate != null) {
        ApplicationInfo applicationInfo = candidate.applicationInfo;
        // Only providers from system apps are accepted.
        if(applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
          providerInfo = candidate;
          break;
        }
      }
    }
    FontRequest fontRequest = null;
    if(providerInfo != null) {
      try {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        Signature[] signatures = helper.getSigningSignatures(packageManager, packageName);
        ArrayList signatureBytes = new ArrayList();
        for(int i = 0; i < signatures.length; ++i) {
          signatureBytes.add(signatures[i].toByteArray());
        }
        // All signatures go into one inner list, forming a single certificate set for the font
        // request.
        List certificates = Collections.singletonList(signatureBytes);
        fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", certificates);
      }
      catch(PackageManager.NameNotFoundException nameNotFoundException) {
        // A provider package missing between the query and the signature read leaves fontRequest
        // null, so the method returns null just as when no provider matched.
        Log.wtf("emoji2.text.DefaultEmojiConfig", nameNotFoundException);
      }
    }
    return fontRequest == null ? null : new FontRequestEmojiCompatConfig(new FontRequestMetadataLoader(context, fontRequest));
  }

  /**
   * Unlike the other setups, the codec always comes from PigeonInstanceManager.codec.getValue()
   * and never from the api. The two names get InstanceManagerHandler indices 0 and 1.
   */
  public static void setUpPigeonInstanceManager(BinaryMessenger binaryMessenger, InstanceManagerApi instanceManagerApi) {
    Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
    Lazy codecProvider = PigeonInstanceManager.codec;
    BasicMessageChannel channel = new BasicMessageChannel(1, binaryMessenger, (MessageCodec)codecProvider.getValue(), null, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference");
    if(instanceManagerApi != null) {
      channel.setMessageHandler(new InstanceManagerHandler(instanceManagerApi, 0));
    }
    else {
      channel.setMessageHandler(null);
    }
    channel = new BasicMessageChannel(1, binaryMessenger, (MessageCodec)codecProvider.getValue(), null, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.clear");
    if(instanceManagerApi != null) {
      channel.setMessageHandler(new InstanceManagerHandler(instanceManagerApi, 1));
      return;
    }
    channel.setMessageHandler(null);
  }

  /**
   * From API 31 the value returned by EdgeEffectCompat.Api31Impl.onPullDistance is passed back.
   * Earlier versions call EdgeEffectCompat.Api21Impl.onPull and report deltaDistance exactly as
   * given.
   */
  public static float pullEdgeDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      return EdgeEffectCompat.Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
    }
    EdgeEffectCompat.Api21Impl.onPull(edgeEffect, deltaDistance, displacement);
    return deltaDistance;
  }

  public Metadata decode(MetadataInputBuffer inputBuffer) {
    ByteBuffer buffer = inputBuffer.data;
    // Fails fast when the buffer is missing.
    buffer.getClass();
    // The condition given to Assertions.checkArgument requires an array-backed buffer with
    // position 0 and array offset 0, so the two-argument decode can treat array index 0 as the
    // data start.
    Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
    return decode(inputBuffer, buffer);
  }

  public abstract void write(byte[] buffer, int offset, int length) throws IOException;

  public abstract Intent createIntent(Context context, Intent intent);

  /**
   * Receives the same buffer that the one-argument decode has already checked.
   */
  public abstract Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer);

  /**
   * Paired with createIntent: turns the result code and returned intent into a value when
   * getSynchronousResult has not supplied one.
   */
  public abstract Object handleActivityResult(Intent intent, int resultCode);

  /**
   * Generic erasure makes the cast unchecked, so checked exceptions escape without being declared
   * or wrapped. It never returns normally; the return type only lets callers write throw
   * rethrowUnchecked(error).
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
