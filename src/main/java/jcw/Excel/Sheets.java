package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Sheets extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract IDispatch add() throws ComJniException;

	public abstract IDispatch add(Variant arg1) throws ComJniException;

	public abstract IDispatch add(Variant arg1, Variant arg2) throws ComJniException;

	public abstract IDispatch add(Variant arg1, Variant arg2, Variant arg3) throws ComJniException;

	public abstract IDispatch add(Variant arg1, Variant arg2, Variant arg3,
			Variant arg4) throws ComJniException;

	public abstract void copy() throws ComJniException;

	public abstract void copy(Variant arg1) throws ComJniException;

	public abstract void copy(Variant arg1, Variant arg2) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void fillAcrossSheets(Range range) throws ComJniException;

	public abstract void fillAcrossSheets(Range range, int type) throws ComJniException;

	public abstract IDispatch getItem(Variant index) throws ComJniException;

	public abstract void move() throws ComJniException;

	public abstract void move(Variant arg1) throws ComJniException;

	public abstract void move(Variant arg1, Variant arg2) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract void _PrintOut() throws ComJniException;

	public abstract void _PrintOut(Variant arg1) throws ComJniException;

	public abstract void _PrintOut(Variant arg1, Variant arg2) throws ComJniException;

	public abstract void _PrintOut(Variant arg1, Variant arg2, Variant arg3) throws ComJniException;

	public abstract void _PrintOut(Variant arg1, Variant arg2, Variant arg3,
			Variant arg4) throws ComJniException;

	public abstract void _PrintOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5) throws ComJniException;

	public abstract void _PrintOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6) throws ComJniException;

	public abstract void _PrintOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7) throws ComJniException;

	public abstract void printPreview() throws ComJniException;

	public abstract void printPreview(Variant arg1) throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void select(Variant arg1) throws ComJniException;

	public abstract HPageBreaks getHPageBreaks() throws ComJniException;

	public abstract VPageBreaks getVPageBreaks() throws ComJniException;

	public abstract Variant getVisible() throws ComJniException;

	public abstract void setVisible(Variant visible) throws ComJniException;

	public abstract IDispatch get_Default(Variant index) throws ComJniException;

	public abstract void printOut() throws ComJniException;

	public abstract void printOut(Variant arg1) throws ComJniException;

	public abstract void printOut(Variant arg1, Variant arg2) throws ComJniException;

	public abstract void printOut(Variant arg1, Variant arg2, Variant arg3) throws ComJniException;

	public abstract void printOut(Variant arg1, Variant arg2, Variant arg3,
			Variant arg4) throws ComJniException;

	public abstract void printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
			Variant arg5) throws ComJniException;

	public abstract void printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6) throws ComJniException;

	public abstract void printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7) throws ComJniException;

	public abstract void printOut(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8) throws ComJniException;
}
