/*
 * Measures a PatBltRecord's area for the bounds pass only. In a drawing pass it calls Check.report
 * with a not-implemented message and draws nothing. Input that is not a PatBltRecord raises
 * InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.shared.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.shared.graphics.imaging.fileformats.wmf.objects.PatBltRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class PatBlt extends RecordRenderer {
    @Override
    public void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context) {
        PatBltRecord cast = TypeHelper.cast(record, PatBltRecord.class);
        if (cast == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't render object ", ArrayHelper.getType(record).getName()}));
        } else {
            if (boundsOnly) {
                // The rectangle is built as x, y, width, height from the record's position and
                // size. A record at (10, 20) that is 30 wide and 40 high therefore passes
                // Rectangle2(10, 20, 30, 40) to includeRect.
                context.includeRect(new Rectangle2(cast.getPosition().getX(), cast.getPosition().getY(), cast.getWidth(), cast.getHeight()));
            } else {
                Check.report("render WmfPatBlt not implemented");    
            }
            
        }
    }

}
