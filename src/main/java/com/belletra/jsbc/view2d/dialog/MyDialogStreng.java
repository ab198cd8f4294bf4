/*
 * Builds a dialog that picks one of two layouts from the index passed to create(), then wires its
 * two buttons. create() makes the dialog and inflates and sets the layout through the private
 * setContentView. Only after that does it reach into the stored view, so the buttons are wired on
 * the layout just chosen.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.belletra.jpfc73.jpbcsd.R;

public class MyDialogStreng extends Dialog {
	
	public MyDialogStreng(Context context, int theme) {
		super(context, theme);
		setCanceledOnTouchOutside(false);
		
	}
	@Override
	public void dismiss() {
		super.dismiss();
	}
	public static class Builder {
		private Context context;
		DialogInterface.OnClickListener positiveButtonClickListener;
		DialogInterface.OnClickListener negativeButtonClickListener;
		private View view;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
			positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
			
			negativeButtonClickListener=listener;
			
			return this;
			
		}
		/**
		 * An index of 2 or higher selects dialog_streng2, and anything lower, including 0 and
		 * negatives, selects dialog_streng; e.g. index 1 gives dialog_streng, index 3 gives
		 * dialog_streng2. view is replaced on every call.
		 */
		private void setContentView(int index, Dialog dialog) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if(index >= 2){
				view = inflater.inflate(R.layout.dialog_streng2, null);
			}else{
				view = inflater.inflate(R.layout.dialog_streng, null);
			}
			dialog.setContentView(view);
		}
		public MyDialogStreng create(int index) {
			final MyDialogStreng dialog = new MyDialogStreng(context, R.style.mydialog);
			setContentView(index, dialog);

			// The positive listener is not invoked; a non-null one only makes this button dismiss
			// the dialog.
			if (positiveButtonClickListener != null) {
				
				view.findViewById(R.id.car_positiveButton).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();	
						
					}
				});
			}
			// The negative listener receives this dialog and BUTTON_NEGATIVE; the dialog stays
			// open unless the listener closes it.
			if(negativeButtonClickListener!=null)
				view.findViewById(R.id.car_negativeButton).setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							
							negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
							
							
						}
				});
			return dialog;
		}
	}
}
