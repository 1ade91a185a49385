package unnamed;

import java.util.StringTokenizer;

/**
 * A version string split on dots. Null is stored as the text "N/A".
 */
public class VersionNumber implements Comparable {
	private static char SEPARATOR = '.';
	private static String SEPARATOR_STRING = SEPARATOR + "";

	public String text = null;
	public String normalized = null;
	public String[] parts = null;

	public VersionNumber(String version) {
		if (version == null) {
			this.text = "N/A";
		} else {
			this.text = version;
		}
		String normalized = text.startsWith(SEPARATOR_STRING) ? SEPARATOR_STRING : "";
		StringTokenizer st = new StringTokenizer(text, SEPARATOR_STRING);
		this.parts = new String[st.countTokens()];
		String part = null;
		int i = 0;
		while (st.hasMoreTokens()) {
			part = st.nextToken();
			this.parts[i++] = part;
			try {
				Integer sInt = Integer.parseInt(part);
				normalized += sInt + SEPARATOR_STRING;
			} catch (NumberFormatException e) {
				normalized += part + SEPARATOR;
			}
		}
		// The length check keeps an empty input from failing, because normalized stays empty.
		if (!text.endsWith(SEPARATOR_STRING) && normalized.length()>0) {
			normalized = normalized.substring(0, normalized.length()-1);
		}
		this.normalized = normalized;
	}

	public int getPartCount() {
		return parts.length;
	}

	public Integer getPartAsInteger(int i) {
		try {
			return new Integer(parts[i]);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public String getPart(int i) { return parts[i]; }

	public String compareSymbol(VersionNumber that) {
		// Any missing version yields "?" instead of a comparison.
		if (this.text.equals("N/A") || that.text.equals("N/A")) {
			return "?";
		} else {
			int i = this.compareTo(that);
			if (i==0) {
				return "=";
			} else if (i>0) {
				return ">";
			} else {
				return "<";
			}
		}
	}

	public String toString() {
		return text;
	}

	public boolean equals(Object that) {
		if (that instanceof VersionNumber) {
			return this.text.equals(((VersionNumber) that).text);
		} else {
			return false;
		}
	}

	/**
	 * Numeric parts are compared as integers, so "1.10" is greater than "1.9". Two non-numeric
	 * parts compare as strings. When only one of the two parts is numeric, the non-numeric part
	 * is greater. If all shared parts are equal, the version with more
	 * parts is greater.
	 */
	public int compareTo(Object o) {
		VersionNumber that = (VersionNumber)o;
		if (this.parts.equals(that.parts)) {
			return 0;
		} else {
			int minPartCount = Math.min(this.getPartCount(),that.getPartCount());
			int i = 0;
			Integer ii = null;
			Integer thatId = null;
			for (i=0;i<minPartCount;i++) {
				ii = this.getPartAsInteger(i);
				thatId = that.getPartAsInteger(i);
				if (ii == null) {
					if (thatId == null) {
						int cmp = this.getPart(i).compareTo(that.getPart(i));
						if (cmp != 0) {
							return cmp;
						}
					} else {
						//String is always later than int:
						return 1; //this is the string
					}
				} else {
					if (thatId == null) {
						return -1; //this is the int
					} else if (!ii.equals(thatId)) {
						return ii.compareTo(thatId);
					}
				}
			}
			return this.getPartCount()-that.getPartCount();
		}
	}
}
