/*
 * Stand-in for com.contentarcade.adnan.shapedblurlibrary.GaussianBlur (the "shaped blur" library
 * used for BG Blur): a plain-Java separable Gaussian blur put into an ImageView.
 */
package com.contentarcade.adnan.shapedblurlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

/**
 * GaussianBlur.with(context).size(s).radius(r).put(bitmap, imageView).
 *
 * <p>radius: the kernel reaches r pixels each side, with sigma = 0.4 r + 0.6 (as RenderScript's
 * blur); 0 puts the picture itself, unblurred. size: when above 0, the longer side of the result
 * in pixels (the picture is only ever scaled down); 0 keeps the picture's size. The source bitmap
 * is never changed; a blurred result is a new bitmap. Pictures over 640x640 px under a wide blur
 * are blurred at a reduced scale (sigma scaled alike, kept at 2 px or more) and scaled back.
 */
public class GaussianBlur {

    /** Wide blurs of pictures above this many pixels run on a scaled-down copy. */
    private static final int WORK_PIXELS = 640 * 640;

    private float size;
    private int radius;

    private GaussianBlur() {
    }

    public static GaussianBlur with(Context context) {
        return new GaussianBlur();
    }

    public GaussianBlur size(float size) {
        this.size = size;
        return this;
    }

    public GaussianBlur radius(int radius) {
        this.radius = radius;
        return this;
    }

    /** Blurs the bitmap as configured and shows the result in the view. */
    public void put(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(render(bitmap));
    }

    /** The blurred picture (or the bitmap itself for radius 0 and no resize). */
    private Bitmap render(Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap input = source;
        if (Build.VERSION.SDK_INT >= 26 && input.getConfig() == Bitmap.Config.HARDWARE) {
            input = input.copy(Bitmap.Config.ARGB_8888, false); // its pixels cannot be read directly
        }
        int longer = Math.max(input.getWidth(), input.getHeight());
        if (size > 0 && longer > size) {
            float f = size / longer;
            input = Bitmap.createScaledBitmap(input, Math.max(1, Math.round(input.getWidth() * f)),
                    Math.max(1, Math.round(input.getHeight() * f)), true);
        }
        if (radius <= 0) {
            return input;
        }
        float sigma = 0.4f * radius + 0.6f;
        int w = input.getWidth(), h = input.getHeight();
        // Scale factor for the work: small enough to bound the pixel count, but never so small
        // that the scaled sigma drops under 2 px, where the resampling would show.
        float f = (float) Math.sqrt((double) WORK_PIXELS / ((long) w * h));
        f = Math.min(1f, Math.max(f, 2f / sigma));
        if (f < 0.95f) {
            int sw = Math.max(1, Math.round(w * f)), sh = Math.max(1, Math.round(h * f));
            Bitmap small = Bitmap.createScaledBitmap(input, sw, sh, true);
            Bitmap blurred = blur(small, sigma * f, Math.max(1, (int) Math.ceil(radius * f)));
            Bitmap result = Bitmap.createScaledBitmap(blurred, w, h, true);
            return result.isMutable() ? result : result.copy(Bitmap.Config.ARGB_8888, true);
        }
        return blur(input, sigma, radius);
    }

    /**
     * A new ARGB_8888 bitmap: the input blurred by a Gaussian of the sigma cut r pixels each side,
     * on premultiplied colour, edges clamped.
     */
    private static Bitmap blur(Bitmap input, float sigma, int r) {
        int w = input.getWidth(), h = input.getHeight();
        int[] pixels = new int[w * h];
        input.getPixels(pixels, 0, w, 0, 0, w, h);

        // Kernel weights in 16.16 fixed point, summing to exactly 1 << 16.
        double[] g = new double[2 * r + 1];
        double total = 0;
        for (int i = -r; i <= r; i++) {
            g[i + r] = Math.exp(-(i * i) / (2.0 * sigma * sigma));
            total += g[i + r];
        }
        int[] k = new int[2 * r + 1];
        int sum = 0;
        for (int i = 0; i < k.length; i++) {
            k[i] = (int) Math.round(g[i] / total * 65536);
            sum += k[i];
        }
        k[r] += 65536 - sum;

        // Premultiplied channels, 8 bits each.
        int n = w * h;
        int[] a = new int[n], rr = new int[n], gg = new int[n], bb = new int[n];
        for (int i = 0; i < n; i++) {
            int p = pixels[i];
            int al = p >>> 24;
            a[i] = al;
            rr[i] = ((p >> 16) & 0xff) * al / 255;
            gg[i] = ((p >> 8) & 0xff) * al / 255;
            bb[i] = (p & 0xff) * al / 255;
        }
        int[][] channels = {a, rr, gg, bb};
        int[] line = new int[Math.max(w, h)];
        for (int[] c : channels) {
            pass(c, w, h, 1, w, k, r, line);   // rows
            pass(c, h, w, w, 1, k, r, line);   // columns
        }
        for (int i = 0; i < n; i++) {
            int al = a[i];
            int red = 0, green = 0, blue = 0;
            if (al > 0) {
                red = Math.min(255, (rr[i] * 255 + al / 2) / al);
                green = Math.min(255, (gg[i] * 255 + al / 2) / al);
                blue = Math.min(255, (bb[i] * 255 + al / 2) / al);
            }
            pixels[i] = (al << 24) | (red << 16) | (green << 8) | blue;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Convolves each of `count` lines of `length` samples in place. A line's samples are `step`
     * apart and consecutive lines start `lineStep` apart. Samples past the ends repeat the end.
     */
    private static void pass(int[] c, int length, int count, int step, int lineStep,
                             int[] k, int r, int[] line) {
        for (int l = 0; l < count; l++) {
            int base = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = c[base + i * step];
            }
            for (int i = 0; i < length; i++) {
                long acc = 0;
                for (int j = -r; j <= r; j++) {
                    int idx = i + j;
                    if (idx < 0) {
                        idx = 0;
                    } else if (idx >= length) {
                        idx = length - 1;
                    }
                    acc += (long) line[idx] * k[j + r];
                }
                c[base + i * step] = (int) ((acc + 32768) >> 16);
            }
        }
    }
}
