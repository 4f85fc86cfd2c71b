/*
 * Declares one caption auto-insert setting: a read-only name and index, a writable AutoInsert flag
 * and a caption label.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface AutoCaption extends IDispatch
{
	static public Guid IID = new Guid(0x0002097B,(short)0x0000,(short)0x0000,new char[] {});

	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	String getName() throws ComJniException;
	boolean getAutoInsert() throws ComJniException;
	void setAutoInsert(boolean param) throws ComJniException;
	int getIndex() throws ComJniException;
	Variant getCaptionLabel() throws ComJniException;
	/**
	 * The setter takes a Variant array while getCaptionLabel returns a single Variant, so a value
	 * read back must be wrapped in an array to be set again.
	 */
	void setCaptionLabel(Variant[] CaptionLabel) throws ComJniException;
}
