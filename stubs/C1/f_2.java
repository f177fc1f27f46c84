// Stand-in for AndroidX WebKit's feature type.
package C1;

public interface f_2 {
}
