/*
 * A fixed-size Swing button that swaps borders and icons as the mouse moves over and presses it. A
 * mouse listener updates pressed and hovered flags, and refreshAppearance turns those flags, the
 * enabled state and the selected state into a border and, when icons are enabled, a normal or
 * rollover icon. setIcon and setSelected also go through refreshAppearance.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.SoftBevelBorder;
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * <p>Description: Swing button that provides rollover effects</p>
 */
public class RolloverButton extends JButton{

  public Icon normalIcon = new ImageIcon();
  public Icon rolloverIcon = new ImageIcon();
  public Border emptyBorder = BorderFactory.createEmptyBorder();
  public Border raisedBorder = new SoftBevelBorder(SoftBevelBorder.RAISED, Color.lightGray, Color.gray);
  public Border loweredBorder = BorderFactory.createLoweredBevelBorder();
  public boolean textVisible = true;
  public boolean iconsEnabled = true;
  public boolean pressed = false;
  public boolean hovered = false;

  public RolloverButton(String name, Icon normalIcon, Icon rolloverIcon) {
    super(name, normalIcon);

    // The Metal UI's select colour, used to fill a pressed button, is set to light gray whenever
    // defaults are installed.
    setUI(new MetalButtonUI(){
            public void installDefaults(AbstractButton button) {
                super.installDefaults(button);
          selectColor = Color.lightGray;
    }
    });

    this.setName(name);
    this.setToolTipText(name);

    final Dimension DIM = new Dimension(78,45);
    this.setPreferredSize(DIM);
    this.setMaximumSize(DIM);
    this.setMinimumSize(DIM);
    this.setVerticalTextPosition(SwingConstants.BOTTOM);
    this.setHorizontalTextPosition(SwingConstants.CENTER);
    this.setBorder(emptyBorder);
    this.setFocusPainted(false);

    this.normalIcon = normalIcon;
    // A null rollover icon falls back to the normal icon, so hovering then shows no change of
    // image.
    if (rolloverIcon != null) {
      this.rolloverIcon = rolloverIcon;
    } else {
      this.rolloverIcon = this.normalIcon;
    }
    // Calls JButton's setIcon directly, bypassing this class's override, which would also run
    // refreshAppearance.
    super.setIcon(this.normalIcon);

    // The font keeps its family but is two points smaller than the current one, e.g. 12 becomes
    // 10.
    final Font BTN_FONT = new Font(this.getFont().getName(), Font.PLAIN, this.getFont().getSize() - 2);
    this.setFont(BTN_FONT);

    this.addMouseListener(mouseHandler);
  }

  /** Removes the button text and shrinks the button */
  public void makeCompact() {
    textVisible = false;
    iconsEnabled = true;
    super.setIcon(normalIcon);
    this.setText("");
    final Dimension DIM = new Dimension(35, 30);
    this.setPreferredSize(DIM);
    this.setMaximumSize(DIM);
    this.setMinimumSize(DIM);
  }

  /** Sets the selected status of the button.  Overrides default select
   * behavior. */
  public void setSelected(boolean b) {
    super.setSelected(b);
    refreshAppearance();
  }

  /** Updates the border and icon based on the current button state.  A
   * button which is neither pressed, hovered, nor selected will have an
   * empty border and the normal icon.*/
  public void refreshAppearance() {
    if (!this.isEnabled()) {
      setBorder(emptyBorder);
      pressed = false;
      hovered = false;
    } else if (this.isSelected() || (pressed && hovered)) {
      setBorder(loweredBorder);
      if (iconsEnabled) {
        super.setIcon(rolloverIcon);
      }
    } else if (hovered) {
      setBorder(raisedBorder);
      if (iconsEnabled) {
        super.setIcon(rolloverIcon);
      }

    } else  {
      setBorder(emptyBorder);
      if (iconsEnabled) {
        super.setIcon(normalIcon);
      }
    }
  }

  public void setRolloverIcon(Icon icon) {
    super.setRolloverIcon(icon);
    rolloverIcon = icon;
  }

 public void setIcon(Icon icon) {
    normalIcon = icon;
    refreshAppearance();
  }

  /**
   * Flags only change while the button is enabled, but the appearance is refreshed on every event;
   * pressing and then leaving shows the empty border, and re-entering before release shows the
   * lowered one again.
   */
  private MouseAdapter mouseHandler = new MouseAdapter() {
      public void mousePressed(MouseEvent mouseEvent) {
        if (isEnabled()) {
          pressed = true;
        }
        refreshAppearance();
      }

      public void mouseReleased(MouseEvent mouseEvent) {
        if (isEnabled()) {
          pressed = false;
        }
        refreshAppearance();
      }

      public void mouseEntered(MouseEvent mouseEvent) {
        if (isEnabled()) {
          hovered = true;
        }
        refreshAppearance();
      }

      public void mouseExited(MouseEvent mouseEvent) {
        if (isEnabled()) {
          hovered = false;
        }
        refreshAppearance();
      }
    };

}
