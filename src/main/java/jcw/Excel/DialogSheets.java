package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface DialogSheets extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract DialogSheet add() throws ComJniException;

	public abstract DialogSheet add(Variant type) throws ComJniException;

	public abstract DialogSheet add(Variant before, Variant after) throws ComJniException;

	public abstract DialogSheet add(Variant before, Variant after,
			Variant count) throws ComJniException;

	public abstract void copy() throws ComJniException;

	public abstract void copy(Variant before) throws ComJniException;

	public abstract void copy(Variant before, Variant after) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract IDispatch getItem(Variant index) throws ComJniException;

	public abstract void move() throws ComJniException;

	public abstract void move(Variant before) throws ComJniException;

	public abstract void move(Variant before, Variant after) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract void _PrintOut() throws ComJniException;

	public abstract void _PrintOut(Variant from) throws ComJniException;

	public abstract void _PrintOut(Variant from, Variant to) throws ComJniException;

	public abstract void _PrintOut(Variant from, Variant to, Variant copies) throws ComJniException;

	public abstract void _PrintOut(Variant from, Variant to, Variant copies,
			Variant preview) throws ComJniException;

	public abstract void _PrintOut(Variant from, Variant to, Variant copies, Variant preview,
			Variant activePrinter) throws ComJniException;

	public abstract void _PrintOut(Variant from, Variant to, Variant copies, Variant preview,
			Variant activePrinter, Variant printToFile) throws ComJniException;

	public abstract void _PrintOut(Variant from, Variant to, Variant copies, Variant preview,
			Variant activePrinter, Variant printToFile, Variant collate) throws ComJniException;

	public abstract void printPreview() throws ComJniException;

	public abstract void printPreview(Variant enableChanges) throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void select(Variant replace) throws ComJniException;

	public abstract HPageBreaks getHPageBreaks() throws ComJniException;

	public abstract VPageBreaks getVPageBreaks() throws ComJniException;

	public abstract Variant getVisible() throws ComJniException;

	public abstract void setVisible(Variant arg1) throws ComJniException;

	public abstract IDispatch get_Default(Variant index) throws ComJniException;

	public abstract void printOut() throws ComJniException;

	public abstract void printOut(Variant from) throws ComJniException;

	public abstract void printOut(Variant from, Variant to) throws ComJniException;

	public abstract void printOut(Variant from, Variant to, Variant copies) throws ComJniException;

	public abstract void printOut(Variant from, Variant to, Variant copies,
			Variant preview) throws ComJniException;

	public abstract void printOut(Variant from, Variant to, Variant copies, Variant preview,
			Variant activePrinter) throws ComJniException;

	public abstract void printOut(Variant from, Variant to, Variant copies, Variant preview,
			Variant activePrinter, Variant printToFile) throws ComJniException;

	public abstract void printOut(Variant from, Variant to, Variant copies, Variant preview,
			Variant activePrinter, Variant printToFile, Variant collate) throws ComJniException;

	public abstract void printOut(Variant from, Variant to, Variant copies, Variant preview,
			Variant activePrinter, Variant printToFile, Variant collate,
			Variant prToFileName) throws ComJniException;
}
