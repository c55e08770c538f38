/*
 * Implements LandDao on a RoomDatabase using three statement adapters, built once in the
 * constructor, for insert, delete and update, plus a select on userId. Each write returns a
 * Completable.fromCallable, so the database is touched only when that Completable is subscribed,
 * and each subscription runs in its own transaction. getAll binds userId when it is called and
 * builds a new LandState list on each subscription.
 */
package com.evrilix.htsoundpaint.model.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

import com.evrilix.htsoundpaint.model.bean.LandState;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LandDao_Impl implements LandDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LandState> __insertionAdapterOfLandState;

    private final androidx.room.EntityDeletionOrUpdateAdapter<LandState> __deletionAdapterOfLandState;

    private final androidx.room.EntityDeletionOrUpdateAdapter<LandState> __updateAdapterOfLandState;

    public LandDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLandState = new EntityInsertionAdapter<LandState>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a NULL id, not the literal 0, for any LandState whose id is
                // still 0. OR ABORT makes a constraint conflict fail the statement and throw, and
                // that rolls back the whole insertAll batch.
                return "INSERT OR ABORT INTO `LandState` (`id`,`classId`,`unlock`,`userId`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LandState value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getClassId());
                stmt.bindLong(3, value.getUnlock());
                stmt.bindLong(4, value.getUserId());
            }
        };
        this.__deletionAdapterOfLandState = new androidx.room.EntityDeletionOrUpdateAdapter<LandState>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone; classId, unlock and userId of the passed object
                // play no part. An id with no row deletes nothing and raises no error.
                return "DELETE FROM `LandState` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LandState value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfLandState = new androidx.room.EntityDeletionOrUpdateAdapter<LandState>(__db) {
            @Override
            public String createQuery() {
                // Rewrites every column of the row whose id equals the object's id. Because the
                // same id is bound to both the SET and WHERE parts, the key itself never changes
                // here.
                return "UPDATE OR ABORT `LandState` SET `id` = ?,`classId` = ?,`unlock` = ?,`userId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LandState value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getClassId());
                stmt.bindLong(3, value.getUnlock());
                stmt.bindLong(4, value.getUserId());
                stmt.bindLong(5, value.getId());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable insertAll(final LandState... landStates) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The order is beginTransaction, then setTransactionSuccessful only after every
                // row is written, then endTransaction in finally. If one insert throws, the
                // success mark is skipped, endTransaction rolls back all rows of this call, and
                // the exception reaches the subscriber's onError.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLandState.insert(landStates);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable delete(final LandState... landStates) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple runs the delete once per element inside this one transaction,
                    // so a failure part way rolls back the earlier deletes too. An empty array
                    // deletes nothing and still completes.
                    __deletionAdapterOfLandState.handleMultiple(landStates);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable updateLock(final LandState landState) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfLandState.handle(landState);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<LandState>> getAll(int userId) {
        // The statement is acquired and bound when getAll is called, not on subscription. SQLite
        // matches table names without regard to case, so landstate reads the same table the writes
        // use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from landstate where userId = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        return Single.fromCallable(new Callable<List<LandState>>() {
            @Override
            public List<LandState> call() throws Exception {
                // Each subscription reruns the query on the same bound statement, so one Single
                // can be subscribed several times and sees the rows present at that moment.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfClassId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
                    final int _cursorIndexOfUnlock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
                    final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final List<LandState> _result = new ArrayList<LandState>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LandState _item;
                        final int _tmpClassId;
                        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
                        final int _tmpUnlock;
                        _tmpUnlock = _cursor.getInt(_cursorIndexOfUnlock);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        // Each row is built with the three-argument constructor and its id is set
                        // afterwards. No matching rows gives an empty list, not an error.
                        _item = new LandState(_tmpClassId,_tmpUnlock,_tmpUserId);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
