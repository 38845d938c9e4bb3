package com.calsato.vew.parent.ui.childprofile.components.footer;

import com.ralbefen.network.remote.filter.category.model.ContentCategory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public enum FilterCategory
{
    PROFANITY(ContentCategory.PROFANITY),
    VIOLENCE(ContentCategory.VIOLENCE),
    SEXUAL_CONTENT(ContentCategory.SEXUAL_CONTENT),
    SUBSTANCE_ABUSE(ContentCategory.SUBSTANCE_ABUSE),
    CUSTOM(ContentCategory.CUSTOM),
    NONE(null);

    /**
     * Null only for NONE, which has no ContentCategory.
     */
    private ContentCategory mCategory;
    private static HashMap<ContentCategory, FilterCategory> sMap = new HashMap<>(5);

    /**
     * sMap is declared above this block, so it is already set when the block runs. NONE is left
     * out because its category is null.
     */
    static
    {
        for (FilterCategory category : values())
        {
            if (category.toCategory() != null)
            {
                sMap.put(category.toCategory(), category);
            }
        }
    }

    FilterCategory(ContentCategory category)
    {
        mCategory = category;
    }

    /**
     * A new, mutable set of all six values, NONE included. Its size equals values().length.
     */
    public static Set<FilterCategory> asSet()
    {
        return new HashSet<>(Arrays.asList(FilterCategory.values()));
    }

    /**
     * Returns null for null or for any category without a mapping. It never returns NONE.
     */
    public static FilterCategory fromCategory(ContentCategory category)
    {
        return sMap.get(category);
    }

    public ContentCategory toCategory()
    {
        return mCategory;
    }
}
