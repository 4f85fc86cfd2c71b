package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.CustomProperties;
import jcw.Excel.Protection;
import jcw.Excel.SmartTags;
import jcw.Excel.Tab;
import jcw.Excel._Worksheet;
import jcw.Office.MsoEnvelope;

/**
 * Implements _Worksheet by calling native methods directly by vtable offset against
 * _Worksheet.IID. Every method builds one argument array, makes exactly one vtblCall and then
 * releases every element of that array. The offset alone selects the native member, so a wrong
 * offset calls a different member with the same arguments. The offsets used here rise by 4 in
 * declaration order, from 532 to 564.
 */
public class _WorksheetJCW extends IDispatchJCW implements _Worksheet, IDispatch {

	@Override
	public void printOut() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// Every printOut overload sends the same nine slots: the eight positional arguments in
		// declaration order, then Variant(1024) last. Arguments the caller omits are filled with
		// the noParam placeholder, so the array length and each slot's position never change.
		// Dropping or reordering a slot would shift every later argument onto the wrong parameter.
		Variant[] rgvargs = {
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		// All printOut overloads share offset 532. They differ only in how many leading slots
		// carry caller values instead of noParam.
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		// The loop releases all nine slots, including the placeholders and the trailing
		// Variant(1024), after the call returns.
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
		
	}

