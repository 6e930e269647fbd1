/*
 * Drives the app through Robolectric as a user would. Robolectric records started activities
 * instead of launching them, so each test builds MainActivity, clicks a home button, then builds
 * the recorded screen from that intent. Tests then click views, press dialog buttons and read back
 * text views, toasts, shared preferences, notifications and the vibrator. Preferences are written
 * with commit before an activity is built, so the screen reads them while starting.
 */
package rennevan.praymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, driven from its launcher screen as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * The same application context backs every built activity, so preferences written here are the
	 * ones the screens read.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void resetStatics() {
		// These statics keep their values between tests in one run. Without zeroing them, a count
		// left by one test would show on another test's screens.
		Pca.nsi = Pca.nzi = Pca.nai = Pca.nmi = Pca.nei = 0;
		MainActivity.notificationsOn = false;
	}

	private SharedPreferences prefs(String name) {
		return app.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private MainActivity home() {
		// setup runs create, start, resume and layout, so whatever home does while starting, such
		// as the welcome dialog and the notification, has already run on return.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Clicks a home button and starts the screen that the click asked for. */
	private Activity open(int buttonId) throws ClassNotFoundException {
		MainActivity home = home();
		home.findViewById(buttonId).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		// The intent names its target class only as a string, so the class is loaded by name and
		// built with that same intent, which keeps its extras.
		Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	private AlertDialog dialog() {
		// Returns the most recently created alert dialog, which may already be dismissed. Tests
		// compare it by identity to tell whether a new one appeared.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void press(int which) {
		dialog().getButton(which).performClick();
		// Dialog button clicks reach their listener and the dismiss through the main looper, so
		// the looper is idled before anything is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void homeOpensEachScreenAndBackClosesIt() throws Exception {
		int[] buttons = { R.id.pcb, R.id.cpb, R.id.ppb, R.id.sobkb, R.id.ab, R.id.about, R.id.button1 };
		Class<?>[] screens = { Pca.class, Comment.class, Pfp.class, Pcal.class, Sa.class, About.class, Setting.class };
		for (int n = 0; n < buttons.length; n++) {
			// Home is built fresh for each button, so the next started intent and the pending
			// transition belong to that one click.
			MainActivity home = Robolectric.buildActivity(MainActivity.class).create().get();
			View button = home.findViewById(buttons[n]);
			assertNotNull(button.getAnimation());
			button.performClick();
			assertEquals(R.anim.slideout, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[n].getName(), next.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(screens[n].asSubclass(Activity.class), next).setup().get();
			// Sa is skipped because its back press opens a confirmation dialog instead of
			// finishing. saAsksBeforeClosing covers it.
			if (screens[n] != Sa.class) {
				screen.onBackPressed();
				assertTrue(screen.isFinishing());
			}
		}
	}

	@Test
	public void welcomeShowsOnFirstStartOnlyAndTurnsNotificationsOn() {
		home();
		assertEquals("خوش آمد گویی", shadowOf(dialog()).getTitle());
		assertEquals(app.getString(R.string.dialog), shadowOf(dialog()).getMessage());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(prefs("ntfs").getBoolean("ntfs", false));
		home();
		// Shown dialogs accumulate for the whole test, so a size of 1 after a second start means
		// no second welcome appeared.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void exitDialogFinishesRatesOrStays() {
		MainActivity home = home();
		// Each back press opens the exit dialog again. Negative only dismisses, neutral starts a
		// view intent for the store, and positive shows a toast and finishes.
		home.onBackPressed();
		assertEquals("خروج از برنامه", shadowOf(dialog()).getTitle());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		assertFalse(home.isFinishing());

		home.onBackPressed();
		press(AlertDialog.BUTTON_NEUTRAL);
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("bazaar://app/exampledev.PrayManager", store.getDataString());

		home.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("لطفا یه صلواتم بفرست!", ShadowToast.getTextOfLatestToast());
		assertTrue(home.isFinishing());
	}

	@Test
	public void rateFallsBackToTheWebPageWhenNoStoreAppIsInstalled() {
		String web = "http://cafebazaar.ir/app/exampledev.PrayManager/?l=fa";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// Only the web page is registered as resolvable, and unresolved intents are checked. The
		// store intent therefore cannot start, and the next started intent is the web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivity home = home();
		home.onBackPressed();
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void notificationListsTheCountsWhenOnAndAnyCountIsAboveZero() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		prefs("ntfs").edit().putBoolean("ntfs", true).commit();
		home();
		// With the flag on but every count at 0, nothing is posted under tag My and id 1.
		assertNull("all counts 0", shadowOf(manager).getNotification("My", 1));

		prefs("nms").edit().putInt("nmsk", 3).commit();
		home();
		Notification shown = shadowOf(manager).getNotification("My", 1);
		assertEquals("شما نماز قضا دارید", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(app.getString(R.string.my_notification_placeholder_text_template, "شما نماز قضا دارید"),
				shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		CharSequence[] lines = shown.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
		// There is one line per prayer in order, zeros included. Index 0 is the first prayer at 0,
		// index 3 holds the 3 stored above, and there are five lines in all.
		assertEquals("شما 0 نماز قضا صبح دارید", lines[0].toString());
		assertEquals("شما 3 نماز قضا مغرب دارید", lines[3].toString());
		assertEquals(5, lines.length);
		assertEquals(Pca.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
		// Tapping opens Pca, and the auto-cancel flag removes the notification once it is tapped.
		assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);

		MyNotification.cancel(app);
		assertNull(shadowOf(manager).getNotification("My", 1));

		prefs("ntfs").edit().putBoolean("ntfs", false).commit();
		// With the stored flag off, the next start posts nothing, even though a count is still
		// nonzero.
		home();
		assertNull("notifications off", shadowOf(manager).getNotification("My", 1));
	}

	@Test
	public void pcaCountsEachPrayerDownToZeroAndKeepsIt() throws Exception {
		// Each row holds the decrease button, the increase button and the count view. It is
		// matched by index with its preference file, key and prayer name.
		int[][] rows = { { R.id.salam, R.id.imageButton2, R.id.adad }, { R.id.ImageButton3, R.id.ImageButton4, R.id.textView4 },
				{ R.id.ImageButton5, R.id.ImageButton6, R.id.textView6 }, { R.id.ImageButton7, R.id.ImageButton8, R.id.textView8 },
				{ R.id.ImageButton9, R.id.ImageButton10, R.id.textView10 } };
		String[][] stores = { { "tps", "tpsk", "صبح" }, { "nzs", "nzsk", "ظهر" }, { "nas", "nask", "عصر" }, { "nms", "nmsk", "مغرب" },
				{ "nes", "nesk", "عشای" } };
		Activity pca = open(R.id.pcb);
		for (int n = 0; n < rows.length; n++) {
			assertEquals("0", text(pca, rows[n][2]));
			// Decreasing from 0 is refused with a toast naming the prayer, and nothing is written,
			// so the key stays absent.
			pca.findViewById(rows[n][0]).performClick();
			assertEquals("بحمد الله شما نماز قضای " + stores[n][2] + " دیگری ندارید", ShadowToast.getTextOfLatestToast());
			assertFalse(prefs(stores[n][0]).contains(stores[n][1]));
			pca.findViewById(rows[n][1]).performClick();
			pca.findViewById(rows[n][1]).performClick();
			// Trace: the count is 0, two increases bring it to 2, and one decrease brings it to 1.
			// Both the view and the stored int show 1.
			pca.findViewById(rows[n][0]).performClick();
			assertEquals("1", text(pca, rows[n][2]));
			assertEquals(1, prefs(stores[n][0]).getInt(stores[n][1], -1));
		}
		// With the statics zeroed, the reopened screen still shows 1, so the count is loaded from
		// preferences.
		resetStatics();
		Activity reopened = open(R.id.pcb);
		assertEquals("1", text(reopened, R.id.textView10));
	}

	@Test
	public void pcalAddsDaysMonthsOrYearsToEveryCount() throws Exception {
		prefs("tps").edit().putInt("tpsk", 4).commit();
		Activity pcal = open(R.id.sobkb);
		CheckBox month31 = (CheckBox) pcal.findViewById(R.id.an);
		// In this layout R.id.about is the compute button. With the number field empty it yields
		// no result, and the add button stays hidden.
		pcal.findViewById(R.id.about).performClick();
		assertEquals(View.INVISIBLE, pcal.findViewById(R.id.button2).getVisibility());
		((EditText) pcal.findViewById(R.id.editText1)).setText("2");
		// Months show the 31-day box. Two months of 30 days give 60, and ticking the box gives 2 ×
		// 31 = 62.
		pcal.findViewById(R.id.radio1).performClick();
		assertEquals(View.VISIBLE, month31.getVisibility());
		pcal.findViewById(R.id.about).performClick();
		assertEquals("60", text(pcal, R.id.adad));
		assertEquals(View.VISIBLE, pcal.findViewById(R.id.salt).getVisibility());
		assertEquals(View.VISIBLE, pcal.findViewById(R.id.button2).getVisibility());
		month31.performClick();
		pcal.findViewById(R.id.about).performClick();
		assertEquals("62", text(pcal, R.id.adad));

		// Days hide the box and pass the number through unchanged, giving 2.
		pcal.findViewById(R.id.radio0).performClick();
		assertEquals(View.INVISIBLE, month31.getVisibility());
		pcal.findViewById(R.id.about).performClick();
		assertEquals("2", text(pcal, R.id.adad));

		// Years multiply by 365, so 2 × 365 = 730, followed by a toast about leap years.
		pcal.findViewById(R.id.radio2).performClick();
		pcal.findViewById(R.id.about).performClick();
		assertEquals("730", text(pcal, R.id.adad));
		assertEquals("توجه داشته باشید که این تعداد بدون محاسبه سال های کبیسه است", ShadowToast.getTextOfLatestToast());

		pcal.findViewById(R.id.button2).performClick();
		// The add button is pressed twice, but the counts rise only once. The first prayer goes
		// from 4 + 730 = 734, and the four absent keys become 730.
		pcal.findViewById(R.id.button2).performClick();
		assertEquals("به مقدار  730  روز به همه نماز ها اضافه شد", ShadowToast.getTextOfLatestToast());
		assertEquals(734, prefs("tps").getInt("tpsk", -1));
		for (String[] store : new String[][] { { "nzs", "nzsk" }, { "nas", "nask" }, { "nms", "nmsk" }, { "nes", "nesk" } }) {
			assertEquals(730, prefs(store[0]).getInt(store[1], -1));
		}
	}

	@Test
	public void commentOpensEachPrayersText() throws Exception {
		int[] buttons = { R.id.sobkb, R.id.zohrb, R.id.asrb, R.id.maghrabb, R.id.eshab };
		int[] texts = { R.string.namazesobhstring, R.string.namazezohrstring, R.string.namazeasrstring,
				R.string.namazemaghrabstring, R.string.namazeeshastring };
		Activity comment = open(R.id.cpb);
		for (int n = 0; n < buttons.length; n++) {
			comment.findViewById(buttons[n]).performClick();
			Intent next = shadowOf(comment).getNextStartedActivity();
			// Each button starts Comment2 with an extra that picks the text, and Comment2 built
			// from that intent shows the matching string.
			Activity shown = Robolectric.buildActivity(Comment2.class, next).setup().get();
			assertEquals(app.getString(texts[n]), text(shown, R.id.com2t));
		}
		// An extra value with no matching text falls back to a fixed default string.
		Intent unknown = new Intent(app, Comment2.class).putExtra("sobhmatn", 9);
		assertEquals("salam:D", text(Robolectric.buildActivity(Comment2.class, unknown).setup().get(), R.id.com2t));
	}

	@Test
	public void settingShowsAndStoresTheNotificationFlag() throws Exception {
		prefs("ntfs").edit().putBoolean("ntfs", true).commit();
		Activity setting = open(R.id.button1);
		CheckBox box = (CheckBox) setting.findViewById(R.id.an);
		// The box starts from the stored flag, and each click writes both the preference and
		// MainActivity.notificationsOn.
		assertTrue(box.isChecked());
		box.performClick();
		assertFalse(prefs("ntfs").getBoolean("ntfs", true));
		assertFalse(MainActivity.notificationsOn);
		box.performClick();
		assertTrue(prefs("ntfs").getBoolean("ntfs", false));
		assertTrue(MainActivity.notificationsOn);
	}

	@Test
	public void saCountsTapsAndStopsAtTheHundredth() throws Exception {
		Activity sa = open(R.id.ab);
		assertEquals("شما تا الان  0  ذکرگفته اید", text(sa, R.id.salt));
		assertEquals("برای اضافه کردن تعداد ذکر ها به صفحه ضربه بزنید", ShadowToast.getTextOfLatestToast());
		Vibrator vibrator = (Vibrator) sa.getSystemService(Context.VIBRATOR_SERVICE);
		// Opening shows a count of 0, a hint toast and a first dialog. That dialog is kept to
		// prove that no new one appears before the hundredth tap.
		AlertDialog welcome = dialog();
		for (int n = 0; n < 99; n++) {
			sa.findViewById(R.id.salam).performClick();
		}
		assertEquals("شما تا الان  99  ذکرگفته اید", text(sa, R.id.salt));
		assertFalse(shadowOf(vibrator).isVibrating());
		assertEquals(welcome, dialog());

		sa.findViewById(R.id.salam).performClick();
		assertTrue(shadowOf(vibrator).isVibrating());
		// The hundredth tap vibrates with this pattern and opens a new dialog. The pattern is a
		// leading 0 delay, then on and off durations in milliseconds.
		assertTrue(Arrays.equals(new long[] { 0, 2000, 300, 300, 200, 100, 100 }, shadowOf(vibrator).getPattern()));
		assertEquals("100 ذکر تمام شد!!!", shadowOf(dialog()).getTitle());
		AlertDialog hundred = dialog();
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(hundred.isShowing());
		sa.findViewById(R.id.salam).performClick();
		assertEquals("شما تا الان  101  ذکرگفته اید", text(sa, R.id.salt));
		// Counting goes past 100, and the 101st tap opens no further dialog.
		assertEquals(hundred, dialog());
	}

	@Test
	public void saAsksBeforeClosing() throws Exception {
		Activity sa = open(R.id.ab);
		for (int n = 0; n < 100; n++) {
			sa.findViewById(R.id.salam).performClick();
		}
		// Negative on the hundredth-tap dialog opens the exit question. Its negative keeps the
		// screen, a back press asks again, and positive finishes.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("خروج از ذکر شمار؟؟؟", shadowOf(dialog()).getTitle());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(sa.isFinishing());
		sa.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(sa.isFinishing());
	}

	@Test
	public void pfpAndAboutShowTheirTexts() throws Exception {
		assertEquals(app.getString(R.string.pfpstring), text(open(R.id.ppb), R.id.com2t));
		// Both screens use one layout and one text view, and differ only in the string.
		assertEquals(app.getString(R.string.aboutstring), text(open(R.id.about), R.id.com2t));
	}
}
