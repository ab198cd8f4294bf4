/*
 * Runs as a started Service that lays a small overlay over the screen and rewrites nine memory
 * readings once a second. onCreate inflates the layout, adds it through WindowManager and starts
 * the refresh loop. The loop reposts itself on the main-thread Handler until onDestroy cancels it
 * and removes the overlay.
 */
package com.belletra.jsbc.debug;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Debug;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belletra.jpfc73.jpbcsd.R;

/**
 * 内存调试窗口：悬浮显示本应用的内存数据，每秒刷新
 */
public class MemProfilingWindow extends Service {
	private static final long REFRESH_TIME = 1000;
	/**
	 * VIEW_IDS, LABEL_IDS and the values array in refresh are matched by index, so they must keep
	 * the same length and order. For example, entry 2 (counting from 0) shows the mem_app_total
	 * label with the app's total PSS.
	 */
	private static final int[] VIEW_IDS = { R.id.mem_1, R.id.mem_2, R.id.mem_3, R.id.mem_4, R.id.mem_5, R.id.mem_6,
			R.id.mem_7, R.id.mem_8, R.id.mem_9 };
	private static final int[] LABEL_IDS = { R.string.mem_system_free, R.string.mem_app_limit,
			R.string.mem_app_total, R.string.mem_vm_alloc, R.string.mem_vm_free, R.string.mem_vm_used,
			R.string.mem_native_max, R.string.mem_native_alloc, R.string.mem_native_free };
	private View mWindow;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Each run updates the texts and then posts itself again, which gives a one-second loop on the
	 * main thread, where view updates must happen.
	 */
	private final Runnable mRefresh = new Runnable() {
		@Override
		public void run() {
			refresh();
			mHandler.postDelayed(this, REFRESH_TIME);
		}
	};

	public static void enable(Context context, Class<?> service) {
		// startService on a service that is already running does not call onCreate again, so
		// repeated menu taps add no second window.
		context.startService(new Intent(context, service));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mWindow = LayoutInflater.from(this).inflate(R.layout.debug_window_mem, null);
		// FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCHABLE let keys and touches pass to the game
		// underneath, and TRANSLUCENT lets the game show through transparent parts.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		lp.gravity = Gravity.TOP | Gravity.LEFT;
		((WindowManager) getSystemService(WINDOW_SERVICE)).addView(mWindow, lp);
		// Called directly instead of posted, so figures appear at once; this first run also
		// schedules the next one.
		mRefresh.run();
	}

	@Override
	public void onDestroy() {
		// The loop is stopped first so that no refresh stays queued for a view that is about to be
		// removed.
		mHandler.removeCallbacks(mRefresh);
		((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(mWindow);
		super.onDestroy();
	}

	private void refresh() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo systemInfo = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(systemInfo);
		Debug.MemoryInfo appInfo = new Debug.MemoryInfo();
		Debug.getMemoryInfo(appInfo);
		Runtime vm = Runtime.getRuntime();
		// Two entries skip kb(): getMemoryClass is already in MB and getTotalPss in KB. VM used is
		// total minus free, so 64 MB total and 16 MB free show as 49152 KB.
		String[] values = { kb(systemInfo.availMem), am.getMemoryClass() + " MB", appInfo.getTotalPss() + " KB",
				kb(vm.totalMemory()), kb(vm.freeMemory()), kb(vm.totalMemory() - vm.freeMemory()),
				kb(Debug.getNativeHeapSize()), kb(Debug.getNativeHeapAllocatedSize()),
				kb(Debug.getNativeHeapFreeSize()) };
		for (int i = 0; i < VIEW_IDS.length; i++) {
			((TextView) mWindow.findViewById(VIEW_IDS[i])).setText(getString(LABEL_IDS[i]) + ": " + values[i]);
		}
	}

	/**
	 * Integer division truncates, so 1536 bytes gives "1 KB" and anything under 1024 gives "0 KB".
	 */
	private static String kb(long bytes) {
		return bytes / 1024 + " KB";
	}
}
