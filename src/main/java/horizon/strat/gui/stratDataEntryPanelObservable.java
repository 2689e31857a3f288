/*
 * An Observable whose notifyObservers delivers every call's argument to its registered observers.
 */
package horizon.strat.gui;

import java.util.Observable;

class stratDataEntryPanelObservable extends Observable {

    public void notifyObservers(Object arg) {
        // Observable skips notification unless the changed flag is set, so it is set on each call.
        setChanged();
        super.notifyObservers(arg);
    }

} // End of stratDataEntryPanelObservable class definition
