/*
 * Opens a date-of-birth picker on each click. The chosen date goes to DobDateSetListener, which
 * reads this listener's activity and writes the formatted date into the etRegsiterDob field.
 */
package app.userdetail.listener

import android.app.DatePickerDialog
import android.view.View
import com.renrenex.inorbit.R
import com.renrenex.inorbit.activity.userdetail.EditProfileActivity
import com.renrenex.inorbit.custom.CustomEditText
import java.util.Calendar

class DobClickListener(val activity: EditProfileActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        // The entered date is split but not used to preset the picker
        val enteredBirthDate = activity.findViewById<CustomEditText>(R.id.etRegsiterDob).text.toString()
            .split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // DatePickerDialog months are zero-based, so the picker opens on day 1 of the second month
        // of 1990.
        val dialog = DatePickerDialog(
            activity,
            R.style.DatePicker,
            DobDateSetListener(this),
            1990,
            1,
            1
        )

        // Today minus 18 years becomes the latest date the picker allows, so only birth dates at
        // least 18 years back can be chosen.
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, -18)
        dialog.datePicker.maxDate = maxDate.timeInMillis

        dialog.show()
    }
}
