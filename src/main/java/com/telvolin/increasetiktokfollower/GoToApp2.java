/*
 * Shows one screen whose gotoapp tap starts TIkMainActivity on top of it; this screen stays
 * beneath on the back stack.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from GetStarted2's gotoapp; its one button opens TIkMainActivity, and back finishes.
 */
public class GoToApp2 extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        // Finishing without calling super means no other back handling registered on this screen
        // runs.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_to_app2);
        Button btnapp = findViewById(R.id.gotoapp);
        btnapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(GoToApp2.this, TIkMainActivity.class));
            }
        });
    }
}
