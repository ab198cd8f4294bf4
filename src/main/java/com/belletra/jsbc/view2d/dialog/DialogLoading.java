/*
 * Non-cancelable loading dialog built through a nested Builder. The Builder inflates the loading
 * layout as soon as it is constructed, so callers can fill it via getLayout before create wraps it
 * in a dialog with the loding style and caps the progress bar at 100.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.belletra.jpfc73.jpbcsd.R;

public class DialogLoading extends Dialog {

	public DialogLoading(Context context, int theme) {
		super(context, theme);
		setCancelable(false);
		setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Returning true consumes the search key; every other key goes to default
				// handling, where back does not close the dialog because it is not cancelable.
				if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				} else {
					return false;
				}
			}
		});
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public static class Builder {
		private Context context;
		public View layout;

		public Builder(Context context) {
			this.context = context;
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater
					.inflate(R.layout.loading, null);
		}
		/**
		 * 布局需要数据 在外部设置
		 */
		public View getLayout() {
			return layout;
		}

		public DialogLoading create() {
			DialogLoading dialog = new DialogLoading(context, R.style.loding);
			setContentLayout(dialog);
			return dialog;
		}

		private void setContentLayout(Dialog dialog) {
		   ProgressBar progressBar= layout.findViewById(R.id.progressBar);
		   progressBar.setMax(100);
			dialog.setContentView(layout);
		}
	}
}
