/*
 * Looks up a pair code on the server and returns the result together with a status code, so
 * callers receive a value instead of an exception.
 */
package com.calsato.vew.usecases;

import android.util.Pair;

import com.ralbefen.network.remote.RemoteApi2;
import com.ralbefen.network.remote.RemoteDataException;
import com.ralbefen.network.remote.payload.PairCodeResponse;

public class FetchAccount extends BaseUseCase {
    private RemoteApi2 remote;

    FetchAccount(RemoteApi2 remote) {
        this.remote = remote;
    }

    private PairCodeResponse loadAccount(String pairCode) throws RemoteDataException {
        return remote.fetchPairCode(pairCode);
    }

    /**
     * Returns (0, response) on success, or (toErrorCode(ex), null) when the lookup throws. Callers
     * must check the code before using the second element.
     */
    public Pair<Integer, PairCodeResponse> fetch(String pairCode) {
        try {
            PairCodeResponse response = loadAccount(pairCode);
            return new Pair<>(0, response);
        } catch (Exception ex) {
            return new Pair<>(toErrorCode(ex), null);
        }
    }
}
