/*
 * Wraps the report dialog layout so callers reach its views through typed fields instead of
 * repeated lookups. bind checks each required view by ID in a fixed order, stops at the first one
 * absent and throws with that view's resource name. If all are present, it builds the binding
 * around the RelativeLayout root. inflate creates the layout detached, optionally adds it to the
 * parent, then delegates to bind, so both entry points share one validation path.
 */
package com.talrovex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.widget.NestedScrollView;

public final class DialogFragmentReportBinding implements ViewBinding {
    @NonNull
    public final AppCompatRadioButton adOrSpam;

    /**
     * Holds the radio button found under R.id.infringement_or_spread_rumors; the field name does
     * not follow the ID.
     */
    @NonNull
    public final AppCompatRadioButton radioButton2;

    /**
     * Holds the radio button found under R.id.insult_abuse.
     */
    @NonNull
    public final AppCompatRadioButton radioButton3;

    /**
     * Holds the radio button found under R.id.other, which sits beside otherContent in the
     * layout's ID list.
     */
    @NonNull
    public final AppCompatRadioButton radioButton4;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final View verticalLine;

    @NonNull
    public final View line;

    /**
     * Text entry found under R.id.other_content; bind fails if it is absent, even though it pairs
     * with the radio button held in radioButton4.
     */
    @NonNull
    public final EditText otherContent;

    /**
     * Group found under R.id.radio_group; the four radio buttons are looked up separately, so they
     * stay reachable even without going through the group.
     */
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Found through R.id.textView1; it is the second-to-last view checked in bind, so it is
     * reported only after every earlier view was found.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /**
     * Kept private and returned by getRoot; always the same object bind received, narrowed to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    private DialogFragmentReportBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatRadioButton adOrSpam, @NonNull LinearLayout container,
            @NonNull TextView cancel, @NonNull TextView confirm,
            @NonNull LinearLayout linearLayout, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatRadioButton radioButton2, @NonNull AppCompatRadioButton radioButton3,
            @NonNull View line, @NonNull AppCompatRadioButton radioButton4,
            @NonNull EditText otherContent, @NonNull RadioGroup radioGroup,
            @NonNull TextView titleText, @NonNull View verticalLine,
            @NonNull TextView textView1,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.adOrSpam = adOrSpam;
        this.cancel = cancel;
        this.confirm = confirm;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.line = line;
        this.radioButton4 = radioButton4;
        this.otherContent = otherContent;
        this.radioGroup = radioGroup;
        this.verticalLine = verticalLine;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Runs findViewById down the view tree for each ID in turn, 15 lookups in all. Each success
     * nests one level deeper, and only the innermost level constructs the binding. Every failure
     * falls out of the labeled block to the single throw below.
     */
    @NonNull
    public static DialogFragmentReportBinding bind(@NonNull View rootView) {
        // Updated just before each lookup, so when control reaches the throw it still names the
        // lookup that returned null. For example, a missing radio group leaves it at
        // R.id.radio_group.
        int id;
        // Labeled block: break missingId jumps past the return to the throw. The final break at
        // its end covers every nested null check that simply falls through.
        missingId: {
            id = R.id.ad_or_spam;
            AppCompatRadioButton adOrSpam = rootView.findViewById(R.id.ad_or_spam);
            if (adOrSpam != null) {
                id = R.id.bottom_layout;
                LinearLayout container = rootView.findViewById(R.id.bottom_layout);
                if (container != null) {
                    id = R.id.cancel;
                    TextView cancel = rootView.findViewById(R.id.cancel);
                    if (cancel != null) {
                        id = R.id.confirm;
                        TextView confirm = rootView.findViewById(R.id.confirm);
                        if (confirm != null) {
                            id = R.id.content_layout;
                            LinearLayout linearLayout = rootView.findViewById(R.id.content_layout);
                            if (linearLayout != null) {
                                id = R.id.content_scroll;
                                NestedScrollView scrollView = rootView.findViewById(R.id.content_scroll);
                                if (scrollView != null) {
                                    id = R.id.infringement_or_spread_rumors;
                                    AppCompatRadioButton radioButton2 = rootView.findViewById(R.id.infringement_or_spread_rumors);
                                    if (radioButton2 != null) {
                                        id = R.id.insult_abuse;
                                        AppCompatRadioButton radioButton3 = rootView.findViewById(R.id.insult_abuse);
                                        if (radioButton3 != null) {
                                            id = R.id.line;
                                            View line = rootView.findViewById(R.id.line);
                                            if (line != null) {
                                                id = R.id.other;
                                                AppCompatRadioButton radioButton4 = rootView.findViewById(R.id.other);
                                                if (radioButton4 != null) {
                                                    id = R.id.other_content;
                                                    EditText otherContent = rootView.findViewById(R.id.other_content);
                                                    if (otherContent != null) {
                                                        id = R.id.radio_group;
                                                        RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
                                                        if (radioGroup != null) {
                                                            id = R.id.title;
                                                            TextView titleText = rootView.findViewById(R.id.title);
                                                            if (titleText != null) {
                                                                id = R.id.vertical_line;
                                                                View verticalLine = rootView.findViewById(R.id.vertical_line);
                                                                if (verticalLine != null) {
                                                                    id = R.id.textView1;
                                                                    // Unlike the lookups above, textView1 and textView2
                                                                    // use early breaks instead of nesting. The effect is
                                                                    // the same, since a null result still skips to the
                                                                    // throw with id already set.
                                                                    TextView textView1 = rootView.findViewById(id);
                                                                    if (textView1 == null) {
                                                                      break missingId;
                                                                    }

                                                                    id = R.id.textView2;
                                                                    TextView textView2 = rootView.findViewById(id);
                                                                    if (textView2 == null) {
                                                                      break missingId;
                                                                    }

                                                                    // The cast throws ClassCastException if rootView is
                                                                    // not a RelativeLayout, so bind must only be given
                                                                    // the root of this layout or one with the same root
                                                                    // type.
                                                                    return new DialogFragmentReportBinding((RelativeLayout) rootView,
                                                                            adOrSpam, container, cancel, confirm, linearLayout,
                                                                            scrollView, radioButton2, radioButton3, line, radioButton4,
                                                                            otherContent, radioGroup, titleText, verticalLine, textView1, textView2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any nested check above fails, because none of those branches has an
            // else.
            break missingId;
        }
        // getResourceName turns the integer ID into its package:type/entry form, so the message
        // points at the layout entry rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static DialogFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root itself. Passing
        // parent still lets its layout parameters be generated.
        View root = inflater.inflate(R.layout.dialog_fragment_report, parent, false);
        // Attaching by hand afterwards keeps root pointing at the RelativeLayout, which bind's
        // cast needs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
