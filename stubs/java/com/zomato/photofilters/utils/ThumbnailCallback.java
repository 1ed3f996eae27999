/*
 * Stand-in for com.zomato.photofilters.utils.ThumbnailCallback (AndroidPhotoFilters by Zomato):
 * told which filter's thumbnail was tapped.
 */
package com.zomato.photofilters.utils;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
