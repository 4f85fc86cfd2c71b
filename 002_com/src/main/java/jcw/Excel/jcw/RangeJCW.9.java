package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Comment;
import jcw.Excel.Errors;
import jcw.Excel.FormatConditions;
import jcw.Excel.Hyperlinks;
import jcw.Excel.ListObject;
import jcw.Excel.Phonetic;
import jcw.Excel.Phonetics;
import jcw.Excel.PivotCell;
import jcw.Excel.Range;
import jcw.Excel.SmartTags;
import jcw.Excel.Validation;
import jcw.Excel.Worksheet;
import jcw.Excel.XPath;

/**
 * Wraps an Excel Range behind IDispatch: each member calls invoke with a fixed dispatch id and the
 * same 1024 argument. The next argument is the IDispatch call kind: 1 is a method call, 2 a
 * property get and 4 a property put. Every setter passes -3 (DISPID_PROPERTYPUT) as the only named
 * argument id.
 */
public class RangeJCW extends IDispatchJCW implements Range, IDispatch
{

    // Arguments go to invoke in reverse order; omitted optional ones are filled with no-param placeholders.
    @Override
    public Variant textToColumns(Variant destination, int dataType, int textQualifier, Variant consecutiveDelimiter, Variant tab, Variant semicolon, Variant comma, Variant space, Variant other, Variant otherChar, Variant fieldInfo) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // With 14 slots, destination at index 13 is the first positional argument and the three
        // placeholders at indexes 0 to 2 are the last. The two int enums are wrapped as VT_I4
        // (variant type 3).
        Variant[] params = new Variant[]{ missing, missing, missing, fieldInfo, otherChar, other, space, comma, semicolon, tab, consecutiveDelimiter, new Variant(textQualifier, (short) 3, false), new Variant(dataType, (short) 3, false), destination };
        Variant v = super.invoke(1040, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        return v;
    }

    @Override
    public Variant textToColumns(Variant destination, int dataType, int textQualifier, Variant consecutiveDelimiter, Variant tab, Variant semicolon, Variant comma, Variant space, Variant other, Variant otherChar, Variant fieldInfo, Variant decimalSeparator) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // Same layout as the shorter overload, but decimalSeparator now takes index 2, so only two
        // placeholders stay.
        Variant[] params = new Variant[]{ missing, missing, decimalSeparator, fieldInfo, otherChar, other, space, comma, semicolon, tab, consecutiveDelimiter, new Variant(textQualifier, (short) 3, false), new Variant(dataType, (short) 3, false), destination };
        Variant v = super.invoke(1040, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return v;
    }

    @Override
    public Variant textToColumns(Variant destination, int dataType, int textQualifier, Variant consecutiveDelimiter, Variant tab, Variant semicolon, Variant comma, Variant space, Variant other, Variant otherChar, Variant fieldInfo, Variant decimalSeparator, Variant thousandsSeparator) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // thousandsSeparator takes index 1, leaving a single placeholder at index 0.
        Variant[] params = new Variant[]{ missing, thousandsSeparator, decimalSeparator, fieldInfo, otherChar, other, space, comma, semicolon, tab, consecutiveDelimiter, new Variant(textQualifier, (short) 3, false), new Variant(dataType, (short) 3, false), destination };
        Variant v = super.invoke(1040, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        return v;
    }

