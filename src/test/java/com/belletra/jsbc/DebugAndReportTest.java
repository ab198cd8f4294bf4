/*
 * Robolectric checks for the memory window service, the report log, and a screen rebuilt in a
 * fresh process. The memory test reads the overlay back from the shadow window manager and expects
 * it removed on destroy. The report test reads log lines through MainMenuTest.reported. The
 * restore test expects Help to finish at once and hand over to MainActivity.
 */
package com.belletra.jsbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.debug.MemProfilingWindow;
import com.belletra.jsbc.main.MainActivity;
import com.belletra.jsbc.thridparty.report.Report;
import com.belletra.jsbc.view2d.help.Help;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugAndReportTest {

	@Test
	public void memoryWindowShowsNineFigures() {
		ServiceController<MemProfilingWindow> controller = Robolectric.buildService(MemProfilingWindow.class).create();
		MemProfilingWindow service = controller.get();
		ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
		List<View> views = windows.getViews();
		// The overlay is taken as the last view added, so views added earlier do not affect the
		// checks.
		View window = views.get(views.size() - 1);
		int[] ids = { R.id.mem_1, R.id.mem_2, R.id.mem_3, R.id.mem_4, R.id.mem_5, R.id.mem_6, R.id.mem_7,
				R.id.mem_8, R.id.mem_9 };
		// Stripping the trailing "<digits> KB" must leave the system-free label plus ": ", so
		// mem_1 is pinned to KB while the other rows may use KB or MB.
		assertEquals(service.getString(R.string.mem_system_free) + ": ",
				((TextView) window.findViewById(R.id.mem_1)).getText().toString().replaceAll("[0-9]+ KB$", ""));
		for (int id : ids) {
			assertTrue(((TextView) window.findViewById(id)).getText().toString().matches(".+: \\d+ (KB|MB)"));
		}
		controller.destroy();
		assertTrue(!windows.getViews().contains(window));
	}

	@Test
	public void reportsGoToTheLog() {
		Activity main = TestApp.launch().get(); // a new player's start reports the memory limit
		assertTrue(MainMenuTest.reported("event: APP内存上限"));
		Report.base.onPause(main);
		assertTrue(MainMenuTest.reported("pause: MainActivity"));
	}

	@Test
	public void screenRestoredAfterTheProcessDiedOpensTheMenu() {
		// After newProcess, Help is created with no earlier app state and must finish itself.
		TestApp.newProcess();
		Help help = Robolectric.buildActivity(Help.class).create().get();
		assertTrue(help.isFinishing());
		TestApp.follow(help, MainActivity.class);
	}
}
