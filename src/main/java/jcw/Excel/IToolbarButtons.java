package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IToolbarButtons extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract ToolbarButton add() throws ComJniException;

	public abstract ToolbarButton add(Variant Button) throws ComJniException;

	public abstract ToolbarButton add(Variant Button, Variant before) throws ComJniException;

	public abstract ToolbarButton add(Variant Button, Variant before,
			Variant count) throws ComJniException;

	public abstract ToolbarButton add(Variant Button, Variant before, Variant count,
			Variant controlType) throws ComJniException;

	public abstract ToolbarButton add(Variant Button, Variant before, Variant count,
			Variant controlType, Variant id) throws ComJniException;

	public abstract ToolbarButton add(Variant Button, Variant before, Variant count,
			Variant controlType, Variant id, Variant button) throws ComJniException;

	public abstract ToolbarButton add(Variant Button, Variant before, Variant count,
			Variant controlType, Variant id, Variant button, Variant script) throws ComJniException;

	public abstract ToolbarButton add(Variant Button, Variant before, Variant count,
			Variant controlType, Variant id, Variant button, Variant script,
			Variant help) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract ToolbarButton getItem(int index) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract ToolbarButton get_Default(int index) throws ComJniException;
}
