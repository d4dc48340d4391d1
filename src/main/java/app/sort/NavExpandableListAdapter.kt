/*
 * Backs an ExpandableListView for navigation, with group headers taken from titleList. Each
 * header's children are the CategoryEntry list stored in dataList under that title. Both child
 * lookups and child counts go through the title, so every title must have an entry in dataList.
 * Group and child views reuse convertView when the list supplies one and otherwise inflate the
 * nav_parent or nav_child layout.
 */
package app.sort

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import app.product.model.CategoryEntry
import com.renrenex.inorbit.R

class NavExpandableListAdapter(private val context: Context,
                               private val titleList: ArrayList<String>,
                               private val dataList: HashMap<String, ArrayList<CategoryEntry>>)
    : BaseExpandableListAdapter() {

    override fun getChild(listPosition: Int, expandedListPosition: Int): CategoryEntry {
        // The group position selects a title, and the title selects the child list; a title with
        // no dataList entry makes the !! throw.
        return this.dataList[this.titleList[listPosition]]!![expandedListPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertViewIn: View?, parent: ViewGroup): View {
        val childText = getChild(groupPosition, childPosition).name
        var convertView: View? = convertViewIn

        // Inflates only when the list has no recycled view, and inflates without a parent so the
        // layout is not attached here.
        if (convertView == null) {
            val infalInflater = this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.nav_child, null)
        }

        val expandedListTextView: TextView = convertView!!.findViewById(R.id.textViewChild)
        // Five leading spaces indent the child text below its group header, for example "Shoes"
        // becomes "     Shoes".
        expandedListTextView.text = "     $childText"

        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Must agree with getChild: the count for a group is the size of the list stored under
        // that group's title.
        return this.dataList[this.titleList[groupPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return this.titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return this.titleList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPositionInt: Int, isExpanded: Boolean, convertViewIn: View?, parent: ViewGroup): View {
        val headerTitle = getGroup(groupPositionInt) as String
        var convertView: View? = convertViewIn
        if (convertView == null) {
            val infalInflater = this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.nav_parent, null)
        }

        val listTitleTextView: TextView = convertView!!.findViewById(R.id.textViewGroup)
        listTitleTextView.text = headerTitle
        // Logs every header bind, so this runs on each scroll or expand that redraws a group.
        Log.i("GROUP HEADER", headerTitle)

        return convertView
    }

    /**
     * Ids are plain positions and change when the lists change, so they are reported as unstable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
