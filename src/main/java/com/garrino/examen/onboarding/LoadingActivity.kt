/*
 * Lets the user pick an exam level on the loading screen: each button in the inherited choice view
 * calls setSection with a fixed string key and the matching Section value, and buildIntent creates
 * the Intent that opens this screen. The base class supplies binding, setSection and buildBundle,
 * so what happens after a choice is decided there.
 */
package com.garrino.examen.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garrino.examen.domain.section.Section

class LoadingActivity : BaseLoadingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base class's setup is done before any listener is
        // attached. Each button passes a string key together with its Section, so a new level
        // needs both values added as a matched pair.
        with(binding.choiceView) {
            buttonSecondeGeneral.setOnClickListener {
                setSection("seconde_generale_600eab128bc486d42203f9a5", Section.SECONDE)
            }
            buttonPremiereGeneral.setOnClickListener {
                setSection("premiere_generale_600eaaf28bc486d42203d6dc", Section.PREMIERE_GENERALE)
            }
            buttonTerminaleGeneral.setOnClickListener {
                setSection("terminale_generale_600eab508bc486d422044fd3", Section.TERMINALE_GENERALE)
            }
            buttonPremiereStmg.setOnClickListener {
                setSection("premiere_stmg_600eaaf28bc486d42203d6e3", Section.PREMIERE_STMG)
            }
            buttonTerminaleStmg.setOnClickListener {
                setSection("terminale_stmg_600eaae88bc486d42203c028", Section.TERMINALE_STMG)
            }
            buttonPremiereSt2s.setOnClickListener {
                setSection("premiere_st2s_600eaaf98bc486d42203d854", Section.PREMIERE_ST2S)
            }
            buttonTerminaleSt2s.setOnClickListener {
                setSection("terminale_st2s_600eaaf28bc486d42203d69b", Section.TERMINALE_ST2S)
            }
            buttonPremiereStl.setOnClickListener {
                setSection("premiere_stl_600eaaf58bc486d42203d75a", Section.PREMIERE_STL)
            }
            buttonTerminaleStl.setOnClickListener {
                setSection("terminale_stl_600eaaed8bc486d42203d5e5", Section.TERMINALE_STL)
            }
            buttonPremiereSti2d.setOnClickListener {
                setSection("premiere_sti2d_600eaaf58bc486d42203d796", Section.PREMIERE_STI2D)
            }
            buttonTerminaleSti2d.setOnClickListener {
                setSection("terminale_sti2d_600eaaed8bc486d42203d628", Section.TERMINALE_STI2D)
            }
            buttonBacPro.setOnClickListener {
                setSection("bac_pro_600eab788bc486d422048463", Section.BAC_PRO)
            }
        }
    }

    companion object {
        /**
         * Puts the changeLevelChoice flag into the Intent through the base class's buildBundle, so
         * callers never need the extra's key. For example, buildIntent(ctx, true) gives an Intent
         * for LoadingActivity that carries that bundle.
         */
        fun buildIntent(context: Context, changeLevelChoice: Boolean): Intent {
            val intent = Intent(context, LoadingActivity::class.java)
            val bundle = buildBundle(changeLevelChoice)
            intent.putExtras(bundle)

            return intent
        }
    }
}
