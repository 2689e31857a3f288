/*
 * Forwards focus-lost events from whatever component this adapter is registered on to the
 * focusLost method of its stratDataEntryPanel.
 */
package horizon.strat.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class stratDataEntryPanelFocusAdapter extends FocusAdapter {
    stratDataEntryPanel adaptee;

    stratDataEntryPanelFocusAdapter(stratDataEntryPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void focusLost(FocusEvent e) {
        adaptee.focusLost(e);
    }
}
