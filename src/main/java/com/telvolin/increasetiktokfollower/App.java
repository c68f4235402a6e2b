/*
 * Builds the AppOpenManager in onCreate, before any activity starts, and keeps it in a public
 * field that StartTest reads.
 */
package com.telvolin.increasetiktokfollower;

import android.app.Application;

/**
 * The app's Application: it creates the AppOpenManager.
 */
public class App extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
