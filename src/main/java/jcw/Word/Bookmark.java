/*
 * Declares one bookmark with its name, range, start and end positions, story type, select, delete
 * and copy.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Bookmark extends IDispatch
{
	static public Guid IID = new Guid(0x00020968,(short)0x0000,(short)0x0000,new char[] {});

	String getName() throws ComJniException;
	Range getRange() throws ComJniException;
	boolean getEmpty() throws ComJniException;
	int getStart() throws ComJniException;
	/**
	 * Start and End are the only writable properties here; Empty, Column and StoryType have
	 * getters only.
	 */
	void setStart(int param) throws ComJniException;
	int getEnd() throws ComJniException;
	void setEnd(int param) throws ComJniException;
	boolean getColumn() throws ComJniException;
	int getStoryType() throws ComJniException;
	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	void select() throws ComJniException;
	void delete() throws ComJniException;
	/**
	 * copy takes a name and returns a Bookmark, leaving this one in place unless delete is also
	 * called.
	 */
	Bookmark copy(String Name) throws ComJniException;
}
