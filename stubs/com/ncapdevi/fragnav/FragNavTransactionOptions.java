// Stand-in for FragNav (com.ncapdevi.fragnav), which is not served here.
// FragNavTransactionOptions: the options of a tab switch (here only the fragment transition), made by
// its Builder from Companion.newBuilder().
package com.ncapdevi.fragnav;

public final class FragNavTransactionOptions {
    public static final Companion Companion = new Companion();

    private final int transition;

    private FragNavTransactionOptions(Builder builder) {
        this.transition = builder.transition;
    }

    /** A FragmentTransaction transit constant, e.g. TRANSIT_FRAGMENT_OPEN (4097); 0 for none. */
    public int getTransition() {
        return transition;
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder() {
            return new Builder();
        }
    }

    public static final class Builder {
        private int transition;

        public Builder() {
        }

        public Builder transition(int transition) {
            this.transition = transition;
            return this;
        }

        public FragNavTransactionOptions build() {
            return new FragNavTransactionOptions(this);
        }
    }
}
