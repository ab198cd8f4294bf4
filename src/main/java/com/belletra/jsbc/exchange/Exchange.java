/*
 * A dialog that redeems a typed code for gold. The right button looks the code up in a key-value
 * table read from the assets and rejects it if it is empty, unknown or already in the player's
 * used list. Otherwise it credits the gold, records the code and saves.
 */
package com.belletra.jsbc.exchange;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.view2d.dialog.MyDialog3Button;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 兑换码对话框：兑换码表见 assets/exchange_codes，每个兑换码只能使用一次
 */
public class Exchange extends MyDialog3Button {
	private final Activity mActivity;

	public Exchange(Activity activity) {
		super(activity);
		mActivity = activity;
		setOnClickListener(Button.RIGHT, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exchange();
			}
		});
	}

	/**
	 * Runs inside the MyDialog constructor, before mActivity is assigned, so it can use only what
	 * the superclass has set up.
	 */
	@Override
	protected void onSetContent(LayoutInflater inflater) {
		setContentView(R.layout.dialog_3button_edittext);
	}

	private void exchange() {
		EditText edit = findViewById(R.id.text);
		String code = edit.getText().toString().trim();
		if (code.length() == 0) {
			toast("请输入兑换码");
			return;
		}
		// The table is read from the asset again on every tap. Lookup uses the exact trimmed key
		// and is case-sensitive, so "abc" does not match an entry "ABC=500".
		String gold = readCodes().getProperty(code);
		if (gold == null) {
			toast("兑换码无效");
		} else if (PlayerInfo.exchangedCodes.contains(code)) {
			toast("该兑换码已经使用过了");
		} else {
			// The value must be a decimal integer or parseInt throws; with 1000 gold and an entry
			// worth 500, money becomes 1500.
			PlayerInfo.setMoney(PlayerInfo.getMoney() + Integer.parseInt(gold));
			PlayerInfo.exchangedCodes.add(code);
			// Saving right after the code is recorded keeps it spent across restarts, because the
			// save file includes exchangedCodes.
			Init.save(mActivity);
			toast("兑换成功，获得" + gold + "金币");
			edit.setText("");
			dismiss();
		}
	}

	private Properties readCodes() {
		Properties codes = new Properties();
		try {
			InputStream in = mActivity.getAssets().open("exchange_codes");
			try {
				codes.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("兑换码表读取失败", e);
		}
		return codes;
	}

	private void toast(String text) {
		Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
	}
}
