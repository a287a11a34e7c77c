/*
 * Shows a web page whose address and title arrive as intent extras, with a button that closes the
 * screen. The page loads only when a non-empty location is supplied; otherwise the view stays
 * blank.
 */
package br.com.galnevio.bedside.app.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import br.com.galnevio.bedside.app.R;

public class WebViewActivity extends AppCompatActivity {
    public static final String KEY_PAGE_LOCATION = "page-location";
    public static final String KEY_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Button close = findViewById(R.id.close_button);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setTitle(getIntent().getStringExtra(KEY_TITLE));
        String location = getIntent().getStringExtra(KEY_PAGE_LOCATION);
        // The close button is already wired before this return, so an empty location still gives a
        // screen that can be dismissed.
        if (location == null || location.isEmpty()) return;

        WebView webView = findViewById(R.id.webView);

        // Overview mode together with a wide viewport zooms the page out so its full content width
        // fits the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(location);
    }
}
