package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.ComLib;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

import java.util.Vector;

import jcw.Excel.impl.ChartEventsHandlerImpl;
import jcw.Excel.jcw._ChartJCW;

public class Chart extends jcw.Excel.jcw._ChartJCW implements jcw.Excel._Chart
{
	public static Guid ClassID = new Guid(133153, (short)0, (short)0, new char [] { });
	public static Chart getChartFromComPtr(int ptr, boolean addRef) throws ComJniException { return ptr == 0 ? null : new Chart(ptr, addRef); }
	public static Chart getChartFromComPtr(int ptr) throws ComJniException { return ptr == 0 ? null : new Chart(ptr); }
	public static Chart getChartFromUnknown(IUnknown unknown) throws ComJniException { return unknown == null ? null : new Chart(unknown); }
	public static Chart convertComPtrToChart(int ptr, boolean bInvoke) throws ComJniException { return ptr == 0 ? null : new Chart(ptr, true, bInvoke); }

	protected Chart(int ptr, boolean addRef) throws ComJniException { super(ptr, addRef); }
	protected Chart(int ptr) throws ComJniException { super(ptr); }
	protected Chart(IUnknown unknown) throws ComJniException { super(unknown); }
	protected Chart(int ptr, boolean addRef, boolean bLoadFromCom) throws ComJniException { super(ptr, addRef, bLoadFromCom); }

	/**
	Creates an instance of _Chart and connects it to 
	the object described by its CLSID.
	@see com.inzoom.comjni.ComLib#coCreateInstance
	*/
	public Chart(short comType) throws ComJniException 
	{
		super(ComLib.coCreateInstance(ClassID, _Chart.IID, comType), false);
	}

	/**
	Creates an instance of _Chart and connects it to 
	the object described by its CLSID.
	@see com.inzoom.comjni.ComLib#coCreateInstance
	*/
	public Chart() throws ComJniException 
	{
		super(ComLib.coCreateInstance(ClassID, _Chart.IID), false);
	}

	// Event handlers implementation section
	Vector eventHandlers = new Vector();

	/**
	Add a new ChartEvents listener
	*/
	public void addChartEventsListener(ChartEvents l) throws ComJniException 
	{
		ChartEventsHandlerImpl listenerImpl = new ChartEventsHandlerImpl(l);
		listenerImpl.advise(this, ChartEvents.DIID);
		eventHandlers.addElement(listenerImpl);
	}

	/**
	Remove a ChartEvents listener previously added
	*/
	public void removeChartEventsListener(ChartEvents l) throws ComJniException 
	{
		int i;
		for (i=0; i<eventHandlers.size(); i++) 
		{
			if (((ChartEventsHandlerImpl)eventHandlers.elementAt(i)).listener == l) 
			{
				((ChartEventsHandlerImpl)eventHandlers.elementAt(i)).unAdvise(this);
			eventHandlers.removeElementAt(i);
			return;
			}
		}
		throw new IllegalArgumentException();
	}
	// Event handlers implementation section end
} // class Chart
