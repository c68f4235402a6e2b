/*
 * Checks that the link field holds text before moving on. The entered text is not passed on: the
 * next screen is started with a bare intent. The back arrow reuses the activity's own back
 * handling.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Link entry screen of the likes flow: it asks for a video URL, then opens the card screen.
 */
public class Likes_Final_Act extends AppCompatActivity {
    private ImageView imgSearch, ivBack;
    private LinearLayout llProgress;
    private EditText etLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktok_act_likes_final);
        llProgress = findViewById(R.id.llProgress);
        ivBack = findViewById(R.id.ivBack);
        imgSearch = findViewById(R.id.imgSearch);
        // Starts hidden; INVISIBLE still keeps its space in the layout, unlike the GONE set after
        // a search.
        llProgress.setVisibility(View.INVISIBLE);
        etLink = findViewById(R.id.etLink);
        imgSearch.setOnClickListener(new SearchClickListener());
        ivBack.setOnClickListener(new BackClickListener());
    }

    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class SearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // matches("") is true only for an empty string, so a link made only of spaces passes
            // the check.
            if (etLink.getText().toString().matches("")) {
                etLink.setError("Fill Your Video URL First");
                Toast.makeText(Likes_Final_Act.this, "Please Video URL to Get More Likes", Toast.LENGTH_SHORT).show();
            } else {
                // startActivity returns at once, so VISIBLE and GONE both happen in the same click
                // and the row is hidden again before the next screen shows.
                llProgress.setVisibility(View.VISIBLE);
                startActivity(new Intent(Likes_Final_Act.this, Likes_Final2_Act.class));
                llProgress.setVisibility(View.GONE);
            }
        }
    }
}
