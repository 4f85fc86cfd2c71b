/*
 * Maps a page size in points to a print-schema media size keyword such as "psk:ISOA4". A static
 * initializer fills one shared name-to-size table when the class loads, and getMediaSizeName later
 * only reads it. The lookup walks the table in the dictionary's enumeration order and returns the
 * key of the first entry that CodecUtils.isNear judges close to the given size within a 2 mm
 * tolerance. If no entry qualifies, it returns the keyword "psk:CustomMediaSize".
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import java.util.Iterator;

/**
 * All members are static, so callers use getMediaSizeName directly and every caller shares the
 * same table.
 */
public class PageSizes {
    /// <summary>
    /// Size by name lookup table.
    /// </summary>
    private static final Dictionary2<String, SizeF> sizesByName = new Dictionary2<String, SizeF>();
    /**
     * Two millimetres expressed in points through UnitConverter. At 72 points per inch this is
     * about 5.67 points, small enough that A4 and North American Letter stay apart.
     */
    private static final double tolerance = UnitConverter.millimetersToPoints(2);

    /// <summary>
    /// Gets media size name for given size, if any.
    /// </summary>
    /// <param name="size">Media size.</param>
    /// <returns>Returns well-known media size name if known or custom media size name otherwise.</returns>
    public static String getMediaSizeName(SizeF size) {
        // The dictionary's own enumerator is used, so its order decides which name wins when two
        // entries both lie within tolerance of the input.
        Iterator iterator = sizesByName.getEnumerator();
        // The try/finally ensures the enumerator is released both after an early return on a match
        // and after a full pass with no match.
        try {
            while (iterator.hasNext()) {
                // The enumerator yields untyped DictionaryEntry objects, so the value and key
                // casts depend on the table holding only String keys and SizeF values.
                final DictionaryEntry entry = (DictionaryEntry) iterator.next();
                // Example: an input of 595 by 842 points lies within a fraction of a point of the
                // ISOA4 entry, 595.25 by 841.85. Letter, at 612 by 792, differs by 17 and 50
                // points and is beyond the tolerance. A null size throws a NullPointerException
                // here on the first entry, because the table is never empty.
                if (CodecUtils.isNear(((SizeF) entry.getValue()).copy().copy(), size.copy(), tolerance)) {
                    // Returns on the first match, so later entries that would also match are never
                    // checked.
                    return (String) entry.getKey();
                }
            }
        } finally {
            // Disposal is conditional because the enumerator type is not known to implement
            // Disposable. It also runs when a NullPointerException or cast failure leaves the
            // loop.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // Reached only after every entry has been tried without a match. The result is then this
        // fixed keyword rather than null.
        return "psk:CustomMediaSize";
    }

    static {
        // Values are width and height in points. For example, A4's 210 mm width gives about 595.28
        // points. Entries list the shorter side first, with the exceptions noted below, so whether
        // a landscape input matches depends on how isNear treats orientation.
        sizesByName.addItem("psk:ISOA3", new SizeF(841.85F, 1190.55F));
        sizesByName.addItem("psk:ISOA4", new SizeF(595.25F, 841.85F));
        sizesByName.addItem("psk:ISOA5", new SizeF(419.5F, 595.25F));
        sizesByName.addItem("psk:ISOB4", new SizeF(708.65F, 1000.6F));
        sizesByName.addItem("psk:ISOB5Envelope", new SizeF(498.85F, 708.65F));
        sizesByName.addItem("psk:PRC5Envelope", new SizeF(311.8F, 623.6F));
        sizesByName.addItem("psk:NorthAmericaExecutive", new SizeF(522, 756));
        sizesByName.addItem("psk:OtherMetricFolio", new SizeF(576, 936));
        sizesByName.addItem("psk:NorthAmerica11x17", new SizeF(792, 1224));
        sizesByName.addItem("psk:NorthAmericaLegal", new SizeF(612, 1008));
        sizesByName.addItem("psk:NorthAmericaLetter", new SizeF(612, 792));
        sizesByName.addItem("psk:NorthAmerica10x14", new SizeF(720, 1008));
        sizesByName.addItem("psk:NorthAmerica8x10", new SizeF(576, 720));
        sizesByName.addItem("psk:NorthAmericaStatement", new SizeF(396, 612));
        // These dimensions are within a hundredth of a point of the PRC5Envelope entry. Both names
        // therefore match the same inputs, and which one is returned depends on enumeration order.
        sizesByName.addItem("psk:ISODLEnvelope", new SizeF(311.81F, 623.62F));
        sizesByName.addItem("psk:ISOA5Extra", new SizeF(493.23F, 666.14F));
        sizesByName.addItem("psk:ISOB10", new SizeF(87.87F, 124.72F));
        sizesByName.addItem("psk:ISOB9", new SizeF(124.72F, 175.75F));
        sizesByName.addItem("psk:ISOB8", new SizeF(175.75F, 249.45F));
        sizesByName.addItem("psk:ISOA10", new SizeF(73.7F, 104.88F));
        sizesByName.addItem("psk:ISOA9", new SizeF(104.88F, 147.4F));
        sizesByName.addItem("psk:ISOB7", new SizeF(249.45F, 354.33F));
        sizesByName.addItem("psk:ISOB1", new SizeF(2004.09F, 2834.65F));
        sizesByName.addItem("psk:ISOB0", new SizeF(2834.65F, 4008.19F));
        sizesByName.addItem("psk:ISOB3", new SizeF(1000.63F, 1417.32F));
        sizesByName.addItem("psk:ISOB2", new SizeF(1417.32F, 2004.09F));
        sizesByName.addItem("psk:ISOA6", new SizeF(297.64F, 419.53F));
        sizesByName.addItem("psk:ISOA1", new SizeF(1683.78F, 2383.94F));
        sizesByName.addItem("psk:ISOA0", new SizeF(2383.94F, 3370.39F));
        sizesByName.addItem("psk:ISOA2", new SizeF(1190.55F, 1683.78F));
        sizesByName.addItem("psk:ISOA4Extra", new SizeF(667.56F, 913.61F));
        sizesByName.addItem("psk:ISOC7", new SizeF(229.61F, 323.15F));
        sizesByName.addItem("psk:ISOC6", new SizeF(323.15F, 459.21F));
        sizesByName.addItem("psk:ISOA8", new SizeF(147.4F, 209.76F));
        sizesByName.addItem("psk:ISOA7", new SizeF(209.76F, 297.64F));
        sizesByName.addItem("psk:ISOB5Extra", new SizeF(569.76F, 782.36F));
        // This entry nearly repeats the ISOB4 entry, differing by 0.01 and 0.03 points, so the two
        // compete for the same sizes.
        sizesByName.addItem("psk:ISOB4Envelope", new SizeF(708.66F, 1000.63F));
        sizesByName.addItem("psk:ISOA3Extra", new SizeF(912.76F, 1261.42F));
        sizesByName.addItem("psk:ISOC6C5Envelope", new SizeF(323.15F, 649.13F));
        sizesByName.addItem("psk:ISOSRA3", new SizeF(907.09F, 1275.59F));
        sizesByName.addItem("psk:ISOC10", new SizeF(79.37F, 113.39F));
        sizesByName.addItem("psk:ISOC9", new SizeF(113.39F, 161.57F));
        sizesByName.addItem("psk:ISOC8", new SizeF(161.57F, 229.61F));
        sizesByName.addItem("psk:ISOC5", new SizeF(459.21F, 649.13F));
        sizesByName.addItem("psk:ISOC4", new SizeF(649.13F, 918.43F));
        sizesByName.addItem("psk:ISOC1", new SizeF(1836.85F, 2599.37F));
        sizesByName.addItem("psk:ISOC0", new SizeF(2599.37F, 3676.54F));
        sizesByName.addItem("psk:ISOC3", new SizeF(918.43F, 1298.27F));
        sizesByName.addItem("psk:ISOC2", new SizeF(1298.27F, 1836.85F));
        sizesByName.addItem("psk:NorthAmericaNumber14Envelope", new SizeF(360, 828));
        sizesByName.addItem("psk:NorthAmericaSuperB", new SizeF(864.57F, 1380.47F));
        sizesByName.addItem("psk:NorthAmericaLetterExtra", new SizeF(684, 864));
        sizesByName.addItem("psk:NorthAmericaDSheet", new SizeF(1584, 2448));
        sizesByName.addItem("psk:NorthAmericaNumber12Envelope", new SizeF(342, 792));
        sizesByName.addItem("psk:NorthAmerica4x6", new SizeF(288, 432));
        sizesByName.addItem("psk:NorthAmerica4x8", new SizeF(288, 576));
        sizesByName.addItem("psk:NorthAmericaMonarchEnvelope", new SizeF(279, 504));
        sizesByName.addItem("psk:NorthAmerica10x11", new SizeF(720, 792));
        sizesByName.addItem("psk:NorthAmericaPersonalEnvelope", new SizeF(261, 468));
        sizesByName.addItem("psk:NorthAmericaQuarto", new SizeF(609.45F, 779.53F));
        sizesByName.addItem("psk:NorthAmericaNumber10Envelope", new SizeF(297, 684));
        sizesByName.addItem("psk:NorthAmericaNumber11Envelope", new SizeF(324, 747));
        sizesByName.addItem("psk:NorthAmericaCSheet", new SizeF(1224, 1584));
        sizesByName.addItem("psk:NorthAmerica9x11", new SizeF(648, 792));
        sizesByName.addItem("psk:NorthAmerica10x12", new SizeF(720, 864));
        sizesByName.addItem("psk:NorthAmericaGermanStandardFanfold", new SizeF(612, 864));
        sizesByName.addItem("psk:NorthAmericaArchitectureDSheet", new SizeF(1728, 2592));
        sizesByName.addItem("psk:NorthAmericaSuperA", new SizeF(643.46F, 1009.13F));
        sizesByName.addItem("psk:NorthAmericaArchitectureASheet", new SizeF(648, 864));
        sizesByName.addItem("psk:NorthAmericaNumber9Envelope", new SizeF(279, 639));
        sizesByName.addItem("psk:NorthAmericaTabloidExtra", new SizeF(841.68F, 1296));
        sizesByName.addItem("psk:NorthAmericaLetterPlus", new SizeF(612, 913.68F));
        sizesByName.addItem("psk:NorthAmerica14x17", new SizeF(1008, 1224));
        sizesByName.addItem("psk:NorthAmerica5x7", new SizeF(360, 504));
        sizesByName.addItem("psk:NorthAmericaArchitectureBSheet", new SizeF(864, 1296));
        sizesByName.addItem("psk:NorthAmericaArchitectureCSheet", new SizeF(1296, 1728));
        sizesByName.addItem("psk:NorthAmericaGermanLegalFanfold", new SizeF(612, 936));
        sizesByName.addItem("psk:NorthAmericaArchitectureESheet", new SizeF(2592, 3456));
        sizesByName.addItem("psk:NorthAmericaESheet", new SizeF(2448, 3168));
        sizesByName.addItem("psk:PRC2Envelope", new SizeF(289.13F, 498.9F));
        sizesByName.addItem("psk:PRC7Envelope", new SizeF(453.54F, 651.97F));
        sizesByName.addItem("psk:PRC8Envelope", new SizeF(340.16F, 875.91F));
        sizesByName.addItem("psk:PRC6Envelope", new SizeF(340.16F, 651.97F));
        sizesByName.addItem("psk:PRC4Envelope", new SizeF(311.81F, 589.61F));
        sizesByName.addItem("psk:PRC1Envelope", new SizeF(289.13F, 467.72F));
        sizesByName.addItem("psk:PRC16K", new SizeF(413.86F, 609.45F));
        sizesByName.addItem("psk:PRC32KBig", new SizeF(274.96F, 428.03F));
        // PRC32K has exactly the same dimensions as PRC32KBig. Only one of the two names can be
        // returned for that size, whichever the dictionary enumerates first.
        sizesByName.addItem("psk:PRC32K", new SizeF(274.96F, 428.03F));
        sizesByName.addItem("psk:PRC3Envelope", new SizeF(354.33F, 498.9F));
        sizesByName.addItem("psk:JapanLPhoto", new SizeF(252.28F, 360));
        sizesByName.addItem("psk:JapanYou3Envelope", new SizeF(277.8F, 419.53F));
        sizesByName.addItem("psk:JapanHagakiPostcard", new SizeF(283.46F, 419.53F));
        // Unlike most entries, the width here is larger than the height, so this entry is stored
        // in landscape order.
        sizesByName.addItem("psk:JapanDoubleHagakiPostcard", new SizeF(566.93F, 419.53F));
        sizesByName.addItem("psk:JapanYou1Envelope", new SizeF(340.16F, 498.9F));
        sizesByName.addItem("psk:JapanQuadrupleHagakiPostcard", new SizeF(566.93F, 839.06F));
        sizesByName.addItem("psk:Japan2LPhoto", new SizeF(360, 504.57F));
        sizesByName.addItem("psk:JapanYou4Envelope", new SizeF(297.64F, 666.14F));
        sizesByName.addItem("psk:JapanKaku2Envelope", new SizeF(680.31F, 941.1F));
        sizesByName.addItem("psk:JapanChou4Envelope", new SizeF(255.12F, 581.1F));
        sizesByName.addItem("psk:JapanKaku3Envelope", new SizeF(612.28F, 785.2F));
        sizesByName.addItem("psk:JapanChou3Envelope", new SizeF(340.16F, 666.14F));
        sizesByName.addItem("psk:JapanYou6Envelope", new SizeF(277.8F, 538.58F));
        sizesByName.addItem("psk:JISB10", new SizeF(90.71F, 127.56F));
        sizesByName.addItem("psk:JISB8", new SizeF(181.42F, 257.95F));
        sizesByName.addItem("psk:JISB9", new SizeF(127.56F, 181.42F));
        sizesByName.addItem("psk:JISB2", new SizeF(1459.84F, 2063.62F));
        sizesByName.addItem("psk:JISB3", new SizeF(1031.81F, 1459.84F));
        sizesByName.addItem("psk:JISB0", new SizeF(2919.69F, 4127.24F));
        sizesByName.addItem("psk:JISB1", new SizeF(2063.62F, 2919.69F));
        sizesByName.addItem("psk:JISB6", new SizeF(362.83F, 515.91F));
        sizesByName.addItem("psk:JISB7", new SizeF(257.95F, 362.83F));
        sizesByName.addItem("psk:JISB4", new SizeF(728.5F, 1031.81F));
        sizesByName.addItem("psk:JISB5", new SizeF(515.91F, 728.5F));
        sizesByName.addItem("psk:BusinessCard", new SizeF(155.91F, 257.95F));
        sizesByName.addItem("psk:OtherMetricA4Plus", new SizeF(595.28F, 935.43F));
        sizesByName.addItem("psk:CreditCard", new SizeF(153.07F, 243.78F));
        // A square size, so its orientation cannot affect whether it matches.
        sizesByName.addItem("psk:OtherMetricInviteEnvelope", new SizeF(623.62F, 623.62F));
        sizesByName.addItem("psk:OtherMetricA3Plus", new SizeF(932.6F, 1369.13F));
        // After this final entry, the table is complete before getMediaSizeName can run, because
        // static initialization finishes before any static method call.
        sizesByName.addItem("psk:OtherMetricItalianEnvelope", new SizeF(311.81F, 651.97F));
    }
}
