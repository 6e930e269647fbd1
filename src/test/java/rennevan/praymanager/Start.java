/*
 * Builds the home screen under native graphics so views really draw. It then prints each home
 * button's label and renders the whole window into a PNG.
 */
package rennevan.praymanager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as a user does, prints home's button labels and saves target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Advances two seconds of simulated time so posted work finishes before reading and
		// drawing.
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		ViewGroup buttons = (ViewGroup) home.findViewById(R.id.pcb).getParent();
		for (int n = 0; n < buttons.getChildCount(); n++) {
			// Every sibling of pcb is cast to Button, and any other kind of child throws.
			System.out.println(((Button) buttons.getChildAt(n)).getText());
		}
		View screen = home.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target directory must exist, or opening the stream throws.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
