/*
 * Entry activity that picks a navigation graph for the stored account state and connects or
 * disconnects the PubSub client for parent users. onCreate injects dependencies, then adds a
 * NavHostFragment for login, dashboard or child graph, but only on a first launch. onStart
 * observes the user type so a PARENT value triggers a background connect; onStop removes that
 * observer and disconnects if the stored type is PARENT.
 */
package com.calsato.vew;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.pubsub.PubSubClient;
import com.ralbefen.network.model.types.UserType;

import dagger.android.AndroidInjection;

import java.util.concurrent.Executor;

/**
 * Activity that provides initial entry point. Responsible for connecting to PubSub for parents,
 * and performing initial nav for host fragments.
 */
public class MainActivity extends AppCompatActivity {
  /**
   * These four fields are package-private so MainActivity_MembersInjector can assign them; they
   * are null until AndroidInjection.inject runs in onCreate.
   */
  PubSubClient mPubSubClient;
  PreferencesStore mAccountData;
  AnalyticsTracker mAnalytics;
  Executor mBackgroundWorker;

  private LiveData<UserType> mUserTypeLive;
  private Observer<UserType> mUserTypeObserver;

  {
    MainActivity activity = this;
    mUserTypeObserver = userType -> activity.connectIfParent(userType);
  }

  private void connectIfParent(UserType userType) {
    if (userType == UserType.PARENT) {
      // Connecting runs on the injected executor, off the main thread that delivers LiveData
      // values.
      mBackgroundWorker.execute(() -> mPubSubClient.connect());
    }
  }

  private void disconnectIfParent() {
    // Reads the stored user type at the time of stopping rather than the last observed value.
    if (mAccountData.getUserType() == UserType.PARENT) {
      mBackgroundWorker.execute(mPubSubClient::disconnect);
    }
  }

  private LiveData<UserType> getUserTypeLive() {
    // Created lazily and kept, so onStart and onStop use the same LiveData instance.
    if (mUserTypeLive == null) {
      mUserTypeLive = mAccountData.observeUserType();
    }
    return mUserTypeLive;
  }

  private void redirectToFamilyDashboard() {
    setNavHost(R.navigation.dashboard_nav_graph);
  }

  private void redirectToLogin() {
    setNavHost(R.navigation.onboarding_nav_graph);
  }

  private void redirectToParentConsole() {
    setNavHost(R.navigation.child_nav_graph);
  }

  /**
   * Adds the host into fl_content and makes it the primary navigation fragment, so back presses
   * are routed to its graph.
   */
  private void setNavHost(int id) {
    final NavHostFragment nhf = NavHostFragment.create(id);
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(R.id.fl_content, nhf);
    fragmentTransaction.setPrimaryNavigationFragment(nhf);
    fragmentTransaction.commit();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before any use of the fields, starting with mAnalytics just below.
    AndroidInjection.inject(this);
    setContentView(R.layout.activity_main);
    mAnalytics.trackEvent("Open App");
    // On recreation the fragment manager restores the existing nav host, so adding another here
    // would stack a second one.
    if (savedInstanceState != null) {
      return;
    }
    PreferencesStore src = PreferencesStore.from(getApplicationContext());
    UserType userType = src.getUserType();
    String userId = src.getUserId();
    // A missing user id sends to login whatever the type; with an id but a type that is neither
    // PARENT nor CHILD, no nav host is added.
    if (userId == null) {
      redirectToLogin();
    } else if (userType == UserType.PARENT) {
      redirectToFamilyDashboard();
    } else if (userType == UserType.CHILD) {
      redirectToParentConsole();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // observeForever is not tied to the lifecycle, which is why onStop removes the observer by
    // hand; LiveData also delivers its current value on registration, so a parent connects on
    // every start.
    getUserTypeLive().observeForever(mUserTypeObserver);
  }

  @Override
  protected void onStop() {
    super.onStop();
    getUserTypeLive().removeObserver(mUserTypeObserver);
    disconnectIfParent();
  }
}
