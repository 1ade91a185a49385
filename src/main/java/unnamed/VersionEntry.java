/*
 * Holds one row of the version report: a project name, its compiled and running version numbers,
 * and its creation date and creator. It formats the row as a fixed-width table line and orders
 * rows by comparison symbol.
 */
package unnamed;

import java.util.Date;

public class VersionEntry implements Comparable {
	//VersionEntry constants for printing:
	private static String PADDING = "                         ";
	/**
	 * PADDING holds 25 spaces, matching this width, so fitToWidth can pad any string up to 25
	 * characters.
	 */
	private static int WIDTH = 25;

	public String projectName = null;
	public VersionNumber compiled = null;
	public VersionNumber running = null;
	public String creationDate = null;
	public String createdBy = null;

	public VersionEntry(String projectName, String testedVersion, String runningVersion) {
		this(projectName, testedVersion, runningVersion, null, null);
	}
	public VersionEntry(String projectName, String testedVersion, String runningVersion, Date creationDate, String createdByUserName) {
		// Only the project name is required; null versions, dates and users are turned into "N/A"
		// values.
		if (projectName == null) { throw new NullPointerException("projectName can't be null!"); }
		this.projectName = projectName;
		// A null version text becomes a VersionNumber whose text is "N/A", so it compares as "?".
		this.compiled = new VersionNumber(testedVersion);
		this.running = new VersionNumber(runningVersion);
		// The "N/A" marker tells formatLine to leave out the creation details.
		this.creationDate = (creationDate == null) ? "N/A" : creationDate.toString();
		this.createdBy = (createdByUserName == null) ? "N/A" : createdByUserName;
	}
	public String toString() {
		return formatLine(projectName, compiled, running, creationDate, createdBy, WIDTH);
	}
	public String getProjectName() {
		return projectName;
	}
	//Static print helper (for a table):
	public static String fitToWidth(String s, int width) {
		// Pads with spaces and then cuts, so ("core", 6) gives "core" followed by two spaces, and
		// longer strings are truncated.
		return (s+PADDING).substring(0,width);
	}
	public static String formatLine(String s1, VersionNumber vn1, VersionNumber vn2, String s2, String s3, int width) {
		// The name column is fixed at 20 characters, while both version columns use the width
		// argument.
		String toReturn = fitToWidth(s1, 20)+" | compiled: "+fitToWidth(vn1.toString(), width)+" | "+vn1.compareSymbol(vn2)+" | running: "+fitToWidth(vn2.toString(), width);
		// The creator is shown only when a creation date was known.
		if (s2.equals("N/A")) {
			toReturn += "|";
		} else {
			toReturn += " [Created: \""+s2+"\" by: \""+s3+"\"]|";
		}
		return toReturn;
	}

	/**
	 * Two nulls count as equal; otherwise the first object's equals decides.
	 */
	public static boolean equalsNullSafe(Object o1, Object o2) {
		if (o1 == null) {
			return o2 == null;
		} else {
			return o1.equals(o2);
		}
	}
	/**
	 * Uses VersionNumber.equals, which compares raw text, not numeric value.
	 */
	public boolean isVersionMatch() { return equalsNullSafe(compiled, running);	}

	public int compareTo(Object o) {
		VersionEntry ve = (VersionEntry) o;
		// Entries are ordered only by their "<", "=", ">" or "?" symbol, so rows with the same
		// symbol compare as equal.
		return compiled.compareSymbol(running).compareTo(ve.compiled.compareSymbol(ve.running));
	}
}
