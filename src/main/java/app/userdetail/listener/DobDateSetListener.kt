/*
 * Writes the picked date into the activity's date-of-birth field as year-month-day.
 */
package app.userdetail.listener

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.renrenex.inorbit.R
import com.renrenex.inorbit.custom.CustomEditText

class DobDateSetListener(private val dobClickListener : DobClickListener) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val yr = year.toString()
        // The picker's month is zero-based, so it is increased by one and padded to two digits:
        // month 8 gives "09", month 9 gives "10"; a day of 7 gives "07".
        val mn = if ((month.plus(1)) <= 9) "0" + month.plus(1) else (month.plus(1)).toString()
        val dy = if (dayOfMonth <= 9) "0$dayOfMonth" else "" + dayOfMonth
        dobClickListener.activity.findViewById<CustomEditText>(R.id.etRegsiterDob).setText("$yr-$mn-$dy")
    }
}
