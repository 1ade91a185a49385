package unnamed;

/**
 * The security a session talks with: communities or a USM user. Sessions keep one connection per
 * equal security, so subclasses define equals and hashCode.
 */
public abstract class UserBase implements Cloneable {

    public abstract SecurityParams toSecurityParams() throws Exception;

    /**
     * Shallow copy by Object.clone; the InternalError cannot occur because the class implements
     * Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
}
