/*
 * Shares a web page link to WeChat through the WeChat open SDK. Every instance reuses one static
 * IWXAPI, which the first constructor call creates and registers. share loads a 100×100 thumbnail
 * with Glide on an RxJava IO thread. It then builds a web page message on the main thread and
 * sends it with that thumbnail. If the stream signals an error instead, it shows a failure toast
 * and sends the same message without a thumbnail.
 */
package com.elnora.dorrerex.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.elnora.dorrerex.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 微信分享
 */
public class WxShareUtil {
    /**
     * Static, so all instances share the one API object; it stays null until the first constructor
     * runs.
     */
    private static IWXAPI api;
    /**
     * The same id is used both to create the API and to register the app.
     */
    private final String APP_ID = "YOUR_WECHAT_APP_ID";
    private Context context;

    public WxShareUtil(Context context){
        this.context = context;
        // Only the first construction creates and registers the API, so only that first caller's
        // context is handed to the factory.
        if (api == null){
            api = WXAPIFactory.createWXAPI(context,APP_ID,true);
            api.registerApp(APP_ID);
        }
    }

    /**
     * Returns a fresh object on each call rather than a cached one; the API underneath is still
     * the shared static.
     */
    public static WxShareUtil getInstance(Context context){
        return new WxShareUtil(context);
    }

    public IWXAPI getApi() {
        return api;
    }


    /**
     * 分享网页类型
     * @param share_token 分享场景（SendMessageToWX.Req的scene）
     * @param url 链接地址
     * @param title 标题
     * @param description 描述
     * @param imageUrl 图片链接，为空时使用应用图标
     */
    public void share(final int share_token, final String url, final String title, final String description, final String imageUrl){

        // The Glide calls block in get(), so the mapping runs on the IO scheduler and the message
        // is built and sent on the main thread.
        Observable.just(imageUrl)
                .map(new Func1<String, byte[]>() {
                    @Override
                    public byte[] call(String imageUrl) {
                        // Starts as an empty array so that a failed load still emits a value: the
                        // catch below swallows the error, and onNext then sends the message with
                        // empty thumbnail bytes.
                        byte[] thumbData=new byte[0];

                        try{
                            // A null or empty imageUrl selects the app's launcher drawable; either
                            // source is center-cropped to 100×100 and encoded to bytes.
                            thumbData = TextUtils.isEmpty(imageUrl) ?
                                    Glide.with(context).load(R.drawable.launcher).asBitmap().toBytes().centerCrop().into(100,100).get():

                            Glide.with(context).load(imageUrl).asBitmap().toBytes().centerCrop().into(100,100).get();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("thumbData", "err:"+e.getMessage());
                        }

                        return thumbData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<byte[]>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Sends the same web page message as onNext, only without thumbData.
                        ToastUtils.showShort(R.string.share_failed);
                        WXWebpageObject webpage = new WXWebpageObject();

                        webpage.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = description;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Each request gets a new random transaction id.
                        req.transaction = UUID.randomUUID().toString();
                        req.message = msg;
                        // share_token is used directly as the target scene of the request.
                        req.scene = share_token;
                        api.sendReq(req);

                    }

                    @Override
                    public void onNext(byte[] thumbData) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = description;
                        msg.thumbData=thumbData;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = UUID.randomUUID().toString();
                        req.message = msg;
                        req.scene = share_token;
                        api.sendReq(req);
                    }
                });


    }
    /**
     * Ends with id=, so an item id is appended to form a full share link.
     */
    public static final String SHARE_URL="http://web.share.example/share/index.html?id=";

}
