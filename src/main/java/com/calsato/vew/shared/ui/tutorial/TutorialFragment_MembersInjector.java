/*
 * Sets TutorialFragment's tutorialPreferences from a provider. injectMembers must run before
 * onCreateView, which reads that field first. The static injectTutorialPreferences lets a caller
 * assign a given UserFlagsStore directly.
 */
package com.calsato.vew.shared.ui.tutorial;

import com.calsato.vew.data.UserFlagsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<UserFlagsStore> tutorialPreferencesProvider;

  public TutorialFragment_MembersInjector(Provider<UserFlagsStore> tutorialPreferencesProvider) {
    this.tutorialPreferencesProvider = tutorialPreferencesProvider;
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    // Every call takes a new value from the provider.
    injectTutorialPreferences(instance, tutorialPreferencesProvider.get());
  }

  public static void injectTutorialPreferences(TutorialFragment instance, UserFlagsStore tutorialPreferences) {
    instance.tutorialPreferences = tutorialPreferences;
  }
}
