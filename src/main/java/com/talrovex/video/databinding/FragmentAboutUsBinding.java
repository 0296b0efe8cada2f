package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huawei.hms.R;
import com.talrovex.video.widget.MineLineView;

/**
 * Typed handles to the about-us layout. titleBar wraps an included title bar in its own binding
 * rather than a plain view.
 */
public final class FragmentAboutUsBinding implements ViewBinding {
    @NonNull
    public final MineLineView firstLine;

    @NonNull
    public final MineLineView fourthLine;

    @NonNull
    public final MineLineView secondLine;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final View vDivideLine;

    @NonNull
    public final MineLineView versionIntroductionText;

    private FragmentAboutUsBinding(@NonNull LinearLayout rootView,
            @NonNull MineLineView firstLine, @NonNull TextView subtitleText,
            @NonNull MineLineView secondLine, @NonNull MineLineView fourthLine,
            @NonNull MineLineView versionIntroductionText, @NonNull View vDivideLine,
            @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.firstLine = firstLine;
        this.subtitleText = subtitleText;
        this.secondLine = secondLine;
        this.fourthLine = fourthLine;
        this.versionIntroductionText = versionIntroductionText;
        this.vDivideLine = vDivideLine;
        this.titleBar = titleBar;
    }

    /**
     * Checks the required views in order and throws on the first one absent, naming it. rootView
     * must be a LinearLayout for the final cast.
     */
    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the exception message names whichever view was
        // missing.
        int id;
        missingId: {
            id = 2131361816;
            MineLineView firstLine = rootView.findViewById(2131361816);
            if (firstLine != null) {
                id = 2131361817;
                TextView subtitleText = rootView.findViewById(2131361817);
                if (subtitleText != null) {
                    id = 2131362089;
                    MineLineView secondLine = rootView.findViewById(2131362089);
                    if (secondLine != null) {
                        id = 2131362171;
                        MineLineView fourthLine = rootView.findViewById(2131362171);
                        if (fourthLine != null) {
                            id = 2131362172;
                            MineLineView versionIntroductionText = rootView.findViewById(2131362172);
                            if (versionIntroductionText != null) {
                                id = R.id.divider;
                                View vDivideLine = rootView.findViewById(R.id.divider);
                                if (vDivideLine != null) {
                                    id = 2131363431;
                                    // Found as a plain View, then handed to TitleBarBinding.bind,
                                    // which builds the nested binding from the included title bar.
                                    View titleBar = rootView.findViewById(2131363431);
                                    if (titleBar != null) {
                                        TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);
                                        return new FragmentAboutUsBinding((LinearLayout) rootView,
                                                firstLine, subtitleText, secondLine, fourthLine,
                                                versionIntroductionText, vDivideLine, binding_titleBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with parent for layout parameters only. The root is added manually when
     * attachToParent is true, so parent must then be non-null.
     */
    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558551, parent, false);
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
