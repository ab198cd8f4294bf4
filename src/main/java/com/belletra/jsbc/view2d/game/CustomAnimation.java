/*
 * Plays timed in-game notices on views already present in the activity's layout. Each show method
 * positions its view, makes it visible and often starts an animation. It then spawns a thread that
 * waits and posts back to the view, so the hide runs on the UI thread. Calls are not tracked:
 * calling a method again while its notice is showing starts a second timer, and whichever timer
 * finishes first hides the view.
 */
package com.belletra.jsbc.view2d.game;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.belletra.f3d.audio.SoundPlayer;
import com.belletra.f3d.util.ThreadUtils;
import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.constant.Constant;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;

public class CustomAnimation {
	private Activity mActivity;
	private RelativeLayout.LayoutParams mlp;
	public CustomAnimation(Activity activity){
		mActivity = activity;
	}
	public void showSuccessNotice(){
		// Centering uses the drawable's intrinsic width, not the view's measured width.
		int img_width = mActivity.getResources().getDrawable(R.drawable.game_tishi).getIntrinsicWidth();
		final ImageView success_notice = mActivity.findViewById(R.id.success_notice);
		
		RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Centers horizontally and sits a quarter of the way down. On a 1280x720 screen with a 400
		// px wide image, leftMargin = 640 - 200 = 440 and topMargin = 720 / 4 = 180.
		lp.leftMargin = Constant.screenWidthPx / 2 - img_width / 2;
		lp.topMargin = Constant.screenHeightPx / 4;
		success_notice.setLayoutParams(lp);			
		success_notice.setVisibility(View.VISIBLE);	
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				ThreadUtils.sleep(4000);
				// The hide is posted to the view because views may only be changed on the UI
				// thread, not on this worker.
				success_notice.post(new Runnable(){
					@Override
					public void run() {
						success_notice.setVisibility(View.GONE);
					}
				});
			}
		}).start();
	}
	public void showLastNotice(){
		SoundPlayer.getSingleton().playSound(R.raw.last_group);
		int img_width = mActivity.getResources().getDrawable(R.drawable.game_last).getIntrinsicWidth();
		final ImageView last_img = mActivity.findViewById(R.id.last_notice);
		
		// Kept in the field mlp and replaced on each call.
		mlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mlp.leftMargin = Constant.screenWidthPx / 2 - img_width / 2;
		mlp.topMargin = Constant.screenHeightPx / 4;
		last_img.setLayoutParams(mlp);			
		
		last_img.setVisibility(View.VISIBLE); 
		AnimationSet anim = new AnimationSet(true);
		// Starts offset by -screenWidth + imgWidth/2 and slides to its laid-out place over 500 ms;
		// e.g. with width 1280 and a 400 px image it starts 1080 px to the left.
		TranslateAnimation tanim = 
		new TranslateAnimation(-Constant.screenWidthPx + img_width / 2, 0, 0, 0);
		tanim.setDuration(500);
		
		TranslateAnimation tanim2 = 
			new TranslateAnimation(0,Constant.screenWidthPx + img_width / 2, 0, 0);
		// After a 1500 ms offset it slides right by screenWidth + imgWidth/2 over 500 ms. It ends
		// at 2000 ms, the same delay the hide thread uses.
		tanim2.setStartOffset(1500);
		tanim2.setDuration(500);
			
		anim.addAnimation(tanim);
		anim.addAnimation(tanim2);
		last_img.startAnimation(anim);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(2000);
					last_img.post(new Runnable(){
						@Override
						public void run() {
							last_img.setVisibility(View.GONE);
						}
					});		
				} catch (Exception e) {
					// An interrupted sleep is rethrown as a RuntimeException on the worker thread,
					// and the view is then not hidden.
					throw new RuntimeException("提示消失错误！");
				}
			}}).start();
	}
	
	public void showGuideHand(){
		
		// The guide flag is cleared as soon as the hand is shown, before the animation ends.
		PlayerInfo.Guide = false;
		final ImageView hand = mActivity.findViewById(R.id.guide_hand);
		AlphaAnimation anim =
			new AlphaAnimation(0, 1);
		anim.setDuration(1000);
		// Fades in from transparent over 1000 ms and restarts from transparent, repeating until
		// the hide clears the animation after the 5000 wait.
		anim.setRepeatCount(AlphaAnimation.INFINITE);
		anim.setRepeatMode(AlphaAnimation.RESTART);	
		hand.setVisibility(View.VISIBLE);
		// Attached with setAnimation rather than started directly; it begins once the now-visible
		// view is drawn.
		hand.setAnimation(anim);
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				ThreadUtils.sleep(5000);
				hand.post(new Runnable(){
					@Override
					public void run() {
						hand.clearAnimation();
						hand.setVisibility(View.GONE);
					}
				});
			}
		}).start();

	}
	public void showMissileHit(){
		final ImageView missile_hit = mActivity
				.findViewById(R.id.missile_hit);
		RelativeLayout.LayoutParams lp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.topMargin = Constant.screenHeightPx / 4;
		// Pinned to the parent's right edge at a quarter of the screen height; any motion comes
		// from the game_missile animation resource.
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		missile_hit.setLayoutParams(lp);
		missile_hit.setVisibility(View.VISIBLE);

		Animation anim1 = AnimationUtils.loadAnimation(mActivity,
				R.anim.game_missile);
		missile_hit.startAnimation(anim1);
		new Thread(new Runnable() {
			@Override
			public void run() {
				ThreadUtils.sleep(2000);
				missile_hit.post(new Runnable() {
					public void run() {
						// Clearing the animation before hiding stops it from running on the gone
						// view.
						missile_hit.clearAnimation();
						missile_hit.setVisibility(View.GONE);
					}
				});
			}
		}).start();
	}

	public void showMineHit(){
		final ImageView mine_hit = mActivity.findViewById(R.id.mine_hit);
		RelativeLayout.LayoutParams lp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.topMargin = Constant.screenHeightPx / 4;
		// Same placement as the missile notice, but animated by the game_shake resource and hidden
		// after the same 2000 wait.
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mine_hit.setLayoutParams(lp);
		mine_hit.setVisibility(View.VISIBLE);

		Animation anim1 = AnimationUtils.loadAnimation(mActivity,
				R.anim.game_shake);
		mine_hit.startAnimation(anim1);
		new Thread(new Runnable() {
			@Override
			public void run() {
				ThreadUtils.sleep(2000);
				mine_hit.post(new Runnable() {
					public void run() {
						mine_hit.clearAnimation();
						mine_hit.setVisibility(View.GONE);
					}
				});
			}
		}).start();

	}
}
