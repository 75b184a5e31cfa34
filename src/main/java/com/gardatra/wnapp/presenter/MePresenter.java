/*
 * Binds IMeView to BasePresenter and adds no members of its own.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.gardatra.wnapp.view.IMeView;

public class MePresenter extends BasePresenter<IMeView> {
}
