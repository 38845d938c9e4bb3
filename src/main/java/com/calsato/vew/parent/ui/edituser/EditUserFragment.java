/*
 * Edits or deletes an existing child, building on the shared child-info form of
 * BaseChildInfoFragment. Deleting goes through a confirmation dialog, then the view model's
 * deleteChild, and the integer result chooses between navigation and an error message; saving
 * works the same way with editChild. The child comes from getChild(); when it is null, both paths
 * leave for the family dashboard. While a newly picked avatar is pending, the view model's
 * in-progress flag stops the base class from loading the stored avatar over it.
 */
package com.calsato.vew.parent.ui.edituser;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.device.KeyboardUtils;

import com.calsato.vew.R;
import com.calsato.vew.repository.ListItemHolder;
import com.calsato.vew.parent.ui.shared.childinfo.BaseChildInfoFragment;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.util.DialogLauncher;

public class EditUserFragment extends BaseChildInfoFragment {

    private EditUserViewModel viewModel;

    /**
     * Assigned by EditUserFragment_ViewBinding; its clicks arrive in onDeleteChild.
     */
    TextView mDeleteChildView;

    void onDeleteChild() {
        analytics.trackEvent("Click Delete Child");
        showDeleteConfirmation();
    }

    private void showDeleteConfirmation() {
        // Without a child there is nothing to delete, so the screen goes back to the dashboard
        // instead of opening the dialog.
        ScanResult child = getChild();
        if (child == null) {
            popBackStackTo(R.id.familyDashboardFragment, false);
            return;
        }

        CharSequence deleteMessage = buildDeleteMessage(child.getSummary());
        // The delete action dismisses the dialog before calling deleteChild, so the dialog is gone
        // before the loading overlay appears.
        DialogLauncher.showDefaultCancelDialog(getActivity(), dialog -> {
            dialog.setMessage(deleteMessage);
            dialog.setAction(
                getString(R.string.child_info_edit_child_delete_popup_button_delete_child),
                () -> {
                    dialog.dismiss();
                    deleteChild();
                }
            );
        });
    }
    public static Bundle createArguments(String id) {
        return BaseChildInfoFragment.createArguments(id);
    }

    /**
     * Puts the summary and the bold phrase into the message, then bolds that same phrase inside
     * the finished text.
     */
    private CharSequence buildDeleteMessage(String summary) {
        String bold = getString(R.string.child_info_edit_child_delete_popup_message_bold);

        String msg = getString(
            R.string.child_info_edit_child_delete_popup_message,
            summary,
            bold
        );

        return KeyboardUtils.boldSubstring(msg, bold);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);

        setToolbarTitle(R.string.child_info_edit_child_title);
        setSubmitText(R.string.child_info_edit_child_submit);

        addProgressOverlay((ViewGroup) parentView);

        // This fragment shows the delete view itself when it builds its view.
        mDeleteChildView.setVisibility(View.VISIBLE);

        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = createViewModel(EditUserViewModel.class);
    }

    /**
     * The flag is kept in the view model, so the skip still holds after the fragment is recreated.
     */
    @Override
    protected void loadAvatar(ListItemHolder userId) {
        if (!viewModel.isInProgress()) {
            super.loadAvatar(userId);
        }
    }

    @Override
    protected void onAvatarSelected(Bitmap image) {
        viewModel.setInProgress(true);
    }

    /**
     * Result codes: 0 opens the removal info screen, 2 is a network error, 3 a server error, and
     * any other value an unknown error.
     */
    private void deleteChild() {
        showLoading();
        viewModel
            .deleteChild(getUserId())
            .observe(getViewLifecycleOwner(), (Integer result) -> {
                hideLoading();

                switch (result) {
                    case 0:
                        navigateTo(R.id.action_edit_user_to_removal_info, (Bundle) null,
                            (androidx.navigation.fragment.FragmentNavigator.Extras) null);
                        break;

                    case 2:
                        showNoNetworkError();
                        break;

                    case 3:
                        showServerError();
                        break;

                    default:
                        showUnknownError();
                }
            });
    }

    /**
     * Uses the child's hostname as the id for editChild; result 20 means the name is taken, and 0,
     * 2 and 3 are handled as in deleteChild.
     */
    @Override
    protected void saveChild(
        String userName,
        int colorIndex,
        int emojiIndex,
        Bitmap image
    ) {
        ScanResult child = getChild();

        if (child == null) {
            popBackStackTo(R.id.familyDashboardFragment, false);
            return;
        }

        String hostname = child.getHostname();

        showLoading();
        viewModel
            .editChild(hostname, userName,colorIndex, emojiIndex, image)
            .observe(getViewLifecycleOwner(), (Integer result) -> {
                hideLoading();

                switch (result) {
                    case 0:
                        analytics.trackEvent("Edit Child - Success");
                        navigateBack();
                        break;

                    case 20:
                        showNameTakenError();
                        break;

                    case 2:
                        showNoNetworkError();
                        break;

                    case 3:
                        showServerError();
                        break;

                    default:
                        showUnknownError();
                }
            });
    }
}
