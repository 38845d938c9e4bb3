/*
 * Converts between network payloads and persistence records by copying each getter into a chosen
 * setter. Every public convert returns null for null input and otherwise builds a fresh target.
 * Nested objects go to the matching overload, and maps, lists and arrays go to the protected
 * helpers. The PolicySettings and DeviceConfig converts pair the same fields in opposite
 * directions, and so do their schedule, override, analysis and filter parts. The private metadata
 * helpers walk SampleMetadata's nested error and sample-info objects and report a missing link as
 * null, or as 0 for the count.
 */
package com.calsato.vew.persistence.room.entities;

import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.Sku;
import com.ralbefen.network.model.User;
import com.ralbefen.network.model.UserImage;
import com.ralbefen.network.remote.payload.CategoryCounts;
import com.ralbefen.network.remote.payload.DeviceConfig;
import com.ralbefen.network.remote.payload.EncryptedPayload;
import com.ralbefen.network.remote.payload.KeyRecord;
import com.ralbefen.network.remote.payload.RemoteConfig;
import com.ralbefen.network.remote.payload.SampleMetadata;
import com.ralbefen.network.remote.payload.SampleRecord;
import com.ralbefen.network.remote.payload.SampleStats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityMapperImpl implements EntityMapper {

    /**
     * Returns null at the first missing link (null metadata, no error object, or no message), so
     * the caller needs only one null check.
     */
    private String metadataErrorErrorMessage(SampleMetadata sampleMetadata) {
        if ( sampleMetadata == null ) {
            return null;
        }
        SampleMetadata.SampleError error = sampleMetadata.getError();
        if ( error == null ) {
            return null;
        }
        String msg = error.getMsg();
        if ( msg == null ) {
            return null;
        }
        return msg;
    }

    /**
     * Walks the same chain as the message helper. The error number stays a string here and is
     * parsed only inside the SampleMetadata convert.
     */
    private String metadataErrorErrorNumber(SampleMetadata sampleMetadata) {
        if ( sampleMetadata == null ) {
            return null;
        }
        SampleMetadata.SampleError error = sampleMetadata.getError();
        if ( error == null ) {
            return null;
        }
        String errno = error.getErrno();
        if ( errno == null ) {
            return null;
        }
        return errno;
    }

    /**
     * Same null chain, ending at the error's trace text.
     */
    private String metadataErrorTrace(SampleMetadata sampleMetadata) {
        if ( sampleMetadata == null ) {
            return null;
        }
        SampleMetadata.SampleError error = sampleMetadata.getError();
        if ( error == null ) {
            return null;
        }
        String trace = error.getTrace();
        if ( trace == null ) {
            return null;
        }
        return trace;
    }

    /**
     * Returns a primitive 0, not null, when the metadata or its sample info is missing; a present
     * info with a screen count of 3 yields 3.
     */
    private int metadataSampleInfoCount(SampleMetadata sampleMetadata) {
        if ( sampleMetadata == null ) {
            return 0;
        }
        SampleMetadata.SampleInfo info = sampleMetadata.getSampleInfo();
        if ( info == null ) {
            return 0;
        }
        int screenCount = info.getScreenCount();
        return screenCount;
    }

    /**
     * Boxed, so an absent request time comes back as null and the caller can skip setting it.
     */
    private Long metadataSampleInfoRequestTs(SampleMetadata sampleMetadata) {
        if ( sampleMetadata == null ) {
            return null;
        }
        SampleMetadata.SampleInfo info = sampleMetadata.getSampleInfo();
        if ( info == null ) {
            return null;
        }
        Long requestTs = info.getRequestTs();
        if ( requestTs == null ) {
            return null;
        }
        return requestTs;
    }

    /**
     * Same null chain over sample info, ending at the requesting name.
     */
    private String metadataSampleInfoRequestedBy(SampleMetadata sampleMetadata) {
        if ( sampleMetadata == null ) {
            return null;
        }
        SampleMetadata.SampleInfo info = sampleMetadata.getSampleInfo();
        if ( info == null ) {
            return null;
        }
        String requestedBy = info.getRequestedBy();
        if ( requestedBy == null ) {
            return null;
        }
        return requestedBy;
    }

    /**
     * Copies the scalar fields straight across. It then hands the automated schedule, the override
     * map, the args and the OCR settings to their own converters, each of which turns a null part
     * into a null field.
     */
    @Override
    public PolicySettings convert(DeviceConfig deviceConfig) {
        if ( deviceConfig == null ) {
            return null;
        }

        PolicySettings policySettings = new PolicySettings();

        policySettings.setDeviceId( deviceConfig.getType() );
        policySettings.setCreatedAt( deviceConfig.getCreatedTs() );
        policySettings.setUpdatedAt( deviceConfig.getUpdatedTs() );
        policySettings.setPolicyName( deviceConfig.getRequestedBy() );
        policySettings.setUserName( deviceConfig.getUserId() );
        policySettings.setDescription( deviceConfig.getAgent() );
        policySettings.setEnabled( deviceConfig.getIsDeviceConfig() );
        // Resolves to the DeviceConfig.AutomatedConfig overload by argument type, not to this
        // method.
        policySettings.setSchedule( convert( deviceConfig.getAutomated() ) );
        policySettings.setAutomations( stringDeviceOverrideMapToStringDeviceOverrideMap( deviceConfig.getDeviceOverrides() ) );
        policySettings.setAnalysis( argsToArgs( deviceConfig.getArgs() ) );
        policySettings.setFilters( ocrToOcr( deviceConfig.getOcr() ) );

        return policySettings;
    }

    @Override
    public DeviceConfig convert(PolicySettings policySettings) {
        if ( policySettings == null ) {
            return null;
        }

        DeviceConfig deviceConfig = new DeviceConfig();

        deviceConfig.setType( policySettings.getDeviceId() );
        deviceConfig.setCreatedTs( policySettings.getCreatedAt() );
        deviceConfig.setUpdatedTs( policySettings.getUpdatedAt() );
        deviceConfig.setRequestedBy( policySettings.getPolicyName() );
        deviceConfig.setUserId( policySettings.getUserName() );
        deviceConfig.setAgent( policySettings.getDescription() );
        deviceConfig.setIsDeviceConfig( policySettings.getEnabled() );
        deviceConfig.setAutomated( convert( policySettings.getSchedule() ) );
        // The trailing 1 marks the reverse helpers: the map, args and OCR helpers without it go
        // from DeviceConfig to PolicySettings.
        deviceConfig.setDeviceOverrides( stringDeviceOverrideMapToStringDeviceOverrideMap1( policySettings.getAutomations() ) );
        deviceConfig.setArgs( argsToArgs1( policySettings.getAnalysis() ) );
        deviceConfig.setOcr( ocrToOcr1( policySettings.getFilters() ) );

        return deviceConfig;
    }

    @Override
    public PolicySettings.ScheduleSettings convert(DeviceConfig.AutomatedConfig automatedConfig) {
        if ( automatedConfig == null ) {
            return null;
        }

        PolicySettings.ScheduleSettings scheduleSettings = new PolicySettings.ScheduleSettings();

        // A null in any of these wrapper-typed fields is skipped, which leaves the new
        // ScheduleSettings with its own starting value for that field. The spread algorithm is
        // copied even when null.
        if ( automatedConfig.getEnabled() != null ) {
            scheduleSettings.setEnabled( automatedConfig.getEnabled() );
        }
        if ( automatedConfig.getUserEnabled() != null ) {
            scheduleSettings.setUserEnabled( automatedConfig.getUserEnabled() );
        }
        if ( automatedConfig.getIntervalSecs() != null ) {
            scheduleSettings.setIntervalSecs( automatedConfig.getIntervalSecs() );
        }
        scheduleSettings.setSpreadAlgorithm( automatedConfig.getSpreadAlg() );
        if ( automatedConfig.getSpreadVal() != null ) {
            scheduleSettings.setSpreadValue( automatedConfig.getSpreadVal() );
        }

        return scheduleSettings;
    }

    @Override
    public DeviceConfig.AutomatedConfig convert(PolicySettings.ScheduleSettings scheduleSettings) {
        if ( scheduleSettings == null ) {
            return null;
        }

        DeviceConfig.AutomatedConfig automatedConfig = new DeviceConfig.AutomatedConfig();

        // Same null skipping as the opposite direction, so a null enabled flag or interval is not
        // carried into the AutomatedConfig.
        if ( scheduleSettings.getEnabled() != null ) {
            automatedConfig.setEnabled( scheduleSettings.getEnabled() );
        }
        if ( scheduleSettings.getUserEnabled() != null ) {
            automatedConfig.setUserEnabled( scheduleSettings.getUserEnabled() );
        }
        if ( scheduleSettings.getIntervalSecs() != null ) {
            automatedConfig.setIntervalSecs( scheduleSettings.getIntervalSecs() );
        }
        automatedConfig.setSpreadAlg( scheduleSettings.getSpreadAlgorithm() );
        if ( scheduleSettings.getSpreadValue() != null ) {
            automatedConfig.setSpreadVal( scheduleSettings.getSpreadValue() );
        }

        return automatedConfig;
    }

    /**
     * Only the schedule is carried. A null automated config gives a settings object whose schedule
     * is null, not a null settings object.
     */
    @Override
    public PolicySettings.AutomatedSettings convert(DeviceConfig.DeviceOverride deviceOverride) {
        if ( deviceOverride == null ) {
            return null;
        }

        PolicySettings.AutomatedSettings automatedSettings = new PolicySettings.AutomatedSettings();

        automatedSettings.setSchedule( convert( deviceOverride.getAutomated() ) );

        return automatedSettings;
    }

    /**
     * Reverse of the override convert, again carrying only the schedule.
     */
    @Override
    public DeviceConfig.DeviceOverride convert(PolicySettings.AutomatedSettings automatedSettings) {
        if ( automatedSettings == null ) {
            return null;
        }

        DeviceConfig.DeviceOverride deviceOverride = new DeviceConfig.DeviceOverride();

        deviceOverride.setAutomated( convert( automatedSettings.getSchedule() ) );

        return deviceOverride;
    }

    /**
     * Builds an array of the same length and converts it element by element, with null entries
     * staying null, so [u0, null, u2] becomes [r0, null, r2]. The Device and SampleRecord array
     * converts follow the same pattern.
     */
    @Override
    public ScanResult[] convert(User[] users) {
        if ( users == null ) {
            return null;
        }

        ScanResult[] scanResultList = new ScanResult[users.length];
        int i = 0;
        for ( User user : users ) {
            scanResultList[i] = convert( user );
            i++;
        }

        return scanResultList;
    }

    @Override
    public ScanResult convert(User user) {
        if ( user == null ) {
            return null;
        }

        ScanResult scanResult = new ScanResult();

        // Each User getter feeds the ScanResult setter on its line, and convert(ScanResult) uses
        // exactly the same pairs reversed, so changing one mapping means changing both.
        scanResult.setHostname( user.getUserId() );
        scanResult.setTitle( user.getAccountId() );
        scanResult.setSummary( user.getUserName() );
        scanResult.setVerdict( user.getType() );
        scanResult.setCreatedAt( user.getScheduleTs() );
        scanResult.setImageUrl( user.getBirthday() );
        scanResult.setFileSize( user.getCreated() );
        scanResult.setChecksum( user.getEmail() );
        scanResult.setMimeType( user.getPassword() );
        scanResult.setPath( user.getGender() );
        scanResult.setStartTime( user.getImgModified() );
        scanResult.setEndTime( user.getLastActivity() );
        scanResult.setDurationMs( user.getRetired() );
        scanResult.setErrorMessage( user.getTimeZone() );
        // Copies the raw list into a new ArrayList, so later adds or removes on either list do not
        // touch the other, though the elements themselves are shared; a null list stays null.
        List list = user.getDevices();
        if ( list != null ) {
            scanResult.setWarnings( new ArrayList( list ) );
        }
        else {
            scanResult.setWarnings( null );
        }

        return scanResult;
    }

    @Override
    public User convert(ScanResult scanResult) {
        if ( scanResult == null ) {
            return null;
        }

        User user = new User();

        user.setUserId( scanResult.getHostname() );
        user.setAccountId( scanResult.getTitle() );
        user.setUserName( scanResult.getSummary() );
        user.setType( scanResult.getVerdict() );
        user.setScheduleTs( scanResult.getCreatedAt() );
        user.setBirthday( scanResult.getImageUrl() );
        user.setCreated( scanResult.getFileSize() );
        user.setEmail( scanResult.getChecksum() );
        user.setPassword( scanResult.getMimeType() );
        user.setGender( scanResult.getPath() );
        user.setImgModified( scanResult.getStartTime() );
        user.setLastActivity( scanResult.getEndTime() );
        user.setRetired( scanResult.getDurationMs() );
        user.setTimeZone( scanResult.getErrorMessage() );
        // Same shallow list copy as the forward direction, so the user's device list is
        // independent of the result's warning list.
        List list = scanResult.getWarnings();
        if ( list != null ) {
            user.setDevices( new ArrayList( list ) );
        }
        else {
            user.setDevices( null );
        }

        return user;
    }

    @Override
    public UserProfile[] convert(Device[] devices) {
        if ( devices == null ) {
            return null;
        }

        UserProfile[] userProfileList = new UserProfile[devices.length];
        int i = 0;
        for ( Device device : devices ) {
            userProfileList[i] = convert( device );
            i++;
        }

        return userProfileList;
    }

    @Override
    public UserProfile convert(Device device) {
        if ( device == null ) {
            return null;
        }

        UserProfile userProfile = new UserProfile();

        // These pairs are mirrored one for one in convert(UserProfile), including the device's
        // user list, which is copied into tags.
        userProfile.setNickname( device.getDeviceId() );
        userProfile.setEmail( device.getAccountId() );
        userProfile.setFirstName( device.getApp() );
        userProfile.setLastName( device.getAppVersion() );
        userProfile.setUserId( device.getCreated() );
        userProfile.setAvatarUrl( device.getImei() );
        userProfile.setUpdatedAt( device.getLastActivity() );
        userProfile.setBio( device.getMake() );
        userProfile.setVerified( device.getManagementRemoved() );
        userProfile.setCity( device.getMeid() );
        userProfile.setRegion( device.getModel() );
        userProfile.setCountry( device.getModelName() );
        userProfile.setStreet( device.getDisplayName() );
        userProfile.setNote( device.getOs() );
        userProfile.setTitle( device.getOsVersion() );
        userProfile.setExpiresAt( device.getRetired() );
        userProfile.setDescription( device.getSerial() );
        userProfile.setAge( device.getType() );
        userProfile.setLanguage( device.getUdid() );
        List list = device.getUsers();
        if ( list != null ) {
            userProfile.setTags( new ArrayList( list ) );
        }
        else {
            userProfile.setTags( null );
        }
        // Version and the push token are set after the list, but the order of these setters has no
        // effect on the result.
        userProfile.setTimezone( device.getVersion() );
        userProfile.setReferrer( device.getFcmToken() );

        return userProfile;
    }

    @Override
    public Device convert(UserProfile userProfile) {
        if ( userProfile == null ) {
            return null;
        }

        Device device = new Device();

        device.setDeviceId( userProfile.getNickname() );
        device.setAccountId( userProfile.getEmail() );
        device.setApp( userProfile.getFirstName() );
        device.setAppVersion( userProfile.getLastName() );
        device.setCreated( userProfile.getUserId() );
        device.setImei( userProfile.getAvatarUrl() );
        device.setLastActivity( userProfile.getUpdatedAt() );
        device.setMake( userProfile.getBio() );
        device.setManagementRemoved( userProfile.getVerified() );
        device.setMeid( userProfile.getCity() );
        device.setModel( userProfile.getRegion() );
        device.setModelName( userProfile.getCountry() );
        device.setDisplayName( userProfile.getStreet() );
        device.setOs( userProfile.getNote() );
        device.setOsVersion( userProfile.getTitle() );
        device.setRetired( userProfile.getExpiresAt() );
        device.setSerial( userProfile.getDescription() );
        device.setType( userProfile.getAge() );
        device.setUdid( userProfile.getLanguage() );
        // Shallow copy again, so the Device gets its own list object even when the profile's tags
        // list is later changed.
        List list = userProfile.getTags();
        if ( list != null ) {
            device.setUsers( new ArrayList( list ) );
        }
        else {
            device.setUsers( null );
        }
        device.setVersion( userProfile.getTimezone() );
        device.setFcmToken( userProfile.getReferrer() );

        return device;
    }

    @Override
    public List<SettingsRecord> convert(Sku[] skus) {
        if ( skus == null ) {
            return null;
        }

        // Preallocates room for skus.length entries and adds them in array order. A null Sku adds
        // a null entry, so the list size always equals the array length.
        List<SettingsRecord> list = new ArrayList<SettingsRecord>( skus.length );
        for ( Sku sku : skus ) {
            list.add( convert( sku ) );
        }

        return list;
    }

    @Override
    public SettingsRecord convert(Sku sku) {
        if ( sku == null ) {
            return null;
        }

        SettingsRecord settingsRecord = new SettingsRecord();

        // One-way only: no converter turns a SettingsRecord back into a Sku.
        settingsRecord.setTitle( sku.getSku() );
        settingsRecord.setSubtitle( sku.getName() );
        settingsRecord.setSummary( sku.getDescription() );
        settingsRecord.setEnabled( sku.isRecurring() );
        settingsRecord.setSortOrder( sku.getPriceUsd() );
        settingsRecord.setIconUrl( sku.getTier() );
        settingsRecord.setColorHex( sku.getPurchasePlatforms() );
        settingsRecord.setHint( sku.getPurchasableWith() );
        settingsRecord.setFooter( sku.getTierDef() );
        settingsRecord.setVisible( sku.isAutomated() );
        settingsRecord.setMinValue( sku.getChildUsersPerAccount() );
        settingsRecord.setMaxValue( sku.getDevicesPerAccount() );
        settingsRecord.setDefaultValue( sku.getOnDemandPerMonth() );

        return settingsRecord;
    }

    /**
     * RunRecord's name is neither read here nor set by the opposite convert, so it never reaches a
     * KeyRecord and is not restored from one.
     */
    @Override
    public KeyRecord convert(RunRecord runRecord) {
        if ( runRecord == null ) {
            return null;
        }

        KeyRecord keyRecord = new KeyRecord();

        // The created time travels in durationMs and the updated time in timestamp, and the
        // opposite convert uses the same two pairs, so the values survive a round trip.
        keyRecord.setCreatedTs( runRecord.getDurationMs() );
        keyRecord.setUpdatedTs( runRecord.getTimestamp() );
        keyRecord.setKeyType( runRecord.getDeviceId() );
        keyRecord.setKeyId( runRecord.getModel() );
        keyRecord.setEncPriv( runRecord.getVersion() );
        keyRecord.setKey( runRecord.getTag() );

        return keyRecord;
    }

    @Override
    public RunRecord convert(KeyRecord keyRecord) {
        if ( keyRecord == null ) {
            return null;
        }

        RunRecord runRecord = new RunRecord();

        // Reverse of the pairs above; keyId goes to model, and encPriv goes to version.
        runRecord.setDurationMs( keyRecord.getCreatedTs() );
        runRecord.setTimestamp( keyRecord.getUpdatedTs() );
        runRecord.setDeviceId( keyRecord.getKeyType() );
        runRecord.setModel( keyRecord.getKeyId() );
        runRecord.setVersion( keyRecord.getEncPriv() );
        runRecord.setTag( keyRecord.getKey() );

        return runRecord;
    }

    /**
     * One-way flat copy of thirteen counters and timestamps, with no null check on any individual
     * field.
     */
    @Override
    public UsageStats convert(SampleStats sampleStats) {
        if ( sampleStats == null ) {
            return null;
        }

        UsageStats usageStats = new UsageStats();

        usageStats.setStartHour( sampleStats.getCount() );
        usageStats.setEndHour( sampleStats.getCountScr() );
        usageStats.setLaunchCount( sampleStats.getVewNow() );
        usageStats.setForegroundSeconds( sampleStats.getVewAuto() );
        usageStats.setLastUsed( sampleStats.getMinSampleTs() );
        // Pairs the maximum sample time with firstUsed and the minimum with lastUsed, as the
        // setters are named here.
        usageStats.setFirstUsed( sampleStats.getMaxSampleTs() );
        usageStats.setDayOfWeek( sampleStats.getOcrCount() );
        usageStats.setMinutesUsed( sampleStats.getOcrCountScr() );
        usageStats.setNotificationCount( sampleStats.getOcrCatCustom() );
        usageStats.setBlockCount( sampleStats.getOcrCatProfanity() );
        usageStats.setInteractionCount( sampleStats.getOcrCatViolence() );
        usageStats.setScreenTimeSeconds( sampleStats.getOcrCatSexualContent() );
        usageStats.setIdleSeconds( sampleStats.getOcrCatSubstanceAbuse() );

        return usageStats;
    }

    @Override
    public SessionRecord convert(SampleMetadata sampleMetadata) {
        if ( sampleMetadata == null ) {
            return null;
        }

        SessionRecord sessionRecord = new SessionRecord();

        // Optional nested values are set only when present, so a missing one leaves that
        // SessionRecord field at whatever the new object starts with.
        String requestedBy = metadataSampleInfoRequestedBy( sampleMetadata );
        if ( requestedBy != null ) {
            sessionRecord.setUserName( requestedBy );
        }
        // Set unconditionally, so missing sample info writes a count of 0 rather than leaving the
        // field untouched.
        sessionRecord.setCount( metadataSampleInfoCount( sampleMetadata ) );
        Long requestTs = metadataSampleInfoRequestTs( sampleMetadata );
        if ( requestTs != null ) {
            sessionRecord.setLastSyncTime( requestTs );
        }
        String trace = metadataErrorTrace( sampleMetadata );
        if ( trace != null ) {
            sessionRecord.setReason( trace );
        }
        String msg = metadataErrorErrorMessage( sampleMetadata );
        if ( msg != null ) {
            sessionRecord.setImagePath( msg );
        }
        // Integer.parseInt throws NumberFormatException for text that is not a decimal integer. An
        // error number of "42" becomes priority 42, but "E42" aborts the whole conversion.
        String errno = metadataErrorErrorNumber( sampleMetadata );
        if ( errno != null ) {
            sessionRecord.setPriority( Integer.parseInt( errno ) );
        }
        sessionRecord.setToken( sampleMetadata.getSampleId() );
        sessionRecord.setAppName( sampleMetadata.getType() );
        sessionRecord.setStartTime( sampleMetadata.getSampleTs() );
        sessionRecord.setEndTime( sampleMetadata.getCreatedTs() );
        sessionRecord.setDurationMs( sampleMetadata.getUpdatedTs() );
        sessionRecord.setPackageName( sampleMetadata.getDeviceId() );
        sessionRecord.setVersionName( sampleMetadata.getUserId() );
        sessionRecord.setPlatform( sampleMetadata.getAgent() );
        // The deleted flag is copied into active only when non-null, so the record keeps its
        // starting value otherwise.
        if ( sampleMetadata.getDeleted() != null ) {
            sessionRecord.setActive( sampleMetadata.getDeleted() );
        }
        // The screen and OCR summary lists become arrays with the same order and size, sharing
        // their elements with the source lists.
        sessionRecord.setRules( screenListToScreenArray( sampleMetadata.getScreens() ) );
        sessionRecord.setPolicy( sampleMetadata.getProtection() );
        sessionRecord.setEvents( ocrSummaryListToOcrSummaryArray( sampleMetadata.getOcrSummary() ) );

        return sessionRecord;
    }

    @Override
    public Snapshot convert(RemoteConfig remoteConfig) {
        if ( remoteConfig == null ) {
            return null;
        }

        Snapshot snapshot = new Snapshot();

        snapshot.setCapturedAt( remoteConfig.getCreatedTs() );
        // Arrays.copyOf gives the snapshot its own array of the same length, so replacing slots in
        // the config's array does not affect it. The choice objects themselves are shared, and a
        // null array leaves items unset.
        RemoteConfig.IntervalChoice[] autoIntervalChoices = remoteConfig.getAutoIntervalChoices();
        if ( autoIntervalChoices != null ) {
            snapshot.setItems( Arrays.copyOf( autoIntervalChoices, autoIntervalChoices.length ) );
        }
        snapshot.setCount( remoteConfig.getAutoIntervalDefault() );
        snapshot.setMetadata( remoteConfig.getOnDemandRateLimit() );
        snapshot.setWidth( remoteConfig.getOnDemandRemaining() );
        snapshot.setHeight( remoteConfig.getSampleExpirySecs() );
        snapshot.setLabel( remoteConfig.getType() );

        return snapshot;
    }

    @Override
    public Thumbnail convert(UserImage userImage) {
        if ( userImage == null ) {
            return null;
        }

        Thumbnail thumbnail = new Thumbnail();

        // Copies only three fields, one way, from the user image to the thumbnail; the image data
        // is passed as is.
        thumbnail.setTitle( userImage.getUserId() );
        thumbnail.setEncodedImage( userImage.getData() );
        thumbnail.setCreatedAt( userImage.getImgModified() );

        return thumbnail;
    }

    /**
     * Copies quality straight across and copies the analyses list into a new ArrayList, with null
     * staying null. argsToArgs1 below does the exact reverse.
     */
    protected PolicySettings.AnalysisSettings argsToArgs(DeviceConfig.ArgsConfig argsConfig) {
        if ( argsConfig == null ) {
            return null;
        }

        PolicySettings.AnalysisSettings analysisSettings = new PolicySettings.AnalysisSettings();

        analysisSettings.setQuality( argsConfig.getQuality() );
        List list = argsConfig.getAnalyses();
        if ( list != null ) {
            analysisSettings.setAnalyses( new ArrayList( list ) );
        }
        else {
            analysisSettings.setAnalyses( null );
        }

        return analysisSettings;
    }

    protected DeviceConfig.ArgsConfig argsToArgs1(PolicySettings.AnalysisSettings analysisSettings) {
        if ( analysisSettings == null ) {
            return null;
        }

        DeviceConfig.ArgsConfig argsConfig = new DeviceConfig.ArgsConfig();

        argsConfig.setQuality( analysisSettings.getQuality() );
        List list = analysisSettings.getAnalyses();
        if ( list != null ) {
            argsConfig.setAnalyses( new ArrayList( list ) );
        }
        else {
            argsConfig.setAnalyses( null );
        }

        return argsConfig;
    }

    /**
     * Converts each record through analysisToAnalysis in order, keeping the array length and any
     * null entries.
     */
    @Override
    public AnalysisEntity[] convert(SampleRecord[] sampleRecords) {
        if ( sampleRecords == null ) {
            return null;
        }

        AnalysisEntity[] analysisEntityList = new AnalysisEntity[sampleRecords.length];
        int i = 0;
        for ( SampleRecord sampleRecord : sampleRecords ) {
            analysisEntityList[i] = analysisToAnalysis( sampleRecord );
            i++;
        }

        return analysisEntityList;
    }

    protected AnalysisEntity analysisToAnalysis(SampleRecord sampleRecord) {
        if ( sampleRecord == null ) {
            return null;
        }

        AnalysisEntity analysisEntity = new AnalysisEntity();

        // Field pairing for the analysis entity: the sample id becomes the label, the type the
        // title, the device id the status, the user id the description and the agent the locale.
        analysisEntity.setLabel( sampleRecord.getSampleId() );
        analysisEntity.setTitle( sampleRecord.getType() );
        analysisEntity.setStartedAt( sampleRecord.getCreatedTs() );
        analysisEntity.setFinishedAt( sampleRecord.getUpdatedTs() );
        analysisEntity.setStatus( sampleRecord.getDeviceId() );
        analysisEntity.setDescription( sampleRecord.getUserId() );
        analysisEntity.setLocale( sampleRecord.getAgent() );
        // The hit list becomes an array, but each EncryptedPayload is passed by reference and not
        // copied.
        analysisEntity.setHits( ocrHitsEncryptedListToOcrHitsEncryptedArray( sampleRecord.getOcrHits() ) );

        return analysisEntity;
    }

    /**
     * Walks the list once with a running index, giving an array in iteration order whose size
     * equals list.size(). An empty list yields an empty array, and null yields null.
     */
    protected EncryptedPayload[] ocrHitsEncryptedListToOcrHitsEncryptedArray(List<EncryptedPayload> list) {
        if ( list == null ) {
            return null;
        }

        EncryptedPayload[] encryptedPayload = new EncryptedPayload[list.size()];
        int i = 0;
        for ( EncryptedPayload encryptedPayload1 : list ) {
            encryptedPayload[i] = encryptedPayload1;
            i++;
        }

        return encryptedPayload;
    }

    protected CategoryCounts[] ocrSummaryListToOcrSummaryArray(List<CategoryCounts> list) {
        if ( list == null ) {
            return null;
        }

        CategoryCounts[] categoryCounts = new CategoryCounts[list.size()];
        int i = 0;
        for ( CategoryCounts categoryCounts1 : list ) {
            categoryCounts[i] = categoryCounts1;
            i++;
        }

        return categoryCounts;
    }

    /**
     * Copies each of the three term lists separately, so a null categories list does not stop the
     * custom and ignore lists from being copied.
     */
    protected PolicySettings.FilterSettings ocrToOcr(DeviceConfig.OcrConfig ocrConfig) {
        if ( ocrConfig == null ) {
            return null;
        }

        PolicySettings.FilterSettings filterSettings = new PolicySettings.FilterSettings();

        List list = ocrConfig.getCategories();
        if ( list != null ) {
            filterSettings.setCategories( new ArrayList( list ) );
        }
        else {
            filterSettings.setCategories( null );
        }
        List list1 = ocrConfig.getCustomTerms();
        if ( list1 != null ) {
            filterSettings.setCustomTerms( new ArrayList( list1 ) );
        }
        else {
            filterSettings.setCustomTerms( null );
        }
        List list2 = ocrConfig.getIgnoreTerms();
        if ( list2 != null ) {
            filterSettings.setIgnoreTerms( new ArrayList( list2 ) );
        }
        else {
            filterSettings.setIgnoreTerms( null );
        }

        return filterSettings;
    }

    /**
     * Exact reverse of ocrToOcr, with the same per-list shallow copies and null handling.
     */
    protected DeviceConfig.OcrConfig ocrToOcr1(PolicySettings.FilterSettings filterSettings) {
        if ( filterSettings == null ) {
            return null;
        }

        DeviceConfig.OcrConfig ocrConfig = new DeviceConfig.OcrConfig();

        List list = filterSettings.getCategories();
        if ( list != null ) {
            ocrConfig.setCategories( new ArrayList( list ) );
        }
        else {
            ocrConfig.setCategories( null );
        }
        List list1 = filterSettings.getCustomTerms();
        if ( list1 != null ) {
            ocrConfig.setCustomTerms( new ArrayList( list1 ) );
        }
        else {
            ocrConfig.setCustomTerms( null );
        }
        List list2 = filterSettings.getIgnoreTerms();
        if ( list2 != null ) {
            ocrConfig.setIgnoreTerms( new ArrayList( list2 ) );
        }
        else {
            ocrConfig.setIgnoreTerms( null );
        }

        return ocrConfig;
    }

    /**
     * Same list-to-array walk as the hit and summary helpers, keeping element references and
     * order.
     */
    protected SampleMetadata.Screen[] screenListToScreenArray(List<SampleMetadata.Screen> list) {
        if ( list == null ) {
            return null;
        }

        SampleMetadata.Screen[] screen = new SampleMetadata.Screen[list.size()];
        int i = 0;
        for ( SampleMetadata.Screen screen1 : list ) {
            screen[i] = screen1;
            i++;
        }

        return screen;
    }

    protected Map<String, PolicySettings.AutomatedSettings> stringDeviceOverrideMapToStringDeviceOverrideMap(Map<String, DeviceConfig.DeviceOverride> map) {
        if ( map == null ) {
            return null;
        }

        // Sizes the map to hold every entry at HashMap's default 0.75 load factor without
        // resizing, with 16 as a floor. For example, 20 entries give (int)(20/0.75)+1 = 27, while
        // 5 entries give 6+1 = 7, which is raised to 16.
        Map<String, PolicySettings.AutomatedSettings> map1 = new HashMap<String, PolicySettings.AutomatedSettings>( Math.max( (int) ( map.size() / .75f ) + 1, 16 ) );
        for ( Map.Entry<String, DeviceConfig.DeviceOverride> entry : map.entrySet() ) {
            String key = entry.getKey();
            // Keys are reused unchanged, and each value goes through the override convert, so a
            // null value stays mapped to null under its key.
            PolicySettings.AutomatedSettings value = convert( entry.getValue() );
            map1.put( key, value );
        }

        return map1;
    }

    protected Map<String, DeviceConfig.DeviceOverride> stringDeviceOverrideMapToStringDeviceOverrideMap1(Map<String, PolicySettings.AutomatedSettings> map) {
        if ( map == null ) {
            return null;
        }

        // Same capacity rule and per-value conversion as the forward helper, going from settings
        // back to device overrides.
        Map<String, DeviceConfig.DeviceOverride> map1 = new HashMap<String, DeviceConfig.DeviceOverride>( Math.max( (int) ( map.size() / .75f ) + 1, 16 ) );
        for ( Map.Entry<String, PolicySettings.AutomatedSettings> entry : map.entrySet() ) {
            String key = entry.getKey();
            DeviceConfig.DeviceOverride value = convert( entry.getValue() );
            map1.put( key, value );
        }

        return map1;
    }
}
