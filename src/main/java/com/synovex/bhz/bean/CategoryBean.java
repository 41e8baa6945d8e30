/*
 * Wraps the article categories, each with a display name, an int type and a categoryId string.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 文章分类
 */
public class CategoryBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        /**
         * Primitive int, so a category without a type reads as 0.
         */
        private int type;
        private String categoryId;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getCategoryId() {
            return categoryId;
        }
    }
}
