/*
 * Observable that calls setChanged before each notify, so every notifyObservers call reaches its
 * observers.
 */
package las.gui;

import java.util.Observable;

class lasFilesFrameObservable extends Observable
{
	public lasFilesFrameObservable()
	{
		super();
	}
	public void notifyObservers(Object argObject)
	{
		setChanged();
		super.notifyObservers(argObject);
	}
}
