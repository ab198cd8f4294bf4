/*
 * Builds a dialog showing the store purchase layout; touching outside it does not close it, and
 * the title background comes from the resource id passed to the Builder. The Builder inflates the
 * layout once in its constructor, callers register listeners with the setters, and create() wires
 * them onto child views before setting the layout as the dialog's content. Left and right
 * listeners are attached as given, while the positive and negative buttons only dismiss the
 * dialog.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.belletra.jpfc73.jpbcsd.R;

public class MyDialogStoreBuyProp extends Dialog {
	
	public MyDialogStoreBuyProp(Context context, int theme) {
		super(context, theme);
		// Only outside touches are blocked here; cancelable keeps the Dialog default, so the back
		// key can still close it.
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
		public View layout;
		private View.OnClickListener leftButtonClickListener;
		private View.OnClickListener rightButtonClickListener;
		private int index;
		/**
		 * index is used as a drawable resource id and applied in create() as the title background.
		 * layout is public and also returned by getLayout(), so callers can reach its views before
		 * or after create().
		 */
		public Builder(Context context, int index) {
			this.context = context;
			this.index = index;
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.dialog_store_buy_prop, null);
		}
		public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
			positiveButtonClickListener = listener;
			return this;
		}
		public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
			
			negativeButtonClickListener=listener;
			
			return this;
			
		}
		public Builder setLeftButton(View.OnClickListener listener) {
			
			leftButtonClickListener=listener;
			return this;
			
		}
		public Builder setRightButton(View.OnClickListener listener) {
			
			rightButtonClickListener=listener;
			return this;
			
		}

		public View getLayout() {
			return layout;
		}
		/**
		 * layout is inflated once per Builder, so a second create() would set a view that
		 * already has a parent as content.
		 */
		public MyDialogStoreBuyProp create() {
			final MyDialogStoreBuyProp dialog = new MyDialogStoreBuyProp(context, R.style.mydialog);
			layout.findViewById(R.id.store_title).setBackgroundResource(index);
			if(leftButtonClickListener != null){
				layout.findViewById(R.id.store_dialog_left).setOnClickListener(leftButtonClickListener);
			}
			
			if(rightButtonClickListener != null){
				layout.findViewById(R.id.store_dialog_right).setOnClickListener(rightButtonClickListener);
			}
			// The stored positive listener is not called; a non-null one only decides whether the
			// positive button gets a handler that dismisses the dialog.
			if (positiveButtonClickListener != null) {
				layout.findViewById(R.id.store_positiveButton).setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();	
							
						}
				});
			}
			// The negative button always gets a dismiss handler, whether or not a negative
			// listener was set.
			layout.findViewById(R.id.store_negativeButton).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();	
						
					}
			});
			
			 dialog.setContentView(layout);
			 
				   
			return dialog;
		}
	}
}
