/*
 * Stand-in for com.zomato.photofilters.utils.ThumbnailItem (AndroidPhotoFilters by Zomato): one
 * filter preview, a picture and the filter it shows.
 */
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public Bitmap image;
    public Filter filter;
}
