/*
 * Builds, by hand, the object graph the use-case tests need: preference stores, an in-memory Room
 * database, the network client, the repositories and then the use cases. Field initializers create
 * the context, stores, account info and database before the constructor runs. The constructor then
 * creates the network APIs, the repositories and the use cases in that order, because each later
 * group takes the earlier ones. Every dependency is handed to a factory as a constant Provider, so
 * all factories share one instance of it. Helper methods sign up and log in on a worker thread,
 * and add children and paired devices through the same use cases and APIs the tests exercise.
 */
package com.calsato.vew.usecases;

import android.content.Context;
import android.os.Build;

import androidx.room.Room;

import app.device.DeviceInfo;
import app.network.ApiClient;
import app.network.SessionTimer;

import com.amplitude.api.AmplitudeClient;
import com.calsato.vew.OverridableAccountInfo;
import com.calsato.vew.OverridableAccountInfoFactory;
import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.analytics.amplitude.AmplitudeAnalytics;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.data.UserFlagsStore;
import com.calsato.vew.persistence.room.VewDatabase;
import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.ChildSettingsRepositoryFactory;
import com.calsato.vew.repository.ConfigRepository;
import com.calsato.vew.repository.ConfigRepositoryFactory;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.DeviceMetadataRepositoryFactory;
import com.calsato.vew.repository.GlossaryRepository;
import com.calsato.vew.repository.GlossaryRepositoryFactory;
import com.calsato.vew.repository.KeyRepository;
import com.calsato.vew.repository.KeyRepositoryFactory;
import com.calsato.vew.repository.PurchaseRepository;
import com.calsato.vew.repository.PurchaseRepositoryFactory;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.repository.UserRepositoryFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.TestInstanceId;
import com.ralbefen.crypto.CryptoProvider;
import com.ralbefen.network.model.Device;
import com.ralbefen.network.remote.RemoteApi;
import com.ralbefen.network.remote.RemoteApi2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: the stores, repositories and use cases built by hand as the DI graph builds them,
 * over an in-memory database and the backend stand-in (build it once BackendRule has started).
 */
public class AppGraph {
    /**
     * Credentials that signUp registers and that the tests log in with; PASSWORD also opens the
     * encrypted account key that UseCasesTest parses.
     */
    public static final String EMAIL = "pat@example.com";
    public static final String PASSWORD = "Secret-1";
    /**
     * Counts the graphs built in this JVM, so each one names its FirebaseApp anew (app1, app2,
     * ...); FirebaseApp.initializeApp rejects a name already in use, and being static the counter
     * carries across tests.
     */
    private static final AtomicInteger apps = new AtomicInteger();

    public final Context context = RuntimeEnvironment.getApplication();
    public final PreferencesStore prefs = PreferencesStore.from(context);
    public final UserFlagsStore flags = UserFlagsStore.from(context);
    /**
     * Account info reads from prefs and is passed to the ApiClient in the constructor, so it has
     * to exist before the constructor body runs.
     */
    public final OverridableAccountInfo account = new OverridableAccountInfoFactory(p(prefs)).get();
    public final VewDatabase db = Room.inMemoryDatabaseBuilder(context, VewDatabase.class)
            .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
    public final AppDao appDao = db.getSampleDao();
    public final AnalyticsTracker analytics = new AmplitudeAnalytics(new AmplitudeClient());
    public final RemoteApi remote;
    public final RemoteApi2 remote2;

    public final UserRepository users;
    public final ChildSettingsRepository childSettings;
    public final DeviceMetadataRepository devices;
    public final KeyRepository keys;
    public final GlossaryRepository glossary;
    public final PurchaseRepository purchases;
    public final ConfigRepository config;

    public final ParentLogin parentLogin;
    public final ChangeEmail changeEmail;
    public final ChangePassword changePassword;
    public final SubmitEmail submitEmail;
    public final UploadAvatarUseCase uploadAvatar;
    public final UpdateProfile updateProfile;
    public final DeleteChildUseCase deleteChild;
    public final BlacklistedWordUseCase blacklistWord;
    public final AddWhitelistedWordUseCase whitelistWord;
    public final RemoveCustomWordsUseCase removeWords;
    public final FetchAccount fetchPairCode;
    public final PairChildDevice pairChildDevice;
    public final ReassignDeviceUseCase reassignDevice;
    public final RemoveDeviceUseCase removeDevice;
    public final UserLookupUseCase vewNow;
    public final SyncDeviceUseCase sync;

