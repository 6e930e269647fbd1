/*
 * Counts taps on a full-screen image button and shows the running total between two fixed text
 * fragments. The count lives only in this activity instance and starts at 0 on every creation;
 * nothing is stored. The hundredth tap triggers a vibration pattern and a dialog. The back key,
 * and the dialog's negative answer, go through a confirmation dialog before the activity finishes.
 */
package rennevan.praymanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class Sa extends Activity {
	
	/**
	 * The count is held only in this field, so it is lost whenever the activity finishes.
	 */
	int tapCount ;
	String closingText ;
	String introText ;
	
	
	
	
	 @TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
		        // only for Honeycomb and newer versions
			 getActionBar().hide();
		    }
		setContentView(R.layout.activity_sa);
		 
		 final TextView salt = (TextView) findViewById(R.id.salt) ;
		
		introText = "شما تا الان" ;
		tapCount = 0 ;
		closingText = "ذکرگفته اید" ;
		
		
		// The text is built as intro, two spaces, count, two spaces, closing text. Each tap
		// rebuilds it in the same format.
		CharSequence countText = introText + " " +" "+ tapCount +" "+" "+ closingText ;
		salt.setText(countText) ;
		
		
		
		Toast.makeText(getApplication(), "برای اضافه کردن تعداد ذکر ها به صفحه ضربه بزنید", Toast.LENGTH_LONG).show() ;
		
		 ImageButton imb = (ImageButton) findViewById(R.id.salam) ;
		 
		 imb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				tapCount++ ;
				CharSequence countText = introText + " " +" "+ tapCount +" "+" "+ closingText ;
				salt.setText(countText) ;
				// Together the two bounds match only tapCount == 100, so the vibration and dialog
				// happen once. Tap 101 and later only update the text.
				if (tapCount>99){
					if (tapCount < 101){
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			// Alternating off/on durations in milliseconds, starting with a delay: the 2-second
			// vibration, then the short ones. -1 plays the pattern once without repeating.
			long [] pattern = {0,2000,300,300,200,100,100} ;
			v.vibrate(pattern, -1) ;
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(Sa.this) ;
			alertDialog.setTitle("100 ذکر تمام شد!!!") ;
			alertDialog.setMessage("میخواید ادامه بدید؟؟؟") ;
			// Dismissing the dialog keeps the counter at 100, and counting goes on.
			alertDialog.setPositiveButton("آره", 
					new DialogInterface.OnClickListener() {
						
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel() ;
							
						}
					}) ;
			// This routes through onBackPressed, so the exit confirmation still appears instead of
			// leaving at once.
			alertDialog.setNegativeButton("نه", 
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							onBackPressed() ;
							
						}
					}) ;
			alertDialog.show() ;
			
			
				}
			}
			}
			 
		 }) ;
	}
	 @Override
	 public void onBackPressed(){
		 AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(Sa.this) ;
			alertDialog2.setTitle("خروج از ذکر شمار؟؟؟") ;
			alertDialog2.setMessage("جدی می خوای بری بیرون؟؟؟اگه بری بیرون شمارش گر 0 میشه ها!!!") ;
			alertDialog2.setPositiveButton("آره دیگه", 
					new DialogInterface.OnClickListener() {
						
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish() ;
							overridePendingTransition(R.anim.slideout,R.anim.slidein) ;}
						 
						
					}) ;
			alertDialog2.setNegativeButton("نه دستم خورد", 
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel() ;
							
						}
					}) ;
			alertDialog2.show() ;
			
		 }
			
		 
		 
		 
		 
		 
	
	}
