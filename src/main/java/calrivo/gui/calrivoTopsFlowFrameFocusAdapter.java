/*
 * Forwards focus-lost events from each depth field to the frame's focusLost method, which
 * validates the entry and refreshes checkboxes.
 */
package calrivo.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class calrivoTopsFlowFrameFocusAdapter extends FocusAdapter
{
	calrivoTopsFlowFrame adaptee;

	calrivoTopsFlowFrameFocusAdapter(calrivoTopsFlowFrame adaptee)
	{
		this.adaptee = adaptee;
	}
	public void focusLost(FocusEvent focusEvent)
	{
		adaptee.focusLost(focusEvent);
	}
}
