package per.thiennn.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the game in Robolectric, taps the views named in -Dtaps and saves the screen to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	@Test
	public void play() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Without the property, the empty default splits into one empty entry, which is skipped,
		// so the opening screen is saved.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (!tap.isEmpty()) {
				// Each name is read by reflection as a static field of R.id, and a name without a
				// matching field throws.
				activity.findViewById(R.id.class.getField(tap).getInt(null)).performClick();
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			}
		}
		System.out.println("Player " + ((TextView) activity.findViewById(R.id.person_point)).getText()
				+ " - Computer " + ((TextView) activity.findViewById(R.id.com_point)).getText());
		System.out.println("com_talk: " + ((TextView) activity.findViewById(R.id.com_talk)).getText());
		System.out.println("panel: " + (activity.findViewById(R.id.com_win).getVisibility() == View.VISIBLE
				? "com_win (computer won)" : activity.findViewById(R.id.com_lost).getVisibility() == View.VISIBLE
				? "com_lost (player won or drew)" : "none"));
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the laid-out size of the decor view, and drawing it produces the
		// screenshot pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and opening it throws if target is
		// missing.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
