package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;
import jcw.VBIDE.VBProject;

public interface Template extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract String getName() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getPath() throws ComJniException;

	public abstract AutoTextEntries getAutoTextEntries() throws ComJniException;

	public abstract int getLanguageID() throws ComJniException;

	public abstract void setLanguageID(int language) throws ComJniException;

	public abstract boolean getSaved() throws ComJniException;

	public abstract void setSaved(boolean saved) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract String getFullName() throws ComJniException;

	public abstract IDispatch getBuiltInDocumentProperties() throws ComJniException;

	public abstract IDispatch getCustomDocumentProperties() throws ComJniException;

	public abstract ListTemplates getListTemplates() throws ComJniException;

	public abstract int getLanguageIDFarEast() throws ComJniException;

	public abstract void setLanguageIDFarEast(int language) throws ComJniException;

	public abstract VBProject getVBProject() throws ComJniException;

	public abstract boolean getKerningByAlgorithm() throws ComJniException;

	public abstract void setKerningByAlgorithm(boolean kerning) throws ComJniException;

	public abstract int getJustificationMode() throws ComJniException;

	public abstract void setJustificationMode(int justificationMode) throws ComJniException;

	public abstract int getFarEastLineBreakLevel() throws ComJniException;

	public abstract void setFarEastLineBreakLevel(int lineBreakLevel) throws ComJniException;

	public abstract String getNoLineBreakBefore() throws ComJniException;

	public abstract void setNoLineBreakBefore(String lineBreakBefore) throws ComJniException;

	public abstract String getNoLineBreakAfter() throws ComJniException;

	public abstract void setNoLineBreakAfter(String lineBreakAfter) throws ComJniException;

	public abstract Document openAsDocument() throws ComJniException;

	public abstract void save() throws ComJniException;

	public abstract int getNoProofing() throws ComJniException;

	public abstract void setNoProofing(int noProofing) throws ComJniException;

	public abstract int getFarEastLineBreakLanguage() throws ComJniException;

	public abstract void setFarEastLineBreakLanguage(int lineBreakLanguage) throws ComJniException;
}
