/*
 * Wraps an ArrayList as a List and keeps its element count in the AtomicInteger it extends, so
 * size() and isEmpty() read that counter and not the list. Each add, addAll, remove, removeAll,
 * retainAll and clear changes the backing list first and then stores the list's new length with
 * lazySet. Reads, set and the iterator and subList views go straight to the list.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * RandomAccess holds because indexed get goes straight to the ArrayList in constant time.
 */
public final class CountingList<T> extends AtomicInteger implements  List<T>, RandomAccess {

   /**
    * Backing storage for all elements; the inherited int value only mirrors its size.
    */
   final ArrayList<T> list;

   public CountingList()
   {
      list = new ArrayList<>();
   }

   @Override
   public boolean add(T item)
   {
      boolean shouldNotify = list.add(item);
      // lazySet is an ordered store: it is not moved ahead of the list change above, though
      // another thread may see it later than with a plain set.
      lazySet(list.size());
      return shouldNotify;
   }

   @Override
   public void add(int index, T element)
   {
      list.add(index, element);
      lazySet(list.size());
   }

   @Override
   public boolean addAll(Collection<? extends T> collection)
   {
      boolean shouldBeNotified = list.addAll(collection);
      lazySet(list.size());
      return shouldBeNotified;
   }

   @Override
   public boolean addAll(int index, Collection<? extends T> collection)
   {
      boolean modified = list.addAll(index, collection);
      lazySet(list.size());
      return modified;
   }

   @Override
   public void clear()
   {
      list.clear();
      // Zero is stored directly because a cleared list is known to be empty.
      lazySet(0);
   }

   @Override
   public boolean contains(Object obj)
   {
      return list.contains(obj);
   }

   @Override
   public boolean containsAll(Collection<?> collection)
   {
      return list.containsAll(collection);
   }

   @Override
   public boolean equals(Object obj)
   {
      // Another CountingList is compared by its backing list; any other object goes to
      // ArrayList.equals, which matches any List with equal elements in the same order.
      if (obj instanceof CountingList)
      {
         return list.equals(((CountingList<?>) obj).list);

      }
      return list.equals(obj);
   }

   @Override
   public T get(int location)
   {
      return list.get(location);
   }

   @Override
   public int hashCode()
   {
      // Hashes the backing list so hashCode agrees with equals, instead of using the identity hash
      // that AtomicInteger inherits.
      return list.hashCode();
   }

   @Override
   public int indexOf(Object object)
   {
      return list.indexOf(object);
   }

   @Override
   public boolean isEmpty()
   {
      // Reads the counter, so this is true exactly when the last stored length was 0.
      return get() == 0;
   }

   @Override
   public Iterator<T> iterator()
   {
      return list.iterator();
   }

   @Override
   public int lastIndexOf(Object object)
   {
      return list.lastIndexOf(object);
   }

   @Override
   public ListIterator<T> listIterator()
   {
      return list.listIterator();
   }

   @Override
   public boolean remove(Object object)
   {
      boolean shouldNotify = list.remove(object);
      lazySet(list.size());
      return shouldNotify;
   }

   @Override
   public T remove(int location)
   {
      T result = list.remove(location);
      lazySet(list.size());
      return result;
   }

   @Override
   public boolean removeAll(Collection<?> collection)
   {
      boolean shouldNotify = list.removeAll(collection);
      lazySet(list.size());
      return shouldNotify;
   }

   @Override
   public boolean retainAll(Collection<?> collection)
   {
      boolean shouldNotify = list.retainAll(collection);
      lazySet(list.size());
      return shouldNotify;
   }

   @Override
   public T set(int location, T object)
   {
      // set replaces an element in place, so the length and the counter stay the same.
      return list.set(location, object);
   }

   @Override
   public int size()
   {
      return get();
   }

   @Override
   public List<T> subList(int start, int end)
   {
      return list.subList(start, end);
   }

   @Override
   public Object[] toArray()
   {
      return list.toArray();
   }

   @Override
   public String toString()
   {
      return list.toString();
   }

   @Override
   public ListIterator<T> listIterator(int location)
   {
      return list.listIterator(location);
   }

   @Override
   public <E> E[] toArray(E[] array)
   {
      return list.toArray(array);
   }
}
