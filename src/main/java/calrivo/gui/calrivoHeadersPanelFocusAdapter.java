package calrivo.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Passes the focus-lost events of the header fields to calrivoHeadersPanel. */
class calrivoHeadersPanelFocusAdapter extends FocusAdapter
{
  calrivoHeadersPanel adaptee;

  calrivoHeadersPanelFocusAdapter(calrivoHeadersPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e)
  {
    // Only focus loss is forwarded; focus gained keeps FocusAdapter's empty handler.
    adaptee.focusLost(e);
  }
}
