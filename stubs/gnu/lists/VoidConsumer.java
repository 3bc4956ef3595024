// Stand-in for the Scheme runtime library's gnu.lists.VoidConsumer, written from this project's calls.
package gnu.lists;

/** A consumer that drops what it gets. */
public class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  @Override
  public void writeObject(Object value) {
  }
}
