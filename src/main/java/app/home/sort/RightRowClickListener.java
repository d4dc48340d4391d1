/*
 * Reports a tap on a category row's container to the adapter's RightFilterListener as
 * onCategorySelected, passing the position bound when the row was last displayed.
 */
package app.home.sort;

import android.view.View;

public class RightRowClickListener implements View.OnClickListener {
    private final RightFilterAdapter adapter;
    private final int position;

    public RightRowClickListener(RightFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        RightFilterAdapter.getListener(adapter).onCategorySelected(position);
    }
}
