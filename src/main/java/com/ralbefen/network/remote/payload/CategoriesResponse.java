/*
 * Gson-mapped response body whose "categories" key holds, for each FilterCategory, a list of
 * strings; getCategories returns the deserialized map as is.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.ralbefen.network.remote.filter.category.FilterCategory;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class CategoriesResponse
{
    @Expose
    @SerializedName( "categories" )
    Map<FilterCategory, List<String>> categories;

    public Map<FilterCategory, List<String>> getCategories()
    {
        return categories;
    }
}
