/*
 * The store screen on the BaseActivity frame; only back does anything.
 */
package com.belletra.jsbc.view2d.store;

import android.os.Bundle;
import android.view.View;

import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.main.BaseActivity;
import com.belletra.jsbc.view2d.init2d.Init;

public class Store extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_activity);
	}

	@Override
	public void back(View view) {
		// Set before finish so leaving the store does not pause the music.
		Init.Voice = true;
		finish();
	}

	@Override
	public void next(View view) {
	}

	@Override
	public void store(View view) {
	}
}
