/*
 * Template for image filters. filter reads the image's sample size, passes it to the subclass's
 * applyFilter, and returns whatever that call left in the protected result field. Any
 * RuntimeException thrown along the way is swallowed and turned into a null return. ResultCache is
 * a map from integer keys to cached results in which the first value stored for a key wins.
 */
package com.belvovio.signature.internal.barcode.detection;

public abstract class BitmapProcessor
{

    protected com.belvovio.signature.internal.barcode.text.TextBuilder result;
    protected ResultCache cache;

    private int value;

    protected int getValue()
    {
        return value;
    }

    protected void setValue(int tileSize)
    {
        this.value = tileSize;
    }

    protected  abstract void applyFilter(com.belvovio.signature.internal.barcode.imaging.SourceImage bitmap, int sampleSize);

    public com.belvovio.signature.internal.barcode.text.TextBuilder filter(com.belvovio.signature.internal.barcode.imaging.SourceImage bitmap)
    {
        try
        {
            // The sample size is narrowed to int before it is handed to applyFilter.
            var size = bitmap.getSampleSize();

            applyFilter(bitmap, (int) size);

            // result is returned as the subclass left it, so applyFilter must assign it.
            return result;
        }
        catch (RuntimeException e)
        {
            // Callers receive null in place of the exception and must check for it.
            return null;
        }
    }

    protected static class ResultCache
    {
        private final com.belvovio.signature.internal.barcode.collections.CharCodeMap<Integer, com.belvovio.signature.internal.barcode.caching.CachedResult> entries;

        public ResultCache()
        {
            this.entries = new com.belvovio.signature.internal.barcode.collections.CharCodeMap<Integer, com.belvovio.signature.internal.barcode.caching.CachedResult>();
        }


        public void put( Integer key, com.belvovio.signature.internal.barcode.caching.CachedResult value)
        {
            // Keeps the first value stored for a key; later puts with the same key are ignored.
            if( !entries.containsKey(key))
            {
                entries.add(key, value);
            }
        }

        public com.belvovio.signature.internal.barcode.caching.CachedResult get( Integer key)
        {
            if( entries.containsKey(key))
            {
                return entries.get(key);
            }

            // A key that is absent gives null.
            return null;
        }
    }

}
