/*
 * Takes a user ID for the fans flow and opens TikFansFinal2Activity, the card screen, when the
 * field is not empty. onCreate loads the layout and a native ad into nativeLay, hides the progress
 * row, and sets the search and back click listeners. An empty field gets an error and a toast
 * instead. Both the back button and the system back finish the activity.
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

public class TikFansFinalActivity extends AppCompatActivity {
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

        setContentView(R.layout.social_act_fans_final);
        AdHelper.getInstance().loadNativeAd(this, findViewById(R.id.nativeLay));

        progressLayout = findViewById(R.id.llProgress);

        backButton = findViewById(R.id.ivBack);
        searchButton = findViewById(R.id.imgSearch);

        // INVISIBLE at start keeps the row's space, while the click handler later sets GONE.
        progressLayout.setVisibility(View.INVISIBLE);

             linkInput = findViewById(R.id.etLink);
        searchButton.setOnClickListener(new SearchClickListener());

        // A single back listener is set here. It routes through onBackPressed, so the button and
        // the system back both end in finish.
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public final class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Only the empty string is rejected. A value of spaces counts as filled.
            if (TikFansFinalActivity.this.linkInput.getText().toString().matches("")) {
                TikFansFinalActivity.this.linkInput.setError("Fill Your Tik Tok User ID First");
                Toast.makeText(TikFansFinalActivity.this, "Please Social User ID to Get More Fans", Toast.LENGTH_SHORT).show();
                return;
            }
            TikFansFinalActivity.this.progressLayout.setVisibility(LinearLayout.VISIBLE);

            // The entered ID is not put into the intent, so TikFansFinal2Activity starts with no
            // extras.
            TikFansFinalActivity.this.startActivity(new Intent(TikFansFinalActivity.this, TikFansFinal2Activity.class));
            // The row is hidden again as soon as startActivity returns.
            TikFansFinalActivity.this.progressLayout.setVisibility(LinearLayout.GONE);
        }
    }
}
