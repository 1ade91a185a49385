/*
 * Module and port numbers that PortFormsFactory turns into a port form's title.
 */
package unnamed;

public interface PortIdentity
{
    int getPort();

    int getModule();
}
