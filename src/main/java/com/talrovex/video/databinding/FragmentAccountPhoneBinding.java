package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.ClearEditText;

/**
 * Typed handles to the phone account layout: two ClearEditText inputs, two labels and an included
 * title bar.
 */
public final class FragmentAccountPhoneBinding implements ViewBinding {
    @NonNull
    public final ClearEditText codeEt;

    @NonNull
    public final ClearEditText inputEt;

    @NonNull
    public final TextView phoneLabelText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarBinding titleBar;

    private FragmentAccountPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull TextView phoneLabelText, @NonNull TextView phoneText,
            @NonNull ClearEditText codeEt, @NonNull ClearEditText inputEt,
            @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.phoneLabelText = phoneLabelText;
        this.phoneText = phoneText;
        this.codeEt = codeEt;
        this.inputEt = inputEt;
        this.titleBar = titleBar;
    }

    /**
     * The lookup order decides which absent view gets reported first: phoneLabelText, phoneText,
     * codeEt, inputEt, then titleBar. rootView must be a LinearLayout for the final cast.
     */
    @NonNull
    public static FragmentAccountPhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131361922;
            TextView phoneLabelText = rootView.findViewById(2131361922);
            if (phoneLabelText != null) {
                id = 2131362500;
                TextView phoneText = rootView.findViewById(2131362500);
                if (phoneText != null) {
                    id = 2131362561;
                    ClearEditText codeEt = rootView.findViewById(2131362561);
                    if (codeEt != null) {
                        id = 2131362989;
                        ClearEditText inputEt = rootView.findViewById(2131362989);
                        if (inputEt != null) {
                            id = 2131363431;
                            View titleBar = rootView.findViewById(2131363431);
                            if (titleBar != null) {
                                // The included title bar is wrapped in its own binding, so callers
                                // reach its children through titleBar.
                                TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);
                                return new FragmentAccountPhoneBinding((LinearLayout) rootView,
                                        phoneLabelText, phoneText, codeEt, inputEt,
                                        binding_titleBar);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with parent used only for layout parameters, then adds the root by hand if
     * attachToParent is true. parent must then be non-null.
     */
    @NonNull
    public static FragmentAccountPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558554, parent, false);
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
