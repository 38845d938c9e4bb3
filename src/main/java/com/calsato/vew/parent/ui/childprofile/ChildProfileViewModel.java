/*
 * Supplies the child profile screen's data: getChild passes through the repository's LiveData for
 * the user, and loadUsage runs the lookup use case through the injected executor, delivering its
 * result as LiveData.
 */
package com.calsato.vew.parent.ui.childprofile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.repository.ListItemHolder;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.usecases.UserLookupUseCase;
import com.calsato.vew.util.AsyncLiveData;

import java.util.concurrent.Executor;

public class ChildProfileViewModel extends ViewModel {

  private final Executor executor;
  private UserRepository repository;
  private UserLookupUseCase useCase;

  ChildProfileViewModel(UserRepository repository,
                        UserLookupUseCase useCase,
                        Executor executor) {
    this.repository = repository;
    this.useCase = useCase;
    this.executor = executor;
  }

  LiveData<ListItemHolder> getChild(String userId) {
    return repository.observeUserFor(userId);
  }

  LiveData<UserLookupUseCase.LookupResult> loadUsage(String userId) {
    // The lookup runs through the executor, not on the calling thread.
    return AsyncLiveData.runAsync(executor, () -> useCase.lookupUser(userId));
  }
}
