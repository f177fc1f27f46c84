/*
 * Robolectric tests of PlatformUtils' Android-facing helpers: a named feature check, the default
 * emoji font config, EdgeEffect distance calls, the photo picker limit, theme animation lookup and
 * tagged logging. Most tests call a helper once at the runner's own API level, then lower
 * Build.VERSION.SDK_INT through reflection and call it again to reach the older-API branch. The
 * level read when the test instance is built is written back after every test, so a lowered level
 * never leaks into the next test.
 */
package app.webview.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.EdgeEffect;
import androidx.core.provider.FontRequest;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import io.flutter.plugins.imagepicker.GeneralOptions;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {
  /**
   * The application context from Robolectric; its package manager is the shadowed one that
   * addEmojiProvider and the emoji test fill in.
   */
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Read when the instance is built, before any test lowers it; JUnit builds a new instance for
   * each test, so this is always the runner's configured level.
   */
  private final int sdkInt = Build.VERSION.SDK_INT;

  /**
   * Runs after every test, including failed ones, so each test starts from the configured level
   * whatever setSdkInt calls it made.
   */
  @After
  public void restoreSdkInt() {
    setSdkInt(sdkInt);
  }

  private static void setSdkInt(int value) {
    // Overwrites the static field, so any code that reads Build.VERSION.SDK_INT afterwards sees
    // the new value until restoreSdkInt puts it back.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", value);
  }

  @Test
  public void isFeatureSupportedAnswersForKnownNamesOnly() {
    // At the runner's default level this feature is expected to be supported; at 22 the same name
    // gives false, so the answer depends on SDK_INT.
    assertTrue(PlatformUtils.isFeatureSupported("WEB_RESOURCE_ERROR_GET_CODE"));
    setSdkInt(22);
    assertFalse(PlatformUtils.isFeatureSupported("WEB_RESOURCE_ERROR_GET_CODE"));
    // A name the helper does not know is expected to throw rather than give false, with the name
    // placed after "Unknown feature ".
    RuntimeException error = assertThrows(RuntimeException.class, () -> PlatformUtils.isFeatureSupported("NO_SUCH_FEATURE"));
    assertEquals("Unknown feature NO_SUCH_FEATURE", error.getMessage());
  }

  /**
   * Registers one provider that resolves the LOAD_EMOJI_FONT intent; its authority is the package
   * name plus ".fonts", and system decides whether FLAG_SYSTEM is set.
   */
  private void addEmojiProvider(String packageName, boolean system) {
    ProviderInfo provider = new ProviderInfo();
    provider.authority = packageName + ".fonts";
    provider.packageName = packageName;
    provider.applicationInfo = new ApplicationInfo();
    provider.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
    ResolveInfo resolveInfo = new ResolveInfo();
    resolveInfo.providerInfo = provider;
    shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), resolveInfo);
  }

  /**
   * Checks the request built for the system provider: one certificate set, holding the two
   * installed signatures' bytes in install order, {1, 2} then {3}.
   */
  private void assertFontRequest(FontRequestEmojiCompatConfig config) {
    FontRequest request = config.loader.request;
    assertEquals("com.example.systemfonts.fonts", request.authority);
    assertEquals("com.example.systemfonts", request.packageName);
    assertEquals("emojicompat-emoji-font", request.query);
    assertEquals(1, request.certificates.size());
    List certificates = (List)request.certificates.get(0);
    assertEquals(2, certificates.size());
    assertArrayEquals(new byte[]{1, 2}, (byte[])certificates.get(0));
    assertArrayEquals(new byte[]{3}, (byte[])certificates.get(1));
  }

  @Test
  public void createDefaultEmojiConfigTakesOnlyAnInstalledSystemProvider() {
    // No provider resolves the intent yet, so no config is expected.
    assertNull(PlatformUtils.createDefaultEmojiConfig(context));
    addEmojiProvider("com.example.userfonts", false);
    // A provider without FLAG_SYSTEM is expected to be passed over.
    assertNull(PlatformUtils.createDefaultEmojiConfig(context));
    addEmojiProvider("com.example.systemfonts", true);
    // Its package is not installed yet, so its signatures can't be read.
    assertNull(PlatformUtils.createDefaultEmojiConfig(context));
    PackageInfo packageInfo = new PackageInfo();
    packageInfo.packageName = "com.example.systemfonts";
    packageInfo.signatures = new Signature[]{new Signature(new byte[]{1, 2}), new Signature(new byte[]{3})};
    // Both the signatures array and the signing info are given the same two signatures, so the
    // request can match whether a helper reads signatures or signing info.
    packageInfo.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
    shadowOf(packageInfo.signingInfo).setSignatures(packageInfo.signatures);
    shadowOf(context.getPackageManager()).installPackage(packageInfo);
    assertFontRequest(PlatformUtils.createDefaultEmojiConfig(context));
    // At 27 the config is built again and must give the very same request as at the default level.
    setSdkInt(27);
    assertFontRequest(PlatformUtils.createDefaultEmojiConfig(context));
  }

  @Test
  public void edgeCallsHandOnToTheEdgeEffectFromApi31() {
    float[] pulled = {0f};
    EdgeEffect edgeEffect = new EdgeEffect(context) {
      @Override
      public float getDistance() {
        return 0.75f;
      }

      @Override
      public float onPullDistance(float deltaDistance, float displacement) {
        return deltaDistance / 2;
      }

      @Override
      public void onPull(float deltaDistance, float displacement) {
        pulled[0] = deltaDistance;
      }
    };
    // At the default level the calls reach the EdgeEffect: 0.75 as given, and pulling 0.5 gives
    // 0.5 / 2 = 0.25.
    assertEquals(0.75f, PlatformUtils.getEdgeDistance(edgeEffect), 0f);
    assertEquals(0.25f, PlatformUtils.pullEdgeDistance(edgeEffect, 0.5f, 0.5f), 0f);
    setSdkInt(30);
    // At 30 the distance is expected as 0, and the pull is expected to go to onPull and give back
    // the delta 0.5 unchanged, which pulled confirms.
    assertEquals(0f, PlatformUtils.getEdgeDistance(edgeEffect), 0f);
    assertEquals(0.5f, PlatformUtils.pullEdgeDistance(edgeEffect, 0.5f, 0.5f), 0f);
    assertEquals(0.5f, pulled[0], 0f);
  }

  @Test
  public void getPickImagesLimitTakesTheSmallerBound() {
    GeneralOptions options = new GeneralOptions();
    // With no limit set the result is MediaStore's own maximum; a limit of 5 gives 5.
    assertEquals(MediaStore.getPickImagesMaxLimit(), PlatformUtils.getPickImagesLimit(options));
    options.limit = 5L;
    assertEquals(5, PlatformUtils.getPickImagesLimit(options));
    options.limit = -3_000_000_000L;
    // -3,000,000,000 lies outside int's range, so the conversion is expected to throw
    // ArithmeticException rather than wrap round.
    assertThrows(ArithmeticException.class, () -> PlatformUtils.getPickImagesLimit(options));
    options.limit = null;
    setSdkInt(29);
    // At 29 with no limit the result is expected to be Integer.MAX_VALUE.
    assertEquals(Integer.MAX_VALUE, PlatformUtils.getPickImagesLimit(options));
  }

  @Test
  public void getActivityAnimationResourceGivesMinusOneWhenUnset() {
    // An attribute the default theme gives an activity animation for is expected to yield a
    // resource, while textColor is expected to give -1.
    assertNotEquals(-1, PlatformUtils.getActivityAnimationResource(context, android.R.attr.activityOpenEnterAnimation));
    assertEquals(-1, PlatformUtils.getActivityAnimationResource(context, android.R.attr.textColor));
  }

  @Test
  public void logTagsAndLevels() {
    String longName = "AVeryLongComponentName";
    // At the default level the tag keeps the whole name after the "TRuntime." prefix.
    assertEquals("TRuntime." + longName, PlatformUtils.createLogTag(longName));
    String tag = PlatformUtils.createLogTag("Upload");
    ShadowLog.setLoggable(tag, Log.DEBUG);
    // The first argument fills the %d, giving "sent 3 parts"; it is logged because the tag was
    // made loggable at DEBUG.
    PlatformUtils.logDebug(3, "Upload", "sent %d parts");
    IllegalStateException failure = new IllegalStateException("lost");
    // Logged at ERROR under the same tag, with the throwable kept on the log item.
    PlatformUtils.logError(failure, "Upload", "upload failed");
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
    assertEquals(2, logs.size());
    assertEquals(Log.DEBUG, logs.get(0).type);
    assertEquals("sent 3 parts", logs.get(0).msg);
    assertEquals(Log.ERROR, logs.get(1).type);
    assertEquals(failure, logs.get(1).throwable);
    ShadowLog.setLoggable(tag, Log.INFO);
    // With the tag loggable only from INFO up, the debug call is expected to log nothing, so the
    // count stays at 2.
    PlatformUtils.logDebug(4, "Upload", "sent %d parts");
    assertEquals(2, ShadowLog.getLogsForTag(tag).size());
    setSdkInt(25);
    // At 25 the tag is cut to 23 characters: the 9-character "TRuntime." prefix plus the first 14
    // characters of the name.
    assertEquals("TRuntime.AVeryLongCompo", PlatformUtils.createLogTag(longName));
  }
}
