package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.PublishObjects;
import jcw.Excel.WebOptions;
import jcw.Excel._Workbook;
import jcw.VBIDE.VBProject;

/**
 * Implements _Workbook by calling straight through the COM object's vtable under _Workbook.IID.
 * Each method packs its arguments in interface order into a Variant array, calls vtblCall with
 * that member's fixed number, and releases every array entry afterwards. All overloads of one
 * member share that number and differ only in which positions carry a caller value and which carry
 * "no parameter".
 */
public class _WorkbookJCW extends IDispatchJCW implements _Workbook, IDispatch
{

	// Every pivotTableWizard overload passes 16 optional arguments plus the locale id;
	// arguments the caller leaves out are sent as "no parameter".
	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData) throws ComJniException {
		Variant missing=Variant.createNoParam();
		// Position matters, not name: the seven caller values fill positions 1 to 7, the nine
		// remaining optional positions get missing, and the locale id comes last. That is 7 + 9 +
		// 1 = 17 entries, the same length as in every other overload.
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		// Every pivotTableWizard overload calls 592. Giving one of them another number, or
		// changing the array length, would reach a different member or mismatch the argument
		// count.
		vtblCall(592,values,_Workbook.IID);
		// The loop releases the wrapped array entries. The missing Variant itself is not among
		// them.
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat) throws ComJniException {
		// Eight caller values here, so eight positions are left as missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage) throws ComJniException {
		// Nine caller values, seven missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved) throws ComJniException {
		// The reserved position is still forwarded as given, so it keeps its place and autoPage
		// stays in position 9.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery) throws ComJniException {
		// Eleven caller values, five missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(backgroundQuery),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache) throws ComJniException {
		// Twelve caller values, four missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(backgroundQuery),
			createVTblVArg(optimizeCache),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache, Variant pageFieldOrder) throws ComJniException {
		// Thirteen caller values, three missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(backgroundQuery),
			createVTblVArg(optimizeCache),
			createVTblVArg(pageFieldOrder),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache, Variant pageFieldOrder, Variant pageFieldWrapCount) throws ComJniException {
		// Fourteen caller values, two missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(backgroundQuery),
			createVTblVArg(optimizeCache),
			createVTblVArg(pageFieldOrder),
			createVTblVArg(pageFieldWrapCount),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache, Variant pageFieldOrder, Variant pageFieldWrapCount, Variant readData) throws ComJniException {
		// Fifteen caller values, one missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(backgroundQuery),
			createVTblVArg(optimizeCache),
			createVTblVArg(pageFieldOrder),
			createVTblVArg(pageFieldWrapCount),
			createVTblVArg(readData),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache, Variant pageFieldOrder, Variant pageFieldWrapCount, Variant readData, Variant connection) throws ComJniException {
		// All sixteen optional positions come from the caller, so this overload creates no "no
		// parameter" value. The locale id is still appended as entry 17.
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(backgroundQuery),
			createVTblVArg(optimizeCache),
			createVTblVArg(pageFieldOrder),
			createVTblVArg(pageFieldWrapCount),
			createVTblVArg(readData),
			createVTblVArg(connection),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public void resetColors()
		throws ComJniException
		{
			Variant values[] = {
			};
			// The member takes no arguments. The array is empty and the release loop below does
			// nothing.
			vtblCall(596,values,_Workbook.IID);
			for(int i=0;i<values.length;i++)
				values[i].release();
		}

	
	@Override
	public VBProject getVBProject()
		throws ComJniException
		{
			VBProject pObj=(VBProject)null;
			// Slot 0 is the out-parameter that receives the VBProject interface pointer. pObj is
			// null at this point and only sets how that slot is created.
			Variant values[] = {
				new Variant(pObj,true),
			};
			vtblCall(600,values,_Workbook.IID);
			// The pointer is detached from values[0] before the release loop. Releasing the
			// Variant afterwards then does not touch the object returned to the caller. Keep this
			// step ahead of the loop.
			pObj=VBProject.getVBProjectFromComPtr(
					values[0].detachUnknownPtr(),false);
			for(int i=0;i<values.length;i++)
				values[i].release();
			return pObj;
		}

	@Override
	public void followHyperlink(java.lang.String address)
		throws ComJniException
	{
		Variant missing=Variant.createNoParam();
		// Address is wrapped directly as a type-8 Variant (VT_BSTR) instead of going through
		// createVTblVArg, because the member declares it as BSTR rather than VARIANT. Unlike
		// pivotTableWizard and printOut, followHyperlink takes no locale id, so the array ends
		// after HeaderInfo: 1 required plus 6 optional = 7 entries.
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(missing), //[in, optional] VARIANT SubAddress,
			createVTblVArg(missing), //[in, optional] VARIANT NewWindow,
			createVTblVArg(missing), //[in, optional] VARIANT AddHistory,
			createVTblVArg(missing), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(missing), //[in, optional] VARIANT Method,
			createVTblVArg(missing)  //[in, optional] VARIANT HeaderInfo
			};
		// Every followHyperlink overload calls 604. Only the count of caller-supplied optional
		// positions changes, here zero.
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}



	// [in, optional] VARIANT SubAddress
	@Override
	public void followHyperlink(java.lang.String address, Variant subAddress)throws ComJniException
	{
		// One caller value in SubAddress, five positions left as missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(subAddress), //[in, optional] VARIANT SubAddress,
			createVTblVArg(missing), //[in, optional] VARIANT NewWindow,
			createVTblVArg(missing), //[in, optional] VARIANT AddHistory,
			createVTblVArg(missing), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(missing), //[in, optional] VARIANT Method,
			createVTblVArg(missing)  //[in, optional] VARIANT HeaderInfo
			};
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	// [in, optional] VARIANT SubAddress,
	// [in, optional] VARIANT NewWindow
	@Override
	public void followHyperlink(java.lang.String address, Variant subAddress, Variant newWindow)throws ComJniException
	{
		// Two caller values, four missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(subAddress), //[in, optional] VARIANT SubAddress,
			createVTblVArg(newWindow), //[in, optional] VARIANT NewWindow,
			createVTblVArg(missing), //[in, optional] VARIANT AddHistory,
			createVTblVArg(missing), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(missing), //[in, optional] VARIANT Method,
			createVTblVArg(missing)  //[in, optional] VARIANT HeaderInfo
			};
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	// [in, optional] VARIANT SubAddress,
	// [in, optional] VARIANT NewWindow,
	// [in, optional] VARIANT AddHistory
	@Override
	public void followHyperlink(java.lang.String address, Variant subAddress, Variant newWindow, Variant addHistory)throws ComJniException
	{
		// Three caller values, three missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(subAddress), //[in, optional] VARIANT SubAddress,
			createVTblVArg(newWindow), //[in, optional] VARIANT NewWindow,
			createVTblVArg(addHistory), //[in, optional] VARIANT AddHistory,
			createVTblVArg(missing), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(missing), //[in, optional] VARIANT Method,
			createVTblVArg(missing)  //[in, optional] VARIANT HeaderInfo
			};
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	// [in, optional] VARIANT SubAddress,
	// [in, optional] VARIANT NewWindow,
	// [in, optional] VARIANT AddHistory,
	// [in, optional] VARIANT ExtraInfo,
	@Override
	public void followHyperlink(java.lang.String address, Variant subAddress, Variant newWindow, Variant addHistory, Variant extraInfo)throws ComJniException
	{
		// Four caller values, two missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(subAddress), //[in, optional] VARIANT SubAddress,
			createVTblVArg(newWindow), //[in, optional] VARIANT NewWindow,
			createVTblVArg(addHistory), //[in, optional] VARIANT AddHistory,
			createVTblVArg(extraInfo), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(missing), //[in, optional] VARIANT Method,
			createVTblVArg(missing)  //[in, optional] VARIANT HeaderInfo
			};
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	// [in, optional] VARIANT SubAddress,
	// [in, optional] VARIANT NewWindow,
	// [in, optional] VARIANT AddHistory,
	// [in, optional] VARIANT ExtraInfo,
	// [in, optional] VARIANT Method
	@Override
	public void followHyperlink(java.lang.String address, Variant subAddress, Variant newWindow, Variant addHistory, Variant extraInfo, Variant method)throws ComJniException
	{
		// Five caller values, one missing. HeaderInfo is the only position sent as "no parameter".
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(subAddress), //[in, optional] VARIANT SubAddress,
			createVTblVArg(newWindow), //[in, optional] VARIANT NewWindow,
			createVTblVArg(addHistory), //[in, optional] VARIANT AddHistory,
			createVTblVArg(extraInfo), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(method), //[in, optional] VARIANT Method,
			createVTblVArg(missing)  //[in, optional] VARIANT HeaderInfo
			};
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	// [in, optional] VARIANT SubAddress,
	// [in, optional] VARIANT NewWindow,
	// [in, optional] VARIANT AddHistory,
	// [in, optional] VARIANT ExtraInfo,
	// [in, optional] VARIANT Method,
	// [in, optional] VARIANT HeaderInfo
	@Override
	public void followHyperlink(java.lang.String address, Variant subAddress, Variant newWindow, Variant addHistory, Variant extraInfo, Variant method, Variant headerInfo)throws ComJniException
	{
		// All six optional positions come from the caller, so no missing value is created.
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(subAddress), //[in, optional] VARIANT SubAddress,
			createVTblVArg(newWindow), //[in, optional] VARIANT NewWindow,
			createVTblVArg(addHistory), //[in, optional] VARIANT AddHistory,
			createVTblVArg(extraInfo), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(method), //[in, optional] VARIANT Method,
			createVTblVArg(headerInfo)  //[in, optional] VARIANT HeaderInfo
			};
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	@Override
	public void addToFavorites()
		throws ComJniException
	{
		Variant values[] = {
		};
		// No arguments. The empty array is still passed because vtblCall takes one.
		vtblCall(608,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


	@Override
	public boolean getIsInplace()
		throws ComJniException
	{
		// Slot 0 receives the result. The false given here is only its starting value.
		Variant values[] = {
			new Variant(false,true),
		};
		vtblCall(612,values,_Workbook.IID);
		// The boolean is copied out before the loop releases the Variant that holds it.
		boolean iIsInplace=values[0].getBoolean();
		for(int i=0;i<values.length;i++)
			values[i].release();
		return iIsInplace;
	}


	@Override
	public void printOut()	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// printOut has eight optional positions and then the locale id, 9 entries in all. Here all
		// eight are missing, so only the locale id carries a value.
		Variant values[] = {
			createVTblVArg(missing), //[in, optional] VARIANT From,
			createVTblVArg(missing), //[in, optional] VARIANT To,
			createVTblVArg(missing), //[in, optional] VARIANT Copies,
			createVTblVArg(missing), //[in, optional] VARIANT Preview,
			createVTblVArg(missing), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(missing), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		// Every printOut overload calls 616 with a 9-entry array. Only the split between caller
		// values and missing changes.
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}


	// [in, optional] VARIANT From
	@Override
	public void printOut(Variant from)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// From is position 1. The other seven optional positions are missing.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(missing), //[in, optional] VARIANT To,
			createVTblVArg(missing), //[in, optional] VARIANT Copies,
			createVTblVArg(missing), //[in, optional] VARIANT Preview,
			createVTblVArg(missing), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(missing), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}


	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	@Override
	public void printOut(Variant from, Variant to)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// For printOut(from, to): 2 caller values, 6 missing, then the locale id.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(missing), //[in, optional] VARIANT Copies,
			createVTblVArg(missing), //[in, optional] VARIANT Preview,
			createVTblVArg(missing), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(missing), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}


	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	// [in, optional] VARIANT Copies,
	@Override
	public void printOut(Variant from, Variant to, Variant copies)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// Three caller values, five missing.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(copies), //[in, optional] VARIANT Copies,
			createVTblVArg(missing), //[in, optional] VARIANT Preview,
			createVTblVArg(missing), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(missing), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}


	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	// [in, optional] VARIANT Copies,
	// [in, optional] VARIANT Preview
	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// Four caller values, four missing.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(copies), //[in, optional] VARIANT Copies,
			createVTblVArg(preview), //[in, optional] VARIANT Preview,
			createVTblVArg(missing), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(missing), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}


	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	// [in, optional] VARIANT Copies,
	// [in, optional] VARIANT Preview,
	// [in, optional] VARIANT ActivePrinter
	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// Five caller values, three missing.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(copies), //[in, optional] VARIANT Copies,
			createVTblVArg(preview), //[in, optional] VARIANT Preview,
			createVTblVArg(activePrinter), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(missing), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}


	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	// [in, optional] VARIANT Copies,
	// [in, optional] VARIANT Preview,
	// [in, optional] VARIANT ActivePrinter
	// [in, optional] VARIANT PrintToFile
	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter,
						Variant printToFile)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// Six caller values, two missing.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(copies), //[in, optional] VARIANT Copies,
			createVTblVArg(preview), //[in, optional] VARIANT Preview,
			createVTblVArg(activePrinter), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(printToFile), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}


	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	// [in, optional] VARIANT Copies,
	// [in, optional] VARIANT Preview,
	// [in, optional] VARIANT ActivePrinter
	// [in, optional] VARIANT PrintToFile
	// [in, optional] VARIANT Collate
	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter,
						Variant printToFile, Variant collate)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// Seven caller values. Only PrToFileName is sent as "no parameter".
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(copies), //[in, optional] VARIANT Copies,
			createVTblVArg(preview), //[in, optional] VARIANT Preview,
			createVTblVArg(activePrinter), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(printToFile), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(collate), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}


	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	// [in, optional] VARIANT Copies,
	// [in, optional] VARIANT Preview,
	// [in, optional] VARIANT ActivePrinter
	// [in, optional] VARIANT PrintToFile
	// [in, optional] VARIANT Collate
	// [in, optional] VARIANT PrToFileName
	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter,
						Variant printToFile, Variant collate, Variant prToFileName)	throws ComJniException	{
		// All eight optional positions come from the caller, so no missing value is created. The
		// locale id is still the ninth entry.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(copies), //[in, optional] VARIANT Copies,
			createVTblVArg(preview), //[in, optional] VARIANT Preview,
			createVTblVArg(activePrinter), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(printToFile), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(collate), //[in, optional] VARIANT Collate,
			createVTblVArg(prToFileName), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}


	@Override
	public void webPagePreview()
		throws ComJniException
	{
		// No arguments. The empty array makes the release loop a no-op.
		Variant values[] = {
		};
		vtblCall(620,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	
	@Override
	public PublishObjects getPublishObjects()
		throws ComJniException
		{
			PublishObjects pObj=(PublishObjects)null;
			// Slot 0 is the out-parameter that receives the PublishObjects interface pointer.
			Variant values[] = {
				new Variant(pObj,true),
			};
			vtblCall(624,values,_Workbook.IID);
			// The pointer is detached before the release loop, so releasing values[0] leaves the
			// returned wrapper's pointer in place.
			pObj=PublishObjectsJCW.getPublishObjectsFromComPtr(
					values[0].detachUnknownPtr(),false);
			for(int i=0;i<values.length;i++)
				values[i].release();
			return pObj;
		}

	@Override
	public WebOptions getWebOptions()
		throws ComJniException
		{
			WebOptions pObj=(WebOptions)null;
			// Slot 0 is the out-parameter that receives the WebOptions interface pointer.
			Variant values[] = {
				new Variant(pObj,true),
			};
			vtblCall(628,values,_Workbook.IID);
			// The pointer is detached before the release loop for the same reason as in
			// getPublishObjects.
			pObj=WebOptionsJCW.getWebOptionsFromComPtr(
					values[0].detachUnknownPtr(),false);
			for(int i=0;i<values.length;i++)
				values[i].release();
			return pObj;
		}


	@Override
	public void reloadAs(int encoding)
		throws ComJniException
	{
		// Type code 3 is VT_I4, so encoding goes out as a 32-bit signed integer, the same width as
		// a Java int. This member takes no locale id.
		Variant values[] = {
			new Variant(encoding,(short)3,false),
		};
		// The only argument is encoding, so the array has exactly one entry.
		vtblCall(632,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}


}
