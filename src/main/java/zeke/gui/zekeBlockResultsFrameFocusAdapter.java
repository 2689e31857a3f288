/*
 * Forwards focus-lost events from the depth text fields to the frame's numeric check in focusLost.
 */
package zeke.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class zekeBlockResultsFrameFocusAdapter extends FocusAdapter {
	zekeBlockResultsFrame adaptee;

	zekeBlockResultsFrameFocusAdapter(zekeBlockResultsFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e) {
		adaptee.focusLost(e);
	}
}
