/*
 * Asks the interactor for a student's homework and parses the raw response body into a
 * HomeworkEntity itself, instead of receiving an already parsed entity. Before handing the text to
 * Gson, it edits each element of the "data" array, removing homework_content when it is an empty
 * string and removing homework_teacher_content when it is an array, so those fields keep their
 * default values in the entity.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.HomeworkEntity;
import com.elnora.dorrerex.mvp.interactor.StudentHomeworkInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.StudentHomeworkInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.StudentHomeworkView;
import com.google.gson.Gson;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentHomeworkPresenterImpl extends BasePresenterImpl<StudentHomeworkView, ResponseBody> {

    private StudentHomeworkInteractor mStudentHomeworkInteractorImpl;

    @Inject
    public StudentHomeworkPresenterImpl(StudentHomeworkInteractorImpl interactor) {
        mStudentHomeworkInteractorImpl = interactor;
        // reqType stays 7 for every request made by this presenter.
        reqType = 7;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getStudentHomework(int studentId, int is_lesson_train) {
        // Both arguments are passed to the interactor unchanged.
        mSubscription = mStudentHomeworkInteractorImpl.getStudentHomework(this, studentId, is_lesson_train);
    }

    @Override
    public void success(ResponseBody entity) {
        super.success(entity);
        // This empty entity is what reaches the view if reading the body throws IOException.
        HomeworkEntity homeworkEntity = new HomeworkEntity();
        try {
            // The whole body is read into memory and decoded with the platform default charset,
            // because new String(byte[]) names no charset.
            String str =new String(entity.bytes());
            // jsonObject stays null when the text is not a JSON object, and in that case the raw
            // text goes to Gson without edits.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(str);
                // If "data" is missing or is not an array, the parsed object is kept without edits
                // and still re-serialized for Gson.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // Empty homework content is dropped so it parses as null
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    try {
                        // getString throws when the key is missing, and the empty catch then skips
                        // that element; org.json's put with a null value removes the key.
                        if (object.getString("homework_content").equals("")) {
                            object.put("homework_content", null);
                        }
                    } catch (JSONException e) {

                    }
                }
                // Teacher content given as an array is dropped
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    try {
                        // getJSONArray succeeds only when the value is an array, so a string, an
                        // object or a missing key throws and that element is left unchanged.
                        object.getJSONArray("homework_teacher_content");
                        object.put("homework_teacher_content", null);
                    } catch (JSONException e) {

                    }
                }
            } catch (JSONException e) {

            }

            // Example: {"data":[{"homework_content":"","homework_teacher_content":[]}]} is
            // re-serialized as {"data":[{}]} before Gson maps it.
            homeworkEntity = new Gson().fromJson(jsonObject != null ? jsonObject.toString() : str, HomeworkEntity.class);
          } catch (IOException e) {
            e.printStackTrace();
        }
        mView.getStudentHomeworkCompleted(homeworkEntity);
    }
}
