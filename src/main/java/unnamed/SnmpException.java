/*
 * Exception for failed SNMP requests that carries the session, the error code, the error-index var
 * bind and the request. It builds its message from the code whenever a code is set. isRetryable
 * checks the instance's code, while isFatalCode and isTimeoutCode are static checks on any code.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

/**
 * An error class for Snmp requests to agents
 *
 */
public class SnmpException extends Exception {
  public VarBind errorIndex = null;
  /**
   * Starts at 998, which getMessage treats like 0. The no-argument and two-argument constructors
   * keep this value.
   */
  public int     errorCode  = 998;

  // store as much details of error as possible.
  public transient SNMP_Session session = null;
  public SnmpRequest2           pdu     = null;
  public Vector                 variables = null;

  // constructor
  public SnmpException() {}

  public SnmpException(SNMP_Session sess, String what) {
    super(what);
    this.session = sess;
  }

  public SnmpException(SNMP_Session sess, VarBind ei, int ec, SnmpRequest2 pdu) {
    super();
    this.session    = sess;
    this.errorCode  = ec;
    this.errorIndex = ei;
    this.pdu        = pdu;
  }


  /**
   * Any other code gives the error index, if set, followed by the described code. For example,
   * index V gives "V: SNMP Error: " plus the name that SnmpErrorNames returns.
   */
  public String getMessage() {
    if (errorCode == 0 || errorCode == 998)
      return super.getMessage();
    else {
      String errorIndexStr = (errorIndex != null)
                             ? errorIndex + ": "
                             : "";
      String errorCodeStr = SnmpException.describeError(errorCode);
      return errorIndexStr + errorCodeStr;
    }
  }

  public String toString() {
    final
    String  superStr  = super.toString();
    // Shows null for the requested vars when no PDU is set.
    Vector  vars      = (pdu != null) ? pdu.getVarBinds() : null;
    return superStr + ((errorIndex == null) ? " (No error index reported)" : "") +
           "\n Requested vars: " + vars +
           "\n Vars of attempted PDU: " + this.getVariables();
  }

  // helper
  public static String describeError(int errorCode) {
    return "SNMP Error: " + SnmpErrorNames.getName(errorCode);
  }

  // Accessors
  public VarBind getErrorIndex() {
    return this.errorIndex;
  }

  public int getErrorCode() {
    return this.errorCode;
  }
  public SNMP_Session getSession() {
    return this.session;
  }

  public SnmpRequest2 getPdu() {
    return this.pdu;
  }

  public Vector getVariables() {
    return this.variables;
  }

  public boolean isRetryable() {
    return (errorCode == 112) || (errorCode == 114);
  }


  /**
   * Codes 122 and 123 count as both fatal and timeout, so a caller testing both must choose which
   * result wins.
   */
  public static boolean isFatalCode(int errorCode) {
    return errorCode == 124 || errorCode == 123
           || errorCode == 122;
  }


  public static boolean isTimeoutCode(int errorCode) {
    return errorCode == 123
            || errorCode == 2
            || errorCode == 122;
  }



}
