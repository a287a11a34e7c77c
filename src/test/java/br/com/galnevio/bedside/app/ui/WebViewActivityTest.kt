/*
 * Checks that WebViewActivity takes its title and page from intent extras, loads that page into
 * its WebView and finishes on the close button. It also checks that nothing loads when the
 * location extra is missing. The second activity reuses the same intent with only the location
 * removed, so the title extra stays.
 */
package br.com.galnevio.bedside.app.ui

import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import br.com.galnevio.bedside.app.AppTestRunner
import br.com.galnevio.bedside.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class WebViewActivityTest {

    @Test
    fun loadsTheGivenPageWithItsTitleClosesAndWithoutLocationLoadsNothing() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.KEY_TITLE, "Ajuda")
            .putExtra(WebViewActivity.KEY_PAGE_LOCATION, "http://127.0.0.1/ajuda.html")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("Ajuda", activity.title)
        assertEquals("http://127.0.0.1/ajuda.html", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        activity.findViewById<Button>(R.id.close_button).performClick()
        assertTrue(activity.isFinishing)

        intent.removeExtra(WebViewActivity.KEY_PAGE_LOCATION)
        val empty = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The shadow's lastLoadedUrl stays null when loadUrl was never called on this view.
        assertNull(shadowOf(empty.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
