package com.solneza.room_db;

import android.content.Context;

import app.dao.LevelDao;
import app.dao.LevelSummaryDao;

import b.i.b.f;
import b.s.k;

public abstract class AppDatabase extends k
{
  public abstract LevelDao getGameLevelDao();
  public abstract LevelSummaryDao getWordStatsDao();

    public static AppDatabase instance;
    /**
     * Lazily builds one shared instance from the application context; the null check is not
     * synchronized, so concurrent first calls may each build one.
     */
    public static AppDatabase getInstance(Context context) {

            if (instance == null) {
                k.a_2 builder = f.t(context.getApplicationContext(), AppDatabase.class, "TamilWordGame");
                builder.h = 2;
                instance = (AppDatabase) builder.b();

            }
            return instance;
        }
}
