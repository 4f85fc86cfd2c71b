/*
 * Turns a DibPatternBrushRecord into a PatternObject and stores it in the canvas object table at
 * the record's index. It builds a DibBitmapData whose BitmapInfoHeaderRecord is filled from the
 * record's bitmap description plus fixed values. The pattern bytes become the pixel data, and the
 * whole is wrapped in a pattern of style 0. Nothing is drawn, and rectOnly is not consulted.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.BitmapInfoHeaderRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibPatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.wmfpath.BitmapConverter;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.patterns.PatternObject;

public class DibPatternHandler extends RecordRenderer {
    @Override
    public void render(WmfRecord obj, boolean rectOnly, BoundsRenderContext g) {
        DibPatternBrushRecord record = TypeHelper.cast(obj, DibPatternBrushRecord.class);
        if (record == null)
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(obj).getName() }));

        DibBitmapData bitmapData = new DibBitmapData();
        BitmapInfoHeaderRecord header = new BitmapInfoHeaderRecord();
        bitmapData.setHeader(header);
        header.setPlanes(TypeHelper.convert(record.getBitmap().getPlanes(), 6));
        header.setWidth(record.getBitmap().getWidth());
        header.setHeight(record.getBitmap().getHeight());
        header.setBitCount(BitmapConverter.toBitCount(TypeHelper.convertToInt(record.getBitmap().getBitsPixel(),6)));

        // Color counts and compression are zeroed and the header size is fixed at 40, so the
        // header takes none of these fields from the record.
        header.setColorImportant(0);
        header.setColorUsed(0);
        header.setCompression(0);
        header.setHeaderSize(40);
        // Image size is the pattern array's length, so it matches the bytes set as pixel data on
        // the next line; an empty pattern gives an image size of 0.
        header.setImageSize(record.getPattern().length);
        bitmapData.setAData(record.getPattern());

        PatternObject patternObject = new PatternObject();
        patternObject.setStyle(0);
        patternObject.setBitmapData(bitmapData);

        g.getCanvas().getObjectTable().setObject(record.getIndex(), patternObject);

    }
}
