/*
 * Displays one text chosen by the int extra "sobhmatn" that Comment sends, shown in a single
 * TextView that scrolls.
 */
package rennevan.praymanager;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

public class Comment2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			getActionBar().hide();
		}

		setContentView(R.layout.activity_comment2);
		TextView txt_matn = (TextView) findViewById(R.id.com2t);
		// The launching intent must carry extras. If the extras lack "sobhmatn", getInt yields 0,
		// which lands in the default case.
		int prayer = getIntent().getExtras().getInt("sobhmatn");
		switch (prayer) {
		case 1:
			txt_matn.setText(R.string.namazesobhstring);
			break;
		case 2:
			txt_matn.setText(R.string.namazezohrstring);
			break;
		case 3:
			txt_matn.setText(R.string.namazeasrstring);
			break;
		case 4:
			txt_matn.setText(R.string.namazemaghrabstring);
			break;
		case 5:
			txt_matn.setText(R.string.namazeeshastring);
			break;

		default:
			txt_matn.setText("salam:D");
			break;

		}

		// Lets the TextView scroll its own content when the text is longer than the view.
		txt_matn.setMovementMethod(new ScrollingMovementMethod());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}

}
