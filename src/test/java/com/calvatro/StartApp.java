package com.calvatro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.calvatro.activity.StartActivity;
import com.calvatro.activity.home.HomeActivity;
import com.calvatro.yh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The start command (README): starts the stub server, then the app from its launcher under Robolectric;
 * lets the splash pass, opens the home screen it starts, prints what it shows and writes target/home.png.
 * Not a test: surefire's default run leaves it out; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServer.start();
		StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
		// The splash starts home after a delay. Three seconds of looper time pass it without any
		// real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// Home is built from the splash's own intent, so it starts the way the launcher path
		// starts it.
		Intent next = shadowOf(splash).getNextStartedActivity();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		final GridView like = home.findViewById(R.id.like);
		// Guess-you-like is filled by an HTTP reply. Without this wait the printout and screenshot
		// show an empty grid.
		Await.until(() -> like.getAdapter().getCount() > 0);
		// Lets work posted by the reply run before the tree is printed and drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		View root = home.getWindow().getDecorView();
		System.out.println("== " + home.getClass().getSimpleName() + " ==");
		print(root);
		// The qualifiers fix the screen at 360×640 dp at hdpi (1.5×), which is 540×960 px. NATIVE
		// graphics mode is what draws real pixels.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// This path is relative, so the file lands under the working directory.
		File png = new File("target/home.png");
		FileOutputStream out = new FileOutputStream(png);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: " + png.getAbsolutePath());
	}

	/** Prints the text of each shown TextView, in the order of the view tree. */
	private static void print(View view) {
		// A hidden group hides its whole subtree, so nothing under it is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
