/*
 * Shows five buttons, one per prayer, and each opens Comment2 with an int extra under the key
 * "sobhmatn", numbered 1 to 5. Comment2 turns that number into the matching text. Every forward
 * and back transition uses the same slideout/slidein animation pair.
 */
package rennevan.praymanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Comment extends Activity {

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActionBar exists only from Honeycomb on, so on Gingerbread and earlier the call is
		// skipped; the TargetApi annotation covers this guarded use.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			getActionBar().hide();
		}

		setContentView(R.layout.activity_comment);
		Button sobh = (Button) findViewById(R.id.sobkb);
		Button zohr = (Button) findViewById(R.id.zohrb);
		Button asr = (Button) findViewById(R.id.asrb);
		Button maghreb = (Button) findViewById(R.id.maghrabb);
		Button esha = (Button) findViewById(R.id.eshab);
		// The number sent under "sobhmatn" picks the text in Comment2: 1 here, then 2, 3, 4 and 5
		// for the following buttons in order. A value outside 1 to 5 would fall to Comment2's
		// default text.
		sobh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent gosobh = new Intent(Comment.this, Comment2.class);
				gosobh.putExtra("sobhmatn", 1);
				startActivity(gosobh);
				// Called right after startActivity so that it applies to the transition that call
				// starts.
				overridePendingTransition(R.anim.slideout, R.anim.slidein);
			}
		});

		zohr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent gozohr = new Intent(Comment.this, Comment2.class);
				gozohr.putExtra("sobhmatn", 2);
				startActivity(gozohr);
				overridePendingTransition(R.anim.slideout, R.anim.slidein);
			}
		});

		asr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent goasr = new Intent(Comment.this, Comment2.class);
				goasr.putExtra("sobhmatn", 3);
				startActivity(goasr);
				overridePendingTransition(R.anim.slideout, R.anim.slidein);
			}
		});

		maghreb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent gomaghreb = new Intent(Comment.this, Comment2.class);
				gomaghreb.putExtra("sobhmatn", 4);
				startActivity(gomaghreb);
				overridePendingTransition(R.anim.slideout, R.anim.slidein);
			}
		});

		esha.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent goesha = new Intent(Comment.this, Comment2.class);
				goesha.putExtra("sobhmatn", 5);
				startActivity(goesha);
				overridePendingTransition(R.anim.slideout, R.anim.slidein);
			}
		});

	}

	@Override
	public void onBackPressed() {
		// The override follows the finishing super call, so closing this screen animates with the
		// same pair used when opening screens from it.
		super.onBackPressed();
		overridePendingTransition(R.anim.slideout, R.anim.slidein);
	}

}
