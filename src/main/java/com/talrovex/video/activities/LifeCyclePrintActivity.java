/*
 * Logs each activity lifecycle callback under the tag "lifecycle", after calling super, with the
 * runtime class name as prefix, so a subclass traces its own lifecycle simply by extending this
 * class.
 */
package com.talrovex.video.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrovex.video.util.AppLogger;
import com.solrito.skin.SkinActivity;

public class LifeCyclePrintActivity extends SkinActivity {

    /**
     * getClass() gives the runtime subclass, so an activity named X logs lines such as
     * "X:onCreate".
     */
    String logTag = getClass().getSimpleName() + ":";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.error("lifecycle", logTag + "onCreate");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppLogger.error("lifecycle", logTag + "onRestart");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLogger.error("lifecycle", logTag + "onAttachedToWindow");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLogger.error("lifecycle", logTag + "onConfigurationChanged");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.error("lifecycle", logTag + "onDestroy");
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        AppLogger.error("lifecycle", logTag + "onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig): " + isInMultiWindowMode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.error("lifecycle", logTag + "onPause");
    }

    /**
     * This overload with a PersistableBundle is called only for activities declared with
     * persistableMode persistAcrossReboots, so most activities never log it.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        AppLogger.error("lifecycle", logTag + "onPostCreate");
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        AppLogger.error("lifecycle", logTag + "onPostResume");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.error("lifecycle", logTag + "onResume");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "type" entry is written into the saved state, so a recreated activity finds it in
        // the Bundle passed to onCreate.
        outState.putString("type", "test");
        AppLogger.error("lifecycle", logTag + "onSaveInstanceState");
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppLogger.error("lifecycle", logTag + "onStart");

    }

    @Override
    protected void onStop() {
        super.onStop();
        AppLogger.error("lifecycle", logTag + "onStop");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is appended, so gaining focus logs "X:onWindowFocusChanged：true".
        AppLogger.error("lifecycle", logTag + "onWindowFocusChanged：" + hasFocus);

    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        AppLogger.error("lifecycle", logTag + "onMultiWindowModeChanged(boolean isInMultiWindowMode) :" + isInMultiWindowMode);
    }
}
