/*
 * Wraps a content view in a new FrameLayout with an AudioPlayer laid over its bottom edge, and
 * puts the wrapper into the content view's old slot in its parent. findAndAttachPlayer chooses
 * which view to wrap from the layout's shape, then calls attachPlayerAt. attachPlayerAt also adds
 * the player's scroll listener to a static list. dispatchScroll sends each scroll to every
 * listener in that list, and detachPlayer takes a listener out again.
 */
package com.talrovex.video.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrovex.video.listener.SharedOnScrollListener;
import com.talrovex.video.widget.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

public class AudioPlayerAttacher {

    /**
     * Holds the listener of each player attached by attachPlayerAt. Entries stay until
     * detachPlayer removes them, and dispatchScroll calls them in the order they were added.
     */
    public static List<SharedOnScrollListener> scrollListeners = new ArrayList<>();
    public static boolean enabled;

    /**
     * Wraps rootView at index 0 of parent, so the wrapper becomes parent's first child.
     */
    public static AudioPlayer attachPlayer(Activity activity, ViewGroup parent, View rootView) {
        return attachPlayerAt(activity, parent, rootView, 0);
    }

    public static AudioPlayer attachPlayerAt(Activity activity, ViewGroup parent, View rootView, int index) {
        FrameLayout rootFrame = new FrameLayout(activity);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        rootFrame.setLayoutParams(rootParams);

        final AudioPlayer audioPlayer = new AudioPlayer(activity, rootView);
        FrameLayout.LayoutParams playerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        playerParams.gravity = Gravity.BOTTOM;

        // A view can have only one parent, so rootView must leave parent before it can go into the
        // wrapper. The wrapper then takes its slot at index.
        parent.removeView(rootView);
        if (parent instanceof ConstraintLayout) {
            // In a ConstraintLayout the wrapper takes over rootView's constraints and size.
            // rootView then simply fills the wrapper with zero margins, so its margins do not
            // count twice.
            rootFrame.setLayoutParams((ConstraintLayout.LayoutParams) rootView.getLayoutParams());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            layoutParams.setMargins(0, 0, 0, 0);
            rootView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams frame = (ViewGroup.MarginLayoutParams) params;
                // rootView's bottom margin is copied to the player and to the wrapper; for
                // example, a 48px bottom margin gives both 48px.
                playerParams.bottomMargin = frame.bottomMargin;

                ViewGroup.MarginLayoutParams frameRoot = (ViewGroup.MarginLayoutParams) rootFrame.getLayoutParams();
                frameRoot.bottomMargin = frame.bottomMargin;
            }
        }
        audioPlayer.setLayoutParams(playerParams);
        // rootView is added before the player, so the player is drawn over it, pinned to the
        // bottom by playerParams' gravity.
        rootFrame.addView(rootView);
        rootFrame.addView(audioPlayer);
        parent.addView(rootFrame, index);
        scrollListeners.add(audioPlayer.sharedScrollListener);
        return audioPlayer;
    }

    public static void detachPlayer(final AudioPlayer audioPlayer) {
        scrollListeners.remove(audioPlayer.sharedScrollListener);
    }


    /**
     * Picks what to wrap from the shape of parent's first child, which is cast to ViewGroup. It
     * returns null when the scroll-container branch or the last branch finds no candidate.
     */
    public static AudioPlayer findAndAttachPlayer(Activity activity, ViewGroup parent) {
        ViewGroup rootView = (ViewGroup) parent.getChildAt(0);
        // A scroll container is wrapped whole, but only if at least one of its children is a
        // ConstraintLayout.
        if (rootView instanceof ScrollView || rootView instanceof ScrollingView) {
            for (int i = 0; i < rootView.getChildCount(); i++) {
                View child = rootView.getChildAt(i);
                if (child instanceof ConstraintLayout) {
                    return attachPlayer(activity, parent, rootView);
                }
            }
            return null;
        } else if (rootView instanceof ConstraintLayout) {
            for (int i = 0; i < rootView.getChildCount(); i++) {
                View child = rootView.getChildAt(i);
                if (child instanceof RecyclerView || child instanceof ScrollView) {
                    // The child is wrapped at its own index i, which keeps sibling order; for
                    // example, a RecyclerView at index 2 is replaced by the wrapper at index 2.
                    return attachPlayerAt(activity, rootView, child, i);
                } else if (child instanceof SwipeRefreshLayout) {
                    for (int j = 0; j < ((ViewGroup) child).getChildCount(); j++) {
                        View subChild = ((ViewGroup) child).getChildAt(j);
                        if (subChild instanceof RecyclerView) {
                            // A RecyclerView inside a SwipeRefreshLayout is wrapped inside that
                            // layout, so the refresh layout still surrounds it.
                            return attachPlayerAt(activity, ((ViewGroup) child), subChild, j);
                        }
                    }
                }
            }

            // No scrolling child was found, so the whole ConstraintLayout root is wrapped.
            return attachPlayer(activity, parent, rootView);
        } else if (rootView instanceof CoordinatorLayout) {
            return attachPlayer(activity, parent, rootView);
        } else {
            for (int i = 0; i < rootView.getChildCount(); i++) {
                View child = rootView.getChildAt(i);
                if (child instanceof RecyclerView || child instanceof ScrollView) {
                    return attachPlayerAt(activity, rootView, child, i);
                } else if (child instanceof SwipeRefreshLayout) {
                    for (int j = 0; j < ((ViewGroup) child).getChildCount(); j++) {
                        View subChild = ((ViewGroup) child).getChildAt(j);
                        if (subChild instanceof RecyclerView) {
                            return attachPlayerAt(activity, ((ViewGroup) child), subChild, j);
                        }
                    }
                }
            }
        }
        return null;
    }

    public static void dispatchScroll(View view, int scrollX, int scrollY) {
        for (int i = 0; i < scrollListeners.size(); i++) {
            SharedOnScrollListener listener = scrollListeners.get(i);
            listener.onScroll(view, scrollX, scrollY);
        }
    }
}