    public AppGraph() {
        // Cryptography is set up first, before the API client or any key handling in the
        // repositories below.
        CryptoProvider.init();
        // A timer whose start, delayed start and stop do nothing, so whatever the client starts or
        // stops through it has no effect.
        SessionTimer timer = new SessionTimer() {
            @Override
            public void start() {
            }

            @Override
            public void startWithDelay(long offset) {
            }

            @Override
            public void stop() {
            }
        };
        // The client gets a fixed app name and version string, the device model, the system clock
        // as its time source, the account info and the timer; both remote APIs below come from
        // this one client.
        ApiClient api = new ApiClient(context, "Vew_Android", "1.3.0", Build.MODEL,
                System::currentTimeMillis, account, timer);
        remote = api.getAccountApi();
        remote2 = api.getClientExchangeApi();
        DeviceInfo deviceInfo = DeviceInfo.create(context);
        // The options carry only an application id and a sender id, which is enough to create the
        // app that TestInstanceId wraps for ParentLogin.
        FirebaseApp app = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:1000:android:test").setGcmSenderId("1000").build(), "app" + apps.incrementAndGet());

        // Repositories are built before the use cases because the use-case factories take them;
        // Runnable::run as the executor makes glossary and purchase work run inline on the
        // caller's thread.
        users = new UserRepositoryFactory(p(remote), p(db.getUserDao())).get();
        childSettings = new ChildSettingsRepositoryFactory(p(db.getDeviceDao()), p(remote2)).get();
        devices = new DeviceMetadataRepositoryFactory(p(remote), p(db.getVewInfoDao()), p(deviceInfo)).get();
        keys = new KeyRepositoryFactory(p(remote2), p(appDao)).get();
        glossary = new GlossaryRepositoryFactory(p(appDao), p(api.getStorageApi()), p(Runnable::run)).get();
        purchases = new PurchaseRepositoryFactory(p(remote), p(db.getVewInfoDao()), p(Runnable::run)).get();
        config = new ConfigRepositoryFactory(p(prefs), p(remote2), p(appDao)).get();

        // ParentLogin takes the widest set of dependencies: device info, the account API, both
        // stores, device metadata, users, keys, the Firebase instance id, analytics and account
        // info.
        parentLogin = new ParentLoginFactory(p(deviceInfo), p(remote), p(prefs), p(flags), p(devices),
                p(users), p(keys), p(new TestInstanceId(app)), p(analytics), p(account)).get();
        changeEmail = new ChangeEmailFactory(p(remote), p(users), p(analytics)).get();
        changePassword = new ChangePasswordFactory(p(remote), p(prefs), p(appDao), p(analytics)).get();
        submitEmail = new RemoteUseCaseFactory(p(remote)).get();
        uploadAvatar = new UploadAvatarUseCaseFactory(p(users)).get();
        updateProfile = new UpdateProfileFactory(p(users), p(analytics)).get();
        deleteChild = new DeleteChildUseCaseFactory(p(users)).get();
        blacklistWord = new BlacklistedWordUseCaseFactory(p(childSettings), p(glossary), p(prefs)).get();
        whitelistWord = new AddWhitelistedWordUseCaseFactory(p(childSettings), p(glossary), p(prefs)).get();
        removeWords = new RemoveCustomWordsUseCaseFactory(p(childSettings), p(prefs)).get();
        fetchPairCode = new FetchAccountFactory(p(remote2)).get();
        pairChildDevice = new PairChildDeviceFactory(p(devices), p(users), p(remote), p(analytics), p(prefs)).get();
        reassignDevice = new ReassignDeviceUseCaseFactory(p(remote), p(analytics)).get();
        removeDevice = new RemoveDeviceUseCaseFactory(p(devices), p(analytics)).get();
        vewNow = new UserLookupUseCaseFactory(p(users), p(remote2), p(prefs)).get();
        sync = new SyncDeviceUseCaseFactory(p(prefs), p(users), p(childSettings), p(devices), p(purchases),
                p(config), p(keys)).get();
    }

    /**
     * Wraps an object that is already built in a Provider whose get() returns that same instance
     * every time, so a factory that calls get() more than once, or several factories, share it
     * instead of getting new objects.
     */
    private static <T> Provider<T> p(T instance) {
        return () -> instance;
    }

    /** Runs the call on a worker thread, as the view models do: the push token is awaited there. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        // Blocks the caller until the call ends on a new single-thread executor; a failure comes
        // back wrapped in the ExecutionException that get() throws.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * Registers a fixed name with EMAIL and PASSWORD and returns ParentLogin's result code, which
     * the tests expect to be 0 on success.
     */
    public int signUp() throws Exception {
        return offMain(() -> parentLogin.register("Pat", EMAIL, PASSWORD));
    }

    /**
     * Logs in off the main thread and returns the result code, e.g. 12 for a wrong password in
     * UseCasesTest.
     */
    public int login(String email, String password) throws Exception {
        return offMain(() -> parentLogin.login(email, password));
    }

    /** Adds a child through UploadAvatarUseCase (no avatar) and returns its user id. */
    public String addChild(String name) {
        // Month 5 and year 2015 are fixed; any nonzero code means the child was not created.
        if (uploadAvatar.uploadAvatar(name, 5, 2015, null) != 0) {
            throw new IllegalStateException("child not added");
        }
        // The use case returns only a code, so the id is found by matching the name exactly, case
        // included, against each user's summary; the first match's hostname is the id the other
        // use cases take.
        for (ScanResult user : users.getUsers(true)) {
            if (name.equals(user.getSummary())) {
                return user.getHostname();
            }
        }
        throw new IllegalStateException("child not stored");
    }

    /** Pairs a new device to the child with a fresh pair code, as the child's phone would; returns its id. */
    public String pairDevice(String childId) throws Exception {
        // The code is requested as the parent, then redeemed straight through the account API with
        // an empty Device, so this graph's prefs stay the parent's; pairChildDevice.pair would
        // switch them to the child, as UseCasesTest shows.
        String code = fetchPairCode.fetch(childId).second.getPairCode();
        return remote.startSession(new Device(), code).getDevice().getDeviceId();
    }
}
