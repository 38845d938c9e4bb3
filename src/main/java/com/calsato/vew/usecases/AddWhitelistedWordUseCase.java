package com.calsato.vew.usecases;

import app.device.Logger;

import com.annimon.stream.Stream;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.GlossaryRepository;
import com.ralbefen.network.remote.RemoteDataException;

import java.util.List;

/**
 * Adds a word to a child's whitelist (labels), taking it out of the blacklist (tags) first. The
 * sibling of BlacklistedWordUseCase.
 */
public class AddWhitelistedWordUseCase extends BaseUseCase {
  private final ChildSettingsRepository childSettingsRepository;
  private final GlossaryRepository glossaryRepository;
  private final PreferencesStore preferences;

  AddWhitelistedWordUseCase(
      ChildSettingsRepository childSettingsRepository,
      GlossaryRepository glossaryRepository,
      PreferencesStore preferences
  ) {
    this.childSettingsRepository = childSettingsRepository;
    this.glossaryRepository = glossaryRepository;
    this.preferences = preferences;
  }

  /**
   * Code 0 when stored, 23 when the word is already whitelisted, otherwise the code from
   * toErrorCode.
   */
  public AddWordResult addWhitelistedWord(String childId, String word) {
    try {
      String parentId = preferences.getDeviceId();
      childSettingsRepository.refreshChildSettings(childId);
      List<String> labels = childSettingsRepository.getChildLabels(childId);
      if (Stream.of(labels).anyMatch(word::equalsIgnoreCase)) {
        return new AddWordResult(23, false, false);
      }
      boolean glossary = glossaryRepository.getWord(word.toLowerCase()) != null;
      boolean custom = removeFromBlacklist(childId, parentId, word);
      labels.add(word);
      childSettingsRepository.addLabel(childId, parentId, labels);
      return new AddWordResult(0, custom, glossary);
    } catch (Exception exception) {
      Logger.errorWithCause("failed to add whitelisted word [" + word + "]", exception);
      return new AddWordResult(toErrorCode(exception), false, false);
    }
  }

  /**
   * Removes the first case-insensitive match from the child's tags; false when none matches.
   */
  private boolean removeFromBlacklist(String childId, String parentId, String word)
      throws RemoteDataException {
    List<String> tags = childSettingsRepository.getChildTags(childId);
    for (String tag : tags) {
      if (tag.equalsIgnoreCase(word)) {
        tags.remove(tag);
        childSettingsRepository.addTag(childId, parentId, tags);
        return true;
      }
    }
    return false;
  }

  /**
   * The code, whether the word was a custom (blacklisted) word, and whether it is a glossary word.
   */
  public static class AddWordResult {
    private final int code;
    private final boolean custom;
    private final boolean glossary;
    public int getCode() { return code; }
    public boolean isCustom() { return custom; }
    public boolean isGlossary() { return glossary; }

    AddWordResult(int code, boolean custom, boolean glossary) {
      this.code = code;
      this.custom = custom;
      this.glossary = glossary;
    }
  }
}
