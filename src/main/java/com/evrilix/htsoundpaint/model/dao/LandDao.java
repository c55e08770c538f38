package com.evrilix.htsoundpaint.model.dao;

import com.evrilix.htsoundpaint.model.bean.LandState;

import java.util.List;

import yf.b_2;
import yf.u;

/**
 * In LandDao_Impl each write wraps its statement in a Callable that opens and closes a
 * transaction.
 */
public interface LandDao {
    b_2 delete(LandState... landStates);

    u<List<LandState>> getAll(int userId);

    b_2 insertAll(LandState... landStates);

    b_2 updateLock(LandState landState);
}
