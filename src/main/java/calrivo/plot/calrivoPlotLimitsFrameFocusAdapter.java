/*
 * Forwards each limit field's focus-lost event to the frame's focusLost, which validates and
 * stores the entry.
 */
package calrivo.plot;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class calrivoPlotLimitsFrameFocusAdapter extends FocusAdapter
{
	calrivoPlotLimitsFrame adaptee;

	calrivoPlotLimitsFrameFocusAdapter( calrivoPlotLimitsFrame adaptee )
	{
	    this.adaptee = adaptee;
	}
	public void focusLost(FocusEvent e)
	{
	    adaptee.focusLost( e );
	}
	    
}
