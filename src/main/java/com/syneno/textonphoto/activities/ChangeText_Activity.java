package com.syneno.textonphoto.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorridor.fashion.phototoeditor.R;
import com.syneno.textonphoto.fragments.QuotesHeadingFragment;

/**
 * The quote headings, then the heading's quotes in the same container; the quote list returns the
 * tapped quote as this screen's result.
 */
public class ChangeText_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_text);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameContainer, new QuotesHeadingFragment())
                    .commit();
        }
    }
}
