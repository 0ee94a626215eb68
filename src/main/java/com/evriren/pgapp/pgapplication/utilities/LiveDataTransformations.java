package com.evriren.pgapp.pgapplication.utilities;

import androidx.lifecycle.e0;
import androidx.lifecycle.h0;
import androidx.lifecycle.k0;

import java.util.function.Function;

public abstract class LiveDataTransformations {

  /**
   * Creates a new 'derived' LiveData object which holds the value of applying a function of type {@link Function}
   *
   * @param source some data on type X
   * @param function a function to apply to source to yield type Y
   * @return live data on type Y
   */
  public static <X, Y> e0<Y> map(
      final e0<X> source,
      final Function<X, Y> function
  ) {
    final h0<Y> result = new h0<>();
    // function runs on every source value, null included, so it must accept null.
    result.r(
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
  public static <X, Z> e0<Z> switchMap(
      final e0<X> source,
      final Function<X, e0<Z>> mapper
  ) {
    final h0<Z> result = new h0<>();
    result.r(
        source,
        new k0<X>() {
          // Each switchMap call gets its own listener, so currentSource is never shared between
          // results.
          e0<Z> currentSource;

          @Override
          public void b(final X x) {
            final e0<Z> newSource = mapper.apply(x);
            // Compared by identity, so returning the same object again keeps the current
            // registration as it is.
            if (currentSource == newSource) {
              return;
            }
            if (currentSource != null) {
              // Only the latest mapped source should be followed, so the previous one is passed to
              // s before the new one is registered.
              result.s(currentSource);
            }

            currentSource = newSource;
            // A null from mapper leaves no mapped source registered until a later value maps to a
            // non-null one.
            if (currentSource != null) {
              result.r(currentSource, result::q);
            }
          }
        });
    return result;
  }

  private static <X, Y> void applyAndPost(h0<Y> result, Function<X, Y> function, X x) {
    result.q(
        function.apply(x)
    );
  }

}
