/*
 * Dropdown adapter for city autocomplete that serves its count and items from its own suggestion
 * list, not from ArrayAdapter's storage. setData replaces that list and notifies the attached
 * view.
 */
package com.garrino.examen.orientation.step2

import android.content.Context
import android.widget.ArrayAdapter

class CityAutoCompleteAdapter(
    context: Context
): ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line) {

    private val suggestionList = ArrayList<String>()

    override fun getCount(): Int {
        return suggestionList.size
    }

    override fun getItem(position: Int): String {
        return suggestionList[position]
    }

    fun setData(suggestionList: List<String>) {
        this.suggestionList.clear()
        this.suggestionList.addAll(suggestionList)

        notifyDataSetChanged()
    }

}
