package com.synovex.bhz.event;

/**
 * 刷新提现信息
 */
public class UpdateWithdrawInfoEvent {
}
