/*
 * Builds and shows the app's custom dialogs on top of AlertDialog: a loading dialog that can
 * switch to a circular upload progress, one- or two-button alerts, re-login and logout prompts, a
 * score result, a settings prompt and an image preview. Each show method inflates a layout and
 * wires its button rows. It then creates a new AlertDialog, shows it, installs the inflated view
 * and sizes the window as a fraction of the screen. Every such dialog is stored in the single
 * mDialog field, which dismiss() and the button handlers act on, so one instance holds one dialog
 * at a time and a later show call replaces the reference. The hint, progress and spinner fields
 * are filled only by showLoadingDialog, so setText, updateVideoLoading and stopVideoLoading only
 * change the loading dialog once it has been shown.
 */
package com.elnora.dorrerex.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.event.ReLoginEvent;
import com.elnora.dorrerex.listener.AlertDialogListener;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class DialogUtils {
    public static final int TYPE_COMMOM_LOADING = 0;
    public static final int TYPE_ALERT = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_LOADING = 3;
    public static final int TYPE_DEL = 4;
    public static final int TYPE_CREATE = 5;
    public static final int TYPE_ADD = 6;
    public static final int TYPE_DOOR_SEARCH = 7;
    public static final int TYPE_DOOR_OPEN = 8;
    public static final int TYPE_KEY_LIST = 9;
    /**
     * Used to inflate every layout, read strings and build each AlertDialog.
     */
    private Context mContext;
    /**
     * The dialog created by the most recent show call. Click handlers read this field when tapped,
     * not when built, so they act on whichever dialog the instance holds at that moment.
     */
    private Dialog mDialog;
    private int mDialogType;
    /**
     * The hint, ring progress and spinner of the loading layout. They are assigned only in
     * showLoadingDialog and stay null until then.
     */
    private TextView mHint;
    private CircleProgressView mProgress;
    private AVLoadingIndicatorView mAvLoading;
    /**
     * Instances come only from here. One instance can be reused for several dialogs in turn.
     */
    public static DialogUtils create(Context context){
        return new DialogUtils(context);
    }
    private DialogUtils(Context context){
        mContext = context;
    }

    /**
     * Delegates to the held dialog, so a show method must have run before this is called.
     */
    public boolean isShowing(){
        return mDialog.isShowing();
    }
    public void show(AlertDialogListener listener, String title, String content){
        switch (mDialogType){

        }

    }
    /**
     * Does nothing before any dialog exists. The reference is kept after dismissal, so isShowing
     * still answers.
     */
    public void dismiss(){
        if (mDialog != null){
            mDialog.dismiss();
        }
    }

    /**
     * Replaces the loading hint with a string resource. It has no effect unless showLoadingDialog
     * has run.
     */
    public void setText(int id) {
        if (mHint != null) {
            mHint.setText(mContext.getString(id));
        }
    }
    /**
     * Switches the loading dialog from the indeterminate spinner to the ring. The spinner is
     * hidden and the ring is shown with maxProcess as its full scale, then animated to process.
     * For example, process 30 with maxProcess 120 fills a quarter of the ring.
     */
    public void updateVideoLoading(float process, int maxProcess){
        if (mHint != null) {
            mHint.setText(mContext.getString(R.string.video_uploading));
        }
        if (mAvLoading != null) {
            mAvLoading.setVisibility(View.GONE);
        }
        if (mProgress != null){
            mProgress.setVisibility(View.VISIBLE);
            mProgress.setMaxValue(maxProcess);
            mProgress.setValueAnimated(process, 100);
        }
    }
    /**
     * Reverses updateVideoLoading: the hint changes to the committing text, the spinner is shown
     * again and the ring is hidden.
     */
    public void stopVideoLoading(){
        if (mHint != null) {
            mHint.setText(mContext.getString(R.string.msg_commiting));
        }
        if (mAvLoading != null) {
            mAvLoading.setVisibility(View.VISIBLE);
        }
        if (mProgress != null){
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses and drops the held dialog only while it is still on screen. A dialog that was
     * already dismissed keeps its reference until the next assignment.
     */
    private void initDialog(){
        if (mDialog != null){
            if (mDialog.isShowing()){
                mDialog.dismiss();
                mDialog = null;
            }
        }
    }
    /**
     * text is a string resource id for the hint. Only this show method closes a visible previous
     * dialog first. The dialog cannot be cancelled with back, so the caller has to call dismiss().
     */
    public void showLoadingDialog(int text){
        initDialog();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_loading,null);
        mHint = (TextView) view.findViewById(R.id.tv_loading);
        mProgress = (CircleProgressView)view.findViewById(R.id.circleView);
        mAvLoading = (AVLoadingIndicatorView)view.findViewById(R.id.av_loading);
        mHint.setText(mContext.getString(text));
        mDialog = new AlertDialog.Builder(mContext).create();
        // In landscape the window starts not focusable, so showing it does not bring the system
        // bars back. Once it is shown, immersive flags go on its decor view and focus is restored.
        // The other dialogs repeat this pattern.
        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }
        // show() has to come before setContentView. AlertDialog installs its own layout when first
        // shown, and that layout would replace content set earlier.
        mDialog.show();
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        // Width is 40% of the screen width; for example, a 1920 px wide screen gives a 768 px
        // dialog.
        p.width = (int) (DimenUtil.getScreenWidth() * 0.4);
        window.setAttributes(p);
        window.setWindowAnimations(R.style.loadingPopinStyle);
    }

    /**
     * title and content fill the title and message, and update and cancel become the two button
     * labels. The first row reports 0 to left and the second reports 1 to right; either listener
     * may be null.
     */
    public void showCommonAlert(String title, String content, String update, String cancel,
                                final OnItemClickListener left, final OnItemClickListener right) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog,null);
        TextView mTitle = (TextView)view.findViewById(R.id.Tv_title);
        mTitle.setText(title);
        RelativeLayout mDialog1 = (RelativeLayout)view.findViewById(R.id.Rl_layout1);
        mDialog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs, so a listener that opens another
                // dialog through this instance does not leave this one on screen.
                mDialog.dismiss();
                if (left != null)
                left.onItemClick(0);
            }
        });
        RelativeLayout mDialog2 = (RelativeLayout)view.findViewById(R.id.rl_layout2);
        mDialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (right != null)
                right.onItemClick(1);
            }
        });

        TextView hint1 = (TextView) view.findViewById(R.id.Tv_hint1);
        TextView hint2 = (TextView)view.findViewById(R.id.Tv_hint2);
        hint1.setText(content);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) hint1.getLayoutParams();
        // Sets 12 dp of margin above and below the message. Editing the params in place is enough
        // because the view has not been laid out yet.
        params1.setMargins(0, (int)DimenUtil.dp2px(12), 0, (int) DimenUtil.dp2px(12));
        hint2.setVisibility(View.GONE);


        TextView Tv_update = (TextView)view.findViewById(R.id.Tv_update);
        TextView TvCancel = (TextView) view.findViewById(R.id.Tv_cancel);

        Tv_update.setText(update);
        TvCancel.setText(cancel);

        // TextUtils.isEmpty treats null and "" alike. Either one leaves a single button: the
        // second row and its divider are hidden and the first row gets the lone-button background.
        if (TextUtils.isEmpty(cancel)){
            mDialog2.setVisibility(View.GONE);
            view.findViewById(R.id.Iv_line2).setVisibility(View.GONE);
            mDialog1.setBackgroundResource(R.drawable.selector_dialog_both_bac);
        }




        // Same landscape-only immersive setup and show-then-setContentView order as the loading
        // dialog.
        mDialog = new AlertDialog.Builder(mContext).create();
        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }
        mDialog.show();
        // Not cancelable, so back does not close it and one of the two rows must be tapped.
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        // Width is 80% of the shorter screen side, so the alert has the same size in both
        // orientations. For example, 1920×1080 gives 864 px.
        double width =  DimenUtil.getScreenWidth()>DimenUtil.getScreenHeight()?DimenUtil.getScreenHeight():DimenUtil.getScreenWidth();
        p.width = (int) (width * 0.8);
        window.setAttributes(p);
    }

    /**
     * 重新登录提示
     */
    public void showReloginDialog() {
        // Single-action prompt with the message from other_login. The first row and divider are
        // hidden, leaving the second row, restyled as a lone button. Because the dialog is not
        // cancelable, the user can only close it with that row, which posts a ReLoginEvent on
        // RxBus.
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog, null);
        RelativeLayout mDialog1 = (RelativeLayout) view.findViewById(R.id.Rl_layout1);
        mDialog1.setVisibility(View.GONE);
        view.findViewById(R.id.Iv_line2).setVisibility(View.GONE);
        RelativeLayout mDialog2 = (RelativeLayout) view.findViewById(R.id.rl_layout2);
        mDialog2.setBackgroundResource(R.drawable.selector_dialog_both_bac);
        mDialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new ReLoginEvent());
                mDialog.dismiss();
            }
        });

        // Only the first message line is used; the title keeps whatever the layout defines.
        TextView hint1 = (TextView) view.findViewById(R.id.Tv_hint1);
        TextView hint2 = (TextView) view.findViewById(R.id.Tv_hint2);
        hint1.setText(mContext.getResources().getText(R.string.other_login));
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) hint1.getLayoutParams();
        params1.setMargins(0, (int) DimenUtil.dp2px(12), 0, (int) DimenUtil.dp2px(12));
        hint2.setVisibility(View.GONE);
        mDialog = new AlertDialog.Builder(mContext).create();
        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }
        mDialog.show();
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        // Same 80%-of-shorter-side width rule as showCommonAlert.
        double width = DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight() ? DimenUtil.getScreenHeight() : DimenUtil.getScreenWidth();
        p.width = (int) (width * 0.8);
        window.setAttributes(p);
    }

    /**
     * 是否退出登录
     */
    public void confirmLogoutDialog() {
        // Confirmation with the message from isLogout. The first row only closes the dialog, and
        // the second posts the same ReLoginEvent as the re-login prompt before closing. Both
        // button labels come from the layout as inflated.
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog, null);
        RelativeLayout mDialog1 = (RelativeLayout) view.findViewById(R.id.Rl_layout1);
        RelativeLayout mDialog2 = (RelativeLayout) view.findViewById(R.id.rl_layout2);
        mDialog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new ReLoginEvent());
                mDialog.dismiss();
            }
        });

        TextView hint1 = (TextView) view.findViewById(R.id.Tv_hint1);
        TextView hint2 = (TextView) view.findViewById(R.id.Tv_hint2);
        hint1.setText(mContext.getResources().getText(R.string.isLogout));
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) hint1.getLayoutParams();
        params1.setMargins(0, (int) DimenUtil.dp2px(12), 0, (int) DimenUtil.dp2px(12));
        hint2.setVisibility(View.GONE);
        mDialog = new AlertDialog.Builder(mContext).create();
        if (DimenUtil.getScreenWidth() > DimenUtil.getScreenHeight()) {
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }
        mDialog.show();
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        // Unlike the other alerts, width is 80% of the full screen width rather than the shorter
        // side. In landscape that is wider: 1920 px gives 1536 px.
        p.width = (int) (DimenUtil.getScreenWidth() * 0.8);
        window.setAttributes(p);
    }

    /**
     * The message is coloured by CorrectUtils using correctList. The Tv_cancel label reads
     * complete when isLast and next_question otherwise. Each row closes the dialog, then reports 0
     * or 1 to listener, which must be non-null because it is called without a check.
     */
    public void scoreDialog(String title, String content, ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> correctList,
                            final OnItemClickListener listener, boolean isLast){
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_score_completed,null);
        RelativeLayout mDialog1 = (RelativeLayout)view.findViewById(R.id.Rl_layout1);
        RelativeLayout mDialog2 = (RelativeLayout)view.findViewById(R.id.rl_layout2);
        TextView tvContent = (TextView)view.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView)view.findViewById(R.id.Tv_cancel);
        if (isLast) {
            tvCancel.setText(R.string.complete);
        } else {
            tvCancel.setText(R.string.next_question);
        }
        mDialog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                listener.onItemClick(0);
            }
        });
        mDialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                listener.onItemClick(1);
            }
        });

        TextView mTitle = (TextView)view.findViewById(R.id.Tv_title);
        mTitle.setText(title);
        CorrectUtils.setColorText(tvContent, content, correctList);

        mDialog = new AlertDialog.Builder(mContext).create();
            // Here the not-focusable-then-immersive setup runs in every orientation, not only in
            // landscape.
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        mDialog.show();
        // Cancelable, so back closes it without calling listener.
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        // Half the screen width; for example, 1920 px gives 960 px.
        p.width = (int) (DimenUtil.getScreenWidth() * 0.5);
        window.setAttributes(p);
    }

    /**
     * Shows the record_not_open message with confirm and open_record labels. The first row only
     * closes the dialog. The second row closes it and opens this app's page in the system
     * settings.
     */
    public void showSettingDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog,null);
        RelativeLayout mDialog1 = (RelativeLayout)view.findViewById(R.id.Rl_layout1);

        TextView Tv_update = (TextView)view.findViewById(R.id.Tv_update);
        TextView TvCancel = (TextView) view.findViewById(R.id.Tv_cancel);

        Tv_update.setText(mContext.getString(R.string.confirm));
        TvCancel.setText(mContext.getString(R.string.open_record));

        mDialog1.setBackgroundResource(R.drawable.selector_dialog_left_bac);
        mDialog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });



        RelativeLayout mDialog2 = (RelativeLayout)view.findViewById(R.id.rl_layout2);
        mDialog2.setBackgroundResource(R.drawable.selector_dialog_right_bac);
        mDialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI carrying this app's package name tells the settings screen which
                // app's details to show.
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                mContext.startActivity(intent);
            }
        });

        TextView hint1 = (TextView) view.findViewById(R.id.Tv_hint1);
        TextView hint2 = (TextView)view.findViewById(R.id.Tv_hint2);
        hint1.setText(mContext.getResources().getText(R.string.record_not_open));
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) hint1.getLayoutParams();
        params1.setMargins(0, (int)DimenUtil.dp2px(12), 0, (int) DimenUtil.dp2px(12));
        hint2.setVisibility(View.GONE);

        mDialog = new AlertDialog.Builder(mContext).create();
            // Immersive setup is applied in every orientation, as in scoreDialog.
            mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    fullScreenImmersive(mDialog.getWindow().getDecorView());
                    mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        mDialog.show();
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        double width =  DimenUtil.getScreenWidth()>DimenUtil.getScreenHeight()?DimenUtil.getScreenHeight():DimenUtil.getScreenWidth();
        p.width = (int) (width * 0.8);
        window.setAttributes(p);
    }

    /**
     * Image preview: Fresco loads url into the drawee, and a tap anywhere on the layout closes it
     * through dismiss(). It is also cancelable, half the screen width wide, and uses its own
     * window animation.
     */
    public void showAddHomeworkDialog(String url) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_preview_image,null);
        SimpleDraweeView mImage = (SimpleDraweeView)view.findViewById(R.id.iv_show_image);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mImage.setImageURI(url);
        mDialog = new AlertDialog.Builder(mContext).create();
        mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                fullScreenImmersive(mDialog.getWindow().getDecorView());
                mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        });
        mDialog.show();
        mDialog.setCancelable(true);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        p.width = (int) (DimenUtil.getScreenWidth() * 0.5);
        window.setAttributes(p);
        window.setWindowAnimations(R.style.PublishDialogStyle);
    }

    /**
     * From KitKat on, hides the status and navigation bars and lays the content out behind them.
     * With the sticky immersive flag, a swipe shows the bars only briefly before they hide again.
     * Older versions skip this and keep their bars.
     */
    private void fullScreenImmersive(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            view.setSystemUiVisibility(uiOptions);
        }
    }
}
