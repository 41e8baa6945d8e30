package com.synovex.bhz.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {

    @Test
    public void stringAndBooleanValues_withDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", SharedPreferencesUtil.getSharedPreferencesData(context, "is_bind_phone"));
        assertTrue(SharedPreferencesUtil.getBooleanSharedPreferencesData(context, "is_first_login", true));

        SharedPreferencesUtil.setSharedPreferencesData(context, "is_bind_phone", "0");
        SharedPreferencesUtil.setSharedPreferencesData(context, "is_first_login", false);

        assertEquals("0", SharedPreferencesUtil.getSharedPreferencesData(context, "is_bind_phone"));
        assertFalse(SharedPreferencesUtil.getBooleanSharedPreferencesData(context, "is_first_login", true));
    }
}
