/*
 * Stand-in for com.contentarcade.adnan.shapedblurlibrary.GaussianBlur (the "shaped blur" library
 * used for BG Blur): a plain-Java separable Gaussian blur put into an ImageView.
 */
package com.contentarcade.adnan.shapedblurlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * GaussianBlur.with(context).size(s).radius(r).put(bitmap, imageView). The kernel reaches r pixels
 * each side, with sigma 0.4 r + 0.6, edges clamped; radius 0 puts the picture itself. The blur is
 * a new bitmap; the source is left as it was. size: the app passes 0, the picture's own size,
 * which is the only size this stand-in makes.
 */
public class GaussianBlur {

    private int radius;

    public static GaussianBlur with(Context context) {
        return new GaussianBlur();
    }

    public GaussianBlur size(float size) {
        return this;
    }

    public GaussianBlur radius(int radius) {
        this.radius = radius;
        return this;
    }

    public void put(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(radius > 0 ? blur(bitmap, radius) : bitmap);
    }

    private static Bitmap blur(Bitmap source, int r) {
        int w = source.getWidth(), h = source.getHeight();
        float[] kernel = new float[2 * r + 1];
        float sigma = 0.4f * r + 0.6f, total = 0;
        for (int i = -r; i <= r; i++) {
            kernel[i + r] = (float) Math.exp(-(i * i) / (2.0 * sigma * sigma));
            total += kernel[i + r];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= total;
        }
        int[] pixels = new int[w * h], rows = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        pass(pixels, rows, w, h, 1, w, kernel);    // along rows
        pass(rows, pixels, h, w, w, 1, kernel);    // along columns
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Convolves each 8-bit channel of `lines` lines of `length` colours from src into dst. A
     * line's colours are `step` apart and consecutive lines start `lineStep` apart.
     */
    private static void pass(int[] src, int[] dst, int length, int lines, int step, int lineStep,
                             float[] kernel) {
        int r = kernel.length / 2;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < length; i++) {
                float a = 0, red = 0, green = 0, blue = 0;
                for (int j = -r; j <= r; j++) {
                    int p = src[base + Math.max(0, Math.min(length - 1, i + j)) * step];
                    float k = kernel[j + r];
                    a += k * (p >>> 24);
                    red += k * ((p >> 16) & 0xff);
                    green += k * ((p >> 8) & 0xff);
                    blue += k * (p & 0xff);
                }
                dst[base + i * step] = Math.round(a) << 24 | Math.round(red) << 16
                        | Math.round(green) << 8 | Math.round(blue);
            }
        }
    }
}
