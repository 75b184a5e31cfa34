/*
 * Builds each row of a menu list from a MeFunModel: an icon and a name taken from resource ids, a
 * state label shown only when the model's state is 1, and a bottom divider shown on every row
 * except the last.
 */
package com.gardatra.wnapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetro.lib.base.BaseAdapter;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.ui.model.MeFunModel;

import java.util.List;

public class MeFunAdapter extends BaseAdapter<MeFunModel> {

    public MeFunAdapter(Context context, List<MeFunModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Every call inflates a fresh row and ignores the passed-in view, so visibility set here
        // never carries over between positions.
        view = inflate(R.layout.item_me_fun, null);

        ImageView iv = (ImageView) view.findViewById(R.id.id_item_me_fun_iv);
        TextView tv = (TextView) view.findViewById(R.id.id_me_tool_favorites_tv);
        TextView stateTv = (TextView) view.findViewById(R.id.id_phone_bind_state_tv);
        View lineView = view.findViewById(R.id.id_item_me_fun_line);

        MeFunModel model = getItem(i);
        iv.setImageResource(model.getResId());
        tv.setText(model.getNameResId());

        if(model.getState()==1){//绑定状态
            stateTv.setVisibility(View.VISIBLE);
        }else{
            stateTv.setVisibility(View.GONE);
        }
        // With five items, only position 4 equals size minus one and hides its divider.
        if(i == getList().size()-1){
            lineView.setVisibility(View.GONE);
        }else{
            lineView.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
