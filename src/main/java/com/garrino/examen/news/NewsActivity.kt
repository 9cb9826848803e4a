/*
 * Shows one news item taken from the launch intent: its title in a collapsing header and its body
 * in a web view. The toolbar title appears only once the header is almost fully collapsed. Build
 * the intent with buildIntent so the extra exists.
 */
package com.garrino.examen.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.io.Serializable
import kotlin.math.abs

import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.databinding.ActivityNewsBinding
import com.garrino.examen.domain.news.News

class NewsActivity : BaseActivity() {

    companion object {
        private const val KEY_NEWS = "NEWS"

        fun buildIntent(context: Context, news: News): Intent {
            val intent = Intent(context, NewsActivity::class.java)
            // The cast picks the Serializable putExtra overload, so News must be Serializable or
            // this throws.
            intent.putExtra(KEY_NEWS, news as Serializable)

            return intent
        }
    }

    private val news: News by lazy {
        // Read on first use. A missing extra is null, and the cast to non-null News then throws.
        intent.getSerializableExtra(KEY_NEWS) as News
    }

    private val binding by lazy {
        ActivityNewsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white)
        supportActionBar?.title = null

        binding.title.text = news.title
        binding.collapsingToolbar.isTitleEnabled = false

        // Set title toolbar when collapsable appBarLayout is hide
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val percentage = if (binding.appBarLayout.totalScrollRange == 0) {
                // A zero scroll range would divide by zero, so the header counts as collapsed.
                0f
            } else {
                (binding.appBarLayout.totalScrollRange - abs(verticalOffset)).toFloat() / binding.appBarLayout.totalScrollRange.toFloat()
            }

            // The percentage is the header's visible fraction. With a range of 200 and an offset
            // of -180, it is 20/200 = 0.1, so the title shows.
            if (percentage < 0.15) {
                supportActionBar?.title = news.title
            } else {
                supportActionBar?.title = null
            }
        }

        // The body is formatted into the HTML string template and loaded with no base URL.
        binding.webView.loadDataWithBaseURL(null, getString(R.string.html_template, news.body), "text/html; charset=utf-8", "utf-8", null)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
