/*
 * Declares the operations on a COM collection of sheets: adding, copying, moving, deleting,
 * selecting, printing, and reading members by a Variant index. Members come back as raw IDispatch
 * rather than a typed sheet wrapper, so callers narrow them. Optional arguments are modelled as
 * overload chains, in which each longer overload appends one more Variant to the shorter one's
 * list.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IWorksheets extends IDispatch {
    static final Guid IID = new Guid(0x000208b1,(short)0x0001,(short)0x0000,new char[] {});

    Application getApplication() throws ComJniException;

    int getCreator() throws ComJniException;

    IDispatch getParent() throws ComJniException;

    /**
     * The add overloads grow one parameter list (before, after, count, type) one Variant at a
     * time, and each returns an IDispatch.
     */
    IDispatch add() throws ComJniException;

    IDispatch add(Variant before) throws ComJniException;

    IDispatch add(Variant before,Variant after) throws ComJniException;

    IDispatch add(Variant before,Variant after,Variant count) throws ComJniException;

    IDispatch add(Variant before,Variant after,Variant count,Variant type) throws ComJniException;

    /**
     * copy and move take the same optional before and after Variants and return nothing.
     */
    void copy() throws ComJniException;

    void copy(Variant before) throws ComJniException;

    void copy(Variant before,Variant after) throws ComJniException;

    int getCount() throws ComJniException;

    /**
     * delete takes no index parameter.
     */
    void delete() throws ComJniException;

    void fillAcrossSheets(Range range) throws ComJniException;

    /**
     * fillAcrossSheets always needs the Range; the second overload adds an int type.
     */
    void fillAcrossSheets(Range range,int type) throws ComJniException;

    /**
     * getItem and get_Default take the same Variant index and both return a plain IDispatch.
     */
    IDispatch getItem(Variant index) throws ComJniException;

    void move() throws ComJniException;

    void move(Variant before) throws ComJniException;

    void move(Variant before,Variant after) throws ComJniException;

    com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException;

    /**
     * The _PrintOut overloads run up to seven arguments, ending at collate.
     */
    void _PrintOut() throws ComJniException;

    void _PrintOut(Variant from) throws ComJniException;

    void _PrintOut(Variant from,Variant to) throws ComJniException;

    void _PrintOut(Variant from,Variant to,Variant copies) throws ComJniException;

    void _PrintOut(Variant from,Variant to,Variant copies,Variant preview) throws ComJniException;

    void _PrintOut(Variant from,Variant to,Variant copies,Variant preview,Variant activePrinter) throws ComJniException;

    void _PrintOut(Variant from,Variant to,Variant copies,Variant preview,Variant activePrinter,Variant printToFile) throws ComJniException;

    void _PrintOut(Variant from,Variant to,Variant copies,Variant preview,Variant activePrinter,Variant printToFile,Variant collate) throws ComJniException;

    void printPreview() throws ComJniException;

    void printPreview(Variant enableChanges) throws ComJniException;

    void select() throws ComJniException;

    void select(Variant replace) throws ComJniException;

    HPageBreaks getHPageBreaks() throws ComJniException;

    VPageBreaks getVPageBreaks() throws ComJniException;

    /**
     * Visible is read and written as a Variant rather than a boolean, so its value type is
     * whatever the Variant carries.
     */
    Variant getVisible() throws ComJniException;

    void setVisible(Variant value) throws ComJniException;

    IDispatch get_Default(Variant index) throws ComJniException;

    /**
     * printOut keeps the _PrintOut argument order and adds an eighth argument, printToFileName.
     */
    void printOut() throws ComJniException;

    void printOut(Variant from) throws ComJniException;

    void printOut(Variant from,Variant to) throws ComJniException;

    void printOut(Variant from,Variant to,Variant copies) throws ComJniException;

    void printOut(Variant from,Variant to,Variant copies,Variant preview) throws ComJniException;

    void printOut(Variant from,Variant to,Variant copies,Variant preview,Variant activePrinter) throws ComJniException;

    void printOut(Variant from,Variant to,Variant copies,Variant preview,Variant activePrinter,Variant printToFile) throws ComJniException;

    void printOut(Variant from,Variant to,Variant copies,Variant preview,Variant activePrinter,Variant printToFile,Variant collate) throws ComJniException;

    void printOut(Variant from,Variant to,Variant copies,Variant preview,Variant activePrinter,Variant printToFile,Variant collate,Variant printToFileName) throws ComJniException;

};
