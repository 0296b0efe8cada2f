/*
 * Gives typed access to the about-us screen's rows, version text, divider and included title bar.
 * bind looks up each view by ID in order and converts the included title bar into its own
 * TitleBarBinding. It throws on the first missing view, naming its resource. inflate builds the
 * layout detached, optionally attaches it, then relies on bind for the same checks and the
 * LinearLayout root cast.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.widget.MineLineView;

public final class FragmentAboutUsBinding implements ViewBinding {
    /**
     * Holds the view found under R.id.about_introduce_us, not an ID matching the field name.
     */
    @NonNull
    public final MineLineView firstLine;

    @NonNull
    public final MineLineView copyDeviceId;

    @NonNull
    public final MineLineView changeToTestApi;

    @NonNull
    public final TextView aboutVersion;

    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding, not a plain view: callers reach the title bar's own child views through
     * it.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final View divider;

    /**
     * Row found under R.id.copy_ge_tui_cid; it is the fifth required lookup in bind.
     */
    @NonNull
    public final MineLineView copyGeTuiCid;

    private FragmentAboutUsBinding(@NonNull LinearLayout rootView,
            @NonNull MineLineView firstLine, @NonNull TextView aboutVersion,
            @NonNull MineLineView changeToTestApi, @NonNull MineLineView copyDeviceId,
            @NonNull MineLineView copyGeTuiCid, @NonNull View divider,
            @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.firstLine = firstLine;
        this.aboutVersion = aboutVersion;
        this.changeToTestApi = changeToTestApi;
        this.copyDeviceId = copyDeviceId;
        this.copyGeTuiCid = copyGeTuiCid;
        this.divider = divider;
        this.titleBar = titleBar;
    }

    /**
     * Checks seven IDs in this order: about_introduce_us, about_version, change_to_test_api,
     * copy_device_id, copy_ge_tui_cid, divider, title_bar. The first absent one is reported.
     */
    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw names the view that was missing at that point.
        int id;
        missingId: {
            id = R.id.about_introduce_us;
            MineLineView firstLine = rootView.findViewById(R.id.about_introduce_us);
            if (firstLine != null) {
                id = R.id.about_version;
                TextView aboutVersion = rootView.findViewById(R.id.about_version);
                if (aboutVersion != null) {
                    id = R.id.change_to_test_api;
                    MineLineView changeToTestApi = rootView.findViewById(R.id.change_to_test_api);
                    if (changeToTestApi != null) {
                        id = R.id.copy_device_id;
                        MineLineView copyDeviceId = rootView.findViewById(R.id.copy_device_id);
                        if (copyDeviceId != null) {
                            id = R.id.copy_ge_tui_cid;
                            MineLineView copyGeTuiCid = rootView.findViewById(R.id.copy_ge_tui_cid);
                            if (copyGeTuiCid != null) {
                                id = R.id.divider;
                                View divider = rootView.findViewById(R.id.divider);
                                if (divider != null) {
                                    id = R.id.title_bar;
                                    View titleBar = rootView.findViewById(R.id.title_bar);
                                    if (titleBar != null) {
                                        // The included layout is bound from its own root view, so
                                        // its children are resolved inside that subtree rather
                                        // than the whole screen.
                                        TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);
                                        // Throws ClassCastException unless rootView is a
                                        // LinearLayout, as this layout's root is.
                                        return new FragmentAboutUsBinding((LinearLayout) rootView,
                                                firstLine, aboutVersion, changeToTestApi, copyDeviceId,
                                                copyGeTuiCid, divider, binding_titleBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed null check above falls through to here and leaves the block for the
            // throw.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that root is the layout root; attaching afterwards does
        // not change what bind receives.
        View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers passing true must
        // supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
