/*
 * Empty view contract for the lineup screen; it declares no methods.
 */
package com.fenredor.sportsmyanmar.app.lineup;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface LineUpView extends MvpView {
}
