package unnamed;

/**
 * Detects the browser host environment from the system properties.
 */
public class HostEnvironment {

	/** 0 = none, 1 = Netscape, 2 = Microsoft, 3 = Sun Java Plugin */
	private static int environment = 0;

	static {
		// Both properties must be present; if either is null the environment stays 0.
		try {
			String vendor = System.getProperty("java.vendor");
			String browser = System.getProperty("browser");
			if (vendor != null && browser != null) {
				// Vendor and browser must both match the same host, so a mixed pair stays
				// undetected.
				if (vendor.toLowerCase().indexOf("netscape") != -1 &&
					browser.toLowerCase().indexOf("netscape") != -1) {
					environment = 1;
					System.out.println("Host Environment: Netscape");
				} else if (vendor.toLowerCase().indexOf("microsoft") != -1 &&
					browser.toLowerCase().indexOf("activex") != -1) {
					environment = 2;
					System.out.println("Host Environment: Microsoft");
				} else if (vendor.toLowerCase().indexOf("sun microsystems") != -1 &&
					browser.toLowerCase().indexOf("sun.plugin") != -1) {
					environment = 3;
					System.out.println("Host Environment: Sun Microsystems Java Plugin");
				}
			}
		} catch (SecurityException e) {
			// Being refused access to the properties is taken as running under the Sun plugin.
			environment = 3;
			System.out.println("Host Environment: Sun Microsystems Java Plugin");
		}
	}

	/**
	 * Detection method also acts as a primer for this class.
	 * @return 0 (none), 1 (Netscape), 2 (Microsoft) or 3 (Sun Java Plugin)
	 */
	public static int getEnvironment() { return environment; }

	/**
	 * Returns true if a known host environment was detected.
	 * @return true if a known host environment was detected.
	 */
	public static boolean isDetected() { return environment != 0; }

}
