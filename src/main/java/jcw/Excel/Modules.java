/*
 * Collection of Module objects that also carries calls taking no index: besides counting, indexing
 * and enumerating, it offers copy, move, delete, select, two printing families, page-break access
 * and a Visible property. add returns a Module, but getItem and get_Default return plain
 * IDispatch.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Modules extends IDispatch {
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	/**
	 * add, copy and move accept a leading prefix of up to three, two and two optional Variants
	 * respectively; a caller passes only the ones it needs, in order.
	 */
	public Module add() throws ComJniException;
	public Module add(Variant option1) throws ComJniException;
	public Module add(Variant option1, Variant option2) throws ComJniException;
	public Module add(Variant option1, Variant option2, Variant option3) throws ComJniException;
	public void copy() throws ComJniException;
	public void copy(Variant option1) throws ComJniException;
	public void copy(Variant option1, Variant option2) throws ComJniException;
	public int getCount() throws ComJniException;
	public void delete() throws ComJniException;
	/**
	 * getItem and get_Default both take a Variant index and return IDispatch rather than Module,
	 * so the caller has to cast or query for the element's interface.
	 */
	public IDispatch getItem(Variant index) throws ComJniException;
	public void move() throws ComJniException;
	public void move(Variant option1) throws ComJniException;
	public void move(Variant option1, Variant option2) throws ComJniException;
	public IUnknown get_NewEnum() throws ComJniException;
	/**
	 * _PrintOut and printOut are separate overload families: _PrintOut accepts up to seven
	 * optional Variants and printOut up to eight, so code that needs an eighth argument must use
	 * printOut.
	 */
	public void _PrintOut() throws ComJniException;
	public void _PrintOut(Variant option1) throws ComJniException;
	public void _PrintOut(Variant option1, Variant option2) throws ComJniException;
	public void _PrintOut(Variant option1, Variant option2, Variant option3) throws ComJniException;
	public void _PrintOut(Variant option1, Variant option2, Variant option3, Variant option4) throws ComJniException;
	public void _PrintOut(Variant option1, Variant option2, Variant option3, Variant option4, Variant option5) throws ComJniException;
	public void _PrintOut(Variant option1, Variant option2, Variant option3, Variant option4, Variant option5, Variant option6) throws ComJniException;
	public void _PrintOut(Variant option1, Variant option2, Variant option3, Variant option4, Variant option5, Variant option6, Variant option7) throws ComJniException;
	public void select() throws ComJniException;
	public void select(Variant option1) throws ComJniException;
	/**
	 * The page-break collections come back as HPageBreaks and VPageBreaks objects from the
	 * collection as a whole, not from a single module.
	 */
	public HPageBreaks getHPageBreaks() throws ComJniException;
	public VPageBreaks getVPageBreaks() throws ComJniException;
	/**
	 * Visible is typed as Variant on both get and set, not boolean, so the caller must wrap the
	 * value it sends and inspect the type of what comes back.
	 */
	public Variant getVisible() throws ComJniException;
	public void setVisible(Variant visible) throws ComJniException;
	public IDispatch get_Default(Variant index) throws ComJniException;
	public void printOut() throws ComJniException;
	public void printOut(Variant option1) throws ComJniException;
	public void printOut(Variant option1, Variant option2) throws ComJniException;
	public void printOut(Variant option1, Variant option2, Variant option3) throws ComJniException;
	public void printOut(Variant option1, Variant option2, Variant option3, Variant option4) throws ComJniException;
	public void printOut(Variant option1, Variant option2, Variant option3, Variant option4, Variant option5) throws ComJniException;
	public void printOut(Variant option1, Variant option2, Variant option3, Variant option4, Variant option5, Variant option6) throws ComJniException;
	public void printOut(Variant option1, Variant option2, Variant option3, Variant option4, Variant option5, Variant option6, Variant option7) throws ComJniException;
	public void printOut(Variant option1, Variant option2, Variant option3, Variant option4, Variant option5, Variant option6, Variant option7, Variant option8) throws ComJniException;

	public static final Guid DIID =  new Guid(133294, (short) 0, (short) 0, new char[] { });
}
