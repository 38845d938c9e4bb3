package com.calsato.vew.repository;

import com.calsato.vew.persistence.room.dao.AppDao;

/**
 * The predefined words of the filter categories, as the Glossary table holds them.
 */
public class GlossaryRepository {
  private final AppDao database;

  GlossaryRepository(AppDao database) {
    this.database = database;
  }

  /**
   * The listed phrase, or null when the word is in no category.
   */
  public String getWord(String word) {
    return database.getGlossaryPhrase(word);
  }
}
