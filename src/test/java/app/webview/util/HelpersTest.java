/*
 * Tests of PlatformUtils' plain JVM helpers: easing, ASCII case, byte chunk joining, long hashing,
 * UTF-8 lead bytes, string interleaving and dynamic proxies.
 */
package app.webview.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.Callable;
import org.junit.Test;

public class HelpersTest {
  @Test
  public void easeInOutCubicFollowsBothHalves() {
    // With c = 10 and d = 2, t = 0.5 is in the first half: 5 * (2 * 0.5 / 2)^3 = 5 * 0.125 =
    // 0.625; t = 1.5 gives x = 1.5 - 2 = -0.5 and 5 * (x^3 + 2) = 5 * 1.875 = 9.375.
    assertEquals(0.625f, PlatformUtils.easeInOutCubic(0.5f, 10f, 2f), 1e-6f);
    assertEquals(9.375f, PlatformUtils.easeInOutCubic(1.5f, 10f, 2f), 1e-6f);
    assertEquals(10f, PlatformUtils.easeInOutCubic(2f, 10f, 2f), 1e-6f);
  }

  @Test
  public void asciiCaseTouchesOnlyAsciiLetters() {
    String lower = "abc1é";
    // A string with no ASCII capitals comes back as the same instance, not a copy, and é is left
    // alone.
    assertSame(lower, PlatformUtils.toAsciiLowerCase(lower));
    assertEquals("abc1", PlatformUtils.toAsciiLowerCase("abC1"));
    assertEquals("ÉAB[", PlatformUtils.toAsciiUpperCase("Éab["));
    assertTrue(PlatformUtils.equalsIgnoreAsciiCase("Ab", "aB"));
    assertFalse(PlatformUtils.equalsIgnoreAsciiCase("1", "!"));
    // '[' and '{' differ only in the 0x20 case bit, yet they are not letters, so they must not
    // count as equal.
    assertFalse(PlatformUtils.equalsIgnoreAsciiCase("[", "{"));
    assertFalse(PlatformUtils.equalsIgnoreAsciiCase("ab", "abc"));
  }

  @Test
  public void joinByteChunksCopiesInOrderAndTruncates() {
    byte[] first = new byte[4];
    Arrays.fill(first, (byte)1);
    byte[] second = {2, 2, 2};
    // Chunks are copied in queue order until 6 bytes: all four 1s, then only two of the three 2s.
    assertArrayEquals(new byte[]{1, 1, 1, 1, 2, 2}, PlatformUtils.joinByteChunks(new ArrayDeque<>(Arrays.asList(first, second)), 6));
    assertArrayEquals(new byte[]{1, 1}, PlatformUtils.joinByteChunks(new ArrayDeque<>(Arrays.asList(first)), 2));
    // A single chunk of exactly the wanted length is returned itself, without copying.
    assertSame(first, PlatformUtils.joinByteChunks(new ArrayDeque<>(Arrays.asList(first)), 4));
    assertEquals(0, PlatformUtils.joinByteChunks(new ArrayDeque<>(), 0).length);
  }

  @Test
  public void hashLongMatchesLongHashCode() {
    // The high word 1 XOR the low word 1 gives 0, as Long.hashCode does.
    assertEquals(0, PlatformUtils.hashLong(0x100000001L));
    assertEquals(Long.hashCode(-5L), PlatformUtils.hashLong(-5L));
  }

  @Test
  public void isUtf8CharStartRejectsContinuationBytes() {
    assertTrue(PlatformUtils.isUtf8CharStart((byte)'a'));
    assertTrue(PlatformUtils.isUtf8CharStart((byte)0xC3));
    // Bytes of the form 10xxxxxx, 0x80 to 0xBF, continue a UTF-8 sequence and so are not starts.
    assertFalse(PlatformUtils.isUtf8CharStart((byte)0x80));
    assertFalse(PlatformUtils.isUtf8CharStart((byte)0xBF));
  }

  @Test
  public void interleaveStringsNeedsLengthsWithinOne() {
    // The first string fills the even positions; it may be one longer than the second or the same
    // length, and any other length pair throws.
    assertEquals("abcde", PlatformUtils.interleaveStrings("ace", "bd"));
    assertEquals("abcd", PlatformUtils.interleaveStrings("ac", "bd"));
    assertThrows(IllegalArgumentException.class, () -> PlatformUtils.interleaveStrings("a", "bc"));
    assertThrows(IllegalArgumentException.class, () -> PlatformUtils.interleaveStrings("ace", "b"));
  }

  @Test
  public void createProxyImplementsTheInterfaceOrGivesNull() throws Exception {
    // A null handler gives no proxy; otherwise every call goes to the handler, which here answers
    // with the method's name.
    assertNull(PlatformUtils.createProxy(Callable.class, null));
    Callable proxy = (Callable)PlatformUtils.createProxy(Callable.class, (self, method, args) -> method.getName());
    assertEquals("call", proxy.call());
  }
}
