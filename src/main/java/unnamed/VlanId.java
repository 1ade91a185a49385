/*
 * A VLAN number with an optional name; equality, hashing and ordering use the number alone, so
 * VlanIds that differ only in name are equal. Without its own name, a VlanId borrows the own name
 * of the registry's entry stored under its number.
 */
package unnamed;

/**
 * A VLAN by its number; its name is its own or, when it has none, the registry's.
 */
public class VlanId implements Comparable {
    public int number = 0;
    public String name = null;
    public VlanCollection registry = null;

    public VlanId(int number, VlanCollection registry) {
        this.number = number;
        this.registry = registry;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        // The registry entry's name field is read directly, not its getName, so the lookup never
        // goes more than one step.
        if (name == null && registry != null) {
            VlanId known = (VlanId) registry.getVlans().get(new Integer(number));
            return known == null ? null : known.name;
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        return getName() == null ? String.valueOf(number) : number + " " + getName();
    }

    public boolean equals(Object o) {
        return o instanceof VlanId && ((VlanId) o).number == number;
    }

    public int hashCode() {
        return number;
    }

    public int compareTo(Object o) {
        return number - ((VlanId) o).number;
    }
}
