/*
 * Adds PDF417 detection results to the render context's palette, but only when the requested
 * graphics include plain, macro or inverted PDF417. fillRuns copies the clip flag and the
 * requested-type flags into the options, runs SignatureDetector.detectWithFallback on the frame,
 * and passes the results to appendRuns. appendRuns turns each result into a CharTextRun with a
 * chosen bar-code type, four corner points and copied metadata. Any exception during detection is
 * swallowed, so a failure leaves an empty or partial list instead of an error.
 */
package com.belvovio.signature.internal.detection;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.thirdparty.barcode.engine.impl.collections.ObjectList;
import com.belvovio.signature.internal.thirdparty.barcode.engine.impl.decoding.DefaultDetectOptions;
import com.belvovio.signature.internal.thirdparty.barcode.engine.impl.decoding.DetectOptions;
import com.belvovio.signature.internal.thirdparty.barcode.engine.impl.decoding.NullSink;
import com.belvovio.signature.internal.barcode.detection.BarFilter;
import com.belvovio.signature.internal.barcode.detection.CharTextRun;
import com.belvovio.signature.internal.barcode.detection.RenderContext;
import com.belvovio.signature.internal.barcode.detection.TextRunList;
import com.belvovio.signature.internal.barcode.detection.ThresholdImage;
import com.belvovio.signature.internal.thirdparty.barcode.engine.impl.diagnostics.Assert;

public class TextRunWriter extends BarFilter
{
    /**
     * Detection runs only when hasStyle passes. Results go into a fresh list, which is appended to
     * the palette even if detection found nothing.
     */
    @Override
    public void process(RenderContext context)
    {
        Assert.isTrue(context != null);

        if (this.hasStyle(context))
        {
            TextRunList textRuns = new TextRunList();
            fillRuns(context, textRuns, new DefaultDetectOptions());
            context.getPalette().append(textRuns);
        }
    }

    /**
     * Nothing is read from the threshold image; every input comes from the render context when
     * process or dispatch runs.
     */
    @Override
    public void onConfigure(ThresholdImage source)
    {
    }

    /**
     * Performs the same steps as process, so both entry points add the same runs for a given
     * context.
     */
    @Override
    public void dispatch(RenderContext context)
    {
        Assert.isTrue(context != null);
        if (this.hasStyle(context))
        {
            TextRunList textRuns = new TextRunList();
            fillRuns(context, textRuns, new DefaultDetectOptions());
            context.getPalette().append(textRuns);
        }
    }

    /**
     * primaryTypes is set when inverted PDF417 is requested, and secondaryTypes when plain or
     * macro PDF417 is. With all three requested, both flags are true.
     */
    protected static void setStyleFlags(DetectOptions options, RenderContext context)
    {
        options.primaryTypes = context.getGraphics().containsAny(new BarCodeTypeBase[]{CodeConstants.PDF417_INVERTED});
        options.secondaryTypes = context.getGraphics().containsAny(CodeConstants.PDF417, CodeConstants.MACRO_PDF417);
    }

    /**
     * Fills the caller's list in place and returns that same list. Runs added before an exception
     * stay in the list, because the exception is swallowed.
     */
    protected static TextRunList fillRuns(RenderContext context, TextRunList textRuns, DetectOptions options)
    {
        try
        {
            options.clipped = context.isClipped();
            setStyleFlags(options, context);
            options.sink = new NullSink();
            ObjectList<DetectionResult> results = SignatureDetector.detectWithFallback(context.getFrame(), options);
            appendRuns(results, textRuns, context);
        }
        catch (Exception ignored)
        {
        }
        return textRuns;
    }

    protected static void appendRuns(ObjectList<DetectionResult> results, TextRunList textRuns, RenderContext context)
    {
        for (int i = 0; i < results.size(); ++i)
        {
            DetectionResult entry = results.get(i);

            BarCodeType barCodeType = CodeConstants.PDF417;
            // Because && binds tighter than ||, this branch is taken when the suffix is non-empty
            // or when either offset or length is non-negative. The inverted flag is then ignored:
            // the type is MACRO_PDF417 if macro is requested, and PDF417 otherwise.
            if (entry.suffix != null && !entry.suffix.isEmpty() || entry.offset >= 0 || entry.length >= 0)
            {
                if (context.getGraphics().containsAny(new BarCodeTypeBase[]{CodeConstants.MACRO_PDF417}))
                {
                    barCodeType = CodeConstants.MACRO_PDF417;
                }
            }
            else
            {
                if (!entry.inverted)
                {
                    barCodeType = CodeConstants.PDF417;
                }
                else
                {
                    barCodeType = CodeConstants.PDF417_INVERTED;
                }
                // Without macro data, macro is still chosen when it is requested and plain PDF417
                // is not. Requesting only MACRO_PDF417 turns any result into MACRO_PDF417, while
                // requesting both keeps PDF417 or PDF417_INVERTED.
                if (context.getGraphics().containsAny(new BarCodeTypeBase[]{CodeConstants.MACRO_PDF417})
                        && !context.getGraphics().containsAny(new BarCodeTypeBase[]{CodeConstants.PDF417}))
                {
                    barCodeType = CodeConstants.MACRO_PDF417;
                }
            }
            CharTextRun textRun = new CharTextRun(entry.text.toCharArray(), barCodeType);

            textRun.getPositions().add(entry.source.topLeft.toPoint());
            textRun.getPositions().add(entry.source.topRight.toPoint());
            textRun.getPositions().add(entry.source.bottomRight.toPoint());
            textRun.getPositions().add(entry.source.bottomLeft.toPoint());

            // Detection fields are carried onto run properties one to one: confidence as font
            // size, suffix as text, offset as index, length as line, and fallback as italic.
            textRun.setFontSize(entry.confidence);
            textRun.setCodes(entry.bits.toArray());
            textRun.setText(entry.suffix);
            textRun.setIndex(entry.offset);
            textRun.setLine(entry.length);
            textRun.setItalic(entry.fallback);
            textRuns.add(textRun);
        }
    }

    /**
     * True when any PDF417 variant, plain, macro or inverted, is among the requested graphics
     * types.
     */
    private static boolean hasStyle(RenderContext context)
    {
        return context.getGraphics().containsAny(CodeConstants.PDF417, CodeConstants.MACRO_PDF417, CodeConstants.PDF417_INVERTED);
    }

}
