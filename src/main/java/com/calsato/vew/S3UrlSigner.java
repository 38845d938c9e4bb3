package com.calsato.vew;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.calsato.vew.data.PreferencesStore;
import app.device.Logger;
import com.ralbefen.network.remote.RemoteApi2;
import com.ralbefen.network.remote.RemoteDataException;
import com.ralbefen.crypto.ImageKind;
import com.ralbefen.network.remote.payload.UploadCredentials;

import java.net.URL;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Produces presigned URLs for accessing S3 resources. Lifetime is defined by tokenLifetimeMillis.
 */
public class S3UrlSigner {
  // Amount of time that a url remains valid
  private final long tokenLifetimeMillis = TimeUnit.MINUTES.toMillis(5);

  private PreferencesStore accountData;
  /**
   * Compared with System.currentTimeMillis(), so it must hold epoch milliseconds.
   */
  private long expiresAtMillis;
  private RemoteApi2 remoteClient;
  private AmazonS3 s3Client;
  private String bucketName;

  S3UrlSigner(PreferencesStore accountData, RemoteApi2 remoteClient) {
    this.accountData = accountData;
    this.remoteClient = remoteClient;
  }

  // Recreates the client when it is missing or its credentials have expired
  private synchronized AmazonS3 getS3Client() {
    if (s3Client == null || expiresAtMillis < System.currentTimeMillis()) {
      // The method is synchronized, so threads that all see an expired client trigger only one
      // refresh.
      refreshS3Client();
    }
    return s3Client;
  }

  private UploadCredentials fetchToken() {
    try {
      return remoteClient
          .requestUploadCredentials(accountData.getUserId(), accountData.getDeviceId())
          .execute();
    } catch (RemoteDataException e) {
      Logger.errorWithCause("failed to refresh S3 token", e);
    }
    // Returns null after a failed request, so callers must handle that.
    return null;
  }

  // Update client with new credentials
  private void refreshS3Client() {
    // When no credentials come back, no client is built, and expiresAtMillis and bucketName keep
    // their previous values.
    UploadCredentials credentials = fetchToken();
    if (credentials == null) {
      s3Client = null;
      return;
    }
    expiresAtMillis = credentials.getExpiry();
    bucketName = credentials.getBucket();
    Region region = Region.getRegion(credentials.getRegion());
    AWSCredentialsProvider sessionCredentialsProvider = new SessionCredentialsProvider(credentials);
    AmazonS3 client = new AmazonS3Client(sessionCredentialsProvider);
    client.setRegion(region);
    if (accountData.getS3Endpoint() != null) {
      client.setEndpoint(accountData.getS3Endpoint());
      client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
    }
    s3Client = client;
  }

  public URL getPresignedUrl(String taskId, ImageKind imageKind, int index) {
    String key = buildObjectKey(accountData.getAccountId(), taskId, imageKind.getValue(), index);
    return createPresignedUrl(key);
  }

  /**
   * Forces the next URL request to fetch fresh credentials, even if the current ones have not
   * expired.
   */
  public void reset() {
    this.s3Client = null;
  }

  private URL createPresignedUrl(String key) {
    URL presignedUrl;
    GeneratePresignedUrlRequest generatePresignedUrlRequest;
    AmazonS3 s3Client = getS3Client();
    if (s3Client == null) {
      throw new IllegalStateException("S3 credentials are unavailable");
    }
    // bucketName is read after getS3Client(), which may have just refreshed it.
    generatePresignedUrlRequest = new GeneratePresignedUrlRequest(bucketName, key);
    // Each URL expires five minutes after it is made, independent of the session credential
    // expiry.
    generatePresignedUrlRequest.setExpiration(
        new Date(System.currentTimeMillis() + tokenLifetimeMillis));
    presignedUrl = s3Client.generatePresignedUrl(generatePresignedUrlRequest);

    return presignedUrl;
  }

  private static String buildObjectKey(
          String accountId,
          String taskId,
          String imageKind,
          int index) {
    // Example: ("acct", "task1", "thumb", 2) gives "acct/task1/thumb_2". The first part comes from
    // getAccountId(), not the user id.
    return String.format(Locale.getDefault(), "%s/%s/%s_%d", accountId, taskId, imageKind, index);
  }

  /**
   * Supplies the session credentials fetched for the current client.
   */
  class SessionCredentialsProvider implements AWSCredentialsProvider {
    private UploadCredentials credentials;

    SessionCredentialsProvider(UploadCredentials credentials) {
      this.credentials = credentials;
    }

    @Override
    public AWSCredentials getCredentials() {
      // With no fetched credentials this returns null rather than throwing.
      if (this.credentials == null) {
        return null;
      }
      return new BasicSessionCredentials(
              this.credentials.getAccessKey(),
              this.credentials.getSecretAccessKey(),
              this.credentials.getSessionToken());
    }

    /**
     * Nothing to reload here: getS3Client() builds a new client with fresh credentials on expiry.
     */
    @Override
    public void refresh() {
    }
  }
}
