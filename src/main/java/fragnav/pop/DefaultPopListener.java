/*
 * Concrete PopListener for places where a listener is required but no response to pops or state
 * changes is wanted.
 */
package fragnav.pop;

import android.os.Bundle;

import modules.fragnav.controller.FragNavPopController;

/**
 * Listener whose callbacks do nothing.
 */

@SuppressWarnings("unused")
public final class DefaultPopListener extends BasePopListener {
    /**
     * The controller is handed to the base class, which does not keep it.
     */
    public DefaultPopListener(FragNavPopController fragNavPopController) {
        super(fragNavPopController);
    }


    @Override
    public void onPop(int howMany) {

    }

    @Override
    public void onSaveState(Bundle outState) {
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }
}
