/*
 * Search term paired with a FilterCategory, both set once by the constructor and serialized as
 * "category" and "search_term"; each getter returns its stored value, and either may be null.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.ralbefen.network.remote.filter.category.FilterCategory;

@SuppressWarnings("unused")
public class SearchQuery
{
    @Expose
    @SerializedName( "category" )
    private FilterCategory category;
    @Expose
    @SerializedName( "search_term" )
    private String searchTerm;

    public SearchQuery( FilterCategory category, String searchTerm )
    {
        this.category = category;
        this.searchTerm = searchTerm;
    }

    public FilterCategory getCategory()
    {
        return category;
    }

    public String getSearchTerm()
    {
        return searchTerm;
    }
}
