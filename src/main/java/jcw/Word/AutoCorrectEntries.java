/*
 * Declares the collection of auto-correct entries with a count, an enumerator and lookup by a
 * Variant array index.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface AutoCorrectEntries extends IDispatch
{
	static public Guid IID = new Guid(0x00020948,(short)0x0000,(short)0x0000,new char[] {});

	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	IUnknown get_NewEnum() throws ComJniException;
	int getCount() throws ComJniException;
	AutoCorrectEntry item(Variant[] index) throws ComJniException;
	/**
	 * add takes the replacement as a plain string, while addRichText takes it from a Range; both
	 * return the created entry.
	 */
	AutoCorrectEntry add(String name, String value) throws ComJniException;
	AutoCorrectEntry addRichText(String name, Range range) throws ComJniException;
}
