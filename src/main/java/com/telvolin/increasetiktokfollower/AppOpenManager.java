/*
 * Tracks the activity in front through the activity callbacks and, on each process-wide start,
 * asks AdHelper for an interstitial over that activity. Both registrations happen in the
 * constructor, so one instance serves the whole app. currentActivity is the state they share: the
 * activity callbacks write it and onStart reads it. It is null before any activity has started and
 * after the tracked one is destroyed.
 */
package com.telvolin.increasetiktokfollower;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import o5.AdCallback;
import o5.AdHelper;

/**
 * Asks for an app-open ad over the activity in front each time the app comes to the front.
 * ON_START reaches onStart through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    public Activity currentActivity;

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // StartTest finds this message by its ending, the activity's toString, so the activity
        // must stay last in it.
        Log.d(LOG_TAG, "onStart: app-open ad asked for " + currentActivity);
        // Skips the ask when no activity is tracked, for example when the process starts before
        // any activity.
        if (currentActivity != null) {
            AdHelper.getInstance().showInterstitial(currentActivity, new AdCallback() {
            });
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on both start and resume, so the activity that came forward last is the one an ad
        // goes over.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the field only when the tracked activity itself goes, so a newer activity
        // recorded since is kept and a destroyed one is never handed to AdHelper.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
