/*
 * Loads the directory and keeps it sorted by name in the shared DirectoryEntry list before
 * onSuccess fires. "F03" calls onSessionExpired. Other codes, a missing code, a null body or a
 * transport failure all end in onError2.
 */
package app.api.callback

import app.config.AppConstants
import app.store.DirectoryEntry
import app.store.DirectoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DirectorySortCallback(val listener: ApiListener) : Callback<DirectoryResponse?> {
    override fun onResponse(call: Call<DirectoryResponse?>, response: Response<DirectoryResponse?>) {
        val body = response.body()
        if (body != null) {
            if (response.body() != null) {
                if (body.code != null) {
                    if ((body.code == "S00")) {
                        val list = body.entries
                        // store the entries sorted by name
                        val newList = list.sortedWith(compareBy { it.name })
                        // sortedWith is stable, so entries with equal names keep the server's
                        // order. With String names the order is by character code, so uppercase
                        // comes before lowercase: "bata", "Zara", "Apple" become "Apple", "Zara",
                        // "bata". The sorted list is copied into a new ArrayList for setEntries.
                        DirectoryEntry.setEntries(ArrayList<DirectoryEntry>(newList))
                        listener.onSuccess()
                        return
                    } else {
                        if (body.code == "F03") {
                            listener.onSessionExpired()
                            return
                        } else {
                            listener.onError2(response.body()!!.message)
                        }
                    }
                } else {
                    listener.onError2(AppConstants.serverErrorMessage)
                }
            } else {
                listener.onError2(AppConstants.serverErrorMessage)
            }
        } else {
            listener.onError2(AppConstants.unexpectedResponse)
        }
        // Reached only after onError2; the "S00" and "F03" branches return first.
        call.cancel()
    }

    override fun onFailure(call: Call<DirectoryResponse?>, t: Throwable) {
        listener.onError2(AppConstants.networkErrorMessage)
        call.cancel()
    }
}
