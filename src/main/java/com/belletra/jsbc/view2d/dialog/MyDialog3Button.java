/*
 * Abstract three-button dialog on top of MyDialog whose buttons are looked up once by id and
 * addressed through the Button enum. The center button starts hidden and the left button dismisses
 * by default; callers replace listeners, visibility, background and title image through the
 * enum-based setters, and MyDialog3ButtonText supplies a layout through onSetContent.
 */
package com.belletra.jsbc.view2d.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belletra.jpfc73.jpbcsd.R;

public abstract class MyDialog3Button extends MyDialog {
	/**
	 * These initializers run after super(context) returns, so the lookups see whatever content the
	 * parent constructor installed.
	 */
	private ImageView mLeftButton =findViewById(R.id.dialog_left_button);
	private ImageView mCenterButton=findViewById(R.id.dialog_center_button);
	private ImageView mRightButton=findViewById(R.id.dialog_right_button);
	public MyDialog3Button(Context context) {
		super(context);
		mCenterButton.setVisibility(View.GONE);
		setOnClickListener(Button.LEFT, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public ImageView getButton(Button button) {
		ImageView ret = null;
		switch (button) {
		case LEFT:
			ret = mLeftButton;
			break;
		case RIGHT:
			ret = mRightButton;
			break;
		case CENTER:
			ret = mCenterButton;
			break;
		default:
			// No current enum value reaches this branch; it only fires if a constant is added
			// without a case here, while a null button fails at the switch with
			// NullPointerException.
			throw new RuntimeException("错误的button 类型： " + button);
		}
		return ret;
	}

	public void setBackground(int resId) {
		findViewById(R.id.dialog_bg).setBackgroundResource(resId);
	}

	public void setButtonVisible(Button button,int visibility) {
		getButton(button).setVisibility(visibility);
   }
	public void setTitleResource(int resId){
		ImageView title=findViewById(R.id.dialog_title);
		title.setBackgroundResource(resId);
	}
	
	public void setOnClickListener(Button button, android.view.View.OnClickListener listener) {
		getButton(button).setOnClickListener(listener);
	}

	public enum Button {
		LEFT, RIGHT, CENTER
	}

}
