/*
 * Runs the edit and delete use cases on the injected executor and hands each result back as
 * LiveData<Integer>. It also holds the in-progress flag the fragment sets when a new avatar is
 * picked, and this flag outlives the fragment.
 */
package com.calsato.vew.parent.ui.edituser;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.usecases.DeleteChildUseCase;
import com.calsato.vew.usecases.UpdateProfile;
import com.calsato.vew.util.AsyncLiveData;

import java.util.concurrent.Executor;

public class EditUserViewModel extends ViewModel {

    private UpdateProfile useCase;
    private DeleteChildUseCase deleteUseCase;
    private Executor executor;

    /**
     * Set to true by the fragment's onAvatarSelected and read by its loadAvatar.
     */
    private boolean inProgress = false;

    EditUserViewModel(UpdateProfile useCase, DeleteChildUseCase deleteUseCase, Executor executor) {
        this.useCase = useCase;
        this.deleteUseCase = deleteUseCase;
        this.executor = executor;
    }

    /**
     * Each call starts a new background run and returns a new LiveData for that one result.
     */
    LiveData<Integer> editChild(
        String id,
        String userName,
        int colorIndex,
        int emojiIndex,
        Bitmap image
    ) {
        return AsyncLiveData.runAsync(
            executor,
            () -> useCase.update(id, userName, colorIndex, emojiIndex, image)
        );
    }

    boolean isInProgress() {
        return inProgress;
    }

    LiveData<Integer> deleteChild(String id) {
        return AsyncLiveData.runAsync(
            executor,
            () -> deleteUseCase.deleteChild(id)
        );
    }

    void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }
}
