package com.calsato.vew.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.annimon.stream.Stream;
import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.persistence.room.entities.EntityMapper;
import com.calsato.vew.persistence.room.entities.SessionRecord;
import com.ralbefen.network.remote.RemoteApi2;
import com.ralbefen.network.remote.RemoteDataException;
import com.ralbefen.network.remote.payload.CategoryCounts;
import com.ralbefen.network.remote.payload.SampleMetadata;
import com.ralbefen.network.remote.payload.SampleQuery;
import com.ralbefen.network.remote.payload.SampleRecord;

import java.util.Collection;
import java.util.Map;

/**
 * A child's samples (vew.get_sample_meta, vew.get_analysis, vew.delete_sample), kept in the
 * Metadata and Analyses tables that the timeline reads, and the OCR category counts of the child's
 * sample statistics.
 */
public class SampleRepository {
  private final RemoteApi2 remote;
  private final AppDao database;
  private final EntityMapper mapper = EntityMapper.MAPPER;

  public SampleRepository(RemoteApi2 remote, AppDao database) {
    this.remote = remote;
    this.database = database;
  }

  /**
   * Fetches all the user's samples, deleted ones included, with their analyses, and stores them.
   */
  public void refreshSamples(String userId) throws RemoteDataException {
    Map<String, SampleMetadata> samples = remote.fetchSamples(userId, new SampleQuery(null, null, 0L));
    if (samples == null || samples.isEmpty()) {
      return;
    }
    store(samples.values());
    Map<String, SampleRecord> analyses = remote.fetchAnalyses(userId, samples.keySet());
    if (analyses != null && !analyses.isEmpty()) {
      database.insertAnalyses(mapper.convert(analyses.values().toArray(new SampleRecord[0])));
    }
  }

  /**
   * The user's stored samples, newest first.
   */
  public LiveData<SessionRecord[]> observeSamples(String userId) {
    return Transformations.map(database.getLiveSamplesByUser(userId, 0),
        bundles -> Stream.of(bundles).map(MetadataBundle::getSample).toArray(SessionRecord[]::new));
  }

  /**
   * The counts per OCR category over the user's stored sample statistics.
   */
  public LiveData<CategoryCounts> observeSummary(String userId) {
    return database.getLiveCategoryCounts(userId);
  }

  /**
   * Deletes the sample on the server and stores the answer, which marks it and its screens
   * deleted.
   */
  public void deleteSample(String userId, String sampleId) throws RemoteDataException {
    store(remote.deleteSample(userId, sampleId).values());
  }

  private void store(Collection<SampleMetadata> samples) {
    SessionRecord[] records = new SessionRecord[samples.size()];
    int i = 0;
    for (SampleMetadata sample : samples) {
      records[i++] = mapper.convert(sample);
    }
    database.insertSamples(records);
  }
}
