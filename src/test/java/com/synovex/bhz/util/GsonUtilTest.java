package com.synovex.bhz.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.synovex.bhz.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsonUtilTest {

    @Test
    public void fromJson_nullOnEmptyOrInvalid_parsesValid() {
        assertNull(GsonUtil.fromJson("", LoginBean.class));
        assertNull(GsonUtil.fromJson(null, LoginBean.class));
        assertNull(GsonUtil.fromJson("{\"token\":", LoginBean.class));
        assertNull(GsonUtil.fromJson("not json", LoginBean.class));

        LoginBean bean = GsonUtil.fromJson("{\"token\":\"t1\",\"isBind\":true}", LoginBean.class);
        assertEquals("t1", bean.getToken());
        assertEquals(Boolean.TRUE, bean.isIsBind());
    }
}
