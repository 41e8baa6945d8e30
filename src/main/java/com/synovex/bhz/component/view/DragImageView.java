/*
 * Draws a puzzle image scaled to the view width, with a slider track below it as tall as the
 * scaled block; the block piece and the slider share one horizontal offset. setUp supplies the
 * bitmaps and resets the view. A drag that starts on the slider moves the offset within the track,
 * and releasing reports the offset over its maximum. The caller then judges the result and calls
 * ok, which shows the full image and blocks further touches, or fail, which resets and shakes.
 */
package com.synovex.bhz.component.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑块拼图验证：上面是带缺口的图和拼图块，下面是滑轨；拖动滑块带着拼图块横移，
 * 松手时回调拖动进度（0 在最左，1 在最右）
 */
public class DragImageView extends View {

    private Bitmap cover, block, coverWithHole;
    private float blockTopRatio;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();
    // 拼图块和滑块的左边距（像素）
    private float offset;
    private float downX, downOffset;
    private boolean passed;
    private DragListenner dragListenner;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param cover         完整的图（验证通过后显示）
     * @param block         拼图块
     * @param coverWithHole 带缺口的图
     * @param blockTopRatio 拼图块上边在图中的高度比例
     */
    public void setUp(Bitmap cover, Bitmap block, Bitmap coverWithHole, float blockTopRatio) {
        this.cover = cover;
        this.block = block;
        this.coverWithHole = coverWithHole;
        this.blockTopRatio = blockTopRatio;
        reset();
        requestLayout();
    }

    public void setDragListenner(DragListenner dragListenner) {
        this.dragListenner = dragListenner;
    }

    /**
     * 验证失败：抖动并回到起点
     */
    public void fail() {
        reset();
        ObjectAnimator.ofFloat(this, "translationX", 0, -20, 20, -12, 12, 0).setDuration(400).start();
    }

    /**
     * 验证通过：显示完整的图，滑块停在原处，不能再拖
     */
    public void ok() {
        passed = true;
        invalidate();
    }

    public void reset() {
        offset = 0;
        passed = false;
        invalidate();
    }

    private float scale() {
        // Bitmaps are drawn at view width over cover width, so a 300 px cover in a 900 px view
        // gives 3.
        return getWidth() / (float) cover.getWidth();
    }

    private float maxOffset() {
        // The furthest the slider may go: at that scale a 60 px block is 180 px wide, leaving 900
        // − 180 = 720.
        return getWidth() - block.getWidth() * scale();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Image height plus one block height, both scaled. A 300×200 cover, a 60 px tall block and
        // a 900 px width give 900 × 260 / 300 = 780, that is 600 for the image and 180 for the
        // track; with no cover the view asks for 0.
        int height = cover == null ? 0 : Math.round(width * (float) (cover.getHeight() + block.getHeight()) / cover.getWidth());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cover == null) {
            return;
        }
        float imageH = cover.getHeight() * scale();
        float blockW = block.getWidth() * scale();
        float blockH = block.getHeight() * scale();
        paint.setColor(0xFFFFFFFF);
        rect.set(0, 0, getWidth(), imageH);
        canvas.drawBitmap(passed ? cover : coverWithHole, null, rect, paint);
        if (!passed) {
            float top = imageH * blockTopRatio;
            rect.set(offset, top, offset + blockW, top + blockH);
            canvas.drawBitmap(block, null, rect, paint);
        }
        // 滑轨、提示文字、滑块
        paint.setColor(0xFFE8EEF5);
        canvas.drawRect(0, imageH, getWidth(), imageH + blockH, paint);
        paint.setColor(0xFF696969);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is 35% of the block height and the baseline sits 62% down the track, so the
        // hint scales with the track.
        paint.setTextSize(blockH * 0.35f);
        canvas.drawText(passed ? "验证通过" : "向右拖动滑块填充拼图", getWidth() / 2f, imageH + blockH * 0.62f, paint);
        paint.setColor(passed ? 0xFF2DB84C : 0xFF0076FF);
        canvas.drawRect(offset, imageH, offset + blockW, imageH + blockH, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cover == null || passed || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 只有按在滑块上才开始拖动
                if (event.getX() < offset || event.getX() > offset + block.getWidth() * scale()) {
                    return false;
                }
                downX = event.getX();
                downOffset = offset;
                // Stops a scrolling parent from taking over the gesture in the middle of a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped to 0..maxOffset: from offset 0, dragging 800 px to the right gives
                // min(800, 720) = 720.
                offset = Math.max(0, Math.min(downOffset + event.getX() - downX, maxOffset()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragListenner != null) {
                    // At the right end this is 720 / 720 = 1. The offset stays where it was
                    // released until ok, fail or reset is called.
                    dragListenner.onDrag(offset / maxOffset());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
        }
        return false;
    }

    public interface DragListenner {
        /**
         * @param progress 松手时的拖动进度，0~1
         */
        void onDrag(float progress);
    }
}
