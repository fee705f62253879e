/*
 * Hands each WebView navigation URL to handleNavigation. A true result stops the WebView from
 * loading it, and false lets it load.
 */
package uk.co.quadelix.driver.feature.dordevio

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class DordeVioWebViewClient(private val model: SnowWorkWebViewModel) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        model.handleNavigation(request?.url.toString())
}
