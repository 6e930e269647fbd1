/*
 * Builds and posts one status-bar notification listing five counts read from the preference
 * handles in Pca's static fields, which MainActivity.onCreate must have assigned first. The public
 * notify assembles an inbox-style body, a title, a text and a tap action that opens Pca. It then
 * hands the built notification to the private notify, which posts it under a fixed tag and id.
 * Because the tag and id never change, each post replaces the previous one, and cancel removes it
 * by the same pair.
 */
package rennevan.praymanager;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class MyNotification {

    /**
     * The unique identifier for this type of notification.
     */
    private static final String NOTIFICATION_TAG = "My";

    /**
     * Shows the notification, or updates a previously shown notification of
     * this type, with the given parameters.
     */
    public static void notify(final Context context, final String exampleString, final int number) {
        final Resources res = context.getResources();
        
        NotificationCompat.InboxStyle notiStyle = new NotificationCompat.InboxStyle();
        notiStyle.setBigContentTitle("Pray Manager");
        
        // Read at build time, so the listed numbers are current whenever the notification is
        // posted or replaced; the lookups and fallbacks match those in MainActivity.
        int fajrCount = Pca.nssh.getInt("tpsk", 	Pca.nssh.getInt("tpsk", Pca.nsi));
		int dhuhrCount = Pca.nzsh.getInt("nzsk", Pca.nzsh.getInt("nzsk", Pca.nzi));
		int asrCount = Pca.nash.getInt("nask", Pca.nash.getInt("nzsk", Pca.nai));
		int maghribCount = Pca.nmsh.getInt("nmsk", Pca.nmsh.getInt("nmsk", Pca.nmi));
		int ishaCount = Pca.nesh.getInt("nesk", Pca.nesh.getInt("nesk", Pca.nei));

		// The expanded view shows these five lines in this fixed order under the big title, each
		// embedding one count, with the summary text below them.
		notiStyle.addLine("شما "+fajrCount+" "+"نماز قضا صبح"+" "+"دارید");
		notiStyle.addLine("شما "+dhuhrCount+" "+"نماز قضا ظهر"+" "+"دارید");
		notiStyle.addLine("شما "+asrCount+" "+"نماز قضا عصر"+" "+"دارید");
		notiStyle.addLine("شما "+maghribCount+" "+"نماز قضا مغرب"+" "+"دارید");
		notiStyle.addLine("شما "+ishaCount+" "+"نماز قضا عشاء"+" "+"دارید");
		notiStyle.setSummaryText("برای تصحیح تعداد نمازها اینجا را لمس کنید");
		
        final Bitmap picture = BitmapFactory.decodeResource(res, R.drawable.noti_icon);
        final String ticker = exampleString;
        // exampleString is the format argument for both templates, so the collapsed title and text
        // come from the caller's string, which is also the ticker.
        final String title = res.getString(
                R.string.my_notification_title_template, exampleString);
        // In the builder below, tapping opens Pca through a PendingIntent with request code 0 and
        // FLAG_UPDATE_CURRENT, so repeated posts reuse one PendingIntent. Auto-cancel removes the
        // notification once it is tapped.
        final String text = res.getString(
                R.string.my_notification_placeholder_text_template, exampleString);

        // Because the ID remains unchanged, the existing notification is
        // updated.
        notify(
        		context,
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.noti_icon)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setStyle(notiStyle)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setLargeIcon(picture)
                        .setTicker(ticker)
                        .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, Pca.class), PendingIntent.FLAG_UPDATE_CURRENT))
                        .setAutoCancel(true)
                        .build());
    }

    /**
     * The tagged notify overload exists from Eclair (API 5) on; older versions derive an id from
     * the tag's hashCode instead. Either branch always targets the same slot, which cancel relies
     * on.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void notify(final Context context, final Notification notification) {
        final NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.notify(NOTIFICATION_TAG, 1, notification);
        } else {
            nm.notify(NOTIFICATION_TAG.hashCode(), notification);
        }
    }

    /**
     * Cancels any notifications of this type previously shown using
     * {@link #notify(Context, String, int)}.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void cancel(final Context context) {
        // Uses the same version split and the same tag and id as the private notify, so it removes
        // exactly the notification that method posted.
        final NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.cancel(NOTIFICATION_TAG, 1);
        } else {
            nm.cancel(NOTIFICATION_TAG.hashCode());
        }
    }
}
