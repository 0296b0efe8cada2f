/*
 * Logs each fragment lifecycle callback, from onInflate and onAttach through onDetach, under the
 * tag "lifecycle" with the runtime class name as prefix, so subclasses get the trace by extending
 * this class.
 */
package com.talrovex.video.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talrovex.video.util.AppLogger;

public class LifeCyclePrintFragment extends Fragment {

    /**
     * Evaluated when the instance is built; getClass() names the subclass, giving lines such as
     * "X:onAttach".
     */
    String logTag = getClass().getSimpleName() + ":";

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // onInflate is called only when the fragment is declared in layout XML, not when it is
        // added by a transaction.
        AppLogger.error("lifecycle", logTag + "onInflate");
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        AppLogger.error("lifecycle", logTag + "onMultiWindowModeChanged");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.error("lifecycle", logTag + "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logged before super, which inflates only a layout id passed to the Fragment constructor
        // and otherwise returns null, leaving the fragment with no view.
        AppLogger.error("lifecycle", logTag + "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        AppLogger.error("lifecycle", logTag + "onViewStateRestored");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLogger.error("lifecycle", logTag + "onConfigurationChanged");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.error("lifecycle", logTag + "onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.error("lifecycle", logTag + "onStart");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        AppLogger.error("lifecycle", logTag + "onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be torn down, for example when the fragment is replaced onto the back
        // stack, while the instance stays alive until onDestroy.
        AppLogger.error("lifecycle", logTag + "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.error("lifecycle", logTag + "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Last callback; after it the fragment is no longer attached to its host.
        AppLogger.error("lifecycle", logTag + "onDetach");

    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.error("lifecycle", logTag + "onPause");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only when a transaction shows or hides the fragment, not on start or stop; the
        // flag is logged, so hiding gives "X:onHiddenChanged:true".
        AppLogger.error("lifecycle", logTag + "onHiddenChanged:" + hidden);

    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.error("lifecycle", logTag + "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.error("lifecycle", logTag + "onStop");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Can run after onStop, so this line may come after the stop log.
        AppLogger.error("lifecycle", logTag + "onSaveInstanceState");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.error("lifecycle", logTag + "onViewCreated");
    }
}
