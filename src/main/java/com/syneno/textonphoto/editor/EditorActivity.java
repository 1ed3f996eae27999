/*
 * Runs a photo editor screen in which a base image is decorated with text and drawable stickers, a
 * filter, a blur, a colour or gradient layer and an optional inserted picture with soft edges, and
 * the result is saved and handed to a share screen. onCreate loads the base bitmap through
 * setFrames and builds the filter thumbnails once it arrives, while setData.onPostExecute wires up
 * the adapters, animations and listeners. Clicks come back from the adapters through onItemClick,
 * onTextItemClick, onFontItemClick, onColorItemClick, onThumbnailClick and onBgLayerItemClick,
 * which share mode flags such as isTextColor, isBGcolor and bgLayer. Those flags decide what the
 * shared colour list and opacity slider act on. Every text edit is gated by the static
 * StickerView.isSelected flag and applied to the sticker view's current sticker.
 */
package com.syneno.textonphoto.editor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.contentarcade.adnan.shapedblurlibrary.GaussianBlur;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.syneno.textonphoto.activities.ChangeText_Activity;
import com.syneno.textonphoto.activities.FramesActivity;
import com.syneno.textonphoto.activities.MainActivity;
import com.syneno.textonphoto.activities.ShareActivity;
import com.syneno.textonphoto.activities.StickerActivity;
import com.syneno.textonphoto.adapters.ThumbnailsAdapter;
import com.syneno.textonphoto.adapters.bgLayer_recycler_adapter_h;
import com.syneno.textonphoto.adapters.bottom_recycler_adapter_h;
import com.syneno.textonphoto.adapters.colors_recycler_adapter_h;
import com.syneno.textonphoto.adapters.fonts_adapter;
import com.syneno.textonphoto.adapters.text_recycler_adapter_h;
import com.syneno.textonphoto.classes.Constants;
import com.syneno.textonphoto.classes.DrawableClass;
import com.syneno.textonphoto.classes.FileUtil;
import com.syneno.textonphoto.collageviews.MultiTouchListener;
import com.syneno.textonphoto.interfaces.bgLayer_item_click_listener;
import com.syneno.textonphoto.interfaces.item_click_listener;
import com.dorridor.fashion.phototoeditor.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextStickerCustom;
import com.xw.repo.BubbleSeekBar;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for the menu, font, colour, filter-thumbnail and layer-shape
 * adapters, so every pick in a horizontal list lands in one of its callbacks.
 */
public class EditorActivity extends AppCompatActivity implements item_click_listener, View.OnClickListener, ThumbnailCallback, bgLayer_item_click_listener {

    /**
     * Request codes for the screens started for a result; onActivityResult compares against these,
     * and also against 100 for the image picker and 203 for the crop step.
     */
    private static final int stickers_REQUEST_CODE = 1;
    private static final int frames_REQUEST_CODE = 2;
    private static final int quotes_REQUEST_CODE = 0;


    /**
     * Main bottom-menu adapter. It is rebuilt whenever the screen returns from the text submenu,
     * and onActivityResult calls buttonUnpress on it after every result.
     */
    private bottom_recycler_adapter_h mAdapter;
    private text_recycler_adapter_h text_adapter;
    private colors_recycler_adapter_h colorsAdapter;
    private fonts_adapter fonts_adapter;
    private bgLayer_recycler_adapter_h bgLayerAdapter;


    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView_main;
    private RecyclerView recyclerView_filters;
    private RecyclerView recyclerView_colors;
    private RecyclerView.LayoutManager font_layoutManager;
    private RecyclerView.LayoutManager bgLayer_layoutManager;
    private RecyclerView bgLayer_recycler;


    RelativeLayout fonts_layout;
    private RecyclerView fonts_recyclerview;
    private StickerView stickerView;
    /**
     * Holds the most recent sticker made by addTextSticker; later edits go through
     * stickerView.getCurrentSticker() instead, so they reach whichever sticker is current.
     */
    private TextStickerCustom sticker;


    /**
     * main_img_bitmap is the unfiltered base image from setFrames; temp_blurred_bmp is the bitmap
     * the blur slider reads, and onThumbnailClick repoints it at the copy it hands to the filter.
     */
    Bitmap main_img_bitmap, temp_blurred_bmp;
    ImageView gallery_image, bgLayer_img;
    TextView loading_text;
    /**
     * Background colour of the text sticker's rectangle, kept so the opacity slider can rebuild
     * the rectangle in the same colour at a new alpha.
     */
    int BgColor;

    EditText editText_addtext;
    private static final String TAG = MainActivity.class.getSimpleName();
    ImageView back_button;

    Typeface[] typefaces;
    String stickerPath, framePath;
    int text_Color;
    /**
     * Mode flags, of which at most one is set by each menu action; they decide whether a colour
     * pick or opacity change goes to the text, its shadow, its background or its outline.
     */
    Boolean isTextColor = false, isShadowColor = false, isBGcolor = false, isOutlineColor = false;

    BubbleSeekBar seekBar_shadowOffset, seekBar_textSize, seekBar_letterSpace, opacity_seekbar;
    BubbleSeekBar blur_seekbar, blend_opacity_seek, blend_seek;

    View textColor_Layout, textAlignLayout;


    Animation slide_down, slide_up;
    /**
     * Shadow state shared by the shadow slider and the shadow colour pick, so each of them
     * re-applies the values the other last set; addTextSticker resets these values.
     */
    int text_shadowColor;
    float text_shadowDx;
    float text_shadowRadius;
    float text_shadowDy;

    //===============drawables

    Drawable sticker_background;


    //=============colors
    int[] colorsList;
    /**
     * Both are filled in setData.onPostExecute; any layer drawn before that would use 0 for both.
     */
    int transparent_color, bgLayerColor;


    /**
     * Position in the three-step alignment cycle of text item 7. The state belongs to the
     * activity, not to a sticker, so the cycle carries on from where it stopped when a different
     * sticker is selected.
     */
    boolean alignOpposite = true, alignCenter = false, alignNormal = false;
    /**
     * Time of the last accepted sticker or frame launch, used as a 2000 ms debounce;
     * onThumbnailClick also stamps it.
     */
    private long mLastClickTime = 0;
    /**
     * Both refer to this activity; setData hands them to the adapters it builds.
     */
    item_click_listener listener;
    bgLayer_item_click_listener bgLayer_listener;
    /**
     * Shared by several menu actions. Item 8 must point it at ShareActivity before SaveImage,
     * because SaveImage puts the saved path into it and show_interstitial or the ad-close callback
     * later starts it.
     */
    Intent intent;
    /**
     * Output of the compression step for an inserted picture; it is loaded into inserted_user_img
     * from onActivityResult.
     */
    File compressedImage;

    //    ============ads params===================
    InterstitialAd mInterstitialAd;

    static {
        // Loaded once when the class initialises, so the native code is in place before
        // bindDataToAdapter or onThumbnailClick process any filter.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Chooses between the two gradient forms: true gives {colour, colour, transparent,
     * transparent}, false gives {colour, transparent, transparent, transparent}. Shape items 1 and
     * 2 set it and the orientation items keep it.
     */
    Boolean gradientHalf = true;
    // The layer starts as a solid fill; shape 0 brings it back, the other shapes are gradients.
    boolean bgLayerSolid = true;
    /**
     * True once bottom item 7 is chosen; it sends colour picks and opacity changes to the layer
     * image. Only bottom item 0 turns it back off.
     */
    boolean bgLayer = false;
    /**
     * Layer alpha, starting at 130 in setData and replaced by the opacity slider while in layer
     * mode; every rebuild of the layer drawable passes it on.
     */
    int bgLayerAlpha;
    /**
     * The four colours of the current layer drawable, spread evenly along lastOrientation by
     * gradientDrawable.
     */
    int[] bgLayercolorList;
    /**
     * Direction of the layer gradient, kept so a new colour pick redraws in the same direction.
     */
    GradientDrawable.Orientation lastOrientation;


