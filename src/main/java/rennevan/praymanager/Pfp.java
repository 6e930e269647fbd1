/*
 * Shows one string resource in a scrollable text view with no action bar, and slides out on back.
 * Subclasses change only the text by overriding text().
 */
package rennevan.praymanager;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

/**
 * The prayer for one's parents, a scrollable text.
 */
public class Pfp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActionBar exists only from API 11, so older versions skip hiding it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			getActionBar().hide();
		}

		setContentView(R.layout.activity_comment2);
		TextView txt_matn = (TextView) findViewById(R.id.com2t);
		// Calls the overridable text(), so About reuses this whole screen with its own string.
		txt_matn.setText(text());
		txt_matn.setMovementMethod(new ScrollingMovementMethod());
	}

	/** The string resource this screen shows. */
	int text() {
		return R.string.pfpstring;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slideout, R.anim.slidein);
	}

}
