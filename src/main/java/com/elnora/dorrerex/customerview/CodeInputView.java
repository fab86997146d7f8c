/*
 * Six-box entry for a code of one character per box, where currentEditIndex marks the only box
 * that can take focus. Typing into the current box moves the index forward and refocuses through
 * setEnable; on the last box it hides the keyboard instead. The delete key clears the current box
 * and steps back. After construction the boxes are sized as equal squares across the screen, and
 * after a 500 ms delay the current box is focused with the keyboard shown. getInputData returns
 * the joined code, and the registered listener hears about every text change.
 */
package com.elnora.dorrerex.customerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnTextChangedListener;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.TimerUtils;

import java.util.ArrayList;

public class CodeInputView extends LinearLayout implements TextWatcher {
    @BindView(R.id.et1)
    EditText mEt1;
    @BindView(R.id.et2)
    EditText mEt2;
    @BindView(R.id.et3)
    EditText mEt3;
    @BindView(R.id.et4)
    EditText mEt4;
    @BindView(R.id.et5)
    EditText mEt5;
    @BindView(R.id.et6)
    EditText mEt6;
    private OnTextChangedListener mListener;
    /**
     * Holds the boxes in on-screen order; currentEditIndex indexes into this list.
     */
    private ArrayList<EditText> mViews = new ArrayList<>();
    private final int ITEM_NUMBER = 6;
    private final int SPAN = 5;
    private final int PADDING =15;

    private int currentEditIndex = 0 ;
    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.code_input, this);
        ButterKnife.bind(this);
        initViews();
        resizeEditTextHeight();
    }

    private void initViews(){
        mViews.add(mEt1);
        mViews.add(mEt2);
        mViews.add(mEt3);
        mViews.add(mEt4);
        mViews.add(mEt5);
        mViews.add(mEt6);
        mEt1.addTextChangedListener(this);
        mEt2.addTextChangedListener(this);
        mEt3.addTextChangedListener(this);
        mEt4.addTextChangedListener(this);
        mEt5.addTextChangedListener(this);
        mEt6.addTextChangedListener(this);
        // Focuses whichever box currentEditIndex names when the delay ends, which is not
        // necessarily the first.
        TimerUtils.delay(500L, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                final EditText editText = mViews.get(currentEditIndex);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                showSoftKeyboard(getContext(),editText);
            }
        });


    }

    private void resizeEditTextHeight(){
        for (EditText e: mViews){
            LayoutParams p = (LayoutParams) e.getLayoutParams();
            // Six equal squares fill the screen width minus 5 gaps of 5dp and 15dp padding on each
            // side. With a 1080 px screen at 3 px per dp, 55dp is 165 px, and (1080 - 165) / 6 =
            // 152 px after integer division. The cast requires each box to sit directly in a
            // LinearLayout.
            p.height = (DimenUtil.getScreenWidth() - (int) DimenUtil.dp2px((ITEM_NUMBER - 1) * SPAN+2*PADDING)) / ITEM_NUMBER;
            p.width = (DimenUtil.getScreenWidth() - (int) DimenUtil.dp2px((ITEM_NUMBER - 1) * SPAN+2*PADDING)) / ITEM_NUMBER;
            e.setLayoutParams(p);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.i("editText","beforeTextChanged:"+s.toString());

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-empty text advances, so clearing a box from the delete handler does not move
        // forward. Example: text in index 4 moves focus to index 5; text in index 5 keeps the
        // index there and hides the keyboard.
        if (!TextUtils.isEmpty(s.toString())){
            if(currentEditIndex < ITEM_NUMBER - 1){
                currentEditIndex++;
                setEnable();
            } else{
                EditText e=mViews.get(currentEditIndex);
                e.clearFocus();
                hideSoftKeyboard(getContext(),e);
            }
        }
        // Fires on every change, including when a box is cleared.
        if (mListener!=null)
            mListener.onTextChange();
        Log.i("editText","onTextChanged:"+s.toString());
    }

    /**
     * Only the box at currentEditIndex stays focusable; the others lose focus and cannot be
     * focused by touch, so input order follows the index.
     */
    private void setEnable() {
        for (int i = 0; i < mViews.size(); i++) {
            EditText e = mViews.get(i);
            if (i == currentEditIndex){
                e.setFocusable(true);
                e.setFocusableInTouchMode(true);
                e.requestFocus();
            }
            else{
                e.setFocusable(false);
                e.setFocusableInTouchMode(false);
                e.clearFocus();
            }

        }

    }


    @Override
    public void afterTextChanged(Editable s) {

    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reacts only to the key-down of delete, so one press clears once. The current box is
        // cleared first, which fires onTextChanged with empty text and notifies the listener; then
        // the index steps back unless it is already 0. The event still goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            mViews.get(currentEditIndex).setText("");
            if (currentEditIndex > 0){
                currentEditIndex--;
            }
            setEnable();
        }
        return super.dispatchKeyEvent(event);
    }


    //隐藏键盘
    private void hideSoftKeyboard(Context context, EditText edittext){
        if (edittext == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);         // 隐藏软键盘
    }

    //显示键盘
    private void showSoftKeyboard(Context context, EditText editText) {
        if (editText == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput(editText, 0);
    }

    public String getInputData(){
        // Joins the boxes in order, or returns an empty string as soon as any box is empty, e.g.
        // five filled boxes and an empty sixth give an empty string.
        String result="";
        for (EditText e:mViews
                ) {
            String res=e.getText().toString();
            if (!TextUtils.isEmpty(res))
                result+=res;
            else
                return "";
        }
        return result;
    }

    public void setOnTextChangeListener(OnTextChangedListener listener){
        this.mListener=listener;
    }
}
