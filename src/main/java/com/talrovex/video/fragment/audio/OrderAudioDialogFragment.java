/*
 * Offers a single audio item for purchase, with an option to switch to the yearly column offer.
 * The Audio is serialized into the arguments by newInstance and read back in onCreate.
 * onCreateView then shows its discount notes and either the pro or the general price, depending on
 * the pro flag in AppPreferences. Paying needs a stored access token; without one the login check
 * starts and the dialog stays open. The yearly option copies the column fields into an
 * AudioItemData and opens OrderOneYearDialogFragment.
 */
package com.talrovex.video.fragment.audio;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.bean.question.Audio;
import com.talrovex.video.bean.question.AudioItemData;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.PurchaseDialogs;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.R;

public class OrderAudioDialogFragment extends DialogFragment {

    /**
     * Restored in onCreate; onCreateView, pay and setOrderOneYear all dereference it.
     */
    private Audio audio;

    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.price)
    TextView price;
    private Unbinder unbinder;
    @BindView(R.id.continue_to_pay)
    TextView continueToPay;
    @BindView(R.id.order_one_year)
    TextView orderOneYear;
    private View rootView;

    @OnClick
    public void close() {
        dismiss();
    }

    public OrderAudioDialogFragment() {
    }

    public static OrderAudioDialogFragment newInstance(Audio audio) {
        OrderAudioDialogFragment f = new OrderAudioDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("audio", audio);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        audio = (Audio) getArguments().getSerializable("audio");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        Bundle savedInstanceState) {
        // Removes the title bar; window features must be requested before the dialog's content is
        // set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Alpha is zero, so only the layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        rootView = inflater.inflate(R.layout.dialog_order_audio, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        note.setText(audio.getDiscount_notes());
        // The price is concatenated with a fixed suffix, so a pro price of 9.9 is shown as 9.9
        // followed by that suffix.
        if (AppPreferences.getInstance().isTmtPro()) {
            price.setText(audio.getProPrice() + "元/期");
        } else {
            price.setText(audio.getGeneralPrice() + "元/期");
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 100 px narrower than the screen, so 1080 gives 980. This is reapplied on every resume.
        int width = DisplayUtils.getScreenWidth() - 100;
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @OnClick
    public void pay() {
        // A null or empty token sends the user to the login check instead of paying.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            VerifyLoginUtil.initVerify(getContext(), "");
        } else {
            // The purchase is keyed by the audio's own guid, with two empty extra arguments.
            PurchaseDialogs.pay(getActivity(), audio.getGuid(), "", "");
            dismiss();
        }
    }

    @OnClick
    public void setOrderOneYear() {
        // A non-numeric column guid makes Integer.valueOf throw, and a null column makes the
        // getter calls throw. Either way the exception is printed and the yearly dialog is not
        // shown.
        try {
            AudioItemData audioItemData = new AudioItemData();
            audioItemData.setAudio_column_guid(Integer.valueOf(audio.getAudio_column_guid()));
            audioItemData.setNotes(audio.getAudio_column().getNotes());
            audioItemData.setAudio_column_pro_price(audio.getAudio_column().getPro_price());
            audioItemData.setAudio_column_general_price(
                audio.getAudio_column().getGeneral_price());
            audioItemData.setAudio_column_original_price(
                audio.getAudio_column().getOriginal_price());

            // Shown through the same fragment manager, using this class's name as the tag.
            OrderOneYearDialogFragment.newInstance(audioItemData)
                .show(getFragmentManager(), OrderAudioDialogFragment.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the yearly dialog opened.
        dismiss();
    }
}
