// Stand-in for the ads SDK's AdView, written for this project: an empty view whose loads succeed at once.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private final AdSize size;
    private AdListener listener;
    private AdRequest request;
    private boolean destroyed;

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        this.size = size;
    }

    /** Takes its ad size in dp: a full-width size the parent's width, an auto height 50 dp. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = size.c() ? MeasureSpec.getSize(widthSpec) : (int) (size.getWidth() * density);
        setMeasuredDimension(width, (int) ((size.d() ? 50 : size.getHeight()) * density));
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads: keeps the request and reports received. A destroyed view loads nothing. */
    public void a(AdRequest request) {
        if (destroyed) {
            return;
        }
        this.request = request;
        if (listener != null) {
            listener.a();
        }
    }

    /** Stops loading: loads finish at once, so there is nothing to stop. */
    public void b() {
    }

    /** Destroys the view. */
    public void a() {
        destroyed = true;
    }

    public AdListener getAdListener() {
        return listener;
    }

    public AdRequest getRequest() {
        return request;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
