/*
 * Lets the user enter a whole number of days, months or years, converts it to days, and adds that
 * number to all five counters owned by Pca. On creation it points Pca's static preference handles
 * at the counter files and takes a one-time snapshot of each count. The first button parses the
 * input, computes addedTotal from the checked radio button and reveals the result views and the
 * second button. The second button writes snapshot plus addedTotal into each file.
 */
package rennevan.praymanager;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class Pcal extends ActionBarActivity {
	/**
	 * These fields outlive a single click: addedTotal computed by b1 is the value b2 later adds.
	 */
	String inputText ;
	private int inputNumber ;
	private int addedTotal ;
	@TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
		        // only for Honeycomb and newer versions
			 getSupportActionBar().hide();
		    }
		setContentView(R.layout.activity_pcal);
			
		final EditText et = (EditText) findViewById(R.id.editText1) ;
		// The static handles are reassigned here so the writes in b2 work even if Pca has not been
		// created in this process.
		Pca.nssh = getSharedPreferences("tps" , MODE_PRIVATE) ;
		Pca.nzsh = getSharedPreferences("nzs" , MODE_PRIVATE) ;
		Pca.nash = getSharedPreferences("nas" , MODE_PRIVATE) ;
		Pca.nmsh = getSharedPreferences("nms" , MODE_PRIVATE) ;
		Pca.nesh= getSharedPreferences("nes" , MODE_PRIVATE) ;
		
		final RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup1) ;
		final Button b1 = (Button) findViewById(R.id.about) ;
		final Button b2 = (Button) findViewById(R.id.button2) ;
		final CheckBox cb = (CheckBox) findViewById(R.id.an) ;
		final TextView tv1 = (TextView) findViewById(R.id.adad) ;
		final TextView tv2 = (TextView) findViewById(R.id.salt) ;
		// Each count is read once, when the activity is created. The nested getInt only supplies a
		// fallback, so a stored value always wins over the static int.
		final int fajrCount = Pca.nssh.getInt("tpsk", Pca.nssh.getInt("tpsk", Pca.nsi)) ;
		Log.i("salam" , String.valueOf(fajrCount)) ;
		final int dhuhrCount = Pca.nzsh.getInt("nzsk",  Pca.nzsh.getInt("nzsk", Pca.nzi)) ;
		final int asrCount =Pca.nash.getInt("nask", Pca.nash.getInt("nzsk",Pca.nai)) ;
		final int maghribCount = Pca.nmsh.getInt("nmsk", Pca.nmsh.getInt("nmsk", Pca.nmi)) ;
		final int ishaCount =Pca.nesh.getInt("nesk",  Pca.nesh.getInt("nesk" , Pca.nei)) ;
		// The checkbox matters only for the month case, so it is visible only while radio1 is
		// checked and is hidden for every other selection.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				switch(rg.getCheckedRadioButtonId()){
				case R.id.radio1 : 
					cb.setVisibility(View.VISIBLE) ;
					break ;
				
					default : 
						cb.setVisibility(View.INVISIBLE) ;
				
				
						
				}
				
			}
			
		}) ;
		
		
		b1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				
				
				 inputText = et.getText().toString() ;
				 // The field must hold a whole number. Empty or non-numeric text only shows a hint.
				 try { inputNumber = Integer.parseInt(inputText) ; }
				 catch (NumberFormatException e) {
					 Toast.makeText(getApplicationContext(), "لطفا یک عدد وارد کنید", Toast.LENGTH_SHORT).show() ;
					 return ;
				 }
				 
				
			// Worked examples: input 2 gives 2 with radio0, 60 with radio1, 62 with radio1 plus
			// the checkbox, and 730 with radio2. If no button is checked, no case matches, so
			// addedTotal keeps its earlier value (0 at first) and tv1 is not updated.
			switch (rg.getCheckedRadioButtonId()){
			case R.id.radio0 :
				addedTotal = inputNumber ;
				tv1.setText(String.valueOf(addedTotal)) ;
				break ;
			case R.id.radio1 :
				if (cb.isChecked()){
					addedTotal = inputNumber*31 ;
					tv1.setText(String.valueOf(addedTotal)) ;
				}
				else {
					addedTotal = inputNumber*30 ;
					tv1.setText(String.valueOf(addedTotal)) ;
				}
				break ;
			case R.id.radio2 :
				addedTotal = inputNumber * 365 ;
				tv1.setText(String.valueOf(addedTotal)) ;
				Toast.makeText(getApplicationContext(), "توجه داشته باشید که این تعداد بدون محاسبه سال های کبیسه است" , Toast.LENGTH_LONG).show() ;
				break ;
					
			
				}
				

				// The result views and the add button appear only after an input parses. The
				// earlier return keeps them hidden on bad input.
				tv2.setVisibility(View.VISIBLE) ;
				
				
				
				
				tv1.setVisibility(View.VISIBLE) ;
				b2.setVisibility(View.VISIBLE) ;
				
				
			}
		}) ;
		
		b2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Each key gets snapshot plus addedTotal. For example, fajrCount 10 and addedTotal
				// 60 store 70. Pressing again stores 70 again, because the snapshot is not
				// refreshed. Pca's static ints are not changed here; Pca reloads them from storage
				// in its onCreate.
				Pca. nssh.edit().putInt("tpsk", addedTotal+fajrCount).commit() ;
				Pca. nzsh.edit().putInt("nzsk", addedTotal+dhuhrCount).commit() ;
				Pca.nash.edit().putInt("nask", addedTotal+asrCount).commit();
				Pca. nmsh.edit().putInt("nmsk", addedTotal+maghribCount).commit() ;
				Pca. nesh.edit().putInt("nesk",addedTotal+  ishaCount).commit() ;
				
				

				Toast.makeText(getApplicationContext(),"به مقدار  " +addedTotal +"  روز به همه نماز ها اضافه شد", Toast.LENGTH_SHORT).show() ;
				
				
			}
		}) ;
	}
	/**
	 * This is the same back behaviour as in Pca: finish, then apply the slide animations.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed() ;
		overridePendingTransition(R.anim.slideout,R.anim.slidein) ;}
}
