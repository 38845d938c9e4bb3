/*
 * Declares PolicySettings lookups keyed by a user id string, one blocking and two LiveData, on top
 * of InsertHelper's two-step inserts.
 */
package com.calsato.vew.persistence.room.dao;

import androidx.lifecycle.LiveData;

import com.calsato.vew.persistence.room.entities.PolicySettings;

public abstract class UserConfigDao extends InsertHelper<PolicySettings> {

    public abstract PolicySettings getUserConfig(final String userid);

    public abstract LiveData<PolicySettings> observeUserConfigs(final String userid);

    public abstract LiveData<PolicySettings> observeUserConfig(final String userid);
}
