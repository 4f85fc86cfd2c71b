/*
 * Declares the dispatch interface for a tab's colour, with Application, creator and parent
 * accessors. The colour can be read and written either as a Variant color or as an int colour
 * index.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface Tab extends IDispatch
{
	public static final Guid DIID = new Guid(148585, (short)0, (short)0, new char[0]);
	
	public abstract Application getApplication()
		throws ComJniException;
	
	public abstract int getCreator()
		throws ComJniException;
	
	public abstract IDispatch getParent()
		throws ComJniException;
	
	/**
	 * Color is a Variant while ColorIndex is an int, so the two setters take different argument
	 * types for related settings.
	 */
	public abstract Variant getColor()
		throws ComJniException;
	
	public abstract void setColor(Variant color)
		throws ComJniException;
	
	public abstract int getColorIndex()
		throws ComJniException;
	
	public abstract void setColorIndex(int colorIndex)
		throws ComJniException;
}
