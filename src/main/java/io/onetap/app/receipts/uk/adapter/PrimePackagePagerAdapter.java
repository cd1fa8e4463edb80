/*
 * Pager that shows one web page per URL added through addItem, with each page titled by its URL.
 * Each page inflates a WebView, loads its URL with a user-agent header built from the Application
 * plus a fixed Accept-Version header, and is added to the container. Pages are not cached:
 * destroyItem only removes the view, and a later instantiateItem builds a fresh one that loads the
 * URL again.
 */
package io.onetap.app.receipts.uk.adapter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.PagerAdapter;

import io.onetap.app.receipts.uk.R;
import io.onetap.kit.api.Api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PrimePackagePagerAdapter extends PagerAdapter {
    public List<String> urls;

    public Application application;

    public PrimePackagePagerAdapter(Application application) {
        this.application = application;
        urls = new ArrayList<>();
    }

    public void addItem(String url) {
        urls.add(url);
        // Notifying here makes the pager pick up the new count and page at once.
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.prime_tab_content, container, false);
        final WebView webView = rootView.findViewById(R.id.web_view);

        Map<String, String> headers = new TreeMap<>();
        headers.put("X-User-Agent", Api.userAgent(application));
        headers.put("Accept-Version", "4");

        final WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);

        // position indexes urls directly, so it must be below getCount.
        webView.loadUrl(urls.get(position), headers);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        container.addView(rootView);

        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return urls.get(position);
    }
}
