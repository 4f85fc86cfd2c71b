/*
 * Declares the automation view of error-checking settings as boolean get/set pairs, plus an int
 * indicator colour index, reached through the usual application, creator and parent accessors.
 * Every setter takes its new value as rhs and mirrors a getter of the same name. Adding an option
 * therefore means declaring both halves.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public  interface ErrorCheckingOptions extends IDispatch {

	final Guid DIID = new Guid(148571,(short)0,(short)0,new char[]{});

	Application getApplication() throws ComJniException/* Application */;

	int getCreator() throws ComJniException;

	IDispatch getParent() throws ComJniException;

	boolean getBackgroundChecking() throws ComJniException;

	void setBackgroundChecking(boolean rhs) throws ComJniException;

	/**
	 * The indicator colour index is the only option here that is not a boolean. It is a plain int,
	 * whereas Font carries colour index as a Variant.
	 */
	int getIndicatorColorIndex() throws ComJniException;

	void setIndicatorColorIndex(int rhs) throws ComJniException;

	boolean getEvaluateToError() throws ComJniException;

	void setEvaluateToError(boolean rhs) throws ComJniException;

	boolean getTextDate() throws ComJniException;

	void setTextDate(boolean rhs) throws ComJniException;

	boolean getNumberAsText() throws ComJniException;

	void setNumberAsText(boolean rhs) throws ComJniException;

	boolean getInconsistentFormula() throws ComJniException;

	void setInconsistentFormula(boolean rhs) throws ComJniException;

	boolean getOmittedCells() throws ComJniException;

	void setOmittedCells(boolean rhs) throws ComJniException;

	boolean getUnlockedFormulaCells() throws ComJniException;

	void setUnlockedFormulaCells(boolean rhs) throws ComJniException;

	boolean getEmptyCellReferences() throws ComJniException;

	void setEmptyCellReferences(boolean rhs) throws ComJniException;

	boolean getListDataValidation() throws ComJniException;

	void setListDataValidation(boolean rhs) throws ComJniException;

}
