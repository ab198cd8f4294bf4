package com.belletra.jsbc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belletra.jpfc73.jpbcsd.R;
import com.belletra.jsbc.main.MainActivity;
import com.dorvitia.tool.logoActJkzg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherOpensMainMenu() {
		logoActJkzg splash = Robolectric.setupActivity(logoActJkzg.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.new_player_layout).getVisibility());
	}
}
