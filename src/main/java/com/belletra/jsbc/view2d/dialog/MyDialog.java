/*
 * Base for styled dialogs whose content each subclass supplies.
 */
package com.belletra.jsbc.view2d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.belletra.jpfc73.jpbcsd.R;

/**
 * 自定义对话框：构造时即设置内容，子类的字段初始化可以查找其中的控件
 */
public abstract class MyDialog extends Dialog {

	public MyDialog(Context context) {
		super(context, R.style.mydialog);
		// This runs before any subclass constructor body or field assignment, so overrides must
		// not depend on subclass fields.
		onSetContent(LayoutInflater.from(context));
	}

	protected abstract void onSetContent(LayoutInflater inflater);
}
