package com.calsato.vew.ui.history;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.PagerAdapter;

/**
 * One page per title, each a WebView showing the URL at the same index. The titles label the tabs
 * of a TabLayout set up with the pager.
 */
public class WebPagerAdapter extends PagerAdapter {
    private final String[] titles;
    private final String[] urls;

    public WebPagerAdapter(String[] titles, String[] urls) {
        this.titles = titles;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WebView webView = new WebView(container.getContext());
        // Links open inside the page instead of leaving the app for a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(urls[position]);
        container.addView(webView);
        return webView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
