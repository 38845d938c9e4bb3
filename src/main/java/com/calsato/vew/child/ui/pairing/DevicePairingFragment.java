package com.calsato.vew.child.ui.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.util.DialogLauncher;

/**
 * Pairs this device to a child with the pair code a parent made, then opens the child graph.
 */
public class DevicePairingFragment extends BaseFragment {

    private DevicePairingViewModel viewModel;
    private EditText pairCodeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel(DevicePairingViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_pairing, container, false);
        bindViews(view);
        pairCodeView = view.findViewById(R.id.et_pair_code);
        view.findViewById(R.id.btn_pair).setOnClickListener(v -> pair());
        return view;
    }

    void pair() {
        String pairCode = pairCodeView.getText().toString().trim();
        if (pairCode.isEmpty()) {
            return;
        }
        showLoading();
        viewModel.pair(pairCode).observe(getViewLifecycleOwner(), result -> {
            hideLoading();
            // 0 paired, 2 no network, 3 server error, 30 no room for another device, 31 a bad code.
            switch (result) {
                case 0:
                    navigateTo(R.id.action_pairingFragment_to_child_nav_graph, null, null);
                    break;
                case 2:
                    showNoNetworkError();
                    break;
                case 3:
                    showServerError();
                    break;
                case 30:
                    showError(R.string.pairing_error_device_limit);
                    break;
                case 31:
                    showError(R.string.pairing_error_invalid_code);
                    break;
                default:
                    showUnknownError();
                    break;
            }
        });
    }

    private void showError(int message) {
        DialogLauncher.showOkDialog(getActivity(), b -> b.setMessage(getString(message)));
    }
}
