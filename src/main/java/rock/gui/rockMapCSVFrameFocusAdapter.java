/*
 * Forwards focus-lost events from the frame's text fields to rockMapCSVFrame.focusLost for numeric
 * validation.
 */
package rock.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class rockMapCSVFrameFocusAdapter extends FocusAdapter {
  rockMapCSVFrame adaptee;

  rockMapCSVFrameFocusAdapter(rockMapCSVFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void focusLost(FocusEvent e) {
    adaptee.focusLost(e);
  }
}
