/*
 * Defines one Room database schema and the hooks Room's open helper calls around it.
 * createAllTables builds twelve entity tables plus Room's bookkeeping table, and dropAllTables
 * removes the twelve. validateMigration builds an expected TableInfo for each table and compares
 * it with what TableInfo.read finds in the file. onOpen stores the connection on the owning
 * VewDatabase_Impl, turns on foreign key enforcement, prepares the invalidation tracker and then
 * forwards to that database's registered callbacks; onCreate forwards creation to the same
 * callbacks. The only state held here is the database field, which the create and open hooks reach
 * through getCallbacks, setDatabase and internalInitInvalidationTracker.
 */
package com.calsato.vew.persistence.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Schema callback for VewDatabase_Impl. The CREATE statements in createAllTables, the drop list in
 * dropAllTables and the expected descriptions in validateMigration all describe one schema. Any
 * column, key, foreign key or index change has to be made in all three places, or
 * validateMigration will throw on the next check.
 */
class VewDatabaseCallback extends RoomOpenHelper.Delegate {
    /**
     * Owning database, set once in the constructor and never reassigned; onCreate and onOpen go
     * through it to reach the registered callbacks and to hand over the open connection.
     */
    final VewDatabase_Impl database;

    /**
     * The integer goes to the Delegate base constructor, which Room keeps as the schema version
     * this delegate describes; impl is stored for the create and open hooks.
     */
    VewDatabaseCallback(VewDatabase_Impl impl, int i) {
        super(i);
        this.database = impl;
    }

