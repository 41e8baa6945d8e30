/*
 * Carries one search string, fixed at construction and read back through getSearch.
 */
package com.synovex.bhz.event;

/**
 * 徒弟干活查询（手机号或ID）
 */
public class InquireWorkEvent {

    private String search;

    public InquireWorkEvent(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
