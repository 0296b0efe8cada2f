/*
 * Shows a bulletin in a dialog: a title, an HTML body with clickable links, the publish date and
 * two buttons. newInstance stores the Bulletin in the arguments, onCreate reads it back and
 * onCreateView fills the views from it, so the fragment must be created through newInstance. Links
 * in the body are rebuilt as UrlClickSpan instances that dismiss the dialog and open the URL in a
 * WebViewFragment on the hosting BaseActivity. The know button records the publish time in
 * preferences; look-all starts login or opens NoticeFragment.
 */
package com.talrovex.video.fragment.pro;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.bean.pro.Bulletin;
import com.talrovex.video.fragment.WebViewFragment;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.HtmlUtil;
import com.talrovex.video.widget.DebouncedClickListener;

/**
 * pro 公告弹出框Fragment
 */

public class BulletinDialogFragment extends DialogFragment {

    public static BulletinDialogFragment newInstance(Bulletin bulletin) {
        BulletinDialogFragment mFragment = new BulletinDialogFragment();
        Bundle mArgs = new Bundle();
        // Stored as a Serializable under the key bulletin, the same key onCreate reads.
        mArgs.putSerializable("bulletin", bulletin);
        mFragment.setArguments(mArgs);
        return mFragment;
    }

    @BindView(R.id.id_title)
    TextView mTitle;
    @BindView(R.id.main)
    TextView mMain;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.know)
    TextView mKnow;
    @BindView(R.id.look_all)
    TextView mLookAll;

    private Bulletin bulletin;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null if the fragment was not built by newInstance, and this line then
        // throws NullPointerException.
        bulletin = (Bulletin) getArguments().getSerializable("bulletin");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the dialog's system title bar; the layout supplies its own title view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_bulletin, container, false);
        ButterKnife.bind(this, view);
        mTitle.setText(bulletin.getTitle());
        CharSequence content = HtmlUtil.fromHtml(bulletin.getMain());

        mMain.setText(content);

        // Without LinkMovementMethod the TextView would not pass taps to ClickableSpans, and
        // UrlClickSpan would never fire.
        mMain.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = mMain.getText();


        // Replace the link spans so that links open inside the app
        if (text instanceof Spannable) {
            // Offsets are read from the old spannable sp, and the builder holds the same
            // characters, so each start and end carries over unchanged.
            int end = text.length();
            Spannable sp = (Spannable) mMain.getText();

            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);

            SpannableStringBuilder style = new SpannableStringBuilder(text);

            style.clearSpans();//should clear old spans
            // Each URLSpan becomes a UrlClickSpan plus a theme-coloured ForegroundColorSpan over
            // the same range; any other spans from the HTML, such as bold, were removed by
            // clearSpans.
            for (URLSpan url : urls) {

                UrlClickSpan myURLSpan = new UrlClickSpan(url.getURL());


                style.setSpan(myURLSpan, sp.getSpanStart(url),

                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.theme_color)),
                        sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            mMain.setText(style);

        }

        // The publish time is a string of seconds; multiplying by 1000 gives milliseconds, so
        // 1500000000 becomes 1500000000000. A non-numeric string throws NumberFormatException.
        long publish = Long.parseLong(bulletin.getTime_published());
        mTime.setText(DateTimeUtils.formatChineseDate(publish * 1000));
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                switch (v.getId()) {
                    case R.id.know:
                        // Stores the raw seconds string before closing the dialog.
                        AppPreferences.getInstance().appendNewBulletinTime(bulletin.getTime_published());
                        dismiss();
                        break;
                    case R.id.look_all:
                        // The dialog is dismissed before either branch runs, so login and the
                        // notice screen open without it on top.
                        dismiss();
                        // An empty or null access token counts as logged out and sends the user to
                        // login verification.
                        if (TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken()))
                            VerifyLoginUtil.initVerify(getContext(), "");
                        else {
                            NoticeFragment mFragment = new NoticeFragment();
                            // Page index 1 is requested before the fragment is started.
                            mFragment.setCurrentItem(1);
                            ((BaseActivity) getActivity()).startFragment(mFragment, NoticeFragment.class.getName());
                        }
                        break;
                }
            }
        };
        mKnow.setOnClickListener(listener);
        mLookAll.setOnClickListener(listener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        int width = DisplayUtils.getScreenWidth();
        // Width is the screen width minus 80 pixels, so a 1080-pixel screen gives 1000; height
        // wraps the content. Applied on every resume.
        getDialog().getWindow().setLayout(width - 80, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Holds one link target; as an inner class it can reach the dialog's dismiss and getActivity.
     */
    private class UrlClickSpan extends ClickableSpan {
        private String url;

        UrlClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // Closes the dialog before opening the page, so the web view is not shown beneath it.
            dismiss();
            WebViewFragment mFragmgent = WebViewFragment.newInstance(url);
            ((BaseActivity) getActivity()).startFragment(mFragmgent, WebViewFragment.class.getName());
        }
    }
}
