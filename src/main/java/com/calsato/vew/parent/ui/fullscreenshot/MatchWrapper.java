/*
 * Pairs a KeywordMatch with a flag the presenter sets when the term is in the blocked label set;
 * the adapter draws that flag as a strikethrough.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

public class MatchWrapper {
  private KeywordMatch keywordMatch;
  private boolean disabled;

  public MatchWrapper(KeywordMatch keywordMatch, boolean disabled) {
    this.keywordMatch = keywordMatch;
    this.disabled = disabled;
  }

  public KeywordMatch getKeywordMatch() {
    return keywordMatch;
  }

  public boolean isDisabled() {
    return disabled;
  }

  @Override
  public String toString() {
    return keywordMatch.toString() + ",disabled=" + disabled;
  }
}
