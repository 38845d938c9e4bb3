package com.calsato.vew.parent.ui.deviceinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.injection.factory.ComponentCreator;
import com.calsato.vew.parent.ui.reassign.ReassignFragment;
import com.calsato.vew.shared.ui.removedevice.BaseRemoveDeviceFragment;
import com.ralbefen.architecture.LifecycleEventBus;

/**
 * One device of a child: its automatic screenshot settings as DeviceInfoPresenter states them, and
 * the ways on to move the device to another child or to remove it, which get its id.
 */
public class DeviceInfoFragment extends BaseFragment {
    private static final String ARG_DEVICE_ID = "arg_device_id";

    ComponentCreator componentCreator;

    private DeviceInfoPresenter presenter;
    private String deviceId;

    /**
     * Returns the arguments of the screen for the device with this id.
     */
    public static Bundle newInstance(String deviceId) {
        Bundle args = new Bundle();
        args.putString(ARG_DEVICE_ID, deviceId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments() != null ? getArguments().getString(ARG_DEVICE_ID) : null;
        presenter = componentCreator.createComponent(DeviceInfoPresenter.class, LifecycleEventBus.getInstance(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_info, container, false);
        bindViews(view);
        setUpToolbar((AppCompatActivity) requireActivity(), (Toolbar) view.findViewById(R.id.tb_toolbar));

        presenter.bindView(view);
        presenter.getState(deviceId).observe(getViewLifecycleOwner(), presenter::render);

        view.findViewById(R.id.tv_reassign).setOnClickListener(v ->
                navigateTo(R.id.action_deviceInfo_to_reassign, ReassignFragment.createArguments(deviceId), null));
        view.findViewById(R.id.tv_remove_device).setOnClickListener(v ->
                navigateTo(R.id.action_deviceInfo_to_remove_device, BaseRemoveDeviceFragment.createArguments(deviceId), null));
        return view;
    }
}
