/*
 * Shows the stickers of one asset category in a three-column grid and returns the tapped sticker's
 * path to the calling activity. onViewCreated starts an interstitial ad load and an AsyncTask that
 * walks the category folder chosen by StickerActivity.categoryPosition in the background, filling
 * paths. The task then hides the progress view and attaches the adapter on the main thread. A tap
 * reads paths at that position and returns it under Constants.stickerPath, after the ad closes if
 * one is loaded, otherwise at once.
 */
package com.syneno.textonphoto.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syneno.textonphoto.activities.StickerActivity;
import com.syneno.textonphoto.adapters.stickers_recycler_adapter;
import com.syneno.textonphoto.classes.ApplicationController;
import com.syneno.textonphoto.classes.Constants;
import com.syneno.textonphoto.interfaces.sticker_click_listener;
import com.dorridor.fashion.phototoeditor.R;

import java.io.IOException;
import java.util.ArrayList;

public class Sticker_fragment extends Fragment implements sticker_click_listener
{

    Context context = ApplicationController.getContext();
    RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    stickers_recycler_adapter adapter;
    private InterstitialAd mInterstitialAd;
    RelativeLayout progressbar;
    /**
     * Asset folders picked by StickerActivity.categoryPosition, indexes 0 to 3 in this order.
     */
    private String[] categories = {"stickers/Love_stickers", "stickers/birthday_stickers", "stickers/comic_stickers", "stickers/emoji_stickers"};
    ArrayList<String> paths = new ArrayList<>();
    String stickerPath, assets_path_concat = "file:///android_asset/";
    sticker_click_listener listener;

    public Sticker_fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_stickers, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.stickers_recycler);
        progressbar = view.findViewById(R.id.progress_bar);

        ads_initialization();

        // A method reference to this fragment's own click handler, handed to the adapter in
        // onPostExecute.
        listener = this::onStickerClick;

        // Listing runs off the main thread, and the adapter is only set in onPostExecute, so the
        // progress view shows until then.
        new setAdapters().execute();

        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

    }

    // Recursively collects asset paths below the given folder
    private boolean listAssetFiles(String path) {
        String[] list;
        try {
            list = context.getAssets().list(path);
            // A file has no children, so list returns an empty array and the call returns true,
            // which lets the caller add it; a folder's contents are added first and then the
            // folder itself.
            if (list.length > 0) {
                for (String file : list) {
                    // An IOException deeper down returns false up the chain, stopping the walk but
                    // keeping the paths already added.
                    if (!listAssetFiles(path + "/" + file))
                        return false;
                    else {
                        paths.add(assets_path_concat + path + "/" + file);
                        Log.e("paths", "paths are: " + paths.size() + " ::" + paths);
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    public class setAdapters extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs in the background and fills the shared paths list; onPostExecute reads it on
            // the main thread only after this returns.
            listAssetFiles(categories[StickerActivity.categoryPosition]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressbar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter gets the same paths list, so a tap position matches an index in it.
            adapter = new stickers_recycler_adapter(context, paths, listener);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onStickerClick(int position) {
        // position indexes paths as built by listAssetFiles, including any folder entries.
        stickerPath = paths.get(position);

        show_interstitial();

    }

    private void startActivityResult() {
        Intent intent = new Intent();
        intent.putExtra(Constants.stickerPath, stickerPath);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    /**
     * In this code , initializing the interstitial ad
     */


    private void ads_initialization() {

            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.Interstitial_ID));
            request_interstitial();

    }

    private void request_interstitial() {

        // Loads only when no ad is ready or loading, so repeated calls never stack requests.
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void onCloseInterstitial() {

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                //return the chosen sticker when the ad closes
                startActivityResult();

                //load the next ad
                request_interstitial();
            }
        });
    }

    private void show_interstitial() {

        // Without a loaded ad the sticker path is returned at once; with one, it is returned from
        // the close listener set just after show().
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            onCloseInterstitial();
        } else {
            startActivityResult();
        }
    }

}
