/*
 * A tag with its name and a select flag that reads false when absent.
 */
package com.synovex.bhz.bean;

/**
 * 分类标签
 */
public class CategoryListBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
