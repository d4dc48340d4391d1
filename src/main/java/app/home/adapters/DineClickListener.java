/*
 * Opens the dine detail screen when a dine slider image is clicked. It reads the activity and the
 * item list from the adapter's public fields at click time, so it uses whatever list the adapter
 * holds then.
 */
package app.home.adapters;

import android.content.Intent;
import android.view.View;

import com.renrenex.inorbit.activity.directorydetail.DineDetailActivity;

public class DineClickListener implements View.OnClickListener {
    private final DineSliderAdapter adapter;
    private final int position;

    public DineClickListener(DineSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, DineDetailActivity.class);
        // The position is fixed when the page is built, so the list must still hold that index
        // when clicked.
        intent.putExtra("storeId", adapter.items.get(position).id);
        adapter.activity.startActivity(intent);
    }
}
