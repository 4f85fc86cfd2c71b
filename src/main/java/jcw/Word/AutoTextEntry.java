/*
 * Declares one auto-text entry: a writable name and value, a read-only index and style name,
 * delete, and insert at a Range.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface AutoTextEntry extends IDispatch
{
	static public Guid IID = new Guid(0x00020936,(short)0x0000,(short)0x0000,new char[] {});

	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	int getIndex() throws ComJniException;
	String getName() throws ComJniException;
	void setName(String param) throws ComJniException;
	String getStyleName() throws ComJniException;
	String getValue() throws ComJniException;
	void setValue(String param) throws ComJniException;
	void delete() throws ComJniException;
	Range insert(Range where) throws ComJniException;
	/**
	 * The RichText argument is passed as a Variant array and the one-argument form leaves it out;
	 * both insert overloads return a Range.
	 */
	Range insert(Range where, Variant[] RichText) throws ComJniException;
}
