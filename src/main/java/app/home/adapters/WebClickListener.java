/*
 * Opens the in-app web view for a logo slider page, passing the item's url under the webUrl key.
 * The image shown on the page came from the separate logo field.
 */
package app.home.adapters;

import android.content.Intent;
import android.view.View;

import com.renrenex.inorbit.activity.WebViewActivity;

public class WebClickListener implements View.OnClickListener {
    private final LogoSliderAdapter adapter;
    private final int position;

    public WebClickListener(LogoSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, WebViewActivity.class);
        // The position was fixed at construction, so the list must still hold that index.
        intent.putExtra("webUrl", adapter.items.get(position).url);
        adapter.activity.startActivity(intent);
    }
}
