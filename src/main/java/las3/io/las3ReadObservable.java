package las3.io;

import java.util.Observable;

/** The notifier of las3Read: its curve panels and tool frames post on it. */
class las3ReadObservable extends Observable
{
  public void notifyObservers(Object obj)
  {
    // Observable notifies observers only after setChanged, so no post is dropped.
    setChanged();
    super.notifyObservers(obj);
  }
}
