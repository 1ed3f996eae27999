/*
 * Stand-in for com.zomato.photofilters.FilterPack (AndroidPhotoFilters by Zomato): a small set of
 * colour-matrix filters in place of the library's native ones.
 */
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public final class FilterPack {

    private FilterPack() {
    }

    /**
     * Seven visibly different filters, in this order: bright (+40 on R, G, B), contrast (x1.5 about
     * mid grey), vivid (saturation x1.8), mono, sepia, warm (red/yellow tint), cool (blue tint).
     */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter(scaleAndShift(1f, 1f, 1f, 40f, 40f, 40f)));
        filters.add(new Filter(scaleAndShift(1.5f, 1.5f, 1.5f, -64f, -64f, -64f)));
        ColorMatrix vivid = new ColorMatrix();
        vivid.setSaturation(1.8f);
        filters.add(new Filter(vivid));
        ColorMatrix mono = new ColorMatrix();
        mono.setSaturation(0f);
        filters.add(new Filter(mono));
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0f);
        sepia.postConcat(scaleAndShift(1f, 0.85f, 0.65f, 0f, 0f, 0f));
        filters.add(new Filter(sepia));
        filters.add(new Filter(scaleAndShift(1.15f, 1.05f, 0.8f, 15f, 5f, -10f)));
        filters.add(new Filter(scaleAndShift(0.85f, 1f, 1.2f, -10f, 0f, 20f)));
        return filters;
    }

    /** out = in * scale + shift on each of R, G and B; alpha kept. */
    private static ColorMatrix scaleAndShift(float r, float g, float b,
                                             float dr, float dg, float db) {
        return new ColorMatrix(new float[]{
                r, 0, 0, 0, dr,
                0, g, 0, 0, dg,
                0, 0, b, 0, db,
                0, 0, 0, 1, 0});
    }
}
