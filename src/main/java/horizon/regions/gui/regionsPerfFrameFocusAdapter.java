/*
 * Forwards focus-lost events from the frame's three text fields to regionsPerfFrame.focusLost,
 * which checks and stores them.
 */
package horizon.regions.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class regionsPerfFrameFocusAdapter extends FocusAdapter
{
    regionsPerfFrame adaptee;

    regionsPerfFrameFocusAdapter(regionsPerfFrame adaptee)
    {
    	this.adaptee = adaptee;
    }

    public void focusLost(FocusEvent e)
    {
    	adaptee.focusLost(e);
    }
}
