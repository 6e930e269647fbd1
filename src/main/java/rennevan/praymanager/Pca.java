/*
 * Keeps five persistent counters, each shown in its own TextView next to a decrease and an
 * increase button. Each counter lives in its own private SharedPreferences file under one int key
 * and is mirrored in a public static int. onCreate reads the stored value into that int, shows it,
 * and wires the two buttons. Each click changes the int, commits it, reads it back and shows it.
 * Pcal writes the same files and keys through the static handles, so counts added there appear
 * here when onCreate next runs.
 */
package rennevan.praymanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class Pca extends Activity {
	private ImageButton fajrDecButton ;
	private ImageButton fajrIncButton ;
	private ImageButton dhuhrDecButton ;
	private ImageButton dhuhrIncButton ;
	private ImageButton asrDecButton ;
	private ImageButton asrIncButton ;
	private ImageButton maghribDecButton ;
	private ImageButton maghribIncButton ;
	private ImageButton ishaDecButton ;
	private ImageButton ishaIncButton ;
	
	
	
	private TextView fajrView ;
	private TextView dhuhrView ;
	private TextView asrView ;
	private TextView maghribView ;
	private TextView ishaView ;
	
	
  /**
   * These handles are public and static so that Pcal can reassign them and write through them.
   * Each one points at a separate preferences file that holds a single counter key.
   */
  public    static SharedPreferences nssh ;
  public    static SharedPreferences nzsh ;
  public    static SharedPreferences nash ;
  public    static SharedPreferences nmsh ;
  public    static SharedPreferences nesh ;
	
	
	private int fajrSaved ;
	private String fajrLabel ;
	private int dhuhrSaved ;
	private String dhuhrLabel ;
	private int asrSaved ;
	private String asrLabel ;
	private int ishaSaved ;
	private String ishaLabel ;
	private int maghribSaved ;
	private String maghribLabel ;
	
	
	
	 /**
	  * These are in-memory copies of the counters. They start at 0 and are overwritten from
	  * storage in onCreate. They are also the default given to getInt, so a key that has never
	  * been written reads as the current static value, which is 0 on a fresh process.
	  */
	 public static int nsi = 0 ;
	 public static int nzi = 0  ;
	 public static int nai =  0  ;
	 public static int nmi = 0  ;
	 public static int nei = 0   ;

	
	
	
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
		        // only for Honeycomb and newer versions
			 getActionBar().hide();
		    }
		setContentView(R.layout.activity_pca);
		
	// Which button and view belong to which counter is fixed only by these layout ids. Swapping an
	// id here moves a button to another counter.
	fajrDecButton = (ImageButton) findViewById(R.id.salam) ;
	fajrIncButton = (ImageButton) findViewById(R.id.imageButton2) ;
	dhuhrDecButton = (ImageButton) findViewById(R.id.ImageButton3) ;
	dhuhrIncButton = (ImageButton) findViewById(R.id.ImageButton4) ;
	asrDecButton = (ImageButton) findViewById(R.id.ImageButton5) ;
	asrIncButton = (ImageButton) findViewById(R.id.ImageButton6) ;
	maghribDecButton = (ImageButton) findViewById(R.id.ImageButton7) ;
	maghribIncButton = (ImageButton) findViewById(R.id.ImageButton8) ;
	ishaDecButton = (ImageButton) findViewById(R.id.ImageButton9) ;
	ishaIncButton = (ImageButton) findViewById(R.id.ImageButton10) ;
	
		
		fajrView = (TextView) findViewById(R.id.adad) ;
		dhuhrView = (TextView) findViewById(R.id.textView4) ;
		asrView = (TextView) findViewById(R.id.textView6) ;
		maghribView = (TextView) findViewById(R.id.textView8) ;
		ishaView = (TextView) findViewById(R.id.textView10) ;
		
		
	// Load step, repeated below for each counter: open the file, read the key into the static,
	// read it again for the label, then show it. For example, if 12 is stored under tpsk, nsi
	// becomes 12 and the view shows "12".
	nssh = getSharedPreferences("tps" , MODE_PRIVATE) ;
	nsi = nssh.getInt("tpsk",nsi) ;
	fajrSaved = nssh.getInt("tpsk",nsi) ;
	fajrLabel = String.valueOf(fajrSaved) ;
	fajrView.setText(fajrLabel) ;
	fajrDecButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// The decrement is guarded at zero, so these buttons never store a negative count. At
			// 0 nothing is written and a long toast is shown instead.
			if (nsi > 0){
			
			nsi-- ;
			// commit writes synchronously, so the read-back on the next line returns the value now
			// in storage. The label therefore shows what Pcal will read later.
			nssh.edit().putInt("tpsk", nsi).commit() ;
			fajrSaved = nssh.getInt("tpsk", nsi) ;
			fajrLabel = String.valueOf(fajrSaved) ;
			fajrView.setText(fajrLabel) ;
			}
			else {
				Toast.makeText(getApplicationContext(),"بحمد الله شما نماز قضای صبح دیگری ندارید" , Toast.LENGTH_LONG).show() ;
			}
			
		}
	}) ;
	fajrIncButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			
	// The increment needs no guard and always stores. For example, 4 becomes 5 under tpsk and is
	// then shown.
	nsi++ ;
	nssh.edit().putInt("tpsk", nsi).commit() ;
	fajrSaved = nssh.getInt("tpsk", nsi) ;
	fajrLabel = String.valueOf(fajrSaved) ;
	fajrView.setText(fajrLabel) ;
			
			
		}
	}) ;
	
	// This block follows the same steps as the one above, with file nzs and key nzsk. The asr,
	// maghrib and isha blocks use nas/nask, nms/nmsk and nes/nesk in the same way.
	nzsh = getSharedPreferences("nzs" , MODE_PRIVATE) ;
	nzi = nzsh.getInt("nzsk",nzi) ;
	dhuhrSaved = nzsh.getInt("nzsk",nzi) ;
	dhuhrLabel = String.valueOf(dhuhrSaved) ;
	dhuhrView.setText(dhuhrLabel) ;
	dhuhrDecButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// This is the same zero floor as the first counter: the dhuhr count is written only
			// while it is above 0.
			if (nzi > 0){
			nzi-- ;
			nzsh.edit().putInt("nzsk", nzi).commit() ;
			dhuhrSaved = nzsh.getInt("nzsk", nzi) ;
			dhuhrLabel = String.valueOf(dhuhrSaved) ;
			dhuhrView.setText(dhuhrLabel) ;
			}
			else {
				
				Toast.makeText(getApplicationContext(), "بحمد الله شما نماز قضای ظهر دیگری ندارید", Toast.LENGTH_LONG).show();
			}
		
		}
	}) ;
	dhuhrIncButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			
	nzi++ ;
	nzsh.edit().putInt("nzsk", nzi).commit() ;
	dhuhrSaved = nzsh.getInt("nzsk", nzi) ;
	dhuhrLabel = String.valueOf(dhuhrSaved) ;
	dhuhrView.setText(dhuhrLabel) ;
			
			
		}
	}) ;
	
	nash = getSharedPreferences("nas" , MODE_PRIVATE) ;
	nai = nash.getInt("nask",nai) ;
	asrSaved = nash.getInt("nask",nai) ;
	asrLabel = String.valueOf(asrSaved) ;
	asrView.setText(asrLabel) ;
	asrDecButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// The asr decrement stops at 0 as well and shows its own toast when nothing is left.
			if (nai > 0){
			nai-- ;
			nash.edit().putInt("nask", nai).commit() ;
			asrSaved = nash.getInt("nask", nai) ;
			asrLabel = String.valueOf(asrSaved) ;
			asrView.setText(asrLabel) ;
			}
			else {
				Toast.makeText(getApplicationContext(), "بحمد الله شما نماز قضای عصر دیگری ندارید", Toast.LENGTH_LONG).show() ;
			}
		}
	}) ;
	asrIncButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			
	nai++ ;
	nash.edit().putInt("nask", nai).commit() ;
	asrSaved = nash.getInt("nask", nai) ;
	asrLabel = String.valueOf(asrSaved) ;
	asrView.setText(asrLabel) ;
			
			
		}
	}) ;
	
	nmsh = getSharedPreferences("nms" , MODE_PRIVATE) ;
	nmi = nmsh.getInt("nmsk",nmi) ;
	maghribSaved= nmsh.getInt("nmsk",nmi) ;
	maghribLabel = String.valueOf(maghribSaved) ;
	maghribView.setText(maghribLabel) ;
	maghribDecButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// The maghrib decrement keeps the same rule: it changes storage only when nmi is
			// positive.
			if (nmi > 0){
			nmi-- ;
			nmsh.edit().putInt("nmsk", nmi).commit() ;
			maghribSaved = nmsh.getInt("nmsk", nmi) ;
			maghribLabel = String.valueOf(maghribSaved) ;
			maghribView.setText(maghribLabel) ;
			}
			else {
					Toast.makeText(getApplicationContext(), "بحمد الله شما نماز قضای مغرب دیگری ندارید", Toast.LENGTH_LONG).show() ;
			}
		}
	}) ;
	maghribIncButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			
	nmi++ ;
	nmsh.edit().putInt("nmsk", nmi).commit() ;
	maghribSaved = nmsh.getInt("nmsk", nmi) ;
	maghribLabel = String.valueOf(maghribSaved) ;
	maghribView.setText(maghribLabel) ;
			
			
		}
	}) ;
	
	nesh = getSharedPreferences("nes" , MODE_PRIVATE) ;
	nei = nesh.getInt("nesk" , nei) ;
	ishaSaved = nesh.getInt("nesk" , nei) ;
	ishaLabel = String.valueOf(ishaSaved) ;
	ishaView.setText(ishaLabel) ;
	ishaDecButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// The isha decrement keeps the zero floor; at 0 only the toast is shown.
			if (nei > 0){
			nei-- ;
			nesh.edit().putInt("nesk",nei).commit() ;
			ishaSaved = nesh.getInt("nesk",  nei) ;
			ishaLabel = String.valueOf(ishaSaved) ;
			ishaView.setText(ishaLabel) ;
			}
			else {
				Toast.makeText(getApplicationContext(), "بحمد الله شما نماز قضای عشای دیگری ندارید", Toast.LENGTH_LONG).show() ;
			}
		}
	}) ;
	ishaIncButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			
	nei++ ;
	nesh.edit().putInt("nesk",nei).commit() ;
	ishaSaved = nesh.getInt("nesk",  nei) ;
	ishaLabel = String.valueOf(ishaSaved) ;
	ishaView.setText(ishaLabel) ;
			
			
		}
	}) ;
	}
	
	
	/**
	 * super.onBackPressed finishes the activity, and the slide animations are applied right after
	 * that finish, which is when the platform picks up a pending transition.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed() ;
		overridePendingTransition(R.anim.slideout,R.anim.slidein) ;}
	
}
