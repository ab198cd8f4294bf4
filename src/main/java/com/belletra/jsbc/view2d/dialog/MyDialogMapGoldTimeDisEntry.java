/*
 * Builder for a gold and time notice on the map, with positive and negative buttons. Its create
 * returns a MyDialogMap styled mydialog but filled with dialog_map_gold_time_disentry, so callers
 * get that type's behaviour: outside touches ignored, back still cancels. Each registered
 * DialogInterface listener is wrapped to receive that dialog with BUTTON1 or BUTTON2.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.belletra.jpfc73.jpbcsd.R;

public class MyDialogMapGoldTimeDisEntry extends Dialog {

	public MyDialogMapGoldTimeDisEntry(Context context, int theme) {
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
		public MyDialogMap create() {
			// instantiate the dialog with the custom Theme
			MyDialogMap dialog = new MyDialogMap(context, R.style.mydialog);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.dialog_map_gold_time_disentry, null);
			// set the confirm button
			if (positiveButtonClickListener != null) {
				// The ids come from this layout's map_gold_time_notive buttons; a listener left
				// null leaves its button without a handler from here.
				layout.findViewById(R.id.map_gold_time_notive_positive).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {
								// The builder field is read at click time, so a later
								// setPositiveButton on the same builder changes what existing
								// dialogs call.
								positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON1);
							}
						});
			}
			// set the cancel button
			if (negativeButtonClickListener != null) {
				layout.findViewById(R.id.map_gold_time_notive_negative).setOnClickListener(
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
