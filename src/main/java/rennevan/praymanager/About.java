package rennevan.praymanager;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

/**
 * A scrollable text about the app.
 */
public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			getActionBar().hide();
		}

		setContentView(R.layout.activity_comment2);
		TextView txt_matn = (TextView) findViewById(R.id.com2t);
		txt_matn.setText(R.string.aboutstring);
		txt_matn.setMovementMethod(new ScrollingMovementMethod());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slideout, R.anim.slidein);
	}

}
