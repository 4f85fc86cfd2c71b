package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Documents extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IUnknown get_NewEnum () throws ComJniException;

	public abstract int getCount () throws ComJniException;

	public abstract Application getApplication () throws ComJniException;

	public abstract int getCreator () throws ComJniException;

	public abstract IDispatch getParent () throws ComJniException;

	public abstract Document item (Variant[] index) throws ComJniException;

	public abstract void close () throws ComJniException;

	public abstract void close (Variant[] save) throws ComJniException;

	public abstract void close (Variant[] save, Variant[] originalFormat) throws ComJniException;

	public abstract void close (Variant[] save, Variant[] originalFormat,
			Variant[] routeDocument) throws ComJniException;

	public abstract Document addOld () throws ComJniException;

	public abstract Document addOld (Variant[] docType) throws ComJniException;

	public abstract Document addOld (Variant[] docType, Variant[] newTemplate) throws ComJniException;

	public abstract Document openOld (Variant[] fileName) throws ComJniException;

	public abstract Document openOld (Variant[] fileName,
			Variant[] confirmConversions) throws ComJniException;

	public abstract Document openOld (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly) throws ComJniException;

	public abstract Document openOld (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles) throws ComJniException;

	public abstract Document openOld (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles,
			Variant[] passwordDocument) throws ComJniException;

	public abstract Document openOld (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate) throws ComJniException;

	public abstract Document openOld (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate, Variant[] revert) throws ComJniException;

	public abstract Document openOld (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate, Variant[] revert,
			Variant[] writePasswordDocument) throws ComJniException;

	public abstract Document openOld (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
			Variant[] writePasswordTemplate) throws ComJniException;

	public abstract Document openOld (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
			Variant[] writePasswordTemplate, Variant[] format) throws ComJniException;

	public abstract void save () throws ComJniException;

	public abstract void save (Variant[] noPrompt) throws ComJniException;

	public abstract void save (Variant[] noPrompt, Variant[] originalFormat) throws ComJniException;

	public abstract Document add () throws ComJniException;

	public abstract Document add (Variant[] template) throws ComJniException;

	public abstract Document add (Variant[] template, Variant[] newTemplate) throws ComJniException;

	public abstract Document add (Variant[] template, Variant[] newTemplate,
			Variant[] documentType) throws ComJniException;

	public abstract Document add (Variant[] template, Variant[] newTemplate, Variant[] documentType,
			Variant[] visible) throws ComJniException;

	public abstract Document open2000 (Variant[] fileName) throws ComJniException;

	public abstract Document open2000 (Variant[] fileName,
			Variant[] confirmConversions) throws ComJniException;

	public abstract Document open2000 (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly) throws ComJniException;

	public abstract Document open2000 (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles) throws ComJniException;

	public abstract Document open2000 (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles,
			Variant[] passwordDocument) throws ComJniException;

	public abstract Document open2000 (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate) throws ComJniException;

	public abstract Document open2000 (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate, Variant[] revert) throws ComJniException;

	public abstract Document open2000 (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate, Variant[] revert,
			Variant[] writePasswordDocument) throws ComJniException;

	public abstract Document open2000 (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
			Variant[] writePasswordTemplate) throws ComJniException;

	public abstract Document open2000 (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
			Variant[] writePasswordTemplate, Variant[] format) throws ComJniException;

	public abstract Document open2000 (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
			Variant[] writePasswordTemplate, Variant[] format, Variant[] encoding) throws ComJniException;

	public abstract Document open2000 (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly, Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate, Variant[] revert, Variant[] writePasswordDocument,
			Variant[] writePasswordTemplate, Variant[] format, Variant[] encoding,
			Variant[] visible) throws ComJniException;

	public abstract void checkOut (String fileName) throws ComJniException;

	public abstract boolean canCheckOut (String fileName) throws ComJniException;

	public abstract Document open (Variant[] fileName) throws ComJniException;

	public abstract Document open (Variant[] fileName,
			Variant[] confirmConversions) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions,
			Variant[] readOnly) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly,
			Variant[] addToRecentFiles) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly,
			Variant[] addToRecentFiles, Variant[] passwordDocument) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly,
			Variant[] addToRecentFiles, Variant[] passwordDocument,
			Variant[] passwordTemplate) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly,
			Variant[] addToRecentFiles, Variant[] passwordDocument, Variant[] passwordTemplate,
			Variant[] revert) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly,
			Variant[] addToRecentFiles, Variant[] passwordDocument, Variant[] passwordTemplate,
			Variant[] revert, Variant[] writePasswordDocument) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly,
			Variant[] addToRecentFiles, Variant[] passwordDocument, Variant[] passwordTemplate,
			Variant[] revert, Variant[] writePasswordDocument,
			Variant[] writePasswordTemplate) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly,
			Variant[] addToRecentFiles, Variant[] passwordDocument, Variant[] passwordTemplate,
			Variant[] revert, Variant[] writePasswordDocument, Variant[] writePasswordTemplate,
			Variant[] format) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly,
			Variant[] addToRecentFiles, Variant[] passwordDocument, Variant[] passwordTemplate,
			Variant[] revert, Variant[] writePasswordDocument, Variant[] writePasswordTemplate,
			Variant[] format, Variant[] encoding) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly,
			Variant[] addToRecentFiles, Variant[] passwordDocument, Variant[] passwordTemplate,
			Variant[] revert, Variant[] writePasswordDocument, Variant[] writePasswordTemplate,
			Variant[] format, Variant[] encoding, Variant[] visible) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly,
			Variant[] addToRecentFiles, Variant[] passwordDocument, Variant[] passwordTemplate,
			Variant[] revert, Variant[] writePasswordDocument, Variant[] writePasswordTemplate,
			Variant[] format, Variant[] encoding, Variant[] visible,
			Variant[] openAndRepair) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly,
			Variant[] addToRecentFiles, Variant[] passwordDocument, Variant[] passwordTemplate,
			Variant[] revert, Variant[] writePasswordDocument, Variant[] writePasswordTemplate,
			Variant[] format, Variant[] encoding, Variant[] visible, Variant[] openAndRepair,
			Variant[] documentDirection) throws ComJniException;

	public abstract Document open (Variant[] fileName, Variant[] confirmConversions, Variant[] readOnly,
			Variant[] addToRecentFiles, Variant[] passwordDocument, Variant[] passwordTemplate,
			Variant[] revert, Variant[] writePasswordDocument, Variant[] writePasswordTemplate,
			Variant[] format, Variant[] encoding, Variant[] visible, Variant[] openAndRepair,
			Variant[] documentDirection, Variant[] noEncodingDialog) throws ComJniException;
}
