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
     * Seven visibly different filters, in this order: Bright (+40 on R, G, B), Contrast (x1.5 about
     * mid grey), Vivid (saturation x1.8), Mono (greyscale), Sepia, Warm (red/yellow tint), Cool
     * (blue tint). A new list of new filters on every call.
     */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Bright", scaleAndShift(1f, 40f)));
        filters.add(new Filter("Contrast", scaleAndShift(1.5f, -0.5f * 128f)));

        ColorMatrix vivid = new ColorMatrix();
        vivid.setSaturation(1.8f);
        filters.add(new Filter("Vivid", vivid));

        ColorMatrix mono = new ColorMatrix();
        mono.setSaturation(0f);
        filters.add(new Filter("Mono", mono));

        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0f);
        ColorMatrix brown = new ColorMatrix();
        brown.setScale(1f, 0.85f, 0.65f, 1f);
        sepia.postConcat(brown);
        filters.add(new Filter("Sepia", sepia));

        filters.add(new Filter("Warm", tint(1.15f, 1.05f, 0.8f, 15f, 5f, -10f)));
        filters.add(new Filter("Cool", tint(0.85f, 1f, 1.2f, -10f, 0f, 20f)));
        return filters;
    }

    /** out = in * scale + shift on R, G and B; alpha kept. */
    private static ColorMatrix scaleAndShift(float scale, float shift) {
        return new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix tint(float r, float g, float b, float dr, float dg, float db) {
        return new ColorMatrix(new float[]{
                r, 0, 0, 0, dr,
                0, g, 0, 0, dg,
                0, 0, b, 0, db,
                0, 0, 0, 1, 0});
    }
}
