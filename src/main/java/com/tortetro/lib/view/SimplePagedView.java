/*
 * View contract for paged lists: show the first page, append a following page, or signal that no
 * more pages exist.
 */
package com.tortetro.lib.view;

import com.tortetro.lib.base.BaseView;

import java.util.List;

/**
 * 分页列表页面：第一页、下一页、没有更多。
 */
public interface SimplePagedView<T> extends BaseView {

    void firstPage(List<T> list);

    void nextPage(List<T> list);

    void noMore();
}
