/*
 * Loads the card list for a catalog through the interactor and turns the raw response body into a
 * CardEntity for the view. Gson maps the whole body first. The same text is then walked with
 * org.json so each item's content field is decoded according to the item's type.
 * getCardListCompleted is reached even after a read or parse failure; if reading or Gson parsing
 * fails, the view receives the empty CardEntity made first.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.CardEntity;
import com.elnora.dorrerex.mvp.interactor.CardInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.CardInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.CardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardPresenterImpl extends BasePresenterImpl<CardView, ResponseBody> {
    private CardInteractor mCardInteractorImpl;

    @Inject
    public CardPresenterImpl(CardInteractorImpl mCardInteractorImpl) {
        this.mCardInteractorImpl = mCardInteractorImpl;
        reqType = 33;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public void card(int catelog_id, boolean is_refresh) {
        mSubscription = mCardInteractorImpl.getCardList(this, catelog_id, is_refresh);
    }

    @Override
    public void success(ResponseBody o) {
        super.success(o);

        CardEntity entity = new CardEntity();

        try {

            // An OkHttp response body can be read only once, so its text is kept in a string and
            // parsed twice below.
            String responseString = new String(o.bytes());

            entity = new Gson().fromJson(responseString, CardEntity.class);
            if (entity != null && entity.getData() != null) {

                JSONObject jsonObject = new JSONObject(responseString);
                JSONArray jsonArray = jsonObject.getJSONArray("data");


                // Items are matched by index. This relies on Gson's data list and the raw data
                // array coming from the same text, so they share order and length.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonItem = jsonArray.getJSONObject(i);

                    CardEntity.DataEntity bean = entity.getData().get(i);

                    try {

                        // Types 1 and 2 carry a content array of strings, stored as urls. Types 3
                        // and 4 carry a content object, stored as lesson content. Any other type
                        // keeps only what Gson produced.
                        switch (bean.getType()) {

                            case 1:
                            case 2: {

                                String json = jsonItem.getJSONArray("content").toString();

                                bean.setUrls(new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
                                }.getType()));

                                break;
                            }
                            case 3:
                            case 4: {

                                String json = jsonItem.getJSONObject("content").toString();

                                bean.setLessonContent(new Gson().fromJson(json, CardEntity.DataEntity.LessonContent.class));

                                break;
                            }
                        }

                    } catch (JSONException e) {
                        // item without usable content is left as parsed by Gson
                    }


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        mView.getCardListCompleted(entity);
    }


}
