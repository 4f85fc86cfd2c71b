/*
 * Wraps a COM application object and lets Java listeners receive its ApplicationEvents3 events.
 * The object is either created fresh through coCreateInstance or wrapped from an existing pointer
 * or IUnknown by the static factories. Each add call builds its own ApplicationEvents3HandlerImpl
 * sink, advises it on this object and keeps it in eventHandlers, so that removal can find the sink
 * again and unadvise it.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.ComLib;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

import java.util.Vector;

import jcw.Word.impl.ApplicationEvents3HandlerImpl;
import jcw.Word.jcw._ApplicationJCW;

public class Application extends _ApplicationJCW
implements _Application
{
	static public Guid ClassID = new Guid(0x000209FF,(short)0x0000,(short)0x0000,new char[] {});

	/**
	 * Returns null for a zero pointer instead of wrapping it; the addRef flag is handed on as the
	 * second constructor argument.
	 */
	static public Application getApplicationFromComPtr(int ptr,boolean addRef) throws ComJniException
	{
		if(ptr==0)
			return null;

		return new Application(ptr,addRef);
	}

	static public Application getApplicationFromComPtr(int ptr) throws ComJniException
	{
		if(ptr==0)
			return null;

		return new Application(ptr);
	}

	static public Application getApplicationFromUnknown(IUnknown punk) throws ComJniException
	{
		if(punk==null)
			return null;

		return new Application(punk);
	}

	/**
	 * Unlike the other factories, passes true as the asParent argument of the three-argument
	 * constructor.
	 */
	static public Application convertComPtrToApplication(int ptr,boolean autoRelease) throws ComJniException
	{
		if(ptr==0)
			return null;

		return new Application(ptr,true,autoRelease);
	}

	protected Application(int ptr,boolean autoRelease) throws ComJniException
	{
		super(ptr,autoRelease);
	}

	protected Application(int ptr) throws ComJniException
	{
		super(ptr);
	}

	protected Application(IUnknown punk) throws ComJniException
	{
		super(punk);
	}

	protected Application(int ptr,boolean asParent,boolean autoRelease) throws ComJniException
	{
		super(ptr,asParent,autoRelease);
	}

	public Application(short clsctx) throws ComJniException
	{
		// Creates a new instance of the ClassID class, asking for the _Application interface in
		// the given context, and wraps the returned pointer with false as the second argument.
		super(ComLib.coCreateInstance(ClassID,_Application.IID,clsctx),false);
	}

	public Application() throws ComJniException
	{
		super(ComLib.coCreateInstance(ClassID,_Application.IID),false);
	}

	/**
	 * Holds one sink per successful add call, in the order they were added; a listener added twice
	 * has two entries.
	 */
	Vector eventHandlers=new Vector();

	public void addApplicationEvents3Listener(ApplicationEvents3 listener) throws ComJniException
	{
		ApplicationEvents3HandlerImpl sink=new ApplicationEvents3HandlerImpl(listener);
		// The sink is stored only after advise returns, so a failed advise leaves nothing in the
		// list.
		sink.advise(this,ApplicationEvents3.DIID);
		eventHandlers.addElement(sink);
	}

	public void removeApplicationEvents3Listener(ApplicationEvents3 listener) throws ComJniException
	{
		for(int i=0;i<eventHandlers.size();++i)
		{
			// Matches by reference identity, not equals, and stops at the first match, so one call
			// removes just one registration.
			if(((ApplicationEvents3HandlerImpl)eventHandlers.elementAt(i)).listener==listener)
			{
				((ApplicationEvents3HandlerImpl)eventHandlers.elementAt(i)).unAdvise(this);
				// Runs after unAdvise, so if unAdvise throws, the sink stays in the list and
				// removal can be tried again.
				eventHandlers.removeElementAt(i);
				return;
			}
		}

		// Reached only when no sink holds this exact listener, for example after it was already
		// removed.
		throw new IllegalArgumentException();
	}
}
