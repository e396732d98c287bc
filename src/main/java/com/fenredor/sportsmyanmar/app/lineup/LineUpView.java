package com.fenredor.sportsmyanmar.app.lineup;

import core.mvp.base.view.BaseView;

/**
 * Marker for the line-up screen. It adds nothing to BaseView.
 */
public interface LineUpView extends BaseView {
}
