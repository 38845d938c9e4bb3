package com.calsato.vew.shared.ui.removedevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.persistence.room.entities.UserProfile;

/**
 * Base implementation for fragments that remove devices.
 *
 * <p>
 * What happens once the device has been removed is specified by the subclass by implementing
 * {@link #onDeviceRemoved(UserProfile)}.
 */
public abstract class BaseRemoveDeviceFragment extends BaseFragment {
  /**
   * Bound from R.id.tb_toolbar and R.id.tv_message by BaseRemoveDeviceFragment_ViewBinding; set to
   * null again on unbind.
   */
  Toolbar mToolbar;
  TextView mMessageView;
  private RemoveDeviceViewModel viewModel;
  private String deviceId;
  /**
   * Filled in only when the load returns both a room and a device, so it can still be null when
   * removal finishes.
   */
  private UserProfile room;

  /**
   * Returns the ID of the device to remove from the given arguments.
   */
  private static String getDeviceId(Bundle arguments) {
    String deviceId = null;
    if (arguments != null) {
      deviceId = arguments.getString("arg_device_id");
    }
    if (deviceId == null) {
      throw new IllegalArgumentException("No device id provided as part of the fragments arguments");
    }
    return deviceId;
  }

  /**
   * The key must match the one read in getDeviceId, or creating the fragment will throw.
   */
  public static Bundle createArguments(String deviceId) {
    Bundle args = new Bundle();
    args.putString("arg_device_id", deviceId);
    return args;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_remove_device, container, false);
    bindViews(view);
    addProgressOverlay((ViewGroup) view);
    // The cast throws ClassCastException unless the host is an AppCompatActivity.
    setUpToolbar((AppCompatActivity) requireActivity(), mToolbar);

    // Uses viewModel and deviceId, which onCreate sets, so onCreate must run before this method.
    viewModel.loadDeviceAndRoom(deviceId).observe(getViewLifecycleOwner(), data -> {
      // If either lookup found nothing, the message keeps its layout text and room stays null.
      if (data == null || data.first == null || data.second == null) {
        return;
      }
      room = data.first;
      mMessageView.setText(getString(
          R.string.remove_device_message, data.second.getSummary(), room.getDisplayAddress()));
    });
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Done here rather than in the view method, so a missing ID fails before any view is inflated.
    deviceId=getDeviceId(getArguments());
    viewModel =  createViewModel(RemoveDeviceViewModel.class);
  }

  void removeDevice() {
    showLoading();
    viewModel.removeDevice(deviceId).observe(getViewLifecycleOwner(), result -> {
      // Unboxes the result, so a null result would throw NullPointerException here.
      int resultCode = result;
      hideLoading();
      // 0 means removed, 2 no network and 3 a server error; 1 and any other code show the unknown
      // error.
      switch (resultCode) {
        case 0:
          onDeviceRemoved(room);
          break;
        default:
          showUnknownError();
          break;
        case 2:
          showNoNetworkError();
          break;
        case 3:
          showServerError();
          break;
      }
    });
  }

  /**
   * Performs any action necessary once the device has been successfully removed.
   *
   * @param noLongerUsedRoom   the room loaded for the removed device, or null if it was not loaded.
   */
  protected abstract void onDeviceRemoved(UserProfile noLongerUsedRoom);
}
