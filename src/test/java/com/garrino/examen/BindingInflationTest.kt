/*
 * Checks that every view-binding class in two databinding packages can inflate its layout, first
 * with the phone configuration and then with a tablet one. bindingClasses finds the classes by
 * listing the classpath directory of a package. The test then calls each class's inflate under a
 * Material theme and records failures as text instead of stopping at the first one. One run
 * therefore reports every broken layout.
 */
package com.garrino.examen

import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garrino.examen.databinding.FragmentGoPremiumPassBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflationTest {

    /**
     * Returns every class whose file name ends in "Binding.class" within the given package.
     */
    private fun bindingClasses(pkg: String): List<Class<*>> {
        // The package must be a directory on the classpath; if getResource finds nothing, the !!
        // throws.
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        // For example, FragmentGoPremiumPassBinding.class becomes
        // com.garrino.examen.databinding.FragmentGoPremiumPassBinding, which is then loaded by
        // name.
        return dir.list()!!.filter { it.endsWith("Binding.class") }
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    @Test
    fun everyCompiledBindingInflatesItsLayoutOnPhoneAndTablet() {
        val app = RuntimeEnvironment.getApplication()
        // Copies the app configuration and raises the widths to 600 dp, so resources qualified for
        // smallest width 600 dp are chosen.
        val tablet = Configuration(app.resources.configuration).apply {
            smallestScreenWidthDp = 600; screenWidthDp = 600; screenHeightDp = 960
        }
        val classes = bindingClasses("com.garrino.examen.databinding") +
            bindingClasses("com.garrino.api.digiAuth.databinding")
        val failures = mutableListOf<String>()
        // The first pass uses the app context itself as the phone; the second uses a context built
        // from the tablet configuration.
        for (base in listOf(app, app.createConfigurationContext(tablet))) {
            // Each context is wrapped in a MaterialComponents theme, because Material widgets in
            // the layouts need one to inflate.
            val context = ContextThemeWrapper(base, com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            val inflater = LayoutInflater.from(context)
            // the catch phrase of the pass page exists only in the tablet layout
            assertEquals(base !== app, FragmentGoPremiumPassBinding.inflate(inflater).catchPhrase != null)
            for (binding in classes) {
                try {
                    // Uses inflate(LayoutInflater) when a class has it, and otherwise calls
                    // inflate(LayoutInflater, ViewGroup) with a new FrameLayout as parent.
                    binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                        ?.invoke(null, inflater)
                        ?: binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                            .invoke(null, inflater, FrameLayout(context))
                } catch (e: Exception) {
                    // invoke wraps the thrown error in an InvocationTargetException, so cause
                    // carries the real inflation error. The loop then goes on to the next class.
                    failures += "${binding.simpleName}: ${e.cause ?: e}"
                }
            }
        }
        // Without this check, an empty scan would leave failures empty and the test would pass
        // while checking nothing.
        assertTrue(classes.isNotEmpty())
        // Comparing with an empty list makes a failing run print every class that failed, with its
        // error.
        assertEquals(emptyList<String>(), failures)
    }
}
