package com.synovex.bhz.event;

/**
 * 切换到团队页
 */
public class BackTeamEvent {
}
