package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface MailMerge extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Word.Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract int getMainDocumentType() throws ComJniException;

	public abstract void setMainDocumentType(int p1) throws ComJniException;

	public abstract int getState() throws ComJniException;

	public abstract int getDestination() throws ComJniException;

	public abstract void setDestination(int p1) throws ComJniException;

	public abstract jcw.Word.MailMergeDataSource getDataSource() throws ComJniException;

	public abstract jcw.Word.MailMergeFields getFields() throws ComJniException;

	public abstract int getViewMailMergeFieldCodes() throws ComJniException;

	public abstract void setViewMailMergeFieldCodes(int p1) throws ComJniException;

	public abstract boolean getSuppressBlankLines() throws ComJniException;

	public abstract void setSuppressBlankLines(boolean p1) throws ComJniException;

	public abstract boolean getMailAsAttachment() throws ComJniException;

	public abstract void setMailAsAttachment(boolean p1) throws ComJniException;

	public abstract java.lang.String getMailAddressFieldName() throws ComJniException;

	public abstract void setMailAddressFieldName(java.lang.String p1) throws ComJniException;

	public abstract java.lang.String getMailSubject() throws ComJniException;

	public abstract void setMailSubject(java.lang.String p1) throws ComJniException;

	public abstract void createDataSource() throws ComJniException;

	public abstract void createDataSource(Variant[] p1) throws ComJniException;

	public abstract void createDataSource(Variant[] p1,Variant[] p2) throws ComJniException;

	public abstract void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3) throws ComJniException;

	public abstract void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException;

	public abstract void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5) throws ComJniException;

	public abstract void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6) throws ComJniException;

	public abstract void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7) throws ComJniException;

	public abstract void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8) throws ComJniException;

	public abstract void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9) throws ComJniException;

	public abstract void createHeaderSource(java.lang.String p1) throws ComJniException;

	public abstract void createHeaderSource(java.lang.String p1,Variant[] p2) throws ComJniException;

	public abstract void createHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3) throws ComJniException;

	public abstract void createHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12,Variant[] p13) throws ComJniException;

	public abstract void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12,Variant[] p13,Variant[] p14) throws ComJniException;

	public abstract void openHeaderSource2000(java.lang.String p1) throws ComJniException;

	public abstract void openHeaderSource2000(java.lang.String p1,Variant[] p2) throws ComJniException;

	public abstract void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3) throws ComJniException;

	public abstract void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException;

	public abstract void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5) throws ComJniException;

	public abstract void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6) throws ComJniException;

	public abstract void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7) throws ComJniException;

	public abstract void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8) throws ComJniException;

	public abstract void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9) throws ComJniException;

	public abstract void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10) throws ComJniException;

	public abstract void execute() throws ComJniException;

	public abstract void execute(Variant[] p1) throws ComJniException;

	public abstract void check() throws ComJniException;

	public abstract void editDataSource() throws ComJniException;

	public abstract void editHeaderSource() throws ComJniException;

	public abstract void editMainDocument() throws ComJniException;

	public abstract void useAddressBook(java.lang.String p1) throws ComJniException;

	public abstract boolean getHighlightMergeFields() throws ComJniException;

	public abstract void setHighlightMergeFields(boolean p1) throws ComJniException;

	public abstract int getMailFormat() throws ComJniException;

	public abstract void setMailFormat(int p1) throws ComJniException;

	public abstract java.lang.String getShowSendToCustom() throws ComJniException;

	public abstract void setShowSendToCustom(java.lang.String p1) throws ComJniException;

	public abstract int getWizardState() throws ComJniException;

	public abstract void setWizardState(int p1) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12,Variant[] p13) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12,Variant[] p13,Variant[] p14) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12,Variant[] p13,Variant[] p14,Variant[] p15) throws ComJniException;

	public abstract void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12,Variant[] p13,Variant[] p14,Variant[] p15,Variant[] p16) throws ComJniException;

	public abstract void openHeaderSource(java.lang.String p1) throws ComJniException;

	public abstract void openHeaderSource(java.lang.String p1,Variant[] p2) throws ComJniException;

	public abstract void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3) throws ComJniException;

	public abstract void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException;

	public abstract void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5) throws ComJniException;

	public abstract void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6) throws ComJniException;

	public abstract void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7) throws ComJniException;

	public abstract void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8) throws ComJniException;

	public abstract void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9) throws ComJniException;

	public abstract void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10) throws ComJniException;

	public abstract void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11) throws ComJniException;

	public abstract void showWizard(Variant[] p1) throws ComJniException;

	public abstract void showWizard(Variant[] p1,Variant[] p2) throws ComJniException;

	public abstract void showWizard(Variant[] p1,Variant[] p2,Variant[] p3) throws ComJniException;

	public abstract void showWizard(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException;

	public abstract void showWizard(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5) throws ComJniException;

	public abstract void showWizard(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6) throws ComJniException;

	public abstract void showWizard(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7) throws ComJniException;
}
