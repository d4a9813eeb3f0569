/*
 * Compile-time build constants for the SDK: package name, debug flag, build type, version number,
 * name and tag.
 */
package app.config;

public final class SdkConfig {
  public static final String packageName = "com.pelnotro.game.bx.sdk";

  /**
   * debug
   */
  public static final boolean debug = false;

  /**
   * release
   */
  public static final String buildType = "release";

  public static final int versionCode = 300;

  public static final String versionName = "3.0.0";

  public static final String sdkVersionTag = "HbbxzySDK_v3.0.0_20221102141409";
}
