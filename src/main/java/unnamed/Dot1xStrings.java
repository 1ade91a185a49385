/*
 * Holds the IEEE 802.1X text constants: mode enable and disable, port access entity states,
 * backend authentication states, controlled-port status and control values, initialize and
 * reauthenticate flags, and timer and counter names. Most are Strings computed once at class
 * initialization by passing a literal to loader.c. Four are Boolean objects taken straight from
 * Boolean.TRUE and Boolean.FALSE without going through loader.
 */
package unnamed;

import lucent.util.StringLoader;

public class Dot1xStrings {
  /**
   * Declared first so that the later field initializers, which run in textual order, find it
   * already set.
   */
  private static final StringLoader loader = StringLoader.getInstance();
  
  public static final String dot1xMode = loader.c("IEEE 802.1X Mode");
  
  public static final String dot1xEnable = loader.c("Enable");
  
  public static final String dot1xDisable = loader.c("Disable");
  
  public static final String paeState = loader.c("Port Access Entity State");
  
  /**
   * Initialize appears twice in this class, here and as backendInitialize, as separate fields with
   * the same literal.
   */
  public static final String paeStateInitialize = loader.c("Initialize");
  
  public static final String paeDisconnected = loader.c("Disconnected");
  
  public static final String paeConnecting = loader.c("Connecting");
  
  public static final String paeAuthenticating = loader.c("Authenticating");
  
  public static final String paeAuthenticated = loader.c("Authenticated");
  
  public static final String paeAborting = loader.c("Aborting");
  
  public static final String paeHeld = loader.c("Held");
  
  public static final String paeForceAuth = loader.c("Force Auth");
  
  public static final String paeForceUnauth = loader.c("Force Unauth");
  
  public static final String backendAuthState = loader.c("Backend Auth State");
  
  public static final String backendRequest = loader.c("Request");
  
  public static final String backendResponse = loader.c("Response");
  
  public static final String backendSuccess = loader.c("Success");
  
  public static final String backendFail = loader.c("Fail");
  
  public static final String backendTimeout = loader.c("Timeout");
  
  public static final String backendIdle = loader.c("Idle");
  
  public static final String backendInitialize = loader.c("Initialize");
  
  public static final String rstpPortStatus = loader.c("RSTP Controlled Port Status");
  
  public static final String rstpAuthorized = loader.c("Authorized");
  
  public static final String rstpUnauthorized = loader.c("Unauthorized");
  
  public static final String rstpPortControl = loader.c("RSTP Controlled Port Control");
  
  public static final String rstpForceAuthorized = loader.c("Force Authorized");
  
  public static final String rstpForceUnauthorized = loader.c("Force Unauthorized");
  
  public static final String rstpAuto = loader.c("Auto");
  
  public static final String paeInitializeLabel = loader.c("PAE Initialize");
  
  /**
   * Boolean.TRUE is a shared canonical instance, so paeInitializeTrue == paeReauthTrue holds, and
   * either can be compared with == or with equals.
   */
  public static final Boolean paeInitializeTrue = Boolean.TRUE;
  
  public static final Boolean paeInitializeFalse = Boolean.FALSE;
  
  public static final String paeReauthenticteLabel = loader.c("PAE Reauthenticte");
  
  public static final Boolean paeReauthTrue = Boolean.TRUE;
  
  public static final Boolean paeReauthFalse = Boolean.FALSE;
  
  /**
   * Uses the same literal as paeReauthenticteLabel, spelling included, so changing the spelling in
   * one does not change the other.
   */
  public static final String paeReauthenticteTitle = loader.c("PAE Reauthenticte");
  
  public static final String dot1xQuietPeriod = loader.c("Dot1x Auth Quiet Period");
  
  public static final String dot1xTxPeriod = loader.c("Dot1x TxPeriod");
  
  public static final String dot1xSuppTimeout = loader.c("Dot1x Supp Timeout");
  
  public static final String dot1xServerTimeout = loader.c("Dot1x Server Timeout");
  
  public static final String dot1xMaxReq = loader.c("Dot1x Max Req");
  
  public static final String dot1xReauthPeriod = loader.c("Dot1x Reauth Period");
  
  public static final String dot1xReauthEnabled = loader.c("Dot1x Reauth Enabled");
  
  /**
   * These String texts, True and False, are separate from the Boolean fields above, which never
   * pass through loader.
   */
  public static final String trueLabel = loader.c("True");
  
  public static final String falseLabel = loader.c("False");
}
