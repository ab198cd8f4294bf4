/*
 * Runs the game's main menu screen. On each creation it sets up the pay layer, music and layout.
 * It then shows either the new-player gift panel or the start page, and grants a random item gift
 * once an hour has passed since the stored last-login time. One-time setup is guarded by a static
 * flag, so it runs once per process. Navigation handlers set Init.Voice so that onPause keeps the
 * background music playing across screens. Player state lives in static PlayerInfo fields and is
 * written to storage with Init.save.
 */
package com.belletra.jsbc.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorvitia.mypay.PayConfig;
import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.tool.MiGuSdkPay;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.WinPayResult;
import com.belletra.android.AndroidUtils;
import com.belletra.f3d.audio.AudioPlayer;
import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.f3d.config.Config3D;
import com.belletra.f3d.debug.Debug;
import com.belletra.f3d.debug.WLog;
import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.config.AppConfig;
import com.belletra.jsbc.config.ExtConfig;
import com.belletra.jsbc.constant.Constant;
import com.belletra.jsbc.debug.DebugMenu;
import com.belletra.jsbc.debug.MemProfilingWindow;
import com.belletra.jsbc.exchange.Exchange;
import com.belletra.jsbc.report.ReportHelper;
import com.belletra.jsbc.thridparty.Fee;
import com.belletra.jsbc.thridparty.report.Event;
import com.belletra.jsbc.thridparty.report.Report;
import com.belletra.jsbc.view2d.about.About;
import com.belletra.jsbc.view2d.dialog.MyDialogGiftNotice;
import com.belletra.jsbc.view2d.help.Help;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.jsbc.view2d.selectcar.SelectCar;
import com.belletra.jsbc.view2d.set.Set;
import com.belletra.jsbc.view2d.store.Store;
import com.belletra.jsbc.view2d.util.Util;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class MainActivity extends BaseActivity implements
		PaySuccessInterface {
	/**
	 * One hour in milliseconds (60 × 60 × 1000 = 3,600,000). showNormalGift compares the time
	 * since the last login against it.
	 */
	private static final long TIME_FOR_GIVING_GIFT = 60 * 60 * 1000;
	public static boolean mProcessLive = false;
	/**
	 * Static, so it keeps its value when this activity is re-created. onCreate uses it to choose
	 * between initOnlyOnce plus enterGameWinPay and startGameWinPay alone.
	 */
	private static boolean mHasInited = false; // 是否做过只需要做一次的初始化
	public static boolean hasLoading = false;

	private DebugMenu mDebugMenu;
	private Exchange mExchange = null;

	/**
	 * Adding 0.5 before the int cast truncates rounds to the nearest value. Example: 76 px at
	 * scale 1.5 gives 50.67 + 0.5 = 51.17, which becomes 51. 75 px gives 50.5, which becomes 50.
	 */
	public static int px2dip(float pxValue, float scale) {
		return (int) (pxValue / scale + 0.5f);
	}

	public void about(View view) {
		// With Init.Voice true, onPause skips pausing the background music, so it carries on into
		// the next screen.
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), About.class);
		startActivity(intent);
	}

	@Override
	public void back(View view) {}

	public void begin(View view) {
		// Disabling the view stops a second tap from starting SelectCar again before finish()
		// runs.
		view.setEnabled(false);
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), SelectCar.class);
		startActivity(intent);
		finish();
	}

	public void exchange(View v) {
		// Exchange is built on the first tap and reused on later taps.
		if (mExchange == null) {
			mExchange = new Exchange(this);
		}
		mExchange.show();
	}

	public void exit(View view) {
		exit();
	}

	public void help(View view) {
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), Help.class);
		startActivity(intent);
	}

	public void newPlayer(View view) {
		// The flag makes the gift one-time. It is cleared, the start page replaces the gift panel,
		// and Init.save persists the cleared flag.
		if (PlayerInfo.mNewPlayerGift) {
			PlayerInfo.mNewPlayerGift = false;
			Toast.makeText(this, "领取成功！", Toast.LENGTH_SHORT).show();
			findViewById(R.id.begin_page).setVisibility(View.VISIBLE);
			findViewById(R.id.new_player_layout).setVisibility(View.GONE);
			Init.save(this);
			Report.mission.onBegin("领取新手礼包");
			Report.mission.onCompleted("领取新手礼包");
		}
	}

	@Override
	public void onBackPressed() {
		// The back key goes through the same pay-layer exit as the exit button instead of
		// finishing directly.
		exit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// mDebugMenu is assigned in onCreate, so these menu callbacks depend on onCreate having
		// run.
		return mDebugMenu.onCreateOptionMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return mDebugMenu.onOptionsItemSelected(item, this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			if (PlayerInfo.isVoiceEnable) {
				// The isPlaying check keeps a running track from being restarted. Clearing
				// Init.Voice makes the next onPause pause the music again.
				if (!AudioPlayer.getSingleton().isPlaying()) {
					AudioPlayer.getSingleton().start();
				}
				Init.Voice = false;
			}
		}
		super.onWindowFocusChanged(hasFocus);
	}

	public void set(View view) {
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), Set.class);
		startActivity(intent);
	}

	@Override
	public void store(View v) {
		Init.Voice = true;
		Intent intent = new Intent(getApplicationContext(), Store.class);
		startActivity(intent);
	}

	@Override
	protected boolean hasAppProcessDie() {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 ends the whole process through doExit whatever the resultCode is. Other
		// request codes are ignored.
		if (requestCode == 1) {
			doExit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Config3D.debug = true;
		Debug.startProfiling("MainActivity onCreate");
		mProcessLive = true;
		super.onCreate(savedInstanceState);
		// Only the first creation in a process runs initOnlyOnce and enterGameWinPay. Later
		// creations call startGameWinPay instead.
		if (!mHasInited) {
			initOnlyOnce();
			mHasInited = true;
			PayConfig.getInstance().enterGameWinPay();
		}else{
			PayConfig.getInstance().startGameWinPay();
		}
		mDebugMenu = new DebugMenu();
		// initOnlyOnce has already run Init.load by this point, before initMusic reads
		// PlayerInfo.isVoiceEnable.
		initMusic();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The layout has to be set before the findViewById calls that follow, including those
		// inside showNewPlayerGift and the animation methods.
		setContentView(R.layout.main_activity);
		//支付
		ImageView iv = findViewById(R.id.imageView1);
		// A touch opens a purchase confirmation, and the positive button calls payAll.
		// doPaySuccess in this class adds the 1500 coins the message offers.
		iv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				new AlertDialog.Builder(MainActivity.this).
				setMessage("是否花费0.1元购买1500金币？").
				setPositiveButton("购买", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MymmPay.getInstance().payAll(MainActivity.this, WinPayResult.xinshou);
					}
				}).
				setNegativeButton("取消", null).
				show();
				// Returning false leaves the touch unconsumed.
				return false;
			}
		});
		// 新手礼包
		showNewPlayerGift();
		// 普通礼包
		showNormalGift();
		// 动画
		playAnimationOfStoreButton();
		playAnimationOfStartGameButton();
		// 信息反馈参数初始化
		initReportParams();

		Debug.endProfiling("MainActivity onCreate");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Music keeps playing when a navigation handler has set Init.Voice. In any other case it
		// pauses, for example when the app goes to the background.
		if (!Init.Voice) {
			AudioPlayer.getSingleton().pause();
		}
		MymmPay.getInstance().onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The memory-class event is sent only while the new-player gift is still unclaimed.
		if (PlayerInfo.mNewPlayerGift) {
			reportMemoryLimit();
		}
		//支付
		MymmPay.getInstance().onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void addShortcutToDesktop() {
		AndroidUtils.addShortcutToDesktop(this, R.string.app_name,
				R.drawable.ic_launcher);
	}

	private void doExit() {
		finish();
		// System.exit(0) after finish() ends the process, so static state such as mHasInited
		// starts over at the next launch.
		System.exit(0);
	}

	private void exit() {
		//支付
		MymmPay.getInstance().exitGame();
	}

	/*
	 * 提示距下次神秘礼物的剩余分钟数，确认后退出游戏
	 */
	private void exitNotice() {
		long lastLoginDate = PlayerInfo.mLastLoginDate;
		long nowDate = new Date().getTime();
		// Integer division truncates to whole minutes. The message shows 60 minus that value.
		// Example: a login 25.5 minutes ago gives 25, so the message shows 35.
		long minutesSinceLogin = (nowDate - lastLoginDate) / 1000 / 60;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage((60 - minutesSinceLogin) + "分钟后再次登录即可获得"
				+ "一份神秘礼物哦！");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Audio is released, the report is paused and state is saved before exiting. With
				// the GAME_BASE pay SDK, exitGame on that SDK replaces doExit.
				AudioPlayer.getSingleton().destory();
				dialog.dismiss();
				Report.base.onPause(MainActivity.this);
				Init.save(getApplicationContext());
				if (AppConfig.FEE_SDK == Fee.PaySdkType.GAME_BASE) {
					MiGuSdkPay.getInstance().exitGame();
				} else {
					doExit();
				}
			}
		});
		Dialog d = builder.create();
		// The dialog cannot be cancelled, so the confirm button is the only way to close it.
		d.setCancelable(false);
		d.show();
	}

	/*
	 * 距上次登录超过一小时时赠送随机道具
	 */
	HashMap<String, Integer> randomGiftHashMap = new HashMap<String, Integer>();

	/**
	 * Picks one of three gift kinds with equal chance and adds the item counts to PlayerInfo. It
	 * writes every key item1 to item3 in randomGiftHashMap, zeros included, so values from an
	 * earlier gift are overwritten before the notice dialog reads them.
	 */
	private void giveGift() {
		Random random = new Random();
		// num is 1, 2 or 3, matching the three cases.
		int num = random.nextInt(3) + 1;
		int speedUpNum = 0;
		int missileNum = 0;
		int mineNum = 0;
		switch (num) {
		case 1:
			// Kind 1 gives one to five speed-ups and nothing else.
			speedUpNum = random.nextInt(5) + 1; // 道具个数
			PlayerInfo.setItemSpeedUp(PlayerInfo.getItemSpeedUp() + speedUpNum);
			randomGiftHashMap.put("item1", speedUpNum);
			randomGiftHashMap.put("item2", 0);
			randomGiftHashMap.put("item3", 0);
			break;
		case 2:
			speedUpNum = random.nextInt(5) + 1;
			// Math.max keeps the bound at least 1, since nextInt rejects a bound of 0. Example:
			// speedUpNum = 5 gives 5 - 5 = 0, raised to 1, so missileNum = 1 and the total is 6.
			missileNum = random.nextInt(Math.max(1, 5 - speedUpNum)) + 1;
			PlayerInfo.setItemSpeedUp(PlayerInfo.getItemSpeedUp() + speedUpNum);
			PlayerInfo.setItemMissile(PlayerInfo.getItemMissile() + missileNum);
			randomGiftHashMap.put("item1", speedUpNum);
			randomGiftHashMap.put("item2", missileNum);
			randomGiftHashMap.put("item3", 0);
			Log.i("msg", "get item1, nume==" + speedUpNum);
			Log.i("msg", "get item2, nume==" + missileNum);
			break;
		case 3:
			speedUpNum = random.nextInt(3) + 1; // 道具个数
			// Keeps every count at least 1 and the total at most 5. The bound 5 - speedUpNum - 1
			// is 3, 2 or 1 for speedUpNum = 1, 2, 3, so missileNum ≤ 4 - speedUpNum and the next
			// bound 5 - missileNum - speedUpNum is never below 1. Example: 1 and 3 give a bound of
			// 1, so mineNum = 1 and the total is 5.
			missileNum = random.nextInt(5 - speedUpNum - 1) + 1;
			mineNum = random.nextInt(5 - missileNum - speedUpNum) + 1;
			PlayerInfo.setItemSpeedUp(PlayerInfo.getItemSpeedUp() + speedUpNum);
			PlayerInfo.setItemMissile(PlayerInfo.getItemMissile() + missileNum);
			PlayerInfo.setItemMine(PlayerInfo.getItemMine() + mineNum);
			randomGiftHashMap.put("item1", speedUpNum);
			randomGiftHashMap.put("item2", missileNum);
			randomGiftHashMap.put("item3", mineNum);
			break;
		default:
			throw new RuntimeException("随机数错误！");
		}
	}

	private void initMusic() {
		AudioPlayer.createSingleton(getApplicationContext());
		SoundPlayer.createSingleton(getApplicationContext());
		// The hasSound check keeps the same sound from being added again when onCreate runs a
		// second time.
		if (!SoundPlayer.getSingleton().hasSound(R.raw.scroller_2d)) {
			SoundPlayer.getSingleton().addSound(R.raw.scroller_2d);
		}
		// Under GAME_BASE, sound is switched off and saved on every creation, overriding the
		// player's setting.
		if (AppConfig.FEE_SDK == Fee.PaySdkType.GAME_BASE) {
			PlayerInfo.isVoiceEnable = false;
			Init.save(getApplicationContext());
		}
		if (PlayerInfo.isVoiceEnable) {
			if (!AudioPlayer.getSingleton().isPlaying()) {
				AudioPlayer.getSingleton().play(R.raw.game_2d, true);
			}
		} else {
			AudioPlayer.getSingleton().disable();
			SoundPlayer.getSingleton().disableSound();
		}
	}

	private void initOnlyOnce() {
		WLog.d("init only once");
		Constant.init(getApplicationContext());
		ExtConfig.init(getApplicationContext());
		// This check runs before Init.load, and its result is only logged.
		if (isNewPlayer()) { // 新手
			WLog.d("new player");
		}
		Init.load(this);
		if (AppConfig.ENABLE_DEBUG_WINDOW) {
			MemProfilingWindow.enable(this, MemProfilingWindow.class);
		}
	}

	private void initReportParams() {
		if (PlayerInfo.mNewPlayerGift) {
			ReportHelper.isNewPlayer = true;
		}
		if (PlayerInfo.Guide) {
			ReportHelper.isFirstRace = true;
		}
	}

	private boolean isNewPlayer() {
		// A player counts as new when no "playerData" file exists.
		return !Util.isFileExist("playerData", this);
	}

	private void playAnimationOfStartGameButton() {
		final ImageView begin_left_out = findViewById(R.id.main_begin_left_out);
		final ImageView begin_left_inter = findViewById(R.id.main_begin_left_inter);
		final ImageView begin_right_out = findViewById(R.id.main_begin_right_out);
		final ImageView begin_right_inter = findViewById(R.id.main_begin_right_inter);
		Animation anim_begin_inter = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.anim_main_begin_inter);
		Animation anim_begin_out = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.anim_main_begin_out);
		// Left inner and right outer share anim_begin_inter, while right inner and left outer
		// share anim_begin_out. This mirrors the two sides.
		begin_left_inter.startAnimation(anim_begin_inter);
		begin_left_out.setAnimation(anim_begin_out);
		begin_right_inter.startAnimation(anim_begin_out);
		begin_right_out.setAnimation(anim_begin_inter);
	}

	private void playAnimationOfStoreButton() {

	}

	private void recordLoginDate() {
		PlayerInfo.mLastLoginDate = new Date().getTime();
		// Saves at once, so the new login time persists even if the process ends.
		Init.save(this);
	}

	private void reportMemoryLimit() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// getMemoryClass gives the per-app heap limit in megabytes. It is reported as a string
		// under a distribution event.
		int limit = am.getMemoryClass();
		String id = "APP内存上限";
		Map<String, Object> desc = Event.create("分布", limit + "");
		Report.event.onEvent(getApplicationContext(), id, desc);
	}

	// 显示新手礼包界面和按钮
	private void showNewPlayerGift() {
		View begin_page = findViewById(R.id.begin_page);
		View playerGift = findViewById(R.id.new_player_layout);
		// Exactly one of the gift panel and the start page is visible, chosen by the
		// unclaimed-gift flag.
		if (PlayerInfo.mNewPlayerGift) {
			playerGift.setVisibility(View.VISIBLE);
			begin_page.setVisibility(View.GONE);
		} else {
			playerGift.setVisibility(View.GONE);
			begin_page.setVisibility(View.VISIBLE);
		}
	}

	// 显示普通礼包
	private void showNormalGift() {
		long lastLoginDate = PlayerInfo.mLastLoginDate;
		long nowDate = new Date().getTime();
		// 0 means no login time has been stored. The current time is recorded, so the elapsed time
		// is 0 and no gift is given on the first launch.
		if (lastLoginDate == 0) {
			lastLoginDate = nowDate;
			PlayerInfo.mLastLoginDate = nowDate; // 首次登陆
			recordLoginDate();
		}
		// Example: a login 61 minutes ago gives 3,660,000 ≥ 3,600,000, so a gift is given.
		// recordLoginDate then resets the clock, and the next gift needs another full hour.
		if (nowDate - lastLoginDate >= TIME_FOR_GIVING_GIFT) {
			System.out.println("----------aaaaaaaaaa");
			giveGift();
			recordLoginDate();
			// giveGift has already filled randomGiftHashMap, which the dialog builder receives
			// here.
			MyDialogGiftNotice.Builder builder = new MyDialogGiftNotice.Builder(
					this, randomGiftHashMap);
			builder.setGiftGetButton(new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"领取成功！", Toast.LENGTH_SHORT);
					toast.show();
					dialog.dismiss();
				}
			});
			builder.create().show();
		}
	}

	@Override
	public void next(View view) {
		
		
	}

	//支付成功
	@Override
	public void doPaySuccess(int code) {
		// Adds the 1500 coins offered in the purchase dialog and saves them with the pay
		// singleton's context.
		PlayerInfo.setMoney(PlayerInfo.getMoney() + 1500);
		Init.save(MymmPay.getInstance().context);
		((Activity)MymmPay.getInstance().context).getWindow().getDecorView().post(new Runnable() {
			@Override
			public void run() {
			}
		});
		return;
	}

	//支付失败
	@Override
	public void doPayFalse(int code) {
		return;
	}
	//取消
	@Override
	public void doPayCancel(int code) {
		return;
	}
}
