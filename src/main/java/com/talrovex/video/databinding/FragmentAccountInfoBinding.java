/*
 * Wraps the account info screen, exposing four MineLineView rows and the included title bar as a
 * nested binding. bind resolves change_password, phone_num and title_bar through nested checks,
 * then first_line and second_line through early breaks. Any miss throws naming the missing ID.
 * inflate produces a detached LinearLayout root, attaches it on request and hands it to bind.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.widget.MineLineView;
import com.talrovex.video.R;

public final class FragmentAccountInfoBinding implements ViewBinding {
    @NonNull
    public final MineLineView changePassword;

    @NonNull
    public final MineLineView phoneNum;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Built by TitleBarBinding.bind from the included title bar view, giving access to that
     * layout's children.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final MineLineView firstLine;

    @NonNull
    public final MineLineView secondLine;

    private FragmentAccountInfoBinding(@NonNull LinearLayout rootView,
            @NonNull MineLineView changePassword, @NonNull MineLineView phoneNum,
            @NonNull TitleBarBinding titleBar,
            @NonNull MineLineView firstLine,
            @NonNull MineLineView secondLine) {
        this.rootView = rootView;
        this.changePassword = changePassword;
        this.phoneNum = phoneNum;
        this.titleBar = titleBar;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    @NonNull
    public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up; both styles of null check leave it set for the throw's
        // message.
        int id;
        missingId: {
            id = R.id.change_password;
            MineLineView changePassword = rootView.findViewById(R.id.change_password);
            if (changePassword != null) {
                id = R.id.phone_num;
                MineLineView phoneNum = rootView.findViewById(R.id.phone_num);
                if (phoneNum != null) {
                    id = R.id.title_bar;
                    View titleBar = rootView.findViewById(R.id.title_bar);
                    if (titleBar != null) {
                        // The title bar is bound before first_line and second_line are checked, so
                        // a missing later row still throws after this nested binding has been
                        // built.
                        TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);
                        id = R.id.first_line;
                        // Looked up through id rather than the constant, which is the same value
                        // just assigned.
                        MineLineView firstLine = rootView.findViewById(id);
                        if (firstLine == null) {
                          break missingId;
                        }

                        id = R.id.second_line;
                        MineLineView secondLine = rootView.findViewById(id);
                        if (secondLine == null) {
                          break missingId;
                        }

                        // The LinearLayout cast means bind accepts only a root of that type.
                        return new FragmentAccountInfoBinding((LinearLayout) rootView, changePassword, phoneNum, binding_titleBar, firstLine, secondLine);
                    }
                }
            }
            // Catches the three nested checks above, which fall through when their view is null.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so root is the LinearLayout itself, then added to parent only if
        // asked; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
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
