/*
 * Walks an array front to back as a read-only iterator. hasNext compares a cursor against the
 * array length, next reads and advances the cursor, and remove always throws.
 */
package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.links.Link;

final class ArrayIterator<T> implements Iterator<T>, Link {
   private final T[] array;
   /**
    * Starts at 0 and only moves forward. It equals array.length once every element has been
    * returned.
    */
   private int index;

   public ArrayIterator(T[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      this.array = array;
   }

   public boolean hasNext() {
    return this.index < this.array.length;
}

public T next() {
   try {
   T element = this.array[this.index++];
      return element;
   } catch (ArrayIndexOutOfBoundsException e) {
   // Undoes the post-increment so the cursor stays at the length. For a two-element array, a third
   // next leaves index at 2, and hasNext keeps returning false.
   --this.index;
   throw new NoSuchElementException(e.getMessage());
   }
}

public void remove() {
   throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
