/*
 * Gold purchase prompt showing caller-supplied text above confirm and cancel buttons. The Builder
 * takes the text at construction plus two optional DialogInterface listeners; create inflates the
 * gold layout, puts the text in its TextView, wires each registered listener so it gets the new
 * dialog with BUTTON1 or BUTTON2, and sets the layout as content. Outside touches are ignored, but
 * the back key still cancels.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belletra.jpfc73.jpbcsd.R;

public class MyDialogGoldItem extends Dialog {

	public MyDialogGoldItem(Context context, int theme) {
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
		private String text;
		DialogInterface.OnClickListener positiveButtonClickListener,
				negativeButtonClickListener;

		public Builder(Context context, String text) {
			this.context = context;
			this.text = text;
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
		public MyDialogGoldItem create() {
			MyDialogGoldItem dialog = new MyDialogGoldItem(context,
					R.style.mydialog);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.dialog_gold, null);
			TextView tv = layout
					.findViewById(R.id.game_gold_buy_text);
			// Text is applied only at creation and the builder has no setter for it, so different
			// text needs a new Builder.
			tv.setText(text);
			// set the confirm button
			if (positiveButtonClickListener != null) {
				// Each wrapper captures the dialog from this call, so repeated create calls give
				// listeners distinct dialogs to dismiss.
				layout.findViewById(R.id.game_gold_positive).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {
								positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON1);
							}
						});
			}
			// set the cancel button
			if (negativeButtonClickListener != null) {
				layout.findViewById(R.id.game_gold_negative).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {
								negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON2);
							}
						});
			}
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
