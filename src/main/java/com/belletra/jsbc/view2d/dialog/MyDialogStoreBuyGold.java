/*
 * Store dialog offering a gold purchase, with confirm and cancel buttons. The Builder collects two
 * optional DialogInterface listeners; create inflates dialog_store_buy_gold, hooks each registered
 * listener to the car_positiveButton or car_negativeButton view inside that layout so it receives
 * the new dialog with BUTTON1 or BUTTON2, and installs the layout. Outside touches do nothing; the
 * back key still cancels.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.belletra.jpfc73.jpbcsd.R;

public class MyDialogStoreBuyGold extends Dialog {

	public MyDialogStoreBuyGold(Context context, int theme) {
		super(context, theme);
		this.setCanceledOnTouchOutside(false);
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
		DialogInterface.OnClickListener positiveButtonClickListener,
				negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setPositiveButton(
				DialogInterface.OnClickListener listener) {
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(
				DialogInterface.OnClickListener listener) {
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public MyDialogStoreBuyGold create() {
			// instantiate the dialog with the custom Theme
			MyDialogStoreBuyGold dialog = new MyDialogStoreBuyGold(context, R.style.mydialog);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			View layout = inflater.inflate(R.layout.dialog_store_buy_gold, null);

			// set the confirm button
			if (positiveButtonClickListener != null) {
				// The lookup searches only this inflated layout, so these ids resolve to views in
				// the store layout even though the car dialog's layout uses the same names.
				layout.findViewById(R.id.car_positiveButton).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {
								positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON1);
							}
						});
			}
			// set the cancel button
			if (negativeButtonClickListener != null) {
				layout.findViewById(R.id.car_negativeButton).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {
								negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON2);
							}
						});
			}

			// Content is set last; the listeners live on the views themselves, so attaching before
			// or after makes no difference.
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
