/*
 * Timer task that asks the view model to post a refresh tick each time the timer fires.
 */
package com.calsato.vew.parent.ui.paircode;

import java.util.TimerTask;

class RefreshTickTask extends TimerTask {
    final PairCodeViewModel viewModel;

    RefreshTickTask(PairCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.notifyRefresh();
    }
}
