// Stand-in for floatingeditor's FloatEditorActivity (cn.kevin.floatingeditor, never published): an
// activity that shows the holder's layout at the bottom of the screen with the keyboard up. The submit
// view hands the typed text to the callback's onSubmit and closes; the cancel view, back or a tap
// above the editor call onCancel and close.
package cn.kevin.floatingeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class FloatEditorActivity extends Activity {
    private static EditorCallback sCallback;
    private static EditorHolder sHolder;

    private EditorCallback mCallback;
    private boolean mDone;

    public static void openEditor(Context context, EditorCallback editorCallback, EditorHolder holder) {
        sCallback = editorCallback;
        sHolder = holder;
        Intent intent = new Intent(context, FloatEditorActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCallback = sCallback;
        EditorHolder holder = sHolder;
        sCallback = null;
        sHolder = null;
        if (mCallback == null || holder == null) {
            finish();
            return;
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        View editor = LayoutInflater.from(this).inflate(holder.layoutResId, root, false);
        editor.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(editor.getLayoutParams());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        root.addView(editor, lp);
        setContentView(root);

        final EditText text = (EditText) editor.findViewById(holder.editTextId);
        editor.findViewById(holder.submitViewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDone = true;
                mCallback.onSubmit(text.getText().toString());
                finish();
            }
        });
        if (holder.cancelViewId != 0) {
            View cancel = editor.findViewById(holder.cancelViewId);
            if (cancel != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                    }
                });
            }
        }
        text.requestFocus();
        mCallback.onAttached(root);
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private void cancel() {
        if (!mDone) {
            mDone = true;
            mCallback.onCancel();
        }
        finish();
    }
}
