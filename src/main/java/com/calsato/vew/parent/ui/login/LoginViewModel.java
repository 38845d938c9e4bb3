/*
 * Wraps the parent login use case for the login screen. Each sign-in or registration call hands
 * the use-case call and the executor to AsyncLiveData.runAsync and returns the LiveData of the
 * Integer result that it yields.
 */
package com.calsato.vew.parent.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.usecases.ParentLogin;
import com.calsato.vew.util.AsyncLiveData;

import java.util.concurrent.Executor;

public class LoginViewModel extends ViewModel {

    private ParentLogin useCase;
    private Executor executor;

    public LoginViewModel(Executor executor, ParentLogin useCase) {
        this.executor = executor;
        this.useCase = useCase;
    }

    /**
     * Each call builds a new LiveData, so a caller must observe the instance returned by that call
     * to see its result.
     */
    LiveData<Integer> signIn(String userName, String password) {
        return AsyncLiveData.runAsync(
                executor,
                () -> useCase.login(userName, password)
        );
    }

    /**
     * Same as signIn, but registers a new account with the given name, email and password.
     */
    LiveData<Integer> signInWithCode(String name, String email, String password) {
        return AsyncLiveData.runAsync(
                executor,
                () -> useCase.register(name, email, password)
        );
    }
}
