/*
 * Carries a single position index as an event, fixed at construction.
 */
package com.gardatra.wnapp.event;

/**
 * 资讯分类名称通知
 *
 */
public class DataChangeEvent {
    private int position;

    public DataChangeEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

}
