/*
 * Two-button confirmation dialog for a car, assembled by its Builder. Callers register optional
 * positive and negative listeners, then create inflates the car layout, attaches it to a dialog
 * styled mydialog and wires each registered listener to its button, reporting the dialog with
 * BUTTON1 or BUTTON2. Touching outside does not close it, but the back key still can.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.belletra.jpfc73.jpbcsd.R;

public class MyDialogCar extends Dialog {

	public MyDialogCar(Context context, int theme) {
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
		private View layout;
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
		public MyDialogCar create(int carIndex) {
			MyDialogCar dialog = new MyDialogCar(context, R.style.mydialog);
			// Must run before the wiring below because it assigns the layout field that
			// findViewById is called on.
			setContentView(carIndex, dialog);
			// set the confirm button
			if (positiveButtonClickListener != null) {
				// The wrapper passes the dialog from this create call, so a listener can dismiss
				// exactly the dialog that was clicked; BUTTON1 is the positive-button constant.
				layout.findViewById(R.id.car_positiveButton)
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
				layout.findViewById(R.id.car_negativeButton)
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

		private void setContentView(int carIndex, Dialog dialog) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.dialog_car_test, null);
			dialog.setContentView(layout);
		}
	}
}
