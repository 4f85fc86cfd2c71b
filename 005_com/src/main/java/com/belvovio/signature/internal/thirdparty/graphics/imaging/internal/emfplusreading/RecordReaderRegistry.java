/*
 * Maps each EMF+ record type code to the reader that parses that record's body, and returns a
 * shared fallback reader for any code it does not list. The map is filled once in the static
 * initializer and is read only through getReader. RecordStreamReader calls getReader after it has
 * read each record header, then calls readRecord on the result. Each lookup of a code returns the
 * same reader instance, so one reader object serves every record of that type in every stream.
 */
package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading;

import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.BeginContainerNoParamsReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetWorldTransformReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.TranslateWorldTransformReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DefaultRecordReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.BeginContainerReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.ClearReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.CommentReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawArcReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawBeziersReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawClosedCurveReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawCurveReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawDriverStringReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawEllipseReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawImagePointsReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawImageReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawLinesReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawPathReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawPieReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawRectsReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.DrawStringReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.EndContainerReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.EndOfFileReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.FillClosedCurveReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.FillEllipseReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.FillPathReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.FillPieReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.FillPolygonReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.FillRectsReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.FillRegionReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.GetDcReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.HeaderReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.MultiplyWorldTransformReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.ObjectReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.OffsetClipReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.ResetClipReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.ResetWorldTransformReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.RestoreReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.RotateWorldTransformReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SaveReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.ScaleWorldTransformReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SerializableObjectReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetAntiAliasModeReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetClipPathReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetClipRectReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetClipRegionReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetCompositingModeReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetCompositingQualityReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetInterpolationModeReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetPageTransformReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetPixelOffsetModeReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetRenderingOriginReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetTextContrastReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetTextRenderingHintReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetTsClipReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreaders.SetTsGraphicsReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.system.collections.Generic.Dictionary2;

public class RecordReaderRegistry
{
    /**
     * Public and static, so all callers share one table; only the static block below fills it, and
     * each code is registered there exactly once.
     */
    public final static Dictionary2<Short, RecordReader> readersByType = new Dictionary2<Short, RecordReader>();
    /**
     * Returned for every code that has no entry, including the gap codes noted below, so getReader
     * never returns null.
     */
    public final static DefaultRecordReader defaultReader = new DefaultRecordReader();
    
