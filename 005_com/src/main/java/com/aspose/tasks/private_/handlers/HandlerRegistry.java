/*
 * Maps a 16-bit record type code to the object that processes records of that type. The static
 * initializer fills one map with a single handler instance per code, and getHandler is the only
 * read path. Nothing adds or removes entries afterwards, so the table is fixed once the class is
 * loaded. Every code from 0x4008 through 0x4036 has an entry. Any other code, including negative
 * shorts, resolves to one shared NullRecordHandler, so a lookup never returns null and callers can
 * call process without a check.
 */
package com.aspose.tasks.private_.handlers;

import com.aspose.tasks.private_.records.BeginContainerNoParamsRecordHandler;
import com.aspose.tasks.private_.records.BeginContainerRecordHandler;
import com.aspose.tasks.private_.records.ClearRecordHandler;
import com.aspose.tasks.private_.records.DrawArcRecordHandler;
import com.aspose.tasks.private_.records.DrawBeziersRecordHandler;
import com.aspose.tasks.private_.records.DrawClosedCurveRecordHandler;
import com.aspose.tasks.private_.records.DrawCurveRecordHandler;
import com.aspose.tasks.private_.records.DrawDriverStringRecordHandler;
import com.aspose.tasks.private_.records.DrawEllipseRecordHandler;
import com.aspose.tasks.private_.records.DrawImagePointsRecordHandler;
import com.aspose.tasks.private_.records.DrawImageRecordHandler;
import com.aspose.tasks.private_.records.DrawLinesRecordHandler;
import com.aspose.tasks.private_.records.DrawPathRecordHandler;
import com.aspose.tasks.private_.records.DrawPieRecordHandler;
import com.aspose.tasks.private_.records.DrawRectsRecordHandler;
import com.aspose.tasks.private_.records.DrawStringRecordHandler;
import com.aspose.tasks.private_.records.EndContainerRecordHandler;
import com.aspose.tasks.private_.records.FillClosedCurveRecordHandler;
import com.aspose.tasks.private_.records.FillEllipseRecordHandler;
import com.aspose.tasks.private_.records.FillPathRecordHandler;
import com.aspose.tasks.private_.records.FillPieRecordHandler;
import com.aspose.tasks.private_.records.FillPolygonRecordHandler;
import com.aspose.tasks.private_.records.FillRectsRecordHandler;
import com.aspose.tasks.private_.records.FillRegionRecordHandler;
import com.aspose.tasks.private_.records.MultiplyWorldTransformRecordHandler;
import com.aspose.tasks.private_.records.ObjectRecordHandler;
import com.aspose.tasks.private_.records.OffsetClipRecordHandler;
import com.aspose.tasks.private_.records.ResetClipRecordHandler;
import com.aspose.tasks.private_.records.ResetWorldTransformRecordHandler;
import com.aspose.tasks.private_.records.RestoreRecordHandler;
import com.aspose.tasks.private_.records.RotateWorldTransformRecordHandler;
import com.aspose.tasks.private_.records.SaveRecordHandler;
import com.aspose.tasks.private_.records.ScaleWorldTransformRecordHandler;
import com.aspose.tasks.private_.records.SetAntiAliasModeRecordHandler;
import com.aspose.tasks.private_.records.SetClipPathRecordHandler;
import com.aspose.tasks.private_.records.SetClipRectRecordHandler;
import com.aspose.tasks.private_.records.SetClipRegionRecordHandler;
import com.aspose.tasks.private_.records.SetCompositingModeRecordHandler;
import com.aspose.tasks.private_.records.SetCompositingQualityRecordHandler;
import com.aspose.tasks.private_.records.SetInterpolationModeRecordHandler;
import com.aspose.tasks.private_.records.SetPageTransformRecordHandler;
import com.aspose.tasks.private_.records.SetPixelOffsetModeRecordHandler;
import com.aspose.tasks.private_.records.SetRenderingOriginRecordHandler;
import com.aspose.tasks.private_.records.SetTextContrastRecordHandler;
import com.aspose.tasks.private_.records.SetTextRenderingHintRecordHandler;
import com.aspose.tasks.private_.records.SetWorldTransformRecordHandler;
import com.aspose.tasks.private_.records.TranslateWorldTransformRecordHandler;

import java.util.HashMap;
import java.util.Map;

public class HandlerRegistry {
    // Handlers keyed by record type; unlisted types get the no-op handler.
    private static Map<Short, RecordHandler> handlers;
    /**
     * Created once in the static block and returned for every unmatched code. Since it does
     * nothing, records with unknown codes are skipped rather than rejected.
     */
    private static NullRecordHandler fallbackHandler;

