/*
 * Restarts the app from a dialog button in the filter-by-types dialog. It launches the package's
 * own launch intent as a new task over a cleared stack, finishes the activity's affinity, then
 * kills the process and exits.
 */
package app.blog.filter

import android.content.DialogInterface
import android.content.Intent
import com.renrenex.inorbit.fragment.blogs.BlogFilterByTypesDFragment

class BlogFilterTypesRestartListener constructor(private val fragment: BlogFilterByTypesDFragment)
    : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        val i = fragment.activity!!.baseContext.packageManager
                .getLaunchIntentForPackage(fragment.activity!!.baseContext.packageName)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        fragment.startActivity(i)
        fragment.activity!!.finishAffinity()
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
    }
}
