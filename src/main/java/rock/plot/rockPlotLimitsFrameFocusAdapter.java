/*
 * Passes focus loss from a limit text field to the frame's focusLost, which finds the field from
 * the event source.
 */
package rock.plot;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class rockPlotLimitsFrameFocusAdapter extends FocusAdapter {
    rockPlotLimitsFrame adaptee;

    rockPlotLimitsFrameFocusAdapter(rockPlotLimitsFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void focusLost(FocusEvent e) {
        adaptee.focusLost(e);
    }
}
