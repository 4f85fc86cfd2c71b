package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface _LetterContent extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract LetterContent getDuplicate() throws ComJniException;

	public abstract String getDateFormat() throws ComJniException;

	public abstract void setDateFormat(String value) throws ComJniException;

	public abstract boolean getIncludeHeaderFooter() throws ComJniException;

	public abstract void setIncludeHeaderFooter(boolean value) throws ComJniException;

	public abstract String getPageDesign() throws ComJniException;

	public abstract void setPageDesign(String value) throws ComJniException;

	public abstract int getLetterStyle() throws ComJniException;

	public abstract void setLetterStyle(int value) throws ComJniException;

	public abstract boolean getLetterhead() throws ComJniException;

	public abstract void setLetterhead(boolean value) throws ComJniException;

	public abstract int getLetterheadLocation() throws ComJniException;

	public abstract void setLetterheadLocation(int value) throws ComJniException;

	public abstract float getLetterheadSize() throws ComJniException;

	public abstract void setLetterheadSize(float value) throws ComJniException;

	public abstract String getRecipientName() throws ComJniException;

	public abstract void setRecipientName(String value) throws ComJniException;

	public abstract String getRecipientAddress() throws ComJniException;

	public abstract void setRecipientAddress(String value) throws ComJniException;

	public abstract String getSalutation() throws ComJniException;

	public abstract void setSalutation(String value) throws ComJniException;

	public abstract int getSalutationType() throws ComJniException;

	public abstract void setSalutationType(int value) throws ComJniException;

	public abstract String getRecipientReference() throws ComJniException;

	public abstract void setRecipientReference(String value) throws ComJniException;

	public abstract String getMailingInstructions() throws ComJniException;

	public abstract void setMailingInstructions(String value) throws ComJniException;

	public abstract String getAttentionLine() throws ComJniException;

	public abstract void setAttentionLine(String value) throws ComJniException;

	public abstract String getSubject() throws ComJniException;

	public abstract void setSubject(String value) throws ComJniException;

	public abstract int getEnclosureNumber() throws ComJniException;

	public abstract void setEnclosureNumber(int value) throws ComJniException;

	public abstract String getCCList() throws ComJniException;

	public abstract void setCCList(String value) throws ComJniException;

	public abstract String getReturnAddress() throws ComJniException;

	public abstract void setReturnAddress(String value) throws ComJniException;

	public abstract String getSenderName() throws ComJniException;

	public abstract void setSenderName(String value) throws ComJniException;

	public abstract String getClosing() throws ComJniException;

	public abstract void setClosing(String value) throws ComJniException;

	public abstract String getSenderCompany() throws ComJniException;

	public abstract void setSenderCompany(String value) throws ComJniException;

	public abstract String getSenderJobTitle() throws ComJniException;

	public abstract void setSenderJobTitle(String value) throws ComJniException;

	public abstract String getSenderInitials() throws ComJniException;

	public abstract void setSenderInitials(String value) throws ComJniException;

	public abstract boolean getInfoBlock() throws ComJniException;

	public abstract void setInfoBlock(boolean value) throws ComJniException;

	public abstract String getRecipientCode() throws ComJniException;

	public abstract void setRecipientCode(String value) throws ComJniException;

	public abstract int getRecipientGender() throws ComJniException;

	public abstract void setRecipientGender(int value) throws ComJniException;

	public abstract String getReturnAddressShortForm() throws ComJniException;

	public abstract void setReturnAddressShortForm(String value) throws ComJniException;

	public abstract String getSenderCity() throws ComJniException;

	public abstract void setSenderCity(String value) throws ComJniException;

	public abstract String getSenderCode() throws ComJniException;

	public abstract void setSenderCode(String value) throws ComJniException;

	public abstract int getSenderGender() throws ComJniException;

	public abstract void setSenderGender(int value) throws ComJniException;

	public abstract String getSenderReference() throws ComJniException;

	public abstract void setSenderReference(String value) throws ComJniException;
}
