/*
 * Holds only the four custom animations. FragNav's options also carry transitions, shared elements
 * and breadcrumb titles, which this stub lacks.
 */
package com.ncapdevi.fragnav;

/**
 * Stand-in for FragNav's FragNavTransactionOptions (com.ncapdevi:frag-nav), which Maven Central
 * doesn't serve: the custom animations that a FragNavController transaction runs with.
 */
public class FragNavTransactionOptions {
    public final int enterAnimation;
    public final int exitAnimation;
    public final int popEnterAnimation;
    public final int popExitAnimation;

    private FragNavTransactionOptions(Builder builder) {
        enterAnimation = builder.enterAnimation;
        exitAnimation = builder.exitAnimation;
        popEnterAnimation = builder.popEnterAnimation;
        popExitAnimation = builder.popExitAnimation;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int enterAnimation;
        private int exitAnimation;
        private int popEnterAnimation;
        private int popExitAnimation;

        public Builder customAnimations(int enter, int exit, int popEnter, int popExit) {
            enterAnimation = enter;
            exitAnimation = exit;
            popEnterAnimation = popEnter;
            popExitAnimation = popExit;
            return this;
        }

        public FragNavTransactionOptions build() {
            return new FragNavTransactionOptions(this);
        }
    }
}
