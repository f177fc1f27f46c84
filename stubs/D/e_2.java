// Stand-in for AndroidX's font request.
package D;

import java.util.List;

public class e_2 {
  public final String authority;
  public final String packageName;
  public final String query;
  public final List certificates;

  public e_2(String authority, String packageName, String query, List certificates) {
    this.authority = authority;
    this.packageName = packageName;
    this.query = query;
    this.certificates = certificates;
  }
}
