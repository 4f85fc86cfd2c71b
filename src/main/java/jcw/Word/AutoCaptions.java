/*
 * Declares the collection of auto-caption settings, walked through get_NewEnum, or through
 * getCount and item with a Variant array index.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface AutoCaptions extends IDispatch
{
	static public Guid IID = new Guid(0x0002097A,(short)0x0000,(short)0x0000,new char[] {});

	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	IUnknown get_NewEnum() throws ComJniException;
	int getCount() throws ComJniException;
	AutoCaption item(Variant[] index) throws ComJniException;
	/**
	 * Takes no index, so it acts on the collection as a whole rather than on one AutoCaption.
	 */
	void cancelAutoInsert() throws ComJniException;
}
