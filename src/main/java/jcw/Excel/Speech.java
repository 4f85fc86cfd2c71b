/*
 * Declares the dispatch interface for speaking text with up to three optional Variant arguments,
 * plus an int direction setting and a boolean speak-cell-on-enter setting. Unlike most of its
 * siblings, it has no Application, creator or parent accessors.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface Speech extends IDispatch
{
	public static final Guid DIID = new Guid(148582, (short)0, (short)0, new char[0]);
	
	/**
	 * The four speak overloads differ only in how many trailing Variant options they pass. Options
	 * can only be left out from the right, so option2 cannot be given without option1.
	 */
	public abstract void speak(String text)
		throws ComJniException;
	
	public abstract void speak(String text, Variant option1)
		throws ComJniException;
	
	public abstract void speak(String text, Variant option1, Variant option2)
		throws ComJniException;
	
	public abstract void speak(String text, Variant option1, Variant option2, Variant option3)
		throws ComJniException;
	
	public abstract int getDirection()
		throws ComJniException;
	
	public abstract void setDirection(int direction)
		throws ComJniException;
	
	public abstract boolean getSpeakCellOnEnter()
		throws ComJniException;
	
	public abstract void setSpeakCellOnEnter(boolean speakCellOnEnter)
		throws ComJniException;
}
