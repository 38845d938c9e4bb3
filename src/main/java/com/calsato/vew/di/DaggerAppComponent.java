package com.calsato.vew.di;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.work.Worker;

import app.network.ApiClient;
import app.network.SessionTimer;

import com.calsato.vew.MainActivity;
import com.calsato.vew.MainActivity_MembersInjector;
import com.calsato.vew.OverridableAccountInfo;
import com.calsato.vew.OverridableAccountInfoFactory;
import com.calsato.vew.S3UrlSigner;
import com.calsato.vew.S3UrlSignerFactory;
import com.calsato.vew.SecretKeyCache;
import com.calsato.vew.SecretKeyCacheFactory;
import com.calsato.vew.VewApplication;
import com.calsato.vew.VewApplication_MembersInjector;
import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.base.FragmentInjector;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.data.UserFlagsStore;
import com.calsato.vew.child.UpdateDeviceStatusFactoryFactory;
import com.calsato.vew.child.UpdateDeviceStatusWorker;
import com.calsato.vew.child.appops.AppOpsHelper;
import com.calsato.vew.child.appops.AppOpsHelperFactory;
import com.calsato.vew.child.service.ServiceStarterReceiver;
import com.calsato.vew.child.service.ServiceStarterReceiver_MembersInjector;
import com.calsato.vew.child.service.VewForegroundService;
import com.calsato.vew.child.ui.ScreenshotStatus;
import com.calsato.vew.child.ui.dashboard.ChildDashboardFragment;
import com.calsato.vew.child.ui.download.ConnectUtilityFragment;
import com.calsato.vew.child.ui.download.DownloadUtilityFragment;
import com.calsato.vew.child.ui.download.DownloadUtilityFragmentInjector;
import com.calsato.vew.child.ui.missingpermission.MissingSystemAlertPermissionFragment;
import com.calsato.vew.child.ui.missingpermission.MissingSystemAlertPermissionFragmentInjector;
import com.calsato.vew.child.ui.pairing.DevicePairingFragment;
import com.calsato.vew.child.ui.pairing.DevicePairingViewModel;
import com.calsato.vew.child.ui.parentaccess.ParentAccessFragment;
import com.calsato.vew.child.ui.parentaccess.ParentAccessFragmentInjector;
import com.calsato.vew.child.ui.permissions.MediaProjectionFragment;
import com.calsato.vew.child.ui.removedevice.ChildRemoveDeviceFragment;
import com.calsato.vew.child.ui.removedevice.ChildRemoveDeviceFragmentInjector;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.di.module.AddChildSubcomponent;
import com.calsato.vew.di.module.AddDeviceSubcomponent;
import com.calsato.vew.di.module.AccountSubcomponent;
import com.calsato.vew.di.module.AppModule;
import com.calsato.vew.di.module.BaseChildInfoSubcomponent;
import com.calsato.vew.di.module.DeviceInfoSubcomponent;
import com.calsato.vew.di.module.EditUserSubcomponent;
import com.calsato.vew.di.module.CustomWordsEditSubcomponent;
import com.calsato.vew.di.module.CustomWordsSubcomponent;
import com.calsato.vew.di.module.EmailChangeSubcomponent;
import com.calsato.vew.di.module.FullScreenshotSubcomponent;
import com.calsato.vew.di.module.DesignationSubcomponent;
import com.calsato.vew.di.module.MainActivitySubcomponent;
import com.calsato.vew.di.module.ChildDashboardSubcomponent;
import com.calsato.vew.di.module.ChildFragmentSubcomponent;
import com.calsato.vew.di.module.ConnectUtilitySubcomponent;
import com.calsato.vew.di.module.DevicePairingSubcomponent;
import com.calsato.vew.di.module.DownloadUtilitySubcomponent;
import com.calsato.vew.di.module.FirebaseMessageSubcomponent;
import com.calsato.vew.di.module.MediaProjectionSubcomponent;
import com.calsato.vew.di.module.MissingSystemAlertPermissionSubcomponent;
import com.calsato.vew.di.module.ParentAccessSubcomponent;
import com.calsato.vew.di.module.ProvideAppPreferencesFactory;
import com.calsato.vew.di.module.ServiceStarterReceiverSubcomponent;
import com.calsato.vew.di.module.VewForegroundSubcomponent;
import com.calsato.vew.di.module.ChildProfileSubcomponent;
import com.calsato.vew.di.module.FamilyDashboardSubcomponent;
import com.calsato.vew.glide.EncryptedUrlFactoryProvider;
import com.calsato.vew.parent.ui.childprofile.ChildProfileFragment;
import com.calsato.vew.parent.ui.childprofile.ChildProfileFragment_MembersInjector;
import com.calsato.vew.parent.ui.childprofile.ChildProfileViewModel;
import com.calsato.vew.parent.ui.childprofile.ChildProfileViewModelFactory;
import com.calsato.vew.parent.ui.childprofile.components.barchart.BarChartPresenter;
import com.calsato.vew.parent.ui.childprofile.components.barchart.BarChartPresenterFactory_Factory;
import com.calsato.vew.parent.ui.childprofile.components.barchart.BarChartViewFactory_Factory;
import com.calsato.vew.parent.ui.childprofile.components.footer.FooterPresenter;
import com.calsato.vew.parent.ui.childprofile.components.footer.FooterPresenterFactory_Factory;
import com.calsato.vew.parent.ui.childprofile.components.footer.FooterViewFactory_Factory;
import com.calsato.vew.parent.ui.childprofile.components.tiles.TileComponent;
import com.calsato.vew.parent.ui.childprofile.components.vewnow.VewNowPresenter;
import com.calsato.vew.parent.ui.childprofile.components.vewnow.VewNowPresenterFactory;
import com.calsato.vew.parent.ui.childprofile.components.vewnow.VewNowSessionRegistry;
import com.calsato.vew.parent.ui.childprofile.components.vewnow.VewNowView;
import com.calsato.vew.parent.ui.dashboard.FamilyDashboardFragment;
import com.calsato.vew.parent.ui.dashboard.FamilyDashboardFragment_MembersInjector;
import com.calsato.vew.repository.TagSetProvider;
import com.calsato.vew.repository.TagSetProviderFactory;
import com.calsato.vew.ui.history.PeriodicRefresher;
import com.calsato.vew.di.module.MakePairCodeSubcomponent;
import com.calsato.vew.di.module.ManageDevicesSubcomponent;
import com.calsato.vew.di.module.NetworkModule;
import com.calsato.vew.di.module.PasswordChangeSubcomponent;
import com.calsato.vew.di.module.PasswordResetSubcomponent;
import com.calsato.vew.di.module.ProvideAnalyticsTrackerFactory;
import com.calsato.vew.di.module.ProvideConnectivityManagerFactory;
import com.calsato.vew.di.module.ProvideContextFactory;
import com.calsato.vew.di.module.ProvideEventLoggerFactory;
import com.calsato.vew.di.module.ProvideEventSinkFactory;
import com.calsato.vew.di.module.ProvideExecutorFactory;
import com.calsato.vew.di.module.ProvideFirebaseInstanceIdFactory;
import com.calsato.vew.di.module.ProvideGsonFactory;
import com.calsato.vew.di.module.ProvideFileStoreFactory;
import com.calsato.vew.di.module.ProvideNetworkStatusHelperFactory;
import com.calsato.vew.di.module.ProvideOkHttpClientFactory;
import com.calsato.vew.di.module.ProvidePreferencesStoreFactory;
import com.calsato.vew.di.module.ProvideRemoteAccountApiFactory;
import com.calsato.vew.di.module.ProvideRemoteDeviceApiFactory;
import com.calsato.vew.di.module.ProvideRemoteSyncApiFactory;
import com.calsato.vew.di.module.ReassignSubcomponent;
import com.calsato.vew.di.module.RemovalInfoSubcomponent;
import com.calsato.vew.di.module.RemoveDeviceViaParentSubcomponent;
import com.calsato.vew.di.module.SettingsSubcomponent;
import com.calsato.vew.di.module.SignUpLoginSubcomponent;
import com.calsato.vew.di.module.SubscriptionSubcomponent;
import com.calsato.vew.di.module.TutorialSubcomponent;
import com.calsato.vew.di.module.UndecoratedWebViewSubcomponent;
import com.calsato.vew.factory.MapWorkerFactory;
import com.calsato.vew.factory.MapWorkerFactoryFactory;
import com.calsato.vew.factory.WorkerCreator;
import com.calsato.vew.glide.EncryptedUrlFactoryProvider;
import com.calsato.vew.injection.factory.ComponentBuilder;
import com.calsato.vew.messaging.firebase.FirebaseMessageService;
import com.calsato.vew.messaging.firebase.FirebaseMessageService_MembersInjector;
import com.calsato.vew.messaging.firebase.RemoteCommandHandler_Factory;
import com.calsato.vew.messaging.firebase.RemoteCommandMapper_Factory;
import com.calsato.vew.injection.factory.ComponentCreator;
import com.calsato.vew.injection.factory.ComponentCreatorFactory;
import com.calsato.vew.injection.factory.ComponentRequester;
import com.calsato.vew.parent.ui.addchild.AddChildFragment;
import com.calsato.vew.parent.ui.addchild.AddChildViewModel;
import com.calsato.vew.parent.ui.addchild.AddChildViewModel_Factory;
import com.calsato.vew.parent.ui.adddevice.AddDeviceFragment;
import com.calsato.vew.parent.ui.deviceinfo.DeviceInfoFragment;
import com.calsato.vew.parent.ui.deviceinfo.DeviceInfoFragment_MembersInjector;
import com.calsato.vew.parent.ui.deviceinfo.DeviceInfoPresenter;
import com.calsato.vew.parent.ui.deviceinfo.DeviceInfoPresenterFactory;
import com.calsato.vew.parent.ui.deviceinfo.IntervalView;
import com.calsato.vew.parent.ui.edituser.EditUserFragment;
import com.calsato.vew.parent.ui.edituser.EditUserViewModel;
import com.calsato.vew.parent.ui.edituser.EditUserViewModel_Factory;
import com.calsato.vew.parent.ui.managedevices.ManageDevicesFragment;
import com.calsato.vew.parent.ui.managedevices.ManageDevicesViewModel;
import com.calsato.vew.parent.ui.managedevices.ManageDevicesViewModel_Factory;
import com.calsato.vew.parent.ui.paircode.MakePairCodeFragment;
import com.calsato.vew.parent.ui.paircode.PairCodeFragmentInjector;
import com.calsato.vew.parent.ui.paircode.PairCodeViewModel;
import com.calsato.vew.parent.ui.paircode.PairCodeViewModelFactory;
import com.calsato.vew.parent.ui.reassign.ReassignFragment;
import com.calsato.vew.parent.ui.reassign.ReassignViewModel;
import com.calsato.vew.parent.ui.reassign.ReassignViewModel_Factory;
import com.calsato.vew.parent.ui.removedevice.RemoveDeviceViaParentFragment;
import com.calsato.vew.parent.ui.shared.childinfo.BaseChildInfoFragment;
import com.calsato.vew.parent.ui.shared.childinfo.ChildInfoViewModel;
import com.calsato.vew.parent.ui.shared.childinfo.ChildInfoViewModel_Factory;
import com.calsato.vew.parent.ui.shared.removalinfo.RemovalInfoFragment;
import com.calsato.vew.parent.ui.shared.selectchild.SelectChildViewModel;
import com.calsato.vew.parent.ui.shared.selectchild.SelectChildViewModelFactory;
import com.calsato.vew.parent.ui.account.AccountFragment;
import com.calsato.vew.parent.ui.account.AccountFragment_MembersInjector;
import com.calsato.vew.parent.ui.account.AccountViewModel;
import com.calsato.vew.parent.ui.account.SettingsFragment;
import com.calsato.vew.parent.ui.account.SettingsFragment_MembersInjector;
import com.calsato.vew.parent.ui.account.SubscriptionFragment;
import com.calsato.vew.parent.ui.account.SubscriptionFragmentFactory;
import com.calsato.vew.parent.ui.account.SubscriptionFragment_MembersInjector;
import com.calsato.vew.parent.ui.customwords.CustomWordsFragment;
import com.calsato.vew.parent.ui.customwords.CustomWordsFragmentInjector;
import com.calsato.vew.parent.ui.customwords.CustomWordsPresenter;
import com.calsato.vew.parent.ui.customwords.CustomWordsViewFactoryProvider;
import com.calsato.vew.parent.ui.customwords.CustomWordsViewModelFactory;
import com.calsato.vew.parent.ui.customwords.PresenterFactoryProvider;
import com.calsato.vew.parent.ui.customwordsedit.CustomWordsEditFragment;
import com.calsato.vew.parent.ui.customwordsedit.CustomWordsEditViewModel;
import com.calsato.vew.parent.ui.customwordsedit.CustomWordsEditViewModelFactory;
import com.calsato.vew.parent.ui.emailchange.EmailChangeFragment;
import com.calsato.vew.parent.ui.emailchange.EmailChangeFragment_MembersInjector;
import com.calsato.vew.parent.ui.emailchange.EmailChangeViewModel;
import com.calsato.vew.parent.ui.emailchange.EmailChangeViewModel_Factory;
import com.calsato.vew.parent.ui.fullscreenshot.FullScreenshotFragment;
import com.calsato.vew.parent.ui.fullscreenshot.FullScreenshotFragment_MembersInjector;
import com.calsato.vew.parent.ui.fullscreenshot.FullscreenPresenter;
import com.calsato.vew.parent.ui.fullscreenshot.OverlayPresenterFactoryProvider;
import com.calsato.vew.parent.ui.fullscreenshot.OverlayViewFactoryImplProvider;
import com.calsato.vew.parent.ui.fullscreenshot.PresenterProvider;
import com.calsato.vew.parent.ui.account.UndecoratedWebViewFragment;
import com.calsato.vew.parent.ui.login.LoginViewModel;
import com.calsato.vew.parent.ui.login.LoginViewModel_Factory;
import com.calsato.vew.parent.ui.login.SignUpLoginFragment;
import com.calsato.vew.parent.ui.login.SignUpLoginFragmentInjector;
import com.calsato.vew.parent.ui.passwordchange.PasswordChangeFragment;
import com.calsato.vew.parent.ui.passwordchange.PasswordChangeViewModel;
import com.calsato.vew.parent.ui.passwordchange.PasswordChangeViewModel_Factory;
import com.calsato.vew.parent.ui.passwordreset.PasswordResetFragment;
import com.calsato.vew.parent.ui.passwordreset.PasswordResetFragment_MembersInjector;
import com.calsato.vew.parent.ui.passwordreset.PasswordResetViewModel;
import com.calsato.vew.parent.ui.passwordreset.PasswordResetViewModel_Factory;
import com.calsato.vew.persistence.room.VewDatabase;
import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.persistence.room.dao.SyncDao;
import com.calsato.vew.persistence.room.dao.UserConfigDao;
import com.calsato.vew.persistence.room.dao.UserDao;
import com.calsato.vew.pubsub.PubSubClient;
import com.calsato.vew.repository.AppUsageLoader;
import com.calsato.vew.repository.AppUsageLoaderFactory;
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
import com.calsato.vew.repository.SampleRepository;
import com.calsato.vew.repository.SampleStatisticsRefresher;
import com.calsato.vew.repository.SampleStatisticsRefresherFactory;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.repository.UserRepositoryFactory;
import com.calsato.vew.usecases.AddWhitelistedWordUseCase;
import com.calsato.vew.usecases.AddWhitelistedWordUseCaseFactory;
import com.calsato.vew.usecases.BlacklistedWordUseCase;
import com.calsato.vew.usecases.BlacklistedWordUseCaseFactory;
import com.calsato.vew.usecases.ChangeEmail;
import com.calsato.vew.usecases.ChangeEmailFactory;
import com.calsato.vew.usecases.ChangePassword;
import com.calsato.vew.usecases.ChangePasswordFactory;
import com.calsato.vew.usecases.DefaultPurchaseUseCaseFactory;
import com.calsato.vew.usecases.DeleteChildUseCase;
import com.calsato.vew.usecases.DeleteChildUseCaseFactory;
import com.calsato.vew.usecases.DeleteSampleUseCase;
import com.calsato.vew.usecases.FetchAccount;
import com.calsato.vew.usecases.FetchAccountFactory;
import com.calsato.vew.usecases.PairChildDevice;
import com.calsato.vew.usecases.PairChildDeviceFactory;
import com.calsato.vew.usecases.ParentLogin;
import com.calsato.vew.usecases.ParentLoginFactory;
import com.calsato.vew.usecases.ReassignDeviceUseCase;
import com.calsato.vew.usecases.ReassignDeviceUseCaseFactory;
import com.calsato.vew.usecases.RemoteUseCaseFactory;
import com.calsato.vew.usecases.RemoveCustomWordsUseCase;
import com.calsato.vew.usecases.RemoveCustomWordsUseCaseFactory;
import com.calsato.vew.usecases.RemoveDeviceUseCase;
import com.calsato.vew.usecases.RemoveDeviceUseCaseFactory;
import com.calsato.vew.usecases.SubmitEmail;
import com.calsato.vew.usecases.SyncDeviceUseCase;
import com.calsato.vew.usecases.SyncDeviceUseCaseFactory;
import com.calsato.vew.usecases.UpdateProfile;
import com.calsato.vew.usecases.UpdateProfileFactory;
import com.calsato.vew.usecases.UploadAvatarUseCase;
import com.calsato.vew.usecases.UploadAvatarUseCaseFactory;
import com.calsato.vew.usecases.UserLookupUseCase;
import com.calsato.vew.usecases.UserLookupUseCaseFactory;
import com.calsato.vew.shared.ClockSkewHandler;
import com.calsato.vew.shared.ClockSkewHandler_Factory;
import com.calsato.vew.shared.LogoutManager;
import com.calsato.vew.shared.LogoutManager_Factory;
import com.calsato.vew.shared.ui.removedevice.RemoveDeviceViewModel;
import com.calsato.vew.shared.ui.removedevice.RemoveDeviceViewModel_Factory;
import com.calsato.vew.ui.history.TimelineViewModel;
import com.calsato.vew.shared.ui.designation.DesignationFragment;
import com.calsato.vew.shared.ui.tutorial.TutorialFragment;
import com.calsato.vew.shared.ui.tutorial.TutorialFragment_MembersInjector;
import com.ralbefen.architecture.Stream;
import com.ralbefen.network.remote.RemoteApi;
import com.ralbefen.network.remote.RemoteApi2;
import com.ralbefen.network.remote.RemoteAuth;

