/*
 * Hides a movie row's progress spinner once Picasso finishes loading the poster; on error the
 * spinner stays visible.
 */
package app.home.adapters

import android.view.View
import com.squareup.picasso.Callback

class MovieImageCallback(val viewHolder: MovieAdapter.MovieViewHolder?) : Callback {
    override fun onSuccess() {
        viewHolder?.progressBar?.visibility = View.GONE
    }

    override fun onError() {
    }
}
