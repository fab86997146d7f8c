/*
 * Presenter for the campus homework request. It receives the raw ResponseBody, edits the JSON,
 * maps the result to CampusEntity with Gson, and passes it to the view's getCampusCompleted. In
 * each element of the top-level data array, an empty homework_content and any
 * homework_teacher_content that is a JSON array are removed before mapping. For example,
 * {"homework_content":"","homework_teacher_content":[]} reaches Gson as {}. Parse problems are
 * swallowed at each level, so the view is still called.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import android.util.Log;

import com.elnora.dorrerex.mvp.entity.CampusEntity;
import com.elnora.dorrerex.mvp.interactor.CampusInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.CampusInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.CampusView;
import com.google.gson.Gson;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**-----------------------------------------------
 *            校园信息 -- 作业
 *          reqType = 18
 =======================================
 */
public class CampusPresenterImpl extends BasePresenterImpl<CampusView, ResponseBody> {

    private CampusInteractor mCampusInteractorImpl;

    @Inject
    public CampusPresenterImpl(CampusInteractorImpl campusInteractorImpl) {
        this.mCampusInteractorImpl = campusInteractorImpl;
        // reqType 18 is stored in the inherited field for the base class.
        this.reqType = 18;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getCampus() {
        mSubscription = mCampusInteractorImpl.getCampus(this);
    }

    @Override
    public void success(ResponseBody baseEntity) {
        // Base success handling runs before any parsing, so it sees the unmodified body.
        super.success(baseEntity);
        //数据优化
        CampusEntity campusEntity = new CampusEntity();
        try {
            // bytes() reads the whole body at once, and new String decodes it with the platform
            // default charset.
            String json = new String(baseEntity.bytes());
            // Stays null if the text is not a JSON object, which makes the code below fall back to
            // the raw string.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);

                // If data is missing or is not an array, the outer catch skips both loops.
                // jsonObject is still set, so its unchanged text is used.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // 空的 homework_content 去掉
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectBook = jsonArray.getJSONObject(i);
                    try {
                        // getString throws when the key is absent, and that case is only logged.
                        // For org.json, put with a null value deletes the key.
                        if (jsonObjectBook.getString("homework_content").equals("")) {
                            jsonObjectBook.put("homework_content", null);
                        }
                    } catch (JSONException je) {
                        Log.i("failData", "JSONException:" + je.getMessage());
                    }
                }

                // 数组形式的 homework_teacher_content 去掉
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectBook = jsonArray.getJSONObject(i);
                    try {
                        // getJSONArray throws unless the value is an array, so only array values
                        // reach the removal on the next line, and other forms are kept.
                        jsonObjectBook.getJSONArray("homework_teacher_content");
                        jsonObjectBook.put("homework_teacher_content", null);
                    } catch (JSONException je) {

                    }
                }
            } catch (JSONException e) {

            }

            Gson gson = new Gson();
            // Uses the edited object when parsing succeeded, otherwise the original text.
            String statistics = (jsonObject != null) ? jsonObject.toString() : json;
            campusEntity = gson.fromJson(statistics, CampusEntity.class);
        } catch (Exception e) {
            // If reading or Gson mapping fails, campusEntity keeps the empty instance created
            // above.
            e.printStackTrace();
        }
        // Always reached, so the view receives either the mapped entity or the empty default.
        mView.getCampusCompleted(campusEntity);
    }
}
