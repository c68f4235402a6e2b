package com.telvolin.increasetiktokfollower;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class SplashAct extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiktok_act_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Handler() binds to the current thread's looper, so the main thread runs this after 3000
        // ms, unless the splash screen is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                // Finishing the splash screen keeps Back in MainAct from returning to it.
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Closing the splash screen before the delay ends drops the pending start of MainAct.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    class FinishCheckRunnable implements Runnable {
        public void run() {
            isFinishing();
        }
    }

    class StartMainRunnable implements Runnable {
        public void run() {
            // Performs the same two steps as the delayed runnable in onCreate.
            startActivity(new Intent(SplashAct.this, MainAct.class));
            finish();
        }
    }
}
