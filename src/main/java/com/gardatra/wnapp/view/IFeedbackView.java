/*
 * View contract extending BaseView with one callback for a successful feedback submission.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;

public interface IFeedbackView extends BaseView {
    void feedbackSuccess();
}
