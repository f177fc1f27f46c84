// Stand-in for AndroidX WebKit's feature table: WebResourceError.getErrorCode, framework from API 23.
package androidx.webkit.internal;

public class WebViewFeatureInternal {
  public static final ApiFeature.M WEB_RESOURCE_ERROR_GET_CODE = new ApiFeature.M("WEB_RESOURCE_ERROR_GET_CODE");
}
