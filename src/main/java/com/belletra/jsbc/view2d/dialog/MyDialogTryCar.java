/*
 * Shows a full-screen offer for a trial car that neither the back key nor an outside touch can
 * close, so the try button is the only exit wired here. create() inflates the layout through
 * setContentView and fills in the car name, stats, image and price based on the current map. Only
 * then does it attach the try handler.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.view2d.init2d.Init;
import com.belletra.jsbc.view2d.init2d.PlayerInfo;
import com.belletra.jsbc.view2d.util.Util;

public class MyDialogTryCar extends Dialog {

	public MyDialogTryCar(Context context, int theme) {
		super(context, theme);
		setCanceledOnTouchOutside(false);
		// With both flags off, neither the back key nor an outside touch closes the dialog.
		setCancelable(false);
		
	}
	@Override
	public void dismiss() {
		super.dismiss();
	}
	public static class Builder {
		private Context context;
		private View layout; 
		DialogInterface.OnClickListener tryButton;
		public Builder(Context context) {
			this.context = context;
		}
		
		public Builder setTryButton(DialogInterface.OnClickListener listener) {
			tryButton = listener;
			return this;
		}
		
		public MyDialogTryCar create() {
			final MyDialogTryCar dialog = new MyDialogTryCar(context, R.style.fullscreen_dialog);
			// Must run before the try button is wired, because it assigns layout.
			setContentView(dialog);
			if (tryButton != null) {
				layout.findViewById(R.id.try_car_try_button).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The listener runs first with BUTTON_POSITIVE, then the dialog is
						// dismissed, so the listener still sees it showing.
						tryButton.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						dialog.dismiss();	
					}
				});
			}

			return dialog;
		}
		private void setContentView(Dialog dialog) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.dialog_try_car, null);
			View car_name = layout.findViewById(R.id.try_car_name);
			TextView maxSpeed = layout.findViewById(R.id.try_car_max_speed);
			TextView addSpeed = layout.findViewById(R.id.try_car_add_speed);
			TextView control = layout.findViewById(R.id.try_car_control);
			ViewGroup price = layout.findViewById(R.id.try_car_price);
			View img = layout.findViewById(R.id.try_car_img);
			// Map 5 shows the car2 name, image and fixed stat texts with the price of ALL_CAR
			// entry 1. Every other map shows car4 with the price of entry 3. Util.showNum draws
			// the price into the price group using the yellow number images.
			if(PlayerInfo.MAP_ID == 5){
				car_name.setBackgroundResource(R.drawable.select_car_car2_name);
				maxSpeed.setText("300");
				addSpeed.setText("2.6");
				control.setText("80");
				img.setBackgroundResource(R.drawable.try_car_car2);
				Util.showNum(price, context, Init.ALL_CAR.get(1).getPrice(), Util.NUM_IMG_YELLOW);
			}else{
				car_name.setBackgroundResource(R.drawable.select_car_car4_name);
				maxSpeed.setText("350");
				addSpeed.setText("1.8");
				control.setText("100");
				img.setBackgroundResource(R.drawable.try_car_car4);
				Util.showNum(price, context, Init.ALL_CAR.get(3).getPrice(), Util.NUM_IMG_YELLOW);
			}
			dialog.setContentView(layout);
			
		}
	}
}
