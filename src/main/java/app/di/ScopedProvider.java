package app.di;

import javax.inject.Provider;

/** A {@link Provider} implementation which memoizes the result of the injection binding. */
public final class ScopedProvider implements Provider {
  /**
   * Compared by identity only, so a delegate that returns null is stored as null and is never
   * invoked again.
   */
  public static final Object UNINITIALIZED = new Object();

  /** Delegate factory for which results will be memoized. Nulled out after memoizing. */
  public volatile Provider delegate;
  /**
   * The value returned from {@link #get()} after memoizing {@link #delegate}. Set to {@link
   * #UNINITIALIZED} before {@link #delegate} has an instance memoized.
   */
  public volatile Object instance;

  /**
   * Returns a new {@link ScopedProvider} for the specified provider if it is not already an
   * instance of a scoped provider. Otherwise, the specified provider is returned.
   */
  public static Provider of(Provider delegateProvider) {
    // An existing ScopedProvider is returned as is, so wrapping twice adds no second cache or
    // lock.
    if (delegateProvider instanceof ScopedProvider) {
      return delegateProvider;
    }
    Provider provider = new ScopedProvider();
    ((ScopedProvider) provider).instance = UNINITIALIZED;
    ((ScopedProvider) provider).delegate = delegateProvider;
    return provider;
  }

  @Override
  public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      // The volatile read above skips the lock once a value is stored; the re-read under the lock
      // lets only one thread call the delegate.
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();

          // A recursive call from delegate.get() re-enters this lock and may already have stored a
          // value; a different value is rejected.
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }

          instance = result;
          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          delegate = null;
        }
      }
    }
    return result;
  }
}
