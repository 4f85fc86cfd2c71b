package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface FormField extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication () throws ComJniException;

	public abstract int getCreator () throws ComJniException;

	public abstract IDispatch getParent () throws ComJniException;

	public abstract int getType () throws ComJniException;

	public abstract String getName () throws ComJniException;

	public abstract void setName (String value) throws ComJniException;

	public abstract String getEntryMacro () throws ComJniException;

	public abstract void setEntryMacro (String value) throws ComJniException;

	public abstract String getExitMacro () throws ComJniException;

	public abstract void setExitMacro (String value) throws ComJniException;

	public abstract boolean getOwnHelp () throws ComJniException;

	public abstract void setOwnHelp (boolean value) throws ComJniException;

	public abstract boolean getOwnStatus () throws ComJniException;

	public abstract void setOwnStatus (boolean value) throws ComJniException;

	public abstract String getHelpText () throws ComJniException;

	public abstract void setHelpText (String value) throws ComJniException;

	public abstract String getStatusText () throws ComJniException;

	public abstract void setStatusText (String value) throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean value) throws ComJniException;

	public abstract String getResult() throws ComJniException;

	public abstract void setResult(String value) throws ComJniException;

	public abstract TextInput getTextInput() throws ComJniException;

	public abstract CheckBox getCheckBox() throws ComJniException;

	public abstract DropDown getDropDown() throws ComJniException;

	public abstract FormField getNext() throws ComJniException;

	public abstract FormField getPrevious() throws ComJniException;

	public abstract boolean getCalculateOnExit() throws ComJniException;

	public abstract void setCalculateOnExit(boolean value) throws ComJniException;

	public abstract Range getRange() throws ComJniException;

	public abstract void select () throws ComJniException;

	public abstract void copy () throws ComJniException;

	public abstract void cut () throws ComJniException;

	public abstract void delete () throws ComJniException;
}
