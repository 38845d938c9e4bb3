/*
 * Holds the children list for the select-child screen and creates it once per view model, so the
 * observers it is handed to all share one LiveData.
 */
package com.calsato.vew.parent.ui.shared.selectchild;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.repository.ListItemHolder;
import com.calsato.vew.repository.UserRepository;

public class SelectChildViewModel extends ViewModel {

    private UserRepository repository;
    private LiveData<ListItemHolder[]> children;

    SelectChildViewModel(UserRepository repository) {
        this.repository = repository;
    }

    public LiveData<ListItemHolder[]> getChildren() {
        // The first call asks the repository. Later calls, for example after the fragment's view
        // is recreated, return the same LiveData.
        if (children == null) {
            children = repository.observeUsers(true);
        }

        return children;
    }
}
