package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.SmartTagOptions;
import jcw.Excel.XmlMap;
import jcw.Excel.XmlMaps;
import jcw.Excel.XmlNamespaces;
import jcw.Excel._Workbook;
import jcw.Office.DocumentLibraryVersions;
import jcw.Office.Permission;
import jcw.Office.SharedWorkspace;
import jcw.Office.SmartDocument;
import jcw.Office.Sync;
import jcw.Office.jcw.DocumentLibraryVersionsJCW;
import jcw.Office.jcw.PermissionJCW;
import jcw.Office.jcw.SharedWorkspaceJCW;
import jcw.Office.jcw.SmartDocumentJCW;
import jcw.Office.jcw.SyncJCW;

/**
 * Calls _Workbook methods through native interface slots chosen by offset and _Workbook.IID. Every
 * method here builds its argument array in the native order, makes the call, reads any results out
 * of that array, and only then releases each argument Variant.
 */
public class _WorkbookJCW extends IDispatchJCW implements _Workbook, IDispatch {

	public String getPasswordEncryptionAlgorithm() throws ComJniException {
		String pbstrAlgorithm = (String) null /* STRING OUT */;
		// A null String with type 8 and the out flag set is only a slot for the call to fill. The
		// result is read back from vArgs[0], never from pbstrAlgorithm.
		Variant[] vArgs = new Variant[] { new Variant(pbstrAlgorithm, (short) 8, true) };
		// The offset selects which native method runs. Neighbouring methods here are 4 apart (752,
		// 756, 760), so a method copied without changing its offset calls a different native
		// method.
		vtblCall(752, vArgs, _Workbook.IID);

		String strReturn = vArgs[0].getString();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return strReturn;
	}

