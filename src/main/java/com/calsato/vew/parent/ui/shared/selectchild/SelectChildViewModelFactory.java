/*
 * Dagger factory for SelectChildViewModel. Each get builds a new view model with the repository
 * the provider returns at that moment. create is a static shortcut for the constructor.
 */
package com.calsato.vew.parent.ui.shared.selectchild;

import com.calsato.vew.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectChildViewModelFactory implements Factory<SelectChildViewModel> {

    private final Provider<UserRepository> repositoryProvider;

    public SelectChildViewModelFactory(Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SelectChildViewModelFactory create(Provider<UserRepository> repositoryProvider) {
        return new SelectChildViewModelFactory(repositoryProvider);
    }

    @Override
    public SelectChildViewModel get() {
        return new SelectChildViewModel(repositoryProvider.get());
    }
}
