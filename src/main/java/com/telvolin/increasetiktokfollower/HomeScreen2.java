/*
 * Shows one feature card chosen by the static selectedIndex, which picks the card's tint, title
 * and icon from parallel arrays, and opens the matching screen on tap. Entry i of titles, icons
 * and colors belongs to the same card, so the three arrays must keep the same order and length.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import k5.WindowHelper;

import o5.AdHelper;

public class HomeScreen2 extends AppCompatActivity {
    /**
     * Static, so whatever value it holds when onCreate runs picks the card; only 0 to 3 index the
     * arrays.
     */
    public static int selectedIndex = 0;
    public String[] titles = {"Get Fans\nOn Social", "Get Likes\nSocial", "Get Comments\nOn Social", "Social\nPro"};
    public int[] icons = {R.drawable.gfs, R.drawable.heart, R.drawable.chat, R.drawable.medal};
    /**
     * Hex strings parsed by Color.parseColor to tint the help button's background.
     */
    public String[] colors = {"#FFBB0C", "#2450C0", "#00A789", "#D6503D"};

    @Override
    public final void onBackPressed() {
        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowHelper.setupWindow(this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen2);


        AdHelper.getInstance().showNativeBanner(this, findViewById(R.id.nativeLay));

        findViewById(R.id.imgHelp).getBackground().setTint(Color.parseColor(colors[selectedIndex]));
        ((TextView) findViewById(R.id.title)).setText(titles[selectedIndex]);
        ((ImageView) findViewById(R.id.img)).setImageResource(icons[selectedIndex]);


        findViewById(R.id.imgHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each index starts a different activity: 0 TikFollowFans_Activity, 1
                // TikLikesActivity, 2 TikFollowCmnts_Activity, 3 TIkFollowers1Activity; any other
                // value starts nothing.
                if (selectedIndex == 0){
                    Intent intent = new Intent(HomeScreen2.this , TikFollowFans_Activity.class);
                    startActivity(intent);
                }


                if (selectedIndex == 1){
                    Intent intent = new Intent(HomeScreen2.this , TikLikesActivity.class);
                    startActivity(intent);
                }

                if (selectedIndex == 2){
                    Intent intent = new Intent(HomeScreen2.this , TikFollowCmnts_Activity.class);
                    startActivity(intent);
                }

                if (selectedIndex == 3){
                    Intent intent = new Intent(HomeScreen2.this , TIkFollowers1Activity.class);
                    startActivity(intent);
                }
            }
        });

    }
}
