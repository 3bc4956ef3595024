// Stand-in for the Scheme runtime library's gnu.lists.Consumer, written from this project's calls.
package gnu.lists;

/** Where a module writes its results. */
public interface Consumer {
  void writeObject(Object value);
}
