/*
 * Builds a bare WebView as the whole content view and loads the URL from the launching intent's
 * "privacy_url" extra; onResume and onPause report entering and leaving the foreground to
 * comScore, so the two calls must stay paired.
 */
package br.com.jalvonor.seminarios.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.comscore.analytics.comScore;

/**
 * Shows the page at the extra "privacy_url" in a WebView.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        setContentView(webView);

        webView.loadUrl(getIntent().getStringExtra("privacy_url"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();

        comScore.onExitForeground();
    }
}
