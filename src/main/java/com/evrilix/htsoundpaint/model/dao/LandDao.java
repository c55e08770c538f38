/*
 * Declares reactive access to LandState rows. Insert, delete and lock update each return a
 * Completable, and the read for one userId returns a Single list.
 */
package com.evrilix.htsoundpaint.model.dao;

import com.evrilix.htsoundpaint.model.bean.LandState;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface LandDao {
    Completable delete(LandState... landStates);

    Single<List<LandState>> getAll(int userId);

    Completable insertAll(LandState... landStates);

    Completable updateLock(LandState landState);
}
