/*
 * Adds a word to a child's tag list. Words already in the glossary or already tagged are rejected,
 * and a matching label is removed first, ignoring case. addBlacklistedWord is the only public
 * entry: it reads the parent id from preferences, delegates to addWordForParent, and turns any
 * exception into a BlacklistResult carrying the toErrorCode value. A success carries code 0 plus
 * whether a label was removed.
 */
package com.calsato.vew.usecases;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;
import app.device.Logger;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.GlossaryRepository;
import com.ralbefen.network.remote.RemoteDataException;

import java.util.List;

public class BlacklistedWordUseCase extends BaseUseCase {
  private final ChildSettingsRepository childSettingsRepository;
  private final GlossaryRepository glossaryRepository;
  private final PreferencesStore preferences;

  BlacklistedWordUseCase(
      ChildSettingsRepository childSettingsRepository,
      GlossaryRepository glossaryRepository,
      PreferencesStore preferences
  ) {
    this.childSettingsRepository = childSettingsRepository;
    this.glossaryRepository = glossaryRepository;
    this.preferences = preferences;
  }

  /**
   * Removes only the first label equal to customWord, ignoring case, and saves the shortened list
   * through addLabel. The loop returns right after the removal, so it never keeps iterating the
   * changed list. Example: labels [Cat, dog] with "CAT" saves [dog] and returns true.
   */
  private boolean removeFromWhitelist(
      String childId,
      String parentId,
      String customWord
  ) throws RemoteDataException {

    List<String> customWords =  childSettingsRepository.getChildLabels(childId);
    for (String word : customWords) {
      if (word.equalsIgnoreCase(customWord)) {
        customWords.remove(word);
        childSettingsRepository.addLabel(childId, parentId, customWords);
        return true;
      }
    }
    return false;
  }

  public BlacklistResult addBlacklistedWord(String childId, String customWord) {
    try {
      return addWordForParent(childId, customWord, preferences.getDeviceId());
    } catch (Exception exception) {
      Logger.errorWithCause(
          "failed to add blacklisted word + [" + customWord + "]", exception);
      return new BlacklistResult(toErrorCode(exception));
    }
  }

  private BlacklistResult addWordForParent(
      String childId,
      String customWord,
      String parentId
  ) throws RemoteDataException {

    if (parentId == null) {
      throw new IllegalArgumentException("null parent device id");
    }
    if (customWord == null) {
      throw new IllegalArgumentException("null custom word");
    }
    // The glossary lookup uses the lowercased word, so "Foo" matches a stored "foo". Such a word
    // gets code 24 before any child settings are read.
    if (glossaryRepository.getWord(customWord.toLowerCase()) != null) {
      return new BlacklistResult(24);
    }
    // Settings are refreshed before the tags are read, so the duplicate check and the list saved
    // below start from the refreshed state.
    childSettingsRepository.refreshChildSettings(childId);
    List<String> customWords =  childSettingsRepository.getChildTags(childId);
    if (containsWord(customWord, customWords)) {
      return new BlacklistResult(23);
    }

    // The label removal runs before the tag is saved. If addTag then throws, the label is already
    // gone and the caller only sees an error code.
    boolean removedFromWhitelist
        = removeFromWhitelist(childId, parentId, customWord);
    customWords.add(customWord);
    childSettingsRepository.addTag(childId, parentId, customWords);
    return new BlacklistResult(0, removedFromWhitelist);
  }

  /**
   * Both sides are lowercased before comparing, so "Dog" is found in [dog, cat].
   */
  private boolean containsWord(String customWord, List<String> customWords) {
    String lowerCaseCustomWord = customWord.toLowerCase();
    return Stream.of(customWords)
        .map((Function<String, String>) String::toLowerCase)
        .filter((Predicate<String>) lowerCaseCustomWord::equals)
        .findFirst()
        .isPresent();
  }

  public static class BlacklistResult {
    private int code;
    private boolean added;
    public int getCode() { return code; }
    public boolean wasAdded() { return added; }

    BlacklistResult(int code) {
      this.code = code;
    }

    BlacklistResult(int code, boolean added) {
      this.code = code;
      this.added = added;
    }
  }
}
