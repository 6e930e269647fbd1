package rennevan.praymanager;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
