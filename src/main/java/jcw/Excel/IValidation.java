package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IValidation extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void add(int p_Type) throws ComJniException;

	public abstract void add(int p_Type , Variant p_ARG3) throws ComJniException;

	public abstract void add(int p_Type , Variant p_ARG3 , Variant p_ARG4) throws ComJniException;

	public abstract void add(int p_Type , Variant p_ARG3 , Variant p_ARG4 ,
			Variant p_ARG5) throws ComJniException;

	public abstract void add(int p_Type , Variant p_ARG3 , Variant p_ARG4 , Variant p_ARG5 ,
			Variant p_ARG6) throws ComJniException;

	public abstract int getAlertStyle() throws ComJniException;

	public abstract boolean getIgnoreBlank() throws ComJniException;

	public abstract void setIgnoreBlank(boolean p_bValue) throws ComJniException;

	public abstract int getIMEMode() throws ComJniException;

	public abstract void setIMEMode(int p_int) throws ComJniException;

	public abstract boolean getInCellDropdown() throws ComJniException;

	public abstract void setInCellDropdown(boolean p_bValue) throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract String getErrorMessage() throws ComJniException;

	public abstract void setErrorMessage(String p_str) throws ComJniException;

	public abstract String getErrorTitle() throws ComJniException;

	public abstract void setErrorTitle(String p_str) throws ComJniException;

	public abstract String getInputMessage() throws ComJniException;

	public abstract void setInputMessage(String p_str) throws ComJniException;

	public abstract String getInputTitle() throws ComJniException;

	public abstract void setInputTitle(String p_str) throws ComJniException;

	public abstract String getFormula1() throws ComJniException;

	public abstract String getFormula2() throws ComJniException;

	public abstract void modify() throws ComJniException;

	public abstract void modify(Variant p_ARG1) throws ComJniException;

	public abstract void modify(Variant p_ARG1 , Variant p_ARG2) throws ComJniException;

	public abstract void modify(Variant p_ARG1 , Variant p_ARG2 ,
			Variant p_ARG3) throws ComJniException;

	public abstract void modify(Variant p_ARG1 , Variant p_ARG2 , Variant p_ARG3 ,
			Variant p_ARG4) throws ComJniException;

	public abstract void modify(Variant p_ARG1 , Variant p_ARG2 , Variant p_ARG3 , Variant p_ARG4 ,
			Variant p_ARG5) throws ComJniException;

	public abstract int getOperator() throws ComJniException;

	public abstract boolean getShowError() throws ComJniException;

	public abstract void setShowError(boolean p_bValue) throws ComJniException;

	public abstract boolean getShowInput() throws ComJniException;

	public abstract void setShowInput(boolean p_bValue) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract boolean getValue() throws ComJniException;
}
