/*
 * Comments version of the link screen: it takes a video link and, when the field is not empty,
 * opens TikFollowCmntsFinal2Activity. onCreate loads the layout and a native ad into nativeLay,
 * hides the progress row, and sets the search and back click listeners. The search listener either
 * rejects an empty field with an error and a toast or starts the next screen. Back finishes the
 * activity.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import k5.WindowHelper;
import o5.AdHelper;

public class TikCmntsFinalActivity extends AppCompatActivity {
        public ImageView backButton;
        public Button searchButton;
        public EditText linkInput;
        public LinearLayout progressLayout;

        @Override
        public final void onBackPressed() {
            finish();
        }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowHelper.setupWindow(this,true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_act_cmnts_final);
        AdHelper.getInstance().loadNativeAd(this, findViewById(R.id.nativeLay));

        progressLayout = findViewById(R.id.llProgress);

        backButton = findViewById(R.id.ivBack);
        searchButton = findViewById(R.id.imgSearch);

        // INVISIBLE keeps the row's space at start; the click handler later uses GONE, which
        // removes that space.
        progressLayout.setVisibility(View.INVISIBLE);

        linkInput = findViewById(R.id.etLink);
        searchButton.setOnClickListener(new SearchClickListener());

        // A view keeps a single click listener, so the anonymous listener set a few lines below
        // replaces this one; both call onBackPressed.
        backButton.setOnClickListener(new BackClickListener());

        // This looks up the same ivBack view again, so backButton still refers to the object found
        // above.
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public final class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            onBackPressed();
        }
    }

    public final class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (TikCmntsFinalActivity.this.linkInput.getText().toString().matches("")) {
                TikCmntsFinalActivity.this.linkInput.setError("Fill Your Video URL First");
                // An empty field stops here, but any non-empty text, even spaces, proceeds.
                Toast.makeText(TikCmntsFinalActivity.this, "Please Video URL to Get More Comments", Toast.LENGTH_SHORT).show();
                return;
            }
            TikCmntsFinalActivity.this.progressLayout.setVisibility(LinearLayout.VISIBLE);

            // Only the screen class is passed; the entered link is not added to the intent.
            TikCmntsFinalActivity.this.startActivity(new Intent(TikCmntsFinalActivity.this, TikFollowCmntsFinal2Activity.class));
            TikCmntsFinalActivity.this.progressLayout.setVisibility(LinearLayout.GONE);
        }
    }
}