    /**
     * Registrations are grouped by kind and listed by class name rather than by code, so check a
     * new code against the whole list before adding it; the order of the entries does not affect
     * lookups.
     */
    static
    {
        // Keys are EMF+ record type codes.
        readersByType.addItem((short) 16437, new OffsetClipReader());
        // Together with the offset entry above, the clip readers cover the contiguous codes 16433
        // to 16437.
        readersByType.addItem((short) 16433, new ResetClipReader());
        readersByType.addItem((short) 16435, new SetClipPathReader());
        readersByType.addItem((short) 16434, new SetClipRectReader());
        readersByType.addItem((short) 16436, new SetClipRegionReader());
        // Codes 16385 to 16388 go to the header, end-of-file, comment and GetDc readers; codes
        // 16389 to 16391 have no entry and go to the default reader.
        readersByType.addItem((short) 16387, new CommentReader());
        readersByType.addItem((short) 16386, new EndOfFileReader());
        readersByType.addItem((short) 16388, new GetDcReader());
        readersByType.addItem((short) 16385, new HeaderReader());
        // Clear takes 16393, and the draw and fill readers that follow cover every code from 16394
        // to 16412 without a gap.
        readersByType.addItem((short) 16393, new ClearReader());
        readersByType.addItem((short) 16402, new DrawArcReader());
        readersByType.addItem((short) 16409, new DrawBeziersReader());
        readersByType.addItem((short) 16407, new DrawClosedCurveReader());
        readersByType.addItem((short) 16408, new DrawCurveReader());
        // DrawDriverString sits apart from the other drawing codes at 16438; code 16439 has no
        // entry and goes to the default reader.
        readersByType.addItem((short) 16438, new DrawDriverStringReader());
        readersByType.addItem((short) 16399, new DrawEllipseReader());
        readersByType.addItem((short) 16410, new DrawImageReader());
        readersByType.addItem((short) 16411, new DrawImagePointsReader());
        readersByType.addItem((short) 16397, new DrawLinesReader());
        readersByType.addItem((short) 16405, new DrawPathReader());
        readersByType.addItem((short) 16401, new DrawPieReader());
        readersByType.addItem((short) 16395, new DrawRectsReader());
        readersByType.addItem((short) 16412, new DrawStringReader());
        // Most fill codes sit one below a draw code: FillRects 16394 and DrawRects 16395,
        // FillEllipse 16398 and DrawEllipse 16399, FillPath 16404 and DrawPath 16405.
        readersByType.addItem((short) 16406, new FillClosedCurveReader());
        readersByType.addItem((short) 16398, new FillEllipseReader());
        readersByType.addItem((short) 16404, new FillPathReader());
        readersByType.addItem((short) 16400, new FillPieReader());
        readersByType.addItem((short) 16396, new FillPolygonReader());
        readersByType.addItem((short) 16394, new FillRectsReader());
        readersByType.addItem((short) 16403, new FillRegionReader());
        // Of the object readers, 16392 lies between GetDc and Clear, and 16440 lies just after the
        // unregistered code 16439.
        readersByType.addItem((short) 16392, new ObjectReader());
        readersByType.addItem((short) 16440, new SerializableObjectReader());
        // The rendering-state setters occupy the contiguous codes 16413 to 16420.
        readersByType.addItem((short) 16414, new SetAntiAliasModeReader());
        readersByType.addItem((short) 16419, new SetCompositingModeReader());
        readersByType.addItem((short) 16420, new SetCompositingQualityReader());
        readersByType.addItem((short) 16417, new SetInterpolationModeReader());
        readersByType.addItem((short) 16418, new SetPixelOffsetModeReader());
        readersByType.addItem((short) 16413, new SetRenderingOriginReader());
        readersByType.addItem((short) 16416, new SetTextContrastReader());
        readersByType.addItem((short) 16415, new SetTextRenderingHintReader());
        // Save, restore and container readers occupy 16421 to 16425, and the two container-begin
        // variants have separate codes, 16423 and 16424, with different readers.
        readersByType.addItem((short) 16423, new BeginContainerReader());
        readersByType.addItem((short) 16424, new BeginContainerNoParamsReader());
        readersByType.addItem((short) 16425, new EndContainerReader());
        readersByType.addItem((short) 16422, new RestoreReader());
        readersByType.addItem((short) 16421, new SaveReader());
        // Codes 16441 and 16442 are the highest registered, so any larger code goes to the default
        // reader.
        readersByType.addItem((short) 16442, new SetTsClipReader());
        readersByType.addItem((short) 16441, new SetTsGraphicsReader());
        // The world and page transform readers fill the contiguous codes 16426 to 16432.
        readersByType.addItem((short) 16428, new MultiplyWorldTransformReader());
        readersByType.addItem((short) 16427, new ResetWorldTransformReader());
        readersByType.addItem((short) 16431, new RotateWorldTransformReader());
        readersByType.addItem((short) 16430, new ScaleWorldTransformReader());
        readersByType.addItem((short) 16432, new SetPageTransformReader());
        readersByType.addItem((short) 16426, new SetWorldTransformReader());
        readersByType.addItem((short) 16429, new TranslateWorldTransformReader());
    }
    
    /**
     * Tests membership and then fetches, so the table is consulted twice per hit. For example,
     * 16392 yields the ObjectReader instance, while 16439 or any negative short yields
     * defaultReader.
     */
    public static RecordReader getReader(short type)
    {
        RecordReader recordReader;
        if (readersByType.containsKey(type))
        {
            recordReader = readersByType.get_Item(type);
        }
        else
        {
            recordReader = defaultReader;
        }
    
        return recordReader;
    }
}
