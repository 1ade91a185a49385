/*
 * Dialog title strings, each got once from the shared StringLoader at class load.
 */
package unnamed;

import lucent.util.StringLoader;

/**
 * Titles of the media-gateway dialogs.
 */
public class TitleStrings {
  private static final StringLoader loader = StringLoader.getInstance();

  public static final String voipConfiguration = loader.c("VoIP Configuration");
}
