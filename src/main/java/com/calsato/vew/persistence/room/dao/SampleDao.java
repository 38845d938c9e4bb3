package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calsato.vew.persistence.room.entities.AnalysisEntity;
import com.calsato.vew.persistence.room.entities.CategoryValue;
import com.calsato.vew.persistence.room.entities.RunRecord;
import com.calsato.vew.persistence.room.entities.SessionRecord;
import com.calsato.vew.persistence.room.entities.Snapshot;
import com.calsato.vew.persistence.room.entities.UsageStats;
import com.calsato.vew.repository.MetadataBundle;
import com.ralbefen.network.remote.filter.category.FilterCategory;
import com.ralbefen.network.remote.payload.CategoryCounts;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SampleDao extends AppDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter<RunRecord> accountKeyInsertionAdapter;

  private final EntityInsertionAdapter<Snapshot> vewInfoInsertionAdapter;

  private final EntityInsertionAdapter<SessionRecord> metadataInsertionAdapter;

  private final EntityInsertionAdapter<AnalysisEntity> analysisInsertionAdapter;

  private final EntityInsertionAdapter<CategoryValue> glossaryInsertionAdapter;

  private final EntityInsertionAdapter<UsageStats> sampleStatsInsertionAdapter;

  private final SharedSQLiteStatement sampleStatsDeleteQuery;

  public SampleDao(RoomDatabase db) {
    this.database = db;
    this.accountKeyInsertionAdapter = new AccountKeyInsertionAdapter(this, db);
    this.vewInfoInsertionAdapter = new VewInfoInsertionAdapter(this, db);
    this.metadataInsertionAdapter = new MetadataInsertionAdapter(this, db);
    this.analysisInsertionAdapter = new AnalysisInsertionAdapter(this, db);
    this.glossaryInsertionAdapter = new GlossaryInsertionAdapter(this, db);
    this.sampleStatsInsertionAdapter = new SampleStatsInsertionAdapter(this, db);
    this.sampleStatsDeleteQuery = new SampleStatsDeleteQuery(this, db);
  }

  @Override
  public RunRecord getCurrentAccount() {
    // The most recently updated key pair; null when none is stored.
    final String _sql = "SELECT * FROM AccountKeys ORDER BY updated_ts DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false);
    try {
      final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "created_ts");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_ts");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_type");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "priv_key");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "enc_priv");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      RunRecord _result = null;
      if (_cursor.moveToFirst()) {
        _result = new RunRecord();
        _result.setDurationMs(_cursor.getLong(_cursorIndexOfDurationMs));
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _result.setModel(_cursor.getString(_cursorIndexOfModel));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setVersion(_cursor.getString(_cursorIndexOfVersion));
        _result.setTag(_cursor.getString(_cursorIndexOfTag));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAccount(RunRecord account) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.accountKeyInsertionAdapter.insert(account);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<RunRecord> getLiveCurrentAccount() {
    return this.database.getInvalidationTracker().createLiveData(new String[]{"AccountKeys"}, false, this::getCurrentAccount);
  }

  @Override
  public LiveData<MetadataBundle[]> getLiveSamplesByUser(final String userId, final long cutoffMs) {
    // The analysis columns are renamed, as Metadata has columns of the same names.
    final String _sql = "SELECT Metadata.*, Analyses.sample_id AS analysis_sample_id, Analyses.type AS analysis_type, Analyses.created_ts AS analysis_created_ts, Analyses.updated_ts AS analysis_updated_ts, Analyses.device_id AS analysis_device_id, Analyses.user_id AS analysis_user_id, Analyses.agent AS analysis_agent, Analyses.ocr_hits AS analysis_ocr_hits FROM Metadata LEFT JOIN Analyses ON Analyses.sample_id = Metadata.sample_id WHERE Metadata.user_id = ? AND Metadata.sample_ts > ? ORDER BY Metadata.sample_ts DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, cutoffMs);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Metadata","Analyses"}, false, new SamplesByUserQuery(this, _statement));
  }

  @Override
  public void insertSamples(SessionRecord[] samples) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.metadataInsertionAdapter.insert(samples);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertAnalyses(AnalysisEntity[] analyses) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.analysisInsertionAdapter.insert(analyses);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<CategoryCounts> getLiveCategoryCounts(final String userId) {
    final String _sql = "SELECT SUM(ocr_cat_custom), SUM(ocr_cat_profanity), SUM(ocr_cat_violence), SUM(ocr_cat_sexual_content), SUM(ocr_cat_substance_abuse) FROM SampleStats WHERE stats_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[]{"SampleStats"}, false, () -> {
      final Cursor _cursor = DBUtil.query(this.database, _statement, false);
      try {
        final FilterCategory[] _columns = {FilterCategory.CUSTOM, FilterCategory.PROFANITY,
            FilterCategory.VIOLENCE, FilterCategory.SEXUAL_CONTENT, FilterCategory.SUBSTANCE_ABUSE};
        final Map<FilterCategory, Integer> _counts = new HashMap<>();
        if (_cursor.moveToFirst()) {
          for (int i = 0; i < _columns.length; i++) {
            _counts.put(_columns[i], _cursor.getInt(i));
          }
        }
        return new CategoryCounts(_counts);
      } finally {
        _cursor.close();
      }
    });
  }

  @Override
  public LiveData<Snapshot> getLiveSettings() {
    final String _sql = "SELECT * FROM VewInfo LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"VewInfo"}, false, new VewInfoQuery(this, _statement));
  }

  @Override
  public void insertSettings(Snapshot settings) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.vewInfoInsertionAdapter.insert(settings);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void upsertUserStats(final String userId, UsageStats[] stats) {
    this.database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = this.sampleStatsDeleteQuery.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.sampleStatsInsertionAdapter.insert(stats);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.sampleStatsDeleteQuery.release(_stmt);
    }
  }

  @Override
  public String getGlossaryPhrase(final String phrase) {
    final String _sql = "SELECT phrase FROM Glossary WHERE phrase = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (phrase == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, phrase);
    }
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false);
    try {
      return _cursor.moveToFirst() ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertGlossary(CategoryValue[] phrases) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.glossaryInsertionAdapter.insert(phrases);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
