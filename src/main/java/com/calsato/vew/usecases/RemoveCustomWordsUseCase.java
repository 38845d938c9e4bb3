package com.calsato.vew.usecases;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.parent.ui.customwords.ListType;
import com.calsato.vew.repository.ChildSettingsRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Removes words from a child's blacklist (tags) or, for any other list type, whitelist (labels).
 */
public class RemoveCustomWordsUseCase extends BaseUseCase {
  private final ChildSettingsRepository childSettingsRepository;
  private final PreferencesStore preferences;

  RemoveCustomWordsUseCase(ChildSettingsRepository childSettingsRepository, PreferencesStore preferences) {
    this.childSettingsRepository = childSettingsRepository;
    this.preferences = preferences;
  }

  /**
   * Words match ignoring case. Returns 0 on success, otherwise the code from toErrorCode.
   */
  public int removeCustomWords(String childId, Set<String> words, ListType type) {
    try {
      String parentId = preferences.getDeviceId();
      childSettingsRepository.refreshChildSettings(childId);
      boolean blacklist = type == ListType.BLACKLIST;
      List<String> kept = new ArrayList<>();
      List<String> removed = new ArrayList<>();
      for (String word : words) {
        removed.add(word.toLowerCase());
      }
      for (String word : blacklist ? childSettingsRepository.getChildTags(childId) : childSettingsRepository.getChildLabels(childId)) {
        if (!removed.contains(word.toLowerCase())) {
          kept.add(word);
        }
      }
      if (blacklist) {
        childSettingsRepository.addTag(childId, parentId, kept);
      } else {
        childSettingsRepository.addLabel(childId, parentId, kept);
      }
      return 0;
    } catch (Exception exception) {
      return toErrorCode(exception);
    }
  }
}
