// Stand-in for AndroidX's emoji font config: keeps its loader.
package S;

public class q_2 {
  public final p_2 loader;

  public q_2(p_2 loader) {
    this.loader = loader;
  }
}
