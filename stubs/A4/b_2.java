// Stand-in for the Flutter engine's message handler of a channel: a decoded message in, a reply out.
package A4;

public interface b_2 {
  Object onMessage(Object message);
}
