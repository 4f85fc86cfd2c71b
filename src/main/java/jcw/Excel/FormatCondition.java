/*
 * Declares one conditional-format rule. modify takes a new type and optional operator and
 * formulas, the getters read these back, and Interior, Borders and Font expose its styling. delete
 * returns void.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public  interface FormatCondition extends IDispatch {

	final Guid DIID = new Guid(148517,(short)0,(short)0,new char[]{});

	Application getApplication() throws ComJniException/* Application */;

	int getCreator() throws ComJniException;

	IDispatch getParent() throws ComJniException;

	void modify(int Type) throws ComJniException;

	void modify(int Type, Variant operator) throws ComJniException;

	void modify(int Type, Variant operator, Variant formula1) throws ComJniException;

	/**
	 * The int Type comes first, followed by operator, formula1 and formula2 as Variants in that
	 * order. getOperator reads the operator back as an int and the formulas as Strings.
	 */
	void modify(int Type, Variant operator, Variant formula1, Variant formula2) throws ComJniException;

	int getType() throws ComJniException;

	int getOperator() throws ComJniException;

	String getFormula1() throws ComJniException;

	String getFormula2() throws ComJniException;

	Interior getInterior() throws ComJniException/* Interior */;

	Borders getBorders() throws ComJniException/* Borders */;

	Font getFont() throws ComJniException/* Font */;

	void delete() throws ComJniException;

}
