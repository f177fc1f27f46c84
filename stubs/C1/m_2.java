// Stand-in for AndroidX WebKit's feature table: WebResourceError.getErrorCode, framework from API 23.
package C1;

public class m_2 {
  public static final b_2 a = new b_2("WEB_RESOURCE_ERROR_GET_CODE", 23);
}
