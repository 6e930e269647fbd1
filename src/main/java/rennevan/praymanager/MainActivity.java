/*
 * Main menu that opens the other screens, shows a one-time welcome dialog and posts a
 * MyNotification reminder when any of five prayer counts is positive. onCreate loads five
 * SharedPreferences files into Pca's static fields, which the counting here, onResume and
 * MyNotification all read, so those assignments must come before any count is read. The reminder
 * switch is the "ntfs" flag in the static ntfs preferences, and the welcome dialog's button turns
 * it on. The back key is replaced by an exit dialog that finishes, opens a store page or cancels.
 */
package rennevan.praymanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends Activity {

	/**
	 * Builder for the exit dialog, rebuilt on each back press; onCreate declares a local of the
	 * same name for the welcome dialog, so this field is not touched there.
	 */
	AlertDialog.Builder alertDialog;
	SharedPreferences dialogPrefs;
	/**
	 * Never assigned, so it stays false; as the default for the "dialogss" read it makes the
	 * welcome dialog show when no flag has been stored.
	 */
	boolean dialogShownDefault;
	
	/**
	 * Static so other code can reach it. It is assigned in onCreate before the user can press the
	 * welcome dialog's button, whose listener writes to it.
	 */
	public static SharedPreferences ntfs;
	/**
	 * Never assigned here, so it is false and reminders stay off until "ntfs" has been written
	 * true.
	 */
	public static boolean notificationsOn;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			getActionBar().hide();
		}

		setContentView(R.layout.activity_main);
		Button sb = (Button) findViewById(R.id.button1);
		Animation chbra7 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.chbra7);
		// Each button gets its own Animation loaded from a separate resource, so the six buttons
		// can animate differently.
		sb.setAnimation(chbra7);
		
		// for first time
		dialogPrefs = getSharedPreferences("dialogss", MODE_PRIVATE);
		// Animation
		Animation chbra = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.chbra);
		Animation chbra2 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.chbra2);
		Animation chbra3 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.chbra3);
		Animation chbra4 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.chbra4);
		Animation chbra5 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.chbra5);
		Animation chbra6 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.chbra6);
		// First run Dialog
		boolean notFirst = dialogPrefs.getBoolean("dialogss", dialogShownDefault);
		// On first launch the key is absent, so notFirst takes the false default and the welcome
		// dialog is shown.
		if (!notFirst) {

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("خوش آمد گویی");
			alertDialog.setMessage(R.string.dialog);
			alertDialog.setPositiveButton("باشه سعی میکنم",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							// Turns reminders on. This takes effect at the next check in onCreate
							// or onResume, because onResume has already run by the time the user
							// can press this.
							ntfs.edit().putBoolean("ntfs", true).commit();
						}
					});
			alertDialog.show();
			// Stored right after show rather than on a button press, so the dialog appears only
			// once even if it is dismissed without a choice.
			dialogPrefs.edit().putBoolean("dialogss", true).commit();
		}

		// main View setting
		ntfs = getSharedPreferences("ntfs", MODE_PRIVATE);
		Button pcb = (Button) findViewById(R.id.pcb);
		pcb.setAnimation(chbra);
		pcb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent gopc = new Intent(MainActivity.this,
						Pca.class);
				startActivity(gopc);
				overridePendingTransition(R.anim.slideout, R.anim.slidein);
			}
		});

		Button cpb = (Button) findViewById(R.id.cpb);
		cpb.setAnimation(chbra2);
		cpb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent gocp = new Intent(MainActivity.this, Comment.class);
				startActivity(gocp);
				overridePendingTransition(R.anim.slideout, R.anim.slidein);
			}
		});

		Button ppb = (Button) findViewById(R.id.ppb);
		ppb.setAnimation(chbra3);
		ppb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent gopp = new Intent(MainActivity.this, Pfp.class);
				startActivity(gopp);
				overridePendingTransition(R.anim.slideout, R.anim.slidein);
			}
		});

		Button pcalb = (Button) findViewById(R.id.sobkb);
		pcalb.setAnimation(chbra4);
		pcalb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent gopcal = new Intent(MainActivity.this, Pcal.class);
				startActivity(gopcal);
				overridePendingTransition(R.anim.slideout, R.anim.slidein);
			}
		});

		Button sc = (Button) findViewById(R.id.ab);
		sc.setAnimation(chbra5);
		sc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent gosa = new Intent(MainActivity.this, Sa.class);
				startActivity(gosa);
				overridePendingTransition(R.anim.slideout, R.anim.slidein);

			}
		});

		//getting prayer prefs
		Pca.nssh = getSharedPreferences("tps", Context.MODE_PRIVATE);
		Pca.nzsh = getSharedPreferences("nzs", Context.MODE_PRIVATE);
		Pca.nash = getSharedPreferences("nas", Context.MODE_PRIVATE);
		Pca.nmsh = getSharedPreferences("nms", Context.MODE_PRIVATE);
		Pca.nesh = getSharedPreferences("nes", Context.MODE_PRIVATE);
		
		//counting prayers
		int fajrCount = Pca.nssh.getInt("tpsk", 	Pca.nssh.getInt("tpsk", Pca.nsi));
		int dhuhrCount = Pca.nzsh.getInt("nzsk", Pca.nzsh.getInt("nzsk", Pca.nzi));
		int asrCount = Pca.nash.getInt("nask", Pca.nash.getInt("nzsk", Pca.nai));
		int maghribCount = Pca.nmsh.getInt("nmsk", Pca.nmsh.getInt("nmsk", Pca.nmi));
		int ishaCount = Pca.nesh.getInt("nesk", Pca.nesh.getInt("nesk", Pca.nei));
		//notify going to notification manager
		if(MainActivity.ntfs.getBoolean("ntfs", MainActivity.notificationsOn))
		{
			// Notifies only when at least one of the five counts is positive; the preference falls
			// back to MainActivity.notificationsOn when "ntfs" was never written.
			if(fajrCount > 0 || dhuhrCount > 0 || asrCount > 0 || maghribCount > 0 || ishaCount > 0)
			{
				// The string becomes the ticker and fills MyNotification's title and text
				// templates.
				MyNotification.notify(getBaseContext(), "شما نماز قضا دارید", 1 );
			}
		}
			
		Button about = (Button) findViewById(R.id.about);
		about.setAnimation(chbra6);
		about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(MainActivity.this, About.class);
				startActivity(in);
				overridePendingTransition(R.anim.slideout, R.anim.slidein);
			}
		});
		
		sb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent gosp = new Intent(MainActivity.this, Setting.class);
				startActivity(gosp);
				overridePendingTransition(R.anim.slideout, R.anim.slidein);				
			}
		});
		

	}
	
	/**
	 * super.onBackPressed is not called, so the back key never closes the activity directly; only
	 * the positive button's finish does.
	 */
	@Override
	public void onBackPressed() {
		// exit dialog
		alertDialog = new AlertDialog.Builder(MainActivity.this);
		alertDialog.setTitle("خروج از برنامه");
		alertDialog.setMessage("جدی می خوای بری بیرون؟؟؟");
		alertDialog.setPositiveButton("آره دیگه",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						Toast.makeText(
								MainActivity.this
										.getApplicationContext(),
								"لطفا یه صلواتم بفرست!", Toast.LENGTH_SHORT)
								.show();
						// Set just before finish so that the closing transition uses the same
						// animation pair as the forward ones.
						overridePendingTransition(R.anim.slideout,
								R.anim.slidein);
						finish();
					}
				});
		alertDialog.setNeutralButton("5ستاره داره!",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						String url = "bazaar://app/exampledev.PrayManager";
						Intent next = new Intent(Intent.ACTION_VIEW);
						// If no installed app handles the store URI, startActivity throws, and the
						// catch opens the web page for the same app instead.
						try {
							next.setData(Uri.parse(url));
							startActivity(next);
							overridePendingTransition(R.anim.slideout,
									R.anim.slidein);
						} catch (Exception e) {
							url = "http://cafebazaar.ir/app/exampledev.PrayManager/?l=fa";
							next.setData(Uri.parse(url));
							startActivity(next);
							overridePendingTransition(R.anim.slideout,
									R.anim.slidein);

						}
					}
				});
		alertDialog.setNegativeButton("نه دستم خورد",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.cancel();
					}
				});
		alertDialog.show();
		
	}
	
	/**
	 * Re-reads the five counts on every return to this screen, so changes made in Pca are
	 * reflected. At launch both onCreate and onResume post, but MyNotification uses one fixed tag
	 * and id, so the second post replaces the first.
	 */
	@Override
	protected void onResume() {
		
		//counting prayers
		int fajrCount = Pca.nssh.getInt("tpsk", 	Pca.nssh.getInt("tpsk", Pca.nsi));
		int dhuhrCount = Pca.nzsh.getInt("nzsk", Pca.nzsh.getInt("nzsk", Pca.nzi));
		int asrCount = Pca.nash.getInt("nask", Pca.nash.getInt("nzsk", Pca.nai));
		int maghribCount = Pca.nmsh.getInt("nmsk", Pca.nmsh.getInt("nmsk", Pca.nmi));
		int ishaCount = Pca.nesh.getInt("nesk", Pca.nesh.getInt("nesk", Pca.nei));
		
		//notify going to notification manager
		if(MainActivity.ntfs.getBoolean("ntfs", MainActivity.notificationsOn))
		{
			if(fajrCount > 0 || dhuhrCount > 0 || asrCount > 0 || maghribCount > 0 || ishaCount > 0)
			{
				MyNotification.notify(getBaseContext(), "شما نماز قضا دارید", 1 );
			}
		}
		
		super.onResume();
	}

}
