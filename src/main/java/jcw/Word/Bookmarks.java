/*
 * Declares the bookmark collection: enumeration, count, lookup by a Variant array index, two add
 * overloads, an exists check, and the DefaultSorting and ShowHidden settings.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Bookmarks extends IDispatch
{
	static public Guid IID = new Guid(0x00020967,(short)0x0000,(short)0x0000,new char[] {});

	IUnknown get_NewEnum() throws ComJniException;
	int getCount() throws ComJniException;
	int getDefaultSorting() throws ComJniException;
	void setDefaultSorting(int param) throws ComJniException;
	boolean getShowHidden() throws ComJniException;
	void setShowHidden(boolean param) throws ComJniException;
	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	Bookmark item(Variant[] index) throws ComJniException;
	Bookmark add(String name) throws ComJniException;
	/**
	 * The second add passes the Range as a Variant array, and the first leaves it out.
	 */
	Bookmark add(String name, Variant[] Range) throws ComJniException;
	/**
	 * exists looks up by name and returns a boolean, whereas item takes a Variant array index and
	 * returns the Bookmark.
	 */
	boolean exists(String name) throws ComJniException;
}
