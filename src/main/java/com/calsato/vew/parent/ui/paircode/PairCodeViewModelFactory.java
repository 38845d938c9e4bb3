/*
 * Dagger factory for PairCodeViewModel. It holds one provider per constructor argument and, on
 * each get, pulls a value from every provider and builds a new view model. The static create wraps
 * the given providers in a factory, and newInstance builds a view model directly from already
 * resolved dependencies.
 */
package com.calsato.vew.parent.ui.paircode;

import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.PurchaseRepository;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.usecases.FetchAccount;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class PairCodeViewModelFactory implements Factory<PairCodeViewModel> {
    /**
     * Providers are stored unresolved, so each get asks them again rather than reusing earlier
     * values.
     */
    private final Provider<UserRepository> repository;
    private final Provider<FetchAccount> pairingUseCase;
    private final Provider<PurchaseRepository> deviceSource;
    private final Provider<DeviceMetadataRepository> subscriptionSource;
    private final Provider<Executor> executor;

    public PairCodeViewModelFactory(Provider<UserRepository> repositoryProvider,
                                    Provider<FetchAccount> pairingUseCaseProvider,
                                    Provider<PurchaseRepository> deviceSourceProvider,
                                    Provider<DeviceMetadataRepository> subscriptionSourceProvider,
                                    Provider<Executor> executorProvider) {
        this.repository = repositoryProvider;
        this.pairingUseCase = pairingUseCaseProvider;
        this.deviceSource = deviceSourceProvider;
        this.subscriptionSource = subscriptionSourceProvider;
        this.executor = executorProvider;
    }

    @Override
    public PairCodeViewModel get() {
        // Argument order must match the PairCodeViewModel constructor: repository, pairing use
        // case, purchase repository, device metadata repository, executor.
        return newInstance(repository.get(),
                pairingUseCase.get(),
                deviceSource.get(),
                subscriptionSource.get(),
                executor.get());
    }

    public static PairCodeViewModelFactory create(Provider<UserRepository> repository,
                                                  Provider<FetchAccount> pairingUseCase,
                                                  Provider<PurchaseRepository> deviceSource,
                                                  Provider<DeviceMetadataRepository> subscriptionSource,
                                                  Provider<Executor> executor) {
        return new PairCodeViewModelFactory(repository, pairingUseCase, deviceSource, subscriptionSource, executor);
    }

    /**
     * Can call the package-private view model constructor because the factory is in the same
     * package.
     */
    public static PairCodeViewModel newInstance(UserRepository repository, FetchAccount pairingUseCase, PurchaseRepository deviceSource, DeviceMetadataRepository subscriptionSource, Executor executor) {
        return new PairCodeViewModel(repository, pairingUseCase, deviceSource, subscriptionSource, executor);
    }
}
