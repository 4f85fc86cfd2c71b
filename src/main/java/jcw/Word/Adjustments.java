/*
 * Declares an indexed list of float values with a count and a get/set pair that both take an int
 * index; every call can throw ComJniException.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Adjustments extends IDispatch
{
	static public Guid IID = new Guid(0x000209C4,(short)0x0000,(short)0x0000,new char[] {});

	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	int getCount() throws ComJniException;
	float getItem(int index) throws ComJniException;
	void setItem(int index, float param) throws ComJniException;
}
