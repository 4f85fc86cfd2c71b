package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface List extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Range getRange () throws ComJniException;

	public abstract ListParagraphs getListParagraphs () throws ComJniException;

	public abstract boolean getSingleListTemplate () throws ComJniException;

	public abstract Application getApplication () throws ComJniException;

	public abstract int getCreator () throws ComJniException;

	public abstract IDispatch getParent () throws ComJniException;

	public abstract void convertNumbersToText () throws ComJniException;

	public abstract void convertNumbersToText (Variant[] numberType) throws ComJniException;

	public abstract void removeNumbers () throws ComJniException;

	public abstract void removeNumbers (Variant[] numberType) throws ComJniException;

	public abstract int countNumberedItems () throws ComJniException;

	public abstract int countNumberedItems (Variant[] numberType) throws ComJniException;

	public abstract int countNumberedItems (Variant[] numberType,
			Variant[] level) throws ComJniException;

	public abstract void applyListTemplateOld (ListTemplate listTemplate) throws ComJniException;

	public abstract void applyListTemplateOld (ListTemplate listTemplate,
			Variant[] continuePreviousList) throws ComJniException;

	public abstract int canContinuePreviousList (ListTemplate listTemplate) throws ComJniException;

	public abstract void applyListTemplate (ListTemplate listTemplate) throws ComJniException;

	public abstract void applyListTemplate (ListTemplate listTemplate,
			Variant[] continuePreviousList) throws ComJniException;

	public abstract void applyListTemplate (ListTemplate listTemplate, Variant[] continuePreviousList,
			Variant[] applyTo) throws ComJniException;

	public abstract String getStyleName () throws ComJniException;
}
