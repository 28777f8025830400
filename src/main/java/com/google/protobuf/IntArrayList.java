/*
 * Stores a growable list of primitive ints as an int array plus a separate size count. getInt,
 * setInt and addInt work without boxing, and the boxed List methods delegate to them. Slots from
 * size up to the array length are spare capacity and are never read as elements. Each mutator
 * checks mutability first, and structural changes bump modCount so iterators can detect them.
 */
package com.google.protobuf;

import static com.google.protobuf.Internal.checkNotNull;

import com.google.protobuf.Internal.IntList;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An implementation of {@link IntList} on top of a primitive array.
 *
 */
final class IntArrayList extends AbstractProtobufList<Integer>
    implements IntList, RandomAccess, PrimitiveNonBoxingCollection {

  /**
   * Shared empty instance with a zero-length array. The static block freezes it, so any mutator
   * called on it fails its mutability check.
   */
  private static final IntArrayList EMPTY = new IntArrayList(new int[0], 0);
  static {
    EMPTY.makeImmutable();
  }

  private int[] array;
  private int size;

  IntArrayList() {
    this(new int[10], 0);
  }

  /**
   * Constructs a new mutable {@code IntArrayList} containing the same elements as {@code other}.
   */
  private IntArrayList(int[] other, int size) {
    // Adopts the given array as-is without copying it, so size must not exceed its length.
    array = other;
    this.size = size;
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();

    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Slides the tail left over the removed run. For size 5, fromIndex 1 and toIndex 3, elements 3
    // and 4 move to slots 1 and 2, leaving size 3.
    System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Other list types fall back to the superclass comparison of boxed elements.
    if (!(o instanceof IntArrayList)) {
      return super.equals(o);
    }
    IntArrayList other = (IntArrayList) o;
    if (size != other.size) {
      return false;
    }
    final int[] arr = other.array;
    for (int i = 0; i < size; i++) {
      if (array[i] != arr[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the List.hashCode formula, since an Integer hashes to its own value: [1, 2] gives 31 *
    // (31 * 1 + 1) + 2 = 994.
    int result = 1;
    for (int i = 0; i < size; i++) {
      result = (31 * result) + array[i];
    }
    return result;
  }

  @Override
  public IntList mutableCopyWithCapacity(int capacity) {
    // The copy must hold every current element; any extra capacity is zero-filled spare room.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new IntArrayList(Arrays.copyOf(array, capacity), size);
  }

  @Override
  public Integer set(int index, Integer element) {
    return setInt(index, element);
  }

  @Override
  public void add(int index, Integer element) {
    addInt(index, element);
  }

  @Override
  public Integer remove(int index) {
    ensureIsMutable();
    checkIndex(index);
    int[] array = this.array;
    int value = array[index];
    // Removing the last element needs no shift. For size 4 and index 1, elements 2 and 3 move down
    // one slot.
    if (index < size - 1) {
      System.arraycopy(array, index + 1, array, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  @Override
  public boolean addAll(Collection<? extends Integer> collection) {
    ensureIsMutable();

    checkNotNull(collection);

    // We specialize when adding another IntArrayList to avoid boxing elements.
    if (!(collection instanceof IntArrayList)) {
      return super.addAll(collection);
    }
    IntArrayList list = (IntArrayList) collection;
    if (list.size == 0) {
      return false;
    }
    // Rejects combined sizes that would exceed Integer.MAX_VALUE, where size plus list.size would
    // wrap negative.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }
    int newSize = size + list.size;
    // Grows to exactly the combined size with no headroom, then copies the other list's elements
    // after the current ones.
    if (newSize > array.length) {
      array = Arrays.copyOf(array, newSize);
    }
    System.arraycopy(list.array, 0, array, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public boolean add(Integer element) {
    addInt(element);
    return true;
  }

  @Override
  public int indexOf(Object element) {
    // Anything that is not an Integer, null included, can never match a stored int.
    if (!(element instanceof Integer)) {
      return -1;
    }
    int unboxedElement = (Integer) element;
    int numElems = size();
    for (int i = 0; i < numElems; i++) {
      if (array[i] == unboxedElement) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean contains(Object element) {
    return indexOf(element) != -1;
  }

  @Override
  public int size() {
    return size;
  }

  public void addInt(int element) {
    ensureIsMutable();
    if (size == array.length) {
      // When full, capacity grows by half plus one: 10 becomes 16, and 0 becomes 1.
      int length = ((size * 3) / 2) + 1;
      int[] newArray = new int[length];

      System.arraycopy(array, 0, newArray, 0, size);
      array = newArray;
    }

    array[size++] = element;
  }

  public int getInt(int index) {
    checkIndex(index);
    return array[index];
  }

  @Override
  public Integer get(int index) {
    return getInt(index);
  }

  public int setInt(int index, int element) {
    ensureIsMutable();
    checkIndex(index);
    int previousValue = array[index];
    array[index] = element;
    return previousValue;
  }

  private void addInt(int index, int element) {
    ensureIsMutable();
    // An index equal to size is allowed and appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(makeIndexMessage(index));
    }
    // With spare room, the tail shifts right in place. When full, one pass copies the head and the
    // shifted tail into the larger array; inserting at 1 with size 4 gives capacity 7, with old
    // elements 1 to 3 in slots 2 to 4.
    if (size < array.length) {
      // Shift everything over to make room
      System.arraycopy(array, index, array, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      int[] newArray = new int[length];

      // Copy the first part directly
      System.arraycopy(array, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(array, index, newArray, index + 1, size - index);
      array = newArray;
    }

    array[index] = element;
    size++;
    modCount++;
  }

  private void checkIndex(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(makeIndexMessage(index));
    }
  }

  private String makeIndexMessage(int index) {
    return "Index:" + index + ", Size:" + size;
  }
}
