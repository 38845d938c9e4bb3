/*
 * Maps each UI filter category one-to-one onto the network layer's category of the same name, plus
 * NONE, which has no network counterpart. A static lookup table filled when the enum class loads
 * turns a network category back into the UI constant, and toCategory goes the other way.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public enum FilterCategory
{
    PROFANITY(com.ralbefen.network.remote.filter.category.FilterCategory.PROFANITY),
    VIOLENCE(com.ralbefen.network.remote.filter.category.FilterCategory.VIOLENCE),
    SEXUAL_CONTENT(com.ralbefen.network.remote.filter.category.FilterCategory.SEXUAL_CONTENT),
    SUBSTANCE_ABUSE(com.ralbefen.network.remote.filter.category.FilterCategory.SUBSTANCE_ABUSE),
    CUSTOM(com.ralbefen.network.remote.filter.category.FilterCategory.CUSTOM),
    NONE(null);

    /**
     * Null only for NONE, which has no network category.
     */
    private com.ralbefen.network.remote.filter.category.FilterCategory mCategory;
    private static HashMap<com.ralbefen.network.remote.filter.category.FilterCategory, FilterCategory> sMap = new HashMap<>(5);

    static
    {
        // NONE is skipped because its network category is null, so fromCategory(null) finds no
        // entry and returns null rather than NONE.
        for (FilterCategory category : values())
        {
            if (category.toCategory() != null)
            {
                sMap.put(category.toCategory(), category);
            }
        }
    }

    FilterCategory(com.ralbefen.network.remote.filter.category.FilterCategory category)
    {
        mCategory = category;
    }

    /**
     * Returns a new mutable set of all six constants, NONE included, so callers may edit it
     * without touching shared state.
     */
    public static Set<FilterCategory> asSet()
    {
        return new HashSet<>(Arrays.asList(FilterCategory.values()));
    }

    public static FilterCategory fromCategory(com.ralbefen.network.remote.filter.category.FilterCategory category)
    {
        return sMap.get(category);
    }

    public com.ralbefen.network.remote.filter.category.FilterCategory toCategory()
    {
        return mCategory;
    }
}