	public int getPasswordEncryptionKeyLength() throws ComJniException {
		// Type 3 with a starting value of 0 and the out flag set is the int slot the call writes.
		// The 0 is not what gets returned.
		Variant[] vArgs = new Variant[] { new Variant(0, (short) 3, true) };
		vtblCall(756, vArgs, _Workbook.IID);

		int iReturn = vArgs[0].getInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public void setPasswordEncryptionOptions() throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		// Omitted trailing arguments are filled with a no-param Variant, so the call always gets
		// all four in order. To set Algorithm without Provider, the caller has to pass a no-param
		// Variant for Provider.
		Variant[] vArgs = new Variant[] { createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(760, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void setPasswordEncryptionOptions(Variant vProvider) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vProvider), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(760, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void setPasswordEncryptionOptions(Variant vProvider, Variant vAlgorithm) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vProvider), createVTblVArg(vAlgorithm), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(760, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void setPasswordEncryptionOptions(Variant vProvider, Variant vAlgorithm, Variant vKeyLength) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vProvider), createVTblVArg(vAlgorithm), createVTblVArg(vKeyLength), createVTblVArg(_vNoParam) };
		vtblCall(760, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void setPasswordEncryptionOptions(Variant vProvider, Variant vAlgorithm, Variant vKeyLength, Variant vFileProps) throws ComJniException {
		// All four arguments come from the caller, so no no-param Variant is created here.
		Variant[] vArgs = new Variant[] { createVTblVArg(vProvider), createVTblVArg(vAlgorithm), createVTblVArg(vKeyLength), createVTblVArg(vFileProps) };
		vtblCall(760, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public boolean getPasswordEncryptionFileProperties() throws ComJniException {
		// A boolean Variant with the out flag set receives the property value. Its starting false
		// is never returned as such.
		Variant[] vArgs = new Variant[] { new Variant(false, true) };
		vtblCall(764, vArgs, _Workbook.IID);

		boolean bReturn = vArgs[0].getBoolean();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return bReturn;
	}

	public boolean getReadOnlyRecommended() throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(false, true) };
		vtblCall(768, vArgs, _Workbook.IID);

		boolean bReturn = vArgs[0].getBoolean();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return bReturn;
	}

	public void setReadOnlyRecommended(boolean bRecommended) throws ComJniException {
		// The flag is false here, unlike in the getters' out slots, so the value only goes into
		// the call.
		Variant[] vArgs = new Variant[] { new Variant(bRecommended, false) };
		vtblCall(772, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void protect() throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		// Password, Structure and Windows are positional. All three slots are always sent, with a
		// no-param Variant for each one the caller leaves out.
		Variant[] vArgs = new Variant[] { createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(776, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void protect(Variant vPassword) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vPassword), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(776, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void protect(Variant vPassword, Variant vStructure) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vPassword), createVTblVArg(vStructure), createVTblVArg(_vNoParam) };
		vtblCall(776, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void protect(Variant vPassword, Variant vStructure, Variant vWindows) throws ComJniException {
		Variant[] vArgs = new Variant[] { createVTblVArg(vPassword), createVTblVArg(vStructure), createVTblVArg(vWindows) };
		vtblCall(776, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public SmartTagOptions getSmartTagOptions() throws ComJniException {
		SmartTagOptions ppObj = (SmartTagOptions) null;
		Variant[] vArgs = new Variant[] { new Variant(ppObj, true) };
		vtblCall(780, vArgs, _Workbook.IID);

		// The result is taken out of vArgs[0] before the release loop runs. Every getter in this
		// class reads its out slot first and releases afterwards, and that order has to stay.
		SmartTagOptions smartTagOptionsReturn = SmartTagOptionsJCW.getSmartTagOptionsFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return smartTagOptionsReturn;
	}

	public void recheckSmartTags() throws ComJniException {
		// With an empty argument array, the release loop has nothing to release.
		Variant[] vArgs = new Variant[] {  };
		vtblCall(784, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public Permission getPermission() throws ComJniException {
		Permission ppPermission = (Permission) null;
		Variant[] vArgs = new Variant[] { new Variant(ppPermission, true) };
		vtblCall(788, vArgs, _Workbook.IID);

		Permission permissionReturn = PermissionJCW.getPermissionFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return permissionReturn;
	}

	public SharedWorkspace getSharedWorkspace() throws ComJniException {
		SharedWorkspace ppSharedWorkspace = (SharedWorkspace) null;
		Variant[] vArgs = new Variant[] { new Variant(ppSharedWorkspace, true) };
		vtblCall(792, vArgs, _Workbook.IID);

		SharedWorkspace sharedWorkspaceReturn = SharedWorkspaceJCW.getSharedWorkspaceFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return sharedWorkspaceReturn;
	}

	public Sync getSync() throws ComJniException {
		Sync ppSync = (Sync) null;
		Variant[] vArgs = new Variant[] { new Variant(ppSync, true) };
		vtblCall(796, vArgs, _Workbook.IID);

		Sync syncReturn = SyncJCW.getSyncFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return syncReturn;
	}

	public void sendFaxOverInternet() throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		// Recipients, Subject and ShowMessage are positional. All three slots are always sent,
		// with a no-param Variant for any that are missing.
		Variant[] vArgs = new Variant[] { createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(800, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void sendFaxOverInternet(Variant vRecipients) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vRecipients), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(800, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void sendFaxOverInternet(Variant vRecipients, Variant vSubject) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vRecipients), createVTblVArg(vSubject), createVTblVArg(_vNoParam) };
		vtblCall(800, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void sendFaxOverInternet(Variant vRecipients, Variant vSubject, Variant vShowMessage) throws ComJniException {
		Variant[] vArgs = new Variant[] { createVTblVArg(vRecipients), createVTblVArg(vSubject), createVTblVArg(vShowMessage) };
		vtblCall(800, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public XmlNamespaces getXmlNamespaces() throws ComJniException {
		XmlNamespaces ppobject = (XmlNamespaces) null;
		Variant[] vArgs = new Variant[] { new Variant(ppobject, true) };
		vtblCall(804, vArgs, _Workbook.IID);

		XmlNamespaces xmlNamespacesReturn = XmlNamespacesJCW.getXmlNamespacesFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return xmlNamespacesReturn;
	}

	public XmlMaps getXmlMaps() throws ComJniException {
		XmlMaps ppobject = (XmlMaps) null;
		Variant[] vArgs = new Variant[] { new Variant(ppobject, true) };
		vtblCall(808, vArgs, _Workbook.IID);

		XmlMaps xmlMapsReturn = XmlMapsJCW.getXmlMapsFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return xmlMapsReturn;
	}

	public int xmlImport(String Url, XmlMap[] ImportMap) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		// ImportMap is both input and output. A single element is sent on its own as an object
		// reference; any other length, including null and empty, goes through wrapCStyleArray.
		// After the call the caller's array is changed in place, with its elements replaced by the
		// maps the call hands back.
		Variant[] vArgs = new Variant[] { new Variant(Url, (short) 8, false), ((ImportMap != null) && (ImportMap.length == 1))? new Variant((IDispatch) ImportMap[0], true) : Variant.wrapCStyleArray((IDispatch[]) ImportMap), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), new Variant(0, (short) 3, true) };
		vtblCall(812, vArgs, _Workbook.IID);

		// Nothing is written back for a null or empty ImportMap; only lengths of 1 and up are read
		// after the call.
		if ((ImportMap != null) && (ImportMap.length == 1)) {
			ImportMap[0] = XmlMapJCW.getXmlMapFromComPtr(vArgs[1].detachUnknownPtr(), false);
		} else if ((ImportMap != null) && (ImportMap.length > 1)) {
			// For two or more maps, exactly ImportMap.length pointers are read back, and each one
			// overwrites the element at the same index.
			int[] iDispOutPtrs = vArgs[1].getCStyleUnknownArrayValues(ImportMap.length);
			for (int i = 0; i < iDispOutPtrs.length; i++)
				ImportMap[i] = XmlMapJCW.getXmlMapFromComPtr(iDispOutPtrs[i], false);
		}

		// The count comes from the fifth slot, the int out argument placed last. It is read after
		// the map write-back and before the loop below releases the argument Variants.
		int iReturn = vArgs[4].toInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public int xmlImport(String Url, XmlMap[] ImportMap, Variant Overwrite) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		// Overwrite takes the third slot. Destination stays a no-param Variant, so the call still
		// receives five arguments.
		Variant[] vArgs = new Variant[] { new Variant(Url, (short) 8, false), ((ImportMap != null) && (ImportMap.length == 1))? new Variant((IDispatch) ImportMap[0], true) : Variant.wrapCStyleArray((IDispatch[]) ImportMap), createVTblVArg(Overwrite), createVTblVArg(_vNoParam), new Variant(0, (short) 3, true) };
		vtblCall(812, vArgs, _Workbook.IID);

		if ((ImportMap != null) && (ImportMap.length == 1)) {
			ImportMap[0] = XmlMapJCW.getXmlMapFromComPtr(vArgs[1].detachUnknownPtr(), false);
		} else if ((ImportMap != null) && (ImportMap.length > 1)) {
			int[] iDispOutPtrs = vArgs[1].getCStyleUnknownArrayValues(ImportMap.length);
			for (int i = 0; i < iDispOutPtrs.length; i++)
				ImportMap[i] = XmlMapJCW.getXmlMapFromComPtr(iDispOutPtrs[i], false);
		}

		int iReturn = vArgs[4].toInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public int xmlImport(String Url, XmlMap[] ImportMap, Variant Overwrite, Variant Destination) throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(Url, (short) 8, false), ((ImportMap != null) && (ImportMap.length == 1))? new Variant((IDispatch) ImportMap[0], true) : Variant.wrapCStyleArray((IDispatch[]) ImportMap), createVTblVArg(Overwrite), createVTblVArg(Destination), new Variant(0, (short) 3, true) };
		vtblCall(812, vArgs, _Workbook.IID);

		if ((ImportMap != null) && (ImportMap.length == 1)) {
			ImportMap[0] = XmlMapJCW.getXmlMapFromComPtr(vArgs[1].detachUnknownPtr(), false);
		} else if ((ImportMap != null) && (ImportMap.length > 1)) {
			int[] iDispOutPtrs = vArgs[1].getCStyleUnknownArrayValues(ImportMap.length);
			for (int i = 0; i < iDispOutPtrs.length; i++)
				ImportMap[i] = XmlMapJCW.getXmlMapFromComPtr(iDispOutPtrs[i], false);
		}

		int iReturn = vArgs[4].toInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public SmartDocument getSmartDocument() throws ComJniException {
		SmartDocument ppSmartDocument = (SmartDocument) null;
		Variant[] vArgs = new Variant[] { new Variant(ppSmartDocument, true) };
		vtblCall(816, vArgs, _Workbook.IID);

		SmartDocument smartDocumentReturn = SmartDocumentJCW.getSmartDocumentFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return smartDocumentReturn;
	}

	public DocumentLibraryVersions getDocumentLibraryVersions() throws ComJniException {
		DocumentLibraryVersions ppDocumentLibraryVersions = (DocumentLibraryVersions) null;
		Variant[] vArgs = new Variant[] { new Variant(ppDocumentLibraryVersions, true) };
		vtblCall(820, vArgs, _Workbook.IID);

		DocumentLibraryVersions documentLibraryVersionsReturn = DocumentLibraryVersionsJCW.getDocumentLibraryVersionsFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return documentLibraryVersionsReturn;
	}

	public boolean getInactiveListBorderVisible() throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(false, true) };
		vtblCall(824, vArgs, _Workbook.IID);

		boolean bReturn = vArgs[0].getBoolean();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return bReturn;
	}

	public void setInactiveListBorderVisible(boolean bInactiveListBorderVisible) throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(bInactiveListBorderVisible, false) };
		vtblCall(828, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public boolean getDisplayInkComments() throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(false, true) };
		vtblCall(832, vArgs, _Workbook.IID);

		boolean bReturn = vArgs[0].getBoolean();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return bReturn;
	}

	public void setDisplayInkComments(boolean bDisplayInkComments) throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(bDisplayInkComments, false) };
		vtblCall(836, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public int xmlImportXml(String Data, XmlMap[] ImportMap) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		// This has the same layout and ImportMap write-back as xmlImport, with Data in the first
		// slot where xmlImport sends Url. The result again comes from the fifth slot.
		Variant[] vArgs = new Variant[] { new Variant(Data, (short) 8, false), ((ImportMap != null) && (ImportMap.length == 1))? new Variant((IDispatch) ImportMap[0], true) : Variant.wrapCStyleArray((IDispatch[]) ImportMap), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), new Variant(0, (short) 3, true) };
		vtblCall(840, vArgs, _Workbook.IID);

		if ((ImportMap != null) && (ImportMap.length == 1)) {
			ImportMap[0] = XmlMapJCW.getXmlMapFromComPtr(vArgs[1].detachUnknownPtr(), false);
		} else if ((ImportMap != null) && (ImportMap.length > 1)) {
			int[] iDispOutPtrs = vArgs[1].getCStyleUnknownArrayValues(ImportMap.length);
			for (int i = 0; i < iDispOutPtrs.length; i++)
				ImportMap[i] = XmlMapJCW.getXmlMapFromComPtr(iDispOutPtrs[i], false);
		}

		int iReturn = vArgs[4].toInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public int xmlImportXml(String Data, XmlMap[] ImportMap, Variant Overwrite) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { new Variant(Data, (short) 8, false), ((ImportMap != null) && (ImportMap.length == 1))? new Variant((IDispatch) ImportMap[0], true) : Variant.wrapCStyleArray((IDispatch[]) ImportMap), createVTblVArg(Overwrite), createVTblVArg(_vNoParam), new Variant(0, (short) 3, true) };
		vtblCall(840, vArgs, _Workbook.IID);

		if ((ImportMap != null) && (ImportMap.length == 1)) {
			ImportMap[0] = XmlMapJCW.getXmlMapFromComPtr(vArgs[1].detachUnknownPtr(), false);
		} else if ((ImportMap != null) && (ImportMap.length > 1)) {
			int[] iDispOutPtrs = vArgs[1].getCStyleUnknownArrayValues(ImportMap.length);
			for (int i = 0; i < iDispOutPtrs.length; i++)
				ImportMap[i] = XmlMapJCW.getXmlMapFromComPtr(iDispOutPtrs[i], false);
		}

		int iReturn = vArgs[4].toInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public int xmlImportXml(String Data, XmlMap[] ImportMap, Variant Overwrite, Variant Destination) throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(Data, (short) 8, false), ((ImportMap != null) && (ImportMap.length == 1))? new Variant((IDispatch) ImportMap[0], true) : Variant.wrapCStyleArray((IDispatch[]) ImportMap), createVTblVArg(Overwrite), createVTblVArg(Destination), new Variant(0, (short) 3, true) };
		vtblCall(840, vArgs, _Workbook.IID);

		if ((ImportMap != null) && (ImportMap.length == 1)) {
			ImportMap[0] = XmlMapJCW.getXmlMapFromComPtr(vArgs[1].detachUnknownPtr(), false);
		} else if ((ImportMap != null) && (ImportMap.length > 1)) {
			int[] iDispOutPtrs = vArgs[1].getCStyleUnknownArrayValues(ImportMap.length);
			for (int i = 0; i < iDispOutPtrs.length; i++)
				ImportMap[i] = XmlMapJCW.getXmlMapFromComPtr(iDispOutPtrs[i], false);
		}

		int iReturn = vArgs[4].toInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public void saveAsXMLData(String Filename, XmlMap Map) throws ComJniException {
		// Map goes in by value. Unlike ImportMap in the import methods, it is never written back,
		// so the caller's reference is left unchanged.
		Variant[] vArgs = new Variant[] { new Variant(Filename, (short) 8, false), new Variant((IDispatch) Map, false) };
		vtblCall(844, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void toggleFormsDesign() throws ComJniException {
		// There are no arguments, so only the offset and IID decide what this call does.
		Variant[] vArgs = new Variant[] {  };
		vtblCall(848, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}
}
