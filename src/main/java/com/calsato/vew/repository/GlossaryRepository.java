package com.calsato.vew.repository;

import app.device.Logger;

import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.persistence.room.entities.CategoryValue;
import com.ralbefen.network.remote.RemoteAuth;
import com.ralbefen.network.remote.RemoteDataException;
import com.ralbefen.network.remote.filter.category.FilterCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The predefined words of the filter categories, as the Glossary table holds them.
 */
public class GlossaryRepository {
  /**
   * Where the glossary is served, relative to the server's base URL.
   */
  private static final String GLOSSARY_PATH = "glossary";

  private final AppDao database;
  private final RemoteAuth remote;
  private final Executor executor;

  GlossaryRepository(AppDao database, RemoteAuth remote, Executor executor) {
    this.database = database;
    this.remote = remote;
    this.executor = executor;
  }

  /**
   * The listed phrase, or null when the word is in no category.
   */
  public String getWord(String word) {
    return database.getGlossaryPhrase(word);
  }

  /**
   * Fetches the glossary on the executor and stores its phrases. A failure is logged and leaves
   * the stored phrases as they are.
   */
  public void refreshAsync() {
    executor.execute(() -> {
      try {
        List<CategoryValue> phrases = new ArrayList<>();
        for (Map.Entry<FilterCategory, List<String>> category
            : remote.fetchSession(GLOSSARY_PATH).getCategories().entrySet()) {
          for (String phrase : category.getValue()) {
            phrases.add(new CategoryValue(category.getKey(), phrase));
          }
        }
        database.insertGlossary(phrases.toArray(new CategoryValue[0]));
      } catch (RemoteDataException e) {
        Logger.errorWithCause("failed to refresh the glossary", e);
      }
    });
  }
}
