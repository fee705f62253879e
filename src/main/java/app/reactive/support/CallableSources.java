/*
 * Lets a caller skip a full operator chain when the source is a Callable. The value is read
 * synchronously, passed through the mapper, and the observer is subscribed to the resulting
 * Completable, Maybe or Single source. Each method returns false only when the source is not a
 * Callable, leaving the caller to subscribe the normal way. When the method returns true, it has
 * already dealt with the observer: through the mapped source, through the null-value branch, or
 * through the error branch.
 */
package app.reactive.support;

import fb.m_2;

import app.rx.operators.p_2;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.Observer;
import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

import ya.o_2;

/**
 * Subscribes an observer straight to a source that is a {@link Callable}, mapping its value
 * instead of going through a full operator chain.
 */
final class CallableSources {
  static <T> boolean subscribeCompletableCallable(
      Object source, o_2<? super T, ? extends CompletableSource> mapper, CompletableObserver observer) {
    // Returns false before any call is made, so a non-Callable source is left untouched.
    if (!(source instanceof Callable)) return false;

    Callable<T> callable = (Callable<T>) source;
    T value = null;
    CompletableSource cs = null;
    try {
      value = callable.call();
      // The mapper runs only for a non-null value; a null value leaves cs null and takes the else
      // branch below.
      if (value != null) {
        cs = ab.b_2.e(mapper.apply(value), "The mapper returned a null CompletableSource");
      }
    } catch (Throwable ex) {
      // An exception from call or from the mapper is passed to these helpers together with the
      // observer, and the method still returns true so the caller does nothing more.
      xa.b_2.b(ex);
      za.e_2.f(ex, observer);
      return true;
    }

    if (cs != null) {
      cs.subscribe(observer);
    } else {
      za.e_2.c(observer);
    }
    return true;
  }

  static <T, R> boolean subscribeMaybeCallable(
      Object source, o_2<? super T, ? extends MaybeSource<? extends R>> mapper, Observer<? super R> observer) {
    if (!(source instanceof Callable)) return false;

    Callable<T> callable = (Callable<T>) source;
    T value = null;
    MaybeSource<? extends R> ms = null;
    try {
      value = callable.call();
      if (value != null) {
        ms = ab.b_2.e(mapper.apply(value), "The mapper returned a null MaybeSource");
      }
    } catch (Throwable ex) {
      xa.b_2.b(ex);
      za.e_2.g(ex, observer);
      return true;
    }
    // A mapped source is subscribed with the observer wrapped by m_2.c, and otherwise the observer
    // goes to za.e_2.e.
    if (ms != null) {
      ms.subscribe(m_2.c(observer));
    } else {
      za.e_2.e(observer);
    }
    return true;
  }
  static <T, R> boolean subscribeSingleCallable(
      Object source, o_2<? super T, ? extends SingleSource<? extends R>> mapper, Observer<? super R> observer) {
    if (!(source instanceof Callable)) return false;

    Callable<T> callable = (Callable<T>) source;
    T value = null;
    SingleSource<? extends R> ms = null;
    try {
      value = callable.call();
      if (value != null) {
        ms = ab.b_2.e(mapper.apply(value), "The mapper returned a null SingleSource");
      }
    } catch (Throwable ex) {
      xa.b_2.b(ex);
      za.e_2.g(ex, observer);
      return true;
    }
    if (ms != null) {
      // Follows the same path as the Maybe version, except that the observer is wrapped by p_2.c
      // before subscribing.
      ms.subscribe(p_2.c(observer));
    } else {
      za.e_2.e(observer);
    }
    return true;
  }
}
