/*
 * One category and term pair together with how many times it occurred. The presenter creates one
 * per distinct pair and calls increment once for each decrypted hit.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import com.ralbefen.network.remote.filter.category.FilterCategory;

public class KeywordMatch {

  private FilterCategory category;
  private String term;
  private int clickCount;

  public KeywordMatch(FilterCategory category, String term) {
    this.category = category;
    this.term = term;
  }

  public void increment() {
    // The count starts at zero, so it equals the number of increment calls.
    clickCount++;
  }

  public FilterCategory getCategory() {
    return category;
  }

  public int getCount() {
    return clickCount;
  }

  public String getTerm() {
    return term;
  }

  @Override
  public String toString() {
    return "cat=" + category
        + ",term=" + term
        + ",count=" + clickCount;
  }
}
