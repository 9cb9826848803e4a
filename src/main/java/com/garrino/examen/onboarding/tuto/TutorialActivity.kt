/*
 * Onboarding screen that shows a swipeable four-slide tutorial over a background picture, with
 * buttons to register, sign in or skip. The pager gets its slides from TutorialSlideAdapter and
 * its parallax from ParallaxTransformer, keyed to the slide layout's back_image and front_image
 * ids. TabLayoutMediator keeps the indicator in step with the pager. The two auth buttons start
 * authRequest, and onUserAuthenticated leads to home. The skip button goes to home directly.
 */
package com.garrino.examen.onboarding.tuto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import com.garrino.examen.R
import com.garrino.examen.auth.AuthenticableActivity
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.ActivityTutorialBinding
import com.garrino.examen.domain.user.model.AuthenticationType
import com.garrino.examen.home.HomeActivity
import com.garrino.examen.utils.isDarkMode
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso

class TutorialActivity : AuthenticableActivity() {
    /**
     * The binding is inflated the first time it is used, which is setContentView, after the theme
     * has been chosen.
     */
    private val binding by lazy {
        ActivityTutorialBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isDarkMode(this)) {
            setTheme(R.style.AppThemeNightNoActionBar)
        } else {
            setTheme(R.style.AppThemeNoActionBar)
        }

        setContentView(binding.root)

        this.let {
            Picasso.get().load(R.drawable.background_image)
                    .fit().centerCrop(Gravity.TOP).into(binding.bgBlurPicture)

            binding.tutoPager.adapter = TutorialSlideAdapter(it)
            binding.tutoPager.setPageTransformer(
                    ParallaxTransformer(R.id.back_image, R.id.front_image)
            )

            // The empty configure callback leaves the tabs without text or icons, so the indicator
            // only marks the current page.
            TabLayoutMediator(
                    binding.indicator,
                    binding.tutoPager
            ) { _, _ -> }.attach()

            // Register and sign in log the same event name and differ only in the
            // AuthenticationType they pass.
            binding.signUpButton.setOnClickListener {
                AnalyticsEngine.logEvent(this, "carrousel_sso_oui")
                authRequest.launch(AuthenticationType.REGISTER)
            }

            binding.signInButton.setOnClickListener {
                AnalyticsEngine.logEvent(this, "carrousel_sso_oui")
                authRequest.launch(AuthenticationType.CONNECT)
            }

            binding.laterButton.setOnClickListener {
                AnalyticsEngine.logEvent(this, "carrousel_sso_non")
                startHomeActivity()
            }
        }
    }

    /**
     * Finishing the activity removes the tutorial from the back stack, so pressing back from home
     * does not return to it.
     */
    private fun startHomeActivity() {
        startActivity(HomeActivity.buildIntent(this))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun onUserAuthenticated() {
        startHomeActivity()
    }

    companion object {
        fun buildIntent(context: Context): Intent =
                Intent(context, TutorialActivity::class.java)
    }
}
