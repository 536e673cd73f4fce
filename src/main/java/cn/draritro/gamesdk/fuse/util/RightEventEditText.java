/*
 * Builds a compound input field. A layout with left and right icons around an EditText is inflated
 * into this RelativeLayout, and each icon click, focus change and text change is forwarded to one
 * RightEventListener. The right icon appears once text is typed and is hidden again only through
 * hideRightImage. A metadata flag read at construction picks black text on a drawable background
 * or white text on the layout's own background. Callers can also limit input to digits and x, y,
 * z, or drop typed spaces and newlines.
 */
package cn.draritro.gamesdk.fuse.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.draritro.gamesdk.base.util.MetaDataUtil;

public class RightEventEditText extends RelativeLayout implements TextWatcher , View.OnClickListener, View.OnFocusChangeListener {
    private ImageView leftImageView;
    private ImageView rightImageView;
    private EditText inputView;
    /**
     * Holds a single listener. Setting a new one replaces the old one, and null turns forwarding
     * off.
     */
    private RightEventListener listener;
    private View focusView;
    private LinearLayout linearLayout;

    private Drawable bgDrawable;
    private RelativeLayout realNameLayout;
    private boolean majiaFlag=false;
    public RightEventEditText(Context context) {
        super(context);

        initViews(context);
    }

    public RightEventEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RightEventEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public int getResourceId(Context context, String name, String type) {

        return ResourceUtil.getIdentifier(context, name, type);
    }

    private void initViews(Context context) {
        majiaFlag= MetaDataUtil.getMaJiaFlag(context);

        // Inflating with this view as the root attaches the layout's children directly here, so
        // the findViewById calls below search them.
        LayoutInflater.from(context).inflate(getResourceId(context, "kkk_fuse_right_event_edit_text", "layout"), this);
        focusView = findViewById(getResourceId(context, "kkk_fuse_reet_focus_view", "id"));
        realNameLayout=findViewById(getResourceId(context, "kkk_fuse_rl_real_name", "id"));
        leftImageView = findViewById(getResourceId(context, "kkk_fuse_reet_left_img", "id"));
        inputView = findViewById(getResourceId(context, "kkk_fuse_reet_input_view", "id"));
        rightImageView = findViewById(getResourceId(context, "kkk_fuse_reet_right_img", "id"));
        linearLayout = findViewById(getResourceId(context, "kkk_fuse_event_rl", "id"));
        // The focus view starts hidden; callers reach it through getFocusView.
        focusView.setVisibility(GONE);
        bindListeners();

        // Only the flag-on branch replaces the background of the real-name layout.
        if(majiaFlag){
            inputView.setTextColor(Color.BLACK);
            bgDrawable = context.getResources().getDrawable(getResourceId(context, "kkk_fuse_edit_bg_majia", "drawable"));

            realNameLayout.setBackgroundDrawable(bgDrawable);
        }else{
            inputView.setTextColor(Color.WHITE);
        }


    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    /**
     * Both icons share this object as their click handler, and the input reports focus and text
     * through it; each path ends in the listener.
     */
    private void bindListeners() {
        leftImageView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
        inputView.setOnFocusChangeListener(this);
        inputView.addTextChangedListener(this);
    }

    public void hideRightImage() {
        rightImageView.setVisibility(GONE);
    }

    public void showRightImage() {
        rightImageView.setVisibility(VISIBLE);
    }

    public View getFocusView() {
        return focusView;
    }

    public ImageView getLeftReetImg() {
        return leftImageView;
    }

    public ImageView getRightReetImg() {
        return rightImageView;
    }

    public EditText getInputEditText() {
        return inputView;
    }

    public void setRightEventEditTextListener(RightEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (listener != null) {
            listener.onTextBeforeChange(inputView, charSequence, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (listener != null) {
            listener.onTextChange(inputView, charSequence, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the right icon the first time text appears. Emptying the field leaves it visible,
        // so hiding it again needs hideRightImage.
        if (editable.toString().length() > 0 && rightImageView.getVisibility() == View.GONE) {
            rightImageView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onInputChanged(inputView, editable);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Passes this whole view rather than the tapped icon, so the argument alone does not
            // tell whether the left or the right icon was clicked.
            listener.onIconClick(this);
        }

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (listener != null) {
            // Focus belongs to the EditText, but this compound view is passed as the argument.
            listener.onFocusChanged(this, hasFocus);
        }
    }

    public void setNumericInput() {
        // The input type picks a number keyboard, then the key listener limits the accepted
        // characters, so typing "12a3x" keeps "123x".
        this.inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 只允许输入数字，字母xyz
        this.inputView.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
    }

    public interface RightEventListener {
        void onIconClick(View view);

        void onInputChanged(View view, Editable editable);

        void onTextBeforeChange(View view, CharSequence charSequence, int start, int count, int after);

        void onFocusChanged(View view, boolean hasFocus);

        void onTextChange(View view, CharSequence charSequence, int start, int before, int count);
    }
    //无空格限制
    public void setNoSpaceFilter() {
        // Drops an insert that is exactly one space or one newline by returning "", and returning
        // null accepts any other insert unchanged. Pasting "a b" as one insert keeps its space,
        // while typing a, space, b gives "ab".
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        // Replaces every filter already on the EditText, such as a maximum length set in the
        // layout, with this single one.
        inputView.setFilters(new InputFilter[]{inputFilter});

    }
}
