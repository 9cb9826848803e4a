/*
 * Shows one premium section as a full-screen list. The section arrives serialized in the launch
 * intent, its title goes above the list, and the adapter renders the description and apps in a
 * centered flexbox grid. Link taps flow from the item holders through the adapter back to
 * openLink, which hands the address to the system as a view intent. A scroll delegate reports
 * elevation values that are applied to the app bar, and it is torn down in onDestroy.
 */
package com.garrino.examen.premium.digipasssection

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.garrino.examen.R
import com.garrino.examen.databinding.ActivityDigiPassSectionBinding
import com.garrino.examen.domain.premium.model.DigiPassSection
import com.garrino.examen.utils.ElevationOnScrollDelegate
import com.garrino.examen.utils.isDarkMode
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class DigiPassSectionActivity : AppCompatActivity() {

    /**
     * Read once, on first use. The intent must have been built with buildIntent; if the extra is
     * missing, the cast to a non-null type throws.
     */
    private val section: DigiPassSection by lazy {
        intent.getSerializableExtra(KEY_SECTION) as DigiPassSection
    }

    private val binding: ActivityDigiPassSectionBinding by lazy {
        ActivityDigiPassSectionBinding.inflate(layoutInflater)
    }

    /**
     * Holds this activity's openLink as the tap callback, so every app holder it creates routes
     * clicks back here.
     */
    private val adapter: DigiPassSectionAdapter by lazy {
        DigiPassSectionAdapter(
            this,
            section,
            ::openLink
        )
    }

    private val elevationOnScrollDelegate: ElevationOnScrollDelegate by lazy {
        ElevationOnScrollDelegate()
    }

    companion object {
        private const val KEY_SECTION = "SECTION"

        fun buildIntent(
            context: Context,
            section: DigiPassSection
        ): Intent {
            return Intent(context, DigiPassSectionActivity::class.java).apply {
                putExtra(KEY_SECTION, section)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set after super.onCreate but before setContentView, so the inflated views
        // pick up the light or dark variant.
        if (this.isDarkMode()) {
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        } else {
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)
        }
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(
            if (this.isDarkMode()) {
                R.drawable.ic_back_white
            } else {
                R.drawable.ic_back_black
            }
        )

        binding.title.text = section.title

        binding.recyclerView.adapter = adapter
        (binding.recyclerView.layoutManager as? FlexboxLayoutManager)?.apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
        }
        // The delegate watches the list's scrolling and passes each elevation it computes to
        // elevateAppBar.
        elevationOnScrollDelegate.initElevationOnScroll(binding.recyclerView, ::elevateAppBar)
    }

    private fun elevateAppBar(elevation: Float) {
        ViewCompat.setElevation(binding.appBarLayout, elevation)
    }

    private fun openLink(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(link)
        })
    }

    /**
     * Up navigation simply closes this screen instead of navigating to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        elevationOnScrollDelegate.onDestroyView()
        super.onDestroy()
    }
}
