/*
 * Holds its own HashSet copy of the given categories; getCategories hands out that copy itself.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import java.util.HashSet;
import java.util.Set;

public class CategorySelection {

  private Set<FilterCategory> categories;

  CategorySelection(Set<FilterCategory> categories) {
    this.categories = new HashSet<>(categories);
  }

  public Set<FilterCategory> getCategories() {
    return categories;
  }
}
