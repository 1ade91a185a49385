/*
 * Reads per-project build properties ("ProjectVersion.<name>.properties") to get versions,
 * creation times, users and dependencies. It turns them into a text report that compares each
 * dependency's compiled version with the version found at run time. It can show that report in a
 * dialog when a component gets a Ctrl+Shift+Alt press. Every lookup reloads the properties file;
 * nothing is cached.
 */
package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

public class ProjectVersionUtil {

	/**
	 * The resource name is built from the project name, so "core" loads
	 * "ProjectVersion.core.properties" through the given class loader.
	 */
	public static final Properties loadProperties(String projectName, ClassLoader classLoader) {
		String fileName = "ProjectVersion."+projectName+".properties";
		return new StringLoader(fileName, classLoader);
	}

	public static final String getVersion(String projectName, final ClassLoader classLoader) { return getVersion(projectName, false, classLoader); }
	public static final String getUserName(String projectName, final ClassLoader classLoader) { return getProperty2(projectName, classLoader, ".user.name");}
	/**
	 * Keys carry the project name as a prefix, so project "core" with ".user.name" reads
	 * "core.user.name".
	 */
	public static final String getProperty2(String projectName, final ClassLoader classLoader, String propertyName) { return loadProperties(projectName,classLoader).getProperty(projectName+propertyName); }
	/**
	 * Passes a null class loader through to the loading call.
	 */
	public static final String getVersion(String projectName, boolean normalized) { return getVersion(projectName, normalized, null); }
	public static final String getVersion(String projectName, boolean normalized, ClassLoader classLoader) {
		String ret = getProperty2(projectName,classLoader,".projectVersion");
		// Normalizing strips leading zeros from numeric parts, and a null version stays null.
		if (normalized) {
			return normalizeVersion(ret);
		} else {
			return ret;
		}
	}

