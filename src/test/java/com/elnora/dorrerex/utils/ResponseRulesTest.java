package com.elnora.dorrerex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The success rule every typed request rests on, and the phone check of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {

    private static BaseEntity entity(int status, String msg) {
        BaseEntity entity = new BaseEntity();
        entity.setStatus(status);
        entity.setMsg(msg);
        return entity;
    }

    @Test
    public void status200IsSuccessAndOtherwiseTheServersMessage() {
        assertTrue(CheckValidUtil.isEmptyString(ResponseUtil.processResponse(entity(200, "ok"))));
        assertEquals("邀请码错误", ResponseUtil.processResponse(entity(400, "邀请码错误")));
        assertEquals("请求失败", ResponseUtil.processResponse(null));
    }

    @Test
    public void phoneMustHaveElevenCharacters() {
        assertTrue(CheckValidUtil.isPhone("13800000001"));
        assertFalse(CheckValidUtil.isPhone("1380000000"));
        assertFalse(CheckValidUtil.isPhone("138000000012"));
    }
}
