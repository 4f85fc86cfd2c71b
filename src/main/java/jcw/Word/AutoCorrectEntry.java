/*
 * Declares one auto-correct entry: a writable name and value, an index, a rich-text query, delete,
 * and apply to a given Range.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface AutoCorrectEntry extends IDispatch
{
	static public Guid IID = new Guid(0x00020947,(short)0x0000,(short)0x0000,new char[] {});

	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	int getIndex() throws ComJniException;
	String getName() throws ComJniException;
	void setName(String param) throws ComJniException;
	String getValue() throws ComJniException;
	void setValue(String param) throws ComJniException;
	/**
	 * RichText has only a getter, unlike Name and Value.
	 */
	boolean getRichText() throws ComJniException;
	void delete() throws ComJniException;
	void apply(Range range) throws ComJniException;
}
