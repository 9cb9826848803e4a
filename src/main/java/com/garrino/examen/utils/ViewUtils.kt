/*
 * View helpers that show or hide the soft keyboard, render HTML into a TextView, and load images
 * through the shared Picasso instance. The sized loader appends width and height to the URL. It
 * can also tag requests, so they can be cancelled as a group by tag or one view at a time.
 */
package com.garrino.examen.utils

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.garrino.examen.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.lang.Exception

fun View.showKeyboard() {
    // Focus is requested first so the input method has a focused view to attach to.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        this, InputMethodManager.SHOW_IMPLICIT
    )
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).
    hideSoftInputFromWindow(windowToken, 0)
}

/**
 * JvmName keeps these Java-callable wrappers from clashing with the extension functions, which
 * compile to the same signatures.
 */
@JvmName("showKeyboardOf") fun showKeyboard(view: View) = view.showKeyboard()
@JvmName("hideKeyboardOf") fun hideKeyboard(view: View) = view.hideKeyboard()

fun TextView.setHtml(html: String?) {
    // A tab is inserted after each list item opening tag before parsing. A null html leaves
    // spannedData null, so the text is cleared.
    val spannedData = html?.replace("<li>", "<li>" + '\t')?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
        else
            Html.fromHtml(it)
    }
    text = spannedData?.trimEnd()
}

fun ImageView.loadImage(imageUrl: String?) {
    if(imageUrl.isNullOrBlank()) setImageDrawable(null)
    else{
        Picasso.get()
            .load(imageUrl)
            .into(this)
    }
}

@JvmName("loadImageInto") fun loadImage(imageView: ImageView, imageUrl: String?) = imageView.loadImage(imageUrl)

fun ImageView.loadOkulusImage(
    okulusUrl: String?,
    width: Int? = null,
    heighInPx: Int? = null,
    tag: String? = null,
    onLoadingSuccess: () -> Unit = {},
    onLoadingError: () -> Unit = {}
){
    val widthAndHeightForUrl = StringBuilder()
    widthAndHeightForUrl.append( "$okulusUrl")
    // With width 200 and height 100 the URL becomes base + "_w200h100". With only a width it
    // becomes base + "_w200", and with neither the base is used unchanged.
    if(width != null || heighInPx != null) widthAndHeightForUrl.append("_")
    if(width != null) widthAndHeightForUrl.append("w$width")
    if(heighInPx != null) widthAndHeightForUrl.append( "h$heighInPx")
    Picasso.get().load(widthAndHeightForUrl.toString() )
        .error(R.drawable.ic_placeholder_image)
        .apply { if(!tag.isNullOrBlank()) this.tag(tag) }
        .into(this@loadOkulusImage, object : Callback {
            override fun onSuccess() {
                onLoadingSuccess()
            }

            override fun onError(e: Exception) {
                onLoadingError()
            }
        })
}

fun ImageView.cancelImageLoading(){
    Picasso.get().cancelRequest(this)
}

fun cancelImageLoadingByTag(tag: String) {
    Picasso.get().cancelTag(tag)
}
