/*
 * Carries a list of NewsCategoryDto under one data field, and getData returns the same list
 * reference the constructor received.
 */
package com.fenredor.sportsmyanmar.data.model.news;

import java.util.List;

public final class NewsCategoryResponse {
    private final List<NewsCategoryDto> data;

    public NewsCategoryResponse(List<NewsCategoryDto> data) {
        this.data = data;
    }

    public final List<NewsCategoryDto> getData() {
        return this.data;
    }
}
