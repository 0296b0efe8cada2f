/*
 * Builds a fixed-width word card by inflating a layout, wiring its child views and adding the
 * result as this LinearLayout's only child. The gradient and three shadow backgrounds created in
 * init are recolored together by setCardColor, whose path depends on the flag that setNoShadow
 * stores beforehand. setWord fills in the quote, author, month-day and year from a Word. The
 * comment box caps input at 140 characters and posts an EventBus event naming the word's guid. A
 * soft-keyboard listener scrolls the card up while the keyboard is open and back down when it
 * closes.
 */
package com.talrovex.video.widget.word;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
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

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class CardView extends LinearLayout {
    Context context;
    RelativeLayout topLayout;

    LinearLayout cardLayout;
    ImageView photoImage;
    TextView contentText;

    LinearLayout bottomLayout;
    EditText commentInput;

    NightAwareShadowDrawable topBackground;
    TopRoundedShadowDrawable bottomBackground;
    DashedBitmapDrawable photoBackground;
    GradientDrawable cardGradient;

    LayerDrawable dateBackground;
    LayerDrawable yearBackground;

    TextView dateText;
    TextView yearText;

    TextView authorText;

    LinearLayout replyLayout;
    ImageView replyIcon;

    /**
     * Pixel distance the card scrolls while the soft keyboard is open; init sets it, and both
     * keyboard callbacks use it in opposite directions.
     */
    int scrollOffset = 0;
    /**
     * Read only by setCardColor, so setNoShadow must run before it for the flag to change which
     * recolor path is taken.
     */
    boolean noShadow = false;
    /**
     * Null until setWord runs; while it is null, the comment watcher posts no event.
     */
    private Word word;

    public CardView(Context context) {
        super(context);
        init(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The gradient fill always takes the color. The three backgrounds get it through
     * setShadowColor, or through updateState(color, true) when noShadow is set. The year text and
     * both badge layers are recolored as well.
     */
    public void setCardColor(int color) {
        cardGradient.setColor(color);
        if (!noShadow) {
            topBackground.setShadowColor(color);
            photoBackground.setShadowColor(color);
            bottomBackground.setShadowColor(color);
        } else {
            topBackground.updateState(color, true);
            photoBackground.updateState(color, true);
            bottomBackground.updateState(color, true);
        }
        yearText.setTextColor(color);
        // Layer 1 of the date background is tinted in place by applyTint, which returns that same
        // drawable, and is set back under the date_backgound layer id; the year badge does the
        // same with its layer 0.
        dateBackground.setDrawableByLayerId(R.id.date_backgound, TintHelper.applyTint(getContext(), dateBackground.getDrawable(1), color));
        yearBackground.setDrawableByLayerId(R.id.year_background, TintHelper.applyTint(getContext(), yearBackground.getDrawable(0), color));
    }

    /**
     * Every constructor calls this, so all fields are filled before any setter can run.
     */
    public void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, so its params are built here: the width is
        // DisplayUtils.intDpToPxViaApp of 285, the height wraps its content, and the gravity is
        // centered.
        LinearLayout view = (LinearLayout)inflater.inflate(R.layout.word_layout_card_view, null);
        LinearLayout.LayoutParams params = new LayoutParams(
                DisplayUtils.intDpToPxViaApp(getContext(), 285), LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);

        topLayout = (RelativeLayout) view.findViewById(R.id.top);

        cardLayout = (LinearLayout) view.findViewById(R.id.card_view);
        photoImage = (ImageView) view.findViewById(R.id.constellation_image);
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottom);
        contentText = (TextView) view.findViewById(R.id.content);
        commentInput = (EditText) view.findViewById(R.id.comment_input);

        dateText = (TextView) view.findViewById(R.id.date_publish);
        yearText = (TextView) view.findViewById(R.id.year);

        authorText = (TextView) view.findViewById(R.id.author_name);
        replyLayout = (LinearLayout) view.findViewById(R.id.reply_layout);
        ImageView replyImage = (ImageView) view.findViewById(R.id.reply_icon);
        TextView replyText = (TextView) view.findViewById(R.id.reply_text);

        // These casts need the layout to give the card a GradientDrawable background and the date
        // and year texts LayerDrawable backgrounds; otherwise a ClassCastException is thrown here.
        cardGradient = (GradientDrawable) cardLayout.getBackground();

        dateBackground = (LayerDrawable) dateText.getBackground();
        yearBackground = (LayerDrawable) yearText.getBackground();

        authorText = (TextView) view.findViewById(R.id.author_name);

        LinearLayout commentLayout = (LinearLayout) view.findViewById(R.id.comment_layout);
        replyIcon = (ImageView) view.findViewById(R.id.comment_icon);

        // The three drawables are kept as fields so setCardColor can recolor them later; the photo
        // one is built from a bitmap decoded from a resource.
        topBackground = new NightAwareShadowDrawable();
        topLayout.setBackground(topBackground);
        photoBackground = new DashedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.foreign_constellation));
        photoImage.setBackground(photoBackground);
        bottomBackground = new TopRoundedShadowDrawable();
        bottomLayout.setBackground(bottomBackground);

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text over 140 characters is cut to its first 140 and the cursor is moved to the
                // end; for example, pasting up to 150 keeps characters 0 to 139. The setText call
                // re-enters this watcher, which then sees 140 and leaves the text alone.
                String result = commentInput.getText().toString();
                if (result.length() > 140) {
                    ToastHelper.showShortToast("最多输入140个字符");
                    String temp = result.substring(0, 140);
                    commentInput.setText(temp);
                    commentInput.setSelection(temp.length());
                }
                // Any non-empty text posts a word_has_comment pair carrying the guid once a word
                // is set, and this includes text put in by setCommentString.
                if (!TextUtils.isEmpty(editable) && word != null) {
                    EventBus.getDefault().post(new StringPair("word_has_comment",
                            word.getGuid()));
                }
            }
        });

        // Twice the converted value of 19; for example, if the conversion gives 57 px, the card
        // scrolls 114 px.
        scrollOffset = DisplayUtils.intDpToPxViaApp(getContext(), 19) * 2;
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        // Opening the keyboard scrolls the content up by scrollOffset and closing it scrolls back,
        // so the net scroll returns to zero when the two callbacks alternate.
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
            public void onFocusChange(View view, boolean focused) {
            }
        });

        // Hide the soft keyboard when the card is touched
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The context is cast to Activity, so the card must be built with an Activity
                // context. Returning false leaves the touch unconsumed, so the child views still
                // receive it.
                if (((Activity)getContext()).getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(((Activity)getContext()).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        // The inflated layout becomes this view's only child.
        addView(view);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the reply row takes no space in the layout.
     */
    public void hideReplyLayout() {
        replyLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the 1-based line that holds the cursor: a cursor on the third wrapped line has index
     * 2 plus 1, giving 3. With no selection it returns -1.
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
     * The text is trimmed, so a comment of only spaces comes back empty.
     */
    public String getCommentString() {
        return commentInput.getText().toString().trim();
    }

    /**
     * Sizes the box for the given line count: a 40 px line height and 3 lines give 120 px plus the
     * converted 8. The margins are the converted 20 above and 10 below, and the comment icon is
     * hidden.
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
     * The box is shown before it is filled; the text change runs the watcher, so a non-empty reply
     * posts the comment event once a word is set.
     */
    public void setCommentString(String reply) {
        commentInput.setVisibility(VISIBLE);
        commentInput.setText(reply);
    }

    public void setNoShadow(boolean noShadow) {
        this.noShadow = noShadow;
    }

    /**
     * Returning false lets the framework apply alpha to this view without an offscreen buffer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * Text over 85 characters keeps its first 82 and gains three dots, so it shows exactly 85; for
     * example, 100 characters become 82 plus "...". Text of 85 characters or fewer is shown whole.
     */
    public void setWord(Word word) {
        this.word = word;
        String text = word.getMain();
        if (text.length() > 85) {
            text = text.substring(0, 82) + "...";
            contentText.setText(text);
        } else {
            contentText.setText(word.getMain());
        }
        authorText.setText(word.getAuthor_name());
        // time_published is in seconds, so it is multiplied by 1000L to get milliseconds as a
        // long.
        String result = DateTimeUtils.formatEnglishMonthDay(word.getTime_published() * 1000L);
        dateText.setText(result);
        Date date = new Date(word.getTime_published() * 1000L);
        // The year comes from a Calendar in the device's default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        yearText.setText(String.valueOf(year));
    }
}
