/*
 * Logs the user out locally. It blanks the stored token and class id, unbinds the push tag and
 * account using the stored user's tenant id, removes the stored user info and cancels all
 * notifications.
 */
package com.elnora.dorrerex.utils;

import com.elnora.dorrerex.app.Application;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;

public class UserUtils {
    public static void clearPreference() {
        PreferenceUtils.setPrefString(Application.getInstances(), "access_token", "");
        PreferenceUtils.setPrefInt(Application.getInstances(), "class_id", 0);
        // The user info must be read before it is set to null below, because its tenant id decides
        // which push tag is unbound. With no stored user, push unbinding is skipped.
        UserInfoEntity.DataEntity tempEntity = (UserInfoEntity.DataEntity) PreferenceUtils.getPrefObject(Application.getInstances(), "user_info", UserInfoEntity.DataEntity.class);
        if (null != tempEntity) {
            PushUtils.unbindTagAndAccount(tempEntity.getTenant_id());
        }
        PreferenceUtils.setPrefObject(Application.getInstances(), "user_info", null);
        //清空通知
        PushUtils.clearAllLocalNotify();
    }
}
