/*
 * Stand-in for com.zomato.photofilters.utils.ThumbnailsManager (AndroidPhotoFilters by Zomato): a
 * static list of thumbnails waiting to be run through their filters.
 */
package com.zomato.photofilters.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailsManager {

    private static final List<ThumbnailItem> pending = new ArrayList<>();

    private ThumbnailsManager() {
    }

    public static void clearThumbs() {
        pending.clear();
    }

    public static void addThumb(ThumbnailItem item) {
        pending.add(item);
    }

    /** Replaces each added item's image with its filter's output and returns them, in order. */
    public static List<ThumbnailItem> processThumbs(Context context) {
        List<ThumbnailItem> done = new ArrayList<>(pending);
        pending.clear();
        for (ThumbnailItem item : done) {
            item.image = item.filter.processFilter(item.image);
        }
        return done;
    }
}
