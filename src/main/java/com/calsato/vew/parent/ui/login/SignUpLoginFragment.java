/*
 * Hosts the sign-up and login forms on one screen by swapping two scene objects inside a single
 * container, and acts as the navigator both scenes call back into. onCreate() picks the starting
 * scene from the flags store and builds the scenes and the view model. onCreateView() inflates the
 * frame, shows that scene and, when a stored account id exists, moves on to the dashboard. Form
 * submissions go to the view model, whose result code chooses between dashboard navigation and an
 * error dialog. showingLogin is the state shared by the swap methods, onCreateView() and
 * onSaveInstanceState().
 */
package com.calsato.vew.parent.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import androidx.transition.TransitionManager;

import app.device.KeyboardUtils;
import com.calsato.vew.R;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.data.UserFlagsStore;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.parent.ui.account.UndecoratedWebViewFragment;
import com.calsato.vew.util.DialogLauncher;

public class SignUpLoginFragment
        extends BaseFragment
        implements
        LoginScene.LoginNavigator,
        SignupScene.SignupNavigator {

    protected UserFlagsStore loginPreferences;

    protected PreferencesStore userSession;

    protected ViewModelFactory loginViewModelFactory;
    private LoginViewModel viewModel;
    /**
     * True while the login scene is in the container. It is written by onCreate(), onCreateView(),
     * showLogin() and showSignUp(), and saved across recreation.
     */
    private boolean showingLogin;
    private LoginScene loginScene;
    private SignupScene signupScene;

    final private String showLoginKey = "show_login";

    ViewGroup mContainerView;
    Toolbar mToolbar;

    public SignUpLoginFragment() {
    }

    private void navigateToDashboard() {
        navigateTo(R.id.action_signupLoginFragment_to_dashboard_nav_graph, null, null);
    }

    /**
     * Both error helpers send an "Encounter Error" analytics event tagged with a Type string, then
     * show a one-button dialog with the matching message.
     */
    private void showDuplicateEmailError() {
        EventBuilder eventBuilder = analytics.startEvent("Encounter Error");
        eventBuilder.putString("Type", "Sign Up - Email Already Exists");
        eventBuilder.send();

        DialogLauncher.showOkDialog(getActivity(), (dialog) -> {
            dialog.setMessage(getString(R.string.signup_popup_error_duplicate_email));
        });
    }

    private void showInvalidLoginError() {
        EventBuilder eventBuilder = analytics.startEvent("Encounter Error");
        eventBuilder.putString("Type", "Login - Invalid Credentials");
        eventBuilder.send();

        DialogLauncher.showOkDialog(getActivity(), (dialog) -> {
            dialog.setMessage(getString(R.string.login_popup_error_invalid_login));
        });
    }

    /**
     * Inflates the frame, then inflates the current scene into mContainerView and binds it. The
     * scenes are created in onCreate(), so onCreate() must have run before this.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_login,
                container,
                false);
        // mToolbar and mContainerView are read right after this, so they must be bound by this
        // point.
        bindViews(view);
        addProgressOverlay((ViewGroup) view);

        setUpToolbar((AppCompatActivity) requireActivity(), mToolbar);

        // A saved flag overrides the default that onCreate() set from the flags store.
        if (savedInstanceState != null) {
            showingLogin = savedInstanceState.getBoolean(showLoginKey);
        }
        View startingView;
        Scene startingScene;
        if (showingLogin) {
            startingScene = loginScene;
        } else {
            startingScene = signupScene;
        }
        // The scene layout is inflated without a parent, so it is not attached yet; it is added by
        // hand after the container is cleared.
        startingView = inflater.inflate(startingScene.getLayoutId(), null);

        // Clearing first leaves exactly one scene layout in the container for the scene's bind()
        // to search.
        mContainerView.removeAllViews();
        mContainerView.addView(startingView);

        // Binding comes only after the layout is attached, because the scene's binding looks its
        // views up inside mContainerView.
        startingScene.bind(mContainerView);

        // When an account id is stored, the user goes straight to the dashboard. Posting runs the
        // navigation on a later main-thread pass, after onCreateView() has returned.
        if (userSession.getAccountId() != null) {
            mContainerView.post(() -> {
                navigateToDashboard();
            });
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default scene is login when the flags store's isLoggedIn() is true, and sign-up
        // otherwise.
        showingLogin = loginPreferences.isLoggedIn();
        loginScene = new LoginScene(this);
        signupScene = new SignupScene(this, analytics);
        // The view model is scoped to this fragment and built by the injected factory, so
        // injection must already have happened.
        viewModel = ViewModelProviders.of(this, loginViewModelFactory).get(LoginViewModel.class);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreateView() so that recreation shows the same scene.
        outState.putBoolean(showLoginKey, showingLogin);
    }

    /**
     * Each of the three legal-document handlers tracks a named event, then opens the web-view
     * destination with a title and URL taken from string resources.
     */
    void viewEula() {
        analytics.trackEvent("View EULA");
        String title = getString(R.string.legal_eula);
        String url = getString(R.string.vew_eula_url);
        showLegalDocument(title, url);
    }

    void viewTermsOfService() {
        analytics.trackEvent("View TOU");
        String title = getString(R.string.legal_terms_of_use);
        String url = getString(R.string.vew_tou_url);
        showLegalDocument(title, url);
    }

    void viewPrivacyPolicy() {
        analytics.trackEvent("View Privacy Policy");
        String title = getString(R.string.legal_privacy_policy);
        String url = getString(R.string.vew_pp_url);
        showLegalDocument(title, url);
    }

    @Override
    public void showPasswordReset() {
        navigateTo(R.id.action_signupLoginFragment_to_passwordReset, null, null);
    }

    @Override
    public void showSignUp() {
        KeyboardUtils.hideKeyboard(mContainerView);

        // The order matters. The login binding is released while its views still exist, then
        // TransitionManager.go replaces the container's children with the signup layout, and only
        // then can the signup scene bind to the new views.
        loginScene.unbind();
        TransitionManager.go(androidx.transition.Scene.getSceneForLayout(mContainerView, signupScene.getLayoutId(), requireContext()));
        signupScene.bind(mContainerView);

        // Recorded so that saving and recreating the fragment brings back the signup scene.
        showingLogin = false;
    }

    @Override
    public void logIn(String email, String password) {
        KeyboardUtils.hideKeyboard(mContainerView);
        showLoading();
        // The loading overlay is hidden first in every case, then the result code decides. Code 0
        // tracks success and opens the dashboard; 2 and 3 show the network and server errors; 12
        // shows the invalid-login dialog; any other code shows the generic error.
        viewModel
                .signIn(email, password)
                .observe(getViewLifecycleOwner(), (integer) -> {
                    hideLoading();
                    switch (integer) {
                        case 0:
                            analytics.trackEvent("Log In - Success");
                            navigateToDashboard();
                            break;
                        case 2:
                            showNoNetworkError();
                            break;
                        case 3:
                            showServerError();
                            break;
                        case 12:
                            showInvalidLoginError();
                            break;
                        default:
                            showUnknownError();
                    }
                });
    }

    private void showLegalDocument(String title, String url) {
        // The web-view fragment is built with the title and URL and passed as navigateTo's second
        // argument.
        navigateTo(R.id.action_signup_login_to_undecorated_web_view, UndecoratedWebViewFragment.newInstance(title, url), null);
    }

    @Override
    public void signUp(String name, String email, String password) {
        KeyboardUtils.hideKeyboard(mContainerView);
        showLoading();
        // Same flow as logIn(), except the call also passes the name, and code 21 shows the
        // duplicate-email dialog instead of the invalid-login one.
        viewModel
                .signInWithCode(name, email, password)
                .observe(getViewLifecycleOwner(), (integer) -> {
                    hideLoading();
                    switch (integer) {
                        case 0:
                            analytics.trackEvent("Sign Up - Success");
                            navigateToDashboard();
                            break;
                        case 2:
                            showNoNetworkError();
                            break;
                        case 3:
                            showServerError();
                            break;
                        case 21:
                            showDuplicateEmailError();
                            break;
                        default:
                            showUnknownError();
                    }
                });
    }

    @Override
    public void showLogin() {
        KeyboardUtils.hideKeyboard(mContainerView);

        // Mirror of showSignUp(): the signup bindings are released first, the transition swaps in
        // the login layout, then the login scene is bound to it.
        signupScene.unbind();
        TransitionManager.go(androidx.transition.Scene.getSceneForLayout(mContainerView, loginScene.getLayoutId(), requireContext()));
        loginScene.bind(mContainerView);

        showingLogin = true;
    }
}
