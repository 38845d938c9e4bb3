/*
 * Lets the user create a child profile with the shared child info form, sending the name, birth
 * date and avatar through AddChildViewModel and reacting to its integer result. An isSubmitting
 * flag blocks duplicate requests while one is pending. Success records an analytics event and
 * navigates back. Each other result shows its own message and allows another submit.
 */
package com.calsato.vew.parent.ui.addchild;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsato.vew.R;
import com.calsato.vew.parent.ui.shared.childinfo.BaseChildInfoFragment;

/**
 * Fragment for creating a new child profile.
 */
public class AddChildFragment extends BaseChildInfoFragment {
  private boolean isSubmitting;

  private AddChildViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    setSubmitText(R.string.child_info_add_child_button);
    setToolbarTitle(R.string.child_info_add_child_title);
    loadDefaultAvatar();
    addProgressOverlay((ViewGroup) view);

    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // saveChild uses viewModel, so it must not run before this assignment.
    viewModel = createViewModel(AddChildViewModel.class);
  }

  @Override
  protected void saveChild(final String name, final int birthMonth, final int birthYear, Bitmap avatar) {
    // Ignore repeated submits while a request is pending
    if (isSubmitting) {
      return;
    }
    // Only the success branch leaves this flag set, since the fragment navigates away. Every other
    // branch clears it so the user can submit again.
    isSubmitting = true;
    showLoading();

    // Observing with the view lifecycle owner stops delivery once the fragment's view is
    // destroyed.
    viewModel.createChild(name, birthMonth, birthYear, avatar).observe(getViewLifecycleOwner(), response -> {
      hideLoading();
      // 0 means the child was created; any other value is an error code
      switch (response) {
        case 0:
          analytics.trackEvent("Create Child Profile - Success");
          navigateBack();
          break;
        case 20:
          showNameTakenError();
          isSubmitting = false;
          break;
        case 2:
          showNoNetworkError();
          isSubmitting = false;
          break;
        case 3:
          showServerError();
          isSubmitting = false;
          break;
        default:
          showUnknownError();
          isSubmitting = false;
          break;
      }
    });
  }
}
