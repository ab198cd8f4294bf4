/*
 * Purchase confirmation dialog for one of three in-game items, built through its Builder. create
 * picks a layout from the item index, attaches it to a dialog that can be closed neither by back
 * nor by an outside touch, and forwards clicks on the two buttons to the registered listeners with
 * BUTTON1 for confirm and BUTTON2 for cancel.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belletra.jpfc73.jpbcsd.R;

public class MyDialogGameBuy extends Dialog {

	public MyDialogGameBuy(Context context, int theme) {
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
		private LinearLayout layout;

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
		public MyDialogGameBuy create(int itemIndex) {
			MyDialogGameBuy dialog = new MyDialogGameBuy(context,
					R.style.mydialog);
			// Runs first since it fills the layout field used below; an index outside 1 to 3
			// throws here and no dialog is returned.
			setContentView(itemIndex, dialog);
			// set the confirm button
			if (positiveButtonClickListener != null) {
				// Skipped when no listener was registered, so that button gets no click handler
				// from this builder.
				layout.findViewById(R.id.game_buy_positiveButton)
						.setOnClickListener(
								new View.OnClickListener() {
									public void onClick(View v) {
										positiveButtonClickListener.onClick(
												dialog, DialogInterface.BUTTON1);
									}
								});
			}
			// set the cancel button
			if (negativeButtonClickListener != null) {
				layout.findViewById(R.id.game_buy_negativeButton)
						.setOnClickListener(
								new View.OnClickListener() {
									public void onClick(View v) {
										negativeButtonClickListener.onClick(
												dialog, DialogInterface.BUTTON2);
									}
								});
			}
			return dialog;
		}

		private void setContentView(int itemIndex, Dialog dialog) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Example: itemIndex 2 inflates dialog_game_buy_item2, while 0 or 4 hit the default
			// and throw RuntimeException. The cast requires each item layout's root to be a
			// LinearLayout, otherwise ClassCastException.
			switch (itemIndex) {
			case 1:
				layout = (LinearLayout) inflater.inflate(
						R.layout.dialog_game_buy_item1, null);
				break;
			case 2:
				layout = (LinearLayout) inflater.inflate(
						R.layout.dialog_game_buy_item2, null);
				break;
			case 3:
				layout = (LinearLayout) inflater.inflate(
						R.layout.dialog_game_buy_item3, null);
				break;
			default:
				throw new RuntimeException("type 错误!");
			}

			dialog.setContentView(layout);
		}
	}
}
