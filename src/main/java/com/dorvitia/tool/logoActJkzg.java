/*
 * Serves as the first screen and chooses how to reach the game activity named in this activity's
 * manifest meta-data under LAUNCHER_ACTIVITY. When logoAct.Zhenshi is true, it shows loadingView.
 * Otherwise, an "EMPTY" UMENG_CHANNEL with LOADTYPE 0 or 2, or any other channel, starts the
 * target at once and finishes this activity. An "EMPTY" channel with other load types shows
 * loadingViewEmpty.
 */
package com.dorvitia.tool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.dorvitia.mypay.XmlTran;
import com.dorvitia.tool.gameView.loadingView;
import com.dorvitia.tool.gameView.loadingViewEmpty;

public class logoActJkzg extends Activity {
	String act="";
	Class actClass;
	/**
	 * These static fields are public for other classes to read; gameid is filled from XmlTran's
	 * gameId during onCreate.
	 */
	public static int sdkkind=0;
	public static String gameid = "0";
	float loadNum;
	int loadType;
	Bitmap loadcar,loading,load1,load2;
	int bh,bw;
	long delaytime=0;
	public int demoType = 0;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		width = getWindowManager().getDefaultDisplay().getWidth();
		height = getWindowManager().getDefaultDisplay().getHeight();
		// XmlTran must be initialized before gameId is read from it further down.
		XmlTran.getInstance().init(logoActJkzg.this);
		ActivityInfo info = null;
		try {
			info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		String msg=info.metaData.getString("LAUNCHER_ACTIVITY");
		
		try {
			ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// Bundle.getInt returns 0 when the key is absent, which takes the direct-start branch
			// for the "EMPTY" channel.
			loadType = appInfo.metaData.getInt("LOADTYPE");
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		System.out.println("msg++"+msg);
		try {
			 actClass=Class.forName(msg);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		gameid = XmlTran.getInstance().getString("gameId");
		String onlineNumName = null;
		try {
			ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			onlineNumName = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		System.out.println("logoAct.Zhenshi-------------"+logoAct.Zhenshi);
		if (logoAct.Zhenshi) {
			View lv = new loadingView(logoActJkzg.this, actClass);
			setContentView(lv);
		}
		else {
			// onlineNumName stays null if the application lookup fails, so this comparison relies
			// on that lookup succeeding.
			if (onlineNumName.equals("EMPTY")) {
				if (loadType==0||loadType==2) {
					Intent intent=new Intent(logoActJkzg.this,actClass);
					startActivity(intent);
					finish();
				}
				else {
					View lv = new loadingViewEmpty (logoActJkzg.this, actClass);
					setContentView(lv);
				}
			}
			else {
				Intent intent=new Intent(logoActJkzg.this,actClass);
				startActivity(intent);
				finish();
			}
		}

	}
	
	/**
	 * Set from the default display at the start of onCreate.
	 */
	int width,height;
	public void initMIGu()
    {
    }
	
	
}
