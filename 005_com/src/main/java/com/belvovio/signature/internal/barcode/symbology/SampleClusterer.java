/*
 * Collects sample blocks and groups them for later decoding. Samples are appended with addSample
 * or addAll. groupByLength then buckets them by data length into lengthGroups and gives each group
 * a rounded-up mean checksum and a bit code per sample. groupByHash buckets them by both length
 * and checksum into hashGroups, and gives each group a bitmap of its samples and a map from
 * decoded value to sample offset. Each grouping call rebuilds its list from the current samples,
 * and both group lists stay null until their call is made.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.components.engine.barcode.core.bitmaps.Bitmap;

class SampleClusterer
{
    public com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<ChecksumBlock> samples;

    // samples grouped by data length
    public com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<SymbolLayoutState> lengthGroups;

    // samples grouped by data length and checksum
    public com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<ScanContext> hashGroups;

    public SampleClusterer()
    {
        samples = new com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<ChecksumBlock>();
        this.lengthGroups = null;
        this.hashGroups = null;
    }

    /**
     * Turns a run of values into a bit mask. Each byte is converted by IntBits.convert, the
     * midpoint of the smallest and largest converted values is the threshold, and bit i is set
     * when value i lies below it. Example: values 10, 200 and 50 give a threshold of 105 and a
     * code of 0b101 = 5. Empty data gives 0, and so do all-equal values, since none lies below a
     * threshold equal to them. Only the first 32 values can set bits, because bit reaches zero
     * after 32 shifts.
     */
    protected static int toBitCode(byte[] data)
    {
        if (data.length <= 0)
        {
            return 0;
        }
        int min = com.belvovio.signature.internal.components.engine.barcode.core.runtime.IntBits.convert(data[0], 6), max = com.belvovio.signature.internal.components.engine.barcode.core.runtime.IntBits.convert(data[0], 6);
        for (int i = 0; i < data.length; i++)
        {
            int value = com.belvovio.signature.internal.components.engine.barcode.core.runtime.IntBits.convert(data[i], 6);
            if (value < min)
            {
                min = value;
            }
            if (max < value)
            {
                max = value;
            }
        }

        float threshold = min + ((max - min) * 0.5F);
        int code = 0;
        int bit = 1;
        for (int i = 0; i < data.length; i++)
        {
            code += bit * (1 - (threshold <= com.belvovio.signature.internal.components.engine.barcode.core.runtime.IntBits.convert(data[i], 6) ? 1 : 0));
            bit <<= 1;
        }

        return code;
    }

    /**
     * Each sample joins the first group whose length matches its data length, or starts a new
     * SymbolLayoutState.
     */
    public void groupByLength(BarCodeType symbologyType)
    {
        this.lengthGroups = new com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<SymbolLayoutState>();
        for (int i = 0; i < this.samples.size(); i++)
        {
            ChecksumBlock sample = this.samples.getItem(i);
            boolean foundLengthGroup = false;
            for (int j = 0; j < this.lengthGroups.size(); j++)
            {
                if (sample.data.length == this.lengthGroups.getItem(j).length)
                {
                    this.lengthGroups.getItem(j).items.addItem(sample);
                    foundLengthGroup = true;
                    break;
                }

            }

            if (!foundLengthGroup)
            {
                SymbolLayoutState ssl = new SymbolLayoutState(sample, symbologyType);
                this.lengthGroups.addItem(ssl);
            }

        }

        for (int i = 0; i < this.lengthGroups.size(); i++)
        {
            SymbolLayoutState ssl = this.lengthGroups.getItem(i);
            // The group checksum is the mean of its items' checksums rounded up; for example, 3, 4
            // and 4 give 3.67 and then 4.
            double averageChecksumValue = 0;
            for (int j = 0; j < ssl.items.size(); j++)
            {
                averageChecksumValue += ssl.items.getItem(j).checksum;
            }

            averageChecksumValue /= ssl.items.size();
            averageChecksumValue = com.belvovio.signature.internal.arrays.MathHelper.ceiling(averageChecksumValue);

            ssl.checksum = com.belvovio.signature.internal.components.engine.barcode.core.runtime.IntBits.convert(averageChecksumValue, 14);
        }

        for (int i = 0; i < this.lengthGroups.size(); i++)
        {
            SymbolLayoutState ssl = this.lengthGroups.getItem(i);

            ssl.elements = new int[ssl.items.size()];
            for (int j = 0; j < ssl.items.size(); j++)
            {
                int elementCode = toBitCode(ssl.items.getItem(j).data);

                ssl.elements[j] = elementCode;

                // indexMap keeps the first index at which each bit code occurs, while elements
                // keeps every code in item order.
                if (!ssl.indexMap.containsKey(elementCode))
                {
                    ssl.indexMap.addEntry(elementCode, j);
                }

            }

        }

    }

    /**
     * Like groupByLength, but a sample joins a group only when both its length and its checksum
     * match.
     */
    public void groupByHash(BarCodeType symbologyType)
    {
        this.hashGroups = new com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<ScanContext>();
        for (int i = 0; i < this.samples.size(); i++)
        {
            ChecksumBlock sample = this.samples.getItem(i);
            boolean foundLengthGroup = false;
            for (int j = 0; j < this.hashGroups.size(); j++)
            {
                if ((sample.data.length == this.hashGroups.getItem(j).length) && (sample.checksum == this.hashGroups.getItem(j).checksum))
                {
                    this.hashGroups.getItem(j).items.addItem(sample);
                    foundLengthGroup = true;
                    break;
                }

            }

            if (!foundLengthGroup)
            {
                ScanContext ssl = new ScanContext(sample, symbologyType);
                this.hashGroups.addItem(ssl);
            }

        }

        for (int i = 0; i < this.hashGroups.size(); i++)
        {
            ScanContext ssl = this.hashGroups.getItem(i);

            // The bitmap holds one row per sample, each row being that sample's data, at raster
            // index row * length + position.
            ssl.currentLayout = new Bitmap(ssl.length, ssl.items.size());

            byte[] raster = ssl.currentLayout.getRaster();
            for (int itemNumber = 0; itemNumber < ssl.items.size(); itemNumber++)
            {

                ChecksumBlock item = ssl.items.getItem(itemNumber);
                for (int position = 0; position < ssl.length; position++)
                {
                    raster[(itemNumber * ssl.length) + position] = item.data[position];
                }

                // positionMap keeps the offset of the first sample whose data decodes, with the
                // group checksum, to a given value.
                int value = BitRunCodec.bitsToValue(item.data, ssl.checksum);

                if (!ssl.positionMap.containsKey(value))
                {
                    ssl.positionMap.addEntry(value, item.offset);
                }

            }

        }

    }

    /**
     * Appends the blocks in order; the groups are not updated until the next grouping call.
     */
    public void addAll(com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<ChecksumBlock> overrunBits)
    {
        for (int i = 0; i < overrunBits.size(); i++)
        {
            this.samples.addItem(overrunBits.getItem(i));
        }

    }

    public void addSample(int[] data, char offset)
    {
        this.samples.addItem(new ChecksumBlock(data, offset));
    }

    public void addSample(int[] data, int offset)
    {
        this.samples.addItem(new ChecksumBlock(data, offset));
    }
}
