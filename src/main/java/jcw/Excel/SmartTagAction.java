package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface SmartTagAction extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void execute() throws ComJniException;

	public abstract String get_Default() throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract boolean getPresentInPane() throws ComJniException;

	public abstract boolean getExpandHelp() throws ComJniException;

	public abstract void setExpandHelp(boolean expandHelp) throws ComJniException;

	public abstract boolean getCheckboxState() throws ComJniException;

	public abstract void setCheckboxState(boolean bCheckBoxState) throws ComJniException;

	public abstract String getTextboxText() throws ComJniException;

	public abstract void setTextboxText(String bstrTextboxText) throws ComJniException;

	public abstract int getListSelection() throws ComJniException;

	public abstract void setListSelection(int lListSelection) throws ComJniException;

	public abstract int getRadioGroupSelection() throws ComJniException;

	public abstract void setRadioGroupSelection(int lRadioGroupSelection) throws ComJniException;

	public abstract IDispatch getActiveXControl() throws ComJniException;
}
