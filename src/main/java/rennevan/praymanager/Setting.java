/*
 * Shows a checkbox bound to a boolean stored under "ntfs" in the "ntfs" preferences file. The
 * checkbox starts from the stored flag, or from MainActivity.notificationsOn when nothing has been
 * stored. Every change updates the static first and then commits it.
 */
package rennevan.praymanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Toggles the stored "ntfs" flag and mirrors it into MainActivity.notificationsOn.
 */
public class Setting extends Activity {

	@TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
	        // only for Honeycomb and newer versions
		 getActionBar().hide();   }
		setContentView(R.layout.activity_setting);
		
		 // The static handle is shared with MainActivity, which declares the field.
		 MainActivity.ntfs = getSharedPreferences("ntfs" , MODE_PRIVATE) ;
		 final SharedPreferences share = MainActivity.ntfs ;
		final CheckBox ch = (CheckBox) findViewById(R.id.an) ;
		// The two branches together copy the stored flag into the checkbox, using the static as
		// the fallback when the key is missing.
		if (!share.getBoolean("ntfs" , MainActivity.notificationsOn)){
			ch.setChecked(false) ;
		}
		else if (share.getBoolean("ntfs" , MainActivity.notificationsOn)){
			ch.setChecked(true);
		}
		// The listener is attached after the initial setChecked, so loading the state does not
		// trigger a write back.
		ch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
						if (ch.isChecked()){
					// The static is updated together with storage, so code that reads
					// MainActivity.notificationsOn sees the change without reloading.
					MainActivity.notificationsOn =true ;
					share.edit().putBoolean("ntfs",MainActivity.notificationsOn).commit() ;
				}
				else {
					MainActivity.notificationsOn = false ;
					share.edit().putBoolean("ntfs",MainActivity.notificationsOn).commit() ;

			}
			
			
		}
		});
}
	@Override
	public void onBackPressed() {
		super.onBackPressed() ;
		overridePendingTransition(R.anim.slideout,R.anim.slidein) ;}
}
