/*
 * Three-button dialog whose body is a single message: onSetContent installs the text layout and
 * centers the message, and the setters update that msg TextView from a string or a string
 * resource.
 */
package com.belletra.jsbc.view2d.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.belletra.jpfc73.jpbcsd.R;

public class MyDialog3ButtonText extends MyDialog3Button {
	public MyDialog3ButtonText(Context context) {
		super(context);
	}

	public void setTextGravity(int gravity) {
		TextView text = findViewById(R.id.msg);
		text.setGravity(gravity);
	}

	public void setTextResource(int resId) {
		// Resolves the resource to a string so both setters share one path.
		this.setText(this.getContext().getResources().getString(resId));
	}

	@Override
	protected void onSetContent(LayoutInflater inflater) {
		setContentView(R.layout.dialog_3button_text);
		setTextGravity(Gravity.CENTER);
	}

	public void setText(String str) {
		TextView text = findViewById(R.id.msg);
		text.setText(str);
	}
}
