package com.calsato.vew.shared.ui.tutorial;

import com.calsato.vew.data.UserFlagsStore;

/**
 * Sets tutorialPreferences, which the fragment reads as soon as its view method runs.
 */
public final class TutorialFragment_MembersInjector implements d.b_2<TutorialFragment> {
  public static void injectTutorialPreferences(TutorialFragment instance, UserFlagsStore tutorialPreferences) {
    instance.tutorialPreferences = tutorialPreferences;
  }
}
