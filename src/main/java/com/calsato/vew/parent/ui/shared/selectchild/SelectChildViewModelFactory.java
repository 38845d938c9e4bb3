package com.calsato.vew.parent.ui.shared.selectchild;

import com.calsato.vew.repository.UserRepository;

import d.a.d_2;

import f.a.a_2;

/**
 * Each get() builds a new SelectChildViewModel and reads the repository from repositoryProvider at
 * that moment, not at construction.
 */
public final class SelectChildViewModelFactory implements d_2<SelectChildViewModel> {

    private final a_2<UserRepository> repositoryProvider;

    public SelectChildViewModelFactory(a_2<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SelectChildViewModelFactory create(a_2<UserRepository> repositoryProvider) {
        return new SelectChildViewModelFactory(repositoryProvider);
    }

    @Override
    public SelectChildViewModel get() {
        return new SelectChildViewModel(repositoryProvider.get());
    }
}
