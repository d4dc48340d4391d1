/*
 * Whenever the radio group's selection changes, this stores the checked button's label text as the
 * register screen's gender.
 */
package app.listeners

import android.widget.RadioButton
import android.widget.RadioGroup
import com.renrenex.inorbit.activity.RegisterActivity

class GenderChangeListener(private val activity: RegisterActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The checked id is looked up across the whole activity. The label text becomes the value,
        // not the id.
        activity.gender =
            activity.findViewById<RadioButton>(checkedId).text.toString()
    }
}
