package com.synovex.bhz.event;

/**
 * 刷新用户信息
 */
public class UpdateUserInfoEvent {
}
