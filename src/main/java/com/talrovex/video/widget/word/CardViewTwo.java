/*
 * Builds a full-width card showing a Word's title, its detail or main text and a month-day ·
 * weekday line, with a photo chosen from three image resources and a comment box below.
 * chooseBackground picks the photo index, either from the caller or at random, and records it in
 * currentBg for getCurrentBgPosition. setBgPosition later replaces the pick made during init. The
 * comment box caps input at 140 characters, posts an EventBus event with the word's guid, and can
 * be sized by line count. A soft-keyboard listener scrolls the card while the keyboard is open,
 * and touching the card hides the keyboard.
 */
package com.talrovex.video.widget.word;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrovex.video.R;

import com.talrovex.video.bean.Word;
import com.talrovex.video.event.StringPair;
import com.talrovex.video.util.SoftKeyboardStateHelper;
import com.talrovex.video.util.DisplayUtils;
import com.talrovex.video.util.DateTimeUtils;
import com.talrovex.video.widget.ToastHelper;
import com.talrovex.video.widget.word.shadow.DashedBitmapDrawable;
import com.talrovex.video.widget.word.shadow.NightAwareShadowDrawable;
import com.talrovex.video.widget.word.shadow.TopRoundedShadowDrawable;

import org.greenrobot.eventbus.EventBus;

public class CardViewTwo extends LinearLayout {
    Context context;
    LinearLayout topContainer;

    ImageView topImage;
    ImageView photoImage;

    TextView titleText;
    TextView contentText;
    EditText commentInput;

    LinearLayout footerLayout;

    NightAwareShadowDrawable topBackground;
    DashedBitmapDrawable photoBackground;
    TopRoundedShadowDrawable footerBackground;
    TextView dateText;

    ImageView replyIcon;

    int scrollOffset = 0;
    /**
     * The last value given to setBgPosition; it starts at -1, outside the valid range 0 to 2.
     */
    int bgPosition = -1;
    private Word word;
    /**
     * The index actually shown; it differs from bgPosition whenever bgPosition is out of range.
     */
    int currentBg = 0;

    /**
     * Indexed by currentBg, so only 0, 1 and 2 are valid indices.
     */
    int[] backgroundResIds = {
            R.drawable.green_left_up_small_tilt_black,
            R.drawable.gold_left_up_small_tilt_black,
            R.drawable.purple_left_up_small_tilt_black
    };

    public CardViewTwo(Context context) {
        super(context);
        init(context);
    }

    public CardViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * An index from 0 to 2 is used as given. Anything else, such as -1 or 3, gives
     * (int)(Math.random() * 3), which truncates a value in [0, 3) to 0, 1 or 2. The chosen index
     * is stored in currentBg before its resource is returned.
     */
    public int chooseBackground(int current) {
        if (current >= 0 && current < 3) {
            currentBg = current;
        } else {
            currentBg = (int)(Math.random() * 3);
        }

        return backgroundResIds[currentBg];
    }

    /**
     * Needs setWord to have run. The seconds are multiplied by 1000 as a long to give
     * milliseconds, and the result joins month-day and weekday with " · ".
     */
    public String formatPublishedTime() {
        long time = word.getTime_published();
        String date = DateTimeUtils.formatEnglishMonthDay(time * 1000);
        String timeStr = DateTimeUtils.formatWeekdayName(time * 1000);
        return date + " · " + timeStr;
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, so full-width, wrap-height, centered params are
        // set here before it is added.
        RelativeLayout view = (RelativeLayout)inflater.inflate(R.layout.word_layout_card_view_two, null);
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);

        // Draws the card in a software layer instead of a hardware one.
        view.setLayerType(LAYER_TYPE_SOFTWARE, null);

        RelativeLayout top = (RelativeLayout) view.findViewById(R.id.top);
        topContainer = (LinearLayout) view.findViewById(R.id.card_view);
        topImage = (ImageView)view.findViewById(R.id.constellation_image);

        LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.bottom);
        photoImage = (ImageView)view.findViewById(R.id.photo_image);
        titleText = (TextView)view.findViewById(R.id.title);
        contentText = (TextView)view.findViewById(R.id.content);
        commentInput = (EditText) view.findViewById(R.id.comment_input);
        dateText = (TextView)view.findViewById(R.id.date_publish);

        LinearLayout replyLayout = (LinearLayout) view.findViewById(R.id.reply_layout);
        ImageView replyImage = (ImageView) view.findViewById(R.id.reply_icon);
        TextView replyText = (TextView) view.findViewById(R.id.reply_text);
        footerLayout = (LinearLayout) view.findViewById(R.id.comment_layout);
        replyIcon = (ImageView) view.findViewById(R.id.comment_icon);

        // Three drawables back the top container, the top image and the comment area. All three
        // are given a black shadow color below, and nothing in this class changes it afterwards.
        topBackground = new NightAwareShadowDrawable();
        topContainer.setBackground(topBackground);
        photoBackground = new DashedBitmapDrawable(BitmapFactory.decodeResource(getResources(),
                R.drawable.dahomey_constellation));
        topImage.setBackground(photoBackground);
        footerBackground = new TopRoundedShadowDrawable();
        footerLayout.setBackground(footerBackground);

        topBackground.setShadowColor(Color.BLACK);
        photoBackground.setShadowColor(Color.BLACK);
        footerBackground.setShadowColor(Color.BLACK);
        // init runs from the constructor, so bgPosition is still -1 here and the image is random.
        // setBgPosition afterwards stores the value and shows the image it selects.
        photoImage.setImageResource(chooseBackground(bgPosition));

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                    int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text over 140 characters is cut to its first 140 and the cursor is moved to the
                // end; for example, 145 characters keep 0 to 139. The setText call re-enters this
                // watcher, which then sees 140 and leaves the text alone.
                String result = commentInput.getText().toString();
                if (result.length() > 140) {
                    ToastHelper.showShortToast("最多输入140个字符");
                    String temp = result.substring(0, 140);
                    commentInput.setText(temp);
                    commentInput.setSelection(temp.length());
                }
                // Posts word_has_comment with the guid for any non-empty text once setWord has
                // run, including text put in by setCommentString.
                if (!TextUtils.isEmpty(editable) && word != null) {
                    EventBus.getDefault().post(new StringPair("word_has_comment",
                            word.getGuid()));
                }
            }
        });

        // Twice the converted value of 19; for example, a 50 px conversion makes the card scroll
        // by 100 px.
        scrollOffset = DisplayUtils.intDpToPxViaApp(getContext(), 19) * 2;
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        // Open and close move the content by the same scrollOffset in opposite directions, so the
        // scroll returns to zero when the two alternate.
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

        commentInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        commentInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cast requires an Activity context. Returning false leaves the touch for the
                // child views.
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
     * Returns the line number, counted from 1, that holds the cursor: a cursor on the second
     * wrapped line has index 1 plus 1, giving 2. With no selection it returns -1.
     */
    public int getCommentLines() {
        int start = Selection.getSelectionStart(commentInput.getText());
        int lines = -1;
        Layout layout = commentInput.getLayout();
        if (start != -1) {
            lines = layout.getLineForOffset(start) + 1;
        }
        return lines;
    }

    /**
     * The text is trimmed, so a comment of only whitespace comes back empty.
     */
    public String getCommentString() {
        return commentInput.getText().toString().trim();
    }


    /**
     * Returns the index last picked by chooseBackground, so passing it to setBgPosition shows the
     * same image again.
     */
    public int getCurrentBgPosition() {
        return currentBg;
    }

    /**
     * Stores the requested index and redraws the photo; an out-of-range value picks a new random
     * image on each call.
     */
    public void setBgPosition(int bgPosition) {
        this.bgPosition = bgPosition;
        photoImage.setImageResource(chooseBackground(bgPosition));
    }

    /**
     * Height is line height times lines plus the converted 8; for example, 36 px and 4 lines give
     * 144 px plus that padding. The margins are the converted 20 above and 10 below, and the
     * comment icon is hidden.
     */
    public void setCommentLines(int lines) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                commentInput.getLineHeight() * lines + DisplayUtils.intDpToPxViaApp(context, 8));
        params.topMargin = DisplayUtils.intDpToPxViaApp(context, 20);
        params.bottomMargin = DisplayUtils.intDpToPxViaApp(context, 10);
        commentInput.setLayoutParams(params);
        replyIcon.setVisibility(GONE);
    }

    /**
     * The box is made visible before its text is set, and setting the text runs the watcher.
     */
    public void setCommentString(String reply) {
        commentInput.setVisibility(VISIBLE);
        commentInput.setText(reply);
    }

    /**
     * Returning false lets the framework apply alpha to this view without an offscreen buffer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * The detail text is used when it is non-empty, and the main text otherwise. The publish line
     * is then rebuilt from this word.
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
