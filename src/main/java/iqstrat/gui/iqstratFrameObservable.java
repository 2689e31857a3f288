package iqstrat.gui;

import java.util.Observable;

/** The program's notifier: sets changed before each message, so every message reaches the window. */

public class iqstratFrameObservable extends Observable
{
  /**
   * Observable only notifies observers after setChanged, so setting it here makes every call reach
   * them, even when nothing else marked a change.
   */
  public void notifyObservers(Object argObject)
  {
    setChanged();
    super.notifyObservers(argObject);
  }
}
