/*
 * Implements all three ViewPager.OnPageChangeListener callbacks with empty bodies, so a listener
 * can extend it and override only what it needs; an override need not call super.
 */
package com.synovex.bhz.adapter.simple;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager.OnPageChangeListener 空实现，按需重写
 */
public class SimplePageChangeAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
