/*
 * Shows the quotes of the heading picked in QuotesHeadingFragment and returns the tapped quote to
 * the calling activity. onViewCreated starts loading an interstitial ad, then picks the quote
 * array from whichever static heading flag is set and clears it. A tap stores the quote and either
 * shows a loaded ad, returning the result once the ad closes, or returns it at once. Returning
 * sets RESULT_OK with the quote under Constants.quotePath and finishes the activity.
 */
package com.syneno.textonphoto.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syneno.textonphoto.adapters.itemQuotes_recycler_adapter;
import com.syneno.textonphoto.classes.ApplicationController;
import com.syneno.textonphoto.classes.Constants;
import com.syneno.textonphoto.classes.DrawableClass;
import com.syneno.textonphoto.interfaces.quote_item_click_listener;
import com.dorridor.fashion.phototoeditor.R;

public class QuotesItemFragment extends Fragment implements quote_item_click_listener {

    Context context = ApplicationController.getContext();
    private RecyclerView item_recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    itemQuotes_recycler_adapter myAdapter;
    /**
     * temp_array stays null when no heading flag was set, and quoteResult holds the last tapped
     * quote until it is returned.
     */
    String quoteResult, temp_array[];
    InterstitialAd mInterstitialAd;

    public QuotesItemFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quotes_, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        item_recyclerView = view.findViewById(R.id.quotes_recycler);

        ads_initialization();

        item_recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        item_recyclerView.setLayoutManager(layoutManager);

        // pick the quotes of the heading chosen in QuotesHeadingFragment and reset its flag
        if (QuotesHeadingFragment.motivational) {
            // If more than one flag were set, the last matching check decides the array, and every
            // matching flag is cleared.
            temp_array = DrawableClass.motivational_quotes;
            QuotesHeadingFragment.motivational = false;
        }
        if (QuotesHeadingFragment.goodMorning) {
            temp_array = DrawableClass.goodMorning_quotes;
            QuotesHeadingFragment.goodMorning = false;
        }
        if (QuotesHeadingFragment.goodNight) {
            temp_array = DrawableClass.goodNight_quotes;
            QuotesHeadingFragment.goodNight = false;
        }
        if (QuotesHeadingFragment.love) {
            temp_array = DrawableClass.love_quotes;
            QuotesHeadingFragment.love = false;
        }
        if (QuotesHeadingFragment.friendship) {
            temp_array = DrawableClass.friendship_quotes;
            QuotesHeadingFragment.friendship = false;
        }
        if (QuotesHeadingFragment.birthday) {
            temp_array = DrawableClass.birthday_quotes;
            QuotesHeadingFragment.birthday = false;
        }
        if (QuotesHeadingFragment.thankyou) {
            temp_array = DrawableClass.thankyou_quotes;
            QuotesHeadingFragment.thankyou = false;
        }
        // With no flag set, no adapter is attached and the list stays empty.
        if (temp_array != null) {
            myAdapter = new itemQuotes_recycler_adapter(context, temp_array, this);
            item_recyclerView.setAdapter(myAdapter);
        }

    }

    @Override
    public void onQuoteItemClick(int position) {
        // position indexes the same array the adapter was built from, so it is expected to be
        // within its bounds.
        quoteResult = temp_array[position];

        //interstitial ads
        show_interstitial();

    }

    private void startActivityResult() {
        Intent intent = new Intent();
        intent.putExtra(Constants.quotePath, quoteResult);
        // Both steps use the hosting activity, so the fragment has to be attached when this runs.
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

        // Starts a request only when no ad is ready or in flight, so repeated calls never stack
        // requests.
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void onCloseInterstitial() {

        // The listener is attached right after show(); its close callback fires later, when the
        // user dismisses the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                //return the chosen quote when the ad closes
                startActivityResult();

                //load the next ad
                request_interstitial();
            }
        });
    }

    private void show_interstitial() {

        // Without a loaded ad, e.g. while the first request is still loading, the quote is
        // returned immediately.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            onCloseInterstitial();
        } else {
            startActivityResult();
        }
    }
}
