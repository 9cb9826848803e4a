/*
 * Spinner adapter over TopicStat items that shows each subject's name and, when one is present,
 * its image. This applies to both the closed spinner and its drop-down list. The base ArrayAdapter
 * inflates or reuses the row layout, and then fillSpinnerView writes the item's data into it.
 */
package com.garrino.examen.coach

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.garrino.examen.R
import com.garrino.examen.domain.coach.model.TopicStat
import com.garrino.examen.utils.loadOkulusImage
import com.garrino.examen.utils.toPx

internal class TopicStatSpinnerAdapter(
    context: Context,
    list: List<TopicStat>
) : ArrayAdapter<TopicStat>(
    context,
    R.layout.item_spinner_selected_subject,
    R.id.subject_spinner_text,
    list
) {
    init {
        // Drop-down rows use their own layout. It also needs subject_spinner_text and
        // subject_spinner_image for fillSpinnerView to find them.
        setDropDownViewResource(R.layout.item_spinner_subject)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        return fillSpinnerView(position, view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dropdownView = super.getDropDownView(position, convertView, parent)
        return fillSpinnerView(position, dropdownView)
    }

    private fun fillSpinnerView(position: Int, view: View): View {
        // When getItem returns null, the row is returned exactly as the base adapter produced it.
        getItem(position)?.let {
            view.findViewById<TextView>(R.id.subject_spinner_text).text = it.subjectName
            // A null URL skips image loading. Otherwise the image is requested at 24.toPx for both
            // width and height.
            it.subjectImageUrl?.let { imageUrl ->
                view.findViewById<ImageView>(R.id.subject_spinner_image)
                    .loadOkulusImage(imageUrl, 24.toPx, 24.toPx)
            }
        }
        return view
    }
}