	@Override
	public void printOut(Variant from) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// from takes the first slot. The other eight slots match the no-argument overload.
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
		
	}

	@Override
	public void printOut(Variant from, Variant to) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
		
	}

	@Override
	public void printOut(Variant from, Variant to, Variant copies) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(copies),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
		
	}

	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(copies),
			createVTblVArg(preview),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant printer) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(copies),
			createVTblVArg(preview),
			createVTblVArg(printer),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant printer, Variant printToFile) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(copies),
			createVTblVArg(preview),
			createVTblVArg(printer),
			createVTblVArg(printToFile),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant printer, Variant printToFile, Variant collate) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(copies),
			createVTblVArg(preview),
			createVTblVArg(printer),
			createVTblVArg(printToFile),
			createVTblVArg(collate),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant printer, Variant printToFile, Variant collate, Variant fileName) throws ComJniException {
		// All eight positional arguments are supplied, so no placeholder is created.
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(copies),
			createVTblVArg(preview),
			createVTblVArg(printer),
			createVTblVArg(printToFile),
			createVTblVArg(collate),
			createVTblVArg(fileName),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// _CheckSpelling sends seven slots: six positional arguments padded with noParam, then
		// Variant(1024) last, the same layout rule as printOut.
		Variant[] rgvargs = {
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		// Offset 536 is shared by every _CheckSpelling overload.
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling(Variant customDictionary) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(customDictionary),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(alwaysSuggest),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant language) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(alwaysSuggest),
			createVTblVArg(language),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant language, Variant ignoreDigits) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(alwaysSuggest),
			createVTblVArg(language),
			createVTblVArg(ignoreDigits),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant language, Variant ignoreDigits, Variant ignoreMixedCase) throws ComJniException {
		// All six arguments are supplied, so no placeholder is created.
		Variant[] rgvargs = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(alwaysSuggest),
			createVTblVArg(language),
			createVTblVArg(ignoreDigits),
			createVTblVArg(ignoreMixedCase),
			new Variant(1024)
		};
		
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public Tab getTab() throws ComJniException {
		Tab retVal = (Tab)null;
		// A single slot, built from a null Tab with the flag true, receives the call's result.
		// This getter passes no input arguments.
		Variant[] rgvargs = {
			new Variant(retVal, true)
		};
		vtblCall(540, rgvargs, _Worksheet.IID);
		// The interface pointer is detached from the out slot before the release loop runs, so the
		// Tab wrapper is built from the pointer itself. Keep this step ahead of the loop if the
		// method is edited.
		Tab rv =
			TabJCW.getTabFromComPtr(rgvargs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	
		return rv;
	}

	@Override
	public MsoEnvelope getMailEnvelope() throws ComJniException {
		// Uses the same single out-slot pattern as getTab.
		MsoEnvelope retVal = (MsoEnvelope)null;
		Variant[] rgvargs = {
			new Variant(retVal, true)
		};
		vtblCall(544, rgvargs, _Worksheet.IID);
		// Unlike the other getters, the wrapper comes from a static method on MsoEnvelope itself
		// rather than from a JCW class.
		MsoEnvelope rv =
			MsoEnvelope.getMsoEnvelopeFromComPtr(rgvargs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}

		return rv;
	}

	@Override
	public void saveAs(String filename) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// saveAs sends ten slots and, unlike printOut, _CheckSpelling and pasteSpecial, has no
		// trailing Variant(1024). filename is the one required argument. It is wrapped directly as
		// a Variant with type code 8 and flag false rather than through createVTblVArg. The nine
		// optional slots after it are padded with noParam.
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		// Offset 548 is shared by every saveAs overload.
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// fileFormat takes the second slot. The remaining eight are padded.
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(readOnlyRecommended),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(readOnlyRecommended),
			createVTblVArg(createBackup),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(readOnlyRecommended),
			createVTblVArg(createBackup),
			createVTblVArg(addToMru),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(readOnlyRecommended),
			createVTblVArg(createBackup),
			createVTblVArg(addToMru),
			createVTblVArg(textCodepage),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage, Variant textVisualLayout) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(readOnlyRecommended),
			createVTblVArg(createBackup),
			createVTblVArg(addToMru),
			createVTblVArg(textCodepage),
			createVTblVArg(textVisualLayout),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage, Variant textVisualLayout, Variant local) throws ComJniException {
		// All ten arguments are supplied, so no placeholder is created.
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(readOnlyRecommended),
			createVTblVArg(createBackup),
			createVTblVArg(addToMru),
			createVTblVArg(textCodepage),
			createVTblVArg(textVisualLayout),
			createVTblVArg(local)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public CustomProperties getCustomProperties() throws ComJniException {
		CustomProperties retVal = (CustomProperties)null;
		// Uses the same single out-slot pattern as getTab. The pointer is detached before the
		// release loop.
		Variant[] rgvargs = {
			new Variant(retVal, true)
		};
		vtblCall(552, rgvargs, _Worksheet.IID);
		CustomProperties rv =
			CustomPropertiesJCW.getCustomPropertiesFromComPtr(rgvargs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	
		return rv;
	}

	@Override
	public SmartTags getSmartTags() throws ComJniException {
		SmartTags retVal = (SmartTags)null;
		// Uses the same single out-slot pattern as getTab. The pointer is detached before the
		// release loop.
		Variant[] rgvargs = {
			new Variant(retVal, true)
		};
		vtblCall(556, rgvargs, _Worksheet.IID);
		SmartTags rv =
			SmartTagsJCW.getSmartTagsFromComPtr(rgvargs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	
		return rv;
	}

	@Override
	public Protection getProtection() throws ComJniException {
		Protection retVal = (Protection)null;
		// Uses the same single out-slot pattern as getTab. The pointer is detached before the
		// release loop.
		Variant[] rgvargs = {
			new Variant(retVal, true)
		};
		vtblCall(560, rgvargs, _Worksheet.IID);
		Protection rv =
			ProtectionJCW.getProtectionFromComPtr(rgvargs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	
		return rv;
	}

	@Override
	public void pasteSpecial() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// pasteSpecial sends eight slots: seven positional arguments padded with noParam, then
		// Variant(1024) last.
		Variant[] rgvargs = {
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		// Offset 564 is shared by every pasteSpecial overload.
		vtblCall(564, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void pasteSpecial(Variant format) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(format),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(564, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void pasteSpecial(Variant format, Variant link) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(format),
			createVTblVArg(link),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(564, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void pasteSpecial(Variant format, Variant link, Variant displayAsIcon) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(format),
			createVTblVArg(link),
			createVTblVArg(displayAsIcon),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(564, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void pasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(format),
			createVTblVArg(link),
			createVTblVArg(displayAsIcon),
			createVTblVArg(iconFileName),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(564, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}
}
