package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface TableStyle extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract boolean getAllowPageBreaks() throws ComJniException;

	public abstract void setAllowPageBreaks(boolean propType) throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setBorders(Borders propType) throws ComJniException;

	public abstract float getBottomPadding() throws ComJniException;

	public abstract void setBottomPadding(float propType) throws ComJniException;

	public abstract float getLeftPadding() throws ComJniException;

	public abstract void setLeftPadding(float propType) throws ComJniException;

	public abstract float getTopPadding() throws ComJniException;

	public abstract void setTopPadding(float propType) throws ComJniException;

	public abstract float getRightPadding() throws ComJniException;

	public abstract void setRightPadding(float propType) throws ComJniException;

	public abstract int getAlignment() throws ComJniException;

	public abstract void setAlignment(int propType) throws ComJniException;

	public abstract float getSpacing() throws ComJniException;

	public abstract void setSpacing(float propType) throws ComJniException;

	public abstract ConditionalStyle condition(int conditionType) throws ComJniException;

	public abstract int getTableDirection() throws ComJniException;

	public abstract void setTableDirection(int propType) throws ComJniException;

	public abstract int getAllowBreakAcrossPage() throws ComJniException;

	public abstract void setAllowBreakAcrossPage(int propType) throws ComJniException;

	public abstract float getLeftIndent() throws ComJniException;

	public abstract void setLeftIndent(float propType) throws ComJniException;

	public abstract Shading getShading() throws ComJniException;

	public abstract int getRowStripe() throws ComJniException;

	public abstract void setRowStripe(int propType) throws ComJniException;

	public abstract int getColumnStripe() throws ComJniException;

	public abstract void setColumnStripe(int propType) throws ComJniException;
}
