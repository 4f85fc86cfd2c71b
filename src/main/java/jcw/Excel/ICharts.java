package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ICharts extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Chart add() throws ComJniException;

	public abstract Chart add(Variant fd_Before) throws ComJniException;

	public abstract Chart add(Variant fd_Before, Variant fd_After) throws ComJniException;

	public abstract Chart add(Variant fd_Before, Variant fd_After,
			Variant fd_Count) throws ComJniException;

	public abstract void copy() throws ComJniException;

	public abstract void copy(Variant fd_Before) throws ComJniException;

	public abstract void copy(Variant fd_Before, Variant fd_After) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void _Dummy7() throws ComJniException;

	public abstract IDispatch getItem(Variant fd_Index) throws ComJniException;

	public abstract void move() throws ComJniException;

	public abstract void move(Variant fd_Before) throws ComJniException;

	public abstract void move(Variant fd_Before, Variant fd_After) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract void _PrintOut() throws ComJniException;

	public abstract void _PrintOut(Variant fd_From) throws ComJniException;

	public abstract void _PrintOut(Variant fd_From, Variant fd_To) throws ComJniException;

	public abstract void _PrintOut(Variant fd_From, Variant fd_To,
			Variant fd_Copies) throws ComJniException;

	public abstract void _PrintOut(Variant fd_From, Variant fd_To, Variant fd_Copies,
			Variant fd_Preview) throws ComJniException;

	public abstract void _PrintOut(Variant fd_From, Variant fd_To, Variant fd_Copies,
			Variant fd_Preview, Variant fd_ActivePrinter) throws ComJniException;

	public abstract void _PrintOut(Variant fd_From, Variant fd_To, Variant fd_Copies,
			Variant fd_Preview, Variant fd_ActivePrinter, Variant fd_PrintToFile) throws ComJniException;

	public abstract void _PrintOut(Variant fd_From, Variant fd_To, Variant fd_Copies,
			Variant fd_Preview, Variant fd_ActivePrinter, Variant fd_PrintToFile,
			Variant fd_Collate) throws ComJniException;

	public abstract void printPreview() throws ComJniException;

	public abstract void printPreview(Variant fdJCW_EnableChanges) throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void select(Variant fdJCW_Replace) throws ComJniException;

	public abstract HPageBreaks getHPageBreaks() throws ComJniException;

	public abstract VPageBreaks getVPageBreaks() throws ComJniException;

	public abstract Variant getVisible() throws ComJniException;

	public abstract void setVisible(Variant fdJCW_result) throws ComJniException;

	public abstract IDispatch get_Default(Variant fd_Item) throws ComJniException;

	public abstract void printOut() throws ComJniException;

	public abstract void printOut(Variant fd_From) throws ComJniException;

	public abstract void printOut(Variant fd_From, Variant fd_To) throws ComJniException;

	public abstract void printOut(Variant fd_From, Variant fd_To,
			Variant fd_Copies) throws ComJniException;

	public abstract void printOut(Variant fd_From, Variant fd_To, Variant fd_Copies,
			Variant fd_Preview) throws ComJniException;

	public abstract void printOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview,
			Variant fd_ActivePrinter) throws ComJniException;

	public abstract void printOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview,
			Variant fd_ActivePrinter, Variant fd_PrintToFile) throws ComJniException;

	public abstract void printOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview,
			Variant fd_ActivePrinter, Variant fd_PrintToFile, Variant fd_Collate) throws ComJniException;

	public abstract void printOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview,
			Variant fd_ActivePrinter, Variant fd_PrintToFile, Variant fd_Collate,
			Variant fd_PrToFileName) throws ComJniException;
}
