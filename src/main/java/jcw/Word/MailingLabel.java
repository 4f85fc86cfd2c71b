package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface MailingLabel extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getDefaultPrintBarCode() throws ComJniException;

	public abstract void setDefaultPrintBarCode(boolean value) throws ComJniException;

	public abstract int getDefaultLaserTray() throws ComJniException;

	public abstract void setDefaultLaserTray(int value) throws ComJniException;

	public abstract CustomLabels getCustomLabels() throws ComJniException;

	public abstract String getDefaultLabelName() throws ComJniException;

	public abstract void setDefaultLabelName(String value) throws ComJniException;

	public abstract Document createNewDocument2000() throws ComJniException;

	public abstract Document createNewDocument2000(Variant[] pOptionalDocument) throws ComJniException;

	public abstract Document createNewDocument2000(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate) throws ComJniException;

	public abstract Document createNewDocument2000(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate, Variant[] pOptionalLabelType) throws ComJniException;

	public abstract Document createNewDocument2000(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate, Variant[] pOptionalLabelType,
			Variant[] pOptionalLaserTray) throws ComJniException;

	public abstract Document createNewDocument2000(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate, Variant[] pOptionalLabelType, Variant[] pOptionalLaserTray,
			Variant[] pOptionalMerge) throws ComJniException;

	public abstract void printOut2000() throws ComJniException;

	public abstract void printOut2000(Variant[] pOptionalActivePrinter) throws ComJniException;

	public abstract void printOut2000(Variant[] pOptionalActivePrinter,
			Variant[] pOptionalPrinterEffects) throws ComJniException;

	public abstract void printOut2000(Variant[] pOptionalActivePrinter,
			Variant[] pOptionalPrinterEffects, Variant[] pOptionalLabels) throws ComJniException;

	public abstract void printOut2000(Variant[] pOptionalActivePrinter,
			Variant[] pOptionalPrinterEffects, Variant[] pOptionalLabels,
			Variant[] pOptionalCopies) throws ComJniException;

	public abstract void printOut2000(Variant[] pOptionalActivePrinter,
			Variant[] pOptionalPrinterEffects, Variant[] pOptionalLabels, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart) throws ComJniException;

	public abstract void printOut2000(Variant[] pOptionalActivePrinter,
			Variant[] pOptionalPrinterEffects, Variant[] pOptionalLabels, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalNetwork) throws ComJniException;

	public abstract void printOut2000(Variant[] pOptionalActivePrinter,
			Variant[] pOptionalPrinterEffects, Variant[] pOptionalLabels, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalNetwork,
			Variant[] pOptionalTrayNumber) throws ComJniException;

	public abstract void labelOptions() throws ComJniException;

	public abstract Document createNewDocument() throws ComJniException;

	public abstract Document createNewDocument(Variant[] pOptionalDocument) throws ComJniException;

	public abstract Document createNewDocument(Variant[] pOptionalDocument,
			Variant[] pOptionalTemplate) throws ComJniException;

	public abstract Document createNewDocument(Variant[] pOptionalDocument, Variant[] pOptionalTemplate,
			Variant[] pOptionalLabelType) throws ComJniException;

	public abstract Document createNewDocument(Variant[] pOptionalDocument, Variant[] pOptionalTemplate,
			Variant[] pOptionalLabelType, Variant[] pOptionalLaserTray) throws ComJniException;

	public abstract Document createNewDocument(Variant[] pOptionalDocument, Variant[] pOptionalTemplate,
			Variant[] pOptionalLabelType, Variant[] pOptionalLaserTray,
			Variant[] pOptionalMerge) throws ComJniException;

	public abstract Document createNewDocument(Variant[] pOptionalDocument, Variant[] pOptionalTemplate,
			Variant[] pOptionalLabelType, Variant[] pOptionalLaserTray, Variant[] pOptionalMerge,
			Variant[] pOptionalPostageLabel) throws ComJniException;

	public abstract Document createNewDocument(Variant[] pOptionalDocument, Variant[] pOptionalTemplate,
			Variant[] pOptionalLabelType, Variant[] pOptionalLaserTray, Variant[] pOptionalMerge,
			Variant[] pOptionalPostageLabel, Variant[] pOptionalVertical) throws ComJniException;

	public abstract void printOut() throws ComJniException;

	public abstract void printOut(Variant[] pOptionalName) throws ComJniException;

	public abstract void printOut(Variant[] pOptionalName,
			Variant[] pOptionalCopies) throws ComJniException;

	public abstract void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart) throws ComJniException;

	public abstract void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalTray) throws ComJniException;

	public abstract void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalTray,
			Variant[] pOptionalActive) throws ComJniException;

	public abstract void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalTray, Variant[] pOptionalActive,
			Variant[] pOptionalManualDuplex) throws ComJniException;

	public abstract void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalTray, Variant[] pOptionalActive,
			Variant[] pOptionalManualDuplex, Variant[] pOptionalPrintToFile) throws ComJniException;

	public abstract void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalTray, Variant[] pOptionalActive,
			Variant[] pOptionalManualDuplex, Variant[] pOptionalPrintToFile,
			Variant[] pOptionalCollate) throws ComJniException;

	public abstract void printOut(Variant[] pOptionalName, Variant[] pOptionalCopies,
			Variant[] pOptionalPageToStart, Variant[] pOptionalTray, Variant[] pOptionalActive,
			Variant[] pOptionalManualDuplex, Variant[] pOptionalPrintToFile, Variant[] pOptionalCollate,
			Variant[] pOptionalBackground) throws ComJniException;

	public abstract boolean getVertical() throws ComJniException;

	public abstract void setVertical(boolean value) throws ComJniException;
}
