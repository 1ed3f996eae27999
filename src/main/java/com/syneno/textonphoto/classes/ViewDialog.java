/*
 * Shows a rate-or-exit dialog over an activity, whose buttons and rating bar lead to the store
 * page, an email draft, closing the app's activities, or plain dismissal. onCreate inflates the
 * layout and wires the listeners, then onClick and the rating-bar listener route to rateUs or
 * emailUs, and both mark the app as rated in shared preferences. The activity passed in is kept
 * for starting intents, reading resources and finishing.
 */
package com.syneno.textonphoto.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorridor.fashion.phototoeditor.R;

public class ViewDialog extends Dialog implements
        View.OnClickListener{

    public Activity activity;
    public Dialog dialog;
    public TextView yes, no;
    ImageView cancel;
    RatingBar ratingBar;

    public ViewDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds content to the
        // window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_dialogue);

        yes = findViewById(R.id.rateus_btn);
        no = findViewById(R.id.exit_btn);
        cancel=findViewById(R.id.close_dialogue);
        ratingBar=findViewById(R.id.ratingbar);


        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // Attached only after the views above are found, since the listener is set on ratingBar.
        ratingBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rateus_btn:
                dismiss();
                rateUs();
                break;
            case R.id.exit_btn:
               // finishAffinity finishes this activity and the ones below it in the task that
               // share its affinity.
               activity.finishAffinity();
                break;
            case R.id.close_dialogue:
                dismiss();
                break;
            default:
                break;
        }
        // Runs after every branch, so the dialog is dismissed even for unknown ids or after a
        // branch already dismissed it.
        dismiss();
    }

    private void ratingBar() {
        //React to the rating chosen in the rating bar
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            // A rating of 4.0 or 4.5 goes to the store page, while 3.5 or lower shows the
            // suggestion toast and opens an email draft.
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // fromUser is not checked, so any rating change reaches this branch.
                if (rating >= 4) {
                    //If rating is 4 or more then open playstore
                    dismiss();
                    rateUs();
                } else {
                    //If rating is less than 4 then open email
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.emailUs_suggestion), Toast.LENGTH_LONG).show();
                    dismiss();
                    emailUs();
                }
            }
        });
    }

    private void emailUs() {
        //If rating is less than 4 then email us with the respective data

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));

        Intent selectorIntent = new Intent(Intent.ACTION_SEND);
        selectorIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getResources().getString(R.string.help_email)});
        selectorIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.subject_email));
        selectorIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        selectorIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // The send intent carries recipient and subject, while the mailto selector limits the apps
        // that resolve to ones handling email addresses.
        selectorIntent.setSelector(emailIntent);

        if (selectorIntent.resolveActivity(activity.getPackageManager()) != null)
            activity.startActivity(selectorIntent);

        // Saved whether or not an email app was found and started.
        SharedPrefs.savePref(activity, SharedPrefs.isAppRated, true);
    }

    private void rateUs() {
        SharedPrefs.savePref(activity, SharedPrefs.isAppRated, true);

        //Open the app's page in the play store
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        // The market scheme with this package name opens the app's listing in whichever store app
        // handles it; if none does, the catch below shows a toast instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "couldn't launch the market", Toast.LENGTH_SHORT).show();
        }
    }
}
