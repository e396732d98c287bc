package com.fenredor.sportsmyanmar.app.highlights;

import core.mvp.base.view.BaseView;

/**
 * Adds nothing to BaseView.
 */
public interface HighlightView extends BaseView {
}
