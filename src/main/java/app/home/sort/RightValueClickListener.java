/*
 * Reports a tap on a category row's text to the adapter's RightFilterListener as
 * onCategorySelected, the same call a tap on the row container makes.
 */
package app.home.sort;

import android.view.View;

public class RightValueClickListener implements View.OnClickListener {
    private final RightFilterAdapter adapter;
    private final int position;

    public RightValueClickListener(RightFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        RightFilterAdapter.getListener(adapter).onCategorySelected(position);
    }
}
