/*
 * Helpers for fragment arguments, application access and back-stack navigation inside
 * R.id.fragment_container. Replace swaps the visible fragment, while add stacks the new one and
 * hides the previous top. Both record a back-stack entry under the tag, so back navigation
 * reverses them.
 */
package com.garrino.examen.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.garrino.examen.R

/**
 * Fills a fresh Bundle through the lambda and sets it as arguments, replacing any existing ones,
 * then returns the same fragment for chaining.
 */
inline fun <T : Fragment> T.build(args: Bundle.() -> Unit): T {
    Bundle().apply(args).also { bundle -> arguments = bundle }
    return this
}

/**
 * Only valid while the fragment is attached; activity!! throws when there is no activity.
 */
val Fragment.app get() = activity!!.app
@JvmName("fragmentGetApp") fun Fragment.getApp() = app

fun displayFragmentReplace(activity: FragmentActivity, @Suppress("SameParameterValue") fragmentTag: String, fragment: Fragment) {
    activity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            .replace(R.id.fragment_container, fragment, fragmentTag)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .addToBackStack(fragmentTag)
            .commit()
}

@JvmName("replaceFragment")
fun FragmentActivity.displayFragmentReplace(fragmentTag: String, fragment: Fragment) = displayFragmentReplace(this, fragmentTag, fragment)

fun displayFragmentAdd(activity: FragmentActivity, fragmentTag: String, fragment: Fragment) {
    activity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            .add(R.id.fragment_container, fragment, fragmentTag)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .addToBackStack(fragmentTag)
            .hideOldFragment(activity)
            .commit()
}

@JvmName("addFragment")
fun FragmentActivity.displayFragmentAdd(fragmentTag: String, fragment: Fragment) = displayFragmentAdd(this, fragmentTag, fragment)

/**
 * Returns the last fragment in the manager's list; an empty list gives index -1 and so null.
 */
fun getOldFragment(activity: FragmentActivity): Fragment? = activity.supportFragmentManager
    .fragments.getOrNull(activity.supportFragmentManager.fragments.size - 1)

/**
 * The fragment list is read before the transaction commits, so it still holds the previous top
 * fragment rather than the one just added.
 */
private fun FragmentTransaction.hideOldFragment(activity: FragmentActivity) = apply {
    getOldFragment(activity)?.let(::hide)
}
