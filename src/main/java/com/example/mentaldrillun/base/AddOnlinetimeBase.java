package com.example.mentaldrillun.base;

/**
 * Answer to an online-time report; TimerService only needs to know that it arrived.
 */
public class AddOnlinetimeBase {
    private int code;
}
