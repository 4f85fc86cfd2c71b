package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Style extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getNameLocal() throws ComJniException;

	public abstract void setNameLocal(String v) throws ComJniException;

	public abstract Variant getBaseStyle() throws ComJniException;

	public abstract void setBaseStyle(Variant v[]) throws ComJniException;

	public abstract String getDescription() throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract boolean getBuiltIn() throws ComJniException;

	public abstract Variant getNextParagraphStyle() throws ComJniException;

	public abstract void setNextParagraphStyle(Variant v[]) throws ComJniException;

	public abstract boolean getInUse() throws ComJniException;

	public abstract Shading getShading() throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setBorders(Borders v) throws ComJniException;

	public abstract ParagraphFormat getParagraphFormat() throws ComJniException;

	public abstract void setParagraphFormat(ParagraphFormat v) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract void setFont(Font v) throws ComJniException;

	public abstract Frame getFrame() throws ComJniException;

	public abstract int getLanguageID() throws ComJniException;

	public abstract void setLanguageID(int v) throws ComJniException;

	public abstract boolean getAutomaticallyUpdate() throws ComJniException;

	public abstract void setAutomaticallyUpdate(boolean v) throws ComJniException;

	public abstract ListTemplate getListTemplate() throws ComJniException;

	public abstract int getListLevelNumber() throws ComJniException;

	public abstract int getLanguageIDFarEast() throws ComJniException;

	public abstract void setLanguageIDFarEast(int v) throws ComJniException;

	public abstract boolean getHidden() throws ComJniException;

	public abstract void setHidden(boolean v) throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void linkToListTemplate(ListTemplate listTemplate) throws ComJniException;

	public abstract void linkToListTemplate(ListTemplate listTemplate,
			Variant ListLevelNumber[]) throws ComJniException;

	public abstract int getNoProofing() throws ComJniException;

	public abstract void setNoProofing(int v) throws ComJniException;

	public abstract Variant getLinkStyle() throws ComJniException;

	public abstract void setLinkStyle(Variant v[]) throws ComJniException;

	public abstract boolean getVisibility() throws ComJniException;

	public abstract void setVisibility(boolean v) throws ComJniException;

	public abstract boolean getNoSpaceBetweenParagraphsOfSameStyle() throws ComJniException;

	public abstract void setNoSpaceBetweenParagraphsOfSameStyle(boolean v) throws ComJniException;

	public abstract TableStyle getTable() throws ComJniException;
}
