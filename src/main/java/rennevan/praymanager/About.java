/*
 * Reuses Pfp's scrolling screen and swaps only the string resource shown.
 */
package rennevan.praymanager;

/**
 * A scrollable text about the app, shown as Pfp shows its text.
 */
public class About extends Pfp {

	@Override
	int text() {
		return R.string.aboutstring;
	}

}
