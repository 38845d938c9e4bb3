/*
 * Links purchase receipts with the server and mirrors account SKUs and SKU definitions into
 * SyncDao. Each network operation comes in three forms: a method that throws, a Safely variant
 * that logs RemoteDataException and returns, and an Async variant that runs the Safely one on the
 * executor. Async callers therefore never see a failure. syncPurchasesAndSkus replaces both local
 * tables together from two remote calls. The observe methods expose those tables as LiveData, some
 * mapped to a flag or to the highest paid SKU.
 */
package com.calsato.vew.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.device.Logger;

import com.annimon.stream.Stream;
import com.calsato.vew.persistence.room.dao.SyncDao;
import com.calsato.vew.persistence.room.entities.Account;
import com.calsato.vew.persistence.room.entities.EntityMapper;
import com.calsato.vew.persistence.room.entities.SettingsRecord;
import com.calsato.vew.util.OrdinalUtils;
import com.ralbefen.network.model.PurchaseReceipt;
import com.ralbefen.network.remote.RemoteApi;
import com.ralbefen.network.remote.RemoteDataException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

public class PurchaseRepository {
    private final RemoteApi remote;
    private final SyncDao database;
    private final Executor executor;
    private final EntityMapper mapper;

    public PurchaseRepository(RemoteApi remote, SyncDao database, Executor executor) {
        this.remote = remote;
        this.database = database;
        this.executor = executor;
        this.mapper = EntityMapper.MAPPER;
    }

    public void uploadPurchaseSafely(PurchaseReceipt purchase) {
        try {
            uploadPurchase(purchase);
        } catch (RemoteDataException e) {
            Logger.errorWithCause("Failed trying to update purchase token", e);
        }
    }

    /**
     * Fire-and-forget: the caller gets no result, and errors reach only the log.
     */
    public void uploadPurchaseAsync(PurchaseReceipt purchase) {
        executor.execute(() -> uploadPurchaseSafely(purchase));
    }

    public void uploadPurchase(PurchaseReceipt purchase) throws RemoteDataException {
        remote.linkDevice(purchase);
    }

    public LiveData<SettingsRecord[]> observePurchases() {
        return database.observeGroups();
    }

    public LiveData<Account[]> observeSkuDefinitions() {
        return database.observeHeaders();
    }


    public void syncSafely() {
        try {
            syncPurchasesAndSkus();
        } catch (RemoteDataException e) {
            Logger.errorWithCause("Failed trying to update purchases and sku definitions", e);
        }
    }

    public void syncAsync() {
        executor.execute(() -> syncSafely());
    }

    /**
     * Both remote calls run before anything is written, so a failure in either one leaves the
     * local tables untouched.
     */
    public void syncPurchasesAndSkus() throws RemoteDataException {
        com.ralbefen.network.model.Account response = remote.loadAccount();
        List<Account> headers = new ArrayList<>();
        // A null SKU map gives an empty headers array, which still replaces the stored headers.
        if (response.getSkus() != null) {
            Stream.of(response.getSkus()).forEach(s -> {
                headers.add(new Account(
                        s.getKey(),
                        s.getValue().getExpiration(),
                        s.getValue().getSource(),
                        s.getValue().isCancelled()
                ));
            });
        }
        Collection<SettingsRecord> groups = mapper.convert(remote.fetchSkus());
        database.replaceAll(headers.toArray(new Account[0]), groups.toArray(new SettingsRecord[0]));
    }

    /**
     * True when at least one record whose config is not linked has a visible profile; an empty
     * array gives false.
     */
    public LiveData<Boolean> observeHasPurchases() {
        return Transformations.map(database.observeAllItems(), records -> {
                return Stream.of(records)
                        .filter(r -> !r.getConfig().getLinked())
                        .map(SettingsBundle::getProfile)
                        .filter(SettingsRecord::getVisible)
                        .findFirst()
                        .isPresent();
        });
    }

    public SettingsBundle[] getPurchaseRecords() {
        return database.getAllItems();
    }

    public int getPurchaseVersion() {
        return maxVersion(getPurchaseRecords());
    }

    /**
     * Free names are skipped and the highest parsed ordinal wins; on a tie the earlier account
     * stays. Starting at -1 lets ordinal 0 be chosen. Null is emitted when every account is free
     * or there are no accounts.
     */
    public LiveData<Account> observeLatestSku() {
        return Transformations.map(database.observeHeaders(), accounts -> {
            int current = -1;
            Account match = null;
            for (Account a : accounts) {
                if (OrdinalUtils.isFree(a.getName())) {
                    continue;
                }
                int n = OrdinalUtils.parseOrdinal(a.getName());
                if (n > current) {
                    current = n;
                    match = a;
                }
            }
            return match;
        });
    }

    /**
     * A default value of -1 anywhere returns -1 at once; otherwise the result is the largest
     * value, floored at 0. Example: 2, 5, 3 gives 5; 2, -1, 7 gives -1; an empty array gives 0.
     */
    public static int maxVersion(SettingsBundle[] records) {
        int max = 0;
        for (SettingsBundle r : records) {
            int w = r.getProfile().getDefaultValue();
            if (w == -1) {
                return -1;
            }
            if (max < w) {
                max = w;
            }
        }
        return max;
    }
}
