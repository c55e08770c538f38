/*
 * Provides one process-wide Room database named by DATABASE_NAME, with LandDao as its only data
 * access object. Callers reach it through getInstance, which builds it lazily on the first call.
 */
package com.evrilix.htsoundpaint.base;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evrilix.htsoundpaint.model.dao.LandDao;

public abstract class AppDataBase extends RoomDatabase {

    private static final String DATABASE_NAME = "htsound";
    private static volatile AppDataBase mInstance;

    public abstract LandDao getLandDao();

    public static AppDataBase getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AppDataBase.class) {
                if (mInstance == null) {
                    // Built from the application context, so the shared instance does not keep
                    // whichever Activity first asked for it.
                    mInstance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, DATABASE_NAME)
                            .build();
                }
            }
        }

        return mInstance;
    }

}
