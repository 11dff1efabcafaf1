/*
 * A process-wide Room database named "steps_database", holding the Steps and Weight tables. The
 * companion builds one shared instance on first use. The implementation class supplies the open
 * helper, which creates the schema at version 1 and starts the invalidation tracker on open.
 */
package app.db

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The app's Room database: the `Steps` and `Weight` tables. */
abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Volatile makes an instance written under the lock visible to the unlocked first read in
         * getInstance.
         */
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            // The second null check under the lock stops two threads that both saw null from
            // building two databases; applicationContext keeps any activity from being held.
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "steps_database")
                .build().also { instance = it }
        }
    }
}

/** What Room's annotation processor would generate for [AppDatabase]: the schema and its open helper. */
class AppDatabase_Impl : AppDatabase() {

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // Steps ids come from AUTOINCREMENT. Weight is keyed by date, so there is one row
                // per date, which the Weight DAO's INSERT OR REPLACE depends on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `steps` INTEGER NOT NULL, `slot` TEXT)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `Weight` (`date` TEXT NOT NULL, `weight` REAL NOT NULL, PRIMARY KEY(`date`))")
            }

            // Version 1 is passed to the Callback; onUpgrade leaves existing tables as they are.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), "Steps", "Weight")

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        // SQLite keeps the AUTOINCREMENT counter of Steps after DELETE, so new ids continue past
        // the cleared ones.
        db.execSQL("DELETE FROM `Steps`")
        db.execSQL("DELETE FROM `Weight`")
    }
}
