package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/** OLE interface excel._DialogSheets */
public interface IDialogSheets extends IDispatch {
    /** OLE Property GUID */
    public static final Guid IID = new Guid(0x000208B0, (short) 0x0001, (short) 0x0000, new char[] {});

    /** OLE method Application */
    public Application getApplication() throws ComJniException ;
    /** OLE method Creator */
    public int getCreator() throws ComJniException ;
    /** OLE method Parent */
    public IDispatch getParent() throws ComJniException ;
    /** OLE method Add  */
    public DialogSheet add() throws ComJniException ;
    /** OLE method Add  */
    public DialogSheet add(Variant before) throws ComJniException ;
    /** OLE method Add  */
    public DialogSheet add(Variant before, Variant after) throws ComJniException ;
    /** OLE method Add  */
    public DialogSheet add(Variant before, Variant after, Variant count) throws ComJniException ;
    /** OLE method Copy  */
    public void copy() throws ComJniException ;
    /** OLE method Copy  */
    public void copy(Variant before) throws ComJniException ;
    /** OLE method Copy  */
    public void copy(Variant before, Variant after) throws ComJniException ;
    /** OLE method Count  */
    public int getCount() throws ComJniException ;
    /** OLE method Delete  */
    public void delete() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy7() throws ComJniException ;
    /** OLE method Item as IDispatch */
    public IDispatch getItem(Variant index) throws ComJniException ;
    /** OLE method Move  */
    public void move() throws ComJniException ;
    /** OLE method Move  */
    public void move(Variant before) throws ComJniException ;
    /** OLE method Move  */
    public void move(Variant before, Variant after) throws ComJniException ;
    /** OLE method _NewEnum  */
    public IUnknown get_NewEnum() throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut() throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from) throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from, Variant to) throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from, Variant to, Variant copies) throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter) throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile) throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate) throws ComJniException ;
    /** OLE method PrintPreview  */
    public void printPreview() throws ComJniException ;
    /** OLE method PrintPreview  */
    public void printPreview(Variant enableChanges) throws ComJniException ;
    /** OLE method Select  */
    public void select() throws ComJniException ;
    /** OLE method Select  */
    public void select(Variant replace) throws ComJniException ;
    /** OLE method HPageBreaks  */
    public HPageBreaks getHPageBreaks() throws ComJniException ;
    /** OLE method VPageBreaks  */
    public VPageBreaks getVPageBreaks() throws ComJniException ;
    /** OLE method Visible  */
    public Variant getVisible() throws ComJniException ;
    /** OLE method Visible  */
    public void setVisible(Variant visible) throws ComJniException ;
    /** OLE method _Default as IDispatch */
    public IDispatch get_Default(Variant index) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut() throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to, Variant copies) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate, Variant printToFileName) throws ComJniException ;
}
