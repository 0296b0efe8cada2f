/*
 * Builds a full-width card that shows a Word's title, its detail text or else its main text, and a
 * publish line of month-day and weekday. These sit over a fixed photo and a background whose
 * shadow color is set to black. init inflates the layout, draws it in a software layer and adds it
 * as the only child. setWord fills the text, and setImageAndText reveals a footer holding a bitmap
 * and a name. A soft-keyboard listener scrolls the content up by a fixed offset while the keyboard
 * is open, and touching the card hides the keyboard.
 */
package com.talrovex.video.widget.word;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrovex.video.R;

import com.talrovex.video.bean.Word;
import com.talrovex.video.util.SoftKeyboardStateHelper;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.widget.word.shadow.NightAwareShadowDrawable;

public class CardViewThree extends LinearLayout {
    LinearLayout cardContainer;
    ImageView photoImage;
    TextView titleText;
    TextView contentText;
    LinearLayout footerLayout;
    NightAwareShadowDrawable cardBackground;
    TextView dateText;

    /**
     * Pixel scroll applied while the keyboard is open; it is twice the converted value of 19.
     */
    int scrollOffset = 0;
    int bgPosition = 0;
    private Word word;

    /**
     * Three image resources; init shows the one at index 1.
     */
    int[] backgroundResIds = {
            R.drawable.green_left_up_small_tilt_black,
            R.drawable.gold_left_up_small_tilt_black,
            R.drawable.purple_left_up_small_tilt_black
    };

    ImageView backgroundImage;
    TextView footerText;

    public CardViewThree(Context context) {
        super(context);
        init(context);
    }

    public CardViewThree(Context context, int bgPosition) {
        super(context);
        init(context);
    }

    public CardViewThree(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardViewThree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setBgPosition(int position) {
    }

    /**
     * Needs setWord to have run, since it reads the stored word. The seconds are multiplied by
     * 1000 in long arithmetic to give milliseconds, and the result joins month-day and weekday
     * with " · ".
     */
    public String formatPublishedTime() {
        long time = word.getTime_published();
        String date = DateTimeUtils.formatEnglishMonthDay(time * 1000);
        String timeStr = DateTimeUtils.formatWeekdayName(time * 1000);
        return date + " · " + timeStr;
    }

    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout view = (RelativeLayout)inflater.inflate(R.layout.word_layout_card_view_three, null);
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);

        // Renders the inflated card in a software layer instead of a hardware one.
        view.setLayerType(LAYER_TYPE_SOFTWARE, null);

        RelativeLayout top = (RelativeLayout) view.findViewById(R.id.top);
        cardContainer = (LinearLayout) view.findViewById(R.id.card_view);
        LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.bottom);
        photoImage = (ImageView) view.findViewById(R.id.photo_image);
        titleText = (TextView) view.findViewById(R.id.title);
        contentText = (TextView) view.findViewById(R.id.content);
        dateText = (TextView) view.findViewById(R.id.date_publish);

        footerLayout = (LinearLayout) view.findViewById(R.id.reply_layout);
        backgroundImage = (ImageView) view.findViewById(R.id.reply_icon);
        footerText = (TextView) view.findViewById(R.id.reply_text);

        cardBackground = new NightAwareShadowDrawable();
        cardContainer.setBackground(cardBackground);
        // The card background's shadow color is set to black here, and no method in this class
        // changes it.
        cardBackground.setShadowColor(Color.BLACK);

        // The photo is always the resource at index 1 of backgroundResIds.
        photoImage.setImageResource(backgroundResIds[1]);
        scrollOffset = DisplayUtils.intDpToPxViaApp(getContext(), 19) * 2;
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        // Open and close move the content by the same scrollOffset in opposite directions, so the
        // card returns to its starting position when the two alternate.
        softKeyboardStateHelper.addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                scrollBy(0, scrollOffset);
                requestLayout();
            }

            @Override
            public void onSoftKeyboardClosed() {
                requestLayout();
                scrollBy(0, -scrollOffset);
            }

        });

        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cast requires an Activity context. Returning false lets the touch still
                // reach the views below.
                if (((Activity)getContext()).getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(((Activity)getContext()).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        addView(view);
    }


    /**
     * Makes the footer visible and sets the bitmap as the icon view's background rather than its
     * image. The name is shown in the text beside it.
     */
    public void setImageAndText(Bitmap resource, String authorName) {
        footerLayout.setVisibility(VISIBLE);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
        backgroundImage.setBackground(bitmapDrawable);
        footerText.setText(authorName);
    }

    public int getCurrentBgPosition() {
        return bgPosition;
    }

    /**
     * Returning false lets the framework apply alpha to this view without an offscreen buffer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * The detail text is used when it is non-empty; a null or empty detail falls back to the main
     * text.
     */
    public void setWord(Word word) {
        this.word = word;
        titleText.setText(word.getTitle());
        if (!TextUtils.isEmpty(word.getDetail())) {
            contentText.setText(word.getDetail());
        } else {
            contentText.setText(word.getMain());
        }
        dateText.setText(formatPublishedTime());
    }
}
