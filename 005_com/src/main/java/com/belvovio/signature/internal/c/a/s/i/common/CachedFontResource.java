/*
 * Measures strings with a GraphicsRenderer and a StringFormat, both held behind a lock. The
 * no-argument constructor builds its own 1x1 TextureBrush2 and a renderer over its pixels, and
 * owns both. The other constructor borrows a caller's renderer and format. resolveFont runs each
 * string through a script-specific rewrite before measuring, and dispose releases only the owned
 * objects.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.codec.StringFormat;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2;
import com.belvovio.signature.internal.c.a.s.ms.System.Discard;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class CachedFontResource implements Disposable {

    private boolean disposed = false;
    private GraphicsRenderer fontObject;
    private TextureBrush2 bitmap;
    private StringFormat renderOptions;
    /**
     * Decides whether disposeResources releases bitmap and fontObject; false means the caller
     * stays responsible for them.
     */
    private boolean ownsResources = true;
    /**
     * Guards construction, disposal and every measurement, so calls into one instance's renderer
     * run one at a time.
     */
    private Object syncRoot;

    public CachedFontResource() {
        super();
        this.syncRoot = new Object();
        synchronized (this.syncRoot) {
            this.bitmap = new TextureBrush2(1, 1);
            this.fontObject = ImageHeaderReader.createRenderer(this.bitmap.getPixels());
            this.fontObject.setTextRenderingHint(3);
            this.ownsResources = true;
            this.renderOptions = new StringFormat(StringFormat.getGenericTypographic());
            this.renderOptions.setFormatFlags(this.renderOptions.getFormatFlags() | 0x800);
        }
    }

    /**
     * bitmap stays null here. A null fontObject or renderOptions is not checked until resolveFont
     * uses them.
     */
    public CachedFontResource(GraphicsRenderer fontObject, StringFormat renderOptions) {
        this.syncRoot = new Object();
        synchronized (this.syncRoot) {
            this.fontObject = fontObject;
            this.renderOptions = renderOptions;
            this.ownsResources = false;
        }
    }

    /**
     * The disposed flag turns the second and later calls into no-ops. Owned objects are disposed
     * and their fields nulled, so calling resolveFont afterwards on an owning instance throws
     * NullPointerException. A borrowing instance keeps its references.
     */
    protected void disposeResources(boolean disposing) {
        if (!this.disposed) {
            synchronized (this.syncRoot) {
                if (this.ownsResources) {
                    if (this.bitmap != null) {
                        this.bitmap.dispose();
                        this.bitmap = null;
                    }
                    if (this.fontObject != null) {
                        this.fontObject.dispose();
                        this.fontObject = null;
                    }
                }
            }
            this.disposed = true;
        }
    }
    @Override
    public final void dispose() {
        this.disposeResources(true);
        Discard.discard(this);
    }

    public final SizeF resolveFont(String text, FontSpec fontSpec) {
        synchronized (this.syncRoot) {
            // The one-element array lets applyTaiFixups hand back a rewritten string alongside its
            // boolean result.
            String[] textToMeasure = { text };
            boolean reserved = applyTaiFixups(fontSpec, textToMeasure);
            String t = textToMeasure[0];
            return  reserved
                ? this.fontObject.measureString(t, fontSpec, PointF.empty.copy(), this.renderOptions)
                : this.fontObject.measureString(t, fontSpec, PointF.empty.copy(), this.renderOptions);
        }
    }

    /**
     * Returns true when the font name contains "Tai". Only in that case is the array element
     * rewritten in place; all other text reaches measurement unchanged.
     */
    private static boolean applyTaiFixups(FontSpec fontSpec, String[] textToMeasure) {
        // For fonts whose name contains "Tai", a dotted circle (U+25CC) is appended
        // after each of U+19B5, U+19B6, U+19B7 and U+19BA.
        boolean reserved = StringUtils.indexOfString(fontSpec.getName(), "Tai") != -1;
        if (reserved) {
            textToMeasure[0] = StringUtils.replaceString(textToMeasure[0], "\u19b5", "\u19b5\u25cc");
            textToMeasure[0] = StringUtils.replaceString(textToMeasure[0], "\u19b6", "\u19b6\u25cc");
            textToMeasure[0] = StringUtils.replaceString(textToMeasure[0], "\u19b7", "\u19b7\u25cc");
            textToMeasure[0] = StringUtils.replaceString(textToMeasure[0], "\u19ba", "\u19ba\u25cc");
        }
        return reserved;
    }
}
