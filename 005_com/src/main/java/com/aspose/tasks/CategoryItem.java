package com.aspose.tasks;

import com.aspose.tasks.private_.convert.ArrayConverter;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;

import java.util.Iterator;

/**
 * Holds no fields and every member is static, so nothing is shared between calls and each accessor
 * reads the task afresh on every invocation.
 */
class CategoryItem
{
	/**
	 * Reads the objectCode111 entry, takes its boolean through getValue, and boxes it before
	 * conversion; the wrapBoolean accessors further down follow this same three-step shape with
	 * other keys.
	 */
	static Object wrapBooleanSetting(ProjectTask task)
	{
		return ArrayConverter.convert(Boolean.valueOf(task.get(TypeCodeTable2.objectCode111).getValue()));
	}
	static Object wrapAngleValue(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DecimalNumber.toDouble(task.get(TypeCodeTable2.decimalCode87))));
	}
	static Object wrapScalarB(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode57).toDouble()));
	}
	/**
	 * Passes the objectCode56 entry to ArrayConverter.convert unchanged, with no numeric or
	 * boolean adaptation first; the wrapRawValue accessors share this form.
	 */
	static Object wrapRawValueA(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode56));
	}
	static Object wrapAngleValueT(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DecimalNumber.toDouble(task.get(TypeCodeTable2.objectCode59))));
	}
	/**
	 * Returns the objectCode61 entry's toString text without passing it through
	 * ArrayConverter.convert, so the caller receives a plain String here.
	 */
	static Object stringifyValueU(ProjectTask task)
	{
		return task.get(TypeCodeTable2.objectCode61).toString();
	}
	static Object wrapRawValueW(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode55));
	}
	static Object wrapScalarX(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode60).toDouble()));
	}
	static Object wrapRawValueP(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode69));
	}
	/**
	 * The eleven cell groups, for id 10, ids 1 through 9 and id 0, each have five members: rounded
	 * value, value, start, end and size. Each member does its own lookup through findOrCreateCell,
	 * so reading all five properties of one id scans the task's cells five times.
	 */
	static Object roundedValueAt10(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(roundedCellValue(task, 10)));
	}
	static Object valueAt10(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellValue(task, 10)));
	}
	/**
	 * Returns the cell's start DateValue; for an id with no matching cell this comes from the
	 * freshly built Node2, not from a value stored on the task.
	 */
	static Object startAt10(ProjectTask task)
	{
		return ArrayConverter.convert(cellLowerBound(task, 10));
	}
	/**
	 * Same lookup as startAt10, reading the end bound instead.
	 */
	static Object endAt10(ProjectTask task)
	{
		return ArrayConverter.convert(cellUpperBound(task, 10));
	}
	static Object sizeAt10(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellSize(task, 10)));
	}
	/**
	 * Same five accessors as the id 10 group, now for cell id 1; only the id argument passed to
	 * the private helpers changes.
	 */
	static Object roundedValueAt1(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(roundedCellValue(task, 1)));
	}
	static Object valueAt1(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellValue(task, 1)));
	}
	static Object startAt1(ProjectTask task)
	{
		return ArrayConverter.convert(cellLowerBound(task, 1));
	}
	static Object endAt1(ProjectTask task)
	{
		return ArrayConverter.convert(cellUpperBound(task, 1));
	}
	static Object sizeAt1(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellSize(task, 1)));
	}
	static Object roundedValueAt2(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(roundedCellValue(task, 2)));
	}
	static Object valueAt2(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellValue(task, 2)));
	}
	static Object startAt2(ProjectTask task)
	{
		return ArrayConverter.convert(cellLowerBound(task, 2));
	}
	static Object endAt2(ProjectTask task)
	{
		return ArrayConverter.convert(cellUpperBound(task, 2));
	}
	static Object sizeAt2(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellSize(task, 2)));
	}
	static Object roundedValueAt3(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(roundedCellValue(task, 3)));
	}
	static Object valueAt3(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellValue(task, 3)));
	}
	static Object startAt3(ProjectTask task)
	{
		return ArrayConverter.convert(cellLowerBound(task, 3));
	}
	static Object endAt3(ProjectTask task)
	{
		return ArrayConverter.convert(cellUpperBound(task, 3));
	}
	static Object sizeAt3(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellSize(task, 3)));
	}
	static Object roundedValueAt4(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(roundedCellValue(task, 4)));
	}
	static Object valueAt4(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellValue(task, 4)));
	}
	static Object startAt4(ProjectTask task)
	{
		return ArrayConverter.convert(cellLowerBound(task, 4));
	}
	static Object endAt4(ProjectTask task)
	{
		return ArrayConverter.convert(cellUpperBound(task, 4));
	}
	static Object sizeAt4(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellSize(task, 4)));
	}
	static Object roundedValueAt5(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(roundedCellValue(task, 5)));
	}
	static Object valueAt5(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellValue(task, 5)));
	}
	static Object startAt5(ProjectTask task)
	{
		return ArrayConverter.convert(cellLowerBound(task, 5));
	}
	static Object endAt5(ProjectTask task)
	{
		return ArrayConverter.convert(cellUpperBound(task, 5));
	}
	static Object sizeAt5(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellSize(task, 5)));
	}
	static Object roundedValueAt6(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(roundedCellValue(task, 6)));
	}
	static Object valueAt6(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellValue(task, 6)));
	}
	static Object startAt6(ProjectTask task)
	{
		return ArrayConverter.convert(cellLowerBound(task, 6));
	}
	static Object endAt6(ProjectTask task)
	{
		return ArrayConverter.convert(cellUpperBound(task, 6));
	}
	static Object sizeAt6(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellSize(task, 6)));
	}
	static Object roundedValueAt7(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(roundedCellValue(task, 7)));
	}
	static Object valueAt7(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellValue(task, 7)));
	}
	static Object startAt7(ProjectTask task)
	{
		return ArrayConverter.convert(cellLowerBound(task, 7));
	}
	static Object endAt7(ProjectTask task)
	{
		return ArrayConverter.convert(cellUpperBound(task, 7));
	}
	static Object sizeAt7(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellSize(task, 7)));
	}
	static Object roundedValueAt8(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(roundedCellValue(task, 8)));
	}
	static Object valueAt8(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellValue(task, 8)));
	}
	static Object startAt8(ProjectTask task)
	{
		return ArrayConverter.convert(cellLowerBound(task, 8));
	}
	static Object endAt8(ProjectTask task)
	{
		return ArrayConverter.convert(cellUpperBound(task, 8));
	}
	static Object sizeAt8(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellSize(task, 8)));
	}
	static Object roundedValueAt9(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(roundedCellValue(task, 9)));
	}
	static Object valueAt9(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellValue(task, 9)));
	}
	static Object startAt9(ProjectTask task)
	{
		return ArrayConverter.convert(cellLowerBound(task, 9));
	}
	static Object endAt9(ProjectTask task)
	{
		return ArrayConverter.convert(cellUpperBound(task, 9));
	}
	static Object sizeAt9(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellSize(task, 9)));
	}
	/**
	 * The id 0 group sits after id 9, but each accessor passes its id explicitly, so the order of
	 * the groups in the class does not matter.
	 */
	static Object roundedValueAt0(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(roundedCellValue(task, 0)));
	}
	static Object valueAt0(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellValue(task, 0)));
	}
	static Object startAt0(ProjectTask task)
	{
		return ArrayConverter.convert(cellLowerBound(task, 0));
	}
	static Object endAt0(ProjectTask task)
	{
		return ArrayConverter.convert(cellUpperBound(task, 0));
	}
	static Object sizeAt0(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(cellSize(task, 0)));
	}

	/**
	 * Passes doubleCode88 through unchanged; differenceValue reads this same key as the value it
	 * subtracts from.
	 */
	static Object wrapRawValueZ(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.doubleCode88));
	}
	/**
	 * Passes doubleCode87 through unchanged; differenceValue subtracts this key's value from
	 * doubleCode88.
	 */
	static Object wrapRawValueY(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.doubleCode87));
	}
	static Object wrapScalarB2(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DecimalNumber.toDouble(task.get(TypeCodeTable2.objectCode108))));
	}
	static Object wrapScalarC(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode107).toDouble()));
	}
	/**
	 * Returns the name of the objectCode72 entry directly, without ArrayConverter.convert.
	 */
	static Object nameOfValue(ProjectTask task)
	{
		return task.get(TypeCodeTable2.objectCode72).getName();
	}
	static Object wrapRawValueQ(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode73));
	}
	/**
	 * Reads stringCode6 through getText and returns the empty string in place of null, so the
	 * caller always gets a String; stringSettingB, C and E repeat this with other keys.
	 */
	static Object stringSettingA(ProjectTask task)
	{
		String text = task.getText(TypeCodeTable2.stringCode6);
		if (text == null)
			text = StringHelper.empty;
		return text;
	}

	/**
	 * objectCode53 is read here as a double; wrapFormattedValue uses the same key as a
	 * DecimalNumber operand.
	 */
	static Object wrapScalarD(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DecimalNumber.toDouble(task.get(TypeCodeTable2.objectCode53))));
	}
	static Object evalCode188743786(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DoubleUtil.toDouble(IntHelper.evaluate(task, 188743786))));
	}
	/**
	 * Same conversion path as evalCode188743786, only the code differs.
	 */
	static Object evalCode188743944(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DoubleUtil.toDouble(IntHelper.evaluate(task, 188743944))));
	}
	static Object evalCode188743787(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DoubleUtil.toDouble(IntHelper.evaluate(task, 188743787))));
	}
	static Object evalCode188743788(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DoubleUtil.toDouble(IntHelper.evaluate(task, 188743788))));
	}
	static Object evalCode188743938(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DoubleUtil.toDouble(IntHelper.evaluate(task, 188743938))));
	}
	static Object evalCode188743939(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DoubleUtil.toDouble(IntHelper.evaluate(task, 188743939))));
	}
	static Object evalCode188743940(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DoubleUtil.toDouble(IntHelper.evaluate(task, 188743940))));
	}
	static Object evalCode188743941(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DoubleUtil.toDouble(IntHelper.evaluate(task, 188743941))));
	}
	static Object evalCode188743942(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DoubleUtil.toDouble(IntHelper.evaluate(task, 188743942))));
	}
	static Object evalCode188743943(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DoubleUtil.toDouble(IntHelper.evaluate(task, 188743943))));
	}
	/**
	 * Passes doubleCode44 through unchanged.
	 */
	static Object wrapRawValueN(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.doubleCode44));
	}
	static Object wrapRawValueO(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode5));
	}
	/**
	 * Unwraps the objectCode26 flag with getValue before boxing, like the other wrapBoolean
	 * accessors.
	 */
	static Object wrapBooleanS(ProjectTask task)
	{
		return ArrayConverter.convert(Boolean.valueOf(task.get(TypeCodeTable2.objectCode26).getValue()));
	}
	static Object wrapRawValueC(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.doubleCode70));
	}
	/**
	 * Returns IntHelper.evaluate's result as is, with no DoubleUtil conversion and no
	 * ArrayConverter.convert; every evalCode accessor from here to the end of the class has this
	 * shape and differs only in its integer code.
	 */
	static Object evalCode188743945(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743945);
	}
	static Object evalCode188743954(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743954);
	}
	static Object evalCode188743946(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743946);
	}
	static Object evalCode188743947(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743947);
	}
	static Object evalCode188743948(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743948);
	}
	static Object evalCode188743949(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743949);
	}
	static Object evalCode188743950(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743950);
	}
	static Object evalCode188743951(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743951);
	}
	static Object evalCode188743952(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743952);
	}
	static Object evalCode188743953(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743953);
	}
	static Object wrapRawValueM(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode74));
	}
	static Object wrapScalarE(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode14).toDouble()));
	}
	/**
	 * The codes in one run of eval accessors are neither consecutive nor sorted; each method
	 * hard-codes its own, so changing one code affects only that accessor.
	 */
	static Object evalCode188743783(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743783);
	}
	static Object evalCode188743961(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743961);
	}
	static Object evalCode188743784(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743784);
	}
	static Object evalCode188743785(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743785);
	}
	static Object evalCode188743955(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743955);
	}
	static Object evalCode188743956(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743956);
	}
	static Object evalCode188743957(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743957);
	}
	static Object evalCode188743958(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743958);
	}
	static Object evalCode188743959(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743959);
	}
	static Object evalCode188743960(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743960);
	}
	static Object wrapScalarF(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode15).toDouble()));
	}
	/**
	 * Passes objectCode38 through unchanged; wrapRawValueK below does the same for objectCode37.
	 */
	static Object wrapRawValueL(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode38));
	}
	static Object wrapRawValueK(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode37));
	}
	/**
	 * Unwraps objectCode21 with getValue and boxes it as a Boolean.
	 */
	static Object wrapBooleanT(ProjectTask task)
	{
		return ArrayConverter.convert(Boolean.valueOf(task.get(TypeCodeTable2.objectCode21).getValue()));
	}
	static Object wrapBooleanU(ProjectTask task)
	{
		return ArrayConverter.convert(Boolean.valueOf(task.get(TypeCodeTable2.objectCode24).getValue()));
	}
	/**
	 * booleanCode32Flagged is passed through without getValue, unlike the wrapBoolean accessors,
	 * which unwrap the flag before boxing.
	 */
	static Object wrapRawValueJ(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.booleanCode32Flagged));
	}
	static Object wrapRawValueI(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode13));
	}
	static Object evalCode188743733(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743733);
	}
	static Object evalCode188743971(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743971);
	}
	static Object evalCode188743736(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743736);
	}
	static Object evalCode188743739(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743739);
	}
	static Object evalCode188743742(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743742);
	}
	static Object evalCode188743745(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743745);
	}
	static Object evalCode188743963(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743963);
	}
	static Object evalCode188743965(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743965);
	}
	static Object evalCode188743967(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743967);
	}
	static Object evalCode188743969(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743969);
	}
	static Object wrapScalarG(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(scaleFromIndex(task.get(TypeCodeTable2.intCode48).intValue()).toKey()).toDouble()));
	}
	static Object wrapScalarH(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode42).toDouble()));
	}
	static Object wrapRawValueH(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.doubleCode49));
	}
	static Object evalCode188743752(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743752);
	}
	static Object evalCode188743761(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743761);
	}
	static Object evalCode188743972(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743972);
	}
	static Object evalCode188743973(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743973);
	}
	static Object evalCode188743974(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743974);
	}
	static Object evalCode188743975(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743975);
	}
	static Object evalCode188743976(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743976);
	}
	static Object evalCode188743977(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743977);
	}
	static Object evalCode188743978(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743978);
	}
	static Object evalCode188743979(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743979);
	}
	static Object evalCode188743980(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743980);
	}
	static Object evalCode188743753(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743753);
	}
	static Object evalCode188743981(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743981);
	}
	static Object evalCode188743754(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743754);
	}
	static Object evalCode188743755(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743755);
	}
	static Object evalCode188743756(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743756);
	}
	static Object evalCode188743757(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743757);
	}
	static Object evalCode188743758(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743758);
	}
	static Object evalCode188743759(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743759);
	}
	static Object evalCode188743760(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743760);
	}
	/**
	 * Same two-step lookup as wrapScalarG, driven by intCode45 instead.
	 */
	static Object wrapScalarI(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(scaleFromIndex(task.get(TypeCodeTable2.intCode45).intValue()).toKey()).toDouble()));
	}
	/**
	 * Unwraps objectCode85 with getValue and boxes it as a Boolean.
	 */
	static Object wrapBooleanV(ProjectTask task)
	{
		return ArrayConverter.convert(Boolean.valueOf(task.get(TypeCodeTable2.objectCode85).getValue()));
	}
	/**
	 * Same null-to-empty mapping as stringSettingA, for stringCode81 through getText.
	 */
	static Object stringSettingB(ProjectTask task)
	{
		String text = task.getText(TypeCodeTable2.stringCode81);
		if (text == null)
			text = StringHelper.empty;
		return text;
	}

	static Object stringSettingC(ProjectTask task)
	{
		String text = task.getText(TypeCodeTable2.stringCode82);
		if (text == null)
			text = StringHelper.empty;
		return text;
	}

	/**
	 * Unlike stringSettingB and C, this reads stringCode83 with get rather than getText; the null
	 * check still maps a missing value to the empty string.
	 */
	static Object stringSettingD(ProjectTask task)
	{
		String text = task.get(TypeCodeTable2.stringCode83);
		if (text == null)
			text = StringHelper.empty;
		return text;
	}

	/**
	 * intCode1 is the same key that joinChildTexts and joinChildTexts2 read from the task at the
	 * far end of each link.
	 */
	static Object wrapRawValueG(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.intCode1));
	}
	/**
	 * Unwraps objectCode84 with getValue and boxes it as a Boolean.
	 */
	static Object wrapBooleanW(ProjectTask task)
	{
		return ArrayConverter.convert(Boolean.valueOf(task.get(TypeCodeTable2.objectCode84).getValue()));
	}
	static Object wrapRawValueF(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode40));
	}
	static Object wrapRawValueE(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode39));
	}
	static Object wrapBooleanX(ProjectTask task)
	{
		return ArrayConverter.convert(Boolean.valueOf(task.get(TypeCodeTable2.objectCode75).getValue()));
	}
	static Object wrapBooleanY(ProjectTask task)
	{
		return ArrayConverter.convert(Boolean.valueOf(task.get(TypeCodeTable2.objectCode76).getValue()));
	}
	static Object wrapScalarJ(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode77).toDouble()));
	}
	/**
	 * booleanCode29 is passed through without unwrapping, as in wrapRawValueJ.
	 */
	static Object wrapRawValueD(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.booleanCode29));
	}
	static Object wrapBooleanZ(ProjectTask task)
	{
		return ArrayConverter.convert(Boolean.valueOf(task.get(TypeCodeTable2.objectCode25).getValue()));
	}
	/**
	 * Builds one string from a run of repeated prefixes followed by the stringCode2 text. The loop
	 * starts at 0 when the fieldKey0 context flag is true and at 1 otherwise, and stops before the
	 * intCode10 value. With a value of 3, the prefix is appended three times with the flag on and
	 * twice with it off. A value at or below the start index, such as 1 with the flag off, appends
	 * no prefix.
	 */
	static Object joinRepeatedText(ProjectTask task)
	{
		TextBuilder builder = new TextBuilder();
		// one prefix per level, one fewer when the context flag is off
		for (int i = task.getContext().get(ContextKeys.fieldKey0).booleanValue() ? 0 : 1; i < task.get(TypeCodeTable2.intCode10).intValue(); i++)
		{
			// The prefix is rebuilt from the same byte array on every iteration; its content does
			// not depend on the loop index.
			builder.append(ByteUtil.decode(new byte[] {-40, -111, 43, -20}));
		}
		// The stringCode2 text is appended once, after all prefixes, so it always ends the result.
		builder.append(task.getText(TypeCodeTable2.stringCode2));
		return builder.toString();
	}
	/**
	 * Same null-to-empty mapping as stringSettingA, for stringCode102.
	 */
	static Object stringSettingE(ProjectTask task)
	{
		String text = task.getText(TypeCodeTable2.stringCode102);
		if (text == null)
			text = StringHelper.empty;
		return text;
	}

	static Object evalCode188743767(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743767);
	}
	static Object evalCode188743986(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743986);
	}
	static Object evalCode188743987(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743987);
	}
	static Object evalCode188743988(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743988);
	}
	static Object evalCode188743989(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743989);
	}
	static Object evalCode188743990(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743990);
	}
	static Object evalCode188743991(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743991);
	}
	static Object evalCode188743992(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743992);
	}
	static Object evalCode188743993(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743993);
	}
	static Object evalCode188743994(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743994);
	}
	static Object evalCode188743995(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743995);
	}
	static Object evalCode188743768(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743768);
	}
	static Object evalCode188743996(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743996);
	}
	static Object evalCode188743769(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743769);
	}
	static Object evalCode188743770(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743770);
	}
	static Object evalCode188743771(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743771);
	}
	static Object evalCode188743982(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743982);
	}
	static Object evalCode188743983(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743983);
	}
	static Object evalCode188743984(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743984);
	}
	static Object evalCode188743985(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743985);
	}
	static Object evalCode188744096(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744096);
	}
	static Object evalCode188744114(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744114);
	}
	static Object evalCode188744098(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744098);
	}
	static Object evalCode188744100(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744100);
	}
	static Object evalCode188744102(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744102);
	}
	static Object evalCode188744104(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744104);
	}
	static Object evalCode188744106(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744106);
	}
	static Object evalCode188744108(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744108);
	}
	static Object evalCode188744110(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744110);
	}
	static Object evalCode188744112(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744112);
	}
	/**
	 * Reads the fieldKey64 counter as an int and widens it to a boxed Double, so a count of 4 is
	 * converted from 4.0.
	 */
	static Object wrapCountA(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.getCounter(CounterKeys.fieldKey64).intValue()));
	}

	/**
	 * Unlike the stringSetting accessors, no null substitution is done, so whatever getText
	 * returns for stringCode9 reaches the caller unchanged and unconverted.
	 */
	static Object rawTextA(ProjectTask task)
	{
		return task.getText(TypeCodeTable2.stringCode9);
	}
	/**
	 * Unwraps objectCode22 with getValue and boxes it as a Boolean.
	 */
	static Object wrapBooleanAA(ProjectTask task)
	{
		return ArrayConverter.convert(Boolean.valueOf(task.get(TypeCodeTable2.objectCode22).getValue()));
	}
	static Object wrapAngleValueB(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DecimalNumber.toDouble(task.get(TypeCodeTable2.objectCode54))));
	}
	static Object wrapScalarK(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode62).toDouble()));
	}
	/**
	 * The int read from intCode51 is widened to a double before boxing, so 7 becomes 7.0;
	 * wrapIntValueB, C and D follow the same path.
	 */
	static Object wrapIntValueA(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.intCode51).intValue()));
	}
	static Object wrapIntValueB(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.intCode52).intValue()));
	}
	static Object wrapIntValueC(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.intCode89).intValue()));
	}
	/**
	 * Builds one string from the task's incoming links. It returns the empty string at once when
	 * there are no incoming links or when the objectCode4 flag is true, the same flag that makes
	 * emptyOrValueA return empty. Otherwise each link, in iterator order, contributes
	 * formatWithIndex applied to the intCode1 value of the link's source task.
	 */
	static Object joinChildTexts(ProjectTask task)
	{
		if (task.getIncomingLinks().size() == 0 || task.get(TypeCodeTable2.objectCode4).getValue())
			return StringHelper.empty;

		String result = StringHelper.empty;
		// The size check above and this loop each call getIncomingLinks separately; the loop walks
		// a fresh iterator from it.
		Iterator iterator = task.getIncomingLinks().getIterator();
		while (iterator.hasNext())
		{
			TaskLink link = (TaskLink) iterator.next();
			// The index comes from the source task, reached through getFrom, which is the one step
			// that differs from joinChildTexts2.
			result = StringHelper.concatObject(result, link.formatWithIndex(link.getFrom().get(TypeCodeTable2.intCode1).intValue()));
		}

		// drop the trailing separator
		if (result.length() > 0)
		{
			// removeRange with start length minus 1 and count 1 takes off exactly the last
			// character, so a result of length 6 keeps its first 5. The length check skips this
			// when every formatted piece was empty.
			result = StringHelper.removeRange(result, result.length() - 1, 1);
		}

		return result;
	}
	static Object wrapRawValueB(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode80));
	}
	static Object wrapRawValueR(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode79));
	}
	static Object wrapIntValueD(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.intCode11).intValue()));
	}
	/**
	 * Returns the context entry for fieldKey60 directly, neither wrapped nor read from the task's
	 * own fields.
	 */
	static Object plainValueA(ProjectTask task)
	{
		return task.getContext().get(ContextKeys.fieldKey60);
	}
	/**
	 * booleanCode33Flagged is unwrapped with getValue here, unlike booleanCode32Flagged in
	 * wrapRawValueJ, which is passed through as is.
	 */
	static Object wrapBooleanAB(ProjectTask task)
	{
		return ArrayConverter.convert(Boolean.valueOf(task.get(TypeCodeTable2.booleanCode33Flagged).getValue()));
	}
	static Object wrapScalarL(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode63).toDouble()));
	}
	static Object wrapAngleValueC(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DecimalNumber.toDouble(task.get(TypeCodeTable2.objectCode65))));
	}
	static Object wrapScalarM(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode64).toDouble()));
	}
	static Object wrapAngleValueD(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(DecimalNumber.toDouble(task.get(TypeCodeTable2.objectCode68))));
	}
	static Object wrapScalarN(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode67).toDouble()));
	}
	static Object wrapScalarO(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode66).toDouble()));
	}
	/**
	 * Passes objectCode19 through unchanged.
	 */
	static Object wrapRawValueS(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode19));
	}
	static Object wrapBooleanAC(ProjectTask task)
	{
		return ArrayConverter.convert(Boolean.valueOf(task.get(TypeCodeTable2.objectCode86).getValue()));
	}
	/**
	 * When the objectCode4 flag is true, the display text is suppressed and the empty string
	 * returned; otherwise getDisplayText is returned without conversion.
	 */
	static Object emptyOrValueA(ProjectTask task)
	{
		return task.get(TypeCodeTable2.objectCode4).getValue() ? StringHelper.empty : task.getDisplayText();
	}
	static Object wrapRawValueT(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode12));
	}
	static Object evalCode188743732(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743732);
	}
	static Object evalCode188743970(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743970);
	}
	static Object evalCode188743735(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743735);
	}
	static Object evalCode188743738(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743738);
	}
	static Object evalCode188743741(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743741);
	}
	static Object evalCode188743744(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743744);
	}
	static Object evalCode188743962(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743962);
	}
	static Object evalCode188743964(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743964);
	}
	static Object evalCode188743966(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743966);
	}
	static Object evalCode188743968(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743968);
	}
	/**
	 * Same two-step lookup as wrapScalarG, driven by intCode47.
	 */
	static Object wrapScalarP(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(scaleFromIndex(task.get(TypeCodeTable2.intCode47).intValue()).toKey()).toDouble()));
	}
	static Object wrapScalarQ(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode41).toDouble()));
	}
	/**
	 * Passes objectCode18 through unchanged.
	 */
	static Object wrapRawValueQ2(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.objectCode18));
	}
	/**
	 * Mirror of joinChildTexts over outgoing links: the same guard on link count and the
	 * objectCode4 flag, but each piece is formatted with the intCode1 value of the link's target,
	 * reached through getTo.
	 */
	static Object joinChildTexts2(ProjectTask task)
	{
		if (task.getOutgoingLinks().size() == 0 || task.get(TypeCodeTable2.objectCode4).getValue())
			return StringHelper.empty;

		String result = StringHelper.empty;
		Iterator iterator = task.getOutgoingLinks().getIterator();
		while (iterator.hasNext())
		{
			TaskLink link = (TaskLink) iterator.next();
			result = StringHelper.concatObject(result, link.formatWithIndex(link.getTo().get(TypeCodeTable2.intCode1).intValue()));
		}

		// drop the trailing separator
		if (result.length() > 0)
		{
			// Same single-character trim as in joinChildTexts, guarded the same way against an
			// empty result.
			result = StringHelper.removeRange(result, result.length() - 1, 1);
		}

		return result;
	}
	/**
	 * booleanCode34Flagged is passed through without unwrapping.
	 */
	static Object wrapRawValueU(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.booleanCode34Flagged));
	}
	/**
	 * Subtracts the doubleCode87 value from the doubleCode88 value and boxes the difference, so
	 * 10.5 and 4.0 give 6.5. The result is negative when the doubleCode87 value is the larger one.
	 */
	static Object differenceValue(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf((task.get(TypeCodeTable2.doubleCode88).doubleValue() - task.get(TypeCodeTable2.doubleCode87).doubleValue())));
	}
	static Object evalCode188743731(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743731);
	}
	static Object evalCode188743750(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743750);
	}
	static Object evalCode188743997(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743997);
	}
	static Object evalCode188743998(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743998);
	}
	static Object evalCode188743999(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743999);
	}
	static Object evalCode188744000(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744000);
	}
	static Object evalCode188744001(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744001);
	}
	static Object evalCode188744002(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744002);
	}
	static Object evalCode188744003(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744003);
	}
	static Object evalCode188744004(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744004);
	}
	static Object evalCode188744005(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744005);
	}
	static Object evalCode188743734(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743734);
	}
	static Object evalCode188744006(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744006);
	}
	static Object evalCode188744007(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744007);
	}
	static Object evalCode188744008(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744008);
	}
	static Object evalCode188744009(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744009);
	}
	static Object evalCode188744010(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744010);
	}
	static Object evalCode188744011(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744011);
	}
	static Object evalCode188744012(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744012);
	}
	static Object evalCode188744013(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744013);
	}
	static Object evalCode188744014(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744014);
	}
	static Object evalCode188744015(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744015);
	}
	static Object evalCode188743737(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743737);
	}
	static Object evalCode188744016(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188744016);
	}
	static Object evalCode188743740(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743740);
	}
	static Object evalCode188743743(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743743);
	}
	static Object evalCode188743746(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743746);
	}
	static Object evalCode188743747(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743747);
	}
	static Object evalCode188743748(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743748);
	}
	static Object evalCode188743749(ProjectTask task)
	{
		return IntHelper.evaluate(task, 188743749);
	}
	/**
	 * Same two-step lookup as wrapScalarG, with intCode46 as the source of the index.
	 */
	static Object wrapScalarR(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(scaleFromIndex(task.get(TypeCodeTable2.intCode46).intValue()).toKey()).toDouble()));
	}
	/**
	 * Passes intCode0 through unchanged.
	 */
	static Object wrapRawValueV(ProjectTask task)
	{
		return ArrayConverter.convert(task.get(TypeCodeTable2.intCode0));
	}
	/**
	 * Hands the task's decimal value and the objectCode53 entry to DecimalNumber.subtractValues in
	 * that argument order and converts the result; wrapScalarD reads the same objectCode53 entry
	 * as a double.
	 */
	static Object wrapFormattedValue(ProjectTask task)
	{
		return ArrayConverter.convert(DecimalNumber.subtractValues(task.getDecimalValue(), task.get(TypeCodeTable2.objectCode53)));
	}
	/**
	 * Like stringSettingD, this reads stringCode7 with get and maps null to the empty string.
	 */
	static Object stringSettingF(ProjectTask task)
	{
		String text = task.get(TypeCodeTable2.stringCode7);
		if (text == null)
			text = StringHelper.empty;
		return text;
	}

	static Object wrapScalarS(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode17).toDouble()));
	}
	static Object wrapScalarT(ProjectTask task)
	{
		return ArrayConverter.convert(Double.valueOf(task.get(TypeCodeTable2.objectCode43).toDouble()));
	}
	// falls back to an empty cell when none has the given id
	private static Node2 findOrCreateCell(ProjectTask task, int id)
	{
		// Searches the task's cells with Node2.IdPredicate and keeps the first match, so when
		// several cells share an id, only the first one found is used.
		Node2 cell = CommonUtil.findFirst(task.getCells(), new Node2.IdPredicate(id), Node2.class);
		// A new Node2 built for the task is returned when no id matches, so every cell accessor
		// receives a non-null node and reads that node's defaults for an absent id.
		if (cell == null)
			cell = new Node2(task);

		return cell;
	}

	private static double roundedCellValue(ProjectTask task, int index)
	{
		// Reads the raw cell value rather than getCellValue, and passes 15 as the rounding
		// precision to ArrayConverter.round.
		return ArrayConverter.round(findOrCreateCell(task, index).getRawCellValue(), 15);
	}

	/**
	 * Shares the lookup with roundedCellValue but reads getCellValue and skips rounding.
	 */
	private static double cellValue(ProjectTask task, int index)
	{
		return findOrCreateCell(task, index).getCellValue().toDouble();
	}

	/**
	 * Returns the DateValue the located cell reports as its start; every startAt accessor goes
	 * through here.
	 */
	private static com.aspose.tasks.private_.decimal.DateValue cellLowerBound(ProjectTask task, int index)
	{
		return findOrCreateCell(task, index).getStart();
	}

	/**
	 * Returns the located cell's end DateValue; every endAt accessor goes through here.
	 */
	private static com.aspose.tasks.private_.decimal.DateValue cellUpperBound(ProjectTask task, int index)
	{
		return findOrCreateCell(task, index).getEnd();
	}

	private static double cellSize(ProjectTask task, int index)
	{
		return findOrCreateCell(task, index).getCellSize().toDouble();
	}

	/**
	 * Divides by 10.0 in floating point so the fractional part survives: 25 becomes 2.5 and 7
	 * becomes 0.7, whereas dividing by the int 10 would give 2 and 0.
	 */
	private static Duration scaleFromIndex(int index)
	{
		return Duration.fromDouble(index / 10.0);
	}
}
