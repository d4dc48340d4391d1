/*
 * On each radio group change, finds the checked button in the activity and stores its label text
 * as the activity's gender.
 */
package app.userdetail.listener

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.renrenex.inorbit.activity.userdetail.EditProfileActivity

class GenderCheckedListener(private val activity : EditProfileActivity) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        // checkedId must name a RadioButton in the activity's layout, or the cast fails.
        val radioButton = activity.findViewById<View>(checkedId) as RadioButton
        activity.gender = radioButton.text.toString()
    }
}
