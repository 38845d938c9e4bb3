package com.calsato.vew.parent.ui.emailchange;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.usecases.ChangeEmail;
import com.calsato.vew.util.AsyncLiveData;

import java.util.concurrent.Executor;

/**
 * Serves the email-change screen: it exposes the user's current email as LiveData and runs the
 * ChangeEmail use case on the injected executor, returning its integer result code.
 */
public class EmailChangeViewModel extends ViewModel {

    private UserRepository emailRepository;
    private ChangeEmail changeEmailUseCase;
    private Executor executor;

    EmailChangeViewModel(
        UserRepository emailRepository,
        ChangeEmail changeEmailUseCase,
        Executor executor
    ) {
        this.emailRepository = emailRepository;
        this.changeEmailUseCase = changeEmailUseCase;
        this.executor = executor;
    }

    /**
     * Shows the user's checksum value as the current email; while no user is found it gives an
     * empty string.
     */
    LiveData<String> observeCurrentEmail(String id) {
        return Transformations.map(
            emailRepository.observeUserById(id),
            user -> user != null ? user.getChecksum() : ""
        );
    }

    /**
     * Each call starts a new background run, so every submit gets its own LiveData.
     */
    LiveData<Integer> changeEmail(String id, String email, String password) {
        return AsyncLiveData.runAsync(
            executor,
            () -> changeEmailUseCase.changeEmail(id, email, password)
        );
    }
}
