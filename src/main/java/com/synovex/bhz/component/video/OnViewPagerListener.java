package com.synovex.bhz.component.video;

/**
 * Callbacks from a paging layout manager so the host can start and stop per-page playback as pages
 * settle or leave the screen.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成的回调
     */
    void onInitComplete();

    /**
     * 释放的回调
     *
     * @param isNext   是否是下一个
     * @param position 当前position
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中的回调
     *
     * @param position 当前position
     * @param isBottom 是否滑动到底部
     */
    void onPageSelected(int position, boolean isBottom);
}
