/*
 * Robolectric tests of VewDatabase through Room. A version 1 file, built by hand from SCHEMA_V1,
 * is opened through VewDatabase.create and must migrate to version 2 while keeping its rows.
 * In-memory databases then check each DAO's writes, reads, joins, replaces and LiveData queries.
 * Each test except the migration uses the db built in open and closed in close. LiveData values
 * are read only after observed has attached an observer and idled the main looper.
 */
package com.calsato.vew.persistence.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calsato.vew.persistence.room.entities.Account;
import com.calsato.vew.persistence.room.entities.PolicySettings;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.SettingsRecord;
import com.calsato.vew.persistence.room.entities.Thumbnail;
import com.calsato.vew.persistence.room.entities.UsageStats;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.calsato.vew.repository.ListItemHolder;
import com.calsato.vew.repository.SettingsBundle;
import com.ralbefen.network.model.types.UserType;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * VewDatabase_Impl opened by Room: the migration, and each DAO's write and read paths.
 */
@RunWith(RobolectricTestRunner.class)
public class VewDatabaseTest {

    /** The version 1 schema: no VewInfo, no Devices.user_id, no UserConfig.is_device_config/device_overrides. */
    private static final String[] SCHEMA_V1 = {
        "CREATE TABLE `AccountKeys` (`created_ts` INTEGER NOT NULL, `updated_ts` INTEGER NOT NULL, `key_type` TEXT, `key_id` TEXT NOT NULL, `priv_key` TEXT, `enc_priv` TEXT, `key` TEXT, PRIMARY KEY(`key_id`))",
        "CREATE TABLE `Analyses` (`sample_id` TEXT NOT NULL, `type` TEXT, `created_ts` INTEGER, `updated_ts` INTEGER, `device_id` TEXT, `user_id` TEXT, `agent` TEXT, `ocr_hits` TEXT, PRIMARY KEY(`sample_id`), FOREIGN KEY(`sample_id`) REFERENCES `Metadata`(`sample_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE `Devices` (`device_id` TEXT NOT NULL, `account_id` TEXT, `app` TEXT, `app_version` TEXT, `created` INTEGER, `imei` TEXT, `last_activity` INTEGER, `make` TEXT, `management_removed` INTEGER, `meid` TEXT, `model` TEXT, `model_name` TEXT, `display_name` TEXT, `os` TEXT, `os_version` TEXT, `retired` INTEGER, `serial` TEXT, `type` INTEGER, `udid` TEXT, `users` TEXT, `version` TEXT, `fcm_token` TEXT, PRIMARY KEY(`device_id`))",
        "CREATE TABLE `Glossary` (`category` TEXT NOT NULL, `phrase` TEXT NOT NULL, PRIMARY KEY(`category`, `phrase`))",
        "CREATE TABLE `Metadata` (`sample_id` TEXT NOT NULL, `requested_by` TEXT, `request_ts` INTEGER, `type` TEXT, `sample_ts` INTEGER NOT NULL, `created_ts` INTEGER NOT NULL, `updated_ts` INTEGER NOT NULL, `device_id` TEXT, `user_id` TEXT, `agent` TEXT, `deleted` INTEGER NOT NULL, `sampleCount` INTEGER NOT NULL, `screens` TEXT NOT NULL, `protection` TEXT NOT NULL, `ocr_summary` TEXT, `error_number` INTEGER NOT NULL, `error_msg` TEXT, `error_trace` TEXT, `is_temp` INTEGER NOT NULL, PRIMARY KEY(`sample_id`), FOREIGN KEY(`user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX `index_Metadata_user_id` ON `Metadata` (`user_id`)",
        "CREATE TABLE `SampleStats` (`stats_user_id` TEXT NOT NULL, `date` TEXT NOT NULL, `count` INTEGER NOT NULL, `count_scr` INTEGER NOT NULL, `vew_now` INTEGER NOT NULL, `vew_auto` INTEGER NOT NULL, `min_sample_ts` INTEGER NOT NULL, `max_sample_ts` INTEGER NOT NULL, `ocr_count` INTEGER NOT NULL, `ocr_count_scr` INTEGER NOT NULL, `ocr_cat_custom` INTEGER NOT NULL, `ocr_cat_profanity` INTEGER NOT NULL, `ocr_cat_violence` INTEGER NOT NULL, `ocr_cat_sexual_content` INTEGER NOT NULL, `ocr_cat_substance_abuse` INTEGER NOT NULL, PRIMARY KEY(`stats_user_id`, `date`), FOREIGN KEY(`stats_user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE `SkuStates` (`sku_id` TEXT NOT NULL, `expiration` INTEGER, `source` TEXT, `cancelled` INTEGER NOT NULL, PRIMARY KEY(`sku_id`))",
        "CREATE TABLE `SkuDefinitions` (`sku_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `recurring` INTEGER NOT NULL, `price_usd` INTEGER, `tier` TEXT, `purchase_platforms` TEXT, `purchasable_with` TEXT, `tier_def` TEXT, `automated` INTEGER NOT NULL, `child_users_per_account` INTEGER NOT NULL, `devices_per_account` INTEGER NOT NULL, `on_demand_per_month` INTEGER NOT NULL, PRIMARY KEY(`sku_id`))",
        "CREATE TABLE `Users` (`user_id` TEXT NOT NULL, `account_id` TEXT, `user_name` TEXT, `type` INTEGER, `schedule_ts` INTEGER, `birthday` TEXT, `created` INTEGER, `email` TEXT, `gender` TEXT, `img_modified` INTEGER, `last_activity` INTEGER, `retired` INTEGER, `time_zone` TEXT, `devices` TEXT, PRIMARY KEY(`user_id`))",
        "CREATE TABLE `UserConfig` (`user_id` TEXT NOT NULL, `type` TEXT, `created_ts` INTEGER, `updated_ts` INTEGER, `requested_by` TEXT, `agent` TEXT, `automated` TEXT, `args` TEXT, `ocr` TEXT, PRIMARY KEY(`user_id`), FOREIGN KEY(`user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE `UserImages` (`image_user_id` TEXT NOT NULL, `data` TEXT, `image_img_modified` INTEGER NOT NULL, PRIMARY KEY(`image_user_id`), FOREIGN KEY(`image_user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    };

    /**
     * The Robolectric application context; its database path is where the migration test writes
     * its file.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A new in-memory database for each test, so rows never carry over between tests.
     */
    private VewDatabase db;

    /**
     * Main-thread queries are allowed because the tests call the DAOs directly on the test thread.
     */
    @Before
    public void open() {
        // LiveData queries run on the calling thread; their values arrive when the main looper idles.
        db = Room.inMemoryDatabaseBuilder(context, VewDatabase.class)
                .allowMainThreadQueries()
                .setQueryExecutor(Runnable::run)
                .build();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Room runs a LiveData query only while it has an active observer. An empty observer is
     * therefore attached and never removed, and the looper is idled so the first value arrives.
     */
    private static <T> LiveData<T> observed(LiveData<T> live) {
        live.observeForever(value -> { });
        shadowOf(Looper.getMainLooper()).idle();
        return live;
    }

    @Test
    public void migratesVersion1FileAndKeepsRows() {
        // The test relies on VewDatabase.create opening this same file, so the existing version 1
        // data is what gets migrated.
        File file = context.getDatabasePath("vew.db");
        file.getParentFile().mkdirs();
        // Plain SQLite builds the old file outside Room, as an earlier install would have left it.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String sql : SCHEMA_V1) {
            v1.execSQL(sql);
        }
        // A single device row with users but no user_id. It checks that rows survive the migration
        // and that the new column starts null.
        v1.execSQL("INSERT INTO Devices (device_id, users) VALUES ('d1', '[\"u1\"]')");
        // setVersion writes SQLite's user_version, which Room reads to start migrating from
        // version 1.
        v1.setVersion(1);
        v1.close();

        VewDatabase migrated = VewDatabase.create(context);
        // Opening runs MIGRATION_1_2 and then checks every table against the version 2 schema.
        SupportSQLiteDatabase sql = migrated.getOpenHelper().getWritableDatabase();
        // Room records version 2 once the migration has run.
        assertEquals(2, sql.getVersion());
        try (Cursor c = sql.query("SELECT device_id, user_id FROM Devices")) {
            assertTrue(c.moveToFirst());
            assertEquals("d1", c.getString(0));
            assertTrue(c.isNull(1));
        }
        // This insert fails unless the migration created the VewInfo table with these columns.
        sql.execSQL("INSERT INTO VewInfo (mId, created_ts, auto_interval_default, on_demand_remaining, sample_expiry_secs) VALUES (0, 1, 2, 3, 4)");
        migrated.close();
    }

    @Test
    public void deviceReadsBackFieldByField() {
        // Each field gets a distinct value, so a column mapped to the wrong field fails a single
        // assert.
        UserProfile d = new UserProfile();
        d.setNickname("dev-1");
        d.setEmail("acct-1");
        d.setFirstName("app");
        d.setLastName("1.2");
        d.setUserId(11L);
        d.setAvatarUrl("imei");
        d.setUpdatedAt(12L);
        d.setBio("make");
        d.setVerified(false);
        d.setCity("meid");
        d.setRegion("model");
        d.setCountry("model name");
        d.setStreet("display");
        d.setNote("android");
        d.setTitle("14");
        d.setExpiresAt(13L);
        d.setDescription("serial");
        d.setAge(2);
        d.setLanguage("udid");
        d.setTags(Arrays.asList("child-1", "child-2"));
        d.setTimezone("3.4");
        d.setReferrer("fcm");
        db.getVewInfoDao().insertEntity(d);

        // The row is found again by the value given to setNickname.
        UserProfile r = db.getVewInfoDao().findByKey("dev-1");
        assertEquals("acct-1", r.getEmail());
        // getPrimaryPhone reads child-1, the first entry of the tags list.
        assertEquals("child-1", r.getPrimaryPhone());
        assertEquals("app", r.getFirstName());
        assertEquals("1.2", r.getLastName());
        assertEquals(Long.valueOf(11), r.getUserId());
        assertEquals("imei", r.getAvatarUrl());
        assertEquals(Long.valueOf(12), r.getUpdatedAt());
        assertEquals("make", r.getBio());
        assertEquals(Boolean.FALSE, r.getVerified());
        assertEquals("meid", r.getCity());
        assertEquals("model", r.getRegion());
        assertEquals("model name", r.getCountry());
        assertEquals("display", r.getStreet());
        assertEquals("android", r.getNote());
        assertEquals("14", r.getTitle());
        assertEquals(Long.valueOf(13), r.getExpiresAt());
        assertEquals("serial", r.getDescription());
        assertEquals(Integer.valueOf(2), r.getAge());
        assertEquals("udid", r.getLanguage());
        assertEquals(Arrays.asList("child-1", "child-2"), r.getTags());
        assertEquals("3.4", r.getTimezone());
        assertEquals("fcm", r.getReferrer());
        // In the raw Devices table, user_id also holds the first tag, child-1.
        try (Cursor c = db.query("SELECT user_id FROM Devices WHERE device_id = 'dev-1'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("child-1", c.getString(0));
        }
    }

    /**
     * Builds a user row with its id, a name derived from it, and the given type, which may be
     * null.
     */
    private static ScanResult user(String id, UserType type) {
        ScanResult u = new ScanResult();
        u.setHostname(id);
        u.setSummary("name " + id);
        u.setVerdict(type);
        return u;
    }

    /**
     * The two counters differ by one so that swapped columns fail: a count of 7 gives 7 and 8.
     */
    private static UsageStats stats(String userId, String date, int count) {
        UsageStats s = new UsageStats();
        s.setPackageName(userId);
        s.setDisplayName(date);
        s.setStartHour(count);
        s.setIdleSeconds(count + 1);
        return s;
    }

    @Test
    public void familyListJoinsChildImageAndTodaysStats() {
        db.getUserDao().insertUser(user("child", UserType.CHILD));
        // A user without a type reads back with a null verdict.
        db.getUserDao().insertUser(user("other", null));
        Thumbnail image = new Thumbnail();
        image.setTitle("child");
        image.setEncodedImage("aW1n");
        image.setCreatedAt(5L);
        db.getUserDao().insertImage(image);
        // Two days of stats for the child; only the day asked of getLiveDevices should join the
        // list.
        db.getSampleDao().upsertUserStats("child", new UsageStats[]{stats("child", "2024-01-01", 3), stats("child", "2024-01-02", 7)});
        // Saving the user again updates its row in place: its image and stats stay.
        ScanResult again = user("child", UserType.CHILD);
        again.setPath("f");
        again.setWarnings(Collections.singletonList("dev-1"));
        // Users is referenced with ON DELETE CASCADE by UserImages and SampleStats, so a
        // delete-and-reinsert would drop the image and stats that the asserts below expect.
        db.getUserDao().insertUser(again);

        ListItemHolder[] list = observed(db.getUserDao().getLiveDevices("2024-01-02")).getValue();
        assertEquals(2, list.length);
        // The list order is not fixed, so each holder is picked by hostname.
        ListItemHolder child = "child".equals(list[0].getEntity().getHostname()) ? list[0] : list[1];
        ListItemHolder other = child == list[0] ? list[1] : list[0];
        assertEquals(UserType.CHILD, child.getEntity().getVerdict());
        assertEquals("f", child.getEntity().getPath());
        assertEquals(Collections.singletonList("dev-1"), child.getEntity().getWarnings());
        assertEquals("aW1n", child.getSchedule().getEncodedImage());
        assertEquals(5L, child.getSchedule().getCreatedAt());
        assertEquals("2024-01-02", child.getSettings().getDisplayName());
        // The joined stats are the second day's: start hour 7 and idle seconds 7 + 1 = 8.
        assertEquals(7, child.getSettings().getStartHour());
        assertEquals(8, child.getSettings().getIdleSeconds());
        assertNull(other.getEntity().getVerdict());
        assertNull(db.getUserDao().getUser("other").getVerdict());
        // The other user has no image or stats rows, so both joined parts are null.
        assertNull(other.getSchedule());
        assertNull(other.getSettings());
        // Asking for the first day instead returns that day's count of 3.
        assertEquals(3, observed(db.getUserDao().getLiveDevice("child", "2024-01-01")).getValue().getSettings().getStartHour());
    }

    @Test
    public void userConfigIsInsertedUpdatedAndObserved() {
        db.getUserDao().insertUser(user("child", UserType.CHILD));
        // Observed before any config exists, so the first value is null.
        LiveData<PolicySettings> live = observed(db.getDeviceDao().observeUserConfig("child"));
        assertNull(live.getValue());

        PolicySettings config = new PolicySettings();
        config.setUserName("child");
        config.setEnabled(true);
        PolicySettings.ScheduleSettings schedule = new PolicySettings.ScheduleSettings();
        schedule.setIntervalSecs(600);
        config.setSchedule(schedule);
        // The test expects both this call and the second one to store the values; after the second
        // call the observed value changes to 900.
        db.getDeviceDao().insertOrIgnore(config);
        // The LiveData refreshes only once the looper idles after the write.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(600), live.getValue().getSchedule().getIntervalSecs());
        assertEquals(Boolean.TRUE, live.getValue().getEnabled());

        // The same objects are changed and written again, and getUserConfig then reads the stored
        // row, not the Java object.
        schedule.setIntervalSecs(900);
        config.setEnabled(false);
        db.getDeviceDao().insertOrIgnore(config);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(900), live.getValue().getSchedule().getIntervalSecs());
        assertEquals(Boolean.FALSE, db.getDeviceDao().getUserConfig("child").getEnabled());
    }

    /**
     * A visible definition row with the given id, using its on-demand allowance as the default
     * value.
     */
    private static SettingsRecord sku(String id, int onDemand) {
        SettingsRecord r = new SettingsRecord();
        r.setTitle(id);
        r.setVisible(true);
        r.setDefaultValue(onDemand);
        return r;
    }

    @Test
    public void skuReplaceLeavesOnlyOwnedSkusAsEntitlements() {
        // The first array holds the owned states and the second all definitions. getAllItems joins
        // the two, so premium, which is defined but not owned, is left out.
        db.getVewInfoDao().replaceAll(new Account[]{new Account("basic", 100L, "google", false)},
                new SettingsRecord[]{sku("basic", 5), sku("premium", 50)});
        SettingsBundle[] owned = db.getVewInfoDao().getAllItems();
        assertEquals(1, owned.length);
        assertEquals("basic", owned[0].getProfile().getTitle());
        assertEquals(5, owned[0].getProfile().getDefaultValue());
        assertEquals(Long.valueOf(100), owned[0].getConfig().getUserId());
        assertEquals("google", owned[0].getConfig().getToken());
        assertFalse(owned[0].getConfig().getLinked());

        // The second call replaces both tables, so basic leaves the states and the definitions.
        // The null second constructor argument reads back as a null getUserId.
        db.getVewInfoDao().replaceAll(new Account[]{new Account("premium", null, "apple", true)},
                new SettingsRecord[]{sku("premium", 50)});
        SettingsBundle[] now = observed(db.getVewInfoDao().observeAllItems()).getValue();
        assertEquals(1, now.length);
        assertEquals("premium", now[0].getConfig().getName());
        assertNull(now[0].getConfig().getUserId());
        // Only premium's definition remains, so the old definitions were removed and not merged.
        SettingsRecord[] definitions = observed(db.getVewInfoDao().observeGroups()).getValue();
        assertEquals(1, definitions.length);
        assertEquals("premium", definitions[0].getTitle());
    }
}