    // Creates every table and stores the schema identity hash.
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase db) {
        // Every table is created with IF NOT EXISTS. If a table already exists in the file, it
        // keeps its old columns and this statement does not fail. Only validateMigration would notice the stale
        // shape.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AccountKeys` (`created_ts` INTEGER NOT NULL, `updated_ts` INTEGER NOT NULL, `key_type` TEXT, `key_id` TEXT NOT NULL, `priv_key` TEXT, `enc_priv` TEXT, `key` TEXT, PRIMARY KEY(`key_id`))");
        // sample_id is both the key and the foreign key, so each Metadata row has at most one
        // Analyses row, and deleting that Metadata row deletes it. The table is created before
        // Metadata; SQLite does not require a referenced table to exist at CREATE time, only when
        // rows are written with foreign keys on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Analyses` (`sample_id` TEXT NOT NULL, `type` TEXT, `created_ts` INTEGER, `updated_ts` INTEGER, `device_id` TEXT, `user_id` TEXT, `agent` TEXT, `ocr_hits` TEXT, PRIMARY KEY(`sample_id`), FOREIGN KEY(`sample_id`) REFERENCES `Metadata`(`sample_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Devices has no foreign keys: its user_id and account_id are plain columns, so deleting a
        // Users row leaves its devices in place. Only device_id must be set; every other column is
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Devices` (`device_id` TEXT NOT NULL, `account_id` TEXT, `user_id` TEXT, `app` TEXT, `app_version` TEXT, `created` INTEGER, `imei` TEXT, `last_activity` INTEGER, `make` TEXT, `management_removed` INTEGER, `meid` TEXT, `model` TEXT, `model_name` TEXT, `display_name` TEXT, `os` TEXT, `os_version` TEXT, `retired` INTEGER, `serial` TEXT, `type` INTEGER, `udid` TEXT, `users` TEXT, `version` TEXT, `fcm_token` TEXT, PRIMARY KEY(`device_id`))");
        // The key spans both columns in this order, so a phrase may repeat under different
        // categories, but a repeated category and phrase pair is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Glossary` (`category` TEXT NOT NULL, `phrase` TEXT NOT NULL, PRIMARY KEY(`category`, `phrase`))");
        // user_id is nullable, and SQLite skips the foreign key check for a row whose user_id is
        // null, so such rows survive any user deletion. A non-null user_id must name a Users row;
        // deleting that user removes the row, and the cascade then continues into Analyses.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Metadata` (`sample_id` TEXT NOT NULL, `requested_by` TEXT, `request_ts` INTEGER, `type` TEXT, `sample_ts` INTEGER NOT NULL, `created_ts` INTEGER NOT NULL, `updated_ts` INTEGER NOT NULL, `device_id` TEXT, `user_id` TEXT, `agent` TEXT, `deleted` INTEGER NOT NULL, `sampleCount` INTEGER NOT NULL, `screens` TEXT NOT NULL, `protection` TEXT NOT NULL, `ocr_summary` TEXT, `error_number` INTEGER NOT NULL, `error_msg` TEXT, `error_trace` TEXT, `is_temp` INTEGER NOT NULL, PRIMARY KEY(`sample_id`), FOREIGN KEY(`user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unlike the tables, this index has no IF NOT EXISTS, so the method expects a file without
        // it. It must follow the Metadata statement. Its name and column must match the index
        // expected in validateMigration.
        db.execSQL("CREATE  INDEX `index_Metadata_user_id` ON `Metadata` (`user_id`)");
        // The composite key allows one row per stats_user_id and date value. The foreign key
        // column is named stats_user_id, not user_id, and validateMigration pairs the two explicitly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SampleStats` (`stats_user_id` TEXT NOT NULL, `date` TEXT NOT NULL, `count` INTEGER NOT NULL, `count_scr` INTEGER NOT NULL, `vew_now` INTEGER NOT NULL, `vew_auto` INTEGER NOT NULL, `min_sample_ts` INTEGER NOT NULL, `max_sample_ts` INTEGER NOT NULL, `ocr_count` INTEGER NOT NULL, `ocr_count_scr` INTEGER NOT NULL, `ocr_cat_custom` INTEGER NOT NULL, `ocr_cat_profanity` INTEGER NOT NULL, `ocr_cat_violence` INTEGER NOT NULL, `ocr_cat_sexual_content` INTEGER NOT NULL, `ocr_cat_substance_abuse` INTEGER NOT NULL, PRIMARY KEY(`stats_user_id`, `date`), FOREIGN KEY(`stats_user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // SkuStates and SkuDefinitions share the sku_id key name, but no foreign key links them,
        // so either table can hold ids the other lacks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SkuStates` (`sku_id` TEXT NOT NULL, `expiration` INTEGER, `source` TEXT, `cancelled` INTEGER NOT NULL, PRIMARY KEY(`sku_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SkuDefinitions` (`sku_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `recurring` INTEGER NOT NULL, `price_usd` INTEGER, `tier` TEXT, `purchase_platforms` TEXT, `purchasable_with` TEXT, `tier_def` TEXT, `automated` INTEGER NOT NULL, `child_users_per_account` INTEGER NOT NULL, `devices_per_account` INTEGER NOT NULL, `on_demand_per_month` INTEGER NOT NULL, PRIMARY KEY(`sku_id`))");
        // Users declares no foreign keys but is the parent of four: Metadata, SampleStats,
        // UserConfig and UserImages, all with ON DELETE CASCADE, so deleting one user removes its
        // rows in those tables while foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`user_id` TEXT NOT NULL, `account_id` TEXT, `user_name` TEXT, `type` INTEGER, `schedule_ts` INTEGER, `birthday` TEXT, `created` INTEGER, `email` TEXT, `gender` TEXT, `img_modified` INTEGER, `last_activity` INTEGER, `retired` INTEGER, `time_zone` TEXT, `devices` TEXT, PRIMARY KEY(`user_id`))");
        // user_id is both key and foreign key, so there is at most one configuration row per user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserConfig` (`user_id` TEXT NOT NULL, `type` TEXT, `created_ts` INTEGER, `updated_ts` INTEGER, `requested_by` TEXT, `agent` TEXT, `is_device_config` INTEGER, `automated` TEXT, `device_overrides` TEXT, `args` TEXT, `ocr` TEXT, PRIMARY KEY(`user_id`), FOREIGN KEY(`user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same one-row-per-user shape as UserConfig, but the key column is named image_user_id;
        // the foreign key still points at Users.user_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserImages` (`image_user_id` TEXT NOT NULL, `data` TEXT, `image_img_modified` INTEGER NOT NULL, PRIMARY KEY(`image_user_id`), FOREIGN KEY(`image_user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // mId is the single key column. created_ts, auto_interval_default, on_demand_remaining and
        // sample_expiry_secs are NOT NULL, so every insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VewInfo` (`mId` INTEGER NOT NULL, `created_ts` INTEGER NOT NULL, `auto_interval_choices` TEXT, `auto_interval_default` INTEGER NOT NULL, `on_demand_rate_limit` TEXT, `on_demand_remaining` INTEGER NOT NULL, `sample_expiry_secs` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`mId`))");
        // room_master_table is not among the tables dropped in dropAllTables, so the stored row outlives a
        // drop.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed slot Room reads the identity hash from; INSERT OR REPLACE
        // overwrites that row on a rerun instead of failing on the primary key. Room compares this
        // stored value with the hash given to its open helper when the database is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a71f231c7720050e2d27ff151f79c9a0')");
    }

    // Drops every table.
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void dropAllTables(SupportSQLiteDatabase db) {
        // The order here differs from createAllTables. Every table created there except room_master_table must
        // appear in this list.
        db.execSQL("DROP TABLE IF EXISTS `AccountKeys`");
        // IF EXISTS keeps each statement from failing when a table is already missing, so the
        // whole method can run on a file that holds only some of the tables.
        db.execSQL("DROP TABLE IF EXISTS `Analyses`");
        db.execSQL("DROP TABLE IF EXISTS `Devices`");
        db.execSQL("DROP TABLE IF EXISTS `Glossary`");
        // With foreign keys on, dropping a parent table first deletes its rows, which fires ON
        // DELETE actions in child tables still present; Analyses was dropped above, so nothing
        // cascades from Metadata here.
        db.execSQL("DROP TABLE IF EXISTS `Metadata`");
        db.execSQL("DROP TABLE IF EXISTS `SampleStats`");
        db.execSQL("DROP TABLE IF EXISTS `SkuStates`");
        db.execSQL("DROP TABLE IF EXISTS `SkuDefinitions`");
        // Users is dropped while UserConfig and UserImages still exist; with foreign keys on, the
        // implicit delete of Users rows cascades into those two tables before their own drops
        // remove them.
        db.execSQL("DROP TABLE IF EXISTS `Users`");
        db.execSQL("DROP TABLE IF EXISTS `UserConfig`");
        db.execSQL("DROP TABLE IF EXISTS `UserImages`");
        db.execSQL("DROP TABLE IF EXISTS `VewInfo`");
    }

    // Notifies the database's registered callbacks that it was created.
    @Override // androidx.room.RoomOpenHelper.Delegate
    protected void onCreate(SupportSQLiteDatabase db) {
        // A null list means no callback is notified.
        List<RoomDatabase.Callback> list = this.database.getCallbacks();
        if (list != null) {
            // The size is read once, but each entry is fetched again from mCallbacks by index.
            // Callbacks added during the loop are not called. A list that shrinks during the loop
            // would fail on the index.
            int size = list.size();
            // Callbacks run in list order with the same db; an exception thrown by one stops the
            // loop, and the callbacks after it are not called.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) this.database.getCallbacks().get(i)).onCreate(db);
            }
        }
    }

    // Stores the opened database, enables foreign keys and notifies the registered callbacks.
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onOpen(SupportSQLiteDatabase db) {
        // This assignment comes first, so internalInitInvalidationTracker and the callbacks below already see this
        // connection stored in mDatabase.
        VewDatabaseCallback.this.database.setDatabase(db);
        // SQLite keeps foreign_keys per connection and leaves it off by default. That is why it is
        // set on every open here rather than once in createAllTables. Without it, none of the ON DELETE CASCADE
        // clauses act and orphan rows are accepted. It runs before internalInitInvalidationTracker and the callbacks so that
        // their writes are checked too.
        db.execSQL("PRAGMA foreign_keys = ON");
        VewDatabaseCallback.this.database.internalInitInvalidationTracker(db);
        // Same loop as in onCreate: a null list skips notification, and callbacks are called in
        // list order with the same db.
        List<RoomDatabase.Callback> list = VewDatabaseCallback.this.database.getCallbacks();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) VewDatabaseCallback.this.database.getCallbacks().get(i)).onOpen(db);
            }
        }
    }

    // Runs before a migration.
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes the FTS content sync triggers that Room maintains, so they do not fire while a
        // migration rewrites tables; createAllTables defines no full-text tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    // Runs after a migration; nothing to do.
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    // Checks that every table matches the expected schema after a migration.
    @Override // androidx.room.RoomOpenHelper.Delegate
    protected void validateMigration(SupportSQLiteDatabase db) {
        // Each column entry gives the name, the declared type, a flag that mirrors NOT NULL in createAllTables,
        // and the column's 1-based place in the primary key, with 0 for columns outside it. key_id
        // is the only key column, hence 1. The map capacity equals the column count of the table.
        HashMap<String, TableInfo.Column> accountKeysColumns = new HashMap<>(7);
        accountKeysColumns.put("created_ts", new TableInfo.Column("created_ts", "INTEGER", true, 0));
        accountKeysColumns.put("updated_ts", new TableInfo.Column("updated_ts", "INTEGER", true, 0));
        accountKeysColumns.put("key_type", new TableInfo.Column("key_type", "TEXT", false, 0));
        accountKeysColumns.put("key_id", new TableInfo.Column("key_id", "TEXT", true, 1));
        accountKeysColumns.put("priv_key", new TableInfo.Column("priv_key", "TEXT", false, 0));
        accountKeysColumns.put("enc_priv", new TableInfo.Column("enc_priv", "TEXT", false, 0));
        accountKeysColumns.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        // Two empty sets: AccountKeys has no foreign keys and no indices, and the table found in
        // the file must have none either for equals to hold.
        TableInfo accountKeysExpected = new TableInfo("AccountKeys", accountKeysColumns, new HashSet<>(0), new HashSet<>(0));
        // TableInfo.read builds the same kind of description from the file itself, so the
        // comparison below sets the declared schema against the actual one.
        TableInfo accountKeysFound = TableInfo.read(db, "AccountKeys");
        // The first table that differs throws, and the tables after it in this method are not
        // checked.
        if (!accountKeysExpected.equals(accountKeysFound)) {
            // The message carries both descriptions, so the differing column, key or index can be
            // read from the exception text.
            throw new IllegalStateException("Migration didn't properly handle AccountKeys(com.calsato.vew.persistence.room.entities.AccountKeyPair).\n Expected:\n" + accountKeysExpected + "\n Found:\n" + accountKeysFound);
        }
        // Eight columns with sample_id as the only key column and the only NOT NULL one, matching
        // the CREATE statement.
        HashMap<String, TableInfo.Column> analysesColumns = new HashMap<>(8);
        analysesColumns.put("sample_id", new TableInfo.Column("sample_id", "TEXT", true, 1));
        analysesColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        analysesColumns.put("created_ts", new TableInfo.Column("created_ts", "INTEGER", false, 0));
        analysesColumns.put("updated_ts", new TableInfo.Column("updated_ts", "INTEGER", false, 0));
        analysesColumns.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0));
        analysesColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        analysesColumns.put("agent", new TableInfo.Column("agent", "TEXT", false, 0));
        analysesColumns.put("ocr_hits", new TableInfo.Column("ocr_hits", "TEXT", false, 0));
        HashSet<TableInfo.ForeignKey> analysesForeignKeys = new HashSet<>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns; CASCADE and NO ACTION mirror the clause in
        // createAllTables, and swapping them would make equals fail.
        analysesForeignKeys.add(new TableInfo.ForeignKey("Metadata", "CASCADE", "NO ACTION", Arrays.asList("sample_id"), Arrays.asList("sample_id")));
        TableInfo analysesExpected = new TableInfo("Analyses", analysesColumns, analysesForeignKeys, new HashSet<>(0));
        TableInfo analysesFound = TableInfo.read(db, "Analyses");
        if (!analysesExpected.equals(analysesFound)) {
            throw new IllegalStateException("Migration didn't properly handle Analyses(com.calsato.vew.persistence.room.entities.Analysis).\n Expected:\n" + analysesExpected + "\n Found:\n" + analysesFound);
        }
        // All 23 columns are listed, and only device_id is flagged NOT NULL, so a migration that
        // adds NOT NULL to any other Devices column fails the check.
        HashMap<String, TableInfo.Column> devicesColumns = new HashMap<>(23);
        devicesColumns.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1));
        devicesColumns.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0));
        devicesColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        devicesColumns.put("app", new TableInfo.Column("app", "TEXT", false, 0));
        devicesColumns.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0));
        devicesColumns.put("created", new TableInfo.Column("created", "INTEGER", false, 0));
        devicesColumns.put("imei", new TableInfo.Column("imei", "TEXT", false, 0));
        devicesColumns.put("last_activity", new TableInfo.Column("last_activity", "INTEGER", false, 0));
        devicesColumns.put("make", new TableInfo.Column("make", "TEXT", false, 0));
        devicesColumns.put("management_removed", new TableInfo.Column("management_removed", "INTEGER", false, 0));
        devicesColumns.put("meid", new TableInfo.Column("meid", "TEXT", false, 0));
        devicesColumns.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        devicesColumns.put("model_name", new TableInfo.Column("model_name", "TEXT", false, 0));
        devicesColumns.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0));
        devicesColumns.put("os", new TableInfo.Column("os", "TEXT", false, 0));
        devicesColumns.put("os_version", new TableInfo.Column("os_version", "TEXT", false, 0));
        devicesColumns.put("retired", new TableInfo.Column("retired", "INTEGER", false, 0));
        devicesColumns.put("serial", new TableInfo.Column("serial", "TEXT", false, 0));
        devicesColumns.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        devicesColumns.put("udid", new TableInfo.Column("udid", "TEXT", false, 0));
        devicesColumns.put("users", new TableInfo.Column("users", "TEXT", false, 0));
        devicesColumns.put("version", new TableInfo.Column("version", "TEXT", false, 0));
        devicesColumns.put("fcm_token", new TableInfo.Column("fcm_token", "TEXT", false, 0));
        TableInfo devicesExpected = new TableInfo("Devices", devicesColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo devicesFound = TableInfo.read(db, "Devices");
        if (!devicesExpected.equals(devicesFound)) {
            throw new IllegalStateException("Migration didn't properly handle Devices(com.calsato.vew.persistence.room.entities.Device).\n Expected:\n" + devicesExpected + "\n Found:\n" + devicesFound);
        }
        HashMap<String, TableInfo.Column> glossaryColumns = new HashMap<>(2);
        glossaryColumns.put("category", new TableInfo.Column("category", "TEXT", true, 1));
        // Position 2 puts phrase after category in the key; reversing the PRIMARY KEY order in
        // createAllTables while leaving these numbers makes equals fail.
        glossaryColumns.put("phrase", new TableInfo.Column("phrase", "TEXT", true, 2));
        TableInfo glossaryExpected = new TableInfo("Glossary", glossaryColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo glossaryFound = TableInfo.read(db, "Glossary");
        if (!glossaryExpected.equals(glossaryFound)) {
            throw new IllegalStateException("Migration didn't properly handle Glossary(com.calsato.vew.persistence.room.entities.GlossaryItem).\n Expected:\n" + glossaryExpected + "\n Found:\n" + glossaryFound);
        }
        // Nineteen columns; the true flags must cover exactly the NOT NULL columns of Metadata:
        // sample_id, sample_ts, created_ts, updated_ts, deleted, sampleCount, screens, protection,
        // error_number and is_temp.
        HashMap<String, TableInfo.Column> metadataColumns = new HashMap<>(19);
        metadataColumns.put("sample_id", new TableInfo.Column("sample_id", "TEXT", true, 1));
        metadataColumns.put("requested_by", new TableInfo.Column("requested_by", "TEXT", false, 0));
        metadataColumns.put("request_ts", new TableInfo.Column("request_ts", "INTEGER", false, 0));
        metadataColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        metadataColumns.put("sample_ts", new TableInfo.Column("sample_ts", "INTEGER", true, 0));
        metadataColumns.put("created_ts", new TableInfo.Column("created_ts", "INTEGER", true, 0));
        metadataColumns.put("updated_ts", new TableInfo.Column("updated_ts", "INTEGER", true, 0));
        metadataColumns.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0));
        metadataColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        metadataColumns.put("agent", new TableInfo.Column("agent", "TEXT", false, 0));
        metadataColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0));
        metadataColumns.put("sampleCount", new TableInfo.Column("sampleCount", "INTEGER", true, 0));
        metadataColumns.put("screens", new TableInfo.Column("screens", "TEXT", true, 0));
        metadataColumns.put("protection", new TableInfo.Column("protection", "TEXT", true, 0));
        metadataColumns.put("ocr_summary", new TableInfo.Column("ocr_summary", "TEXT", false, 0));
        metadataColumns.put("error_number", new TableInfo.Column("error_number", "INTEGER", true, 0));
        metadataColumns.put("error_msg", new TableInfo.Column("error_msg", "TEXT", false, 0));
        metadataColumns.put("error_trace", new TableInfo.Column("error_trace", "TEXT", false, 0));
        metadataColumns.put("is_temp", new TableInfo.Column("is_temp", "INTEGER", true, 0));
        HashSet<TableInfo.ForeignKey> metadataForeignKeys = new HashSet<>(1);
        // user_id pairs with Users.user_id, deletes cascade, and updates take no action.
        metadataForeignKeys.add(new TableInfo.ForeignKey("Users", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("user_id")));
        HashSet<TableInfo.Index> metadataIndices = new HashSet<>(1);
        // false marks a non-unique index, matching the plain CREATE INDEX in createAllTables. The name and the
        // single-column list must stay equal to that statement.
        metadataIndices.add(new TableInfo.Index("index_Metadata_user_id", false, Arrays.asList("user_id")));
        // Metadata is the only table whose expected description includes an index, so a migration
        // that does not recreate index_Metadata_user_id fails here.
        TableInfo metadataExpected = new TableInfo("Metadata", metadataColumns, metadataForeignKeys, metadataIndices);
        TableInfo metadataFound = TableInfo.read(db, "Metadata");
        if (!metadataExpected.equals(metadataFound)) {
            throw new IllegalStateException("Migration didn't properly handle Metadata(com.calsato.vew.persistence.room.entities.Metadata).\n Expected:\n" + metadataExpected + "\n Found:\n" + metadataFound);
        }
        // Two key columns, stats_user_id at position 1 and date at position 2, and all fifteen
        // columns are NOT NULL.
        HashMap<String, TableInfo.Column> sampleStatsColumns = new HashMap<>(15);
        sampleStatsColumns.put("stats_user_id", new TableInfo.Column("stats_user_id", "TEXT", true, 1));
        sampleStatsColumns.put("date", new TableInfo.Column("date", "TEXT", true, 2));
        sampleStatsColumns.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        sampleStatsColumns.put("count_scr", new TableInfo.Column("count_scr", "INTEGER", true, 0));
        sampleStatsColumns.put("vew_now", new TableInfo.Column("vew_now", "INTEGER", true, 0));
        sampleStatsColumns.put("vew_auto", new TableInfo.Column("vew_auto", "INTEGER", true, 0));
        sampleStatsColumns.put("min_sample_ts", new TableInfo.Column("min_sample_ts", "INTEGER", true, 0));
        sampleStatsColumns.put("max_sample_ts", new TableInfo.Column("max_sample_ts", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_count", new TableInfo.Column("ocr_count", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_count_scr", new TableInfo.Column("ocr_count_scr", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_cat_custom", new TableInfo.Column("ocr_cat_custom", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_cat_profanity", new TableInfo.Column("ocr_cat_profanity", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_cat_violence", new TableInfo.Column("ocr_cat_violence", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_cat_sexual_content", new TableInfo.Column("ocr_cat_sexual_content", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_cat_substance_abuse", new TableInfo.Column("ocr_cat_substance_abuse", "INTEGER", true, 0));
        HashSet<TableInfo.ForeignKey> sampleStatsForeignKeys = new HashSet<>(1);
        // Local and referenced columns are paired by list position: the single entry stats_user_id
        // maps to Users.user_id.
        sampleStatsForeignKeys.add(new TableInfo.ForeignKey("Users", "CASCADE", "NO ACTION", Arrays.asList("stats_user_id"), Arrays.asList("user_id")));
        TableInfo sampleStatsExpected = new TableInfo("SampleStats", sampleStatsColumns, sampleStatsForeignKeys, new HashSet<>(0));
        TableInfo sampleStatsFound = TableInfo.read(db, "SampleStats");
        if (!sampleStatsExpected.equals(sampleStatsFound)) {
            throw new IllegalStateException("Migration didn't properly handle SampleStats(com.calsato.vew.persistence.room.entities.SampleStats).\n Expected:\n" + sampleStatsExpected + "\n Found:\n" + sampleStatsFound);
        }
        // Four columns; only sku_id and cancelled are NOT NULL.
        HashMap<String, TableInfo.Column> skuStatesColumns = new HashMap<>(4);
        skuStatesColumns.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 1));
        skuStatesColumns.put("expiration", new TableInfo.Column("expiration", "INTEGER", false, 0));
        skuStatesColumns.put("source", new TableInfo.Column("source", "TEXT", false, 0));
        skuStatesColumns.put("cancelled", new TableInfo.Column("cancelled", "INTEGER", true, 0));
        TableInfo skuStatesExpected = new TableInfo("SkuStates", skuStatesColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo skuStatesFound = TableInfo.read(db, "SkuStates");
        if (!skuStatesExpected.equals(skuStatesFound)) {
            throw new IllegalStateException("Migration didn't properly handle SkuStates(com.calsato.vew.persistence.room.entities.SkuState).\n Expected:\n" + skuStatesExpected + "\n Found:\n" + skuStatesFound);
        }
        // Thirteen columns; NOT NULL holds for sku_id and for five integer columns: recurring,
        // automated, child_users_per_account, devices_per_account and on_demand_per_month.
        HashMap<String, TableInfo.Column> skuDefinitionsColumns = new HashMap<>(13);
        skuDefinitionsColumns.put("sku_id", new TableInfo.Column("sku_id", "TEXT", true, 1));
        skuDefinitionsColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        skuDefinitionsColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        skuDefinitionsColumns.put("recurring", new TableInfo.Column("recurring", "INTEGER", true, 0));
        skuDefinitionsColumns.put("price_usd", new TableInfo.Column("price_usd", "INTEGER", false, 0));
        skuDefinitionsColumns.put("tier", new TableInfo.Column("tier", "TEXT", false, 0));
        skuDefinitionsColumns.put("purchase_platforms", new TableInfo.Column("purchase_platforms", "TEXT", false, 0));
        skuDefinitionsColumns.put("purchasable_with", new TableInfo.Column("purchasable_with", "TEXT", false, 0));
        skuDefinitionsColumns.put("tier_def", new TableInfo.Column("tier_def", "TEXT", false, 0));
        skuDefinitionsColumns.put("automated", new TableInfo.Column("automated", "INTEGER", true, 0));
        skuDefinitionsColumns.put("child_users_per_account", new TableInfo.Column("child_users_per_account", "INTEGER", true, 0));
        skuDefinitionsColumns.put("devices_per_account", new TableInfo.Column("devices_per_account", "INTEGER", true, 0));
        skuDefinitionsColumns.put("on_demand_per_month", new TableInfo.Column("on_demand_per_month", "INTEGER", true, 0));
        TableInfo skuDefinitionsExpected = new TableInfo("SkuDefinitions", skuDefinitionsColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo skuDefinitionsFound = TableInfo.read(db, "SkuDefinitions");
        if (!skuDefinitionsExpected.equals(skuDefinitionsFound)) {
            throw new IllegalStateException("Migration didn't properly handle SkuDefinitions(com.calsato.vew.persistence.room.entities.SkuDefinition).\n Expected:\n" + skuDefinitionsExpected + "\n Found:\n" + skuDefinitionsFound);
        }
        // Fourteen columns with only user_id NOT NULL. The expected foreign key set stays empty
        // although four tables point at Users, because a TableInfo lists only the keys a table
        // declares itself.
        HashMap<String, TableInfo.Column> usersColumns = new HashMap<>(14);
        usersColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1));
        usersColumns.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0));
        usersColumns.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        usersColumns.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        usersColumns.put("schedule_ts", new TableInfo.Column("schedule_ts", "INTEGER", false, 0));
        usersColumns.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        usersColumns.put("created", new TableInfo.Column("created", "INTEGER", false, 0));
        usersColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        usersColumns.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        usersColumns.put("img_modified", new TableInfo.Column("img_modified", "INTEGER", false, 0));
        usersColumns.put("last_activity", new TableInfo.Column("last_activity", "INTEGER", false, 0));
        usersColumns.put("retired", new TableInfo.Column("retired", "INTEGER", false, 0));
        usersColumns.put("time_zone", new TableInfo.Column("time_zone", "TEXT", false, 0));
        usersColumns.put("devices", new TableInfo.Column("devices", "TEXT", false, 0));
        TableInfo usersExpected = new TableInfo("Users", usersColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo usersFound = TableInfo.read(db, "Users");
        if (!usersExpected.equals(usersFound)) {
            throw new IllegalStateException("Migration didn't properly handle Users(com.calsato.vew.persistence.room.entities.User).\n Expected:\n" + usersExpected + "\n Found:\n" + usersFound);
        }
        HashMap<String, TableInfo.Column> userConfigColumns = new HashMap<>(11);
        userConfigColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1));
        userConfigColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        userConfigColumns.put("created_ts", new TableInfo.Column("created_ts", "INTEGER", false, 0));
        userConfigColumns.put("updated_ts", new TableInfo.Column("updated_ts", "INTEGER", false, 0));
        userConfigColumns.put("requested_by", new TableInfo.Column("requested_by", "TEXT", false, 0));
        userConfigColumns.put("agent", new TableInfo.Column("agent", "TEXT", false, 0));
        userConfigColumns.put("is_device_config", new TableInfo.Column("is_device_config", "INTEGER", false, 0));
        userConfigColumns.put("automated", new TableInfo.Column("automated", "TEXT", false, 0));
        userConfigColumns.put("device_overrides", new TableInfo.Column("device_overrides", "TEXT", false, 0));
        userConfigColumns.put("args", new TableInfo.Column("args", "TEXT", false, 0));
        userConfigColumns.put("ocr", new TableInfo.Column("ocr", "TEXT", false, 0));
        HashSet<TableInfo.ForeignKey> userConfigForeignKeys = new HashSet<>(1);
        // Same foreign key as Metadata's: user_id to Users.user_id, cascade on delete, no action
        // on update.
        userConfigForeignKeys.add(new TableInfo.ForeignKey("Users", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("user_id")));
        TableInfo userConfigExpected = new TableInfo("UserConfig", userConfigColumns, userConfigForeignKeys, new HashSet<>(0));
        TableInfo userConfigFound = TableInfo.read(db, "UserConfig");
        if (!userConfigExpected.equals(userConfigFound)) {
            throw new IllegalStateException("Migration didn't properly handle UserConfig(com.calsato.vew.persistence.room.entities.UserConfig).\n Expected:\n" + userConfigExpected + "\n Found:\n" + userConfigFound);
        }
        // Three columns; image_user_id and image_img_modified are NOT NULL while data is nullable.
        HashMap<String, TableInfo.Column> userImagesColumns = new HashMap<>(3);
        userImagesColumns.put("image_user_id", new TableInfo.Column("image_user_id", "TEXT", true, 1));
        userImagesColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        userImagesColumns.put("image_img_modified", new TableInfo.Column("image_img_modified", "INTEGER", true, 0));
        HashSet<TableInfo.ForeignKey> userImagesForeignKeys = new HashSet<>(1);
        // The local column image_user_id pairs with Users.user_id by list position.
        userImagesForeignKeys.add(new TableInfo.ForeignKey("Users", "CASCADE", "NO ACTION", Arrays.asList("image_user_id"), Arrays.asList("user_id")));
        TableInfo userImagesExpected = new TableInfo("UserImages", userImagesColumns, userImagesForeignKeys, new HashSet<>(0));
        TableInfo userImagesFound = TableInfo.read(db, "UserImages");
        if (!userImagesExpected.equals(userImagesFound)) {
            throw new IllegalStateException("Migration didn't properly handle UserImages(com.calsato.vew.persistence.room.entities.UserImage).\n Expected:\n" + userImagesExpected + "\n Found:\n" + userImagesFound);
        }
        // Eight columns: mId at key position 1, and a NOT NULL flag on each of mId, created_ts,
        // auto_interval_default, on_demand_remaining and sample_expiry_secs.
        HashMap<String, TableInfo.Column> vewInfoColumns = new HashMap<>(8);
        // mId is the sole key column and declared INTEGER, as in createAllTables. Its type must stay INTEGER,
        // and position 1 must match PRIMARY KEY(mId).
        vewInfoColumns.put("mId", new TableInfo.Column("mId", "INTEGER", true, 1));
        vewInfoColumns.put("created_ts", new TableInfo.Column("created_ts", "INTEGER", true, 0));
        vewInfoColumns.put("auto_interval_choices", new TableInfo.Column("auto_interval_choices", "TEXT", false, 0));
        vewInfoColumns.put("auto_interval_default", new TableInfo.Column("auto_interval_default", "INTEGER", true, 0));
        vewInfoColumns.put("on_demand_rate_limit", new TableInfo.Column("on_demand_rate_limit", "TEXT", false, 0));
        vewInfoColumns.put("on_demand_remaining", new TableInfo.Column("on_demand_remaining", "INTEGER", true, 0));
        vewInfoColumns.put("sample_expiry_secs", new TableInfo.Column("sample_expiry_secs", "INTEGER", true, 0));
        vewInfoColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        // VewInfo is the last table checked, and room_master_table is not compared at all;
        // reaching the end without a throw means all twelve entity tables matched.
        TableInfo vewInfoExpected = new TableInfo("VewInfo", vewInfoColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo vewInfoFound = TableInfo.read(db, "VewInfo");
        if (!vewInfoExpected.equals(vewInfoFound)) {
            throw new IllegalStateException("Migration didn't properly handle VewInfo(com.calsato.vew.persistence.room.entities.VewInfo).\n Expected:\n" + vewInfoExpected + "\n Found:\n" + vewInfoFound);
        }
    }
}
