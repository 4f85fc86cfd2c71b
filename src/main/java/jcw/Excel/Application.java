/*
 * Wraps the COM application object and adds listener management. The static factories turn a raw
 * int pointer or an IUnknown into an Application and return null instead of wrapping a zero
 * pointer or a null. The public constructors start a new instance through coCreateInstance.
 * addAppEventsListener and removeAppEventsListener keep one AppEventsHandlerImpl per registration
 * in eventHandlers, advising on add and unadvising on removal.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.ComLib;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

import java.util.Vector;

import jcw.Excel.impl.AppEventsHandlerImpl;
import jcw.Excel.jcw._ApplicationJCW;

public class Application extends _ApplicationJCW implements _Application {

	/**
	 * Both public constructors pass this class identifier to coCreateInstance. It is public,
	 * static and not final, so reassigning it changes what later constructors create.
	 */
	public static Guid ClassID = new Guid(148736, (short) 0x0, (short) 0x0, new char[] {});

	public static Application getApplicationFromComPtr(int p, boolean b) throws ComJniException {
		return (p == 0) ? null : new Application(p, b);
	}

	public static Application getApplicationFromComPtr(int p) throws ComJniException {
		return (p == 0) ? null : new Application(p);
	}

	public static Application getApplicationFromUnknown(IUnknown iunknown) throws ComJniException {
		return (iunknown == null) ? null : new Application(iunknown);
	}

	public static Application convertComPtrToApplication(int p, boolean b) throws ComJniException {
		// Unlike getApplicationFromComPtr(int, boolean), this selects the three-argument
		// superclass constructor with true in the middle position.
		return (p == 0) ? null : new Application(p, true, b);
	}

	protected Application(int p, boolean b) throws ComJniException {
		super(p, b);
	}

	protected Application(int p) throws ComJniException {
		super(p);
	}

	protected Application(IUnknown iunknown) throws ComJniException {
		super(iunknown);
	}

	protected Application(int p, boolean b, boolean b2) throws ComJniException {
		super(p, b, b2);
	}

	public Application(short communicationContext) throws ComJniException {
		// This overload forwards communicationContext to coCreateInstance, and the no-argument
		// constructor below leaves it out; both pass false as the second superclass argument.
		super(ComLib.coCreateInstance(ClassID, _Application.IID, communicationContext), false);
	}

	public Application() throws ComJniException {
		super(ComLib.coCreateInstance(ClassID, _Application.IID), false);
	}

	/**
	 * Holds one handler per successful add, in insertion order, so a listener added twice has two
	 * entries.
	 */
	Vector eventHandlers = new Vector();

	public void addAppEventsListener(AppEvents listener) throws ComJniException {
		// The handler is advised before it is stored, so if advise throws, nothing is recorded and
		// the listener cannot later be found for removal.
		AppEventsHandlerImpl handler = new AppEventsHandlerImpl(listener);
		handler.advise(this, AppEvents.DIID);
		eventHandlers.addElement(handler);
	}

	public void removeAppEventsListener(AppEvents listener) throws ComJniException {
		for (int i = 0; i < eventHandlers.size(); i++) {
			// Matches by reference identity, not equals, and stops at the first match. Example:
			// adding L twice leaves [h1, h2]; one removal unadvises h1 at index 0 and returns, and
			// h2 stays active.
			if (((AppEventsHandlerImpl) eventHandlers.elementAt(i)).listener == listener) {
				((AppEventsHandlerImpl) eventHandlers.elementAt(i)).unAdvise(this);
				// Removal comes after unAdvise, so if unAdvise throws, the handler stays in the
				// list.
				eventHandlers.removeElementAt(i);
				return;
			}
		}
		// Reached only when no stored handler wraps this listener, for example on a second removal
		// of a listener added once.
		throw new IllegalArgumentException();
	}
}
