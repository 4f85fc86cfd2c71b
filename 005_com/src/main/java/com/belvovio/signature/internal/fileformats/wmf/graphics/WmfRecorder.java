package com.belvovio.signature.internal.fileformats.wmf.graphics;

import com.belvovio.signature.internal.core.imaging.drawing.Font;
import com.belvovio.signature.internal.core.imaging.drawing.Rectangle;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.emf.graphics.MetafileRecorder;
import com.belvovio.signature.internal.drawing.fileformats.wmf.WmfImage;
import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.InvalidOperationException;
import com.belvovio.signature.internal.metafile.render.MetafileCanvas;
import com.belvovio.signature.internal.metafile.render.MetafileDrawerFactory;

/// <summary>
/// Records WMFs.
/// </summary>
public final class WmfRecorder extends MetafileRecorder {
    /// <summary>
    /// Initializes a new instance of the <see cref="WmfRecorder"/> class.
    /// </summary>
    /// <param name="frameRect">Metafile bounds</param>
    /// <param name="units">Units of measurement used to interpret WMF data.</param>
    public WmfRecorder(Rectangle frameRect, int units) {
        // The canvas and drawer factory must be in place before any drawing call. Every new
        // recorder then starts with background mode 1, set through the overriding setter.
        this.initialize(new MetafileCanvas(frameRect, units), new MetafileDrawerFactory());
        this.setBackgroundMode((short) 1);
    }

    /**
     * Set once by finish and never cleared, so a recorder can be finished at most once.
     */
    private boolean recordingEnded = false;

    /// <summary>
    /// Gets a font used for device independent drawing.
    /// </summary>
    @Override
    public Font getCurrentFont() {
        // The cast relies on the canvas being the MetafileCanvas passed to initialize in the
        // constructor.
        return ((MetafileCanvas) this.getCanvas()).getCurrentFont();

    }

    /// <summary>
    /// Sets background mode when drawing text, hatched brushes, and pens.
    /// </summary>
    /// <param name="backgroundMode">Desired mode.</param>
    @Override
    public void setBackgroundMode(short backgroundMode) {
        // Only forwards to the base class; overridden so that it can be called on this type.
        super.setBackgroundMode(backgroundMode);
    }

    /// <summary>
    /// Obtains metafile built by recorder. It is not allowed to continue recording after this method is called.
    /// </summary>
    /// <returns>The resultant metafile.</returns>
    /// <exception cref="InvalidOperationException">The current instance was ended.</exception>
    public WmfImage finish() {
        // A second call to finish throws instead of building another metafile.
        if (recordingEnded) {
            throw new InvalidOperationException("The current instance was ended.");
        }

        final MetafileCanvas metafileCanvas = (MetafileCanvas) this.getCanvas();
        metafileCanvas.endRecording();
        // The flag is set before the metafile is built. If building or loading then throws, the
        // recorder still counts as ended and a retry throws.
        recordingEnded = true;
        WmfImage result = metafileCanvas.buildMetafile();
        // The built image is filled from the recorded data, so recording must already be ended at
        // this point.
        result.fromData(this.getRecordedData());
        return result;
    }
}
