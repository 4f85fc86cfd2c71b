/*
 * Declares the collection interface for add-ins: a count, an enumerator, lookup by a Variant array
 * index, two add overloads and unload, each of which may throw ComJniException.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface AddIns extends IDispatch
{
	static public Guid IID = new Guid(0x0002097F,(short)0x0000,(short)0x0000,new char[] {});

	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	/**
	 * Returns the enumerator as a bare IUnknown; getCount with item is the other way to walk the
	 * collection.
	 */
	IUnknown get_NewEnum() throws ComJniException;
	int getCount() throws ComJniException;
	AddIn item(Variant[] index) throws ComJniException;
	AddIn add(String fileName) throws ComJniException;
	/**
	 * Same as the one-argument add, but also passes the CopyFile Variant array.
	 */
	AddIn add(String fileName, Variant[] CopyFile) throws ComJniException;
	void unload(boolean RemoveFromList) throws ComJniException;
}
