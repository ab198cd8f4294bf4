/*
 * Confirmation dialog for the map screen with a confirm and a cancel button, built through its
 * Builder. create inflates dialog_map, wraps whichever of the two DialogInterface listeners were
 * registered so they receive the dialog with BUTTON1 or BUTTON2, then sets the layout as content.
 * The dialog ignores outside touches yet can still be cancelled with back.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.belletra.jpfc73.jpbcsd.R;

public class MyDialogMap extends Dialog {

	public MyDialogMap(Context context, int theme) {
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
			View layout = inflater.inflate(
					R.layout.dialog_map, null);

			// set the confirm button
			if (positiveButtonClickListener != null) {
				// The wrapper reads the builder field when clicked, so a later setPositiveButton
				// on the same builder swaps the callback for dialogs already created, but only if
				// a listener was present when create ran.
				layout.findViewById(R.id.map_positiveButton).setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {
								positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON1);
							}
						});
			}
			// set the cancel button
			if (negativeButtonClickListener != null) {
				layout.findViewById(R.id.map_negativeButton).setOnClickListener(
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
