/*
 * Full-screen gift notice listing up to three item rewards, built from a map of counts. The
 * Builder keeps the map and an optional get listener; create inflates the gift layout, shows a row
 * for each item whose count is nonzero with the count passed to Util.showNum, hides the rest, and
 * wires the get button to report the dialog with BUTTON1. Neither back nor an outside touch closes
 * it.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.view2d.util.Util;

import java.util.HashMap;

public class MyDialogGiftNotice extends Dialog {

	public MyDialogGiftNotice(Context context, int theme) {
		super(context, theme);
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(false);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * Helper class for creating a custom dialog
	 */

	public static class Builder {

		private Context context;
		android.content.DialogInterface.OnClickListener giftGetButton;
		private View layout;
		HashMap<String, Integer> mHashMap;

		/**
		 * The map must hold the keys item1, item2 and item3; a missing key yields null, and
		 * unboxing it into an int throws NullPointerException during create.
		 */
		public Builder(Context context, HashMap<String, Integer> hashMap) {
			this.context = context;
			mHashMap = hashMap;
		}

		public Builder setGiftGetButton(
				android.content.DialogInterface.OnClickListener listener) {
			this.giftGetButton = listener;
			return this;
		}

		public MyDialogGiftNotice create() {
			// instantiate the dialog with the custom Theme
			MyDialogGiftNotice dialog = new MyDialogGiftNotice(context,
					R.style.fullscreen_dialog);
			// Runs before the wiring because it assigns the layout field that is searched for the
			// get button.
			setContentView(dialog);
			// set the confirm button
			if (giftGetButton != null) {
				layout.findViewById(R.id.gift_dialog_get).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {
								giftGetButton.onClick(dialog, DialogInterface.BUTTON1);
							}
						});
			}

			return dialog;
		}

		private void setContentView(Dialog dialog) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(
					R.layout.dialog_nromal_gift, null);
			// Example: item1=3, item2=0, item3=1 shows rows one and three with their counts and
			// sets row two to GONE.
			int item1_num = mHashMap.get("item1");
			int item2_num = mHashMap.get("item2");
			int item3_num = mHashMap.get("item3");
			if (item1_num != 0) {
				layout.findViewById(R.id.gift_item1).setVisibility(
						View.VISIBLE);
				ViewGroup num = layout
						.findViewById(R.id.gift_item1_num);
				Util.showNum(num, context, item1_num, Util.PUBLIC_NUM_IMG);
			} else {
				layout.findViewById(R.id.gift_item1).setVisibility(View.GONE);
			}

			if (item2_num != 0) {
				layout.findViewById(R.id.gift_item2).setVisibility(
						View.VISIBLE);
				ViewGroup num = layout
						.findViewById(R.id.gift_item2_num);
				Util.showNum(num, context, item2_num, Util.PUBLIC_NUM_IMG);
			} else {
				layout.findViewById(R.id.gift_item2).setVisibility(View.GONE);
			}

			if (item3_num != 0) {
				layout.findViewById(R.id.gift_item3).setVisibility(
						View.VISIBLE);
				ViewGroup num = layout
						.findViewById(R.id.gift_item3_num);
				Util.showNum(num, context, item3_num, Util.PUBLIC_NUM_IMG);
			} else {
				layout.findViewById(R.id.gift_item3).setVisibility(View.GONE);
			}
			dialog.setContentView(layout);
		}

	}
}
