// Stand-in for media3's decoded result.
package g0;

public class D_2 {
}
