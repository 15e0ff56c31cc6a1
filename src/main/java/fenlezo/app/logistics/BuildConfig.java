package fenlezo.app.logistics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fenlezo.app.logistics";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "1.0.42";
  public static final String SERVER_URL = "https://api.server.example/production/app/";
}
