package com.gardatra.wnapp.ui.model;

/**
 * One row of the "me" function lists. nameResId is a string resource, resId a drawable; state 1
 * means the phone is bound.
 */
public class MeFunModel {
    private int id;
    private int nameResId;
    private int resId;
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNameResId() {
        return nameResId;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
