/*
 * Carries one boolean bind state as an event, set once in the constructor.
 */
package com.gardatra.wnapp.event;

/**
 * 通知是否绑定手机
 *
 */
public class PhoneBindEvent {
    private boolean isBind;

    public PhoneBindEvent(boolean isBind) {
        this.isBind = isBind;
    }

    public boolean isBind() {
        return this.isBind;
    }
}
