// Stand-in for the image picker plugin's options: c is the most items a pick may return, null for
// no bound.
package J4;

public class n_2 {
  public Long c;
}
