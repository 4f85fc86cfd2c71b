package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ListFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract int getListLevelNumber() throws ComJniException;

	public abstract void setListLevelNumber(int p1) throws ComJniException;

	public abstract List getList() throws ComJniException;

	public abstract ListTemplate getListTemplate() throws ComJniException;

	public abstract int getListValue() throws ComJniException;

	public abstract boolean getSingleList() throws ComJniException;

	public abstract boolean getSingleListTemplate() throws ComJniException;

	public abstract int getListType() throws ComJniException;

	public abstract String getListString() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int canContinuePreviousList(ListTemplate template) throws ComJniException;

	public abstract void removeNumbers() throws ComJniException;

	public abstract void removeNumbers(Variant[] fieldReturn) throws ComJniException;

	public abstract void convertNumbersToText() throws ComJniException;

	public abstract void convertNumbersToText(Variant[] fieldReturn) throws ComJniException;

	public abstract int countNumberedItems() throws ComJniException;

	public abstract int countNumberedItems(Variant[] fieldReturn) throws ComJniException;

	public abstract int countNumberedItems(Variant[] fieldReturn,
			Variant[] fieldReturn2) throws ComJniException;

	public abstract void applyBulletDefaultOld() throws ComJniException;

	public abstract void applyNumberDefaultOld() throws ComJniException;

	public abstract void applyOutlineNumberDefaultOld() throws ComJniException;

	public abstract void applyListTemplateOld(ListTemplate listTemplate) throws ComJniException;

	public abstract void applyListTemplateOld(ListTemplate listTemplate,
			Variant[] continuePreviousList) throws ComJniException;

	public abstract void applyListTemplateOld(ListTemplate listTemplate, Variant[] continuePreviousList,
			Variant[] applyTo) throws ComJniException;

	public abstract void listOutdent() throws ComJniException;

	public abstract void listIndent() throws ComJniException;

	public abstract void applyBulletDefault() throws ComJniException;

	public abstract void applyBulletDefault(Variant[] defaultListBehavior) throws ComJniException;

	public abstract void applyNumberDefault() throws ComJniException;

	public abstract void applyNumberDefault(Variant[] defaultListBehavior) throws ComJniException;

	public abstract void applyOutlineNumberDefault() throws ComJniException;

	public abstract void applyOutlineNumberDefault(Variant[] defaultListBehavior) throws ComJniException;

	public abstract void applyListTemplate(ListTemplate listTemplate) throws ComJniException;

	public abstract void applyListTemplate(ListTemplate listTemplate,
			Variant[] continuePreviousList) throws ComJniException;

	public abstract void applyListTemplate(ListTemplate listTemplate, Variant[] continuePreviousList,
			Variant[] applyTo) throws ComJniException;

	public abstract void applyListTemplate(ListTemplate listTemplate, Variant[] continuePreviousList,
			Variant[] applyTo, Variant[] defaultListBehavior) throws ComJniException;

	public abstract InlineShape getListPictureBullet() throws ComJniException;
}
