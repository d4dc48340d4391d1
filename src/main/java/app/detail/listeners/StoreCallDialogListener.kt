package app.detail.listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.renrenex.inorbit.activity.directorydetail.StoreDetailActivity
import app.store.model.StoreDetails

class StoreCallDialogListener(private val activity: StoreDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The number is read from StoreDetails at click time, not when the dialog is built.
        val number = StoreDetails.getInstance().contactNumber
        // ACTION_CALL places the call directly and needs CALL_PHONE granted.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
        activity.startActivity(intent)
    }
}
