package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

// Arguments are passed to invoke in reverse order; omitted optional arguments share one no-param variant.
public class RangeJCW extends IDispatchJCW implements jcw.Excel.Range, IDispatch {

	/**
	 * These calls follow IDispatch::Invoke. Flag 1 calls a method, 2 reads a property and 4 writes
	 * one. 1024 (0x400) is the system default locale and is passed with every call. All
	 * borderAround overloads share one dispatch id and always send four slots, so the shorter
	 * overloads fill the trailing arguments themselves.
	 */
	@Override
	public Variant borderAround(Variant linestyle, int weight) throws ComJniException {
		// color is the last argument, so it sits at index 0. Here it is left out by sending the
		// no-param variant.
		Variant param0 = Variant.createNoParam();
		// With no colorIndex given, the fixed value -4105 fills its slot as a 4-byte integer
		// variant (VARTYPE 3, VT_I4). Example: borderAround(ls, 2) sends {no-param, -4105, 2, ls}.
		Variant param1 = new Variant(-4105, (short) 3, false);
		Variant param2 = new Variant(weight, (short) 3, false);
		Variant param3 = linestyle;
		Variant param[] = { param0, param1, param2, param3 };
		Variant retVal = invoke(1067, 1024, 1, param, null);
		// Only the three variants built here are released; linestyle is the caller's.
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant borderAround(Variant linestyle, int weight, int colorIndex) throws ComJniException {
		Variant param0 = Variant.createNoParam();
		// colorIndex takes the slot that the two-argument overload fills with -4105.
		Variant param1 = new Variant(colorIndex, (short) 3, false);
		Variant param2 = new Variant(weight, (short) 3, false);
		Variant param3 = linestyle;
		Variant param[] = { param0, param1, param2, param3 };
		Variant retVal = invoke(1067, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant borderAround(Variant linestyle, int weight, int colorIndex, Variant color) throws ComJniException {
		Variant param0 = color;
		Variant param1 = new Variant(colorIndex, (short) 3, false);
		Variant param2 = new Variant(weight, (short) 3, false);
		Variant param3 = linestyle;
		Variant param[] = { param0, param1, param2, param3 };
		Variant retVal = invoke(1067, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public jcw.Excel.Borders getBorders() throws ComJniException {
		Variant retVal = invoke(435, 1024, 2, new Variant[0], null);
		// The interface pointer is detached from retVal before retVal is released. The returned
		// wrapper is built from the detached pointer, not from retVal.
		jcw.Excel.Borders result = jcw.Excel.jcw.BordersJCW.convertComPtrToBorders(retVal.detachUnknownPtr(), true);
		retVal.release();
		return result;
	}

	@Override
	public Variant calculate() throws ComJniException {
		// The result Variant is returned without being released, so releasing it falls to the
		// caller. The same holds for every method that returns invoke's Variant directly.
		return invoke(279, 1024, 1, new Variant[0], null);
	}

	@Override
	public jcw.Excel.Range getCells() throws ComJniException {
		Variant retVal = invoke(238, 1024, 2, new Variant[0], null);
		// This follows the same detach-then-release order as getBorders, but wraps the pointer as
		// a Range through this class's converter.
		jcw.Excel.Range result = convertComPtrToRange(retVal.detachUnknownPtr(), true);
		retVal.release();
		return result;
	}

	@Override
	public jcw.Excel.Characters getCharacters() throws ComJniException {
		// Both optional arguments are omitted, so the two slots hold the same no-param variant
		// object.
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(603, 1024, 2, param, null);
		param[0].release();
		param[1].release();
		jcw.Excel.Characters result = jcw.Excel.jcw.CharactersJCW.convertComPtrToCharacters(retVal.detachUnknownPtr(),
				true);
		retVal.release();
		return result;
	}

	@Override
	public jcw.Excel.Characters getCharacters(Variant start) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		// start is the first argument, so it goes in the last slot, index 1. length stays omitted
		// at index 0.
		Variant param2 = start;
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(603, 1024, 2, param, null);
		param[0].release();
		jcw.Excel.Characters result = jcw.Excel.jcw.CharactersJCW.convertComPtrToCharacters(retVal.detachUnknownPtr(),
				true);
		retVal.release();
		return result;
	}

	@Override
	public jcw.Excel.Characters getCharacters(Variant start, Variant length) throws ComJniException {
		Variant param1 = length;
		Variant param2 = start;
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(603, 1024, 2, param, null);
		jcw.Excel.Characters result = jcw.Excel.jcw.CharactersJCW.convertComPtrToCharacters(retVal.detachUnknownPtr(),
				true);
		retVal.release();
		return result;
	}

	@Override
	public Variant checkSpelling() throws ComJniException {
		// Every checkSpelling overload fills its slots from the highest index down. Omitted
		// trailing arguments take the lowest indices, sharing one no-param variant.
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(505, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		return retVal;
	}

	@Override
	public Variant checkSpelling(Variant customdictionary) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = customdictionary;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(505, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant checkSpelling(Variant customdictionary, Variant ignoreuppercase) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = ignoreuppercase;
		Variant param4 = customdictionary;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(505, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant checkSpelling(Variant customdictionary, Variant ignoreuppercase, Variant alwayssuggest)
			throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = alwayssuggest;
		Variant param3 = ignoreuppercase;
		Variant param4 = customdictionary;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(505, 1024, 1, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public Variant checkSpelling(Variant customdictionary, Variant ignoreuppercase, Variant alwayssuggest,
			Variant spellingLang) throws ComJniException {
		// All four slots are the caller's variants, and none of them is released here.
		Variant param1 = spellingLang;
		Variant param2 = alwayssuggest;
		Variant param3 = ignoreuppercase;
		Variant param4 = customdictionary;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(505, 1024, 1, param, null);
		return retVal;
	}

	@Override
	public Variant clear() throws ComJniException {
		return invoke(111, 1024, 1, new Variant[0], null);
	}

	@Override
	public Variant clearContents() throws ComJniException {
		return invoke(113, 1024, 1, new Variant[0], null);
	}

	@Override
	public Variant clearFormats() throws ComJniException {
		return invoke(112, 1024, 1, new Variant[0], null);
	}

	@Override
	public Variant clearNotes() throws ComJniException {
		return invoke(239, 1024, 1, new Variant[0], null);
	}

	@Override
	public Variant clearOutline() throws ComJniException {
		return invoke(1037, 1024, 1, new Variant[0], null);
	}

	@Override
	public int getColumn() throws ComJniException {
		Variant retVal = invoke(240, 1024, 2, new Variant[0], null);
		// The property is read as an int, and the Variant is released before returning.
		int result = retVal.getInt();
		retVal.release();
		return result;
	}

	@Override
	public jcw.Excel.Range columnDifferences(Variant comparison) throws ComJniException {
		Variant param1 = comparison;
		Variant param[] = { param1 };
		Variant retVal = invoke(510, 1024, 1, param, null);
		jcw.Excel.Range result = convertComPtrToRange(retVal.detachUnknownPtr(), true);
		retVal.release();
		return result;
	}

	@Override
	public jcw.Excel.Range getColumns() throws ComJniException {
		Variant retVal = invoke(241, 1024, 2, new Variant[0], null);
		jcw.Excel.Range result = convertComPtrToRange(retVal.detachUnknownPtr(), true);
		retVal.release();
		return result;
	}

	@Override
	public Variant getColumnWidth() throws ComJniException {
		return invoke(242, 1024, 2, new Variant[0], null);
	}

	@Override
	public void setColumnWidth(Variant rhs) throws ComJniException {
		Variant param1 = rhs;
		Variant param[] = { param1 };
		// A property write must name its value slot with DISPID_PROPERTYPUT (-3), as the
		// IDispatch::Invoke convention requires. Without this named argument the write is not
		// accepted as a put.
		int[] data = { -3 };
		Variant retVal = invoke(242, 1024, 4, param, data);
		// A write can come back with no result variant, hence the null check. The getters assume a
		// result is always present.
		if (retVal != null)
			retVal.release();
	}

	@Override
	public Variant consolidate() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		Variant param5 = param1;
		Variant param[] = { param1, param2, param3, param4, param5 };
		// consolidate sends five slots. The bare overload leaves all five as the shared no-param
		// variant.
		Variant retVal = invoke(482, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		return retVal;
	}

	@Override
	public Variant consolidate(Variant top) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		// top is the first argument, so it occupies index 4, the last slot.
		Variant param5 = top;
		Variant param[] = { param1, param2, param3, param4, param5 };
		Variant retVal = invoke(482, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		return retVal;
	}

	@Override
	public Variant consolidate(Variant top, Variant left) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = left;
		Variant param5 = top;
		Variant param[] = { param1, param2, param3, param4, param5 };
		Variant retVal = invoke(482, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant consolidate(Variant top, Variant left, Variant createlinks) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = createlinks;
		Variant param4 = left;
		Variant param5 = top;
		Variant param[] = { param1, param2, param3, param4, param5 };
		Variant retVal = invoke(482, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant consolidate(Variant top, Variant left, Variant createlinks, Variant usefunction)
			throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = usefunction;
		Variant param3 = createlinks;
		Variant param4 = left;
		Variant param5 = top;
		Variant param[] = { param1, param2, param3, param4, param5 };
		Variant retVal = invoke(482, 1024, 1, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public Variant consolidate(Variant top, Variant left, Variant createlinks, Variant usefunction, Variant labels)
			throws ComJniException {
		Variant param1 = labels;
		Variant param2 = usefunction;
		Variant param3 = createlinks;
		Variant param4 = left;
		Variant param5 = top;
		Variant param[] = { param1, param2, param3, param4, param5 };
		Variant retVal = invoke(482, 1024, 1, param, null);
		return retVal;
	}

	@Override
	public Variant copy() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param[] = { param1 };
		Variant retVal = invoke(551, 1024, 1, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public Variant copy(Variant destination) throws ComJniException {
		Variant param1 = destination;
		Variant param[] = { param1 };
		Variant retVal = invoke(551, 1024, 1, param, null);
		return retVal;
	}

	@Override
	public int copyFromRecordset(IUnknown data) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		// The recordset interface is wrapped in a Variant created here, so this method releases
		// that wrapper after the call.
		Variant param3 = new Variant(data, false);
		Variant param[] = { param1, param2, param3 };
		Variant retVal = invoke(1152, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		// The result is read as an int before retVal is released.
		int result = retVal.getInt();
		retVal.release();
		return result;
	}

	@Override
	public int copyFromRecordset(IUnknown data, Variant maxrows) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = maxrows;
		Variant param3 = new Variant(data, false);
		Variant param[] = { param1, param2, param3 };
		Variant retVal = invoke(1152, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		int result = retVal.getInt();
		retVal.release();
		return result;
	}

	@Override
	public int copyFromRecordset(IUnknown data, Variant maxrows, Variant maxcolumns) throws ComJniException {
		Variant param1 = maxcolumns;
		Variant param2 = maxrows;
		// data always goes into the last slot, index 2, whatever the number of arguments given.
		Variant param3 = new Variant(data, false);
		Variant param[] = { param1, param2, param3 };
		Variant retVal = invoke(1152, 1024, 1, param, null);
		param[0].release();
		int result = retVal.getInt();
		retVal.release();
		return result;
	}

	@Override
	public Variant copyPicture() throws ComJniException {
		// Both slots get fixed integers when omitted: -4147 in the appearance slot (index 0) and 1
		// in the size slot (index 1).
		Variant param1 = new Variant(-4147, (short) 3, false);
		Variant param2 = new Variant(1, (short) 3, false);
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(213, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant copyPicture(int size) throws ComJniException {
		// Only size is given; the appearance slot keeps the fixed -4147.
		Variant param1 = new Variant(-4147, (short) 3, false);
		Variant param2 = new Variant(size, (short) 3, false);
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(213, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant copyPicture(int size, int appearance) throws ComJniException {
		Variant param1 = new Variant(appearance, (short) 3, false);
		Variant param2 = new Variant(size, (short) 3, false);
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(213, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public int getCount() throws ComJniException {
		Variant retVal = invoke(118, 1024, 2, new Variant[0], null);
		int result = retVal.getInt();
		retVal.release();
		return result;
	}

	@Override
	public Variant createNames() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(457, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		return retVal;
	}

	@Override
	public Variant createNames(Variant top) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = top;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(457, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant createNames(Variant top, Variant left) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = left;
		Variant param4 = top;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(457, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant createNames(Variant top, Variant left, Variant right) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = right;
		Variant param3 = left;
		Variant param4 = top;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(457, 1024, 1, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public Variant createNames(Variant top, Variant left, Variant right, Variant bottom) throws ComJniException {
		Variant param1 = bottom;
		Variant param2 = right;
		Variant param3 = left;
		Variant param4 = top;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(457, 1024, 1, param, null);
		return retVal;
	}

	@Override
	public Variant createPublisher() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		// appearance is the second of six arguments, so it sits at index 4. When omitted it is the
		// fixed integer 1, while the other omitted slots share one no-param variant.
		Variant param5 = new Variant(1, (short) 3, false);
		Variant param6 = param1;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		param[5].release();
		return retVal;
	}

	@Override
	public Variant createPublisher(Variant format) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		Variant param5 = new Variant(1, (short) 3, false);
		Variant param6 = format;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		return retVal;
	}

	@Override
	public Variant createPublisher(Variant format, int appearance) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		// An int argument is always wrapped in a new VT_I4 variant, so this method releases that
		// variant along with the shared no-param one.
		Variant param5 = new Variant(appearance, (short) 3, false);
		Variant param6 = format;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		return retVal;
	}

	@Override
	public Variant createPublisher(Variant format, int appearance, Variant size) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = size;
		Variant param5 = new Variant(appearance, (short) 3, false);
		Variant param6 = format;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		return retVal;
	}

	@Override
	public Variant createPublisher(Variant format, int appearance, Variant size, Variant containsPICT)
			throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = containsPICT;
		Variant param4 = size;
		Variant param5 = new Variant(appearance, (short) 3, false);
		Variant param6 = format;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant createPublisher(Variant format, int appearance, Variant size, Variant containsPICT, Variant containsBIFF)
			throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = containsBIFF;
		Variant param3 = containsPICT;
		Variant param4 = size;
		Variant param5 = new Variant(appearance, (short) 3, false);
		Variant param6 = format;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant createPublisher(Variant format, int appearance, Variant size, Variant containsPICT, Variant containsBIFF,
			Variant containsRTF) throws ComJniException {
		Variant param1 = containsRTF;
		Variant param2 = containsBIFF;
		Variant param3 = containsPICT;
		Variant param4 = size;
		Variant param5 = new Variant(appearance, (short) 3, false);
		Variant param6 = format;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public jcw.Excel.Range getCurrentArray() throws ComJniException {
		Variant retVal = invoke(501, 1024, 2, new Variant[0], null);
		jcw.Excel.Range result = convertComPtrToRange(retVal.detachUnknownPtr(), true);
		retVal.release();
		return result;
	}

	@Override
	public jcw.Excel.Range getCurrentRegion() throws ComJniException {
		Variant retVal = invoke(243, 1024, 2, new Variant[0], null);
		jcw.Excel.Range result = convertComPtrToRange(retVal.detachUnknownPtr(), true);
		retVal.release();
		return result;
	}

	@Override
	public Variant cut() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param[] = { param1 };
		Variant retVal = invoke(565, 1024, 1, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public Variant cut(Variant destination) throws ComJniException {
		Variant param1 = destination;
		Variant param[] = { param1 };
		Variant retVal = invoke(565, 1024, 1, param, null);
		return retVal;
	}

	@Override
	public Variant dataSeries() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		// step defaults to the integer 1 at index 3, and date to -4132 at index 4. Example:
		// dataSeries(t) sends {no-param, no-param, no-param, 1, -4132, t}.
		Variant param4 = new Variant(1, (short) 3, false);
		Variant param5 = new Variant(-4132, (short) 3, false);
		Variant param6 = param1;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		param[5].release();
		return retVal;
	}

	@Override
	public Variant dataSeries(Variant type) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = new Variant(1, (short) 3, false);
		Variant param5 = new Variant(-4132, (short) 3, false);
		Variant param6 = type;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		return retVal;
	}

	@Override
	public Variant dataSeries(Variant type, int date) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = new Variant(1, (short) 3, false);
		// date replaces the fixed -4132. step keeps its default of 1.
		Variant param5 = new Variant(date, (short) 3, false);
		Variant param6 = type;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		return retVal;
	}

	@Override
	public Variant dataSeries(Variant type, int date, int step) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = new Variant(step, (short) 3, false);
		Variant param5 = new Variant(date, (short) 3, false);
		Variant param6 = type;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		return retVal;
	}

	@Override
	public Variant dataSeries(Variant type, int date, int step, Variant series) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = series;
		Variant param4 = new Variant(step, (short) 3, false);
		Variant param5 = new Variant(date, (short) 3, false);
		Variant param6 = type;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		return retVal;
	}

	@Override
	public Variant dataSeries(Variant type, int date, int step, Variant series, Variant trend) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = trend;
		Variant param3 = series;
		Variant param4 = new Variant(step, (short) 3, false);
		Variant param5 = new Variant(date, (short) 3, false);
		Variant param6 = type;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant dataSeries(Variant type, int date, int step, Variant series, Variant trend, Variant stop)
			throws ComJniException {
		// All six slots are filled. Only the two int wrappers are new; the Variant arguments
		// belong to the caller.
		Variant param1 = stop;
		Variant param2 = trend;
		Variant param3 = series;
		Variant param4 = new Variant(step, (short) 3, false);
		Variant param5 = new Variant(date, (short) 3, false);
		Variant param6 = type;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant get_Default() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param[] = { param1, param2 };
		// Dispatch id 0 is the default member (DISPID_VALUE). Here it is read with both optional
		// indexes omitted.
		Variant retVal = invoke(0, 1024, 2, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant get_Default(Variant index) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		// index is the first argument, so it takes index 1, and the second index stays omitted at
		// index 0.
		Variant param2 = index;
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(0, 1024, 2, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public Variant get_Default(Variant index1, Variant index2) throws ComJniException {
		// index2 goes first because it is the later argument. Example: get_Default(r, c) sends {c,
		// r}.
		Variant param1 = index2;
		Variant param2 = index1;
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(0, 1024, 2, param, null);
		return retVal;
	}

	@Override
	public void set_Default(Variant rhs) throws ComJniException {
		// For a property write, the new value sits at index 0. That is the slot the -3 named
		// argument refers to, and it comes ahead of the two omitted index slots.
		Variant param1 = rhs;
		Variant param2 = Variant.createNoParam();
		Variant param3 = param2;
		Variant param[] = { param1, param2, param3 };
		int[] data = { -3 };
		// The write uses the same -3 named argument as setColumnWidth, with two extra omitted
		// slots after the value.
		Variant retVal = invoke(0, 1024, 4, param, data);
		param[0].release();
		param[1].release();
		if (retVal != null)
			retVal.release();
	}

}
