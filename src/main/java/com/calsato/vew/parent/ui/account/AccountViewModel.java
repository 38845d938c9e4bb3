/*
 * Holds the account screen's data. Each getter asks PurchaseRepository for its LiveData on the
 * first call and caches it, so later calls, including those from re-created fragment views, share
 * one stream. refresh only triggers the repository's asynchronous sync; none of the getters starts
 * a sync.
 */
package com.calsato.vew.parent.ui.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.repository.PurchaseRepository;
import com.calsato.vew.persistence.room.entities.Account;
import com.calsato.vew.persistence.room.entities.SettingsRecord;

public class AccountViewModel extends ViewModel {
    private PurchaseRepository repository;
    private LiveData<Account[]> subscriptions;
    private LiveData<SettingsRecord[]> devices;
    private LiveData<Account> subscription;

    /**
     * Package-private constructor; AccountFragment obtains instances through its injected
     * ViewModelFactory.
     */
    AccountViewModel(PurchaseRepository repository) {
        this.repository = repository;
    }

    LiveData<Account> getSubscription() {
      // The cached stream lives as long as this view model, so observers added after a view is
      // re-created see the same LiveData.
      if (subscription == null) {
        subscription = repository.observeLatestSku();
      }
      return subscription;
    }

    // Used to show the device limit of the SKU
    LiveData<SettingsRecord[]> getDevices() {
        if (devices == null) {
            devices = repository.observePurchases();
        }

        return devices;
    }

    // Used to determine if the user owns a SKU subscription
    LiveData<Account[]> getSubscriptions() {
        if (subscriptions == null) {
            subscriptions = repository.observeSkuDefinitions();
        }

        return subscriptions;
    }

    void refresh() {
    repository.syncAsync();
  }
}
