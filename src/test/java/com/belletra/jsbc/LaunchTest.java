/*
 * Checks that launching opens MainActivity on a fresh Robolectric start, with the new-player
 * layout shown and the begin page hidden.
 */
package com.belletra.jsbc;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherOpensMainMenu() {
		MainActivity main = TestApp.launch().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.new_player_layout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.begin_page).getVisibility());
	}
}
