/*
 * A Robolectric start-up check. start runs the launcher and then the screen it opens, and print
 * walks the view tree. The screenshot is drawn from the decor view at the configured 800x480 dp
 * landscape size.
 */
package com.belletra.jsbc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvitia.tool.logoActJkzg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: launches the app from its launcher activity under Robolectric, follows the Intent
 * it sends, prints the main menu's visible panels and buttons and writes target/main_menu.png.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class AppStart {
	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.setupActivity(logoActJkzg.class);
		// Advances the paused main looper by two seconds so that work the splash posts with a
		// delay of up to two seconds runs. Without it getNextStartedActivity can return null and
		// the next line fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent intent = shadowOf(splash).getNextStartedActivity();
		System.out.println("launcher " + splash.getClass().getName() + " started " + intent.getComponent().getClassName());
		// The next class is loaded from the intent's component name, so the test follows whichever
		// screen the splash chose; passing the intent on keeps its extras.
		Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(next, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(menu.getClass().getSimpleName() + ", visible panels and buttons:");
		print(menu.getWindow().getDecorView().findViewById(android.R.id.content), "");
		View root = menu.getWindow().getDecorView();
		// Width and height come from the laid-out decor view; if layout never ran they are 0 and
		// createBitmap throws.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, which under Maven is the project root,
		// and the target directory must already exist.
		File file = new File("target/main_menu.png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot " + file.getAbsolutePath());
	}

	private static void print(View view, String indent) {
		// A view that is not VISIBLE is skipped together with its whole subtree, so hidden panels
		// and their buttons stay out of the list.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// View.NO_ID is -1, so a view without an id gets an empty name. A view with neither an id
		// nor text is not printed, but its children still are.
		String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		if (name.length() > 0 || text.length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + " " + name + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
