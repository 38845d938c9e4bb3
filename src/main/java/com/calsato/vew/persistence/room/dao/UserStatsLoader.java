/*
 * Executes a bound Room query whose row combines a user's fourteen Users columns with three image
 * columns and fifteen statistics columns, and assembles the first row into a ListItemHolder. The
 * user part becomes a ScanResult, using the same conversions as the other user loaders. The image
 * part becomes a Thumbnail and the statistics part a UsageStats. The Thumbnail and UsageStats are
 * attached only when at least one of their columns is non-null, so a returned holder always
 * carries an entity but may carry a null schedule or settings. An empty cursor gives null, and the
 * query is released only in finalize.
 */
package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calsato.vew.persistence.room.converters.StringListConverter;
import com.calsato.vew.persistence.room.converters.UserConverter;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.Thumbnail;
import com.calsato.vew.persistence.room.entities.UsageStats;
import com.calsato.vew.repository.ListItemHolder;

import java.util.concurrent.Callable;

class UserStatsLoader implements Callable<ListItemHolder> {
    final UserDaoImpl database;

    final RoomSQLiteQuery query;

    UserStatsLoader(UserDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Release is left to finalize rather than call, so the same bound query stays usable
        // across repeated calls until this loader is collected.
        this.query.release();
    }

    @Override
    public ListItemHolder call() {
        ListItemHolder result = null;
        // The cursor is read directly, without an in-memory copy, and is closed in the finally
        // block.
        Cursor rowCursor = DBUtil.query(this.database.database, this.query, false);
        try {
            // The query must select all thirty-two names, because each lookup throws on a missing
            // column. The image and stats columns must therefore appear exactly as image_user_id,
            // image_img_modified, stats_user_id and the rest.
            int _cursorIndexOfHostname = CursorUtil.getColumnIndexOrThrow(rowCursor, "user_id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(rowCursor, "account_id");
            int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(rowCursor, "user_name");
            int _cursorIndexOfVerdict = CursorUtil.getColumnIndexOrThrow(rowCursor, "type");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(rowCursor, "schedule_ts");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(rowCursor, "birthday");
            int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(rowCursor, "created");
            int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(rowCursor, "email");
            int _cursorIndexOfPath2 = CursorUtil.getColumnIndexOrThrow(rowCursor, "gender");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(rowCursor, "img_modified");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(rowCursor, "last_activity");
            int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(rowCursor, "retired");
            int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(rowCursor, "time_zone");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(rowCursor, "devices");
            // The three columns from image_user_id to image_img_modified feed the Thumbnail built
            // below.
            int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(rowCursor, "image_user_id");
            int _cursorIndexOfEncodedImage = CursorUtil.getColumnIndexOrThrow(rowCursor, "data");
            int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(rowCursor, "image_img_modified");
            // The fifteen columns from stats_user_id to ocr_cat_substance_abuse feed the
            // UsageStats built below, each going to the setter paired with its index variable.
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(rowCursor, "stats_user_id");
            int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(rowCursor, "date");
            int _cursorIndexOfStartHour = CursorUtil.getColumnIndexOrThrow(rowCursor, "count");
            int _cursorIndexOfEndHour = CursorUtil.getColumnIndexOrThrow(rowCursor, "count_scr");
            int _cursorIndexOfLaunchCount = CursorUtil.getColumnIndexOrThrow(rowCursor, "vew_now");
            int _cursorIndexOfForegroundSeconds = CursorUtil.getColumnIndexOrThrow(rowCursor, "vew_auto");
            int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(rowCursor, "min_sample_ts");
            int _cursorIndexOfFirstUsed = CursorUtil.getColumnIndexOrThrow(rowCursor, "max_sample_ts");
            int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(rowCursor, "ocr_count");
            int _cursorIndexOfMinutesUsed = CursorUtil.getColumnIndexOrThrow(rowCursor, "ocr_count_scr");
            int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(rowCursor, "ocr_cat_custom");
            int _cursorIndexOfBlockCount = CursorUtil.getColumnIndexOrThrow(rowCursor, "ocr_cat_profanity");
            int _cursorIndexOfInteractionCount = CursorUtil.getColumnIndexOrThrow(rowCursor, "ocr_cat_violence");
            int _cursorIndexOfScreenTimeSeconds = CursorUtil.getColumnIndexOrThrow(rowCursor, "ocr_cat_sexual_content");
            int _cursorIndexOfIdleSeconds = CursorUtil.getColumnIndexOrThrow(rowCursor, "ocr_cat_substance_abuse");
            // Only the first row is mapped; extra rows are ignored and an empty cursor returns
            // null.
            if (rowCursor.moveToFirst()) {
                // z serves as the all-null flag, first for the image group and then for the stats
                // group, and it is set again before each test.
                boolean z;
                Thumbnail _tmpSchedule;
                UsageStats _tmpSettings;
                // The user part is mapped exactly as in the single-row user loaders, with isNull
                // guards on the nullable numeric columns.
                ScanResult _tmpEntity = new ScanResult();
                _tmpEntity.setHostname(rowCursor.getString(_cursorIndexOfHostname));
                _tmpEntity.setTitle(rowCursor.getString(_cursorIndexOfTitle));
                _tmpEntity.setSummary(rowCursor.getString(_cursorIndexOfSummary));
                // The type integer goes through UserConverter only when it is not NULL. Below, the
                // devices JSON becomes warnings through StringListConverter, with NULL giving an
                // empty list.
                _tmpEntity.setVerdict(rowCursor.isNull(_cursorIndexOfVerdict) ? null : UserConverter.getUserModel(rowCursor.getInt(_cursorIndexOfVerdict)));
                _tmpEntity.setCreatedAt(rowCursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfCreatedAt)));
                _tmpEntity.setImageUrl(rowCursor.getString(_cursorIndexOfImageUrl));
                _tmpEntity.setFileSize(rowCursor.isNull(_cursorIndexOfFileSize) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfFileSize)));
                _tmpEntity.setChecksum(rowCursor.getString(_cursorIndexOfChecksum));
                _tmpEntity.setPath(rowCursor.getString(_cursorIndexOfPath2));
                _tmpEntity.setStartTime(rowCursor.isNull(_cursorIndexOfStartTime) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfStartTime)));
                _tmpEntity.setEndTime(rowCursor.isNull(_cursorIndexOfEndTime) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfEndTime)));
                _tmpEntity.setDurationMs(rowCursor.isNull(_cursorIndexOfDurationMs) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfDurationMs)));
                _tmpEntity.setErrorMessage(rowCursor.getString(_cursorIndexOfErrorMessage));
                _tmpEntity.setWarnings(StringListConverter.parseStringList(rowCursor.getString(_cursorIndexOfPath)));
                // The embedded image and stats stay null when all of their columns are null
                if (!(rowCursor.isNull(_cursorIndexOfTitle_1) && rowCursor.isNull(_cursorIndexOfEncodedImage) && rowCursor.isNull(_cursorIndexOfCreatedAt_1))) {
                    z = false;
                } else {
                    z = true;
                }
                if (z) {
                    _tmpSchedule = null;
                } else {
                    // One non-null image column is enough to build the Thumbnail. If only
                    // image_user_id holds u1, the Thumbnail gets title u1, a null encoded image
                    // and a createdAt read by getLong from a NULL column.
                    _tmpSchedule = new Thumbnail();
                    _tmpSchedule.setTitle(rowCursor.getString(_cursorIndexOfTitle_1));
                    _tmpSchedule.setEncodedImage(rowCursor.getString(_cursorIndexOfEncodedImage));
                    // createdAt and all UsageStats numbers are read without isNull checks. Once
                    // their group is built, a NULL in one of these columns never reaches the
                    // setter as null.
                    _tmpSchedule.setCreatedAt(rowCursor.getLong(_cursorIndexOfCreatedAt_1));
                }
                // This is the same all-null test, applied to the fifteen stats columns. A single
                // non-null value, such as ocr_count, is enough to build UsageStats.
                if (!(rowCursor.isNull(_cursorIndexOfPackageName) && rowCursor.isNull(_cursorIndexOfDisplayName) && rowCursor.isNull(_cursorIndexOfStartHour) && rowCursor.isNull(_cursorIndexOfEndHour) && rowCursor.isNull(_cursorIndexOfLaunchCount) && rowCursor.isNull(_cursorIndexOfForegroundSeconds) && rowCursor.isNull(_cursorIndexOfLastUsed) && rowCursor.isNull(_cursorIndexOfFirstUsed) && rowCursor.isNull(_cursorIndexOfDayOfWeek) && rowCursor.isNull(_cursorIndexOfMinutesUsed) && rowCursor.isNull(_cursorIndexOfNotificationCount) && rowCursor.isNull(_cursorIndexOfBlockCount) && rowCursor.isNull(_cursorIndexOfInteractionCount) && rowCursor.isNull(_cursorIndexOfScreenTimeSeconds) && rowCursor.isNull(_cursorIndexOfIdleSeconds))) {
                    z = false;
                } else {
                    z = true;
                }
                // True here means every stats column was NULL, so settings is left null.
                if (z) {
                    _tmpSettings = null;
                } else {
                    _tmpSettings = new UsageStats();
                    _tmpSettings.setPackageName(rowCursor.getString(_cursorIndexOfPackageName));
                    _tmpSettings.setDisplayName(rowCursor.getString(_cursorIndexOfDisplayName));
                    _tmpSettings.setStartHour(rowCursor.getInt(_cursorIndexOfStartHour));
                    _tmpSettings.setEndHour(rowCursor.getInt(_cursorIndexOfEndHour));
                    _tmpSettings.setLaunchCount(rowCursor.getInt(_cursorIndexOfLaunchCount));
                    _tmpSettings.setForegroundSeconds(rowCursor.getInt(_cursorIndexOfForegroundSeconds));
                    _tmpSettings.setLastUsed(rowCursor.getLong(_cursorIndexOfLastUsed));
                    _tmpSettings.setFirstUsed(rowCursor.getLong(_cursorIndexOfFirstUsed));
                    _tmpSettings.setDayOfWeek(rowCursor.getInt(_cursorIndexOfDayOfWeek));
                    _tmpSettings.setMinutesUsed(rowCursor.getInt(_cursorIndexOfMinutesUsed));
                    _tmpSettings.setNotificationCount(rowCursor.getInt(_cursorIndexOfNotificationCount));
                    _tmpSettings.setBlockCount(rowCursor.getInt(_cursorIndexOfBlockCount));
                    _tmpSettings.setInteractionCount(rowCursor.getInt(_cursorIndexOfInteractionCount));
                    _tmpSettings.setScreenTimeSeconds(rowCursor.getInt(_cursorIndexOfScreenTimeSeconds));
                    _tmpSettings.setIdleSeconds(rowCursor.getInt(_cursorIndexOfIdleSeconds));
                }
                // The holder is created only when a first row exists. Its entity is always set,
                // while schedule and settings carry the null outcomes decided above.
                result = new ListItemHolder();
                result.setEntity(_tmpEntity);
                // The Thumbnail goes into the schedule slot and the UsageStats into the settings
                // slot, matching the image and stats column groups.
                result.setSchedule(_tmpSchedule);
                result.setSettings(_tmpSettings);
            }
        } finally {
            // Closing in finally frees the cursor even if a conversion throws.
            rowCursor.close();
        }
        return result;
    }
}
