/*
 * Keeps one Room database for the app, stored under the name TamilWordGame and built on first
 * request from the application context, and exposes the two DAOs that its subclass supplies.
 */
package com.solneza.room_db;

import android.content.Context;

import app.dao.LevelDao;
import app.dao.LevelSummaryDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase
{
  public abstract LevelDao getGameLevelDao();
  public abstract LevelSummaryDao getWordStatsDao();

    public static AppDatabase instance;
    public static AppDatabase getInstance(Context context) {

            if (instance == null) {
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "TamilWordGame");
                // TRUNCATE journal mode makes SQLite use a rollback journal that is cut to zero
                // length after each commit, not write-ahead logging.
                builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);
                instance = builder.build();

            }
            return instance;
        }
}
