/*
 * Stand-in for the billing SDK, which is not part of this project: reads the SDK's settings,
 * a flat XML file in the app's assets, into name/value pairs.
 */
package com.dorvitia.mypay;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class XmlTran {
	private static XmlTran instance;
	private final String mFileName;
	private final Map<String, String> mValues = new HashMap<String, String>();

	protected XmlTran(String fileName) {
		mFileName = fileName;
	}

	public static XmlTran getInstance() {
		if (instance == null) {
			instance = new XmlTran("pay_config.xml");
		}
		return instance;
	}

	public void init(Context context) {
		mValues.clear();
		try {
			InputStream in = context.getAssets().open(mFileName);
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, "UTF-8");
				String name = "";
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event == XmlPullParser.START_TAG) {
						name = parser.getName();
					} else if (event == XmlPullParser.TEXT && !parser.isWhitespace()) {
						mValues.put(name, parser.getText().trim());
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new RuntimeException("cannot read " + mFileName, e);
		}
	}

	public String getString(String name) {
		return mValues.get(name);
	}
}
