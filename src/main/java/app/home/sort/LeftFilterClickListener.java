/*
 * Forwards a click on a subcategory row to the adapter's LeftFilterListener as
 * onSubcategorySelected, with the row's bound position. The listener is looked up at click time.
 */
package app.home.sort;

import android.view.View;

public class LeftFilterClickListener implements View.OnClickListener {
    private final LeftFilterAdapter adapter;
    private final int position;

    public LeftFilterClickListener(LeftFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LeftFilterAdapter.getListener(adapter).onSubcategorySelected(position);
    }
}
