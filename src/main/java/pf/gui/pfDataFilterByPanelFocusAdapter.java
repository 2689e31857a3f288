/*
 * Forwards focus-lost events from the limit fields to pfDataFilterByPanel.focusLost, which checks
 * and stores the entered value.
 */
package pf.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class pfDataFilterByPanelFocusAdapter extends FocusAdapter {
    pfDataFilterByPanel adaptee;

    pfDataFilterByPanelFocusAdapter(pfDataFilterByPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void focusLost(FocusEvent e) {
        adaptee.focusLost(e);
    }

}
