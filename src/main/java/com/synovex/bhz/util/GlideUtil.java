/*
 * Builds Glide request options that show the logo while loading and on error. Portraits are
 * cropped to a circle, while article covers and banners are center-cropped to fill the view. Each
 * call returns a new options object.
 */
package com.synovex.bhz.util;

import com.bumptech.glide.request.RequestOptions;
import com.synovex.bhz.R;

/**
 * Glide 加载配置
 */
public class GlideUtil {

    /**
     * 头像
     */
    public static RequestOptions portraitOptions() {
        return new RequestOptions()
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo)
                .circleCrop();
    }

    /**
     * 文章封面、banner
     */
    public static RequestOptions newsOptions() {
        return new RequestOptions()
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo)
                .centerCrop();
    }
}
