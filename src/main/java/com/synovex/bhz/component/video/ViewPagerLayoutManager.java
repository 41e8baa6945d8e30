/*
 * A LinearLayoutManager paired with a PagerSnapHelper so that scrolling settles on whole pages,
 * with page events reported to one OnViewPagerListener. Attaching to a RecyclerView hooks up both
 * the snap helper and a child-attach listener, and detaching removes them. The first child to
 * attach triggers onInitComplete with position 0 marked as selected. Each time scrolling goes
 * idle, the snapped page is selected and the previously selected page is released, and any child
 * leaving the window is released as well. mDrift, written by vertical scrolls, gives each release
 * callback its direction.
 */
package com.synovex.bhz.component.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 整页翻动的列表布局：每次停在一页上。第一页显示出来时回调 onInitComplete，
 * 滑动停下时回调选中的页；换了页时上一页回调 onPageRelease，移出列表的页也回调 onPageRelease
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * 最近一次滑动的距离，>= 0 表示往下一页
     */
    private int mDrift;
    /**
     * 当前选中的页，还没有页时为 -1
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Fires when the attaching view is the only child, which normally means the first page
            // after an empty list.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mSelectedPosition = 0;
                mOnViewPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (mOnViewPagerListener != null) {
                // A page can be released twice: once here when its view leaves, and again at idle
                // if it was still the selected page.
                mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.mOnViewPagerListener = onViewPagerListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        mPagerSnapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnViewPagerListener != null) {
            int position = findSnapPosition();
            if (position >= 0) {
                // 平滑滚动停下后上一页可能还挂在列表边上，换页时在这里释放它
                if (mSelectedPosition >= 0 && mSelectedPosition != position) {
                    mOnViewPagerListener.onPageRelease(mDrift >= 0, mSelectedPosition);
                }
                mSelectedPosition = position;
                // The second argument is true only on the last item, for example position 9 of 10
                // items.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * 当前停靠页的位置，没有页时为 -1
     */
    public int findSnapPosition() {
        View snapView = mPagerSnapHelper.findSnapView(this);
        return snapView == null ? RecyclerView.NO_POSITION : getPosition(snapView);
    }
}
