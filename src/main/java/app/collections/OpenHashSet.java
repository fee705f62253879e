/*
 * Stores distinct non-null objects in an open-addressing table with linear probing. A value's home
 * slot is its mixed hash masked to the power-of-two table length, and collisions move on to the
 * next slot, wrapping at the end. add doubles the table once size reaches threshold. remove shifts
 * later chain entries back into the gap, so no deletion markers exist and a null slot ends every
 * probe.
 */
package app.collections;

public final class OpenHashSet<T> {

   /**
    * Null marks an empty slot, so null values cannot be stored.
    */
   T[] table;

   int mask;

   final float loadFactor;

   int threshold;

   int size;

   public OpenHashSet()
   {
      this(16, .75f);
   }

   public boolean add(T value)
   {
      T[] a = table;
      int m = mask;
      int pos = hash(value.hashCode()) & m;
      T curr = a[pos];
      if (curr != null)
      {
         if (curr.equals(value))
         {
            return false; // no value added
         }

         for (; ; )
         {
            pos = (pos + 1) & m;
            curr = a[pos];
            if (curr == null)
            {
               break;
            }
            if (curr.equals(value))
            {
               return false; // no value added
            }
         }
      }
      a[pos] = value;
      // With loadFactor below 1 the table never fills, so probes reach a null; the defaults 16 and
      // .75 give threshold 12, and the 12th add grows the table to 32.
      if (++size >= threshold)
      {
         resize();
      }
      return true; // value added
   }

   public Object[] keys()
   {
      // Returns the live table: callers see its null slots and its capacity, not size.
      return table;
   }

   void resize()
   {
      T[] buffer = this.table;
      int p = buffer.length;
      int newLength = buffer.length << 1;

      int mask2 = newLength - 1;
      T[] buffer2 = (T[]) new Object[newLength];
      // Walk the old table from its end and reinsert every occupied slot.
      for (int len2 = size; --len2 >= 0; )
      {
         do
         {
            p--;
         } while (buffer[p] == null);

         int pos = hash(buffer[p].hashCode()) & mask2;
         if (buffer2[pos] != null)
         {
            do
            {
               pos = (pos + 1) & mask2;
            } while (buffer2[pos] != null);
         }
         buffer2[pos] = buffer[p];
      }
      mask = mask2;
      threshold = (int) (newLength * loadFactor);
      table = buffer2;
   }

   public boolean remove(T value)
   {
      T[] a = table;
      int m = mask;
      int pos = hash(value.hashCode()) & m;
      T curr = a[pos];
      if (curr == null)
      {
         return false; // not removed
      }
      if (curr.equals(value))
      {
         return shiftKeys(pos, a, m);
      }
      for (; ; )
      {
         pos = (pos + 1) & m;
         curr = a[pos];
         if (curr == null)
         {
            return false; // not removed
         }
         if (curr.equals(value))
         {
            return shiftKeys(pos, a, m);
         }
      }
   }

   boolean shiftKeys(int pos, T[] a, int m)
   {
      // Move later entries of the probe chain back into the freed slot.
      for (--size; ; )
      {
         T curr;
         int last = pos;
         int slot;
         pos = (pos + 1) & m;
         for (; ; )
         {
            curr = a[pos];
            if (curr == null)
            {
               a[last] = null;
               return true; // removed
            }
            slot = hash(curr.hashCode()) & m;
            // Moves curr into the gap unless its home slot lies cyclically in (last, pos]; e.g.
            // with mask 7, removing at 3, an entry at 4 whose home is 3 moves to 3.
            if (last <= pos ? (last >= slot || slot > pos) : (last >= slot && slot > pos))
            {
               break;
            }
            pos = (pos + 1) & m;
         }
         a[last] = curr;
      }
   }

   public int getSize()
   {
      return size;
   }

   public OpenHashSet(int initialCapacity, float loadFactor)
   {
      this.loadFactor = loadFactor;

      int p = PowerOfTwo.tableSizeFor(initialCapacity);
      int m = p - 1;
      mask = m;
      threshold = (int) (loadFactor * p);
      table = (T[]) new Object[p];
   }

   static int hash(int code)
   {
      // Multiplies by an odd constant, then XORs the high half into the low half so that the mask
      // also sees high bits.
      int h = (code * 0x9e3779b9);
      return h ^ (h >>> 16);
   }

}
