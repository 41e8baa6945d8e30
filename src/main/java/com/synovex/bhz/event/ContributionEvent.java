/*
 * A bean exposing one string, today, through a getter only.
 */
package com.synovex.bhz.event;

/**
 * 今日贡献
 */
public class ContributionEvent {

    private String today;

    public String getToday() {
        return today;
    }
}
