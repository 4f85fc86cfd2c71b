/*
 * Declares the COM dispatch calls for a sound note: delete, import, play and record, each
 * returning a Variant result and declaring ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ISoundNote extends IDispatch {

	public static final Guid IID = new Guid(133243, (short) 1, (short) 0, new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	public Variant delete() throws ComJniException;

	/**
	 * The trailing underscore is needed because import is a reserved word in Java.
	 */
	public Variant import_(java.lang.String fileName) throws ComJniException;

	public Variant play() throws ComJniException;

	public Variant record() throws ComJniException;

}
