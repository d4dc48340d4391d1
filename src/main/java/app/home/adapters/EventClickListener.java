/*
 * Opens the event detail screen when an event slider image is clicked. The item's id is passed
 * under the storeId key.
 */
package app.home.adapters;

import android.content.Intent;
import android.view.View;

import com.renrenex.inorbit.activity.directorydetail.EventDetailActivity;

public class EventClickListener implements View.OnClickListener {
    private final EventSliderAdapter adapter;
    private final int position;

    public EventClickListener(EventSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, EventDetailActivity.class);
        // The position is captured when the page is built, so the list must still contain that
        // index when the click arrives.
        intent.putExtra("storeId", adapter.items.get(position).id);
        adapter.activity.startActivity(intent);
    }
}
