package com.base.mvp.view;

/**
 * Marker for the views of the plain (non-Mosby) presenters, such as NewsCategoryView.
 */
public interface BaseView {
}
