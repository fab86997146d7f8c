/*
 * Turns a response entity into error text: empty for status 200, the entity's msg otherwise, and a
 * fixed failure text when the entity is null.
 */
package com.elnora.dorrerex.utils;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

public class ResponseUtil {


    /**
     * 处理响应数据
     * @param baseEntity
     * @return
     */
    public static String processResponse(BaseEntity baseEntity) {
        if (baseEntity != null) {
            if(baseEntity.getStatus() == 200){
                return "";
            }else{
                return baseEntity.getMsg();
            }
        }
        return "请求失败";
    }
}
