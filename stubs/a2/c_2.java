// Stand-in for AndroidX's synchronous activity result: keeps one value.
package a2;

public class c_2 {
  public final Object value;

  public c_2(Object value) {
    this.value = value;
  }
}
