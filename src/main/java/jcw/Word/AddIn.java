/*
 * Declares the dispatch interface for one add-in object. It offers read-only name, index, path,
 * compiled and autoload queries, a writable Installed flag and delete, and every call can fail
 * with ComJniException.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface AddIn extends IDispatch
{
	static public Guid IID = new Guid(0x0002097E,(short)0x0000,(short)0x0000,new char[] {});

	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	String getName() throws ComJniException;
	int getIndex() throws ComJniException;
	String getPath() throws ComJniException;
	boolean getInstalled() throws ComJniException;
	/**
	 * Installed is the only property in this interface that has a setter as well as a getter.
	 */
	void setInstalled(boolean param) throws ComJniException;
	boolean getCompiled() throws ComJniException;
	boolean getAutoload() throws ComJniException;
	void delete() throws ComJniException;
}
