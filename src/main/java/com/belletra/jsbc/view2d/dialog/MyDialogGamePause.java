/*
 * Pause menu dialog with continue, restart and exit buttons. The Builder inflates the pause layout
 * in its constructor and stores three View click listeners; create attaches each listener directly
 * to its button, hides the restart button when the caller asks for no restart, and places the
 * layout in a dialog that neither back nor outside touches can close.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.belletra.jpfc73.jpbcsd.R;

public class MyDialogGamePause extends Dialog {

	public MyDialogGamePause(Context context, int theme) {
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

		private View.OnClickListener continueButtonClickListener;

		private View.OnClickListener againButtonClickListener;
		private View.OnClickListener exitButtonOnClickListener;

		public View layout;

		public Builder(Context context) {
			this.context = context;
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater
					.inflate(R.layout.dialog_game_pause, null);
		}

		/**
		 * Listeners are attached as given, so on click they receive the pressed view rather than
		 * the dialog, and nothing here dismisses the dialog on their behalf.
		 */
		public Builder setContinueButton(View.OnClickListener listener) {
			this.continueButtonClickListener = listener;
			return this;
		}

		public Builder setAgainButton(View.OnClickListener listener) {
			this.againButtonClickListener = listener;
			return this;
		}

		public Builder setExitButton(View.OnClickListener listener) {
			this.exitButtonOnClickListener = listener;
			return this;
		}

		public MyDialogGamePause create(boolean showRestartGameButton) {
			MyDialogGamePause dialog = new MyDialogGamePause(context,
					R.style.mydialog);

			// set the continue button
			if (continueButtonClickListener != null) {
				layout.findViewById(R.id.dialog_game_continue)
						.setOnClickListener(continueButtonClickListener);
				dialog.dismiss();
			}
			// With false the again button is set to GONE and its listener, if any, is never
			// attached; with true it keeps its layout visibility and receives the listener.
			if (showRestartGameButton) {

				// set the again button
				if (againButtonClickListener != null) {
					layout.findViewById(R.id.dialog_game_again)
							.setOnClickListener(againButtonClickListener);
					dialog.dismiss();
				}
			} else {
				layout.findViewById(R.id.dialog_game_again).setVisibility(
						View.GONE);
			}
			// set the exit button
			if (exitButtonOnClickListener != null) {
				layout.findViewById(R.id.dialog_game_exit).setOnClickListener(
						exitButtonOnClickListener);
			}
			// Content is attached after the wiring; the listeners sit on layout itself, so the
			// order does not matter.
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
