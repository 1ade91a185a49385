package unnamed;

/**
 * Community security for SNMPv1 and v2c: the read community for gets, the write community for
 * sets. A null community takes its default.
 */
public class CommunitySecurity extends UserBase {

    public String readCommunity = "public";
    public String writeCommunity = "private";

    public CommunitySecurity() {
    }

    public CommunitySecurity(String readCommunity, String writeCommunity) {
        // A null community keeps its default, so neither field is ever null and equals needs no
        // null checks.
        if (readCommunity != null)
            this.readCommunity = readCommunity;
        if (writeCommunity != null)
            this.writeCommunity = writeCommunity;
    }

    public SecurityParams toSecurityParams() {
        return new SecurityParams(readCommunity, writeCommunity);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof CommunitySecurity))
            return false;
        CommunitySecurity other = (CommunitySecurity) obj;
        return readCommunity.equals(other.readCommunity) && writeCommunity.equals(other.writeCommunity);
    }

    public int hashCode() {
        // This agrees with equals: the same pair always gives the same hash.
        return (readCommunity + "#" + writeCommunity).hashCode();
    }

    public String toString() {
        return "Communities";
    }
}
