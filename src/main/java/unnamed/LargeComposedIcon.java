/*
 * A composed icon whose overlay position and bounds move to (196, 20) instead of the default
 * corner.
 */
package unnamed;

import java.awt.Point;
import java.awt.Rectangle;

public class LargeComposedIcon extends ComposedIcon
{
    public LargeComposedIcon(String baseName, String overlayBase)
    {
        super(baseName, overlayBase);
        position = new Point(196, 20);
        setBounds(new Rectangle(196, 20, 24, 7));
    }
}
