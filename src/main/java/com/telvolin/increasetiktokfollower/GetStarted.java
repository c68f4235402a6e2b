/*
 * Entry screen that shows a native ad and opens GetStarted2 when the start button is pressed; the
 * back key opens ExitScreen instead of leaving.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import k5.WindowHelper;

import o5.AdHelper;

import vocsy.ads.ExitScreen;

public class GetStarted extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        // Back never finishes this activity; it starts ExitScreen on top of it.
        Intent intent = new Intent(this, ExitScreen.class);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is set up before the layout is inflated.
        WindowHelper.setupWindow( this, false);
        setContentView(R.layout.activity_get_started);
        AdHelper.getInstance().showNative(this,findViewById(R.id.nativeLay));
        Button btnStart = findViewById(R.id.start);
        btnStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(GetStarted.this, GetStarted2.class);
                startActivity(intent);
            }
        });
    }
}
