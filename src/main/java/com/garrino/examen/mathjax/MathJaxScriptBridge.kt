package com.garrino.examen.mathjax

import android.webkit.JavascriptInterface

/**
 * The object will be used by JavaScript script enclosed to the MathJaxWebView.<br></br>
 * This class allow the communication between MathJax and Android systems. At this moment, MathJax send information to Android when MathJax finished rendering equations.
 */
class MathJaxScriptBridge(private val owner: MathJaxWebView) {
    /**
     * Alerts the MathJaxWebView that rendering has finished
     */
    @JavascriptInterface
    fun rendered() {
        // Called from JavaScript on a WebView background thread, not the UI thread, so the owner
        // must hop to the main thread itself.
        owner.rendered()
    }
}
