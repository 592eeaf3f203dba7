package com.meltalin.link.common;

/**
 * View side of the refund detail screen (RefundDetailViewModel); the screen needs no callbacks.
 */
public interface BaseListener {
}
