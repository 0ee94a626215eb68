package com.evriren.pgapp.pgapplication.utilities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.function.Function;

public abstract class LiveDataTransformations {

  /**
   * Creates a new 'derived' LiveData object which holds the value of applying a function of type {@link Function}
   *
   * @param source some data on type X
   * @param function a function to apply to source to yield type Y
   * @return live data on type Y
   */
  public static <X, Y> LiveData<Y> map(
      final LiveData<X> source,
      final Function<X, Y> function
  ) {
    final MediatorLiveData<Y> result = new MediatorLiveData<>();
    // function runs on every source value, null included, so it must accept null.
    result.addSource(
        source,
        x -> applyAndPost(result, function, x)
    );
    return result;
  }


  /**
   * Creates a new 'derived' LiveData object which follows the LiveData returned by applying a
   * function of type {@link Function} to each value of the source
   *
   * @param source some data on type X
   * @param mapper a function to apply to source to yield a LiveData on type Z
   * @return live data on type Z
   */
  public static <X, Z> LiveData<Z> switchMap(
      final LiveData<X> source,
      final Function<X, LiveData<Z>> mapper
  ) {
    final MediatorLiveData<Z> result = new MediatorLiveData<>();
    result.addSource(
        source,
        new Observer<X>() {
          // Each switchMap call gets its own listener, so currentSource is never shared between
          // results.
          LiveData<Z> currentSource;

          @Override
          public void onChanged(final X x) {
            final LiveData<Z> newSource = mapper.apply(x);
            // Compared by identity, so returning the same object again keeps the current
            // registration as it is.
            if (currentSource == newSource) {
              return;
            }
            if (currentSource != null) {
              // Only the latest mapped source should be followed, so the previous one is passed to
              // removeSource before the new one is registered.
              result.removeSource(currentSource);
            }

            currentSource = newSource;
            // A null from mapper leaves no mapped source registered until a later value maps to a
            // non-null one.
            if (currentSource != null) {
              result.addSource(currentSource, result::setValue);
            }
          }
        });
    return result;
  }

  private static <X, Y> void applyAndPost(MediatorLiveData<Y> result, Function<X, Y> function, X x) {
    result.setValue(
        function.apply(x)
    );
  }

}
