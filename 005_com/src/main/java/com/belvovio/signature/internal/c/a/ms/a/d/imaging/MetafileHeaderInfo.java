/*
 * Builds a header summary for a metafile, filling exactly one of two header records depending on
 * whether the metafile reports itself as WMF or EMF. The constructor reads bounds, resolution,
 * version and sizes from the metafile object and its file header, and isEmf then tells callers
 * which record was filled.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.ms.core.emf.EmfHeaderRecord;
import com.belvovio.signature.internal.ms.core.emf.EmfMetafile;
import com.belvovio.signature.internal.ms.core.emf.Metafile;
import com.belvovio.signature.internal.shared.runtime.ms.core.graphics.image.codecs.emf.WmfMetafile;

public final class MetafileHeaderInfo
{
    /**
     * Constructs new instance.
     *
     */
    MetafileHeaderInfo(Metafile metafile)
    {
        // The branch decides which cast is made: a metafile reporting isWmf must be a WmfMetafile,
        // and any other must be an EmfMetafile.
        if (metafile.isWmf())
        {
            WmfMetafile wmf = (WmfMetafile)metafile;
            this.wmfHeader = new WmfHeader();
            this.wmfHeader.Height = (int)wmf.getMuFrame().getHeight();
            this.wmfHeader.Width = (int)wmf.getMuFrame().getWidth();
            this.wmfHeader.X = (int)wmf.getMuFrame().getMinX();
            this.wmfHeader.Y = (int)wmf.getMuFrame().getMinY();
            // 2 = placeable WMF, 1 = WMF
            if (wmf.isPlaceable())
                this.wmfHeader.type = 2;
            else
                this.wmfHeader.type = 1;
            // The file size and the EmfPlus header size from the WMF file header are both doubled,
            // so a stored value of 100 becomes 200.
            this.wmfHeader.size = wmf.getFileHeader().getFileSize() * 2;
            // Both axes use the single value returned by getMupi.
            this.wmfHeader.dpiX = wmf.getMupi();
            this.wmfHeader.dpiY = wmf.getMupi();
            this.wmfHeader.LogicalDpiX = 0;
            this.wmfHeader.LogicalDpiY = 0;
            this.wmfHeader.version = wmf.getFileHeader().getVersion();
            this.wmfHeader.EmfPlusHeaderSize = wmf.getFileHeader().getEmfPlusHeaderSize() * 2;

            this.wmfHeader.metafileHeader = new MetafileHeader(wmf.getFileHeader());
        }
        else
        {
            this.emfHeader = new EmfHeader();
            EmfMetafile m = (EmfMetafile)metafile;
            EmfHeaderRecord header = m.getHeader();

            // Adding 0.5 before the int cast rounds non-negative bounds, so a width of 10.6
            // becomes 11 and 10.4 becomes 10.
            this.emfHeader.X = (int)(m.getMinX() + 0.5);
            this.emfHeader.Y = (int)(m.getMinY() + 0.5);
            this.emfHeader.Width = (int)(m.getWidth() + 0.5);
            this.emfHeader.Height = (int)(m.getHeight() + 0.5);
            // Dots per inch are device pixels divided by device millimetres, times 25.4
            // millimetres per inch; for example, 1920 pixels over 508 mm gives 96.
            this.emfHeader.dpiX = (float)(header.deviceSize.getWidth() / header.deviceSizeMM.getWidth() * 25.4f);
            this.emfHeader.dpiY = (float)(header.deviceSize.getHeight() / header.deviceSizeMM.getHeight() * 25.4f);
            // 3 = EMF
            this.emfHeader.type = 3;
            this.emfHeader.version = header.version;
            this.emfHeader.size = header.fileSize;
            this.emfHeader.emfPlusFlags = 1;
            this.emfHeader.EmfPlusHeaderSize = header.fileSize + 80;
            this.emfHeader.LogicalDpiX = 0;
            this.emfHeader.LogicalDpiY = 0;
        }
    }

    /**
     * Returns whether the metafile is an EMF.
     *
     * @return true if the metafile is an EMF, otherwise false
     */
    public boolean isEmf()
    {
        if (wmfHeader == null && emfHeader == null)
        {
            throw new ArgumentException2("Invalid state");
        }

        // Besides emfHeader being set, its type must be 3, the value the constructor writes for
        // EMF.
        return emfHeader != null && emfHeader.type == 3;
    }

    WmfHeader wmfHeader;
    EmfHeader emfHeader;
}
