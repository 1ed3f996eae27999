/*
 * Lists quote headings and, on a tap, opens the quotes of that heading. The adapter reports the
 * tapped position through onQuoteHeadingClick, which sets one static flag per heading and swaps in
 * a new QuotesItemFragment. That fragment reads the flag in its onViewCreated and resets it, so
 * the flag must be set before the replacement is committed.
 */
package com.syneno.textonphoto.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.textonphoto.adapters.headingQuotes_recycler_adapter;
import com.syneno.textonphoto.classes.ApplicationController;
import com.syneno.textonphoto.classes.DrawableClass;
import com.syneno.textonphoto.interfaces.quote_heading_click_listener;
import com.dorridor.fashion.phototoeditor.R;

public class QuotesHeadingFragment extends Fragment implements quote_heading_click_listener {

    Context context = ApplicationController.getContext();
    headingQuotes_recycler_adapter myAdapter;
    private RecyclerView heading_recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Public static flags shared with QuotesItemFragment; each holds a pending heading choice only
     * until the next item fragment's view is created.
     */
    public static Boolean motivational = false;
    public static Boolean goodMorning = false;
    public static Boolean goodNight = false;
    public static Boolean love = false;
    public static Boolean friendship = false;
    public static Boolean birthday = false;
    public static Boolean thankyou = false;

    public QuotesHeadingFragment() {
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
        heading_recyclerView = view.findViewById(R.id.quotes_recycler);
        heading_recyclerView.setHasFixedSize(true);
        // A one-column vertical grid, so headings appear as a single list.
        layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        heading_recyclerView.setLayoutManager(layoutManager);

        // Positions in DrawableClass.quotes_headings map to the flags in order, 0 for motivational
        // through 6 for thankyou.
        myAdapter = new headingQuotes_recycler_adapter(context, DrawableClass.quotes_headings, this);
        heading_recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void onQuoteHeadingClick(int position) {
        // Each position sets its own flag before the fragment is created; a position outside 0 to
        // 6 sets nothing and opens no fragment.
        if (position == 0) {
            motivational = true;
            loadFragment(new QuotesItemFragment());
        }
        if (position == 1) {
            goodMorning = true;
            loadFragment(new QuotesItemFragment());
        }
        if (position == 2) {
            goodNight = true;
            loadFragment(new QuotesItemFragment());
        }

        if (position == 3) {
            love = true;
            loadFragment(new QuotesItemFragment());
        }

        if (position == 4) {
            friendship = true;
            loadFragment(new QuotesItemFragment());
        }

        if (position == 5) {
            birthday = true;
            loadFragment(new QuotesItemFragment());
        }

        if (position == 6) {
            thankyou = true;
            loadFragment(new QuotesItemFragment());
        }

    }

    public void loadFragment(Fragment fragment) {
        // getActivity() is used directly, so this must run while the fragment is attached.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in frameContainer and adds the step to the back stack, so Back
        // returns to the heading list.
        ft.replace(R.id.frameContainer, fragment);
        ft.addToBackStack(fragment.toString());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }
}
