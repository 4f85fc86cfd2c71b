/*
 * Static getters that each read one property of a Resource and return it as an Object: a boxed
 * number, a boxed boolean, or a String. Most of them first call isUnavailable, and when it holds
 * they return a fixed default instead of reading the property: 0, 0.0, false, the empty string, or
 * a copy of DateValue.defaultValue. Some getters also test typeCode, reading the property only
 * when it equals 1, or only when it is not 2, or only when it is not 1. The indexed groups (Value,
 * Amount, Sum, Span, 0 to 10) look up the Assignment whose uid equals the index among the
 * resource's tasks. The Label getters pass a fixed integer to IntHelper.getText.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.numeric.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Has no fields and only static members, so the getters share no state beyond the Resource passed
 * in and can be called in any order.
 */
class SecondaryCodec
{
	/**
	 * Reads integerValue, takes its intValue() and widens it to double before boxing, so a stored
	 * 7 comes back as 7.0. When unavailable, the default is boxed from the int literal 0, not from
	 * 0.0, so the boxed default and the boxed value can have different runtime types.
	 */
	static Object getIntegerField(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0)
			: ArrayConverter.box((double)obj.get(PropertyKeys.integerValue).intValue());
	}

	static Object getScaledAmount(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			DecimalNumber.toDouble(obj.get(PropertyKeys.scaledAmount)));
	}

	static Object getScaledTotal(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			DecimalNumber.toDouble(obj.get(PropertyKeys.scaledTotal)));
	}

	static Object getRateValue(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			obj.get(PropertyKeys.rateValue).toDouble());
	}

	/**
	 * Because of the short-circuit ||, typeCode is read only after isUnavailable returns false.
	 * The rate is read only when typeCode is exactly 1: a typeCode of 0 or 2 gives 0.0 just as an
	 * unavailable resource does.
	 */
	static Object getConditionalRate(Resource obj)
	{
		return (isUnavailable(obj)
			|| obj.get(PropertyKeys.typeCode).intValue() != 1)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			obj.get(PropertyKeys.conditionalRate).toDouble());
	}

	static Object getRawRate(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			obj.get(PropertyKeys.rawRate).toDouble());
	}

	/**
	 * Boxes numericField as stored, with no conversion, so the boxed type follows the property's
	 * declared type; only the unavailable default is a fixed 0.0.
	 */
	static Object getNumericField(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(obj.get(PropertyKeys.numericField));
	}

	/**
	 * The unavailable default is DateValue.defaultValue.copy() rather than a number, so callers of
	 * this getter must handle a DateValue default as well as whatever costField stores.
	 */
	static Object getCostField(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(DateValue.defaultValue.copy())
			: ArrayConverter.box(obj.get(PropertyKeys.costField));
	}

	/**
	 * Same shape as getCostField: the stored altCostField is boxed as is, and the default is a
	 * copy() of DateValue.defaultValue.
	 */
	static Object getAltCostField(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(DateValue.defaultValue.copy())
			: ArrayConverter.box(obj.get(PropertyKeys.altCostField));
	}

	/**
	 * Each test in this chain runs only if the ones before it were false, so getFile() is never
	 * called on a null source and getName() is never called on a null file. Any failure, including
	 * a typeCode other than 1, gives the empty string.
	 */
	static Object getSourceFileName(Resource obj)
	{
		if (isUnavailable(obj)
			|| obj.get(PropertyKeys.typeCode).intValue() != 1
			|| obj.get(PropertyKeys.source) == null
			|| obj.get(PropertyKeys.source).getFile() == null)
			return StringHelper.empty;

		String name = obj.get(PropertyKeys.source).getFile().getName();
		// getName() may itself return null, so a null name is turned into the empty string as
		// well. The result is never null.
		return name != null ? name : StringHelper.empty;
	}

	/**
	 * The indexed getters all follow one pattern: the digit in the name is passed as the uid that
	 * findEntry searches for, here 10. Value and Amount return 0.0 unless scalingEnabled is set,
	 * while Sum and Span skip that test. None of these getters call isUnavailable.
	 */
	static Object getValue10(Resource obj)
	{
		return ArrayConverter.box(getScaledValueOf(obj, 10));
	}

	static Object getAmount10(Resource obj)
	{
		return ArrayConverter.box(getScaledAmountOf(obj, 10));
	}

	static Object getSum10(Resource obj)
	{
		return ArrayConverter.box(getScaledSumOf(obj, 10));
	}

	static Object getSpan10(Resource obj)
	{
		return ArrayConverter.box(getScaledSpanOf(obj, 10));
	}

	static Object getValue1(Resource obj)
	{
		return ArrayConverter.box(getScaledValueOf(obj, 1));
	}

	static Object getAmount1(Resource obj)
	{
		return ArrayConverter.box(getScaledAmountOf(obj, 1));
	}

	static Object getSum1(Resource obj)
	{
		return ArrayConverter.box(getScaledSumOf(obj, 1));
	}

	static Object getSpan1(Resource obj)
	{
		return ArrayConverter.box(getScaledSpanOf(obj, 1));
	}

	static Object getValue2(Resource obj)
	{
		return ArrayConverter.box(getScaledValueOf(obj, 2));
	}

	static Object getAmount2(Resource obj)
	{
		return ArrayConverter.box(getScaledAmountOf(obj, 2));
	}

	static Object getSum2(Resource obj)
	{
		return ArrayConverter.box(getScaledSumOf(obj, 2));
	}

	static Object getSpan2(Resource obj)
	{
		return ArrayConverter.box(getScaledSpanOf(obj, 2));
	}

	static Object getValue3(Resource obj)
	{
		return ArrayConverter.box(getScaledValueOf(obj, 3));
	}

	static Object getAmount3(Resource obj)
	{
		return ArrayConverter.box(getScaledAmountOf(obj, 3));
	}

	static Object getSum3(Resource obj)
	{
		return ArrayConverter.box(getScaledSumOf(obj, 3));
	}

	static Object getSpan3(Resource obj)
	{
		return ArrayConverter.box(getScaledSpanOf(obj, 3));
	}

	static Object getValue4(Resource obj)
	{
		return ArrayConverter.box(getScaledValueOf(obj, 4));
	}

	static Object getAmount4(Resource obj)
	{
		return ArrayConverter.box(getScaledAmountOf(obj, 4));
	}

	static Object getSum4(Resource obj)
	{
		return ArrayConverter.box(getScaledSumOf(obj, 4));
	}

	static Object getSpan4(Resource obj)
	{
		return ArrayConverter.box(getScaledSpanOf(obj, 4));
	}

	static Object getValue5(Resource obj)
	{
		return ArrayConverter.box(getScaledValueOf(obj, 5));
	}

	static Object getAmount5(Resource obj)
	{
		return ArrayConverter.box(getScaledAmountOf(obj, 5));
	}

	static Object getSum5(Resource obj)
	{
		return ArrayConverter.box(getScaledSumOf(obj, 5));
	}

	static Object getSpan5(Resource obj)
	{
		return ArrayConverter.box(getScaledSpanOf(obj, 5));
	}

	static Object getValue6(Resource obj)
	{
		return ArrayConverter.box(getScaledValueOf(obj, 6));
	}

	static Object getAmount6(Resource obj)
	{
		return ArrayConverter.box(getScaledAmountOf(obj, 6));
	}

	static Object getSum6(Resource obj)
	{
		return ArrayConverter.box(getScaledSumOf(obj, 6));
	}

	static Object getSpan6(Resource obj)
	{
		return ArrayConverter.box(getScaledSpanOf(obj, 6));
	}

	static Object getValue7(Resource obj)
	{
		return ArrayConverter.box(getScaledValueOf(obj, 7));
	}

	static Object getAmount7(Resource obj)
	{
		return ArrayConverter.box(getScaledAmountOf(obj, 7));
	}

	static Object getSum7(Resource obj)
	{
		return ArrayConverter.box(getScaledSumOf(obj, 7));
	}

	static Object getSpan7(Resource obj)
	{
		return ArrayConverter.box(getScaledSpanOf(obj, 7));
	}

	static Object getValue8(Resource obj)
	{
		return ArrayConverter.box(getScaledValueOf(obj, 8));
	}

	static Object getAmount8(Resource obj)
	{
		return ArrayConverter.box(getScaledAmountOf(obj, 8));
	}

	static Object getSum8(Resource obj)
	{
		return ArrayConverter.box(getScaledSumOf(obj, 8));
	}

	static Object getSpan8(Resource obj)
	{
		return ArrayConverter.box(getScaledSpanOf(obj, 8));
	}

	static Object getValue9(Resource obj)
	{
		return ArrayConverter.box(getScaledValueOf(obj, 9));
	}

	static Object getAmount9(Resource obj)
	{
		return ArrayConverter.box(getScaledAmountOf(obj, 9));
	}

	static Object getSum9(Resource obj)
	{
		return ArrayConverter.box(getScaledSumOf(obj, 9));
	}

	static Object getSpan9(Resource obj)
	{
		return ArrayConverter.box(getScaledSpanOf(obj, 9));
	}

	/**
	 * Index 0 is looked up like the other indices. If no task has uid 0, findEntry returns a new
	 * Assignment, so the result is whatever a default Assignment reports.
	 */
	static Object getValue0(Resource obj)
	{
		return ArrayConverter.box(getScaledValueOf(obj, 0));
	}

	static Object getAmount0(Resource obj)
	{
		return ArrayConverter.box(getScaledAmountOf(obj, 0));
	}

	static Object getSum0(Resource obj)
	{
		return ArrayConverter.box(getScaledSumOf(obj, 0));
	}

	static Object getSpan0(Resource obj)
	{
		return ArrayConverter.box(getScaledSpanOf(obj, 0));
	}

	/**
	 * Boxes the stored finishText value unchanged; when unavailable the default is a boxed 0.0,
	 * not a string.
	 */
	static Object getFinishText(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(obj.get(PropertyKeys.finishText));
	}

	/**
	 * Same pattern as getFinishText: startText is boxed as stored, and unavailable gives a boxed
	 * 0.0.
	 */
	static Object getStartText(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(obj.get(PropertyKeys.startText));
	}

	static Object getDurationAmount(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			DecimalNumber.toDouble(obj.get(PropertyKeys.durationAmount)));
	}

	static Object getWorkAmount(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			obj.get(PropertyKeys.workAmount).toDouble());
	}

	/**
	 * Unwraps the flag property with getValue() and boxes the boolean. Unavailable gives a boxed
	 * false, so callers always receive a Boolean.
	 */
	static Object getFlagValue(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(false)
			: ArrayConverter.box(
			obj.get(PropertyKeys.flag).getValue());
	}

	/**
	 * Reads the text with readString rather than get. The string itself is returned, or the empty
	 * string if the read gives null, so callers never see null.
	 */
	static Object getNotesText(Resource obj)
	{
		if (isUnavailable(obj))
			return StringHelper.empty;

		String str = obj.readString(PropertyKeys.notes);
		return str != null ? str : StringHelper.empty;
	}

	static Object getSlackAmount(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			DecimalNumber.toDouble(obj.get(PropertyKeys.slackAmount)));
	}

	/**
	 * Each Label getter returns IntHelper.getText for the resource and one fixed integer id. No
	 * isUnavailable test is made here, so what happens for a disabled or zero-count resource
	 * depends on IntHelper.getText.
	 */
	static String getLabel1(Resource obj)
	{
		return IntHelper.getText(obj, 205521019);
	}

	static String getLabel2(Resource obj)
	{
		return IntHelper.getText(obj, 205521068);
	}

	static String getLabel3(Resource obj)
	{
		return IntHelper.getText(obj, 205521020);
	}

	static String getLabel4(Resource obj)
	{
		return IntHelper.getText(obj, 205521021);
	}

	static String getLabel5(Resource obj)
	{
		return IntHelper.getText(obj, 205521062);
	}

	static String getLabel6(Resource obj)
	{
		return IntHelper.getText(obj, 205521063);
	}

	static String getLabel7(Resource obj)
	{
		return IntHelper.getText(obj, 205521064);
	}

	static String getLabel8(Resource obj)
	{
		return IntHelper.getText(obj, 205521065);
	}

	static String getLabel9(Resource obj)
	{
		return IntHelper.getText(obj, 205521066);
	}

	static String getLabel10(Resource obj)
	{
		return IntHelper.getText(obj, 205521067);
	}

	/**
	 * Same read-and-replace-null pattern as getNotesText, applied to outlineText.
	 */
	static Object getOutlineText(Resource obj)
	{
		if (isUnavailable(obj))
			return StringHelper.empty;

		String text = obj.readString(PropertyKeys.outlineText);
		return text != null ? text : StringHelper.empty;
	}

	static Object getActualCostValue(Resource obj)
	{
		return (isUnavailable(obj)
			|| obj.get(PropertyKeys.typeCode).intValue() == 2)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			DecimalNumber.toDouble(obj.get(PropertyKeys.actualCost)));
	}

	/**
	 * baselineCost is boxed without conversion; only the unavailable default is a fixed 0.0.
	 */
	static Object getBaselineCost(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(obj.get(PropertyKeys.baselineCost));
	}

	static Object getCostSummary(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(obj.get(PropertyKeys.costSummary));
	}

	/**
	 * A second run of Label getters; each passes its own fixed id to IntHelper.getText in the same
	 * way as getLabel1.
	 */
	static String getLabel11(Resource obj)
	{
		return IntHelper.getText(obj, 205521069);
	}

	static String getLabel12(Resource obj)
	{
		return IntHelper.getText(obj, 205521078);
	}

	static String getLabel13(Resource obj)
	{
		return IntHelper.getText(obj, 205521070);
	}

	static String getLabel14(Resource obj)
	{
		return IntHelper.getText(obj, 205521071);
	}

	static String getLabel15(Resource obj)
	{
		return IntHelper.getText(obj, 205521072);
	}

	static String getLabel16(Resource obj)
	{
		return IntHelper.getText(obj, 205521073);
	}

	static String getLabel17(Resource obj)
	{
		return IntHelper.getText(obj, 205521074);
	}

	static String getLabel18(Resource obj)
	{
		return IntHelper.getText(obj, 205521075);
	}

	static String getLabel19(Resource obj)
	{
		return IntHelper.getText(obj, 205521076);
	}

	static String getLabel20(Resource obj)
	{
		return IntHelper.getText(obj, 205521077);
	}

	static String getLabel21(Resource obj)
	{
		return IntHelper.getText(obj, 205521013);
	}

	static String getLabel22(Resource obj)
	{
		return IntHelper.getText(obj, 205521085);
	}

	static String getLabel23(Resource obj)
	{
		return IntHelper.getText(obj, 205521014);
	}

	static String getLabel24(Resource obj)
	{
		return IntHelper.getText(obj, 205521015);
	}

	static String getLabel25(Resource obj)
	{
		return IntHelper.getText(obj, 205521079);
	}

	static String getLabel26(Resource obj)
	{
		return IntHelper.getText(obj, 205521080);
	}

	static String getLabel27(Resource obj)
	{
		return IntHelper.getText(obj, 205521081);
	}

	static String getLabel28(Resource obj)
	{
		return IntHelper.getText(obj, 205521082);
	}

	static String getLabel29(Resource obj)
	{
		return IntHelper.getText(obj, 205521083);
	}

	static String getLabel30(Resource obj)
	{
		return IntHelper.getText(obj, 205521084);
	}

	/**
	 * The text is read only when typeCode is 1. Unavailable, any other typeCode, or a null read
	 * all give the empty string.
	 */
	static Object getAlternateText(Resource obj)
	{
		if (isUnavailable(obj)
			|| obj.get(PropertyKeys.typeCode).intValue() != 1)
			return StringHelper.empty;

		String text = obj.readString(PropertyKeys.alternateText);
		return text != null ? text : StringHelper.empty;
	}

	/**
	 * Like getCostField, the unavailable default is a copy() of DateValue.defaultValue, and the
	 * stored remainingCost is boxed as is.
	 */
	static Object getRemainingCost(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(DateValue.defaultValue.copy())
			: ArrayConverter.box(obj.get(PropertyKeys.remainingCost));
	}

	/**
	 * Another run of Label getters with fixed ids, unchanged in behaviour from the earlier runs.
	 */
	static String getLabel31(Resource obj)
	{
		return IntHelper.getText(obj, 205521003);
	}

	static String getLabel32(Resource obj)
	{
		return IntHelper.getText(obj, 205521090);
	}

	static String getLabel33(Resource obj)
	{
		return IntHelper.getText(obj, 205521004);
	}

	static String getLabel34(Resource obj)
	{
		return IntHelper.getText(obj, 205521005);
	}

	static String getLabel35(Resource obj)
	{
		return IntHelper.getText(obj, 205521006);
	}

	static String getLabel36(Resource obj)
	{
		return IntHelper.getText(obj, 205521007);
	}

	static String getLabel37(Resource obj)
	{
		return IntHelper.getText(obj, 205521086);
	}

	static String getLabel38(Resource obj)
	{
		return IntHelper.getText(obj, 205521087);
	}

	static String getLabel39(Resource obj)
	{
		return IntHelper.getText(obj, 205521088);
	}

	static String getLabel40(Resource obj)
	{
		return IntHelper.getText(obj, 205521089);
	}

	static String getLabel41(Resource obj)
	{
		return IntHelper.getText(obj, 205521023);
	}

	static String getLabel42(Resource obj)
	{
		return IntHelper.getText(obj, 205521022);
	}

	static String getLabel43(Resource obj)
	{
		return IntHelper.getText(obj, 205521091);
	}

	static String getLabel44(Resource obj)
	{
		return IntHelper.getText(obj, 205521092);
	}

	static String getLabel45(Resource obj)
	{
		return IntHelper.getText(obj, 205521093);
	}

	static String getLabel46(Resource obj)
	{
		return IntHelper.getText(obj, 205521094);
	}

	static String getLabel47(Resource obj)
	{
		return IntHelper.getText(obj, 205521095);
	}

	static String getLabel48(Resource obj)
	{
		return IntHelper.getText(obj, 205521096);
	}

	static String getLabel49(Resource obj)
	{
		return IntHelper.getText(obj, 205521097);
	}

	static String getLabel50(Resource obj)
	{
		return IntHelper.getText(obj, 205521098);
	}

	static String getLabel51(Resource obj)
	{
		return IntHelper.getText(obj, 205521099);
	}

	static String getLabel52(Resource obj)
	{
		return IntHelper.getText(obj, 205521024);
	}

	static String getLabel53(Resource obj)
	{
		return IntHelper.getText(obj, 205521100);
	}

	static String getLabel54(Resource obj)
	{
		return IntHelper.getText(obj, 205521025);
	}

	static String getLabel55(Resource obj)
	{
		return IntHelper.getText(obj, 205521026);
	}

	static String getLabel56(Resource obj)
	{
		return IntHelper.getText(obj, 205521027);
	}

	static String getLabel57(Resource obj)
	{
		return IntHelper.getText(obj, 205521028);
	}

	static String getLabel58(Resource obj)
	{
		return IntHelper.getText(obj, 205521029);
	}

	static String getLabel59(Resource obj)
	{
		return IntHelper.getText(obj, 205521030);
	}

	static String getLabel60(Resource obj)
	{
		return IntHelper.getText(obj, 205521031);
	}

	/**
	 * The predecessor, successor and subproject getters share one pattern: return the empty string
	 * when unavailable, otherwise use readString, and replace null with the empty string.
	 */
	static Object getPredecessorText(Resource obj)
	{
		if (isUnavailable(obj))
			return StringHelper.empty;

		String text = obj.readString(PropertyKeys.predecessorText);
		return text != null ? text : StringHelper.empty;
	}

	static Object getSuccessorText(Resource obj)
	{
		if (isUnavailable(obj))
			return StringHelper.empty;

		String text = obj.readString(PropertyKeys.successorText);
		return text != null ? text : StringHelper.empty;
	}

	static Object getSubprojectText(Resource obj)
	{
		if (isUnavailable(obj))
			return StringHelper.empty;

		String text = obj.readString(PropertyKeys.subprojectText);
		return text != null ? text : StringHelper.empty;
	}

	/**
	 * Unlike the neighbouring text getters, this one uses get with the extraText key rather than
	 * readString, assigning the result straight to a String. A null result is still replaced by
	 * the empty string.
	 */
	static Object getExtraText(Resource obj)
	{
		if (isUnavailable(obj))
			return StringHelper.empty;

		String text = obj.get(PropertyKeys.extraText);
		return text != null ? text : StringHelper.empty;
	}

	/**
	 * isUnavailable already returns true for a count of 0, so the extra <= 0 test adds only
	 * negative counts. For example, a count of 3 with a countValue of 5 gives 5.0, and a count of
	 * -1 gives 0.0.
	 */
	static Object getCountValue(Resource obj)
	{
		return (isUnavailable(obj)
			|| obj.get(PropertyKeys.count).intValue() <= 0)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box((double)obj.get(PropertyKeys.countValue).intValue());
	}

	static Object getLinkText(Resource obj)
	{
		if (isUnavailable(obj))
			return StringHelper.empty;

		String text = obj.readString(PropertyKeys.linkText);
		return text != null ? text : StringHelper.empty;
	}

	/**
	 * The typeCode condition is the reverse of getAlternateText: typeCode 1 gives the empty
	 * string, and every other typeCode reads aliasText.
	 */
	static Object getAliasText(Resource obj)
	{
		if (isUnavailable(obj)
			|| obj.get(PropertyKeys.typeCode).intValue() == 1)
			return StringHelper.empty;

		String text = obj.readString(PropertyKeys.aliasText);
		return text != null ? text : StringHelper.empty;
	}

	/**
	 * deadlineValue is boxed as stored, and only when typeCode is 1; otherwise the result is a
	 * boxed 0.0.
	 */
	static Object getDeadlineValue(Resource obj)
	{
		return (isUnavailable(obj)
			|| obj.get(PropertyKeys.typeCode).intValue() != 1)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(obj.get(PropertyKeys.deadlineValue));
	}

	/**
	 * This getter makes no isUnavailable test: it reads labelText even for a disabled or
	 * zero-count resource. The only default is the empty string for a null read.
	 */
	static Object getLabelText(Resource obj)
	{
		String text = obj.readString(PropertyKeys.labelText);
		return text != null ? text : StringHelper.empty;
	}

	static Object getHyperlinkText(Resource obj)
	{
		if (isUnavailable(obj))
			return StringHelper.empty;

		String text = obj.readString(PropertyKeys.hyperlinkText);
		return text != null ? text : StringHelper.empty;
	}

	/**
	 * A further run of Label getters with fixed ids, behaving like the earlier runs.
	 */
	static String getLabel61(Resource obj)
	{
		return IntHelper.getText(obj, 205521008);
	}

	static String getLabel62(Resource obj)
	{
		return IntHelper.getText(obj, 205521105);
	}

	static String getLabel63(Resource obj)
	{
		return IntHelper.getText(obj, 205521106);
	}

	static String getLabel64(Resource obj)
	{
		return IntHelper.getText(obj, 205521107);
	}

	static String getLabel65(Resource obj)
	{
		return IntHelper.getText(obj, 205521108);
	}

	static String getLabel66(Resource obj)
	{
		return IntHelper.getText(obj, 205521109);
	}

	static String getLabel67(Resource obj)
	{
		return IntHelper.getText(obj, 205521110);
	}

	static String getLabel68(Resource obj)
	{
		return IntHelper.getText(obj, 205521111);
	}

	static String getLabel69(Resource obj)
	{
		return IntHelper.getText(obj, 205521112);
	}

	static String getLabel70(Resource obj)
	{
		return IntHelper.getText(obj, 205521113);
	}

	static String getLabel71(Resource obj)
	{
		return IntHelper.getText(obj, 205521114);
	}

	static String getLabel72(Resource obj)
	{
		return IntHelper.getText(obj, 205521009);
	}

	static String getLabel73(Resource obj)
	{
		return IntHelper.getText(obj, 205521115);
	}

	static String getLabel74(Resource obj)
	{
		return IntHelper.getText(obj, 205521010);
	}

	static String getLabel75(Resource obj)
	{
		return IntHelper.getText(obj, 205521011);
	}

	static String getLabel76(Resource obj)
	{
		return IntHelper.getText(obj, 205521012);
	}

	static String getLabel77(Resource obj)
	{
		return IntHelper.getText(obj, 205521101);
	}

	static String getLabel78(Resource obj)
	{
		return IntHelper.getText(obj, 205521102);
	}

	static String getLabel79(Resource obj)
	{
		return IntHelper.getText(obj, 205521103);
	}

	static String getLabel80(Resource obj)
	{
		return IntHelper.getText(obj, 205521104);
	}

	static String getLabel81(Resource obj)
	{
		return IntHelper.getText(obj, 205521174);
	}

	static String getLabel82(Resource obj)
	{
		return IntHelper.getText(obj, 205521192);
	}

	static String getLabel83(Resource obj)
	{
		return IntHelper.getText(obj, 205521176);
	}

	static String getLabel84(Resource obj)
	{
		return IntHelper.getText(obj, 205521178);
	}

	static String getLabel85(Resource obj)
	{
		return IntHelper.getText(obj, 205521180);
	}

	static String getLabel86(Resource obj)
	{
		return IntHelper.getText(obj, 205521182);
	}

	static String getLabel87(Resource obj)
	{
		return IntHelper.getText(obj, 205521184);
	}

	static String getLabel88(Resource obj)
	{
		return IntHelper.getText(obj, 205521186);
	}

	static String getLabel89(Resource obj)
	{
		return IntHelper.getText(obj, 205521188);
	}

	static String getLabel90(Resource obj)
	{
		return IntHelper.getText(obj, 205521190);
	}

	/**
	 * The flag is unwrapped only for typeCode 1; an unavailable resource or any other typeCode
	 * gives a boxed false.
	 */
	static Object getCriticalFlag(Resource obj)
	{
		return (isUnavailable(obj)
			|| obj.get(PropertyKeys.typeCode).intValue() != 1)
			? ArrayConverter.box(false)
			: ArrayConverter.box(
			obj.get(PropertyKeys.critical).getValue());
	}

	static Object getVarianceAmount(Resource obj)
	{
		return (isUnavailable(obj)
			|| obj.get(PropertyKeys.typeCode).intValue() != 1)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			DecimalNumber.toDouble(obj.get(PropertyKeys.varianceAmount)));
	}

	static Object getStartVariance(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			obj.get(PropertyKeys.startVariance).toDouble());
	}

	/**
	 * For typeCode 1, builds a two-element array: the document's string for ContextKeys.pairPrefix
	 * first, then obj.formatTime(). The two are joined in that order. Any other case gives the
	 * empty string rather than a boxed number.
	 */
	static Object getTextPairValue(Resource obj)
	{
		return (isUnavailable(obj)
			|| obj.get(PropertyKeys.typeCode).intValue() != 1)
			? StringHelper.empty
			: StringHelper.concatStrings(
			new String[] {obj.getDocument().getString(ContextKeys.pairPrefix), obj.formatTime()});
	}

	static Object getBaselineAmount(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(obj.get(PropertyKeys.baselineAmount));
	}

	/**
	 * idCount is converted like integerValue (intValue() widened to double), but here the
	 * unavailable default is boxed from 0.0.
	 */
	static Object getIdCount(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			(double)obj.get(PropertyKeys.idCount).intValue());
	}

	static Object getNameText(Resource obj)
	{
		if (isUnavailable(obj))
			return StringHelper.empty;

		String text = obj.readString(PropertyKeys.nameText);
		return text != null ? text : StringHelper.empty;
	}

	/**
	 * This text comes from the resource's document under ContextKeys.codeText, not from the
	 * resource's own properties. isUnavailable returns true when getDocument() is null, so that
	 * check is what keeps this call from running on a null document.
	 */
	static Object getCodeText(Resource obj)
	{
		if (isUnavailable(obj))
			return StringHelper.empty;

		String text = obj.getDocument().getString(ContextKeys.codeText);
		return text != null ? text : StringHelper.empty;
	}

	static Object getEndVariance(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			obj.get(PropertyKeys.endVariance).toDouble());
	}

	static Object getStandardRate(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			DecimalNumber.toDouble(obj.get(PropertyKeys.standardRate)));
	}

	static Object getOvertimeRate(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			DecimalNumber.toDouble(obj.get(PropertyKeys.overtimeRate)));
	}

	static Object getRequestRate(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			obj.get(PropertyKeys.requestRate).toDouble());
	}

	static Object getRateTotal(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			obj.get(PropertyKeys.rateTotal).toDouble());
	}

	/**
	 * Like getCostField, the unavailable default is a copy() of DateValue.defaultValue, not a
	 * number.
	 */
	static Object getCostTotal(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(DateValue.defaultValue.copy())
			: ArrayConverter.box(obj.get(PropertyKeys.costTotal));
	}

	/**
	 * Another run of Label getters with fixed ids.
	 */
	static String getLabel91(Resource obj)
	{
		return IntHelper.getText(obj, 205520998);
	}

	static String getLabel92(Resource obj)
	{
		return IntHelper.getText(obj, 205521120);
	}

	static String getLabel93(Resource obj)
	{
		return IntHelper.getText(obj, 205520999);
	}

	static String getLabel94(Resource obj)
	{
		return IntHelper.getText(obj, 205521000);
	}

	static String getLabel95(Resource obj)
	{
		return IntHelper.getText(obj, 205521001);
	}

	static String getLabel96(Resource obj)
	{
		return IntHelper.getText(obj, 205521002);
	}

	static String getLabel97(Resource obj)
	{
		return IntHelper.getText(obj, 205521116);
	}

	static String getLabel98(Resource obj)
	{
		return IntHelper.getText(obj, 205521117);
	}

	static String getLabel99(Resource obj)
	{
		return IntHelper.getText(obj, 205521118);
	}

	static String getLabel100(Resource obj)
	{
		return IntHelper.getText(obj, 205521119);
	}

	/**
	 * Uses the same typeCode == 2 exclusion as getActualCostValue; every other typeCode reads
	 * percentValue as a decimal.
	 */
	static Object getPercentValue(Resource obj)
	{
		return (isUnavailable(obj)
			|| obj.get(PropertyKeys.typeCode).intValue() == 2)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			DecimalNumber.toDouble(obj.get(PropertyKeys.percentValue)));
	}

	static Object getDeadlineCost(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(obj.get(PropertyKeys.deadlineCost));
	}

	/**
	 * The last run of Label getters with fixed ids, unchanged in behaviour from the earlier runs.
	 */
	static String getLabel101(Resource obj)
	{
		return IntHelper.getText(obj, 205520904);
	}

	static String getLabel102(Resource obj)
	{
		return IntHelper.getText(obj, 205520997);
	}

	static String getLabel103(Resource obj)
	{
		return IntHelper.getText(obj, 205521121);
	}

	static String getLabel104(Resource obj)
	{
		return IntHelper.getText(obj, 205521122);
	}

	static String getLabel105(Resource obj)
	{
		return IntHelper.getText(obj, 205521123);
	}

	static String getLabel106(Resource obj)
	{
		return IntHelper.getText(obj, 205521124);
	}

	static String getLabel107(Resource obj)
	{
		return IntHelper.getText(obj, 205521125);
	}

	static String getLabel108(Resource obj)
	{
		return IntHelper.getText(obj, 205521126);
	}

	static String getLabel109(Resource obj)
	{
		return IntHelper.getText(obj, 205521127);
	}

	static String getLabel110(Resource obj)
	{
		return IntHelper.getText(obj, 205521128);
	}

	static String getLabel111(Resource obj)
	{
		return IntHelper.getText(obj, 205521129);
	}

	static String getLabel112(Resource obj)
	{
		return IntHelper.getText(obj, 205520905);
	}

	static String getLabel113(Resource obj)
	{
		return IntHelper.getText(obj, 205521130);
	}

	static String getLabel114(Resource obj)
	{
		return IntHelper.getText(obj, 205521131);
	}

	static String getLabel115(Resource obj)
	{
		return IntHelper.getText(obj, 205521132);
	}

	static String getLabel116(Resource obj)
	{
		return IntHelper.getText(obj, 205521133);
	}

	static String getLabel117(Resource obj)
	{
		return IntHelper.getText(obj, 205521134);
	}

	static String getLabel118(Resource obj)
	{
		return IntHelper.getText(obj, 205521135);
	}

	static String getLabel119(Resource obj)
	{
		return IntHelper.getText(obj, 205521136);
	}

	static String getLabel120(Resource obj)
	{
		return IntHelper.getText(obj, 205521137);
	}

	static String getLabel121(Resource obj)
	{
		return IntHelper.getText(obj, 205521138);
	}

	static String getLabel122(Resource obj)
	{
		return IntHelper.getText(obj, 205521139);
	}

	static String getLabel123(Resource obj)
	{
		return IntHelper.getText(obj, 205520926);
	}

	static String getLabel124(Resource obj)
	{
		return IntHelper.getText(obj, 205521140);
	}

	static String getLabel125(Resource obj)
	{
		return IntHelper.getText(obj, 205520927);
	}

	static String getLabel126(Resource obj)
	{
		return IntHelper.getText(obj, 205520928);
	}

	static String getLabel127(Resource obj)
	{
		return IntHelper.getText(obj, 205520993);
	}

	static String getLabel128(Resource obj)
	{
		return IntHelper.getText(obj, 205520994);
	}

	static String getLabel129(Resource obj)
	{
		return IntHelper.getText(obj, 205520995);
	}

	static String getLabel130(Resource obj)
	{
		return IntHelper.getText(obj, 205520996);
	}

	/**
	 * Reports typeCode itself as a double, so a typeCode of 1 gives 1.0. When unavailable it gives
	 * 0.0, which is also what a stored typeCode of 0 would give.
	 */
	static Object getTypeCode(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			(double)obj.get(PropertyKeys.typeCode).intValue());
	}

	/**
	 * This getter does not call isUnavailable. It tests count by intValue(), so only a count whose
	 * integer part is positive is passed to ArrayConverter.round with 9; anything else gives 0.0.
	 */
	static Object getScaledCount(Resource obj)
	{
		return ArrayConverter.box(
			obj.get(PropertyKeys.count).intValue() > 0
				? ArrayConverter.round(obj.get(PropertyKeys.count), 9)
				: 0.0);
	}

	/**
	 * Same shape as getAlternateText: altText is read only for typeCode 1, and a null read becomes
	 * the empty string.
	 */
	static Object getAltText(Resource obj)
	{
		if (isUnavailable(obj)
			|| obj.get(PropertyKeys.typeCode).intValue() != 1)
			return StringHelper.empty;

		String str = obj.readString(PropertyKeys.altText);
		return str != null ? str : StringHelper.empty;
	}

	static Object getDifferenceAmount(Resource obj)
	{
		return ArrayConverter.box(
			DecimalNumber.toDouble(
				DecimalNumber.subtractValues(obj.getBreakTime(), obj.get(PropertyKeys.slackAmount))));
	}

	static Object getUnitCost(Resource obj)
	{
		return isUnavailable(obj)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(
			obj.get(PropertyKeys.unitCost).toDouble());
	}

	/**
	 * For typeCode 1, divides the stored milliseconds by 1000.0, so 2500 gives 2.5. Dividing by a
	 * double literal keeps fractional seconds.
	 */
	static Object getSecondsValue(Resource obj)
	{
		return (isUnavailable(obj)
			|| obj.get(PropertyKeys.typeCode).intValue() != 1)
			? ArrayConverter.box(0.0)
			: ArrayConverter.box(obj.get(PropertyKeys.milliseconds).doubleValue() / 1000.0);
	}

	// Finds the entry with the given uid, or an empty entry when there is none.
	private static Assignment findEntry(Resource obj, int key)
	{
		// Searches obj.getTasks() with CommonUtil.findFirst and a UidMatcher for key. The first
		// matching Assignment is used, so a duplicate uid later in the list is never reached.
		Assignment entry
			= CommonUtil.findFirst(obj.getTasks(),
				new Assignment.UidMatcher(key), Assignment.class);

		// If no task matches, a new Assignment is returned instead of null, so the scaled helpers
		// below can call methods on the result without a null check.
		if (entry == null)
			entry = new Assignment();

		return entry;
	}

	/**
	 * Returns 0.0 before any lookup when scalingEnabled is false; otherwise gives the same result
	 * as getScaledSumOf.
	 */
	private static double getScaledValueOf(Resource obj, int modifier)
	{
		if (!obj.get(PropertyKeys.scalingEnabled).getValue())
			return 0.0;

		// Rounds the entry's getPredecessors() value with ArrayConverter.round, passing 15 as the
		// second argument.
		return ArrayConverter.round(findEntry(obj, modifier).getPredecessors(), 15);
	}

	private static double getScaledAmountOf(Resource obj, int modifier)
	{
		if (!obj.get(PropertyKeys.scalingEnabled).getValue())
			return 0.0;

		return findEntry(obj, modifier).getSummary().toDouble();
	}

	/**
	 * Has no scalingEnabled gate, so the Sum getters return the rounded predecessors value
	 * whatever that flag holds.
	 */
	private static double getScaledSumOf(Resource obj, int modifier)
	{
		return ArrayConverter.round(findEntry(obj, modifier).getPredecessors(), 15);
	}

	private static double getScaledSpanOf(Resource obj, int modifier)
	{
		return findEntry(obj, modifier).getSummary().toDouble();
	}

	// When true, the getters above return their default values.
	private static boolean isUnavailable(Resource obj)
	{
		// Any one of three conditions makes the resource unavailable: the disabled flag is set,
		// count is exactly 0, or the document is null. Each test runs only if the earlier ones
		// were false, so disabled and count are read before the document is checked.
		return (obj.get(PropertyKeys.disabled).getValue()
			|| (obj.get(PropertyKeys.count).intValue() == 0)
			|| (obj.getDocument() == null));
	}
}
