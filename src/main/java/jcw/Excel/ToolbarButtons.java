package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ToolbarButtons extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication () throws ComJniException;

	public abstract int getCreator () throws ComJniException;

	public abstract IDispatch getParent () throws ComJniException;

	public abstract ToolbarButton add () throws ComJniException;

	public abstract ToolbarButton add (Variant macroName) throws ComJniException;

	public abstract ToolbarButton add (Variant macroName, Variant faceID) throws ComJniException;

	public abstract ToolbarButton add (Variant macroName, Variant faceID,
			Variant position) throws ComJniException;

	public abstract ToolbarButton add (Variant macroName, Variant faceID, Variant position,
			Variant toolbar) throws ComJniException;

	public abstract ToolbarButton add (Variant macroName, Variant faceID, Variant position,
			Variant toolbar, Variant style) throws ComJniException;

	public abstract ToolbarButton add (Variant macroName, Variant faceID, Variant position,
			Variant toolbar, Variant style, Variant enable) throws ComJniException;

	public abstract ToolbarButton add (Variant macroName, Variant faceID, Variant position,
			Variant toolbar, Variant style, Variant enable, Variant beginsGroup) throws ComJniException;

	public abstract ToolbarButton add (Variant macroName, Variant faceID, Variant position,
			Variant toolbar, Variant style, Variant enable, Variant beginsGroup,
			Variant copyOnEdit) throws ComJniException;

	public abstract int getCount () throws ComJniException;

	public abstract ToolbarButton getItem (int index) throws ComJniException;

	public abstract IUnknown get_NewEnum () throws ComJniException;

	public abstract ToolbarButton get_Default (int index) throws ComJniException;
}
