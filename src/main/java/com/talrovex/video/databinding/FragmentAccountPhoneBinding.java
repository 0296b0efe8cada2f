/*
 * Holds typed references to the phone account form: area code and verification text, two clearable
 * inputs and the included title bar. bind checks the IDs in order and throws naming the first
 * absent one. It then builds a nested TitleBarBinding for the included bar and wraps everything
 * around the LinearLayout root. inflate creates the layout without attaching, attaches it manually
 * if requested, and returns bind's result.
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

import com.talrovex.video.widget.ClearEditText;
import com.talrovex.video.R;

public final class FragmentAccountPhoneBinding implements ViewBinding {
    /**
     * Clearable input found under R.id.id_phone.
     */
    @NonNull
    public final ClearEditText idPhone;

    @NonNull
    public final ClearEditText password;

    @NonNull
    public final TextView areaCode;

    /**
     * Text view found under R.id.id_get_verify_num.
     */
    @NonNull
    public final TextView idGetVerifyNum;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarBinding titleBar;

    private FragmentAccountPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull TextView areaCode, @NonNull TextView idGetVerifyNum,
            @NonNull ClearEditText idPhone, @NonNull ClearEditText password,
            @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.areaCode = areaCode;
        this.idGetVerifyNum = idGetVerifyNum;
        this.idPhone = idPhone;
        this.password = password;
        this.titleBar = titleBar;
    }

    /**
     * The lookup order decides which absent view gets reported first: areaCode, idGetVerifyNum,
     * idPhone, password, then titleBar. rootView must be a LinearLayout for the final cast.
     */
    @NonNull
    public static FragmentAccountPhoneBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the message names the ID whose lookup failed.
        int id;
        missingId: {
            id = R.id.area_code;
            TextView areaCode = rootView.findViewById(R.id.area_code);
            if (areaCode != null) {
                id = R.id.id_get_verify_num;
                TextView idGetVerifyNum = rootView.findViewById(R.id.id_get_verify_num);
                if (idGetVerifyNum != null) {
                    id = R.id.id_phone;
                    ClearEditText idPhone = rootView.findViewById(R.id.id_phone);
                    if (idPhone != null) {
                        id = R.id.password;
                        ClearEditText password = rootView.findViewById(R.id.password);
                        if (password != null) {
                            id = R.id.title_bar;
                            View titleBar = rootView.findViewById(R.id.title_bar);
                            if (titleBar != null) {
                                // The included title bar's root is bound on its own, giving a
                                // nested binding whose child lookups stay inside that subtree.
                                TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);
                                return new FragmentAccountPhoneBinding((LinearLayout) rootView,
                                        areaCode, idGetVerifyNum, idPhone, password,
                                        binding_titleBar);
                            }
                        }
                    }
                }
            }
            // Every nested null check falls through to this break, which skips straight to the
            // throw.
            break missingId;
        }
        // getResourceName turns the failing integer ID into its readable resource name for the
        // exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentAccountPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root rather than the parent, which
        // bind's cast depends on.
        View root = inflater.inflate(R.layout.fragment_account_phone, parent, false);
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
