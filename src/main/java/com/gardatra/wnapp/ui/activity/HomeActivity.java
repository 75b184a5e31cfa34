/*
 * Main screen that hosts four tab pages in a ViewPager, with the fragments created once in
 * initViewsAndEvents. A tab tap goes through onTabBtnClick to setCurrentItem, and the page-change
 * listener then disables the selected tab's view. Setup starts the sign service if the user is
 * logged in and always starts the version-check service. A VersionEvent handled on the main thread
 * may then show a download dialog. onResume opens a permissions screen when a permission is
 * missing on Marshmallow or later, and a denial there closes this activity.
 */
package com.gardatra.wnapp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetro.lib.base.BaseFragment;
import com.tortetro.lib.base.BaseToolbarActivity;
import com.tortetro.lib.utils.SystemUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.DisabledScrollViewPager;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.VersionResp;
import com.gardatra.wnapp.event.VersionEvent;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.fragment.DataFragment;
import com.gardatra.wnapp.ui.fragment.HomeFragment;
import com.gardatra.wnapp.ui.fragment.MeFragment;
import com.gardatra.wnapp.ui.fragment.WelfareFragment;
import com.gardatra.wnapp.utils.AndroidVersion;
import com.gardatra.wnapp.utils.PermissionsChecker;
import com.gardatra.wnapp.utils.StatisticsUtils;
import com.gardatra.wnapp.widget.DownloadDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseToolbarActivity {
	@Bind(R.id.page_container)
	DisabledScrollViewPager pageContainer;
	/**
	 * Held per instance, so a destroyed HomeActivity is not kept alive through them;
	 * initViewsAndEvents sets them.
	 */
	private MyFragmentPagerAdapter adapter;
	/**
	 * PAGE_NUM sizes fragmentList and the offscreen limit, so the four position constants must
	 * stay below it and match the order the fragments are stored in.
	 */
	private final int PAGE_NUM = 4;
	private final int HOME_POS = 0;
	private final int WELFARE_POS = 1;
	private final int DATA_POS = 2;
	private final int ME_POS = 3;
	private BaseFragment[] fragmentList;
	/**
	 * Indexed by page position: a true entry makes instantiateItem swap in the array's fragment
	 * and then reset the entry to false. Being static and package-visible, the flags are shared by
	 * all instances.
	 */
	static boolean[] fragmentsUpdateFlag = {false, false, false, false};
	private PermissionsChecker mPermissionsChecker; // 权限检测器
	/**
	 * onActivityResult compares against this code to recognise the permissions screen's result.
	 */
	private static final int REQUEST_CODE = 0; // 请求码

	// 所需的全部权限
	static final String[] PERMISSIONS = new String[]{
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA,
			Manifest.permission.READ_EXTERNAL_STORAGE
	};

	@Override
	protected void initViewsAndEvents() {
		setToolBarBg(0);
		setSwipeBackEnable(false);
		// With four pages the farthest page is three away, so a limit of 4 keeps every fragment
		// alive once it exists and tab switches don't rebuild them.
		pageContainer.setOffscreenPageLimit(PAGE_NUM);
		fragmentList = new BaseFragment[PAGE_NUM];
		fragmentList[HOME_POS] = HomeFragment.newInstance();
		fragmentList[WELFARE_POS] = WelfareFragment.newInstance();
		fragmentList[DATA_POS] = DataFragment.newInstance();
		fragmentList[ME_POS] = MeFragment.newInstance();
		adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
		pageContainer.setAdapter(adapter);
		pageContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Re-enabling all four first leaves only the new tab disabled; for example, moving
				// from page 0 to 2 enables home_main_tv again and disables home_data_tv.
				enableAllTabBtn();
				switch (position) {
					case HOME_POS:
						ButterKnife.findById(HomeActivity.this, R.id.home_main_tv).setEnabled(false);
						break;
					case WELFARE_POS:
						ButterKnife.findById(HomeActivity.this, R.id.home_welfare_tv).setEnabled(false);
						break;
					case DATA_POS:
						ButterKnife.findById(HomeActivity.this, R.id.home_data_tv).setEnabled(false);
						break;
					case ME_POS:
						ButterKnife.findById(HomeActivity.this, R.id.home_me_tv).setEnabled(false);
						break;
					default:
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		startSign();
		checkVersion();
		// onResume reads mPermissionsChecker, so this setup must run before the first onResume.
		mPermissionsChecker = new PermissionsChecker(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The check runs on every resume rather than once, so a permission that went missing while
		// the app was in the background is caught as well.
		if (mPermissionsChecker.lacksPermissions(PERMISSIONS)&&AndroidVersion.hasMarshmallow()) {
			startPermissionsActivity();
		}
	}

	private void startPermissionsActivity() {
		PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 拒绝时，关闭页面
		if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
			finish();
		}
	}


	private void startSign() {
		// The sign service starts only for a logged-in user; the action plus setPackage limits the
		// intent to this app's own package.
		if (LoginContext.getInstance().isLogin()) {
			Intent signIntent = new Intent();
			signIntent.setAction("SignService.service.action");
			signIntent.setPackage(getPackageName());
			startService(signIntent);
		}
	}

	private void checkVersion() {
		Intent intent = new Intent();
		intent.setAction("CheckVersionService.service.action");
		intent.setPackage(getPackageName());
		startService(intent);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_home;
	}

	@Override
	protected View getToolbar() {
		return null;
	}

	private void enableAllTabBtn() {
		ButterKnife.findById(this, R.id.home_main_tv).setEnabled(true);
		ButterKnife.findById(this, R.id.home_welfare_tv).setEnabled(true);
		ButterKnife.findById(this, R.id.home_data_tv).setEnabled(true);
		ButterKnife.findById(this, R.id.home_me_tv).setEnabled(true);
	}

	@OnClick({R.id.home_main_tv, R.id.home_welfare_tv, R.id.home_data_tv, R.id.home_me_tv})
	void onTabBtnClick(View button) {
		// setCurrentItem with false jumps without animation, and the page-change listener then
		// updates which tab is disabled. Only the welfare tab records a statistics event, and an
		// unknown id falls back to the home page.
		switch (button.getId()) {
			case R.id.home_main_tv:
				pageContainer.setCurrentItem(HOME_POS, false);
				break;
			case R.id.home_welfare_tv:
				pageContainer.setCurrentItem(WELFARE_POS, false);
				StatisticsUtils.statistics(this,"福利底部标签","Welfare");
				break;
			case R.id.home_data_tv:
				pageContainer.setCurrentItem(DATA_POS, false);
				break;
			case R.id.home_me_tv:
				pageContainer.setCurrentItem(ME_POS, false);
				break;
			default:
				pageContainer.setCurrentItem(HOME_POS, false);
				break;
		}
	}

	/**
	 * Pager adapter over the fixed fragment array; positions are taken modulo the array length, so
	 * position 5 would map to fragment 1.
	 */
	private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		private BaseFragment[] fragments;
		private FragmentManager fm;

		public MyFragmentPagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
			super(fm);
			this.fm = fm;
			this.fragments = fragments;
		}

		@Override
		public int getCount() {
			return fragments.length;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments[position % fragments.length];
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every item as changed on notifyDataSetChanged,
			// which runs instantiateItem again so the update flags can take effect.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The superclass reuses a fragment already added under this position's tag. When the
			// flag is set, that fragment is removed and the array's fragment is added under the
			// same tag in a single commit, so later lookups by that tag find the replacement.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			String fragmentTag = fragment.getTag();
			if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
				FragmentTransaction ft = fm.beginTransaction();
				ft.remove(fragment);
				fragment = fragments[position % fragments.length];
				ft.add(container.getId(), fragment, fragmentTag);
				ft.attach(fragment);
				ft.commit();
				fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
			}
			return fragment;
		}
	}

	/**
	 * Static, so the armed state is shared by all instances of this activity.
	 */
	private static Boolean isExit = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click();
		}
		return false;
	}

	/**
	 * The first press arms a 2000 ms window, and a Timer thread clears isExit when it ends and
	 * then stops. A second press inside the window finishes the activity and ends the process
	 * with System.exit(0).
	 */
	private void exitBy2Click() {
		if (!isExit) {
			isExit = true;
			ToastUtils.showShort("在按一次退出掌上蜗牛");
			final Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
					tExit.cancel();
				}
			}, 2000);
		} else {
			finish();
			System.exit(0);
		}
	}

	/**
	 * The dialog appears only when the installed version name differs, as a string, from the first
	 * intro entry's appversion, so an older or a newer server value both trigger it. The event
	 * arrives only because isBindEventBusHere returns true.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)public void showVersionDialog(VersionEvent event) {
		VersionResp resp =  event.getResp();
		String versionName = SystemUtils.getVersion(mContext);
		if (!TextUtils.equals(versionName,resp.getIntro().get(0).getAppversion())) {
			DownloadDialog dialog = new DownloadDialog(mContext,resp.getIntro().get(0));
			dialog.show();
		}
	}

	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.i("HOME","onConfigurationChanged");
	}
}