    static {
        // All writes to the map happen in this block, which the JVM runs once during class
        // initialization, before getHandler can execute.
        handlers = new HashMap<>();
        fallbackHandler = new NullRecordHandler();
        // The (short) casts are required because hex literals are int and the map keys are boxed
        // as Short. Each value is one instance reused for every record of that type. If a code
        // were put twice, the later put would replace the earlier handler without any error.
        handlers.put((short) 0x4035, new OffsetClipRecordHandler());
        handlers.put((short) 0x4031, new ResetClipRecordHandler());
        handlers.put((short) 0x4033, new SetClipPathRecordHandler());
        handlers.put((short) 0x4032, new SetClipRectRecordHandler());
        handlers.put((short) 0x4034, new SetClipRegionRecordHandler());
        handlers.put((short) 0x4009, new ClearRecordHandler());
        handlers.put((short) 0x4012, new DrawArcRecordHandler());
        handlers.put((short) 0x4019, new DrawBeziersRecordHandler());
        handlers.put((short) 0x4017, new DrawClosedCurveRecordHandler());
        handlers.put((short) 0x4018, new DrawCurveRecordHandler());
        handlers.put((short) 0x4036, new DrawDriverStringRecordHandler());
        handlers.put((short) 0x400F, new DrawEllipseRecordHandler());
        handlers.put((short) 0x401A, new DrawImageRecordHandler());
        handlers.put((short) 0x401B, new DrawImagePointsRecordHandler());
        handlers.put((short) 0x400D, new DrawLinesRecordHandler());
        handlers.put((short) 0x4015, new DrawPathRecordHandler());
        handlers.put((short) 0x4011, new DrawPieRecordHandler());
        handlers.put((short) 0x400B, new DrawRectsRecordHandler());
        handlers.put((short) 0x401C, new DrawStringRecordHandler());
        handlers.put((short) 0x4016, new FillClosedCurveRecordHandler());
        handlers.put((short) 0x400E, new FillEllipseRecordHandler());
        handlers.put((short) 0x4014, new FillPathRecordHandler());
        handlers.put((short) 0x4010, new FillPieRecordHandler());
        handlers.put((short) 0x400C, new FillPolygonRecordHandler());
        handlers.put((short) 0x400A, new FillRectsRecordHandler());
        handlers.put((short) 0x4013, new FillRegionRecordHandler());
        // 0x4008 is the lowest registered code and 0x4036 the highest, and every code between them
        // is listed. A neighbour just outside the range, such as 0x4007 or 0x4037, therefore falls
        // to the no-op handler.
        handlers.put((short) 0x4008, new ObjectRecordHandler());
        handlers.put((short) 0x401E, new SetAntiAliasModeRecordHandler());
        handlers.put((short) 0x4023, new SetCompositingModeRecordHandler());
        handlers.put((short) 0x4024, new SetCompositingQualityRecordHandler());
        handlers.put((short) 0x4021, new SetInterpolationModeRecordHandler());
        handlers.put((short) 0x4022, new SetPixelOffsetModeRecordHandler());
        handlers.put((short) 0x401D, new SetRenderingOriginRecordHandler());
        handlers.put((short) 0x4020, new SetTextContrastRecordHandler());
        handlers.put((short) 0x401F, new SetTextRenderingHintRecordHandler());
        handlers.put((short) 0x4027, new BeginContainerRecordHandler());
        handlers.put((short) 0x4028, new BeginContainerNoParamsRecordHandler());
        handlers.put((short) 0x4029, new EndContainerRecordHandler());
        handlers.put((short) 0x4026, new RestoreRecordHandler());
        handlers.put((short) 0x4025, new SaveRecordHandler());
        handlers.put((short) 0x402C, new MultiplyWorldTransformRecordHandler());
        handlers.put((short) 0x402B, new ResetWorldTransformRecordHandler());
        handlers.put((short) 0x402F, new RotateWorldTransformRecordHandler());
        handlers.put((short) 0x402E, new ScaleWorldTransformRecordHandler());
        handlers.put((short) 0x4030, new SetPageTransformRecordHandler());
        handlers.put((short) 0x402A, new SetWorldTransformRecordHandler());
        handlers.put((short) 0x402D, new TranslateWorldTransformRecordHandler());
    }

    /**
     * Example: getHandler((short) 0x4012) returns the DrawArcRecordHandler stored above, while
     * getHandler((short) 0x4037) finds no entry and returns fallbackHandler. The short parameter
     * boxes to Short, so it matches the stored keys.
     */
    public static RecordHandler getHandler(short type) {
        RecordHandler handler = HandlerRegistry.handlers.get(type);
        // A null from get can only mean the code is absent, since no null value is ever stored.
        return (handler != null) ? handler : HandlerRegistry.fallbackHandler;
    }
}
