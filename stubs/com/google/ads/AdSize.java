// Stand-in for the ads SDK's AdSize, written for this project.
package com.google.ads;

public final class AdSize {
    /** Full width, automatic height (smart banner). */
    public static final AdSize a = new AdSize(-1, -2);
    public static final AdSize b = new AdSize(320, 50);
    public static final AdSize c = new AdSize(300, 250);
    public static final AdSize d = new AdSize(468, 60);
    public static final AdSize e = new AdSize(728, 90);
    public static final AdSize f = new AdSize(160, 600);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** True for full width. */
    public boolean c() {
        return width == -1;
    }

    /** True for automatic height. */
    public boolean d() {
        return height == -2;
    }

    /** The largest candidate, by area, that fits inside this size; null if none fits. */
    public AdSize a(AdSize[] candidates) {
        AdSize best = null;
        for (AdSize s : candidates) {
            if (s != null && s.width <= width && s.height <= height
                    && (best == null || s.width * s.height > best.width * best.height)) {
                best = s;
            }
        }
        return best;
    }
}
