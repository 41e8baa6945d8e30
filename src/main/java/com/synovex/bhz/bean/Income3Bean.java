package com.synovex.bhz.bean;

/**
 * 徒孙分成明细：与徒弟分成明细（Income2Bean）字段相同
 */
public class Income3Bean extends Income2Bean {
}
