/*
 * Gson-mapped wrapper pairing the JSON "cat" object with a map from FilterCategory to an integer
 * count; it is filled either by deserialization or by the constructor.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.ralbefen.network.remote.filter.category.FilterCategory;

import java.util.Map;

@SuppressWarnings("unused")
public class CategoryCounts
{
    @Expose
    @SerializedName( "cat" )
    private Map<FilterCategory, Integer> categoryCounts;

    public CategoryCounts( Map<FilterCategory, Integer> categoryCounts )
    {
        this.categoryCounts = categoryCounts;
    }

    public Map<FilterCategory, Integer> getCategoryCounts()
    {
        return categoryCounts;
    }
}