    @Override
    public Variant textToColumns(Variant destination, int dataType, int textQualifier, Variant consecutiveDelimiter, Variant tab, Variant semicolon, Variant comma, Variant space, Variant other, Variant otherChar, Variant fieldInfo, Variant decimalSeparator, Variant thousandsSeparator, Variant trailingMinusNumbers) throws ComJniException
    {
        // Every argument is supplied, so no placeholder is created here.
        Variant[] params = new Variant[]{ trailingMinusNumbers, thousandsSeparator, decimalSeparator, fieldInfo, otherChar, other, space, comma, semicolon, tab, consecutiveDelimiter, new Variant(textQualifier, (short) 3, false), new Variant(dataType, (short) 3, false), destination };
        Variant v = super.invoke(1040, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        return v;
    }

    @Override
    public Variant getTop() throws ComJniException
    {
        return super.invoke(126, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public Variant ungroup() throws ComJniException
    {
        return super.invoke(244, 1024, 1, new Variant[]{  }, null);
    }

    @Override
    public Variant getUseStandardHeight() throws ComJniException
    {
        return super.invoke(274, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public void setUseStandardHeight(Variant useStandardHeight) throws ComJniException
    {
        // The new value is the only slot and is named by -3.
        Variant result = super.invoke(274, 1024, 4, new Variant[]{ useStandardHeight }, new int[]{ -3 });
        // A property put may return no variant, so result is null-checked before it is released.
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Variant getUseStandardWidth() throws ComJniException
    {
        return super.invoke(275, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public void setUseStandardWidth(Variant useStandardWidth) throws ComJniException
    {
        Variant result = super.invoke(275, 1024, 4, new Variant[]{ useStandardWidth }, new int[]{ -3 });
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Validation getValidation() throws ComJniException
    {
        Variant v = super.invoke(1387, 1024, 2, new Variant[]{  }, null);
        // The interface pointer is detached from v and wrapped before v is released, so this order
        // must be kept. The same pattern is used by every getter that returns a wrapped object.
        Validation ret = ValidationJCW.convertComPtrToValidation(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public Variant getValue() throws ComJniException
    {
        // The optional data type argument is sent as a no-param placeholder rather than dropped
        // from the array.
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing };
        Variant v = super.invoke(6, 1024, 2, params, null);
        params[0].release();
        return v;
    }

    @Override
    public Variant getValue(Variant rangeValueDataType) throws ComJniException
    {
        // The caller's data type is passed through as the single argument; nothing is created
        // here, so nothing is released.
        return super.invoke(6, 1024, 2, new Variant[]{ rangeValueDataType }, null);
    }

    @Override
    public void setValue(Variant value) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ value, missing };
        // The assigned value sits at index 0 because the -3 named argument refers to the first
        // slot. The placeholder behind it stands for the omitted data type argument.
        Variant result = super.invoke(6, 1024, 4, params, new int[]{ -3 });
        params[0].release();
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public void setValue(Variant rangeValueDataType, Variant value) throws ComJniException
    {
        // Signature order is (dataType, value), but the array is reversed: value goes first to
        // match the -3 named argument, and the data type follows.
        Variant result = super.invoke(6, 1024, 4, new Variant[]{ value, rangeValueDataType }, new int[]{ -3 });
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Variant getValue2() throws ComJniException
    {
        // Unlike getValue, no data type slot is sent.
        return super.invoke(1388, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public void setValue2(Variant value2) throws ComJniException
    {
        Variant result = super.invoke(1388, 1024, 4, new Variant[]{ value2 }, new int[]{ -3 });
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Variant getVerticalAlignment() throws ComJniException
    {
        return super.invoke(137, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public void setVerticalAlignment(Variant verticalAlignment) throws ComJniException
    {
        Variant result = super.invoke(137, 1024, 4, new Variant[]{ verticalAlignment }, new int[]{ -3 });
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Variant getWidth() throws ComJniException
    {
        return super.invoke(122, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public Worksheet getWorksheet() throws ComJniException
    {
        Variant v = super.invoke(348, 1024, 2, new Variant[]{  }, null);
        Worksheet ret = Worksheet.convertComPtrToWorksheet(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public Variant getWrapText() throws ComJniException
    {
        return super.invoke(276, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public void setWrapText(Variant wrapText) throws ComJniException
    {
        Variant result = super.invoke(276, 1024, 4, new Variant[]{ wrapText }, new int[]{ -3 });
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Comment addComment() throws ComJniException
    {
        // Text is omitted, so its slot is sent as a placeholder.
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing };
        Variant v = super.invoke(1389, 1024, 1, params, null);
        params[0].release();
        Comment ret = CommentJCW.convertComPtrToComment(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public Comment addComment(Variant text) throws ComJniException
    {
        // Text comes from the caller, so no placeholder is released.
        Variant v = super.invoke(1389, 1024, 1, new Variant[]{ text }, null);
        Comment ret = CommentJCW.convertComPtrToComment(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public Comment getComment() throws ComJniException
    {
        Variant v = super.invoke(910, 1024, 2, new Variant[]{  }, null);
        Comment ret = CommentJCW.convertComPtrToComment(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public void clearComments() throws ComJniException
    {
        // clearComments returns nothing to the caller, but any variant invoke hands back is still
        // released.
        Variant result = super.invoke(1390, 1024, 1, new Variant[]{  }, null);
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Phonetic getPhonetic() throws ComJniException
    {
        Variant v = super.invoke(1391, 1024, 2, new Variant[]{  }, null);
        Phonetic ret = PhoneticJCW.convertComPtrToPhonetic(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public FormatConditions getFormatConditions() throws ComJniException
    {
        Variant v = super.invoke(1392, 1024, 2, new Variant[]{  }, null);
        FormatConditions ret = FormatConditionsJCW.convertComPtrToFormatConditions(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public int getReadingOrder() throws ComJniException
    {
        Variant v = super.invoke(975, 1024, 2, new Variant[]{  }, null);
        // The int is read out before v is released.
        int i = v.getInt();
        v.release();
        return i;
    }

    @Override
    public void setReadingOrder(int readingOrder) throws ComJniException
    {
        // The int is wrapped as VT_I4 (variant type 3) before the put.
        Variant param1 = new Variant((int) readingOrder, (short) 3, false);
        Variant[] params = new Variant[]{ param1 };
        Variant result = super.invoke(975, 1024, 4, params, new int[]{ -3 });
        params[0].release();
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Hyperlinks getHyperlinks() throws ComJniException
    {
        Variant v = super.invoke(1393, 1024, 2, new Variant[]{  }, null);
        Hyperlinks ret = HyperlinksJCW.convertComPtrToHyperlinks(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public Phonetics getPhonetics() throws ComJniException
    {
        Variant v = super.invoke(1811, 1024, 2, new Variant[]{  }, null);
        Phonetics ret = PhoneticsJCW.convertComPtrToPhonetics(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public void setPhonetic() throws ComJniException
    {
        Variant result = super.invoke(1812, 1024, 1, new Variant[]{  }, null);
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public String getID() throws ComJniException
    {
        Variant v = super.invoke(1813, 1024, 2, new Variant[]{  }, null);
        // The string is read out before v is released.
        String s = v.getString();
        v.release();
        return s;
    }

    @Override
    public void setID(String id) throws ComJniException
    {
        // The string is wrapped as VT_BSTR (variant type 8).
        Variant param1 = new Variant(id, (short) 8, false);
        Variant[] params = new Variant[]{ param1 };
        Variant result = super.invoke(1813, 1024, 4, params, new int[]{ -3 });
        params[0].release();
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Variant printOut() throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // All eight optional arguments are sent as placeholders.
        Variant[] params = new Variant[]{ missing, missing, missing, missing, missing, missing, missing, missing };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // prToFileName fills the last slot, index 7. Each longer overload replaces the next
        // placeholder down toward index 0. For example, with four arguments the slots 4 to 7 are
        // filled and 0 to 3 stay placeholders.
        Variant[] params = new Variant[]{ missing, missing, missing, missing, missing, missing, missing, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing, missing, missing, missing, missing, missing, collate, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate, Variant printToFile) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing, missing, missing, missing, missing, printToFile, collate, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate, Variant printToFile, Variant activePrinter) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing, missing, missing, missing, activePrinter, printToFile, collate, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate, Variant printToFile, Variant activePrinter, Variant preview) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing, missing, missing, preview, activePrinter, printToFile, collate, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate, Variant printToFile, Variant activePrinter, Variant preview, Variant copies) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing, missing, copies, preview, activePrinter, printToFile, collate, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate, Variant printToFile, Variant activePrinter, Variant preview, Variant copies, Variant to) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing, to, copies, preview, activePrinter, printToFile, collate, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate, Variant printToFile, Variant activePrinter, Variant preview, Variant copies, Variant to, Variant from) throws ComJniException
    {
        // All eight slots come from the caller, so no placeholder exists and nothing is released
        // here.
        Variant v = super.invoke(1772, 1024, 1, new Variant[]{ from, to, copies, preview, activePrinter, printToFile, collate, prToFileName }, null);
        return v;
    }

    @Override
    public PivotCell getPivotCell() throws ComJniException
    {
        Variant v = super.invoke(2013, 1024, 2, new Variant[]{  }, null);
        PivotCell ret = PivotCellJCW.convertComPtrToPivotCell(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public void dirty() throws ComJniException
    {
        // Same release rule as other void calls: a returned variant, if any, is released.
        Variant result = super.invoke(2014, 1024, 1, new Variant[]{  }, null);
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Errors getErrors() throws ComJniException
    {
        Variant v = super.invoke(2015, 1024, 2, new Variant[]{  }, null);
        Errors ret = ErrorsJCW.convertComPtrToErrors(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public SmartTags getSmartTags() throws ComJniException
    {
        Variant v = super.invoke(2016, 1024, 2, new Variant[]{  }, null);
        SmartTags ret = SmartTagsJCW.convertComPtrToSmartTags(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public void speak() throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // Both optional arguments are sent as placeholders.
        Variant[] params = new Variant[]{ missing, missing };
        Variant result = super.invoke(2017, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public void speak(Variant speakDirection) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // speakDirection takes index 1, and index 0 keeps the placeholder for speakFormulas.
        Variant[] params = new Variant[]{ missing, speakDirection };
        Variant result = super.invoke(2017, 1024, 1, params, null);
        params[0].release();
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public void speak(Variant speakDirection, Variant speakFormulas) throws ComJniException
    {
        // speakFormulas goes at index 0 and speakDirection at index 1, the reverse of the
        // parameter order.
        Variant result = super.invoke(2017, 1024, 1, new Variant[]{ speakFormulas, speakDirection }, null);
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Variant pasteSpecial() throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // With nothing given, fixed values are sent: -4142 for operation at index 2 and -4104 for
        // paste at index 3. Indexes 0 and 1 are placeholders for transpose and skipBlanks.
        Variant[] params = new Variant[]{ missing, missing, new Variant(-4142, (short) 3, false), new Variant(-4104, (short) 3, false) };
        Variant v = super.invoke(1928, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return v;
    }

    @Override
    public Variant pasteSpecial(int paste) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // The caller's paste replaces -4104, while operation keeps the fixed -4142.
        Variant[] params = new Variant[]{ missing, missing, new Variant(-4142, (short) 3, false), new Variant((int) paste, (short) 3, false) };
        Variant v = super.invoke(1928, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return v;
    }

    @Override
    public Variant pasteSpecial(int paste, int operation) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // Both enums come from the caller as VT_I4. Only skipBlanks and transpose remain
        // placeholders.
        Variant[] params = new Variant[]{ missing, missing, new Variant((int) operation, (short) 3, false), new Variant((int) paste, (short) 3, false) };
        Variant v = super.invoke(1928, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return v;
    }

    @Override
    public Variant pasteSpecial(int paste, int operation, Variant skipBlanks) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // skipBlanks takes index 1, leaving one placeholder at index 0.
        Variant[] params = new Variant[]{ missing, skipBlanks, new Variant((int) operation, (short) 3, false), new Variant((int) paste, (short) 3, false) };
        Variant v = super.invoke(1928, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        return v;
    }

    @Override
    public Variant pasteSpecial(int paste, int operation, Variant skipBlanks, Variant transpose) throws ComJniException
    {
        // All four slots are filled, so no placeholder is created.
        Variant[] params = new Variant[]{ transpose, skipBlanks, new Variant((int) operation, (short) 3, false), new Variant((int) paste, (short) 3, false) };
        Variant v = super.invoke(1928, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        return v;
    }

    @Override
    public boolean getAllowEdit() throws ComJniException
    {
        Variant v = super.invoke(2020, 1024, 2, new Variant[]{  }, null);
        // The boolean is read out before v is released.
        boolean b = v.getBoolean();
        v.release();
        return b;
    }

    @Override
    public ListObject getListObject() throws ComJniException
    {
        Variant v = super.invoke(2257, 1024, 2, new Variant[]{  }, null);
        ListObject ret = ListObjectJCW.convertComPtrToListObject(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public XPath getXPath() throws ComJniException
    {
        Variant v = super.invoke(2258, 1024, 2, new Variant[]{  }, null);
        XPath ret = XPathJCW.convertComPtrToXPath(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

}
