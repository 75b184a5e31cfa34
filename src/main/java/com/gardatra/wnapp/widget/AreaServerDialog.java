/*
 * Shows a full-width dialog with two linked wheels, one for game areas and one for the servers of
 * the selected area, and reports the chosen server to a listener. onCreate binds the views, fills
 * the area wheel and seeds the server wheel through onChanged. Each later area change rebuilds the
 * server adapter, and the end of a scroll resizes item text. Confirm reads serverList at the
 * server wheel's position, and the choice is delivered only if setChooseServerListener was called
 * first.
 */
package com.gardatra.wnapp.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetro.lib.widget.wheelview.adapters.AbstractWheelTextAdapter;
import com.tortetro.lib.widget.wheelview.views.OnWheelChangedListener;
import com.tortetro.lib.widget.wheelview.views.OnWheelScrollListener;
import com.tortetro.lib.widget.wheelview.views.WheelView;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.GameAreaServerResp;

import java.util.ArrayList;
import java.util.List;

public class AreaServerDialog extends AlertDialog implements OnWheelChangedListener, OnWheelScrollListener {
    @Bind(R.id.id_choose_area_wv)
    WheelView areaWv;
    @Bind(R.id.id_choose_server_wv)
    WheelView serverWv;
    private List<GameAreaServerResp.GameArea> areaList;
    /**
     * Servers of the currently selected area; it is replaced on each area change and indexed by
     * the server wheel's current item on confirm.
     */
    private List<GameAreaServerResp.GameArea.ServerList> serverList;
    private Context mContext;
    private AreaServerAdapter areaAdapter;
    private AreaServerAdapter serverAdapter;
    private ChooseServerListener mListener;
    /**
     * Passed to both adapters and used by setTextViewSize: the selected item gets 16 and every
     * other item gets 12, in TextView.setTextSize's default sp unit.
     */
    private int maxTextSize = 16;
    private int minTextSize = 12;

    public AreaServerDialog(Context context, List<GameAreaServerResp.GameArea> gameArea) {
        super(context);
        mContext = context;
        areaList = gameArea;
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        // Setting the width to the display width makes the dialog span the screen.
        p.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth(); //宽度设置为屏幕
        getWindow().setAttributes(p);     //设置生效
    }

    public void setChooseServerListener(ChooseServerListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_area_server);
        ButterKnife.bind(this);
        areaWv.setVisibleItems(5); // Number of items showing
        areaWv.setCyclic(false);
        areaAdapter = new AreaServerAdapter(mContext, areaList, 0, maxTextSize, minTextSize);
        areaWv.setViewAdapter(areaAdapter);
        areaWv.addChangingListener(this);
        areaWv.addScrollingListener(this);

        serverWv.setVisibleItems(5); // Number of items showing
        serverWv.setCyclic(false);
        serverWv.addScrollingListener(this);
        // Fills the server wheel for area 0 at startup, because the changing listener only fires
        // on later moves of the area wheel.
        onChanged(areaWv, 0, 0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == areaWv) {
            // Example: moving the area wheel to index 2 loads the server list of areaList.get(2)
            // and installs a fresh adapter, so the server wheel then shows only that area's
            // servers.
            serverList = areaList.get(newValue).getServer_list();
            serverAdapter = new AreaServerAdapter(mContext, serverList, 0, maxTextSize, minTextSize);
            serverWv.setViewAdapter(serverAdapter);
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Each wheel restyles only the views of its own adapter, keyed by the text at that wheel's
        // current item.
        if (wheel == areaWv && areaAdapter != null) {
            String text = (String) areaAdapter.getItemText(wheel.getCurrentItem());
            setTextViewSize(text, areaAdapter);
        }
        if (wheel == serverWv && serverAdapter != null) {
            String text = (String) serverAdapter.getItemText(wheel.getCurrentItem());
            setTextViewSize(text, serverAdapter);
        }
    }

    /**
     * 设置选中风格与非选中风格
     */
    public void setTextViewSize(String currentItemText, AreaServerAdapter adapter) {
        // Matches by text, not by position: every held view whose text equals currentItemText gets
        // maxTextSize, so two items with the same label both look selected, and all others get
        // minTextSize.
        ArrayList<View> arrayList = adapter.getTextViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (currentItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
            } else {
                textvew.setTextSize(minTextSize);
            }
        }
    }

    /**
     * Adapts any list to a wheel by showing each element's toString() in the
     * id_area_server_item_tv view of item_area_server, passing 0 and the two text sizes to the
     * base adapter.
     */
    private class AreaServerAdapter<T> extends AbstractWheelTextAdapter {
        private List<T> list;

        protected AreaServerAdapter(Context context, List<T> datalist, int current, int maxsize, int minsize) {
            super(context, R.layout.item_area_server, 0, current, maxsize, minsize);
            list = datalist;
            setItemTextResource(R.id.id_area_server_item_tv);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).toString();
        }
    }

    @OnClick(R.id.btn_area_server_cancel)
    void cancelDialog() {
        this.dismiss();
    }

    @OnClick(R.id.btn_area_server_sure)
    void chooseAreaServer(){
        this.dismiss();
        if(mListener != null){
            // The dialog is dismissed first; the server is then taken at the wheel's current index
            // from the list of the area selected at that moment.
            mListener.chooseArea(serverList.get(serverWv.getCurrentItem()));
        }
    }

    public interface ChooseServerListener{
        void chooseArea(GameAreaServerResp.GameArea.ServerList areaServer);
    }
}
