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
    private static final List<ThumbnailItem> processed = new ArrayList<>();

    private ThumbnailsManager() {
    }

    /** Forgets every thumbnail, added or processed. */
    public static synchronized void clearThumbs() {
        pending.clear();
        processed.clear();
    }

    public static synchronized void addThumb(ThumbnailItem item) {
        pending.add(item);
    }

    /**
     * Replaces each added item's image with the item's filter applied to it (items without a
     * filter keep their image) and returns every item processed since the last clearThumbs(), in
     * the order added. Each item is filtered once, however often this is called.
     */
    public static synchronized List<ThumbnailItem> processThumbs(Context context) {
        for (ThumbnailItem item : pending) {
            if (item.filter != null && item.image != null) {
                item.image = item.filter.processFilter(item.image);
            }
            processed.add(item);
        }
        pending.clear();
        return new ArrayList<>(processed);
    }
}
