/*
 * Forwards focus-lost events from the frame's row and column fields to its protected focusLost
 * method.
 */
package horizon.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class regionsMapCSVFrameFocusAdapter extends FocusAdapter
{regionsMapCSVFrame adaptee;

	regionsMapCSVFrameFocusAdapter(regionsMapCSVFrame adaptee){this.adaptee = adaptee;}

	public void focusLost(FocusEvent e){adaptee.focusLost(e);}
} /** END OF CLASS regionsMapCSVFrameFocusAdapter **/
