/* Stand-in for the maker's GUI library (com.belletra.gui): an ImageView. */
package com.belletra.gui;

import android.content.Context;
import android.widget.ImageView;

public class ImageView2 extends ImageView {
	public ImageView2(Context context) {
		super(context);
	}
}
