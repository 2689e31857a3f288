/*
 * Forwards focus-loss events to envDataEntryPanel.focusLost, which is protected and so reached
 * from this package.
 */
package horizon.env.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class envDataEntryPanelFocusAdapter extends FocusAdapter {
  envDataEntryPanel adaptee;

  envDataEntryPanelFocusAdapter(envDataEntryPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent fe) {
    adaptee.focusLost(fe);
  }
}
