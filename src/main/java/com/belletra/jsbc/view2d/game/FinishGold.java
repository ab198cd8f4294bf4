package com.belletra.jsbc.view2d.game;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belletra.f3d.util.WooUtils;
import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.play.goldrace.GoldRace;
import com.belletra.jsbc.thridparty.report.Report;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.jsbc.view2d.util.Util;

public class FinishGold{
	private Activity mActivity;
	private View mFinishLayout;
	private long mGoldNum;
	/**
	 * The order matters here. init() multiplies mGoldNum by PRIZE_MULTIPLE, so recordGoldNum and
	 * addGold both see the multiplied amount. For example, 300 gold at x2 stores 600, and with
	 * lastRecordNum 400 the player gets 200.
	 */
	public FinishGold(Activity activity,long totalGoldNum,long lastRecordNum){
		mActivity = activity;
		mGoldNum =  totalGoldNum;
		init();
		recordGoldNum();
		addGold(lastRecordNum);
	}
	public View showFinish(){
		return mFinishLayout;
	}
	private void  addGold(long lastRecordNum){
		// This reports the full multiplied amount on every finish, not just the increase.
		Report.pay.onReward(mGoldNum, "黄金赛奖励");
		// Only an improvement over the previous record is paid. An equal or lower amount pays
		// nothing.
		if(lastRecordNum != mGoldNum){
			if(mGoldNum > lastRecordNum){
				// The difference is narrowed to int before it is added.
				PlayerInfo.setMoney(PlayerInfo.getMoney()+(int)(mGoldNum - lastRecordNum));
				Init.save(mActivity);
			}
		}
	}
	private void init() {	
		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		mFinishLayout = inflater.inflate(R.layout.finish_gold, null);
		updateGoldNum();
		initBottomButton();
		updateBeiShu();
	}

	private void initBottomButton() {
		View menu = mFinishLayout.findViewById(R.id.gold_finish_menu);
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WooUtils.mainThreadHandler.sendEmptyMessage(3500);
			}
			});
		View next = mFinishLayout.findViewById(R.id.gold_finish_next);
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("msg","this is FinishGold next button!");
				GameViewManager.getInstance().entryNext();
				WooUtils.mainThreadHandler.sendEmptyMessage(3503);
			}
		});
	}
	
	/**
	 * Only map ids 50 to 52 are valid. Any other id throws after the layout has already been
	 * built. The record keeps the higher of the saved and the new amount.
	 */
	private void recordGoldNum(){
		switch(PlayerInfo.MAP_ID){
			case 50:
				PlayerInfo.mLastGetGoldNumRack50 = Math.max(PlayerInfo.mLastGetGoldNumRack50, mGoldNum);
				break;
			case 51:
				PlayerInfo.mLastGetGoldNumRack51 = Math.max(PlayerInfo.mLastGetGoldNumRack51, mGoldNum);
				break;
			case 52:
				PlayerInfo.mLastGetGoldNumRack52 = Math.max(PlayerInfo.mLastGetGoldNumRack52, mGoldNum);
				break;
			default:
				throw new RuntimeException("id error=="+PlayerInfo.MAP_ID);
		}
		Init.save(mActivity);
	}
	
	private void updateBeiShu(){
		ViewGroup beishu = mFinishLayout.findViewById(R.id.gold_beishu);
		// A multiplier of 1 hides the "x" label and the digits. The digits are still filled in
		// below either way.
		if(GoldRace.PRIZE_MULTIPLE == 1){
			View view = mFinishLayout.findViewById(R.id.finish_gold_x_text);
			view.setVisibility(View.GONE);
			beishu.setVisibility(View.GONE);
		}else{
			View view = mFinishLayout.findViewById(R.id.finish_gold_x_text);
			view.setVisibility(View.VISIBLE);
			beishu.setVisibility(View.VISIBLE);
		}
		Util.showNum(beishu, mActivity, GoldRace.PRIZE_MULTIPLE, Util.GOLD_FINISH_BEISHU);
	}
	private void updateGoldNum(){
		ViewGroup goldNumLayout = mFinishLayout.findViewById(R.id.gold_finish_gold_num);	
		mGoldNum *= GoldRace.PRIZE_MULTIPLE;
		Util.showNum(goldNumLayout, mActivity, mGoldNum, Util.GAME_GOLD_NUM);
	
	}
}
