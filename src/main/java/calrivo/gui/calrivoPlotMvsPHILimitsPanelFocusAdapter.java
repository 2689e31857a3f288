/*
 * Forwards each focus-lost event from a text field of the limits panel to that panel's focusLost,
 * which validates and stores the edit.
 */
package calrivo.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class calrivoPlotMvsPHILimitsPanelFocusAdapter extends FocusAdapter {

	calrivoPlotMvsPHILimitsPanel adaptee;

	calrivoPlotMvsPHILimitsPanelFocusAdapter(calrivoPlotMvsPHILimitsPanel adaptee) {
		this.adaptee = adaptee;
		
	}

	@Override
	public void focusLost(FocusEvent e) {
	
		adaptee.focusLost(e);

	}
}
