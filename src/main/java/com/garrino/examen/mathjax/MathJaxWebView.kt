package com.garrino.examen.mathjax

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.garrino.examen.utils.isDarkMode

import okio.buffer
import okio.source

/**
 * Extended class from WebView to add MathJax rendering
 */
open class MathJaxWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : WebView(context, attrs, defStyle) {

    companion object {
        private const val TAG = "MathJaxWebView"
    }

    /**
     * Interface who contains callback to get rendered event of MathJax<br></br>
     */
    interface OnMathJaxRenderListener {
        /**
         * Invoke when MathJax finished rendering.
         */
        fun onRendered()

        /**
         * Invoke when the WebView logs an error message to the console.
         */
        fun onRenderedError(message: String)
    }

    init {
        this.initWebView()
    }

    private var onMathJaxRenderListener: OnMathJaxRenderListener? = null

    private fun initWebView() {
        // The name "Bridge" is the global the page script uses to call rendered().
        this.addJavascriptInterface(MathJaxScriptBridge(this), "Bridge")
        val settings = this.settings
        settings.javaScriptEnabled = true
        settings.displayZoomControls = false
        settings.builtInZoomControls = true
        settings.domStorageEnabled = true
        // A colour of 0 is fully transparent, so the view shows the layout behind it.
        this.setBackgroundColor(0) //Transparent background

        webChromeClient = object : WebChromeClient() {
            /**
             * Obtain the message to console
             *
             * Slow network, download decoding failures, invalid token errors and link preload logs are not sent to the listener
             *
             * @param consoleMessage Message
             */
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                val message = consoleMessage.message()
                // These console messages are treated as noise and never reach onRenderedError, so
                // they do not hide the loader early.
                if (!message.contains("Slow network is detected") && !message.contains("Failed to decode downloaded")
                        && !message.contains("Invalid or unexpected token") && !message.contains("was preloaded using link preload but not used within a few seconds from the window\'s load event")) {
                    onMathJaxRenderListener?.onRenderedError(message)
                }
                // The console message is still handed to the default handling after the listener
                // check.
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    /**
     * Enclosed the mathJaxText to the script and give to WebView to render equations
     *
     * @param mathJaxText Text to add into script.
     * @param loaderView loaderView to cacher
     */
    fun loadMathJax(mathJaxText: String, loaderView: View?, lightTemplateFileName: String, darkTemplateFileName: String? = null) {
        // Each load replaces any listener set earlier, so a custom listener must be set again
        // after this call.
        setRenderListener(object : OnMathJaxRenderListener {
            override fun onRendered() {
                loaderView?.visibility = View.GONE
                this@MathJaxWebView.visibility = View.VISIBLE
            }

            override fun onRenderedError(message: String) {
                Log.e(TAG, "MathjaxWebview on error : $message")
                loaderView?.visibility = View.GONE
            }
        })

        // The dark template is used only when dark mode is on and a dark file name was given;
        // otherwise the light template is always used.
        val stream = if(context.isDarkMode() && darkTemplateFileName != null) {
            context.assets.open(darkTemplateFileName)
        } else {
            context.assets.open(lightTemplateFileName)
        }
        val text = stream.source().buffer().readUtf8()

        // Keeps the template's opening body tag and closing tag and replaces everything between
        // them; escapeReplacement stops "$" or "\" in the equations from being read as group
        // references.
        val content = text.replace(Regex("(<body [\\S\\s.]*>)[\\S\\s.]*(<\\/body>)"), "$1" + Regex.escapeReplacement(mathJaxText) + "$2")
        // The asset base URL lets relative script and style paths in the template load from the
        // app's assets.
        loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null)
    }

    /**
     * Allow to registered a listener to the MathJax rendering.
     *
     * @param onMathJaxRenderListener Listener
     */
    fun setRenderListener(onMathJaxRenderListener: OnMathJaxRenderListener?) {
        this.onMathJaxRenderListener = onMathJaxRenderListener
    }

    /**
     * Execute a JS script to change equations color
     *
     * @param color Color
     */
    fun changeColor(color: String) {
        this.evaluateJavascript("javascript:document.body.style.color=\"$color\";", null)
    }

    /**
     * Call by JS script to alerts the MathJaxWebView that rendering has finished
     */
    fun rendered() {
        // The bridge call arrives on a JavaScript thread; posting moves the listener onto the UI
        // thread, where view visibility may be changed.
        post {
            onMathJaxRenderListener?.onRendered()
        }
    }

    /**
     * Call native onTouchEvent
     *
     * @param ev MotionEvent
     * @return return of the super
     */
    protected fun onTouchEventSuper(ev: MotionEvent?): Boolean {
        return super.onTouchEvent(ev)
    }

    /**
     * Ignore touch events
     *
     * @param ev MotionEvent
     * @return false
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false swallows touches so the parent can scroll; subclasses can reach WebView
        // handling through onTouchEventSuper.
        return false
    }
}
