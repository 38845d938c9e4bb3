package com.calsato.vew.parent.ui.customwords;

import java.util.List;

/**
 * The custom words form: the typed word, the child's two lists, the selected list and the current
 * validation message (null or empty when the word is valid). CustomWordsPresenter changes it in
 * place.
 */
public class CustomWordsState {
  String word;
  List<String> blacklistWords;
  List<String> whitelistWords;
  ListType mode;
  String errorMessage;

  CustomWordsState(String word, List<String> blacklistWords, List<String> whitelistWords,
      ListType mode, String errorMessage) {
    this.word = word;
    this.blacklistWords = blacklistWords;
    this.whitelistWords = whitelistWords;
    this.mode = mode;
    this.errorMessage = errorMessage;
  }

  @Override
  public String toString() {
    return "word:" + word + ",mode:" + mode + ",error:" + errorMessage
        + ",blacklist:" + blacklistWords + ",whitelist:" + whitelistWords;
  }
}
