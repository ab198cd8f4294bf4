/*
 * The car selection screen on the BaseActivity frame. Unlike Help, back starts MainActivity before
 * finishing; store opens the Store, and next does nothing.
 */
package com.belletra.jsbc.view2d.selectcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.main.BaseActivity;
import com.belletra.jsbc.main.MainActivity;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.store.Store;

public class SelectCar extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_car);
	}

	/** 主菜单在进入本界面时已关闭，返回时重新打开 */
	@Override
	public void back(View view) {
		// Set first so the music carries on through this screen's onPause while the menu starts.
		Init.Voice = true;
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
		finish();
	}

	@Override
	public void next(View view) {
	}

	@Override
	public void store(View view) {
		Init.Voice = true;
		startActivity(new Intent(getApplicationContext(), Store.class));
	}
}
