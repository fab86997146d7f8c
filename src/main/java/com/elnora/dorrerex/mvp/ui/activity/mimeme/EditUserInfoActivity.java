/*
 * Lets the user edit their profile, starting from a UserInfoEntity.DataEntity passed in the
 * "userInfo" extra. Each edit sends only the changed field to the injected
 * UpdateUserInfoPresenterImpl as a one-entry map. Birthday and gender come from pickers built in
 * initViews, and the name is edited in NameEditActivity and read back in onActivityResult. Camera
 * or gallery images go to cropImageUri, and a 105 result shows mFileTemp as the avatar and uploads
 * it with OssUtils before its remote path is sent as header_img. The presenter reports back
 * through the UpdateUserInfoView callbacks, which close the loading dialog and show toasts.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.annotation.TargetApi;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.PicTakerPopWindow;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.UpdateUserInfoPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.view.UpdateUserInfoView;
import com.elnora.dorrerex.utils.DateUtils;
import com.elnora.dorrerex.utils.OssUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.elnora.dorrerex.utils.UriUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 编辑用户信息
 */
public class EditUserInfoActivity extends BaseActivity implements UpdateUserInfoView{

    /**
     * Set through initInjector and needed before initViews, which attaches this activity as the
     * presenter's view.
     */
    @Inject
    UpdateUserInfoPresenterImpl mUpdateUserInfoPresenterImpl;

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.midText)
    TextView midText;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.tv_nickName)
    TextView mNickName;
    @BindView(R.id.tv_gender)
    TextView mGender;
    @BindView(R.id.tv_birthday)
    TextView mBirthday;
    @BindView(R.id.ll_header)
    LinearLayout mLLHeader;


    /**
     * Last birthday chosen, as a yyyy-MM-dd string; it starts empty and only setDate writes it.
     */
    private String chosedDate = "";

    /**
     * Read from the launching intent in initTitle and null when that extra is absent; every reader
     * checks for null and falls back to a null name, today's date or sex 0.
     */
    private UserInfoEntity.DataEntity mInfo;

    /**
     * A single handler for the five bound views, dispatched by id; the birthday and gender cases
     * use pvTime and pvOptions, which exist only after initViews has run.
     */
    @OnClick({R.id.back, R.id.ll_header, R.id.ll_name, R.id.ll_birthday, R.id.ll_gender})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_header: {
                showHeaderSelectPopWin();
            }
            break;
            case R.id.ll_name: {
                Intent intent = new Intent(this, NameEditActivity.class);
                intent.putExtra("name", mInfo != null ? mInfo.getName() : null);
                // Request code 110 is matched in onActivityResult to read the edited "name" extra
                // back.
                startActivityForResult(intent, 110);
            }
            break;
            case R.id.ll_birthday: {
                pvTime.show();
            }
            break;
            case R.id.ll_gender: {
                pvOptions.show();
            }
            break;

        }
    }


    private TimePickerView pvTime;

    /**
     * Builds a year-month-day picker preset to the stored birthday parsed as yyyy-MM-dd, or to
     * today when there is none.
     */
    private void initPicker() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        if (mInfo != null && !TextUtils.isEmpty(mInfo.getBirthday())) {
            Date date = DateUtils.getDateByFormat(mInfo.getBirthday(), "yyyy-MM-dd");
            pvTime.setTime(date);
            Log.i("initPicker", "date:" + mInfo.getBirthday());
        } else {
            pvTime.setTime(new Date());
        }
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked day is reduced to yyyy-MM-dd and handed to setDate, which both shows
                // it and submits it.
                String dateStr = DateUtils.getTimeByFormat(date, "yyyy-MM-dd"); //格式为2013-09-08
                setDate(dateStr);
            }
        });
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // Order matters: initTitle loads mInfo from the intent, and both pickers read mInfo for
        // their starting value, so it must come first.
        mUpdateUserInfoPresenterImpl.attachView(this);
        initTitle();
        initPicker();
        initGenderPicker();
    }

    private void initTitle() {
        midText.setText(R.string.edit_info);
        // A missing extra yields null, which leaves the labels with their layout defaults.
        mInfo = (UserInfoEntity.DataEntity) getIntent().getSerializableExtra("userInfo");
        if (mInfo != null) {
            mAvatar.setImageURI(mInfo.getHeader_img());
            mNickName.setText(mInfo.getName());
            // Sex 0 shows female and any other value shows male, the same 0/1 split the gender
            // picker uses.
            mGender.setText(mInfo.getSex() == 0 ? R.string.female : R.string.male);
            mBirthday.setText(mInfo.getBirthday());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private PicTakerPopWindow menuWindow;

    /**
     * Opens the photo source popup at the bottom of the window, anchored to the header row;
     * itemsOnClick dismisses it and clears menuWindow.
     */
    private void showHeaderSelectPopWin() {
        // 实例化PicTakerPopWindow
        menuWindow = new PicTakerPopWindow(EditUserInfoActivity.this, itemsOnClick);
        // 显示窗口
        menuWindow.showAtLocation(mLLHeader,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // The popup is closed for every button first, then the id picks camera capture (104) or
        // gallery pick (103); any other id only closes it.
        public void onClick(View v) {
            // 关闭popwindow
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera is told to write into the file from createTempFile instead of
                    // returning data, which is why the 104 case does not read the result intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createTempFile()));
                    startActivityForResult(intent, 104);
                    break;
                case R.id.btn_pick_photo:
                    //判断当前Android系统的版本号
                    if (Build.VERSION.SDK_INT < 19) {
                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                    } else {
                        // From API 19 on, images are picked straight from external MediaStore
                        // images; both branches come back under request code 103.
                        intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    }
                    startActivityForResult(intent, 103);
                    break;

                default:
                    break;
            }
        }

    };

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Codes handled: 103 gallery pick, 104 camera capture, 105 image ready for upload, 110
        // name edit; results that are not RESULT_OK do nothing.
        switch (requestCode) {
            case 103:
                Log.i("info", "RESULT_PICK_FROM_PHOTO_NORMAL");
                if (resultCode == RESULT_OK && intent != null) {
                    Uri newUri = intent.getData();

                    String[] proj = {
                            MediaStore.Images.Media.DATA
                    };

                    // Only the DATA column is requested, so index 0 below is the image's file
                    // path.
                    Cursor cursor = getContentResolver().query(newUri, proj, null, null, null);

                    if (cursor != null) {
                        cursor.moveToFirst();
                        String imgPath = cursor.getString(0);
                        cursor.close();
                        cropImageUri(imgPath);
                    } else {
                        // When the resolver gives no cursor, UriUtils.getPath works out the path
                        // from the uri instead.
                        String thePath = UriUtils.getPath(this, newUri);
                        cropImageUri(thePath);
                    }
                }
                break;
            case 104:
                if (resultCode == RESULT_OK) {
                    cropImageUri(mFileTemp);
                }
                break;
            case 105:
                if (resultCode == RESULT_OK) {
                    if (intent != null) {
                        // The local file is shown at once, while the server only stores it after
                        // the upload and the profile update both succeed.
                        mAvatar.setImageURI(Uri.fromFile(new File(mFileTemp)));
                        uploadImage(mFileTemp);
                    }

                }
                break;
            case 110:
                if (resultCode == RESULT_OK) {
                    if (intent != null) {
                        String name = intent.getStringExtra("name");
                        mNickName.setText(name);
                        if (mInfo != null) {
                            // Keeping mInfo in step means the next name edit opens with this new
                            // name.
                            mInfo.setName(name);
                        }
                    }
                }
        }
    }

    /**
     * 上传图片
     *
     * @param path
     */
    void uploadImage(String path) {
        // beforeRequest is called ahead of the OSS upload; on success updateUserInfo follows with
        // the remote path, and on failure no update is sent.
        mUpdateUserInfoPresenterImpl.beforeRequest();
        OssUtils.uploadFile(path, new OssUtils.OnSuccess() {
            @Override
            public void onSuccess(String realFilePath) {
                Log.i("uploadImage", "realFilePath:" + realFilePath);

                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("header_img", realFilePath);
                mUpdateUserInfoPresenterImpl.updateUserInfo(params);

            }
        }, new OssUtils.onFailed() {
            @Override
            public void onFailure() {
                // No presenter request is made on this path, so the loading dialog is closed here
                // directly.
                ToastUtils.showShortSafe(EditUserInfoActivity.this.getResources().getText(R.string.upLoadImageFailed));
                dismissLoadingDialog();
            }
        });
    }


    @Override
    public void updateUserInfoCompleted(BaseEntity entity) {
        // The same toast serves every update sent from this screen (avatar, gender, birthday), so
        // it does not name the field that changed.
        ToastUtils.showShortSafe(getResources().getString(R.string.commitsucceed));
    }

    @Override
    public void showProgress(int requestType) {
        // requestType is ignored, so every request shows the same committing dialog.
        showLoadingDialog(R.string.msg_commiting);

    }

    @Override
    public void hideProgress(int requestType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int requestType, String errorMsg) {
        // The dialog is closed before the message is shown, so a failed update does not leave it
        // open.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(errorMsg);
    }


    private OptionsPickerView<String> pvOptions;

    /**
     * Row 0 is female and row 1 male, matching the sex codes, so the stored sex also serves as the
     * starting row.
     */
    private void initGenderPicker() {
        final ArrayList<String> items = new ArrayList<>();
        items.add(getResources().getString(R.string.female));
        items.add(getResources().getString(R.string.male));

        //选项选择器
        pvOptions = new OptionsPickerView<String>(this);
        //性别选项
        pvOptions.setPicker(items);
        //设置不循环
        pvOptions.setCyclic(false);
        //点击屏幕外是否可以取消
        pvOptions.setCancelable(true);
        // Without mInfo the picker starts on row 0, female.
        int sex = mInfo != null ? mInfo.getSex() : 0;
        pvOptions.setSelectOptions(sex, 0, 0);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx = items.get(options1);
                mGender.setText(tx);

                HashMap<String, Object> params = new HashMap<String, Object>();
                // The code comes from the chosen text: the female label maps to 0 and anything
                // else to 1, so picking row 1 (male) sends {"sex": 1}.
                params.put("sex", tx.equals(getResources().getText(R.string.female)) ? 0 : 1);
                mUpdateUserInfoPresenterImpl.beforeRequest();
                mUpdateUserInfoPresenterImpl.updateUserInfo(params);
            }
        });
    }

    /**
     * Called from the time picker with a yyyy-MM-dd string; it updates the label at once, before
     * the server answers, and sends only the birthday.
     */
    public void setDate(String date) {
        chosedDate = date;
        mBirthday.setText(chosedDate);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("birthday", chosedDate);
        mUpdateUserInfoPresenterImpl.beforeRequest();
        mUpdateUserInfoPresenterImpl.updateUserInfo(params);
    }
}
