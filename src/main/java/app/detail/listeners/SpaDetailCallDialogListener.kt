package app.detail.listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.store.service.ServiceDetails
import com.renrenex.inorbit.activity.directorydetail.SpaDetailActivity

class SpaDetailCallDialogListener(private val activity: SpaDetailActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // The number comes from ServiceDetails.instance, which throws if unset. ACTION_CALL
        // dials directly and needs CALL_PHONE.
        val phone = ServiceDetails.instance!!.contactNo
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:" + phone)
        activity.startActivity(intent)
    }
}
