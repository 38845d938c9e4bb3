package com.calsato.vew.persistence.room;

import androidx.room.b.d_2;
import androidx.room.t;
import androidx.room.v;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Schema callback for VewDatabase_Impl. The CREATE statements in a, the drop list in b and the
 * expected descriptions in g all describe one schema. Any column, key, foreign key or index change
 * has to be made in all three places, or g will throw on the next check.
 */
class VewDatabaseCallback extends v.a_2 {
    final VewDatabase_Impl database;

    VewDatabaseCallback(VewDatabase_Impl impl, int i) {
        super(i);
        this.database = impl;
    }

    // Creates every table and stores the schema identity hash.
    @Override // androidx.room.v.a_2
    public void a(b.r.a.b_2 db) {
        // Every table is created with IF NOT EXISTS. If a table already exists in the file, it
        // keeps its old columns and this statement does not fail. Only g would notice the stale
        // shape.
        db.b("CREATE TABLE IF NOT EXISTS `AccountKeys` (`created_ts` INTEGER NOT NULL, `updated_ts` INTEGER NOT NULL, `key_type` TEXT, `key_id` TEXT NOT NULL, `priv_key` TEXT, `enc_priv` TEXT, `key` TEXT, PRIMARY KEY(`key_id`))");
        // Analyses references Metadata, which is created three statements later. SQLite does not
        // need the parent table to exist when a foreign key is declared, only when rows are
        // written. So the order of these statements need not follow the reference graph.
        db.b("CREATE TABLE IF NOT EXISTS `Analyses` (`sample_id` TEXT NOT NULL, `type` TEXT, `created_ts` INTEGER, `updated_ts` INTEGER, `device_id` TEXT, `user_id` TEXT, `agent` TEXT, `ocr_hits` TEXT, PRIMARY KEY(`sample_id`), FOREIGN KEY(`sample_id`) REFERENCES `Metadata`(`sample_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.b("CREATE TABLE IF NOT EXISTS `Devices` (`device_id` TEXT NOT NULL, `account_id` TEXT, `user_id` TEXT, `app` TEXT, `app_version` TEXT, `created` INTEGER, `imei` TEXT, `last_activity` INTEGER, `make` TEXT, `management_removed` INTEGER, `meid` TEXT, `model` TEXT, `model_name` TEXT, `display_name` TEXT, `os` TEXT, `os_version` TEXT, `retired` INTEGER, `serial` TEXT, `type` INTEGER, `udid` TEXT, `users` TEXT, `version` TEXT, `fcm_token` TEXT, PRIMARY KEY(`device_id`))");
        db.b("CREATE TABLE IF NOT EXISTS `Glossary` (`category` TEXT NOT NULL, `phrase` TEXT NOT NULL, PRIMARY KEY(`category`, `phrase`))");
        // With foreign keys on, deleting a Users row cascades to its Metadata, SampleStats,
        // UserConfig and UserImages rows. Each deleted Metadata row in turn removes its Analyses
        // row. user_id here is nullable, and a Metadata row with a null user_id is bound to no
        // user and is never cascaded.
        db.b("CREATE TABLE IF NOT EXISTS `Metadata` (`sample_id` TEXT NOT NULL, `requested_by` TEXT, `request_ts` INTEGER, `type` TEXT, `sample_ts` INTEGER NOT NULL, `created_ts` INTEGER NOT NULL, `updated_ts` INTEGER NOT NULL, `device_id` TEXT, `user_id` TEXT, `agent` TEXT, `deleted` INTEGER NOT NULL, `sampleCount` INTEGER NOT NULL, `screens` TEXT NOT NULL, `protection` TEXT NOT NULL, `ocr_summary` TEXT, `error_number` INTEGER NOT NULL, `error_msg` TEXT, `error_trace` TEXT, `is_temp` INTEGER NOT NULL, PRIMARY KEY(`sample_id`), FOREIGN KEY(`user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unlike the tables, this index has no IF NOT EXISTS, so the method expects a file without
        // it. It must follow the Metadata statement. Its name and column must match the index
        // expected in g.
        db.b("CREATE  INDEX `index_Metadata_user_id` ON `Metadata` (`user_id`)");
        // The composite key allows one row per stats_user_id and date value. The foreign key
        // column is named stats_user_id, not user_id, and g pairs the two explicitly.
        db.b("CREATE TABLE IF NOT EXISTS `SampleStats` (`stats_user_id` TEXT NOT NULL, `date` TEXT NOT NULL, `count` INTEGER NOT NULL, `count_scr` INTEGER NOT NULL, `vew_now` INTEGER NOT NULL, `vew_auto` INTEGER NOT NULL, `min_sample_ts` INTEGER NOT NULL, `max_sample_ts` INTEGER NOT NULL, `ocr_count` INTEGER NOT NULL, `ocr_count_scr` INTEGER NOT NULL, `ocr_cat_custom` INTEGER NOT NULL, `ocr_cat_profanity` INTEGER NOT NULL, `ocr_cat_violence` INTEGER NOT NULL, `ocr_cat_sexual_content` INTEGER NOT NULL, `ocr_cat_substance_abuse` INTEGER NOT NULL, PRIMARY KEY(`stats_user_id`, `date`), FOREIGN KEY(`stats_user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.b("CREATE TABLE IF NOT EXISTS `SkuStates` (`sku_id` TEXT NOT NULL, `expiration` INTEGER, `source` TEXT, `cancelled` INTEGER NOT NULL, PRIMARY KEY(`sku_id`))");
        db.b("CREATE TABLE IF NOT EXISTS `SkuDefinitions` (`sku_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `recurring` INTEGER NOT NULL, `price_usd` INTEGER, `tier` TEXT, `purchase_platforms` TEXT, `purchasable_with` TEXT, `tier_def` TEXT, `automated` INTEGER NOT NULL, `child_users_per_account` INTEGER NOT NULL, `devices_per_account` INTEGER NOT NULL, `on_demand_per_month` INTEGER NOT NULL, PRIMARY KEY(`sku_id`))");
        db.b("CREATE TABLE IF NOT EXISTS `Users` (`user_id` TEXT NOT NULL, `account_id` TEXT, `user_name` TEXT, `type` INTEGER, `schedule_ts` INTEGER, `birthday` TEXT, `created` INTEGER, `email` TEXT, `gender` TEXT, `img_modified` INTEGER, `last_activity` INTEGER, `retired` INTEGER, `time_zone` TEXT, `devices` TEXT, PRIMARY KEY(`user_id`))");
        db.b("CREATE TABLE IF NOT EXISTS `UserConfig` (`user_id` TEXT NOT NULL, `type` TEXT, `created_ts` INTEGER, `updated_ts` INTEGER, `requested_by` TEXT, `agent` TEXT, `is_device_config` INTEGER, `automated` TEXT, `device_overrides` TEXT, `args` TEXT, `ocr` TEXT, PRIMARY KEY(`user_id`), FOREIGN KEY(`user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.b("CREATE TABLE IF NOT EXISTS `UserImages` (`image_user_id` TEXT NOT NULL, `data` TEXT, `image_img_modified` INTEGER NOT NULL, PRIMARY KEY(`image_user_id`), FOREIGN KEY(`image_user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.b("CREATE TABLE IF NOT EXISTS `VewInfo` (`mId` INTEGER NOT NULL, `created_ts` INTEGER NOT NULL, `auto_interval_choices` TEXT, `auto_interval_default` INTEGER NOT NULL, `on_demand_rate_limit` TEXT, `on_demand_remaining` INTEGER NOT NULL, `sample_expiry_secs` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`mId`))");
        // room_master_table is not among the tables dropped in b, so the stored row outlives a
        // drop.
        db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id is fixed, so OR REPLACE keeps a single row even if this method runs again. The
        // hash identifies the schema written above and goes with it.
        db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a71f231c7720050e2d27ff151f79c9a0')");
    }

    // Drops every table.
    @Override // androidx.room.v.a_2
    public void b(b.r.a.b_2 db) {
        // The order here differs from a. Every table created in a except room_master_table must
        // appear in this list.
        db.b("DROP TABLE IF EXISTS `AccountKeys`");
        db.b("DROP TABLE IF EXISTS `Analyses`");
        db.b("DROP TABLE IF EXISTS `Devices`");
        db.b("DROP TABLE IF EXISTS `Glossary`");
        db.b("DROP TABLE IF EXISTS `Metadata`");
        db.b("DROP TABLE IF EXISTS `SampleStats`");
        db.b("DROP TABLE IF EXISTS `SkuStates`");
        db.b("DROP TABLE IF EXISTS `SkuDefinitions`");
        db.b("DROP TABLE IF EXISTS `Users`");
        db.b("DROP TABLE IF EXISTS `UserConfig`");
        db.b("DROP TABLE IF EXISTS `UserImages`");
        db.b("DROP TABLE IF EXISTS `VewInfo`");
    }

    // Notifies the database's registered callbacks that it was created.
    @Override // androidx.room.v.a_2
    protected void c(b.r.a.b_2 db) {
        // A null list means no callbacks are registered, and nothing is called.
        List<t.b_2> list = this.database.h;
        if (list != null) {
            // The size is read once, but each entry is fetched again from database.h by index.
            // Callbacks added during the loop are not called. A list that shrinks during the loop
            // would fail on the index.
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((t.b_2) this.database.h.get(i)).a(db);
            }
        }
    }

    // Stores the opened database, enables foreign keys and notifies the registered callbacks.
    @Override // androidx.room.v.a_2
    public void d(b.r.a.b_2 db) {
        // This assignment comes first, so a(db) and the callbacks below already see this
        // connection stored in database.a.
        VewDatabaseCallback.this.database.a = db;
        // SQLite keeps foreign_keys per connection and leaves it off by default. That is why it is
        // set on every open here rather than once in a. Without it, none of the ON DELETE CASCADE
        // clauses act and orphan rows are accepted. It runs before a(db) and the callbacks so that
        // their writes are checked too.
        db.b("PRAGMA foreign_keys = ON");
        VewDatabaseCallback.this.database.a(db);
        List<t.b_2> list = VewDatabaseCallback.this.database.h;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((t.b_2) VewDatabaseCallback.this.database.h.get(i)).b(db);
            }
        }
    }

    // Runs before a migration.
    @Override // androidx.room.v.a_2
    public void f(b.r.a.b_2 db) {
        androidx.room.b.b_2.a(db);
    }

    // Runs after a migration; nothing to do.
    @Override // androidx.room.v.a_2
    public void e(b.r.a.b_2 db) {
    }

    // Checks that every table matches the expected schema after a migration.
    @Override // androidx.room.v.a_2
    protected void g(b.r.a.b_2 db) {
        // Each column entry gives the name, the declared type, a flag that mirrors NOT NULL in a,
        // and the column's 1-based place in the primary key, with 0 for columns outside it. key_id
        // is the only key column, hence 1. The map capacity equals the column count of the table.
        HashMap<String, d_2.a_2> accountKeysColumns = new HashMap<>(7);
        accountKeysColumns.put("created_ts", new d_2.a_2("created_ts", "INTEGER", true, 0));
        accountKeysColumns.put("updated_ts", new d_2.a_2("updated_ts", "INTEGER", true, 0));
        accountKeysColumns.put("key_type", new d_2.a_2("key_type", "TEXT", false, 0));
        accountKeysColumns.put("key_id", new d_2.a_2("key_id", "TEXT", true, 1));
        accountKeysColumns.put("priv_key", new d_2.a_2("priv_key", "TEXT", false, 0));
        accountKeysColumns.put("enc_priv", new d_2.a_2("enc_priv", "TEXT", false, 0));
        accountKeysColumns.put("key", new d_2.a_2("key", "TEXT", false, 0));
        // The third argument is the foreign key set and the fourth the index set. Both are empty
        // here, matching the CREATE statement for AccountKeys.
        d_2 accountKeysExpected = new d_2("AccountKeys", accountKeysColumns, new HashSet<>(0), new HashSet<>(0));
        // The found description is read from the file and compared with the one built above.
        d_2 accountKeysFound = d_2.a(db, "AccountKeys");
        // The comparison covers columns, foreign keys and indices. On the first mismatch the
        // method throws with both descriptions in the message, and tables checked after this one
        // are not examined.
        if (!accountKeysExpected.equals(accountKeysFound)) {
            throw new IllegalStateException("Migration didn't properly handle AccountKeys(com.calsato.vew.persistence.room.entities.AccountKeyPair).\n Expected:\n" + accountKeysExpected + "\n Found:\n" + accountKeysFound);
        }
        HashMap<String, d_2.a_2> analysesColumns = new HashMap<>(8);
        analysesColumns.put("sample_id", new d_2.a_2("sample_id", "TEXT", true, 1));
        analysesColumns.put("type", new d_2.a_2("type", "TEXT", false, 0));
        analysesColumns.put("created_ts", new d_2.a_2("created_ts", "INTEGER", false, 0));
        analysesColumns.put("updated_ts", new d_2.a_2("updated_ts", "INTEGER", false, 0));
        analysesColumns.put("device_id", new d_2.a_2("device_id", "TEXT", false, 0));
        analysesColumns.put("user_id", new d_2.a_2("user_id", "TEXT", false, 0));
        analysesColumns.put("agent", new d_2.a_2("agent", "TEXT", false, 0));
        analysesColumns.put("ocr_hits", new d_2.a_2("ocr_hits", "TEXT", false, 0));
        HashSet<d_2.b_2> analysesForeignKeys = new HashSet<>(1);
        // The argument order is parent table, on-delete action, on-update action, then the local
        // and parent column lists paired by position. The actions appear in the reverse of their
        // order in the SQL text, which reads ON UPDATE NO ACTION ON DELETE CASCADE.
        analysesForeignKeys.add(new d_2.b_2("Metadata", "CASCADE", "NO ACTION", Arrays.asList("sample_id"), Arrays.asList("sample_id")));
        d_2 analysesExpected = new d_2("Analyses", analysesColumns, analysesForeignKeys, new HashSet<>(0));
        d_2 analysesFound = d_2.a(db, "Analyses");
        if (!analysesExpected.equals(analysesFound)) {
            throw new IllegalStateException("Migration didn't properly handle Analyses(com.calsato.vew.persistence.room.entities.Analysis).\n Expected:\n" + analysesExpected + "\n Found:\n" + analysesFound);
        }
        HashMap<String, d_2.a_2> devicesColumns = new HashMap<>(23);
        devicesColumns.put("device_id", new d_2.a_2("device_id", "TEXT", true, 1));
        devicesColumns.put("account_id", new d_2.a_2("account_id", "TEXT", false, 0));
        devicesColumns.put("user_id", new d_2.a_2("user_id", "TEXT", false, 0));
        devicesColumns.put("app", new d_2.a_2("app", "TEXT", false, 0));
        devicesColumns.put("app_version", new d_2.a_2("app_version", "TEXT", false, 0));
        devicesColumns.put("created", new d_2.a_2("created", "INTEGER", false, 0));
        devicesColumns.put("imei", new d_2.a_2("imei", "TEXT", false, 0));
        devicesColumns.put("last_activity", new d_2.a_2("last_activity", "INTEGER", false, 0));
        devicesColumns.put("make", new d_2.a_2("make", "TEXT", false, 0));
        devicesColumns.put("management_removed", new d_2.a_2("management_removed", "INTEGER", false, 0));
        devicesColumns.put("meid", new d_2.a_2("meid", "TEXT", false, 0));
        devicesColumns.put("model", new d_2.a_2("model", "TEXT", false, 0));
        devicesColumns.put("model_name", new d_2.a_2("model_name", "TEXT", false, 0));
        devicesColumns.put("display_name", new d_2.a_2("display_name", "TEXT", false, 0));
        devicesColumns.put("os", new d_2.a_2("os", "TEXT", false, 0));
        devicesColumns.put("os_version", new d_2.a_2("os_version", "TEXT", false, 0));
        devicesColumns.put("retired", new d_2.a_2("retired", "INTEGER", false, 0));
        devicesColumns.put("serial", new d_2.a_2("serial", "TEXT", false, 0));
        devicesColumns.put("type", new d_2.a_2("type", "INTEGER", false, 0));
        devicesColumns.put("udid", new d_2.a_2("udid", "TEXT", false, 0));
        devicesColumns.put("users", new d_2.a_2("users", "TEXT", false, 0));
        devicesColumns.put("version", new d_2.a_2("version", "TEXT", false, 0));
        devicesColumns.put("fcm_token", new d_2.a_2("fcm_token", "TEXT", false, 0));
        d_2 devicesExpected = new d_2("Devices", devicesColumns, new HashSet<>(0), new HashSet<>(0));
        d_2 devicesFound = d_2.a(db, "Devices");
        if (!devicesExpected.equals(devicesFound)) {
            throw new IllegalStateException("Migration didn't properly handle Devices(com.calsato.vew.persistence.room.entities.Device).\n Expected:\n" + devicesExpected + "\n Found:\n" + devicesFound);
        }
        HashMap<String, d_2.a_2> glossaryColumns = new HashMap<>(2);
        // category and phrase are key positions 1 and 2, following their order in PRIMARY
        // KEY(category, phrase). Swapping the order in either place makes the check fail.
        glossaryColumns.put("category", new d_2.a_2("category", "TEXT", true, 1));
        glossaryColumns.put("phrase", new d_2.a_2("phrase", "TEXT", true, 2));
        d_2 glossaryExpected = new d_2("Glossary", glossaryColumns, new HashSet<>(0), new HashSet<>(0));
        d_2 glossaryFound = d_2.a(db, "Glossary");
        if (!glossaryExpected.equals(glossaryFound)) {
            throw new IllegalStateException("Migration didn't properly handle Glossary(com.calsato.vew.persistence.room.entities.GlossaryItem).\n Expected:\n" + glossaryExpected + "\n Found:\n" + glossaryFound);
        }
        // Metadata has 19 columns, more NOT NULL flags than any other table, and both a foreign
        // key and an index to match.
        HashMap<String, d_2.a_2> metadataColumns = new HashMap<>(19);
        metadataColumns.put("sample_id", new d_2.a_2("sample_id", "TEXT", true, 1));
        metadataColumns.put("requested_by", new d_2.a_2("requested_by", "TEXT", false, 0));
        metadataColumns.put("request_ts", new d_2.a_2("request_ts", "INTEGER", false, 0));
        metadataColumns.put("type", new d_2.a_2("type", "TEXT", false, 0));
        metadataColumns.put("sample_ts", new d_2.a_2("sample_ts", "INTEGER", true, 0));
        metadataColumns.put("created_ts", new d_2.a_2("created_ts", "INTEGER", true, 0));
        metadataColumns.put("updated_ts", new d_2.a_2("updated_ts", "INTEGER", true, 0));
        metadataColumns.put("device_id", new d_2.a_2("device_id", "TEXT", false, 0));
        metadataColumns.put("user_id", new d_2.a_2("user_id", "TEXT", false, 0));
        metadataColumns.put("agent", new d_2.a_2("agent", "TEXT", false, 0));
        metadataColumns.put("deleted", new d_2.a_2("deleted", "INTEGER", true, 0));
        metadataColumns.put("sampleCount", new d_2.a_2("sampleCount", "INTEGER", true, 0));
        metadataColumns.put("screens", new d_2.a_2("screens", "TEXT", true, 0));
        metadataColumns.put("protection", new d_2.a_2("protection", "TEXT", true, 0));
        metadataColumns.put("ocr_summary", new d_2.a_2("ocr_summary", "TEXT", false, 0));
        metadataColumns.put("error_number", new d_2.a_2("error_number", "INTEGER", true, 0));
        metadataColumns.put("error_msg", new d_2.a_2("error_msg", "TEXT", false, 0));
        metadataColumns.put("error_trace", new d_2.a_2("error_trace", "TEXT", false, 0));
        metadataColumns.put("is_temp", new d_2.a_2("is_temp", "INTEGER", true, 0));
        HashSet<d_2.b_2> metadataForeignKeys = new HashSet<>(1);
        // Metadata.user_id is paired with Users.user_id. Deletes cascade and updates take no
        // action, as in the CREATE statement.
        metadataForeignKeys.add(new d_2.b_2("Users", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("user_id")));
        HashSet<d_2.d_3> metadataIndices = new HashSet<>(1);
        // false marks a non-unique index, matching the plain CREATE INDEX in a. The name and the
        // single-column list must stay equal to that statement.
        metadataIndices.add(new d_2.d_3("index_Metadata_user_id", false, Arrays.asList("user_id")));
        d_2 metadataExpected = new d_2("Metadata", metadataColumns, metadataForeignKeys, metadataIndices);
        d_2 metadataFound = d_2.a(db, "Metadata");
        if (!metadataExpected.equals(metadataFound)) {
            throw new IllegalStateException("Migration didn't properly handle Metadata(com.calsato.vew.persistence.room.entities.Metadata).\n Expected:\n" + metadataExpected + "\n Found:\n" + metadataFound);
        }
        HashMap<String, d_2.a_2> sampleStatsColumns = new HashMap<>(15);
        sampleStatsColumns.put("stats_user_id", new d_2.a_2("stats_user_id", "TEXT", true, 1));
        // date is key position 2 after stats_user_id at 1, giving one row per user and date value.
        sampleStatsColumns.put("date", new d_2.a_2("date", "TEXT", true, 2));
        sampleStatsColumns.put("count", new d_2.a_2("count", "INTEGER", true, 0));
        sampleStatsColumns.put("count_scr", new d_2.a_2("count_scr", "INTEGER", true, 0));
        sampleStatsColumns.put("vew_now", new d_2.a_2("vew_now", "INTEGER", true, 0));
        sampleStatsColumns.put("vew_auto", new d_2.a_2("vew_auto", "INTEGER", true, 0));
        sampleStatsColumns.put("min_sample_ts", new d_2.a_2("min_sample_ts", "INTEGER", true, 0));
        sampleStatsColumns.put("max_sample_ts", new d_2.a_2("max_sample_ts", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_count", new d_2.a_2("ocr_count", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_count_scr", new d_2.a_2("ocr_count_scr", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_cat_custom", new d_2.a_2("ocr_cat_custom", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_cat_profanity", new d_2.a_2("ocr_cat_profanity", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_cat_violence", new d_2.a_2("ocr_cat_violence", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_cat_sexual_content", new d_2.a_2("ocr_cat_sexual_content", "INTEGER", true, 0));
        sampleStatsColumns.put("ocr_cat_substance_abuse", new d_2.a_2("ocr_cat_substance_abuse", "INTEGER", true, 0));
        HashSet<d_2.b_2> sampleStatsForeignKeys = new HashSet<>(1);
        // The local list names stats_user_id and the referenced list names user_id. Keeping the
        // lists in this order matters, because swapping them describes a different key.
        sampleStatsForeignKeys.add(new d_2.b_2("Users", "CASCADE", "NO ACTION", Arrays.asList("stats_user_id"), Arrays.asList("user_id")));
        d_2 sampleStatsExpected = new d_2("SampleStats", sampleStatsColumns, sampleStatsForeignKeys, new HashSet<>(0));
        d_2 sampleStatsFound = d_2.a(db, "SampleStats");
        if (!sampleStatsExpected.equals(sampleStatsFound)) {
            throw new IllegalStateException("Migration didn't properly handle SampleStats(com.calsato.vew.persistence.room.entities.SampleStats).\n Expected:\n" + sampleStatsExpected + "\n Found:\n" + sampleStatsFound);
        }
        HashMap<String, d_2.a_2> skuStatesColumns = new HashMap<>(4);
        skuStatesColumns.put("sku_id", new d_2.a_2("sku_id", "TEXT", true, 1));
        // expiration is nullable while cancelled is NOT NULL, matching the flags false and true.
        skuStatesColumns.put("expiration", new d_2.a_2("expiration", "INTEGER", false, 0));
        skuStatesColumns.put("source", new d_2.a_2("source", "TEXT", false, 0));
        skuStatesColumns.put("cancelled", new d_2.a_2("cancelled", "INTEGER", true, 0));
        d_2 skuStatesExpected = new d_2("SkuStates", skuStatesColumns, new HashSet<>(0), new HashSet<>(0));
        d_2 skuStatesFound = d_2.a(db, "SkuStates");
        if (!skuStatesExpected.equals(skuStatesFound)) {
            throw new IllegalStateException("Migration didn't properly handle SkuStates(com.calsato.vew.persistence.room.entities.SkuState).\n Expected:\n" + skuStatesExpected + "\n Found:\n" + skuStatesFound);
        }
        HashMap<String, d_2.a_2> skuDefinitionsColumns = new HashMap<>(13);
        skuDefinitionsColumns.put("sku_id", new d_2.a_2("sku_id", "TEXT", true, 1));
        skuDefinitionsColumns.put("name", new d_2.a_2("name", "TEXT", false, 0));
        skuDefinitionsColumns.put("description", new d_2.a_2("description", "TEXT", false, 0));
        skuDefinitionsColumns.put("recurring", new d_2.a_2("recurring", "INTEGER", true, 0));
        // price_usd is INTEGER and nullable here. The flag must stay false to match the CREATE
        // statement.
        skuDefinitionsColumns.put("price_usd", new d_2.a_2("price_usd", "INTEGER", false, 0));
        skuDefinitionsColumns.put("tier", new d_2.a_2("tier", "TEXT", false, 0));
        skuDefinitionsColumns.put("purchase_platforms", new d_2.a_2("purchase_platforms", "TEXT", false, 0));
        skuDefinitionsColumns.put("purchasable_with", new d_2.a_2("purchasable_with", "TEXT", false, 0));
        skuDefinitionsColumns.put("tier_def", new d_2.a_2("tier_def", "TEXT", false, 0));
        skuDefinitionsColumns.put("automated", new d_2.a_2("automated", "INTEGER", true, 0));
        skuDefinitionsColumns.put("child_users_per_account", new d_2.a_2("child_users_per_account", "INTEGER", true, 0));
        skuDefinitionsColumns.put("devices_per_account", new d_2.a_2("devices_per_account", "INTEGER", true, 0));
        skuDefinitionsColumns.put("on_demand_per_month", new d_2.a_2("on_demand_per_month", "INTEGER", true, 0));
        d_2 skuDefinitionsExpected = new d_2("SkuDefinitions", skuDefinitionsColumns, new HashSet<>(0), new HashSet<>(0));
        d_2 skuDefinitionsFound = d_2.a(db, "SkuDefinitions");
        if (!skuDefinitionsExpected.equals(skuDefinitionsFound)) {
            throw new IllegalStateException("Migration didn't properly handle SkuDefinitions(com.calsato.vew.persistence.room.entities.SkuDefinition).\n Expected:\n" + skuDefinitionsExpected + "\n Found:\n" + skuDefinitionsFound);
        }
        HashMap<String, d_2.a_2> usersColumns = new HashMap<>(14);
        usersColumns.put("user_id", new d_2.a_2("user_id", "TEXT", true, 1));
        usersColumns.put("account_id", new d_2.a_2("account_id", "TEXT", false, 0));
        usersColumns.put("user_name", new d_2.a_2("user_name", "TEXT", false, 0));
        usersColumns.put("type", new d_2.a_2("type", "INTEGER", false, 0));
        usersColumns.put("schedule_ts", new d_2.a_2("schedule_ts", "INTEGER", false, 0));
        usersColumns.put("birthday", new d_2.a_2("birthday", "TEXT", false, 0));
        usersColumns.put("created", new d_2.a_2("created", "INTEGER", false, 0));
        usersColumns.put("email", new d_2.a_2("email", "TEXT", false, 0));
        usersColumns.put("gender", new d_2.a_2("gender", "TEXT", false, 0));
        usersColumns.put("img_modified", new d_2.a_2("img_modified", "INTEGER", false, 0));
        usersColumns.put("last_activity", new d_2.a_2("last_activity", "INTEGER", false, 0));
        usersColumns.put("retired", new d_2.a_2("retired", "INTEGER", false, 0));
        usersColumns.put("time_zone", new d_2.a_2("time_zone", "TEXT", false, 0));
        usersColumns.put("devices", new d_2.a_2("devices", "TEXT", false, 0));
        // Users has no foreign keys of its own. The four other tables point at it, and their
        // descriptions carry those keys.
        d_2 usersExpected = new d_2("Users", usersColumns, new HashSet<>(0), new HashSet<>(0));
        d_2 usersFound = d_2.a(db, "Users");
        if (!usersExpected.equals(usersFound)) {
            throw new IllegalStateException("Migration didn't properly handle Users(com.calsato.vew.persistence.room.entities.User).\n Expected:\n" + usersExpected + "\n Found:\n" + usersFound);
        }
        HashMap<String, d_2.a_2> userConfigColumns = new HashMap<>(11);
        userConfigColumns.put("user_id", new d_2.a_2("user_id", "TEXT", true, 1));
        userConfigColumns.put("type", new d_2.a_2("type", "TEXT", false, 0));
        userConfigColumns.put("created_ts", new d_2.a_2("created_ts", "INTEGER", false, 0));
        userConfigColumns.put("updated_ts", new d_2.a_2("updated_ts", "INTEGER", false, 0));
        userConfigColumns.put("requested_by", new d_2.a_2("requested_by", "TEXT", false, 0));
        userConfigColumns.put("agent", new d_2.a_2("agent", "TEXT", false, 0));
        userConfigColumns.put("is_device_config", new d_2.a_2("is_device_config", "INTEGER", false, 0));
        userConfigColumns.put("automated", new d_2.a_2("automated", "TEXT", false, 0));
        userConfigColumns.put("device_overrides", new d_2.a_2("device_overrides", "TEXT", false, 0));
        userConfigColumns.put("args", new d_2.a_2("args", "TEXT", false, 0));
        userConfigColumns.put("ocr", new d_2.a_2("ocr", "TEXT", false, 0));
        HashSet<d_2.b_2> userConfigForeignKeys = new HashSet<>(1);
        // UserConfig uses user_id as both its primary key and its foreign key, so each user has at
        // most one config row.
        userConfigForeignKeys.add(new d_2.b_2("Users", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("user_id")));
        d_2 userConfigExpected = new d_2("UserConfig", userConfigColumns, userConfigForeignKeys, new HashSet<>(0));
        d_2 userConfigFound = d_2.a(db, "UserConfig");
        if (!userConfigExpected.equals(userConfigFound)) {
            throw new IllegalStateException("Migration didn't properly handle UserConfig(com.calsato.vew.persistence.room.entities.UserConfig).\n Expected:\n" + userConfigExpected + "\n Found:\n" + userConfigFound);
        }
        HashMap<String, d_2.a_2> userImagesColumns = new HashMap<>(3);
        userImagesColumns.put("image_user_id", new d_2.a_2("image_user_id", "TEXT", true, 1));
        userImagesColumns.put("data", new d_2.a_2("data", "TEXT", false, 0));
        userImagesColumns.put("image_img_modified", new d_2.a_2("image_img_modified", "INTEGER", true, 0));
        HashSet<d_2.b_2> userImagesForeignKeys = new HashSet<>(1);
        // image_user_id is both the primary key and the foreign key to Users.user_id, which allows
        // at most one image row per user.
        userImagesForeignKeys.add(new d_2.b_2("Users", "CASCADE", "NO ACTION", Arrays.asList("image_user_id"), Arrays.asList("user_id")));
        d_2 userImagesExpected = new d_2("UserImages", userImagesColumns, userImagesForeignKeys, new HashSet<>(0));
        d_2 userImagesFound = d_2.a(db, "UserImages");
        if (!userImagesExpected.equals(userImagesFound)) {
            throw new IllegalStateException("Migration didn't properly handle UserImages(com.calsato.vew.persistence.room.entities.UserImage).\n Expected:\n" + userImagesExpected + "\n Found:\n" + userImagesFound);
        }
        HashMap<String, d_2.a_2> vewInfoColumns = new HashMap<>(8);
        // mId is the sole key column and declared INTEGER, as in a. Its type must stay INTEGER,
        // and position 1 must match PRIMARY KEY(mId).
        vewInfoColumns.put("mId", new d_2.a_2("mId", "INTEGER", true, 1));
        vewInfoColumns.put("created_ts", new d_2.a_2("created_ts", "INTEGER", true, 0));
        vewInfoColumns.put("auto_interval_choices", new d_2.a_2("auto_interval_choices", "TEXT", false, 0));
        vewInfoColumns.put("auto_interval_default", new d_2.a_2("auto_interval_default", "INTEGER", true, 0));
        vewInfoColumns.put("on_demand_rate_limit", new d_2.a_2("on_demand_rate_limit", "TEXT", false, 0));
        vewInfoColumns.put("on_demand_remaining", new d_2.a_2("on_demand_remaining", "INTEGER", true, 0));
        vewInfoColumns.put("sample_expiry_secs", new d_2.a_2("sample_expiry_secs", "INTEGER", true, 0));
        vewInfoColumns.put("type", new d_2.a_2("type", "TEXT", false, 0));
        d_2 vewInfoExpected = new d_2("VewInfo", vewInfoColumns, new HashSet<>(0), new HashSet<>(0));
        d_2 vewInfoFound = d_2.a(db, "VewInfo");
        if (!vewInfoExpected.equals(vewInfoFound)) {
            throw new IllegalStateException("Migration didn't properly handle VewInfo(com.calsato.vew.persistence.room.entities.VewInfo).\n Expected:\n" + vewInfoExpected + "\n Found:\n" + vewInfoFound);
        }
    }
}
