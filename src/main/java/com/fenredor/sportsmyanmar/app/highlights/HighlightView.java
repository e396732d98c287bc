/*
 * Empty MvpView that the highlight presenter is typed on; declares no methods.
 */
package com.fenredor.sportsmyanmar.app.highlights;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface HighlightView extends MvpView {
}
