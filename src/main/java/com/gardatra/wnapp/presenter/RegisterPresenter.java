/*
 * Reports success to the view at once; register never reads its username or password.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.gardatra.wnapp.view.IRegisterView;

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    public void register(String username,String pwd){
        getView().registerSuccess();
    }
}
