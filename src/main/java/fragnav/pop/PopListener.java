package fragnav.pop;

import android.os.Bundle;

/**
 * Callback contract for pop events and for saving and restoring state across recreation.
 */
@SuppressWarnings("unused")
public interface PopListener {
    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }

    /**
     * Interface fields are implicitly static final, so this is a constant that is true once Holder
     * has been initialised.
     */
    boolean initialized = Holder.INSTANCE != null;
    /**
     * A callback to be executed on Pops
     *
     * @param howMany the number of pops
     */
    void onPop(int howMany);

    /**
     * For when saving state is necessary
     *
     * @param outState outState to be saved
     */
    void onSaveState(Bundle outState);

    /**
     * For when restoring fragment state is necessary.
     *
     * @param savedInstanceState bundle from which to restore any parameters - if needed
     */
    void onRestoreState(Bundle savedInstanceState);
}