	public static final Date getCreationTime(String projectName, ClassLoader classLoader) {
		try {
			// A missing property makes parseLong throw, and like an unparsable value it ends in a
			// null return.
			String timeInMillis = getProperty2(projectName,classLoader,".creationTime.milliseconds");
			Long l = Long.parseLong(timeInMillis);
			return new Date(l.longValue());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Rebuilds the version part by part: numeric parts lose their leading zeros, others are kept,
	 * and a leading or trailing dot is preserved. For example "01.002.beta" gives "1.", "2.",
	 * "beta.", and the last dot is then trimmed to make "1.2.beta".
	 */
	public static final String normalizeVersion(String version) {
		if (version != null) {
			// StringTokenizer drops the dots themselves, so a leading dot has to be re-added here.
			String ret = version.startsWith(".") ? "." : "";
			StringTokenizer st = new StringTokenizer(version,".");
			String part = null;
			while (st.hasMoreTokens()) {
				part = st.nextToken();
				try {
					Integer sInt = Integer.parseInt(part);
					ret += sInt + ".";
				} catch (NumberFormatException e) {
					ret += part + ".";
				}
			}
			// Every token added a trailing dot, so one is removed unless the input itself ended
			// with a dot.
			if (!version.endsWith(".")) { ret = ret.substring(0, ret.length()-1); }
			return ret;
		} else {
			return version;
		}
	}

	/**
	 * Empty tokens are skipped, so "a,,b" yields two entries.
	 */
	private static String[] splitTokens(String s, String deli) {
		StringTokenizer st = new StringTokenizer(s,deli);
		String[] arr = new String[st.countTokens()];
		for (int i=0;i<arr.length;i++) {
			arr[i]=st.nextToken();
		}
		return arr;
	}

	/**
	 * Entry 0 describes the project itself; the following entries describe each project named in
	 * its comma-separated "dependsOn" property.
	 */
	public static VersionEntry[] getDependencies(String projectName, ClassLoader classLoader) {
		VersionEntry[] ret = null;
		Properties props = loadProperties(projectName, classLoader);
		String dependsOn = props.getProperty(projectName+".dependsOn");
		if (dependsOn != null) {
			String[] deps = splitTokens(dependsOn,",");
			// One extra slot is reserved so the project's own entry can go at index 0.
			ret = new VersionEntry[deps.length+1];
			for (int i=0;i<deps.length;i++) {
				// The compiled version is the one this project recorded for the dependency. The
				// running version, creation time and user come from the dependency's own
				// properties file.
				ret[i+1] = new VersionEntry(deps[i],
					props.getProperty(deps[i]+".projectVersion"),
					getVersion(deps[i],classLoader),
					getCreationTime(deps[i],classLoader),
					getUserName(deps[i],classLoader)
				);
			}
		}
		// Without a dependsOn property the result holds only the project's own entry.
		if (ret==null) { ret = new VersionEntry[1]; }
		// The same property is used for both versions, so the project's own entry compares equal
		// to itself.
		ret[0] = new VersionEntry(projectName,
			props.getProperty(projectName+".projectVersion"),
			props.getProperty(projectName+".projectVersion")
		);
		return ret;
	}

	public static String getReport(String projectName, ClassLoader classLoader) {
		// Sends the report to standard output as well as returning it.
		return printReport(projectName, classLoader, System.out);
	}

	public static String printReport(String projectName, ClassLoader classLoader, PrintStream out) {
		String report = "";
		VersionEntry[] vers = getDependencies(projectName, classLoader);
		// Loaded again here for the creation time, user and VM version of the project itself.
		Properties props = loadProperties(projectName,classLoader);
		Date dateStart = new Date();
		report += "\n\n"+"----------------------------------------------------------------------------------";
		report += "\n"+"Start report: "+dateStart.toString()+"\n";
		report += "\n\n"+"----------------------------------------------------------------------------------";
		StringBuffer sbMismatch = new StringBuffer();
		int nrMismatch = 0;
		report += "\n\n"+"----------------------------------------------------------------------------------";
		report += "\n"+"Printing project version information report for project "+projectName+":";
		report += "\n";
		report += "\n"+"Creation Time: "+props.getProperty(projectName+".creationTime");
		report += "\n"+"Created by user: "+props.getProperty(projectName+".user.name");
		// Compares the VM version recorded at build time with the one this VM reports.
		VersionEntry javaVMVersionEntry = new VersionEntry("Java VM Version", props.getProperty(projectName+".java.vm.version"), System.getProperty("java.vm.version"));
		report += "\n";
		report += "\n"+"Verion of this project:";
		report += "\n"+"----------------------------------------------------------------------------------\n";
		// Printed before sorting because the sort can move the project's own entry away from index
		// 0.
		report += "\n"+vers[0];
		report += "\n"+javaVMVersionEntry;
		report += "\n";
		report += "\n";
		report += "\n"+"Verion of this project's dependsOn projects:";
		report += "\n"+"----------------------------------------------------------------------------------\n";
		// Sorts by comparison symbol in character order: "<", then "=", then ">", then "?".
		// Entries where the compiled version is older than the running one come first, and entries
		// with unknown versions come last.
		Arrays.sort(vers);
		for (int i=0;i<vers.length;i++) {
			// the project itself is already listed above
			if (!vers[i].getProjectName().equals(projectName)) {
				report += "\n"+vers[i];
				// A match needs identical version text. "1.02" against "1.2" shows "=" in the
				// table but is still listed here as a mismatch.
				if (!vers[i].isVersionMatch()) {
					// Pre-increment numbers the listed mismatches from 1.
					sbMismatch.append(++nrMismatch).append(": ");
					sbMismatch.append(vers[i].getProjectName()).append("\n");
				}
			}
		}
		report += "\n\n"+"----------------------------------------------------------------------------------";
		if (nrMismatch>0) {
			report += "\n-----------   W A R N I N G      ! ! !   -----------------------------------------";
			report += "\n----------------------------------------------------------------------------------";
			report += "\n-- The following projects don't have the same compilation and running versions: --";
			report += "\n"+sbMismatch;
			report += "\n----------------------------------------------------------------------------------";
		}
		report += "\n\n"+"----------------------------------------------------------------------------------";
		Date stop = new Date();
		report += "\n"+"End report: "+stop.toString();
		// Elapsed time is measured from the start date taken before the dependencies were read.
		report += " (took "+(System.currentTimeMillis()-dateStart.getTime())+" miliseconds)\n";
		report += "\n\n"+"----------------------------------------------------------------------------------";
		out.println(report);
		return report;
	}

	/**
	 * Finds the frame that holds the component and hands a dialog task to ViewUtils.runTask with
	 * that frame.
	 */
	public static void showReport(Component c, String projectName, ClassLoader classLoader) {
		Frame parent = ViewUtils.getFrame(c);
		ViewUtils.runTask(new ReportDialogTask(projectName, classLoader, parent), parent);
	}

	public static void addReportListener(final Component c, final String projectName, final boolean allowAltReport) { addReportListener(c, projectName, allowAltReport, null); }
	/**
	 * Adds a mouse listener that opens the component inspector on Ctrl+Shift press, or the version
	 * report on Ctrl+Shift+Alt press when allowAltReport is true.
	 */
	public static void addReportListener(final Component c, final String projectName, final boolean allowAltReport, final ClassLoader classLoader) {
		c.addMouseListener(new MouseListener() {
			private final String reportName = projectName;
			private final boolean allowAltReportCopy = allowAltReport;
			private final Component targetComponent = c;
			private final ClassLoader loader = classLoader;

			public void mousePressed(MouseEvent e) {
				// Ctrl and Shift are both needed, and Alt then picks between the report and the
				// inspector.
				if (e.isControlDown()&&e.isShiftDown()) {
					if (e.isAltDown()) {
						// With the report disabled, a Ctrl+Shift+Alt press does nothing; it does
						// not fall back to the inspector.
						if (allowAltReportCopy) {
							ProjectVersionUtil.showReport(targetComponent, reportName, loader);
						}
					} else {
						ComponentInspector.getInstance().inspect(targetComponent);
					}
				}
			}

			// Only presses are handled, and every other mouse event is ignored.
			public void mouseClicked(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}
		});
	}
}
