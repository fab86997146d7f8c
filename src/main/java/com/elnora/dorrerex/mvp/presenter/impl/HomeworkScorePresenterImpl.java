/*
 * Fetches the score for one homework and child through the injected interactor and turns the raw
 * response body into a HomeworkScoreEntity itself. getHomeworkScore starts the request and keeps
 * the returned subscription in the inherited mSubscription. The interactor then calls success on
 * this presenter, which parses the JSON, drops the teacher content array and hands the entity to
 * the view.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.HomeworkScoreEntity;
import com.elnora.dorrerex.mvp.interactor.HomeworkScoreInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.HomeworkScoreInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.HomeworkScoreView;
import com.google.gson.Gson;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkScorePresenterImpl extends BasePresenterImpl<HomeworkScoreView, ResponseBody> {
    private HomeworkScoreInteractor mHomeworkScoreInteractorImpl;

    @Inject
    public HomeworkScorePresenterImpl(HomeworkScoreInteractorImpl homeworkScoreInteractorImpl) {
        mHomeworkScoreInteractorImpl = homeworkScoreInteractorImpl;
        // Every instance of this presenter carries reqType 19 into the base presenter.
        reqType = 19;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 作业评分
     */
    public void getHomeworkScore(int homework_id,int child_id) {
        mSubscription = mHomeworkScoreInteractorImpl.getHomeWorkScore(this, homework_id, child_id);
    }

    @Override
    public void success(ResponseBody responseBody) {
            super.success(responseBody);
        HomeworkScoreEntity entity= new HomeworkScoreEntity();
        try {
            String obj=new String(responseBody.bytes());
            JSONObject mObj1 = null;
            try {
                mObj1 = new JSONObject(obj);
                JSONObject object = mObj1.getJSONObject("data");
                // clear the teacher content array before handing the JSON to Gson
                object.getJSONArray("homework_teacher_content");
                // Reached only when the lookup above found an array. Putting null removes the key,
                // so {"data":{"homework_teacher_content":[...]}} reaches Gson as {"data":{}} and
                // the field stays unset.
                object.put("homework_teacher_content", null);
            } catch (JSONException e) {

            }
            // If the body was not valid JSON, mObj1 is null and the raw text is parsed. If it
            // parsed but data was missing, the unchanged object is used.
            entity = new Gson().fromJson(mObj1 != null ? mObj1.toString() : obj, HomeworkScoreEntity.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs even after a caught failure, and the view then gets the empty entity made above.
        mView.getHomeWorkScoreCompleted(entity);
    }
}
