/*
 * Abstract PopListener whose constructor accepts a pop controller but keeps no reference to it.
 */
package fragnav.pop;

import modules.fragnav.controller.FragNavPopController;

@SuppressWarnings("unused")
public abstract class BasePopListener implements PopListener {
    public BasePopListener(FragNavPopController fragNavPopController) {
    }
}
