/*
 * Gives the three TabLayout.OnTabSelectedListener callbacks empty bodies so a subclass overrides
 * only what it handles; tapping the current tab reaches onTabReselected, not onTabSelected.
 */
package com.synovex.bhz.adapter.simple;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout.OnTabSelectedListener 空实现，按需重写
 */
public class SimpleTabSelectedAdapter implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
