/*
 * Describes a group of member ports, with a name, an identifier, an optional base port and a first
 * and last number.
 */
package unnamed;

import jaltatia.dm.element.Port;

import java.util.Vector;

public class MemberPortGroup {
  public Port basePort = null;
  public Vector memberPorts = new Vector();
  public String name = "";
	public int identifier = -1;
	public int firstNumber = -1, lastNumber = -1;

	public void copyFrom(MemberPortGroup other) {
		this.basePort = other.basePort;
		// The list is cloned so that adding or removing ports on one group leaves the other's list
		// unchanged, though the port objects themselves are shared.
		this.memberPorts = (Vector)other.memberPorts.clone();
		this.name = other.name;
		this.firstNumber = other.firstNumber;
		this.lastNumber = other.lastNumber;
		this.identifier = other.identifier;
	}

	public int getFirstNumber() {
		// With a base port, both numbers come from it (its index and its module index) and the
		// stored fields are ignored.
		if (basePort != null) {
			return basePort.getIndex();
		} else {
			return firstNumber;
		}
	}
	public int getLastNumber() {
		if (basePort != null) {
			return basePort.getModuleIndex();
		} else {
			return lastNumber;
		}
	}

	public String toString() {
		String s = "Member ports: [";
		for (int i=0;i<memberPorts.size();i++) {
			// Positions are numbered from 1 in the output.
			s += "Port "+(i+1)+": "+memberPorts.elementAt(i);
		}
		s += " ]";
		return "Name: "+name+", ID: "+identifier+", Base port: "+basePort+", "+s;
	}
}
