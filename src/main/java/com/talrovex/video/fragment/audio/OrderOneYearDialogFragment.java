/*
 * Sells a yearly subscription to an audio column. The AudioItemData is serialized into the
 * arguments by newInstance and read back in onCreate. onCreateView then shows the notes and builds
 * a styled price line from the item's column prices. Paying needs a stored access token, and
 * starts a purchase keyed by the column guid; without a token the login check starts instead.
 */
package com.talrovex.video.fragment.audio;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.bean.question.AudioItemData;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.PurchaseDialogs;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.widget.BubbleSpan;
import com.talrovex.video.R;

public class OrderOneYearDialogFragment extends DialogFragment {

    /**
     * Restored in onCreate; both updatePriceText and pay read it.
     */
    AudioItemData audioItem;

    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.price)
    TextView price;
    Unbinder unbinder;
    @BindView(R.id.continue_to_pay)
    TextView continueToPay;
    View rootView;

    @OnClick
    public void close() {
        dismiss();
    }

    public OrderOneYearDialogFragment() {
    }

    public static OrderOneYearDialogFragment newInstance(AudioItemData audioItem) {
        OrderOneYearDialogFragment f = new OrderOneYearDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("audio", audioItem);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        audioItem = (AudioItemData) getArguments().getSerializable("audio");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        Bundle savedInstanceState) {
        // Title removal must happen before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        rootView = inflater.inflate(R.layout.dialog_order_one_year, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        note.setText(audioItem.getNotes());
        updatePriceText();
        return rootView;
    }

    /**
     * Builds one line from a label, the current price in red, a unit literal, the original price
     * struck through, and a bubble with the savings. For a pro user with a pro price of 99.0 and
     * an original price of 199.0, the result shows 99.0 in red, 199.0 struck through, and a bubble
     * ending in 100.0. It needs getActivity() to be non-null to resolve colors.
     */
    public void updatePriceText() {
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder();
        ssbuilder.append("包年");
        // start marks the first digit, so the red span covers only the number.
        int start = ssbuilder.length();
        float currentPrice;
        if (AppPreferences.getInstance().isTmtPro()) {
            currentPrice = audioItem.getAudio_column_pro_price();
        } else {
            currentPrice = audioItem.getAudio_column_general_price();
        }
        ssbuilder.append(String.valueOf(currentPrice));
        // EXCLUSIVE_EXCLUSIVE stops text appended later from taking on the red color.
        ssbuilder.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(getActivity(), R.color.red)), start,
            ssbuilder.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssbuilder.append("元   ");
        start = ssbuilder.length();
        // The trailing space is appended and then left out of the strike by length() - 1.
        ssbuilder.append(String.valueOf(audioItem.getAudio_column_original_price())).append(" ");
        ssbuilder.setSpan(new StrikethroughSpan(), start, ssbuilder.length() - 1, 0);
        ssbuilder.append("   ");
        // The bubble span starts here and runs to the end, covering the label, the amount and the
        // unit.
        start = ssbuilder.length();
        ssbuilder.append("下单立减");
        // Savings are the original price minus the current price, e.g. 199.0 - 99.0 = 100.0.
        ssbuilder.append(
            String.valueOf(audioItem.getAudio_column_original_price() - currentPrice)).append("元");
        int color = ContextCompat.getColor(getActivity(), R.color.red);
        ssbuilder.setSpan(new BubbleSpan(color, Color.WHITE, 26), start, ssbuilder.length(),
            0);

        price.setText(ssbuilder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Same sizing as the single-item dialog: the screen width minus 100 px, reapplied on each
        // resume.
        int width = DisplayUtils.getScreenWidth() - 100;
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @OnClick
    public void pay() {
        if (TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            VerifyLoginUtil.initVerify(getContext(), "");
        } else {
            // The int guid is turned into a string by concatenation, so 12 becomes "12".
            PurchaseDialogs.pay(getActivity(), audioItem.getAudio_column_guid() + "", "",
                "");
            dismiss();
        }
    }
}
