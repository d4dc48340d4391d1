/*
 * Supplies an ExpandableListView whose groups are the titles list and whose children are the
 * string lists that dataMap holds under each title. Both view methods reuse convertView when it is
 * given, otherwise inflate a fresh row, then set its single text view.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.renrenex.inorbit.R

class NavExpandableListAdapter(
    private val context: Context,
    private val titles: ArrayList<String>,
    private val dataMap: HashMap<String, ArrayList<String>>
) : BaseExpandableListAdapter() {

    /**
     * Requires a dataMap entry for every title; a missing key throws at the !!, both here and in
     * getChildrenCount.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        dataMap[titles[groupPosition]]!![childPosition]

    /**
     * Ids are simply positions, which is why hasStableIds reports false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        childPosition.toLong()

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean,
                              convertView: View?, parent: ViewGroup): View {

        val childText = getChild(groupPosition, childPosition) as String
        var view = convertView
        if (view == null) {
            val infalInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent, so the layout params declared on the row's root are not
            // applied.
            view = infalInflater.inflate(R.layout.nav_child, null)
        }
        val txtListChild = view!!.findViewById<TextView>(R.id.textViewChild)
        txtListChild.text = childText
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int = dataMap[titles[groupPosition]]!!.size

    override fun getGroup(groupPosition: Int): Any = titles[groupPosition]

    override fun getGroupCount(): Int = titles.size

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?,
                              parent: ViewGroup): View {

        val headerTitle = getGroup(groupPosition) as String
        var view = convertView
        if (view == null) {
            val infalInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = infalInflater.inflate(R.layout.nav_parent, null)
        }
        val lblListHeader = view!!.findViewById<TextView>(R.id.textViewGroup)
        lblListHeader.text = headerTitle
        // Only groups 0, 6 and 7 show an expand marker: a title "Offers" reads "Offers    -" when
        // expanded and "Offers   +" when collapsed. Every other group shows its bare title.
        if (groupPosition == 0 || groupPosition == 6 || groupPosition == 7) {
            if (isExpanded)
                lblListHeader.text = "$headerTitle    -"
            else
                lblListHeader.text = "$headerTitle   +"
        } else
            lblListHeader.text = headerTitle
        return view
    }

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
