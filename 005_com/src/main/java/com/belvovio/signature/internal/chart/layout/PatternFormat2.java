/*
 * Keeps a pattern fill's style and its foreground and background colors in the helper's
 * PatternFillData, falling back to PatternFillData.EMPTY when no local data exists. Any change to
 * either color format reaches the delegate, which calls notifyChanged, and that runs every
 * FillHandler registered in changeListeners. Pattern templates are read once, when the class
 * initializes, from a binary entry of a zipped resource into a table keyed by id. renderPattern
 * turns a template into a bitmap by blending the two colors per pixel, using each template byte as
 * the weight of the background.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.BitArray;
import com.belvovio.signature.internal.chart.layout.format.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.EndOfStreamException;
import com.belvovio.signature.internal.core.common.runtime.lib.ResourceLoader;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.format.impl.util.HandlerList;
import com.belvovio.signature.internal.chart.layout.format.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.format.impl.zip.ZipArchive;
import com.belvovio.signature.internal.chart.layout.format.impl.zip.ZipEntryStream;
import com.belvovio.signature.internal.chart.layout.format.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.format.ms.System.SystemArray;

public class PatternFormat2 extends PresentationComponent implements ColorTransformSource<PatternFill>, PatternFill2 {
    private FillHandler changeHandler;

    /**
     * The instance initializer builds the forwarding handler stored in changeHandler; handlers run
     * in the list's iteration order.
     */
    final HandlerList<FillHandler> changeListeners = new HandlerList<FillHandler>() {{
        changeHandler = new FillHandler() {
            @Override
            public void applyFill() {
                for (FillHandler handler : handlers) {
                    handler.applyFill();
                }
            }

        };
    }};

    PatternFormat2(IChartElement owner) {
        super(owner);
    }

    /**
     * Subscribed to both color formats in attach; perform forwards to notifyChanged, and the
     * returned string serves only as the delegate's identifier.
     */
    private final AbstractAction delegate = new AbstractAction() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PatternFormat.OnPatternFormatChanged()";
        }

        @Override
        public void perform() {
            notifyChanged();
        }
    };

    private SolidColorFormat fillForeground;
    private SolidColorFormat fillBackground;

    @Override
    void attach() {
        fillForeground = new SolidColorFormat(this, 7);
        fillBackground = new SolidColorFormat(this, 7);
        // Both colors share one delegate, so a change to either one fires this format's listeners.
        fillForeground.changeNotifier.add(delegate);
        fillBackground.changeNotifier.add(delegate);
    }

    @Override
    Object getTarget() {
        return new PatternFillData(getOwner(), fillForeground, fillBackground);
    }

    final PatternFillData getData() {
        return (PatternFillData) getHelper().getData();
    }

    @Override
    public final byte getPatternStyle() {
        if (getHelper().hasLocalData()) {
            return getData().getPatternStyle();
        } else {
            return PatternFillData.EMPTY.getPatternStyle();
        }
    }

    @Override
    public final void setPatternStyle(byte value) {
        getHelper().updateValue(PatternFillData.EMPTY.getPatternStyle(), value);

        if (getHelper().hasLocalData()) {
            getData().setPatternStyle(value);
            notifyChanged();
        }
    }

    @Override
    public final ColorFormat getForeground(){
        getHelper().ensureLoaded();
        return fillForeground;
    }

    @Override
    public final ColorFormat getBackground(){
        getHelper().ensureLoaded();
        return fillBackground;
    }

    /*internal*/RasterBitmap createPatternImage(ArgbColor fgColor, ArgbColor bgColor) {
        // Without local data, the EMPTY style is rendered directly through renderPattern with
        // false as its first argument; otherwise the data builds the image.
        if (!getHelper().hasLocalData()) {
            return renderPattern(false, PatternFillData.EMPTY.getPatternStyle(), fgColor.copyOf(), bgColor.copyOf());
        }
        return getData().createPattern(fgColor.copyOf(), bgColor.copyOf());
    }

    /*internal*/final void copyFrom(PatternFill2 z){
        // Nothing happens unless one side has local data; z is cast to PresentationComponent
        // whenever this side has none. A PatternFormat2 source without local data makes this one
        // drop its own data, so the getters fall back to EMPTY. Once the guard passes, a
        // notification follows in every branch.
        if (getHelper().hasLocalData() || ((PresentationComponent) z).getHelper().hasLocalData()) {
            getHelper().ensureWritable();
            PatternFormat2 patternFormat = TypeHelper.safeCast(z, PatternFormat2.class);
            if (patternFormat != null) {
                if (patternFormat.getHelper().hasLocalData())
                    getData().copyAndTouch(patternFormat.getData());
                else
                    getHelper().setData(null);
            } else if (TypeHelper.isAssignable(z, PatternFillData.class)) {
                getData().copyAndTouch(z);
            }

            notifyChanged();
        }
    }

    /*internal*/final void applyFormat(PatternFormat format){
        getHelper().ensureWritable();
        getData().applyPatternFormat(format);
    }

    /*internal*/final void mergeFrom(PatternFill2 z){
        // Same branches as copyFrom, but the data's copyFrom is used instead of copyAndTouch, and
        // no notification is sent.
        if (getHelper().hasLocalData() || ((PresentationComponent) z).getHelper().hasLocalData()) {
            getHelper().ensureWritable();
            PatternFormat2 patternFormat = TypeHelper.safeCast(z, PatternFormat2.class);
            if (patternFormat != null) {
                if (patternFormat.getHelper().hasLocalData())
                    getData().copyFrom(patternFormat.getData());
                else
                    getHelper().setData(null);
            } else if (TypeHelper.isAssignable(z, PatternFillData.class)) {
                getData().copyFrom(z);
            }
        }
    }

    /*internal*/static class PatternTemplate {
        /*internal*/byte[][] bitmap;
        /*internal*/int usedCount;
    }

    /*internal*/static final Dictionary2<Integer, PatternTemplate> patterns = loadPatterns("patterns.bin");

    /**
     * Reads records until at most two bytes remain. Each record holds a 16-bit id, one byte each
     * for width and height, then height rows of width bytes. For each record, the number of
     * distinct byte values in its image is counted into usedCount, and the template is stored
     * under its id.
     */
    private static Dictionary2<Integer, PatternTemplate> loadPatterns(String patternFile) {
        Dictionary2<Integer, PatternTemplate> patterns;

        patterns = new Dictionary2<Integer, PatternTemplate>();

        RandomAccessStream resource = ResourceLoader.getResource("templates.zip");
        try {
            ZipArchive z = ZipArchive.open(resource);
            try {
                ZipEntryStream stream = z.getEntry(patternFile).openStream();
                try {
                    BinaryReader reader = new BinaryReader(stream);
                    try {
                        // stays true only while the reader stands between two pattern records
                        boolean ok = true;
                        try {
                            do {
                                BitArray used = new BitArray(256, false);
                                ok = true;
                                // With a stream length of 100, reading stops once the position
                                // reaches 98.
                                if (stream.getPosition() >= stream.getLength() - 2)
                                {
                                    break;
                                }

                                int id = reader.readInt16();
                                // ok turns false once a record's id has been read. An end of
                                // stream inside width, height or pixels leaves it false and
                                // triggers the exception below, while an end of stream at or
                                // within the id leaves it true and ends loading normally.
                                ok = false;
                                int width = reader.readByte() & 0xff;
                                int height = reader.readByte() & 0xff;
                                byte[][] image = new byte[height][width];
                                for (int i = 0; i < height; i++)
                                    for (int j = 0; j < width; j++)
                                    {
                                        image[i][j] = reader.readByte();
                                        // Marks the pixel's byte value, read as 0 to 255, in the
                                        // 256-entry bit set.
                                        used.set_Item(image[i][j] & 0xff, true);
                                    }

                                PatternTemplate template;
                                template = new PatternTemplate();
                                template.bitmap = image;
                                template.usedCount = 0;
                                for (int i = 0; i < used.size(); i++)
                                    if (used.get_Item(i))
                                        template.usedCount++;

                                patterns.set_Item(id, template);
                            }
                            while (true);
                        } catch (EndOfStreamException ex) {
                            ArrayHelper.ignoreException(ex);
                        }

                        if (!ok)
                        {
                            throw new DocumentRuntimeException("Internal error: can't initialize pattern data.");
                        }
                    } finally {
                        // Disposal runs in reverse order of opening: reader, entry stream,
                        // archive, then the resource.
                        if (reader != null) {
                            reader.dispose();
                        }
                    }
                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
            } finally {
                if (z != null) {
                    z.dispose();
                }
            }
        } finally {
            if (resource != null) {
                resource.dispose();
            }
        }

        return patterns;
    }

    /*internal*/static RasterBitmap renderPattern(boolean refPtr, byte patternStyle, ArgbColor foreground, ArgbColor background) {
        boolean patternUseTransparency = false;

        PatternTemplate[] found = new PatternTemplate[1];
        // The style byte is signed and is widened to an Integer key without masking; a missing key
        // falls back to the template with id 1.
        boolean missing = !patterns.tryGetValue(Integer.valueOf(patternStyle), found);
        PatternTemplate template = found[0];
        if (missing)
        {
            // fall back to the default pattern
            template = patterns.get_Item(1);
        }

        // Check whether transparency required
        if (((foreground.getAlpha() & 0xff) < 255) || ((background.getAlpha() & 0xff) < 255))
        {
            patternUseTransparency = true;
        }

        // 2498570: 32 bpp ARGB, 137224: 24 bpp RGB
        RasterBitmap result = new RasterBitmap(SystemArray.wrapRanked(template.bitmap, 2).getUpperBound(1) + 1, SystemArray.wrapRanked(template.bitmap, 2).getUpperBound(0) + 1, patternUseTransparency ? 2498570 : 137224);
        for (int i = 0; i <= SystemArray.wrapRanked(template.bitmap, 2).getUpperBound(0); i++)
            for (int j = 0; j <= SystemArray.wrapRanked(template.bitmap, 2).getUpperBound(1); j++)
            {
                // The template byte scaled to 0..1 is the background's weight, and its complement
                // is the foreground's. Byte 0 gives pure foreground and byte 255 pure background.
                // With byte 51, a foreground red of 255 and a background red of 0 give 0.2*0 +
                // 0.8*255 = 204. Each channel is rounded half to even.
                float alpha = (float) (template.bitmap[i][j] & 0xff) / 255f;

                ArgbColor clr = ArgbColor.fromArgbParts(
                        TypeHelper.toInt(Double.valueOf(MathUtils.roundToEven(alpha * (background.getAlpha() & 0xff) + (1 - alpha) * (foreground.getAlpha() & 0xff))), 14),
                        TypeHelper.toInt(Double.valueOf(MathUtils.roundToEven(alpha * (background.getRed() & 0xff) + (1 - alpha) * (foreground.getRed() & 0xff))), 14),
                        TypeHelper.toInt(Double.valueOf(MathUtils.roundToEven(alpha * (background.getGreen() & 0xff) + (1 - alpha) * (foreground.getGreen() & 0xff))), 14),
                        TypeHelper.toInt(Double.valueOf(MathUtils.roundToEven(alpha * (background.getBlue() & 0xff) + (1 - alpha) * (foreground.getBlue() & 0xff))), 14)
                );

                // The x coordinate is the column j and the y coordinate the row i.
                result.setPixel(j, i, clr.copyOf());
            }

        result.setResolution(72, 72);
        return result;
    }

    /*internal*/final void notifyChanged() {
        // Runs the handlers with no flag check, whenever the composite handler exists.
        if (changeHandler != null)
            changeHandler.applyFill();
    }
}
