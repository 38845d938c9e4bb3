/*
 * Shows a web page in a WebView below a toolbar with a custom title; both the title and the URL
 * come from the fragment arguments. onCreate reads and checks the arguments before onCreateView
 * uses them to set the title and load the page. If loading throws IllegalArgumentException, the
 * WebView is swapped in place for an error layout whose link opens the URL in another app. The
 * constraints are then updated to pin that layout under the toolbar.
 */
package com.calsato.vew.parent.ui.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.navigation.fragment.NavHostFragment;

import app.device.Logger;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;

/**
 * A fragment that displays a web page in a WebView below its own toolbar.
 */
public class UndecoratedWebViewFragment extends BaseFragment {
  private static final String ARG_URL = "arg_url";
  private static final String ARG_TITLE = "arg_title";

  ConstraintLayout mRootView;
  Toolbar mToolbar;
  TextView mToolbarTitle;
  WebView mWebView;

  private String title;
  private String url;


  /**
   * A plain WebViewClient keeps pages the user navigates to inside this WebView instead of handing
   * them to an outside browser.
   */
  private void loadWebPage() {
    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    mWebView.setWebViewClient(new WebViewClient());
    mWebView.loadUrl(url);
  }


  /**
   * Builds the arguments {@link Bundle} for this fragment.
   *
   * @param title - Title to display in the toolbar
   * @param url   - The url to open
   * @return {@link Bundle} instance to be used as the fragment's arguments
   */
  public static Bundle newInstance(String title, String url) {
    // Returns only the arguments Bundle, not a fragment, so the caller has to attach it as the
    // fragment's arguments for readArguments to find.
    Bundle bundle = new Bundle();
    bundle.putString(ARG_TITLE, title);
    bundle.putString(ARG_URL, url);

    return bundle;
  }

  private ViewGroup getParentGroup(View view) {
    return (ViewGroup) view.getParent();
  }

  private void readArguments(Bundle bundle) {
    // A null bundle leaves title null and throws here, so the later bundle.getString call only
    // runs on a non-null bundle.
    String title = bundle != null ? bundle.getString(ARG_TITLE) : null;
    if (title == null) {
      throw new IllegalArgumentException("No title provided as part of the fragment's arguments");
    }
    this.title = title;

    String url = bundle.getString(ARG_URL);
    if (url == null) {
      throw new IllegalArgumentException("No URL provided as part of the fragment's arguments");
    }
    this.url = url;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_undecorated_web_view, container, false);
    bindViews(view);
    setupToolbar((AppCompatActivity) requireActivity());
    // title was set by readArguments in onCreate, which the fragment lifecycle runs before
    // onCreateView.
    mToolbarTitle.setText(title);

    try {
      loadWebPage();
    } catch (IllegalArgumentException exception) {
      // Only IllegalArgumentException is caught. The error view takes the WebView's parent, so it
      // fills the same place in the layout.
      Logger.error("Failed to load WebView, using fallback text");
      showErrorView(getParentGroup(mWebView), url);
    }

    return view;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();

    readArguments(args);
  }

  private void showErrorView(ViewGroup oldViewParent, String url) {
    Context context = oldViewParent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    View errorView =
        inflater.inflate(R.layout.partial_webview_error, oldViewParent, false);
    // Set the error text link click listener
    TextView errorTextLink = errorView.findViewById(R.id.tv_link);
    errorTextLink.setOnClickListener(view -> openUrlExternally(context, url));
    // Replace the WebView with the error view
    replaceView(mWebView, errorView);
    // Update constraint to reflect the new view
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(mRootView);
    // Pins the error layout's top to the toolbar's bottom. Cloning mRootView first keeps all of
    // its other constraints.
    constraintSet.connect(R.id.ll_error_layout, ConstraintSet.TOP, R.id.tb_toolbar, ConstraintSet.BOTTOM);
    constraintSet.applyTo(mRootView);
  }

  private void openUrlExternally(Context context, String url) {
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    context.startActivity(i);
  }

  private void setupToolbar(AppCompatActivity activity) {
    setHasOptionsMenu(true);
    activity.setSupportActionBar(mToolbar);
    // The action bar's own title is hidden because mToolbarTitle displays the title instead.
    activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    mToolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
  }

  private void replaceView(View oldView, View newView) {
    ViewGroup parent = getParentGroup(oldView);
    // Re-adding at the old index keeps sibling order: a WebView at index 2 is removed and the new
    // view is inserted at index 2.
    int viewIndex = parent.indexOfChild(oldView);
    parent.removeView(oldView);
    parent.addView(newView, viewIndex);
  }
}
