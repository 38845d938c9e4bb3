/*
 * Supplies a child's observable data from the user repository, keeping one LiveData per view model
 * so it outlives view recreation.
 */
package com.calsato.vew.parent.ui.shared.childinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.repository.ListItemHolder;
import com.calsato.vew.repository.UserRepository;

public class ChildInfoViewModel extends ViewModel {
    private LiveData<ListItemHolder> childLiveData;
    private UserRepository repository;

    ChildInfoViewModel(UserRepository repository) {
        this.repository = repository;
    }

    /**
     * Only the first call queries the repository; later calls return the same LiveData even when
     * userId differs.
     */
    LiveData<ListItemHolder> getChild(final String userId) {
        if (childLiveData == null) {
            childLiveData = repository.observeUserFor(userId);
        }
        return childLiveData;
    }
}
