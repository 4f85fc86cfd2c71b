/*
 * Static helpers that hold a lazily created shared resource manager and a settable culture value,
 * and that load a bundled image stream as a Bitmap.
 */
package com.aspose.note;

class ImageUtil
{
    static com.aspose.note.internal.resources.ResourceManager getCache()
    {
        // Created on the first call and reused by every later call.
        if (com.aspose.note.internal.core.ObjectHelper.referenceEquals(sharedCache, null))
        {
            sharedCache = new com.aspose.note.internal.resources.ResourceManager(ResourceStrings.getString(new byte[]{}), com.aspose.note.internal.runtime.TypeHelper.typeOf(ImageUtil.class).getAssembly());
        }

        return sharedCache;
    }

    private static com.aspose.note.internal.resources.ResourceManager sharedCache;

    static com.aspose.note.internal.globalization.Culture getErrorSink()
    {
        return errorSink;
    }

    static void setErrorSink(com.aspose.note.internal.globalization.Culture value)
    {
        errorSink = value;
    }

    private static com.aspose.note.internal.globalization.Culture errorSink;

    static com.aspose.note.internal.drawing.Bitmap readImage()
    {
        try
        {
            // A read failure is not thrown: its message is added to the shared warning list and
            // null is returned, so callers must handle a null bitmap.
            return com.aspose.note.internal.drawing.Bitmap.fromImage(javax.imageio.ImageIO.read(com.aspose.note.internal.ProductInfo.openImageStream()));
        }
        catch (java.io.IOException exception)
        {
            (com.aspose.note.internal.WarningCollector.getInstance().getWarnings()).add(new java.lang.Exception(exception.getMessage()));
        }

        return null;
    }
}