import app.device.DeviceInfo;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The app's component, written in the form Dagger generates: module providers through their
 * Provide*Factory classes, one instance through DoubleCheck where the app needs a single one, and
 * one inner builder per subcomponent that the *SubcomponentBuilderProvider classes create.
 */
public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;
  private final NetworkModule networkModule = new NetworkModule();

  Provider<Context> contextProvider;
  Provider<PreferencesStore> preferencesStoreProvider;
  Provider<UserFlagsStore> userFlagsStoreProvider;
  Provider<Executor> executorProvider;
  Provider<AnalyticsTracker> analyticsTrackerProvider;
  Provider<DeviceInfo> deviceInfoProvider;
  Provider<OkHttpClient> okHttpClientProvider;
  Provider<OverridableAccountInfo> accountInfoProvider;
  Provider<VewDatabase> databaseProvider;
  Provider<AppDao> appDaoProvider;
  Provider<UserDao> userDaoProvider;
  Provider<UserConfigDao> userConfigDaoProvider;
  Provider<SyncDao> syncDaoProvider;
  Provider<SecretKeyCache> secretKeyCacheProvider;
  Provider<LogoutManager> logoutManagerProvider;
  Provider<ClockSkewHandler> clockSkewHandlerProvider;
  Provider<SessionTimer> sessionTimerProvider;
  Provider<ApiClient> apiClientProvider;
  Provider<RemoteApi> remoteApiProvider;
  Provider<RemoteApi2> remoteApi2Provider;
  Provider<RemoteAuth> remoteAuthProvider;
  Provider<S3UrlSigner> s3UrlSignerProvider;
  Provider<PubSubClient> pubSubClientProvider;
  Provider<FirebaseInstanceId> firebaseInstanceIdProvider;
  Provider<UserRepository> userRepositoryProvider;
  Provider<ChildSettingsRepository> childSettingsRepositoryProvider;
  Provider<ConfigRepository> configRepositoryProvider;
  Provider<DeviceMetadataRepository> deviceMetadataRepositoryProvider;
  Provider<GlossaryRepository> glossaryRepositoryProvider;
  Provider<KeyRepository> keyRepositoryProvider;
  Provider<PurchaseRepository> purchaseRepositoryProvider;
  Provider<AppUsageLoader> appUsageLoaderProvider;
  Provider<SampleStatisticsRefresher> sampleStatisticsRefresherProvider;
  Provider<SampleRepository> sampleRepositoryProvider;
  Provider<ParentLogin> parentLoginProvider;
  Provider<SubmitEmail> submitEmailProvider;
  Provider<ChangeEmail> changeEmailProvider;
  Provider<ChangePassword> changePasswordProvider;
  Provider<UpdateProfile> updateProfileProvider;
  Provider<DeleteChildUseCase> deleteChildUseCaseProvider;
  Provider<UploadAvatarUseCase> uploadAvatarUseCaseProvider;
  Provider<BlacklistedWordUseCase> blacklistedWordUseCaseProvider;
  Provider<AddWhitelistedWordUseCase> addWhitelistedWordUseCaseProvider;
  Provider<RemoveCustomWordsUseCase> removeCustomWordsUseCaseProvider;
  Provider<FetchAccount> fetchAccountProvider;
  Provider<PairChildDevice> pairChildDeviceProvider;
  Provider<ReassignDeviceUseCase> reassignDeviceUseCaseProvider;
  Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider;
  Provider<UserLookupUseCase> userLookupUseCaseProvider;
  Provider<SyncDeviceUseCase> syncDeviceUseCaseProvider;
  Provider<DefaultPurchaseUseCaseFactory> purchaseUseCaseFactoryProvider;
  Provider<ViewModelFactory> viewModelFactoryProvider;
  Provider<ComponentCreator> componentCreatorProvider;
  Provider<MapWorkerFactory> mapWorkerFactoryProvider;
  Provider<AppOpsHelper> appOpsHelperProvider;

  /** The injectors of activities, fragments, services and receivers, by target class. */
  final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();
  /** The view models the screens ask ViewModelFactory for. */
  final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
  final Map<Class<? extends Worker>, Provider<WorkerCreator>> workers = new HashMap<>();
  final Map<Class<? extends Stream>, Provider<ComponentBuilder>> componentBuilders = new HashMap<>();
  final Map<Class<? extends Stream>, Provider<ComponentRequester>> componentRequesters = new HashMap<>();

  private DaggerAppComponent(AppModule appModule) {
    this.appModule = appModule;
    initialize();
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private void initialize() {
    contextProvider = ProvideContextFactory.create(appModule);
    preferencesStoreProvider = DoubleCheck.provider(ProvidePreferencesStoreFactory.create(appModule, contextProvider));
    userFlagsStoreProvider = DoubleCheck.provider(ProvideFileStoreFactory.create(appModule, contextProvider));
    executorProvider = DoubleCheck.provider(ProvideExecutorFactory.create(appModule));
    analyticsTrackerProvider = DoubleCheck.provider(ProvideAnalyticsTrackerFactory.create(appModule));
    deviceInfoProvider = ProvideNetworkStatusHelperFactory.create(appModule, contextProvider);
    okHttpClientProvider = DoubleCheck.provider(ProvideOkHttpClientFactory.create(networkModule));
    accountInfoProvider = DoubleCheck.provider(OverridableAccountInfoFactory.create(preferencesStoreProvider));
    databaseProvider = DoubleCheck.provider(() -> VewDatabase.create(contextProvider.get()));
    appDaoProvider = () -> databaseProvider.get().getSampleDao();
    userDaoProvider = () -> databaseProvider.get().getUserDao();
    userConfigDaoProvider = () -> databaseProvider.get().getDeviceDao();
    syncDaoProvider = () -> databaseProvider.get().getVewInfoDao();
    secretKeyCacheProvider = DoubleCheck.provider(SecretKeyCacheFactory.create());
    // ClockSkewHandler reaches LogoutManager through a provider that is set below, as Dagger's
    // DelegateFactory does for the cycle LogoutManager -> PubSubClient -> RemoteApi2 -> timer.
    Provider<LogoutManager> logoutManager = () -> logoutManagerProvider.get();
    clockSkewHandlerProvider = ClockSkewHandler_Factory.create(logoutManager, preferencesStoreProvider, contextProvider);
    sessionTimerProvider = ProvideEventSinkFactory.create(networkModule, clockSkewHandlerProvider);
    apiClientProvider = ProvideEventLoggerFactory.create(networkModule, contextProvider, accountInfoProvider, sessionTimerProvider);
    remoteApiProvider = ProvideRemoteAccountApiFactory.create(networkModule, apiClientProvider);
    remoteApi2Provider = ProvideRemoteSyncApiFactory.create(networkModule, apiClientProvider);
    remoteAuthProvider = ProvideRemoteDeviceApiFactory.create(networkModule, apiClientProvider);
    s3UrlSignerProvider = DoubleCheck.provider(S3UrlSignerFactory.create(preferencesStoreProvider, remoteApi2Provider));
    pubSubClientProvider = DoubleCheck.provider(() -> new PubSubClient(remoteApi2Provider.get(),
        preferencesStoreProvider.get(), contextProvider.get(), () -> syncDeviceUseCaseProvider.get()));
    logoutManagerProvider = LogoutManager_Factory.create(databaseProvider, preferencesStoreProvider,
        pubSubClientProvider, secretKeyCacheProvider, s3UrlSignerProvider);
    firebaseInstanceIdProvider = ProvideFirebaseInstanceIdFactory.create(appModule);
    userRepositoryProvider = UserRepositoryFactory.create(remoteApiProvider, userDaoProvider);
    childSettingsRepositoryProvider = ChildSettingsRepositoryFactory.create(userConfigDaoProvider, remoteApi2Provider);
    configRepositoryProvider = ConfigRepositoryFactory.create(preferencesStoreProvider, remoteApi2Provider, appDaoProvider);
    deviceMetadataRepositoryProvider = DeviceMetadataRepositoryFactory.create(remoteApiProvider, syncDaoProvider, deviceInfoProvider);
    glossaryRepositoryProvider = GlossaryRepositoryFactory.create(appDaoProvider, remoteAuthProvider, executorProvider);
    keyRepositoryProvider = KeyRepositoryFactory.create(remoteApi2Provider, appDaoProvider);
    purchaseRepositoryProvider = PurchaseRepositoryFactory.create(remoteApiProvider, syncDaoProvider, executorProvider);
    appUsageLoaderProvider = AppUsageLoaderFactory.create(executorProvider, configRepositoryProvider, appDaoProvider);
    sampleStatisticsRefresherProvider = SampleStatisticsRefresherFactory.create(remoteApi2Provider, appDaoProvider, userDaoProvider);
    sampleRepositoryProvider = () -> new SampleRepository(remoteApi2Provider.get(), appDaoProvider.get());
    parentLoginProvider = ParentLoginFactory.create(deviceInfoProvider, remoteApiProvider, preferencesStoreProvider,
        userFlagsStoreProvider, deviceMetadataRepositoryProvider, userRepositoryProvider, keyRepositoryProvider,
        firebaseInstanceIdProvider, analyticsTrackerProvider, accountInfoProvider);
    submitEmailProvider = RemoteUseCaseFactory.create(remoteApiProvider);
    changeEmailProvider = ChangeEmailFactory.create(remoteApiProvider, userRepositoryProvider, analyticsTrackerProvider);
    changePasswordProvider = ChangePasswordFactory.create(remoteApiProvider, preferencesStoreProvider, appDaoProvider, analyticsTrackerProvider);
    updateProfileProvider = UpdateProfileFactory.create(userRepositoryProvider, analyticsTrackerProvider);
    deleteChildUseCaseProvider = DeleteChildUseCaseFactory.create(userRepositoryProvider);
    uploadAvatarUseCaseProvider = UploadAvatarUseCaseFactory.create(userRepositoryProvider);
    blacklistedWordUseCaseProvider = BlacklistedWordUseCaseFactory.create(childSettingsRepositoryProvider, glossaryRepositoryProvider, preferencesStoreProvider);
    addWhitelistedWordUseCaseProvider = AddWhitelistedWordUseCaseFactory.create(childSettingsRepositoryProvider, glossaryRepositoryProvider, preferencesStoreProvider);
    removeCustomWordsUseCaseProvider = RemoveCustomWordsUseCaseFactory.create(childSettingsRepositoryProvider, preferencesStoreProvider);
    fetchAccountProvider = FetchAccountFactory.create(remoteApi2Provider);
    pairChildDeviceProvider = PairChildDeviceFactory.create(deviceMetadataRepositoryProvider, userRepositoryProvider,
        remoteApiProvider, analyticsTrackerProvider, preferencesStoreProvider);
    reassignDeviceUseCaseProvider = ReassignDeviceUseCaseFactory.create(remoteApiProvider, analyticsTrackerProvider);
    removeDeviceUseCaseProvider = RemoveDeviceUseCaseFactory.create(deviceMetadataRepositoryProvider, analyticsTrackerProvider);
    userLookupUseCaseProvider = UserLookupUseCaseFactory.create(userRepositoryProvider, remoteApi2Provider, preferencesStoreProvider);
    syncDeviceUseCaseProvider = SyncDeviceUseCaseFactory.create(preferencesStoreProvider, userRepositoryProvider,
        childSettingsRepositoryProvider, deviceMetadataRepositoryProvider, purchaseRepositoryProvider,
        configRepositoryProvider, keyRepositoryProvider);
    purchaseUseCaseFactoryProvider = () -> new DefaultPurchaseUseCaseFactory(purchaseRepositoryProvider, analyticsTrackerProvider);
    viewModelFactoryProvider = () -> new ViewModelFactory(viewModels);
    componentCreatorProvider = () -> ComponentCreatorFactory.create(componentBuilders, componentRequesters);
    mapWorkerFactoryProvider = () -> MapWorkerFactoryFactory.newInstance(workers);

    injectorFactories.put(MainActivity.class, cast(new MainActivitySubcomponentBuilderProvider(this)));
    initializeOnboarding();
    initializeDashboard();
    initializeScreenshots();
    initializeChildrenAndDevices();
    initializeAccount();
    initializeChildDevice();
  }

  @SuppressWarnings("unchecked")
  private static Provider<AndroidInjector.Factory<?>> cast(Provider<? extends AndroidInjector.Factory<?>> provider) {
    return (Provider<AndroidInjector.Factory<?>>) provider;
  }

  private <T> DispatchingAndroidInjector<T> dispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories,
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /** Runs BaseFragment's members injection, which every screen's injector starts with. */
  void injectBaseFragment(BaseFragment instance) {
    FragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FragmentInjector.injectExecutor(instance, executorProvider.get());
    FragmentInjector.injectAnalytics(instance, analyticsTrackerProvider.get());
  }

  @Override
  public DispatchingAndroidInjector<Object> getInjector() {
    return dispatchingInjector();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public void inject(VewApplication vewApplication) {
    VewApplication_MembersInjector.injectActivityInjector(vewApplication, this.<Activity>dispatchingInjector());
    VewApplication_MembersInjector.injectBroadcastReceiverInjector(vewApplication, this.<BroadcastReceiver>dispatchingInjector());
    VewApplication_MembersInjector.injectFragmentInjector(vewApplication, this.<Fragment>dispatchingInjector());
    VewApplication_MembersInjector.injectServiceInjector(vewApplication, this.<Service>dispatchingInjector());
    VewApplication_MembersInjector.injectWorkerFactory(vewApplication, mapWorkerFactoryProvider.get());
    VewApplication_MembersInjector.injectAnalytics(vewApplication, analyticsTrackerProvider.get());
  }

  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    @Override
    public AppComponent.Builder module(AppModule val) {
      this.appModule = Preconditions.checkNotNull(val);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }

  final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Builder {
    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        MainActivity_MembersInjector.injectPubSubClient(target, pubSubClientProvider.get());
        MainActivity_MembersInjector.injectAccountData(target, preferencesStoreProvider.get());
        MainActivity_MembersInjector.injectAnalytics(target, analyticsTrackerProvider.get());
        MainActivity_MembersInjector.injectBackgroundWorker(target, executorProvider.get());
      };
    }
  }

  /** The injectors and view models of onboarding: designation, tutorial, sign up and log in, password reset, web pages. */
  private void initializeOnboarding() {
    injectorFactories.put(DesignationFragment.class, cast(new DesignationSubcomponentBuilderProvider(this)));
    injectorFactories.put(TutorialFragment.class, cast(new TutorialSubcomponentBuilderProvider(this)));
    injectorFactories.put(SignUpLoginFragment.class, cast(new SignUpLoginSubcomponentBuilderProvider(this)));
    injectorFactories.put(PasswordResetFragment.class, cast(new PasswordResetSubcomponentBuilderProvider(this)));
    injectorFactories.put(UndecoratedWebViewFragment.class, cast(new UndecoratedWebViewSubcomponentBuilderProvider(this)));
    viewModels.put(LoginViewModel.class, () -> LoginViewModel_Factory.create(executorProvider, parentLoginProvider).get());
    viewModels.put(PasswordResetViewModel.class, () -> PasswordResetViewModel_Factory.create(submitEmailProvider, executorProvider).get());
  }

  // The subcomponent builders of onboarding: designation, tutorial, sign up and log in, password reset, web pages.

  final class DesignationSubcomponentBuilder implements DesignationSubcomponent.Builder {
    @Override
    public DesignationSubcomponent create(DesignationFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  final class TutorialSubcomponentBuilder implements TutorialSubcomponent.Builder {
    @Override
    public TutorialSubcomponent create(TutorialFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        TutorialFragment_MembersInjector.injectTutorialPreferences(target, userFlagsStoreProvider.get());
      };
    }
  }

  final class SignUpLoginSubcomponentBuilder implements SignUpLoginSubcomponent.Builder {
    @Override
    public SignUpLoginSubcomponent create(SignUpLoginFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        SignUpLoginFragmentInjector.injectViewModelFactory(target, viewModelFactoryProvider.get());
        SignUpLoginFragmentInjector.injectUserSession(target, preferencesStoreProvider.get());
        SignUpLoginFragmentInjector.injectLoginPreferences(target, userFlagsStoreProvider.get());
      };
    }
  }

  final class PasswordResetSubcomponentBuilder implements PasswordResetSubcomponent.Builder {
    @Override
    public PasswordResetSubcomponent create(PasswordResetFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        PasswordResetFragment_MembersInjector.injectViewModelFactory(target, viewModelFactoryProvider.get());
      };
    }
  }

  final class UndecoratedWebViewSubcomponentBuilder implements UndecoratedWebViewSubcomponent.Builder {
    @Override
    public UndecoratedWebViewSubcomponent create(UndecoratedWebViewFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  /** The injectors and view models of the family dashboard and a child's profile. */
  private void initializeDashboard() {
    injectorFactories.put(FamilyDashboardFragment.class, cast(new FamilyDashboardSubcomponentBuilderProvider(this)));
    injectorFactories.put(ChildProfileFragment.class, cast(new ChildProfileSubcomponentBuilderProvider(this)));
    viewModels.put(ChildProfileViewModel.class,
        ChildProfileViewModelFactory.create(userRepositoryProvider, userLookupUseCaseProvider, executorProvider)::get);

    // The child profile's components: each pairs a view (requester) with its presenter (builder).
    Provider<TagSetProvider> tagSetProvider = TagSetProviderFactory.create(pubSubClientProvider, executorProvider);
    Provider<VewNowSessionRegistry> vewNowSessions = DoubleCheck.provider(VewNowSessionRegistry::new);
    componentRequesters.put(VewNowPresenter.class,
        () -> (VewNowView.VewNowViewFactory) bus -> new VewNowView(bus, analyticsTrackerProvider.get()));
    componentBuilders.put(VewNowPresenter.class, () -> new VewNowPresenterFactory(deviceMetadataRepositoryProvider,
        sampleRepositoryProvider, tagSetProvider, preferencesStoreProvider, analyticsTrackerProvider, vewNowSessions));
    componentRequesters.put(TileComponent.class, () -> TileComponent.viewFactory(
        EncryptedUrlFactoryProvider.newInstance(secretKeyCacheProvider.get(), s3UrlSignerProvider.get())));
    componentBuilders.put(TileComponent.class,
        () -> new TileComponent.Builder(appUsageLoaderProvider, deviceMetadataRepositoryProvider, keyRepositoryProvider));
    componentRequesters.put(FooterPresenter.class, FooterViewFactory_Factory.getInstance()::get);
    componentBuilders.put(FooterPresenter.class, FooterPresenterFactory_Factory.create(deviceMetadataRepositoryProvider,
        keyRepositoryProvider, analyticsTrackerProvider)::get);
    componentRequesters.put(BarChartPresenter.class, BarChartViewFactory_Factory.create()::get);
    componentBuilders.put(BarChartPresenter.class, BarChartPresenterFactory_Factory.create(sampleRepositoryProvider)::get);
  }

  // The subcomponent builders of the family dashboard and a child's profile.

  final class FamilyDashboardSubcomponentBuilder implements FamilyDashboardSubcomponent.Builder {
    @Override
    public FamilyDashboardSubcomponent create(FamilyDashboardFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        FamilyDashboardFragment_MembersInjector.injectSyncUseCase(target, syncDeviceUseCaseProvider.get());
      };
    }
  }

  final class ChildProfileSubcomponentBuilder implements ChildProfileSubcomponent.Builder {
    @Override
    public ChildProfileSubcomponent create(ChildProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        ChildProfileFragment_MembersInjector.injectPresenter(target, new PeriodicRefresher(
            sampleStatisticsRefresherProvider.get(), sampleRepositoryProvider.get(), executorProvider.get()));
        ChildProfileFragment_MembersInjector.injectViewModelFactory(target, componentCreatorProvider.get());
        ChildProfileFragment_MembersInjector.injectSkuLimiter(target, purchaseRepositoryProvider.get());
      };
    }
  }

  /** The injectors and view models of the full screenshot and the custom word lists. */
  private void initializeScreenshots() {
    injectorFactories.put(FullScreenshotFragment.class, cast(new FullScreenshotSubcomponentBuilderProvider(this)));
    injectorFactories.put(CustomWordsFragment.class, cast(new CustomWordsSubcomponentBuilderProvider(this)));
    injectorFactories.put(CustomWordsEditFragment.class, cast(new CustomWordsEditSubcomponentBuilderProvider(this)));
    // The timeline is shared with the child profile, in the activity's scope.
    viewModels.put(TimelineViewModel.class, () -> new TimelineViewModel(appUsageLoaderProvider.get(),
        sampleRepositoryProvider.get(), new DeleteSampleUseCase(sampleRepositoryProvider.get()),
        keyRepositoryProvider.get(), executorProvider.get()));
    viewModels.put(com.calsato.vew.parent.ui.fullscreenshot.CustomWordsViewModel.class, PresenterProvider.create(executorProvider,
        blacklistedWordUseCaseProvider, addWhitelistedWordUseCaseProvider, removeCustomWordsUseCaseProvider)::get);
    viewModels.put(com.calsato.vew.parent.ui.customwords.CustomWordsViewModel.class, CustomWordsViewModelFactory.create(
        glossaryRepositoryProvider, executorProvider, blacklistedWordUseCaseProvider, addWhitelistedWordUseCaseProvider)::get);
    viewModels.put(CustomWordsEditViewModel.class, CustomWordsEditViewModelFactory.create(childSettingsRepositoryProvider,
        executorProvider, removeCustomWordsUseCaseProvider)::get);
    componentBuilders.put(FullscreenPresenter.class, OverlayPresenterFactoryProvider.create(contextProvider, appUsageLoaderProvider,
        deviceMetadataRepositoryProvider, childSettingsRepositoryProvider, keyRepositoryProvider, secretKeyCacheProvider,
        ProvideGsonFactory.create(networkModule, apiClientProvider), executorProvider)::get);
    componentRequesters.put(FullscreenPresenter.class, OverlayViewFactoryImplProvider.getInstance()::get);
    componentBuilders.put(CustomWordsPresenter.class, PresenterFactoryProvider.create(contextProvider, glossaryRepositoryProvider,
        childSettingsRepositoryProvider, executorProvider)::get);
    componentRequesters.put(CustomWordsPresenter.class, CustomWordsViewFactoryProvider.create()::get);
  }

  // The subcomponent builders of the full screenshot and the custom word lists.

  final class FullScreenshotSubcomponentBuilder implements FullScreenshotSubcomponent.Builder {
    @Override
    public FullScreenshotSubcomponent create(FullScreenshotFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        FullScreenshotFragment_MembersInjector.injectSettingsProvider(target, viewModelFactoryProvider.get());
        FullScreenshotFragment_MembersInjector.injectImageLoader(target,
            EncryptedUrlFactoryProvider.newInstance(secretKeyCacheProvider.get(), s3UrlSignerProvider.get()));
        FullScreenshotFragment_MembersInjector.injectViewModelFactory(target, sampleRepositoryProvider.get());
        FullScreenshotFragment_MembersInjector.injectPreferences(target, userFlagsStoreProvider.get());
        FullScreenshotFragment_MembersInjector.injectAnalytics(target, analyticsTrackerProvider.get());
        FullScreenshotFragment_MembersInjector.injectComponentFactory(target, componentCreatorProvider.get());
      };
    }
  }

  final class CustomWordsSubcomponentBuilder implements CustomWordsSubcomponent.Builder {
    @Override
    public CustomWordsSubcomponent create(CustomWordsFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        CustomWordsFragmentInjector.injectViewModelFactory(target, componentCreatorProvider.get());
      };
    }
  }

  final class CustomWordsEditSubcomponentBuilder implements CustomWordsEditSubcomponent.Builder {
    @Override
    public CustomWordsEditSubcomponent create(CustomWordsEditFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  /** The injectors and view models of children and devices: add and edit a child, pair codes, manage, reassign and remove devices. */
  private void initializeChildrenAndDevices() {
    injectorFactories.put(AddChildFragment.class, cast(new AddChildSubcomponentBuilderProvider(this)));
    injectorFactories.put(BaseChildInfoFragment.class, cast(new BaseChildInfoSubcomponentBuilderProvider(this)));
    injectorFactories.put(EditUserFragment.class, cast(new EditUserSubcomponentBuilderProvider(this)));
    injectorFactories.put(AddDeviceFragment.class, cast(new AddDeviceSubcomponentBuilderProvider(this)));
    injectorFactories.put(MakePairCodeFragment.class, cast(new MakePairCodeSubcomponentBuilderProvider(this)));
    injectorFactories.put(ManageDevicesFragment.class, cast(new ManageDevicesSubcomponentBuilderProvider(this)));
    injectorFactories.put(DeviceInfoFragment.class, cast(new DeviceInfoSubcomponentBuilderProvider(this)));
    injectorFactories.put(ReassignFragment.class, cast(new ReassignSubcomponentBuilderProvider(this)));
    injectorFactories.put(RemoveDeviceViaParentFragment.class, cast(new RemoveDeviceViaParentSubcomponentBuilderProvider(this)));
    injectorFactories.put(RemovalInfoFragment.class, cast(new RemovalInfoSubcomponentBuilderProvider(this)));
    viewModels.put(ChildInfoViewModel.class, ChildInfoViewModel_Factory.create(userRepositoryProvider)::get);
    viewModels.put(AddChildViewModel.class, AddChildViewModel_Factory.create(uploadAvatarUseCaseProvider, executorProvider)::get);
    viewModels.put(EditUserViewModel.class,
        EditUserViewModel_Factory.create(updateProfileProvider, deleteChildUseCaseProvider, executorProvider)::get);
    viewModels.put(SelectChildViewModel.class, SelectChildViewModelFactory.create(userRepositoryProvider)::get);
    viewModels.put(PairCodeViewModel.class, pairCodeViewModelFactory()::get);
    viewModels.put(ManageDevicesViewModel.class,
        ManageDevicesViewModel_Factory.create(userRepositoryProvider, deviceMetadataRepositoryProvider)::get);
    viewModels.put(ReassignViewModel.class, ReassignViewModel_Factory.create(reassignDeviceUseCaseProvider, executorProvider)::get);
    viewModels.put(RemoveDeviceViewModel.class, RemoveDeviceViewModel_Factory.create(deviceMetadataRepositoryProvider,
        userRepositoryProvider, removeDeviceUseCaseProvider, executorProvider)::get);
    componentBuilders.put(DeviceInfoPresenter.class, () -> new DeviceInfoPresenterFactory(contextProvider,
        childSettingsRepositoryProvider, purchaseRepositoryProvider, configRepositoryProvider));
    componentRequesters.put(DeviceInfoPresenter.class, () -> IntervalView::new);
  }

  private PairCodeViewModelFactory pairCodeViewModelFactory() {
    return PairCodeViewModelFactory.create(userRepositoryProvider, fetchAccountProvider, purchaseRepositoryProvider,
        deviceMetadataRepositoryProvider, executorProvider);
  }

  // The subcomponent builders of children and devices: add and edit a child, pair codes, manage, reassign and remove devices.

  final class AddChildSubcomponentBuilder implements AddChildSubcomponent.Builder {
    @Override
    public AddChildSubcomponent create(AddChildFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  final class BaseChildInfoSubcomponentBuilder implements BaseChildInfoSubcomponent.Builder {
    @Override
    public BaseChildInfoSubcomponent create(BaseChildInfoFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  final class EditUserSubcomponentBuilder implements EditUserSubcomponent.Builder {
    @Override
    public EditUserSubcomponent create(EditUserFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  final class AddDeviceSubcomponentBuilder implements AddDeviceSubcomponent.Builder {
    @Override
    public AddDeviceSubcomponent create(AddDeviceFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  final class MakePairCodeSubcomponentBuilder implements MakePairCodeSubcomponent.Builder {
    @Override
    public MakePairCodeSubcomponent create(MakePairCodeFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        PairCodeFragmentInjector.injectViewModel(target, pairCodeViewModelFactory().get());
      };
    }
  }

  final class ManageDevicesSubcomponentBuilder implements ManageDevicesSubcomponent.Builder {
    @Override
    public ManageDevicesSubcomponent create(ManageDevicesFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  final class DeviceInfoSubcomponentBuilder implements DeviceInfoSubcomponent.Builder {
    @Override
    public DeviceInfoSubcomponent create(DeviceInfoFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        DeviceInfoFragment_MembersInjector.injectComponentCreator(target, componentCreatorProvider.get());
      };
    }
  }

  final class ReassignSubcomponentBuilder implements ReassignSubcomponent.Builder {
    @Override
    public ReassignSubcomponent create(ReassignFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  final class RemoveDeviceViaParentSubcomponentBuilder implements RemoveDeviceViaParentSubcomponent.Builder {
    @Override
    public RemoveDeviceViaParentSubcomponent create(RemoveDeviceViaParentFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  final class RemovalInfoSubcomponentBuilder implements RemovalInfoSubcomponent.Builder {
    @Override
    public RemovalInfoSubcomponent create(RemovalInfoFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  /** The injectors and view models of account and settings. */
  private void initializeAccount() {
    injectorFactories.put(SettingsFragment.class, cast(new SettingsSubcomponentBuilderProvider(this)));
    injectorFactories.put(AccountFragment.class, cast(new AccountSubcomponentBuilderProvider(this)));
    injectorFactories.put(SubscriptionFragment.class, cast(new SubscriptionSubcomponentBuilderProvider(this)));
    injectorFactories.put(EmailChangeFragment.class, cast(new EmailChangeSubcomponentBuilderProvider(this)));
    injectorFactories.put(PasswordChangeFragment.class, cast(new PasswordChangeSubcomponentBuilderProvider(this)));
    viewModels.put(AccountViewModel.class, SubscriptionFragmentFactory.create(purchaseRepositoryProvider)::get);
    viewModels.put(EmailChangeViewModel.class,
        EmailChangeViewModel_Factory.create(userRepositoryProvider, changeEmailProvider, executorProvider)::get);
    viewModels.put(PasswordChangeViewModel.class, PasswordChangeViewModel_Factory.create(preferencesStoreProvider,
        userRepositoryProvider, changePasswordProvider, executorProvider)::get);
  }

  // The subcomponent builders of account and settings.

  final class SettingsSubcomponentBuilder implements SettingsSubcomponent.Builder {
    @Override
    public SettingsSubcomponent create(SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        SettingsFragment_MembersInjector.injectPreferences(target, preferencesStoreProvider.get());
        SettingsFragment_MembersInjector.injectMetadataRepository(target, deviceMetadataRepositoryProvider.get());
        SettingsFragment_MembersInjector.injectLogoutManager(target, logoutManagerProvider.get());
        SettingsFragment_MembersInjector.injectViewModelFactory(target, viewModelFactoryProvider.get());
      };
    }
  }

  final class AccountSubcomponentBuilder implements AccountSubcomponent.Builder {
    @Override
    public AccountSubcomponent create(AccountFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        AccountFragment_MembersInjector.injectPreferences(target, preferencesStoreProvider.get());
        AccountFragment_MembersInjector.injectDatabase(target, databaseProvider.get());
        AccountFragment_MembersInjector.injectViewModelFactory(target, viewModelFactoryProvider.get());
      };
    }
  }

  final class SubscriptionSubcomponentBuilder implements SubscriptionSubcomponent.Builder {
    @Override
    public SubscriptionSubcomponent create(SubscriptionFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        SubscriptionFragment_MembersInjector.injectPreferences(target, preferencesStoreProvider.get());
        SubscriptionFragment_MembersInjector.injectDatabase(target, databaseProvider.get());
        SubscriptionFragment_MembersInjector.injectPurchaseFactory(target, purchaseUseCaseFactoryProvider.get());
        SubscriptionFragment_MembersInjector.injectViewModelFactory(target, viewModelFactoryProvider.get());
      };
    }
  }

  final class EmailChangeSubcomponentBuilder implements EmailChangeSubcomponent.Builder {
    @Override
    public EmailChangeSubcomponent create(EmailChangeFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        EmailChangeFragment_MembersInjector.injectSession(target, preferencesStoreProvider.get());
      };
    }
  }

  final class PasswordChangeSubcomponentBuilder implements PasswordChangeSubcomponent.Builder {
    @Override
    public PasswordChangeSubcomponent create(PasswordChangeFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  /** The injectors and view models of the child's device. */
  private void initializeChildDevice() {
    injectorFactories.put(DevicePairingFragment.class, cast(new DevicePairingSubcomponentBuilderProvider(this)));
    injectorFactories.put(MediaProjectionFragment.class, cast(new MediaProjectionSubcomponentBuilderProvider(this)));
    injectorFactories.put(DownloadUtilityFragment.class, cast(new DownloadUtilitySubcomponentBuilderProvider(this)));
    injectorFactories.put(ConnectUtilityFragment.class, cast(new ConnectUtilitySubcomponentBuilderProvider(this)));
    injectorFactories.put(ChildDashboardFragment.class, cast(new ChildDashboardSubcomponentBuilderProvider(this)));
    injectorFactories.put(MissingSystemAlertPermissionFragment.class, cast(new MissingSystemAlertPermissionSubcomponentBuilderProvider(this)));
    injectorFactories.put(ParentAccessFragment.class, cast(new ParentAccessSubcomponentBuilderProvider(this)));
    injectorFactories.put(VewForegroundService.class, cast(new VewForegroundSubcomponentBuilderProvider(this)));
    injectorFactories.put(ServiceStarterReceiver.class, cast(new ServiceStarterReceiverSubcomponentBuilderProvider(this)));
    injectorFactories.put(FirebaseMessageService.class, cast(new FirebaseMessageSubcomponentBuilderProvider(this)));
    injectorFactories.put(ChildRemoveDeviceFragment.class, cast(new ChildFragmentSubcomponentBuilderProvider(this)));
    viewModels.put(DevicePairingViewModel.class, () -> new DevicePairingViewModel(executorProvider.get(), pairChildDeviceProvider.get()));
    appOpsHelperProvider = AppOpsHelperFactory.create(contextProvider);
    workers.put(UpdateDeviceStatusWorker.class, UpdateDeviceStatusFactoryFactory.create(
        deviceMetadataRepositoryProvider, appOpsHelperProvider, preferencesStoreProvider)::get);
  }

  // The subcomponent builders of the child's device.

  final class DevicePairingSubcomponentBuilder implements DevicePairingSubcomponent.Builder {
    @Override
    public DevicePairingSubcomponent create(DevicePairingFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  final class MediaProjectionSubcomponentBuilder implements MediaProjectionSubcomponent.Builder {
    @Override
    public MediaProjectionSubcomponent create(MediaProjectionFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  final class DownloadUtilitySubcomponentBuilder implements DownloadUtilitySubcomponent.Builder {
    @Override
    public DownloadUtilitySubcomponent create(DownloadUtilityFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        DownloadUtilityFragmentInjector.injectViewModel(target, new ScreenshotStatus(contextProvider.get()));
      };
    }
  }

  final class ConnectUtilitySubcomponentBuilder implements ConnectUtilitySubcomponent.Builder {
    @Override
    public ConnectUtilitySubcomponent create(ConnectUtilityFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  final class ChildDashboardSubcomponentBuilder implements ChildDashboardSubcomponent.Builder {
    @Override
    public ChildDashboardSubcomponent create(ChildDashboardFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> injectBaseFragment(target);
    }
  }

  final class MissingSystemAlertPermissionSubcomponentBuilder implements MissingSystemAlertPermissionSubcomponent.Builder {
    @Override
    public MissingSystemAlertPermissionSubcomponent create(MissingSystemAlertPermissionFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        MissingSystemAlertPermissionFragmentInjector.injectPermissionChecker(target, appOpsHelperProvider.get());
      };
    }
  }

  final class ParentAccessSubcomponentBuilder implements ParentAccessSubcomponent.Builder {
    @Override
    public ParentAccessSubcomponent create(ParentAccessFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        ParentAccessFragmentInjector.injectAccountStore(target, preferencesStoreProvider.get());
        ParentAccessFragmentInjector.injectSessionNavigator(target, logoutManagerProvider.get());
      };
    }
  }

  final class VewForegroundSubcomponentBuilder implements VewForegroundSubcomponent.Builder {
    @Override
    public VewForegroundSubcomponent create(VewForegroundService instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
      };
    }
  }

  final class ServiceStarterReceiverSubcomponentBuilder implements ServiceStarterReceiverSubcomponent.Builder {
    @Override
    public ServiceStarterReceiverSubcomponent create(ServiceStarterReceiver instance) {
      Preconditions.checkNotNull(instance);
      return target -> ServiceStarterReceiver_MembersInjector.injectAccountStore(target, preferencesStoreProvider.get());
    }
  }

  final class ChildFragmentSubcomponentBuilder implements ChildFragmentSubcomponent.Builder {
    @Override
    public ChildFragmentSubcomponent create(ChildRemoveDeviceFragment instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        injectBaseFragment(target);
        ChildRemoveDeviceFragmentInjector.injectSessionNavigator(target, logoutManagerProvider.get());
      };
    }
  }

  final class FirebaseMessageSubcomponentBuilder implements FirebaseMessageSubcomponent.Builder {
    @Override
    public FirebaseMessageSubcomponent create(FirebaseMessageService instance) {
      Preconditions.checkNotNull(instance);
      return target -> {
        FirebaseMessageService_MembersInjector.injectLogger(target,
            ProvideAppPreferencesFactory.provideAppPreferences(appModule, contextProvider.get()));
        FirebaseMessageService_MembersInjector.injectCommandHandler(target,
            RemoteCommandHandler_Factory.create(RemoteCommandMapper_Factory.create()));
      };
    }
  }
}