    //============== blend vars
    View blend_layout;
    /**
     * Picture the user inserted after picking and cropping; inserted_user_img_bmp stays null until
     * the compressed file loads, and the blend panel refuses to open while it is null.
     */
    ImageView inserted_user_img;
    Bitmap inserted_user_img_bmp;

    /**
     * The order matters: the layout must be set before findViewById, and setData is started last
     * so its onPostExecute finds every view. The slide animations and adapters stay null until
     * that onPostExecute runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_editor);
        ads_initialization();

//        ===========finding IDs=========================
        gallery_image = findViewById(R.id.gallery_img);
        recyclerView_main = findViewById(R.id.bottom_recycler);
        bgLayer_recycler = findViewById(R.id.bgLayer_recycler);

        fonts_layout = findViewById(R.id.fonts_layout);
        fonts_recyclerview = findViewById(R.id.fonts_recyclerview);

        stickerView = findViewById(R.id.sticker_view);
        editText_addtext = findViewById(R.id.edit_text_addtext);
        back_button = findViewById(R.id.back_btn);

        seekBar_shadowOffset = findViewById(R.id.shadowOffsetSeek);
        seekBar_textSize = findViewById(R.id.textSizeSeek);
        seekBar_letterSpace = findViewById(R.id.letterSpaceSeek);

        textColor_Layout = findViewById(R.id.adjust_textColorLayout);
        recyclerView_colors = findViewById(R.id.colors_recycler);
        textAlignLayout = findViewById(R.id.textAlignLayout);

        opacity_seekbar = findViewById(R.id.opacity_seekbar);
        recyclerView_filters = findViewById(R.id.filters_recycler);
        bgLayer_img = findViewById(R.id.bgLayer_img);

        blur_seekbar = findViewById(R.id.blur_seekbar);
        blend_opacity_seek = findViewById(R.id.image_opacity_seekbar);
        blend_seek = findViewById(R.id.blend_seekbar);
        blend_layout = findViewById(R.id.blend_layout);

        inserted_user_img = findViewById(R.id.inserted_user_img);
        loading_text = findViewById(R.id.loading_text);

//        ===============all listeners==================
        listener = this;
        bgLayer_listener = this;

        // Gives the shadow slider the range -12 to 12 starting at 0; TextShadowChange maps
        // positive values to a horizontal offset and negative ones to a vertical offset.
        seekBar_shadowOffset.getConfigBuilder().min(-12).max(12).progress(0).build();


        // Frame chosen on the previous screen; setFrames only uses it when
        // MainActivity.frameTypeGallery is false.
        framePath = getIntent().getStringExtra(Constants.framePath);
        setFrames();

        // setData does no background work, so its onPostExecute runs on the main thread soon after
        // onCreate returns and performs the remaining setup.
        new setData().execute();
    }

    /**
     * Picks the base-image source from MainActivity.frameTypeGallery and loads it asynchronously
     * through Glide. Both callbacks set main_img_bitmap and temp_blurred_bmp to the same bitmap,
     * so the blur and the filters start from the unedited image.
     */
    private void setFrames() {
        if (MainActivity.frameTypeGallery) {
            // The gallery case loads the bitmap that MainActivity already holds in a static field.
            Glide.with(EditorActivity.this).asBitmap().load(MainActivity.gallery_img_bitmap).into(new SimpleTarget<Bitmap>(){
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    main_img_bitmap = bitmap;
                    temp_blurred_bmp = bitmap;
                    gallery_image.setImageBitmap(bitmap);

                    // Filter thumbnails are scaled from main_img_bitmap, so they can only be built
                    // here, after the bitmap has arrived.
                    bindDataToAdapter();
                }
            });

        }
        if (!MainActivity.frameTypeGallery) {

           // framePath comes from the launching intent, or from the frames result when
           // onActivityResult calls this again.
           Glide.with(EditorActivity.this).asBitmap().load(framePath).into(new SimpleTarget<Bitmap>(){
               @Override
               public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                   main_img_bitmap = bitmap;
                   temp_blurred_bmp = bitmap;
                   gallery_image.setImageBitmap(main_img_bitmap);
                   bindDataToAdapter();

               }
           });

        }
    }

    /**
     * Only the back button is handled. It hides the sticker borders and every text and effect
     * panel that is showing, hides itself, and swaps the main menu back in, so later menu clicks
     * reach onItemClick again.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_btn) {
            stickerView.hideBorders();

            if (bgLayer_recycler.isShown())
                bgLayer_recycler.setVisibility(View.GONE);

            if (textAlignLayout.isShown()) {
                textAlignLayout.startAnimation(slide_down);
                textAlignLayout.setVisibility(View.GONE);
            }
            if (seekBar_shadowOffset.isShown()) {
                seekBar_shadowOffset.startAnimation(slide_down);
                seekBar_shadowOffset.setVisibility(View.GONE);
            }
            if (textColor_Layout.isShown()) {
                textColor_Layout.startAnimation(slide_down);
                textColor_Layout.setVisibility(View.GONE);
            }

            if (editText_addtext.isShown()) {
                editText_addtext.startAnimation(slide_down);
                editText_addtext.setVisibility(View.GONE);
            }

            if (fonts_layout.isShown()) {
                fonts_layout.startAnimation(slide_down);
                fonts_layout.setVisibility(View.GONE);
            }
            if (recyclerView_filters.isShown()) {
                recyclerView_filters.startAnimation(slide_down);
                recyclerView_filters.setVisibility(View.GONE);
            }
            if (blend_layout.isShown()) {
                blend_layout.startAnimation(slide_down);
                blend_layout.setVisibility(View.GONE);
            }

            back_button.setVisibility(View.GONE);

            // A fresh adapter replaces the text submenu adapter that bottom item 0 installed.
            mAdapter = new bottom_recycler_adapter_h(DrawableClass.bottom_editor_images_main, DrawableClass.bottom_editor_texts_main, EditorActivity.this, this);
            recyclerView_main.setAdapter(mAdapter);


        }
    }

    //===========================bottom options click====================
    @Override
    public void onItemClick(int position) {
        // Handles the main bottom menu by position. Each case first slides away the panels that
        // would overlap its own and then shows, toggles or launches its feature. Cases 0 and 7
        // also switch the shared mode between text editing and layer colouring.
        switch (position) {
            // Leaves layer mode, clears every colour mode, swaps in the text submenu and adds a
            // new default text sticker. Each tap adds another sticker, drawn on a rectangle of the
            // resource colour at full alpha.
            case 0:

                bgLayer = false;
                isTextColor = false;
                isBGcolor = false;
                isShadowColor = false;
                isOutlineColor = false;

                if (bgLayer_recycler.isShown()) {
                    bgLayer_recycler.setVisibility(View.GONE);
                }
                if (blur_seekbar.isShown()) {
                    blur_seekbar.startAnimation(slide_down);
                    blur_seekbar.setVisibility(View.GONE);
                }
                if (textColor_Layout.isShown()) {
                    opacity_seekbar.startAnimation(slide_down);
                    opacity_seekbar.setVisibility(View.GONE);
                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);
                }
                if (recyclerView_filters.isShown()) {
                    recyclerView_filters.startAnimation(slide_down);
                    recyclerView_filters.setVisibility(View.GONE);
                }
                if (blend_layout.isShown()) {
                    blend_layout.startAnimation(slide_down);
                    blend_layout.setVisibility(View.GONE);
                }

                text_adapter = new text_recycler_adapter_h(DrawableClass.bottom_editor_images_text, DrawableClass.bottom_editor_texts_text, EditorActivity.this, this);
                recyclerView_main.setAdapter(text_adapter);

                editText_addtext.setVisibility(View.VISIBLE);
                editText_addtext.startAnimation(slide_up);

                back_button.setVisibility(View.VISIBLE);

                BgColor = getResources().getColor(R.color.fityDimblack);
                addTextSticker(getStrings(R.string.hello_text), getscaleDrawable(BgColor, 255));

                break;
            case 1:
                if (bgLayer_recycler.isShown()) {
                    bgLayer_recycler.setVisibility(View.GONE);
                }
                if (blur_seekbar.isShown()) {
                    blur_seekbar.startAnimation(slide_down);
                    blur_seekbar.setVisibility(View.GONE);
                }
                if (blend_layout.isShown()) {
                    blend_layout.startAnimation(slide_down);
                    blend_layout.setVisibility(View.GONE);
                }
                // Tapping the same item again hides the filter strip; a second tap on items 3, 4
                // and 7 toggles the same way.
                if (!recyclerView_filters.isShown()) {
                    recyclerView_filters.setVisibility(View.VISIBLE);
                    recyclerView_filters.startAnimation(slide_up);

                } else {
                    recyclerView_filters.startAnimation(slide_down);
                    recyclerView_filters.setVisibility(View.GONE);
                }
                if (textColor_Layout.isShown()) {
                    opacity_seekbar.startAnimation(slide_down);
                    opacity_seekbar.setVisibility(View.GONE);
                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);
                }


                break;
            case 2:
                // Starts the chain picker (request 100), then crop (203), then compression, which
                // ends with the picture placed in inserted_user_img.
                image_picker();

                break;
            case 3:

                if (bgLayer_recycler.isShown()) {
                    bgLayer_recycler.setVisibility(View.GONE);
                }
                if (recyclerView_filters.isShown()) {
                    recyclerView_filters.startAnimation(slide_down);
                    recyclerView_filters.setVisibility(View.GONE);
                }

                if (textColor_Layout.isShown()) {
                    opacity_seekbar.startAnimation(slide_down);
                    opacity_seekbar.setVisibility(View.GONE);
                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);
                }
                if (blur_seekbar.isShown()) {
                    blur_seekbar.startAnimation(slide_down);
                    blur_seekbar.setVisibility(View.GONE);
                }

                // The blend panel only opens once a picture has been inserted; blend_seekbars
                // registers new slider listeners on each tap.
                if (inserted_user_img_bmp != null) {
                    if (!blend_layout.isShown()) {
                        blend_layout.setVisibility(View.VISIBLE);
                        blend_layout.startAnimation(slide_up);

                    } else {
                        blend_layout.startAnimation(slide_down);
                        blend_layout.setVisibility(View.GONE);
                    }

                    blend_seekbars();

                } else {
                    Toast.makeText(this, getStrings(R.string.insert_image_text), Toast.LENGTH_SHORT).show();
                }
                break;

            case 4:

                if (bgLayer_recycler.isShown()) {
                    bgLayer_recycler.setVisibility(View.GONE);
                }
                if (recyclerView_filters.isShown()) {
                    recyclerView_filters.startAnimation(slide_down);
                    recyclerView_filters.setVisibility(View.GONE);
                }

                if (textColor_Layout.isShown()) {
                    opacity_seekbar.startAnimation(slide_down);
                    opacity_seekbar.setVisibility(View.GONE);
                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);
                }
                if (blend_layout.isShown()) {
                    blend_layout.startAnimation(slide_down);
                    blend_layout.setVisibility(View.GONE);
                }


                if (!blur_seekbar.isShown()) {
                    blur_seekbar.setVisibility(View.VISIBLE);
                    blur_seekbar.startAnimation(slide_up);
                } else {

                    blur_seekbar.startAnimation(slide_down);
                    blur_seekbar.setVisibility(View.GONE);
                }
                // The listener is set again on every tap, including taps that hide the slider.
                blur_seekbar();
                break;

            case 5:
                // Ignores taps that come within 2000 ms of the last accepted launch; for example,
                // taps at 10000 ms and 11500 ms differ by 1500, so the second returns here. The
                // same check guards the frames item.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                intent = new Intent(this, StickerActivity.class);
                startActivityForResult(intent, stickers_REQUEST_CODE);

                break;
            case 6:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                FramesActivity.startActivityForResult = true;
                intent = new Intent(this, FramesActivity.class);
                // The chosen frame comes back under frames_REQUEST_CODE and replaces the base
                // image through setFrames.
                startActivityForResult(intent, frames_REQUEST_CODE);
                break;

            case 7:
                // Enters layer mode and shows the layer image and its shape list. Hiding the
                // colour panel here also hides the shape list, but bgLayer stays true and the
                // layer stays visible.
                bgLayer = true;
                isTextColor = false;
                isBGcolor = false;
                isShadowColor = false;
                isOutlineColor = false;

                bgLayer_img.setVisibility(View.VISIBLE);
                bgLayer_recycler.setVisibility(View.VISIBLE);
                // Registers the opacity listener, which in layer mode changes the layer alpha
                // instead of a sticker.
                opacity_colors_seeks();
                if (blur_seekbar.isShown()) {
                    blur_seekbar.startAnimation(slide_down);
                    blur_seekbar.setVisibility(View.GONE);
                }
                if (recyclerView_filters.isShown()) {
                    recyclerView_filters.startAnimation(slide_down);
                    recyclerView_filters.setVisibility(View.GONE);
                }
                if (blend_layout.isShown()) {
                    blend_layout.startAnimation(slide_down);
                    blend_layout.setVisibility(View.GONE);
                }
                if (!textColor_Layout.isShown()) {
                    opacity_seekbar.setVisibility(View.VISIBLE);
                    bgLayer_recycler.setVisibility(View.VISIBLE);
                    opacity_seekbar.startAnimation(slide_up);
                    textColor_Layout.setVisibility(View.VISIBLE);
                    textColor_Layout.startAnimation(slide_up);
                } else {
                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);
                    bgLayer_recycler.setVisibility(View.GONE);
                }

                break;
            case 8:

                // The intent has to be the share intent before SaveImage runs, because SaveImage
                // adds the saved path to it and show_interstitial starts it.
                intent = new Intent(this, ShareActivity.class);
                if (bgLayer_recycler.isShown()) {
                    bgLayer_recycler.setVisibility(View.GONE);
                }
                if (recyclerView_filters.isShown()) {
                    recyclerView_filters.startAnimation(slide_down);
                    recyclerView_filters.setVisibility(View.GONE);
                }
                if (textColor_Layout.isShown()) {
                    opacity_seekbar.startAnimation(slide_down);
                    opacity_seekbar.setVisibility(View.GONE);
                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);
                }
                if (blur_seekbar.isShown()) {
                    blur_seekbar.startAnimation(slide_down);
                    blur_seekbar.setVisibility(View.GONE);
                }
                if (blend_layout.isShown()) {
                    blend_layout.startAnimation(slide_down);
                    blend_layout.setVisibility(View.GONE);
                }
                SaveImage();


                break;
        }
    }

    //===========================text options clicks====================

    @Override
    public void onTextItemClick(int position) {
        // Handles the text submenu by position: 0 edit box, 1 quote picker, 2 fonts, 3 text
        // colour, 4 background colour, 5 shadow, 6 size and spacing, 7 alignment cycle. The panels
        // share screen space, so each case closes the others before toggling its own.
        switch (position) {

            case 0:
                if (seekBar_shadowOffset.isShown()) {
                    seekBar_shadowOffset.startAnimation(slide_down);
                    seekBar_shadowOffset.setVisibility(View.GONE);
                }
                if (textColor_Layout.isShown()) {
                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);
                }
                if (fonts_layout.isShown()) {
                    fonts_layout.startAnimation(slide_down);
                    fonts_layout.setVisibility(View.GONE);
                }
                if (textAlignLayout.isShown()) {
                    textAlignLayout.startAnimation(slide_down);
                    textAlignLayout.setVisibility(View.GONE);
                }


                editText_addtext.setVisibility(View.VISIBLE);
                editText_addtext.startAnimation(slide_up);
                break;
            case 1:

                if (seekBar_shadowOffset.isShown()) {
                    seekBar_shadowOffset.startAnimation(slide_down);
                    seekBar_shadowOffset.setVisibility(View.GONE);
                }
                if (textColor_Layout.isShown()) {
                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);
                }
                if (fonts_layout.isShown()) {
                    fonts_layout.startAnimation(slide_down);
                    fonts_layout.setVisibility(View.GONE);
                }
                if (editText_addtext.isShown()) {
                    editText_addtext.startAnimation(slide_down);
                    editText_addtext.setVisibility(View.GONE);
                }
                if (textAlignLayout.isShown()) {
                    textAlignLayout.startAnimation(slide_down);
                    textAlignLayout.setVisibility(View.GONE);
                }
                intent = new Intent(this, ChangeText_Activity.class);
                // The chosen text comes back in onActivityResult under quotes_REQUEST_CODE and
                // replaces the current sticker's text.
                startActivityForResult(intent, quotes_REQUEST_CODE);

                break;
            case 2:

                if (seekBar_shadowOffset.isShown()) {
                    seekBar_shadowOffset.startAnimation(slide_down);
                    seekBar_shadowOffset.setVisibility(View.GONE);
                }
                if (textColor_Layout.isShown()) {
                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);
                }
                if (editText_addtext.isShown()) {
                    editText_addtext.startAnimation(slide_down);
                    editText_addtext.setVisibility(View.GONE);
                }
                if (!fonts_layout.isShown()) {
                    fonts_layout.setVisibility(View.VISIBLE);
                    fonts_layout.startAnimation(slide_up);
                } else {
                    fonts_layout.startAnimation(slide_down);
                    fonts_layout.setVisibility(View.GONE);
                }
                if (textAlignLayout.isShown()) {
                    textAlignLayout.startAnimation(slide_down);
                    textAlignLayout.setVisibility(View.GONE);
                }
                // Fonts are listed and loaded from assets again on every tap, off the main thread,
                // and the font grid is rebuilt once loading ends.
                new setFonts().execute();
                break;
            case 3:
                // With isTextColor set, colour picks recolour the text and the opacity slider
                // changes the text alpha.
                opacity_colors_seeks();

                isTextColor = true;
                isBGcolor = false;
                isShadowColor = false;
                isOutlineColor = false;
                if (seekBar_shadowOffset.isShown()) {
                    seekBar_shadowOffset.startAnimation(slide_down);
                    seekBar_shadowOffset.setVisibility(View.GONE);
                }

                if (editText_addtext.isShown()) {
                    editText_addtext.startAnimation(slide_down);
                    editText_addtext.setVisibility(View.GONE);
                }
                if (fonts_layout.isShown()) {
                    fonts_layout.startAnimation(slide_down);
                    fonts_layout.setVisibility(View.GONE);
                }

                if (textAlignLayout.isShown()) {
                    textAlignLayout.startAnimation(slide_down);
                    textAlignLayout.setVisibility(View.GONE);
                }

                if (!textColor_Layout.isShown()) {
                    opacity_seekbar.setVisibility(View.VISIBLE);
                    opacity_seekbar.startAnimation(slide_up);

                    textColor_Layout.setVisibility(View.VISIBLE);
                    textColor_Layout.startAnimation(slide_up);
                } else {

                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);

                }
                break;
            case 4:
                opacity_colors_seeks();
                // With isBGcolor set, colour picks and opacity changes both rebuild the sticker's
                // background rectangle.
                isBGcolor = true;
                isTextColor = false;
                isShadowColor = false;
                isOutlineColor = false;
                if (seekBar_shadowOffset.isShown()) {
                    seekBar_shadowOffset.startAnimation(slide_down);
                    seekBar_shadowOffset.setVisibility(View.GONE);
                }


                if (editText_addtext.isShown()) {
                    editText_addtext.startAnimation(slide_down);
                    editText_addtext.setVisibility(View.GONE);
                }
                if (fonts_layout.isShown()) {
                    fonts_layout.startAnimation(slide_down);
                    fonts_layout.setVisibility(View.GONE);
                }
                if (textAlignLayout.isShown()) {
                    textAlignLayout.startAnimation(slide_down);
                    textAlignLayout.setVisibility(View.GONE);
                }

                if (!textColor_Layout.isShown()) {
                    textColor_Layout.setVisibility(View.VISIBLE);
                    opacity_seekbar.setVisibility(View.VISIBLE);
                    opacity_seekbar.startAnimation(slide_up);
                    textColor_Layout.startAnimation(slide_up);
                } else {
                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);
                }

                break;

            case 5:
                isShadowColor = true;
                isTextColor = false;
                isBGcolor = false;
                isOutlineColor = false;

                // Registers the offset listener first; the panel logic below shows the colour list
                // next to the offset slider and hides the opacity slider, which has no effect on
                // the shadow.
                TextShadowChange();
                if (!textColor_Layout.isShown()) {
                    textColor_Layout.setVisibility(View.VISIBLE);
                    textColor_Layout.startAnimation(slide_up);
                }

                if (editText_addtext.isShown()) {
                    editText_addtext.startAnimation(slide_down);
                    editText_addtext.setVisibility(View.GONE);
                }
                if (fonts_layout.isShown()) {
                    fonts_layout.startAnimation(slide_down);
                    fonts_layout.setVisibility(View.GONE);
                }
                if (textAlignLayout.isShown()) {
                    textAlignLayout.startAnimation(slide_down);
                    textAlignLayout.setVisibility(View.GONE);
                }
                if (!seekBar_shadowOffset.isShown()) {
                    opacity_seekbar.setVisibility(View.GONE);
                    seekBar_shadowOffset.setVisibility(View.VISIBLE);
                    seekBar_shadowOffset.startAnimation(slide_up);
                    textColor_Layout.startAnimation(slide_up);
                } else {
                    seekBar_shadowOffset.startAnimation(slide_down);
                    textColor_Layout.startAnimation(slide_down);
                    seekBar_shadowOffset.setVisibility(View.GONE);
                    textColor_Layout.setVisibility(View.GONE);
                }

                break;

            case 6:

                // Registers the size and letter-spacing listeners before the panel is toggled, so
                // they act on whichever sticker is current when they move.
                textAlign_seeks();
                isTextColor = false;
                isBGcolor = false;
                isShadowColor = false;

                if (seekBar_shadowOffset.isShown()) {
                    seekBar_shadowOffset.startAnimation(slide_down);
                    seekBar_shadowOffset.setVisibility(View.GONE);
                }
                if (editText_addtext.isShown()) {
                    editText_addtext.startAnimation(slide_down);
                    editText_addtext.setVisibility(View.GONE);
                }
                if (fonts_layout.isShown()) {
                    fonts_layout.startAnimation(slide_down);
                    fonts_layout.setVisibility(View.GONE);
                }
                if (textColor_Layout.isShown()) {
                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);
                }

                if (!textAlignLayout.isShown()) {
                    textAlignLayout.setVisibility(View.VISIBLE);
                    textAlignLayout.startAnimation(slide_up);
                } else {
                    textAlignLayout.startAnimation(slide_down);
                    textAlignLayout.setVisibility(View.GONE);
                }
                break;
            case 7:

                if (seekBar_shadowOffset.isShown()) {
                    seekBar_shadowOffset.startAnimation(slide_down);
                    seekBar_shadowOffset.setVisibility(View.GONE);
                }
                if (editText_addtext.isShown()) {
                    editText_addtext.startAnimation(slide_down);
                    editText_addtext.setVisibility(View.GONE);
                }
                if (fonts_layout.isShown()) {
                    fonts_layout.startAnimation(slide_down);
                    fonts_layout.setVisibility(View.GONE);
                }
                if (textColor_Layout.isShown()) {
                    textColor_Layout.startAnimation(slide_down);
                    textColor_Layout.setVisibility(View.GONE);
                }
                if (textAlignLayout.isShown()) {
                    textAlignLayout.startAnimation(slide_down);
                    textAlignLayout.setVisibility(View.GONE);
                }


                // cycles the alignment: opposite -> center -> normal -> opposite
                Sticker currentSticker = stickerView.getCurrentSticker();
                // The alignment only changes for a selected text sticker, and it is re-measured
                // with resizeText after each step. For example, three taps from a fresh start give
                // opposite, then center, then normal, and a fourth tap gives opposite again.
                if (currentSticker instanceof TextStickerCustom) {
                    if (StickerView.isSelected) {
                        if (alignOpposite) {
                            ((TextStickerCustom) currentSticker).setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                            alignOpposite = false;
                            alignCenter = true;
                            alignNormal = false;
                        } else if (alignCenter) {
                            ((TextStickerCustom) currentSticker).setTextAlign(Layout.Alignment.ALIGN_CENTER);
                            alignOpposite = false;
                            alignCenter = false;
                            alignNormal = true;
                        } else if (alignNormal) {
                            ((TextStickerCustom) currentSticker).setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                            alignOpposite = true;
                            alignCenter = false;
                            alignNormal = false;
                        }

                        ((TextStickerCustom) currentSticker).resizeText();
                        stickerView.invalidate();
                    } else {
                        Toast.makeText(this, getStrings(R.string.select_object), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * The position indexes typefaces, the same array setFonts gave to the font adapter, so the
     * grid order and this lookup line up.
     */
    @Override
    public void onFontItemClick(int position) {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker instanceof TextStickerCustom) {
            if (StickerView.isSelected) {
                ((TextStickerCustom) currentSticker).setTypeface(typefaces[position]);
                ((TextStickerCustom) currentSticker).resizeText();
                stickerView.invalidate();
            } else
                Toast.makeText(this, getStrings(R.string.select_object), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First applies the picked colour to the selected text sticker according to the mode flag. The
     * shadow branch reuses the stored radius and offsets, so only the colour changes. The
     * background branch rebuilds the rectangle at alpha 255, replacing any opacity set earlier. In
     * layer mode the missing-selection toast is suppressed.
     */
    @Override
    public void onColorItemClick(int position) {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker instanceof TextStickerCustom) {
            if (StickerView.isSelected) {
                if (isTextColor) {
                    ((TextStickerCustom) currentSticker).setTextColor(colorsList[position]);
                } else if (isShadowColor) {

                    text_shadowColor = colorsList[position];
                    ((TextStickerCustom) currentSticker).setShadowLayer(text_shadowRadius, text_shadowDx, text_shadowDy, text_shadowColor);
                } else if (isBGcolor) {
                    BgColor = colorsList[position];
                    currentSticker.setDrawable(getscaleDrawable(colorsList[position], 255));
                } else if (isOutlineColor) {
                    ((TextStickerCustom) currentSticker).setTextOutline(colorsList[position], 0.5f);
                }
                stickerView.invalidate();
            } else if (!bgLayer && !StickerView.isSelected) {
                Toast.makeText(this, getStrings(R.string.select_object), Toast.LENGTH_SHORT).show();
            }
        }
        // This runs whether or not a text sticker is selected. In layer mode the picked colour
        // recolours the layer, keeping the current solid, half or full shape and orientation.
        if (bgLayer) {
            // Example: picking red with gradientHalf true and a gradient shape gives {red, red,
            // transparent, transparent}; with bgLayerSolid true it gives four reds, which draws a
            // plain fill.
            bgLayerColor = colorsList[position];
            if (bgLayerSolid) {
                bgLayercolorList = new int[]{bgLayerColor, bgLayerColor, bgLayerColor, bgLayerColor};
            } else if (gradientHalf) {
                bgLayercolorList = new int[]{bgLayerColor, bgLayerColor, transparent_color, transparent_color};
            } else {
                bgLayercolorList = new int[]{bgLayerColor, transparent_color, transparent_color, transparent_color};
            }

            bgLayer_img.setImageDrawable(gradientDrawable(bgLayercolorList, lastOrientation, bgLayerAlpha));
        }


    }


    //emoji
    private void loadEmojiSticker(Drawable drawable) {
        // Drawable stickers returned from the sticker screen are added through this path.
        stickerView.addSticker(new DrawableSticker(drawable), 1);

    }

    /**
     * Resets the shared shadow values to radius 4, offsets 0 and 2 and white. They are stored
     * only, not set on the new sticker; they take effect once the shadow slider or a shadow colour
     * is used. The selection flag is set first, so edits made straight away apply to this sticker.
     */
    public void addTextSticker(String textString, Drawable drawable) {

        text_Color = Color.WHITE;
        text_shadowRadius = 4f;
        text_shadowDx = 0f;
        text_shadowDy = 2f;
        text_shadowColor = Color.WHITE;
        StickerView.isSelected = true;
        sticker = new TextStickerCustom(this);
        sticker.setText(textString);
        sticker.setDrawable(drawable);
        sticker.setTextColor(text_Color);
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        sticker.resizeText();

        stickerView.addSticker(sticker);

    }

    /**
     * Creates one Typeface per file under assets/fonts in listing order. An IOException is
     * swallowed and leaves typefaces as it was. Runs on setFonts' background thread.
     */
    private void pick_fonts() {
        try {
            AssetManager myAssetManager = getAssets();
            String fList[] = myAssetManager.list("fonts");

            typefaces = new Typeface[fList.length];
            for (int i = 0; i < typefaces.length; i++) {
                typefaces[i] = Typeface.createFromAsset(myAssetManager, "fonts/" + fList[i]);
                Log.e("count_is", "fonts are: " + typefaces[i]);
            }

        } catch (IOException ignored) {
        }

    }

    /**
     * A colour-list position maps straight into colorsList, which onColorItemClick indexes with
     * the same position.
     */
    private void colorAdapterSet() {
        colorsList = getResources().getIntArray(R.array.listcolors);
        colorsAdapter = new colors_recycler_adapter_h(this, colorsList, this);
        recyclerView_colors.setAdapter(colorsAdapter);

    }


    /**
     * One slider drives both shadow offsets. Progress 5 gives dx 5 and dy 0; progress -7 gives dx
     * 0 and dy -7; so the shadow moves sideways or vertically, never both. Each change reapplies
     * the stored radius and colour.
     */
    private void TextShadowChange() {
        seekBar_shadowOffset.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (progressFloat >= 0) {
                    text_shadowDx = progressFloat;
                    text_shadowDy = 0;
                } else {
                    text_shadowDx = 0;
                    text_shadowDy = progressFloat;
                }
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker instanceof TextStickerCustom) {
                    if (StickerView.isSelected) {
                        ((TextStickerCustom) currentSticker).setShadowLayer(text_shadowRadius, text_shadowDx, text_shadowDy, text_shadowColor);
                        stickerView.invalidate();
                    } else

                        Toast.makeText(EditorActivity.this, getStrings(R.string.select_object), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    /**
     * The size slider sets both the maximum and minimum text size to its value, pinning the size
     * before resizeText runs. Errors from letter spacing are swallowed, and the text is still
     * resized.
     */
    private void textAlign_seeks() {
        seekBar_textSize.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker instanceof TextStickerCustom) {
                    if (StickerView.isSelected) {
                        ((TextStickerCustom) currentSticker).setMaxTextSize(progressFloat);
                        ((TextStickerCustom) currentSticker).setMinTextSize(progressFloat);
                        ((TextStickerCustom) currentSticker).resizeText();
                        stickerView.invalidate();
                    } else
                        Toast.makeText(EditorActivity.this, getStrings(R.string.select_object), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        seekBar_letterSpace.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker instanceof TextStickerCustom) {
                    if (StickerView.isSelected) {
                        try {

                            ((TextStickerCustom) currentSticker).setLetterSpacing(progressFloat);
                        } catch (Exception e) {
                        }
                        ((TextStickerCustom) currentSticker).resizeText();
                        stickerView.invalidate();
                    } else
                        Toast.makeText(EditorActivity.this, getStrings(R.string.select_object), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    // softens the image edges by masking it with a blurred inset rectangle
    Bitmap sideblur(Bitmap originalBitmap, int radius) {
        // The output bitmap matches the source's size and config, so the masked result can replace
        // the picture one for one.
        Bitmap b = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Canvas c = new Canvas(b);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The blur mask feathers the filled rectangle, so its alpha fades over about radius pixels
        // on each side of the edge.
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        Path path = new Path();
        // The rectangle is inset by radius on every side. For example, a 400x300 bitmap with
        // radius 20 gives corners (20,20) and (380,280), and the fade then reaches toward the
        // bitmap edge.
        path.moveTo(radius, radius);
        path.lineTo(c.getWidth() - radius, radius);
        path.lineTo(c.getWidth() - radius, c.getHeight() - radius);
        path.lineTo(radius, c.getHeight() - radius);
        path.lineTo(radius, radius);
        path.close();
        c.drawPath(path, paint);
        // SRC_IN keeps the source's pixels only where the mask already has alpha, so the picture
        // takes on the feathered rectangle's fading edges.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(originalBitmap, 0, 0, paint);
        return b;
    }

    /**
     * Progress is passed as an alpha value: setAlpha on the text, the alpha of a rebuilt
     * background rectangle, or the layer alpha. The layer branch runs whether or not a text
     * sticker is current. ImageView.setAlpha(int) takes 0 to 255.
     */
    private void opacity_colors_seeks() {
        opacity_seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                Sticker currentSticker = stickerView.getCurrentSticker();

                if (currentSticker instanceof TextStickerCustom) {
                    if (StickerView.isSelected) {
                        if (isTextColor) {
                            ((TextStickerCustom) currentSticker).setAlpha(progress);
                        } else if (isBGcolor) {
                            currentSticker.setDrawable(getscaleDrawable(BgColor, progress));
                        }
                        stickerView.invalidate();
                    } else if (!bgLayer && !StickerView.isSelected)
                        Toast.makeText(EditorActivity.this, getStrings(R.string.select_object), Toast.LENGTH_SHORT).show();
                }
                if (bgLayer) {
                    bgLayerAlpha = progress;
                    bgLayer_img.setAlpha(bgLayerAlpha);
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    /**
     * Each change blurs temp_blurred_bmp afresh, so the result depends only on the slider value
     * and the last filtered copy; blurs never stack.
     */
    private void blur_seekbar() {
        blur_seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                blurBackground(progress);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }


    /**
     * The edge slider re-masks the original inserted_user_img_bmp on each change, so softening is
     * not cumulative. The opacity slider passes progressFloat to View.setAlpha(float), whose range
     * is 0 to 1.
     */
    private void blend_seekbars() {

        blend_seek.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                blend_image(sideblur(inserted_user_img_bmp, progress));
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

        blend_opacity_seek.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                inserted_user_img.setAlpha(progressFloat);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    /**
     * Routes the masked bitmap through Glide before displaying it in the inserted image view.
     */
    private void blend_image(Bitmap bitmap) {
        Glide.with(this).asBitmap().load(bitmap).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                inserted_user_img.setImageBitmap(resource);
            }
        });

    }

    /**
     * Draws the blurred version of temp_blurred_bmp into gallery_image, with the slider value as
     * the radius.
     */
    private void blurBackground(int seekValue) {
        GaussianBlur.with(this)
                .size(0).radius(seekValue).put(temp_blurred_bmp, gallery_image);
    }

    /**
     * Gives a text sticker its background: a 200 by 40 dp rectangle in the given colour and alpha,
     * converted to pixels with dip2px.
     */
    private Drawable getscaleDrawable(int color, int alpha) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setAlpha(alpha);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setSize(dip2px(this, 200), dip2px(this, 40));
        return gd;

    }

    /**
     * With no positions given, GradientDrawable spaces the four colours at 0, 1/3, 2/3 and 1. So
     * {c, c, t, t} stays solid for the first third and fades out by two thirds, while {c, t, t, t}
     * fades out within the first third.
     */
    private Drawable gradientDrawable(int[] gradient_colorList, GradientDrawable.Orientation lastOrientation, int alpha) {
        GradientDrawable gd = new GradientDrawable(lastOrientation, gradient_colorList);

        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setAlpha(alpha);

        return gd;

    }

    /**
     * Adds 0.5 before truncating, which rounds positive results to the nearest pixel. At density
     * 1.5, 40 dp gives 60.5, which becomes 60.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Dispatches on the request code. Quotes set the current text; stickers add a drawable; frames
     * replace the base image; the picker result goes on to cropping; the crop result is compressed
     * and placed as the inserted picture.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mAdapter != null) {
            mAdapter.buttonUnpress();
        }

        if (requestCode == quotes_REQUEST_CODE && resultCode == RESULT_OK) {
            String quotePath = data.getStringExtra(Constants.quotePath);
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextStickerCustom) {
                if (StickerView.isSelected) {
                    ((TextStickerCustom) currentSticker).setText(quotePath);


                    // Setting the edit box fires textWatcher, which writes the same text to the
                    // sticker once more and resizes it.
                    editText_addtext.setText(quotePath);
                    ((TextStickerCustom) currentSticker).resizeText();
                    stickerView.invalidate();
                } else
                    Toast.makeText(this, getStrings(R.string.select_object), Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == stickers_REQUEST_CODE && resultCode == RESULT_OK) {

            stickerPath = data.getStringExtra(Constants.stickerPath);

            // The sticker path is loaded as a Drawable and added once Glide delivers it.
            Glide.with(EditorActivity.this).asDrawable().load(stickerPath).into(new SimpleTarget<Drawable>(){
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    loadEmojiSticker(drawable);
                }
            });

        }
        if (requestCode == frames_REQUEST_CODE && resultCode == RESULT_OK) {

            framePath = data.getStringExtra(Constants.framePath);
            // setFrames reads framePath only when MainActivity.frameTypeGallery is false, so the
            // picked background replaces the base image whichever kind the editor opened on.
            MainActivity.frameTypeGallery = false;
            setFrames();
        }

        // 100 matches setRequestCode in image_picker. Multiple mode is off, so only the first
        // picked image is passed on to the crop screen.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            String imagePath = images.get(0).getPath();

            CropImage
                    .activity(Uri.fromFile(new File(imagePath)))
                    .start(this);

        }
        // The crop result is read through CropImage.getActivityResult. Any exception in this
        // branch, including on a null result, is caught and ignored, so nothing is inserted.
        if (requestCode == 203) {
            try {

                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    File actualImage = new File(resultUri.getPath());

                    try {
                        // The cropped image is downscaled to fit 640x480 and saved as WEBP at
                        // quality 75 before display. On IOException the user is told and nothing is
                        // inserted.
                        compressedImage = new Compressor(this)
                                .setMaxWidth(640)
                                .setMaxHeight(480)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.WEBP)
                                .compressToFile(actualImage);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, getStrings(R.string.image_not_inserted), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // On load, the view takes a MultiTouchListener so the inserted picture can be
                    // moved on screen, and the bitmap is kept for the blend slider.
                    Glide.with(this).asBitmap().load(compressedImage).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> transition) {
                            inserted_user_img_bmp = bitmap;
                            inserted_user_img.setImageBitmap(inserted_user_img_bmp);
                            inserted_user_img.setOnTouchListener(new MultiTouchListener());
                        }


                    });


                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();

                }
            } catch (Exception e) {

            }

        }

    }

    //===========filters
    private void bindDataToAdapter() {
        // The Handler is made on the thread running Glide's callback, and the work is posted to
        // that looper, so the thumbnail strip is built after the current callback returns. The
        // application context is used for processing thumbnails.
        final Context context = this.getApplication();

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Scaled to 220x220 regardless of aspect ratio; every filter preview shares this
                // one small bitmap.
                Bitmap thumbImage = Bitmap.createScaledBitmap(main_img_bitmap, 220, 220, false);

                // ThumbnailsManager is used statically, so the thumbnails from an earlier base
                // image are cleared before the new ones are queued.
                ThumbnailsManager.clearThumbs();

                List<Filter> filters = FilterPack.getFilterPack(getApplicationContext());

                for (Filter filter : filters) {
                    ThumbnailItem tI = new ThumbnailItem();
                    tI.image = thumbImage;
                    tI.filter = filter;
                    ThumbnailsManager.addThumb(tI);
                }

                List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);

                ThumbnailsAdapter adapter = new ThumbnailsAdapter(EditorActivity.this, thumbs, EditorActivity.this);
                recyclerView_filters.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Each pick filters a new copy of main_img_bitmap, so filters never stack. temp_blurred_bmp is
     * pointed at that copy, and a later blur starts from it.
     */
    @Override
    public void onThumbnailClick(Filter filter) {

        mLastClickTime = SystemClock.elapsedRealtime();
        temp_blurred_bmp = main_img_bitmap;
        temp_blurred_bmp = copyBitmap(temp_blurred_bmp);
        gallery_image.setImageBitmap(filter.processFilter(temp_blurred_bmp));
    }

    private Bitmap copyBitmap(Bitmap bitmap) {
        return Bitmap.createBitmap(bitmap);
    }

    /**
     * Position 0 restores a solid top-to-bottom fill, and every other position turns it into a
     * gradient. Positions 1 and 2 choose the half or single gradient and keep the direction.
     * Positions 3 to 6 set left-to-right, right-to-left, top-to-bottom and bottom-to-top, each in
     * the current gradient form.
     */
    @Override
    public void onBgLayerItemClick(int position) {
        bgLayerSolid = position == 0;
        switch (position) {
            case 0:
                bgLayercolorList = new int[]{bgLayerColor, bgLayerColor, bgLayerColor, bgLayerColor};
                lastOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
                bgLayer_img.setImageDrawable(gradientDrawable(bgLayercolorList, lastOrientation, bgLayerAlpha));
                break;
            case 1:
                gradientHalf = true;
                bgLayercolorList = new int[]{bgLayerColor, bgLayerColor, transparent_color, transparent_color};
                bgLayer_img.setImageDrawable(gradientDrawable(bgLayercolorList, lastOrientation, bgLayerAlpha));
                break;
            case 2:
                gradientHalf = false;
                bgLayercolorList = new int[]{bgLayerColor, transparent_color, transparent_color, transparent_color};
                bgLayer_img.setImageDrawable(gradientDrawable(bgLayercolorList, lastOrientation, bgLayerAlpha));
                break;
            case 3:
                if (gradientHalf) {
                    bgLayercolorList = new int[]{bgLayerColor, bgLayerColor, transparent_color, transparent_color};
                    lastOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    bgLayer_img.setImageDrawable(gradientDrawable(bgLayercolorList, lastOrientation, bgLayerAlpha));
                } else {
                    bgLayercolorList = new int[]{bgLayerColor, transparent_color, transparent_color, transparent_color};
                    lastOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    bgLayer_img.setImageDrawable(gradientDrawable(bgLayercolorList, lastOrientation, bgLayerAlpha));
                }

                break;
            case 4:
                if (gradientHalf) {
                    bgLayercolorList = new int[]{bgLayerColor, bgLayerColor, transparent_color, transparent_color};
                    lastOrientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    bgLayer_img.setImageDrawable(gradientDrawable(bgLayercolorList, lastOrientation, bgLayerAlpha));
                } else {
                    bgLayercolorList = new int[]{bgLayerColor, transparent_color, transparent_color, transparent_color};
                    lastOrientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    bgLayer_img.setImageDrawable(gradientDrawable(bgLayercolorList, lastOrientation, bgLayerAlpha));
                }

                break;
            case 5:
                if (gradientHalf) {
                    bgLayercolorList = new int[]{bgLayerColor, bgLayerColor, transparent_color, transparent_color};
                    lastOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    bgLayer_img.setImageDrawable(gradientDrawable(bgLayercolorList, lastOrientation, bgLayerAlpha));
                } else {
                    bgLayercolorList = new int[]{bgLayerColor, transparent_color, transparent_color, transparent_color};
                    lastOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    bgLayer_img.setImageDrawable(gradientDrawable(bgLayercolorList, lastOrientation, bgLayerAlpha));
                }
                break;
            case 6:

                if (gradientHalf) {
                    bgLayercolorList = new int[]{bgLayerColor, bgLayerColor, transparent_color, transparent_color};
                    lastOrientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    bgLayer_img.setImageDrawable(gradientDrawable(bgLayercolorList, lastOrientation, bgLayerAlpha));
                } else {
                    bgLayercolorList = new int[]{bgLayerColor, transparent_color, transparent_color, transparent_color};
                    lastOrientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    bgLayer_img.setImageDrawable(gradientDrawable(bgLayercolorList, lastOrientation, bgLayerAlpha));
                }

                break;
        }

    }

    /**
     * A null file from FileUtil means nothing is saved: only the failure toast shows and the share
     * screen is not opened. On success the path rides in intent, which must already be the share
     * intent.
     */
    private void SaveImage() {
        File file = FileUtil.getNewFile(this, Constants.folderName);
        if (file != null) {
            stickerView.save(file);
            Toast.makeText(this, getStrings(R.string.image_saved), Toast.LENGTH_SHORT).show();
            intent.putExtra(Constants.savedImagePath, file.getAbsolutePath());
            Constants.imageChoosedFromMyWork = false;

            show_interstitial();
        } else {
            Toast.makeText(this, getStrings(R.string.image_not_saved), Toast.LENGTH_SHORT).show();
        }

    }

    //=====================loading of data

    public class setData extends AsyncTask<Void, Void, Void> {
        /**
         * setData does no background work and exists to run its onPostExecute on the main thread
         * after onCreate. That step sets the layer defaults (black, alpha 130, solid, top to
         * bottom), loads the slide animations, builds the horizontal lists and adapters, and
         * registers the view listeners.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            transparent_color = getResources().getColor(com.xiaopo.flying.sticker.R.color.transparent);
            bgLayerColor = getResources().getColor(com.xiaopo.flying.sticker.R.color.black);
            bgLayerAlpha = 130;
            bgLayercolorList = new int[]{bgLayerColor, bgLayerColor, bgLayerColor, bgLayerColor};
            lastOrientation = GradientDrawable.Orientation.TOP_BOTTOM;

            sticker_background = getResources().getDrawable(R.drawable.sticker_background);
            slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);


            recyclerView_main.setHasFixedSize(true);
            // A one-span horizontal GridLayoutManager lays the items out in a single scrolling
            // row; each list gets its own instance even though the field is reused.
            layoutManager = new GridLayoutManager(EditorActivity.this, 1, LinearLayoutManager.HORIZONTAL, false);
            recyclerView_main.setLayoutManager(layoutManager);

            recyclerView_colors.setHasFixedSize(true);
            layoutManager = new GridLayoutManager(EditorActivity.this, 1, LinearLayoutManager.HORIZONTAL, false);
            recyclerView_colors.setLayoutManager(layoutManager);


            bgLayer_recycler.setHasFixedSize(true);
            bgLayer_layoutManager = new GridLayoutManager(EditorActivity.this, 1, LinearLayoutManager.HORIZONTAL, false);
            bgLayer_recycler.setLayoutManager(bgLayer_layoutManager);
            bgLayerAdapter = new bgLayer_recycler_adapter_h(DrawableClass.bgLayer_images_main, DrawableClass.bgLayer_texts_main, EditorActivity.this, bgLayer_listener);
            bgLayer_recycler.setAdapter(bgLayerAdapter);

            // for filter images recycler
            recyclerView_filters.setHasFixedSize(true);
            layoutManager = new GridLayoutManager(EditorActivity.this, 1, LinearLayoutManager.HORIZONTAL, false);
            recyclerView_filters.setLayoutManager(layoutManager);

            mAdapter = new bottom_recycler_adapter_h(DrawableClass.bottom_editor_images_main, DrawableClass.bottom_editor_texts_main, EditorActivity.this, listener);
            recyclerView_main.setAdapter(mAdapter);

            colorAdapterSet();

            back_button.setOnClickListener(EditorActivity.this);
            // Touching the base image hides the sticker borders; returning false leaves the touch
            // to other handlers.
            gallery_image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    stickerView.hideBorders();
                    return false;
                }
            });

            editText_addtext.addTextChangedListener(textWatcher);


            stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
                @Override
                public void onStickerAdded(@NonNull Sticker sticker) {
                    Log.d(TAG, "onStickerAdded");
                }

                @Override
                public void onStickerClicked(@NonNull Sticker sticker) {
                    // Only text stickers set the selection flag here; clicking a drawable sticker
                    // leaves it as it was.
                    if (sticker instanceof TextStickerCustom)
                        StickerView.isSelected = true;
                    Log.d(TAG, "onStickerClicked");

                }

                @Override
                public void onStickerDeleted(@NonNull Sticker sticker) {

                    Log.d(TAG, "onStickerDeleted");
                    // Deleting a text sticker clears the selection flag and collapses the text
                    // panels back to the main menu, as the back button does.
                    if (sticker instanceof TextStickerCustom) {
                        StickerView.isSelected = false;
                        if (textAlignLayout.isShown()) {
                            textAlignLayout.startAnimation(slide_down);
                            textAlignLayout.setVisibility(View.GONE);
                        }
                        if (seekBar_shadowOffset.isShown()) {
                            seekBar_shadowOffset.startAnimation(slide_down);
                            seekBar_shadowOffset.setVisibility(View.GONE);
                        }
                        if (textColor_Layout.isShown()) {
                            textColor_Layout.startAnimation(slide_down);
                            textColor_Layout.setVisibility(View.GONE);
                        }

                        if (editText_addtext.isShown()) {
                            editText_addtext.startAnimation(slide_down);
                            editText_addtext.setVisibility(View.GONE);
                        }

                        if (fonts_layout.isShown()) {
                            fonts_layout.startAnimation(slide_down);
                            fonts_layout.setVisibility(View.GONE);
                        }
                        if (recyclerView_filters.isShown()) {
                            recyclerView_filters.startAnimation(slide_down);
                            recyclerView_filters.setVisibility(View.GONE);
                        }
                        back_button.setVisibility(View.GONE);

                        mAdapter = new bottom_recycler_adapter_h(DrawableClass.bottom_editor_images_main, DrawableClass.bottom_editor_texts_main, EditorActivity.this, EditorActivity.this);
                        recyclerView_main.setAdapter(mAdapter);
                    }

                }

                @Override
                public void onStickerDragFinished(@NonNull Sticker sticker) {
                    Log.d(TAG, "onStickerDragFinished");
                }


                @Override
                public void onStickerTouchedDown(@NonNull Sticker sticker) {
                    Log.d(TAG, "onStickerTouchedDown");
                }

                @Override
                public void onStickerZoomFinished(@NonNull Sticker sticker) {
                    Log.d(TAG, "onStickerZoomFinished");
                }

                @Override
                public void onStickerFlipped(@NonNull Sticker sticker) {
                    Log.d(TAG, "onStickerFlipped");
                }

                @Override
                public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                    Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                }
            });

        }
    }

    /**
     * Loads the fonts off the main thread, then builds a four-column grid and hides the loading
     * text once typefaces is filled.
     */
    public class setFonts extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            pick_fonts();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loading_text.setVisibility(View.GONE);
            fonts_recyclerview.setHasFixedSize(true);
            font_layoutManager = new GridLayoutManager(EditorActivity.this, 4, GridLayoutManager.VERTICAL, false);
            fonts_recyclerview.setLayoutManager(font_layoutManager);
            fonts_adapter = new fonts_adapter(EditorActivity.this, typefaces, listener);
            fonts_recyclerview.setAdapter(fonts_adapter);

        }
    }

    //======================useful stuff===================
    private String getStrings(int resId) {
        // Reads strings through the application context's resources.
        return getApplicationContext().getResources().getString(resId);
    }

    /**
     * Mirrors every edit-box change into the current text sticker and resizes it. Without a
     * selection, each keystroke shows the select-object toast instead.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextStickerCustom) {
                if (StickerView.isSelected) {
                    String text = editText_addtext.getText().toString();
                    if (text != null && currentSticker != null) {

                        ((TextStickerCustom) currentSticker).setText(text);
                        ((TextStickerCustom) currentSticker).resizeText();
                        stickerView.invalidate();
                    } else {
                        ((TextStickerCustom) currentSticker).setText(" ");
                        ((TextStickerCustom) currentSticker).resizeText();
                        stickerView.invalidate();
                    }

                } else
                    Toast.makeText(EditorActivity.this, getStrings(R.string.select_object), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * The toolbar's home arrow goes through the same exit confirmation as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Replaces the default back behaviour with a confirmation. The dialog cannot be cancelled by
     * tapping outside or pressing back; Yes finishes the activity and No only dismisses the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        EditorActivity.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    //=============image picker
    private void image_picker() {
        // Opens a folder-style single-image picker with the camera turned off; its result comes
        // back under request code 100.
        ImagePicker.with(this)
                .setToolbarColor("#191919")
                .setStatusBarColor("#000000")
                .setToolbarTextColor("#FFFFFF")
                .setToolbarIconColor("#FFFFFF")
                .setProgressBarColor("#ffcc0000")
                .setBackgroundColor("#FFFFFF")
                .setCameraOnly(false)
                .setMultipleMode(false)
                .setFolderMode(true)
                .setShowCamera(false)
                .setFolderTitle(getStrings(R.string.folder_title))
                .setMaxSize(1)
                .setAlwaysShowDoneButton(false)
                .setRequestCode(100)
                .start();
    }

    //=============================Add Ads===========
    private void ads_initialization() {
        // The interstitial is created and starts loading as the screen opens, so an ad may be
        // ready when the user saves.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID));

        request_interstitial();

    }

    private void request_interstitial() {

        // Skips the request when an ad is already loaded or loading, so requests never pile up.
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Registered just after the ad is shown. Closing the ad opens the share screen with the saved
     * path and starts loading the next ad.
     */
    private void onCloseInterstitial() {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                startActivity(intent);
                request_interstitial();
            }
        });
    }

    /**
     * If an ad is ready, the share screen opens only once the ad is closed; otherwise it opens at
     * once.
     */
    private void show_interstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            onCloseInterstitial();
        } else {
            startActivity(intent);
        }

    }


}
