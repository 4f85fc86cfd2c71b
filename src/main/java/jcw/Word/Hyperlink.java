package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Hyperlink extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract String getAddressOld() throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract Range getRange() throws ComJniException;

	public abstract Shape getShape() throws ComJniException;

	public abstract String getSubAddressOld() throws ComJniException;

	public abstract boolean getExtraInfoRequired() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void follow() throws ComJniException;

	public abstract void follow(Variant[] newWindow) throws ComJniException;

	public abstract void follow(Variant[] newWindow, Variant[] addHistory) throws ComJniException;

	public abstract void follow(Variant[] newWindow, Variant[] addHistory,
			Variant[] extraInfo) throws ComJniException;

	public abstract void follow(Variant[] newWindow, Variant[] addHistory, Variant[] extraInfo,
			Variant[] method) throws ComJniException;

	public abstract void follow(Variant[] newWindow, Variant[] addHistory, Variant[] extraInfo,
			Variant[] method, Variant[] headerInfo) throws ComJniException;

	public abstract void addToFavorites() throws ComJniException;

	public abstract void createNewDocument(String filename, boolean edit,
			boolean overwrite) throws ComJniException;

	public abstract String getAddress() throws ComJniException;

	public abstract void setAddress(String var_p1) throws ComJniException;

	public abstract String getSubAddress() throws ComJniException;

	public abstract void setSubAddress(String var_p1) throws ComJniException;

	public abstract String getEmailSubject() throws ComJniException;

	public abstract void setEmailSubject(String var_p1) throws ComJniException;

	public abstract String getScreenTip() throws ComJniException;

	public abstract void setScreenTip(String var_p1) throws ComJniException;

	public abstract String getTextToDisplay() throws ComJniException;

	public abstract void setTextToDisplay(String var_p1) throws ComJniException;

	public abstract String getTarget() throws ComJniException;

	public abstract void setTarget(String var_p1) throws ComJniException;
}
