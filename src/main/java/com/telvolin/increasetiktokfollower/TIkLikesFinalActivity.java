/*
 * Collects a video link for the likes flow and opens TikLikesFinal2Activity once the field holds
 * any text. onCreate loads the layout and a native ad into nativeLay, hides the progress row, and
 * wires the search and back controls. The search listener reads etLink and shows an error and a
 * toast on an empty value; otherwise it launches the next screen. Both the back button and the
 * system back finish this activity.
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

public class TIkLikesFinalActivity extends AppCompatActivity {
    public EditText etLink;
    public Button imgSearch;
    public ImageView ivBack;
    /**
     * Progress row. It starts INVISIBLE, which keeps its layout space, and the search click sets
     * it VISIBLE and then GONE.
     */
    public LinearLayout llProgress;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowHelper.setupWindow(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_act_likes_final);
        AdHelper.getInstance().loadNativeAd(this, findViewById(R.id.nativeLay));
        llProgress = findViewById(R.id.llProgress);

        ivBack = findViewById(R.id.ivBack);
        imgSearch = findViewById(R.id.imgSearch);

        llProgress.setVisibility(LinearLayout.INVISIBLE);

        etLink = findViewById(R.id.etLink);
        imgSearch.setOnClickListener(new SearchClickListener());
        // A view keeps one click listener, so the anonymous listener set just below replaces this
        // one. Both end in onBackPressed, so back behaves the same either way.
        ivBack.setOnClickListener(new BackClickListener());
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TIkLikesFinalActivity.this.onBackPressed();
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
            if (TIkLikesFinalActivity.this.etLink.getText().toString().matches("")) {
                TIkLikesFinalActivity.this.etLink.setError("Fill Your Video URL First");
                // matches("") is true only for an empty string, so whitespace-only input gets past
                // this check.
                Toast.makeText(TIkLikesFinalActivity.this, "Please Video URL to Get More Likes", Toast.LENGTH_SHORT).show();
                return;
            }
            TIkLikesFinalActivity.this.llProgress.setVisibility(LinearLayout.VISIBLE);

            // Only the target class is passed; the typed link is not put into the intent, so the
            // next screen gets no extras from here.
            TIkLikesFinalActivity.this.startActivity(new Intent(TIkLikesFinalActivity.this, TikLikesFinal2Activity.class));
            // GONE, unlike the INVISIBLE set in onCreate, also frees the row's space in the
            // layout.
            TIkLikesFinalActivity.this.llProgress.setVisibility(LinearLayout.GONE);
        }
    }
}
