/*
 * Loads the collections list through the injected interactor and parses the raw response body
 * itself. success reads the body as text and rewrites each element of the data array, removing
 * empty homework_content strings and teacher content arrays. It then logs the result and lets Gson
 * build a MyCollectionEntity for the view.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import android.util.Log;

import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.interactor.MyCollectionsInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.MyCollectionsInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.MyCollectionView;
import com.google.gson.Gson;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionsPresenterImpl extends BasePresenterImpl<MyCollectionView, ResponseBody> {
    private MyCollectionsInteractor mMyCollectionsInteractorImpl;

    @Inject
    public MyCollectionsPresenterImpl(MyCollectionsInteractorImpl myCollectionsInteractorImpl) {
        mMyCollectionsInteractorImpl = myCollectionsInteractorImpl;
        reqType = 17;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 拿取我的收藏
     */
    public void getMyCollections() {
        mSubscription = mMyCollectionsInteractorImpl.getMyCollections(this);
    }

    @Override
    public void success(ResponseBody responseBody) {
        super.success(responseBody);
        MyCollectionEntity entity= new MyCollectionEntity();
        try {
            String obj=new String(responseBody.bytes());
            JSONObject mObj1 = null;
            try {
                mObj1 = new JSONObject(obj);
                // If data is missing or not an array, the outer catch skips all rewriting. mObj1
                // is already set, so Gson still gets the unmodified object.
                JSONArray jsonArr = mObj1.getJSONArray("data");
                for (int i = 0; i < jsonArr.length(); i++) {
                    // This call sits outside the per-element try. An element that is not an object
                    // therefore ends rewriting for itself and every later element through the
                    // outer catch.
                    JSONObject object = jsonArr.getJSONObject(i);
                    try {
                        // an empty homework_content string becomes null
                        if(object.getString("homework_content").equals("")){
                            // Putting null removes the key, so {"homework_content":""} becomes {}
                            // and Gson leaves the field unset. A missing key throws above and is
                            // only logged.
                            object.put("homework_content", null);
                        }
                    } catch (JSONException e) {
                        Log.i("failData","JSONException:"+e.getMessage());
                    }
                }
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject object = jsonArr.getJSONObject(i);
                    try {
                        // clear the teacher content array before handing the JSON to Gson
                        object.getJSONArray("homework_teacher_content");
                        // Runs only when the key held an array, and the null removes it in the
                        // same way.
                        object.put("homework_teacher_content", null);
                    } catch (JSONException e) {

                    }
                }
            } catch (JSONException e) {

            }
            Log.i("successData","obj:"+(mObj1 != null ? mObj1.toString() : obj));
            entity = new Gson().fromJson(mObj1 != null ? mObj1.toString() : obj, MyCollectionEntity.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        mView.getCollectionsCompleted(entity);
    }
}
