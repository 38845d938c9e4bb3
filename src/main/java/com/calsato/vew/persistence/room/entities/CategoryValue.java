/*
 * Pairs a FilterCategory with a display label. Both are set once in the constructor and are then
 * only read, since no setters exist.
 */
package com.calsato.vew.persistence.room.entities;

import com.ralbefen.network.remote.filter.category.FilterCategory;

public class CategoryValue {
    private FilterCategory category;
    private String label;

    public CategoryValue(FilterCategory category, String label) {
        this.category = category;
        this.label = label;
    }

    public FilterCategory getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }
}
