/*
 * Holds the pay result code that WXPayEntryActivity emits on the event bus.
 */
package com.jalvirex.dance.wxapi

data class WXPayEvent(val code: Int)
