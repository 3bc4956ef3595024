// Stand-in for the Scheme runtime library's gnu.lists.LList, written from this project's calls.
package gnu.lists;

import java.util.AbstractList;

/** A Scheme list: Empty, or a chain of Pairs ending in Empty. */
public class LList extends AbstractList<Object> {
  public static final LList Empty = new LList();

  public static Pair list2(Object a, Object b) {
    return new Pair(a, new Pair(b, Empty));
  }

  public static Pair list3(Object a, Object b, Object c) {
    return new Pair(a, list2(b, c));
  }

  public static Pair list4(Object a, Object b, Object c, Object d) {
    return new Pair(a, list3(b, c, d));
  }

  /** The items of args from index start on. */
  public static LList makeList(Object[] args, int start) {
    LList list = Empty;
    for (int i = args.length - 1; i >= start; i--) {
      list = new Pair(args[i], list);
    }
    return list;
  }

  /** Reverses the list by relinking its pairs. */
  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    while (list != Empty) {
      Pair pair = (Pair) list;
      list = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }

  @Override
  public Object get(int index) {
    Object rest = this;
    for (int i = 0; i < index && rest instanceof Pair; i++) {
      rest = ((Pair) rest).cdr;
    }
    if (index < 0 || !(rest instanceof Pair)) {
      throw new IndexOutOfBoundsException(index);
    }
    return ((Pair) rest).car;
  }

  @Override
  public int size() {
    int size = 0;
    for (Object rest = this; rest instanceof Pair; rest = ((Pair) rest).cdr) {
      size++;
    }
    return size;
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder("(");
    for (Object item : this) {
      text.append(text.length() > 1 ? " " : "").append(item);
    }
    return text.append(')').toString();
  }
}
