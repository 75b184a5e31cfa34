/*
 * Takes feedback text from the user and hands it to FeedbackPresenter, which answers through the
 * IFeedbackView callback feedbackSuccess. Empty text is stopped here with a toast, so the
 * presenter only ever receives non-empty text. On success the page sets RESULT_OK and closes
 * itself.
 */
package com.gardatra.wnapp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tortetro.lib.base.MVPBaseActivity;
import com.tortetro.lib.utils.ToastUtils;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.presenter.FeedbackPresenter;
import com.gardatra.wnapp.view.IFeedbackView;

/**
 * @desc 意见反馈. Started for a result by LoginState; a successful submit closes it with RESULT_OK.
 */
public class FeedbackActivity extends MVPBaseActivity<IFeedbackView, FeedbackPresenter> implements IFeedbackView {

    private EditText contentEt;

    @Override
    protected void initViewsAndEvents() {
        // Must come first: the MVPBaseActivity version creates mPresenter and attaches this page,
        // and the submit click below relies on mPresenter.
        super.initViewsAndEvents();
        setToolBarBg(R.color.color_primary);
        setBackLeftIv();
        setTitleText(R.string.feedback);

        contentEt = (EditText) findViewById(R.id.id_feedback_et);
        findViewById(R.id.id_feedback_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String text = contentEt.getText().toString();
        // Only "" counts as empty, so text of spaces alone such as "  " is still submitted.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入反馈内容");
        } else {
            mPresenter.feedback(text);
        }
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void feedbackSuccess() {
        ToastUtils.showShort("提交成功");
        // The result is set before finish() so the caller receives RESULT_OK in onActivityResult.
        setResult(RESULT_OK);
        finish();
    }
}
