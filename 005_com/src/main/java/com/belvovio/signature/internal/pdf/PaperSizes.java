/*
 * Maps a page size to a named media size. The static block fills two parallel arrays once, when
 * the class is initialized: a name at index i goes with the packed size at the same index.
 * findMediaSize compares the given size with each entry in index order through
 * CmapUtils.sizesMatch, passing the landscape flag and a fixed scale. It returns the first
 * matching name, or "psk:CustomMediaSize" when nothing matches.
 */
package com.belvovio.signature.internal.pdf;

final class PaperSizes {
    /**
     * 2.834645669291339 equals 72 / 25.4, the number of points in one millimetre, so the value is
     * about 5.67, two millimetres in points. It is passed unchanged to every sizesMatch call.
     */
    private static double pointsScale = 2.834645669291339 * 2;
    /**
     * Static initializers run in textual order, so these arrays must be declared before the static
     * block. If the block is moved above them, register writes into null arrays and class
     * initialization fails.
     */
    private static String[] mediaNames = new String[119];
    /**
     * Both arrays hold 119 slots. Adding an entry means growing both lengths, otherwise register
     * throws ArrayIndexOutOfBoundsException during class initialization.
     */
    private static long[] mediaSizes = new long[119];

    static {
        // Each size is packed from two floats in points, the smaller value first for almost every
        // entry. Each index from 0 to 118 is used exactly once. A skipped index would leave a null
        // name and a zero size that the lookup still compares.
        register("psk:ISOA3", PageSizeUtil.pack(841.85F, 1190.55F), 0);
        register("psk:ISOA4", PageSizeUtil.pack(595.25F, 841.85F), 1);
        register("psk:ISOA5", PageSizeUtil.pack(419.5F, 595.25F), 2);
        register("psk:ISOB4", PageSizeUtil.pack(708.65F, 1000.6F), 3);
        register("psk:ISOB5Envelope", PageSizeUtil.pack(498.85F, 708.65F), 4);
        // Lookups use index order, not grouping by region, so where two entries sizesMatch with
        // the same input, the lower index is the one returned.
        register("psk:PRC5Envelope", PageSizeUtil.pack(311.8F, 623.6F), 5);
        register("psk:NorthAmericaExecutive", PageSizeUtil.pack(522.0F, 756.0F), 6);
        register("psk:OtherMetricFolio", PageSizeUtil.pack(576.0F, 936.0F), 7);
        register("psk:NorthAmerica11x17", PageSizeUtil.pack(792.0F, 1224.0F), 8);
        register("psk:NorthAmericaLegal", PageSizeUtil.pack(612.0F, 1008.0F), 9);
        register("psk:NorthAmericaLetter", PageSizeUtil.pack(612.0F, 792.0F), 10);
        register("psk:NorthAmerica10x14", PageSizeUtil.pack(720.0F, 1008.0F), 11);
        register("psk:NorthAmerica8x10", PageSizeUtil.pack(576.0F, 720.0F), 12);
        register("psk:NorthAmericaStatement", PageSizeUtil.pack(396.0F, 612.0F), 13);
        // These dimensions differ from index 5 only by hundredths of a point; any input that
        // sizesMatch pairs with both resolves to PRC5Envelope.
        register("psk:ISODLEnvelope", PageSizeUtil.pack(311.81F, 623.62F), 14);
        register("psk:ISOA5Extra", PageSizeUtil.pack(493.23F, 666.14F), 15);
        register("psk:ISOB10", PageSizeUtil.pack(87.87F, 124.72F), 16);
        register("psk:ISOB9", PageSizeUtil.pack(124.72F, 175.75F), 17);
        register("psk:ISOB8", PageSizeUtil.pack(175.75F, 249.45F), 18);
        register("psk:ISOA10", PageSizeUtil.pack(73.7F, 104.88F), 19);
        register("psk:ISOA9", PageSizeUtil.pack(104.88F, 147.4F), 20);
        register("psk:ISOB7", PageSizeUtil.pack(249.45F, 354.33F), 21);
        register("psk:ISOB1", PageSizeUtil.pack(2004.09F, 2834.65F), 22);
        register("psk:ISOB0", PageSizeUtil.pack(2834.65F, 4008.19F), 23);
        register("psk:ISOB3", PageSizeUtil.pack(1000.63F, 1417.32F), 24);
        register("psk:ISOB2", PageSizeUtil.pack(1417.32F, 2004.09F), 25);
        register("psk:ISOA6", PageSizeUtil.pack(297.64F, 419.53F), 26);
        register("psk:ISOA1", PageSizeUtil.pack(1683.78F, 2383.94F), 27);
        register("psk:ISOA0", PageSizeUtil.pack(2383.94F, 3370.39F), 28);
        register("psk:ISOA2", PageSizeUtil.pack(1190.55F, 1683.78F), 29);
        register("psk:ISOA4Extra", PageSizeUtil.pack(667.56F, 913.61F), 30);
        register("psk:ISOC7", PageSizeUtil.pack(229.61F, 323.15F), 31);
        register("psk:ISOC6", PageSizeUtil.pack(323.15F, 459.21F), 32);
        register("psk:ISOA8", PageSizeUtil.pack(147.4F, 209.76F), 33);
        register("psk:ISOA7", PageSizeUtil.pack(209.76F, 297.64F), 34);
        register("psk:ISOB5Extra", PageSizeUtil.pack(569.76F, 782.36F), 35);
        // This entry is within a few hundredths of a point of index 3, so when sizesMatch accepts
        // both, ISOB4 at index 3 is returned.
        register("psk:ISOB4Envelope", PageSizeUtil.pack(708.66F, 1000.63F), 36);
        register("psk:ISOA3Extra", PageSizeUtil.pack(912.76F, 1261.42F), 37);
        register("psk:ISOC6C5Envelope", PageSizeUtil.pack(323.15F, 649.13F), 38);
        register("psk:ISOSRA3", PageSizeUtil.pack(907.09F, 1275.59F), 39);
        register("psk:ISOC10", PageSizeUtil.pack(79.37F, 113.39F), 40);
        register("psk:ISOC9", PageSizeUtil.pack(113.39F, 161.57F), 41);
        register("psk:ISOC8", PageSizeUtil.pack(161.57F, 229.61F), 42);
        register("psk:ISOC5", PageSizeUtil.pack(459.21F, 649.13F), 43);
        register("psk:ISOC4", PageSizeUtil.pack(649.13F, 918.43F), 44);
        register("psk:ISOC1", PageSizeUtil.pack(1836.85F, 2599.37F), 45);
        register("psk:ISOC0", PageSizeUtil.pack(2599.37F, 3676.54F), 46);
        register("psk:ISOC3", PageSizeUtil.pack(918.43F, 1298.27F), 47);
        register("psk:ISOC2", PageSizeUtil.pack(1298.27F, 1836.85F), 48);
        register("psk:NorthAmericaNumber14Envelope", PageSizeUtil.pack(360.0F, 828.0F), 49);
        register("psk:NorthAmericaSuperB", PageSizeUtil.pack(864.57F, 1380.47F), 50);
        register("psk:NorthAmericaLetterExtra", PageSizeUtil.pack(684.0F, 864.0F), 51);
        register("psk:NorthAmericaDSheet", PageSizeUtil.pack(1584.0F, 2448.0F), 52);
        register("psk:NorthAmericaNumber12Envelope", PageSizeUtil.pack(342.0F, 792.0F), 53);
        register("psk:NorthAmerica4x6", PageSizeUtil.pack(288.0F, 432.0F), 54);
        register("psk:NorthAmerica4x8", PageSizeUtil.pack(288.0F, 576.0F), 55);
        register("psk:NorthAmericaMonarchEnvelope", PageSizeUtil.pack(279.0F, 504.0F), 56);
        register("psk:NorthAmerica10x11", PageSizeUtil.pack(720.0F, 792.0F), 57);
        register("psk:NorthAmericaPersonalEnvelope", PageSizeUtil.pack(261.0F, 468.0F), 58);
        register("psk:NorthAmericaQuarto", PageSizeUtil.pack(609.45F, 779.53F), 59);
        register("psk:NorthAmericaNumber10Envelope", PageSizeUtil.pack(297.0F, 684.0F), 60);
        register("psk:NorthAmericaNumber11Envelope", PageSizeUtil.pack(324.0F, 747.0F), 61);
        register("psk:NorthAmericaCSheet", PageSizeUtil.pack(1224.0F, 1584.0F), 62);
        register("psk:NorthAmerica9x11", PageSizeUtil.pack(648.0F, 792.0F), 63);
        register("psk:NorthAmerica10x12", PageSizeUtil.pack(720.0F, 864.0F), 64);
        register("psk:NorthAmericaGermanStandardFanfold", PageSizeUtil.pack(612.0F, 864.0F), 65);
        register("psk:NorthAmericaArchitectureDSheet", PageSizeUtil.pack(1728.0F, 2592.0F), 66);
        register("psk:NorthAmericaSuperA", PageSizeUtil.pack(643.46F, 1009.13F), 67);
        register("psk:NorthAmericaArchitectureASheet", PageSizeUtil.pack(648.0F, 864.0F), 68);
        register("psk:NorthAmericaNumber9Envelope", PageSizeUtil.pack(279.0F, 639.0F), 69);
        register("psk:NorthAmericaTabloidExtra", PageSizeUtil.pack(841.68F, 1296.0F), 70);
        register("psk:NorthAmericaLetterPlus", PageSizeUtil.pack(612.0F, 913.68F), 71);
        register("psk:NorthAmerica14x17", PageSizeUtil.pack(1008.0F, 1224.0F), 72);
        register("psk:NorthAmerica5x7", PageSizeUtil.pack(360.0F, 504.0F), 73);
        register("psk:NorthAmericaArchitectureBSheet", PageSizeUtil.pack(864.0F, 1296.0F), 74);
        register("psk:NorthAmericaArchitectureCSheet", PageSizeUtil.pack(1296.0F, 1728.0F), 75);
        register("psk:NorthAmericaGermanLegalFanfold", PageSizeUtil.pack(612.0F, 936.0F), 76);
        register("psk:NorthAmericaArchitectureESheet", PageSizeUtil.pack(2592.0F, 3456.0F), 77);
        register("psk:NorthAmericaESheet", PageSizeUtil.pack(2448.0F, 3168.0F), 78);
        register("psk:PRC2Envelope", PageSizeUtil.pack(289.13F, 498.9F), 79);
        register("psk:PRC7Envelope", PageSizeUtil.pack(453.54F, 651.97F), 80);
        register("psk:PRC8Envelope", PageSizeUtil.pack(340.16F, 875.91F), 81);
        register("psk:PRC6Envelope", PageSizeUtil.pack(340.16F, 651.97F), 82);
        register("psk:PRC4Envelope", PageSizeUtil.pack(311.81F, 589.61F), 83);
        register("psk:PRC1Envelope", PageSizeUtil.pack(289.13F, 467.72F), 84);
        register("psk:PRC16K", PageSizeUtil.pack(413.86F, 609.45F), 85);
        // Indices 86 and 87 carry identical dimensions, so a size that matches one matches the
        // other, and the scan reaches 86 first.
        register("psk:PRC32KBig", PageSizeUtil.pack(274.96F, 428.03F), 86);
        register("psk:PRC32K", PageSizeUtil.pack(274.96F, 428.03F), 87);
        register("psk:PRC3Envelope", PageSizeUtil.pack(354.33F, 498.9F), 88);
        register("psk:JapanLPhoto", PageSizeUtil.pack(252.28F, 360.0F), 89);
        register("psk:JapanYou3Envelope", PageSizeUtil.pack(277.8F, 419.53F), 90);
        register("psk:JapanHagakiPostcard", PageSizeUtil.pack(283.46F, 419.53F), 91);
        // This entry passes the larger value first (566.93 then 419.53), unlike its neighbours.
        // Whether it matches a given orientation is decided inside sizesMatch with the landscape
        // flag.
        register("psk:JapanDoubleHagakiPostcard", PageSizeUtil.pack(566.93F, 419.53F), 92);
        register("psk:JapanYou1Envelope", PageSizeUtil.pack(340.16F, 498.9F), 93);
        register("psk:JapanQuadrupleHagakiPostcard", PageSizeUtil.pack(566.93F, 839.06F), 94);
        register("psk:Japan2LPhoto", PageSizeUtil.pack(360.0F, 504.57F), 95);
        register("psk:JapanYou4Envelope", PageSizeUtil.pack(297.64F, 666.14F), 96);
        register("psk:JapanKaku2Envelope", PageSizeUtil.pack(680.31F, 941.1F), 97);
        register("psk:JapanChou4Envelope", PageSizeUtil.pack(255.12F, 581.1F), 98);
        register("psk:JapanKaku3Envelope", PageSizeUtil.pack(612.28F, 785.2F), 99);
        register("psk:JapanChou3Envelope", PageSizeUtil.pack(340.16F, 666.14F), 100);
        register("psk:JapanYou6Envelope", PageSizeUtil.pack(277.8F, 538.58F), 101);
        register("psk:JISB10", PageSizeUtil.pack(90.71F, 127.56F), 102);
        register("psk:JISB8", PageSizeUtil.pack(181.42F, 257.95F), 103);
        register("psk:JISB9", PageSizeUtil.pack(127.56F, 181.42F), 104);
        register("psk:JISB2", PageSizeUtil.pack(1459.84F, 2063.62F), 105);
        register("psk:JISB3", PageSizeUtil.pack(1031.81F, 1459.84F), 106);
        register("psk:JISB0", PageSizeUtil.pack(2919.69F, 4127.24F), 107);
        register("psk:JISB1", PageSizeUtil.pack(2063.62F, 2919.69F), 108);
        register("psk:JISB6", PageSizeUtil.pack(362.83F, 515.91F), 109);
        register("psk:JISB7", PageSizeUtil.pack(257.95F, 362.83F), 110);
        register("psk:JISB4", PageSizeUtil.pack(728.5F, 1031.81F), 111);
        register("psk:JISB5", PageSizeUtil.pack(515.91F, 728.5F), 112);
        register("psk:BusinessCard", PageSizeUtil.pack(155.91F, 257.95F), 113);
        register("psk:OtherMetricA4Plus", PageSizeUtil.pack(595.28F, 935.43F), 114);
        register("psk:CreditCard", PageSizeUtil.pack(153.07F, 243.78F), 115);
        register("psk:OtherMetricInviteEnvelope", PageSizeUtil.pack(623.62F, 623.62F), 116);
        register("psk:OtherMetricA3Plus", PageSizeUtil.pack(932.6F, 1369.13F), 117);
        register("psk:OtherMetricItalianEnvelope", PageSizeUtil.pack(311.81F, 651.97F), 118);
    }


    /**
     * Stores a name and its packed size at the same index, which keeps the two arrays aligned for
     * findMediaSize. A later call with the same index overwrites the earlier pair.
     */
    private static void register(String name, long size, int index) {
        mediaNames[index] = name;
        mediaSizes[index] = size;
    }

    /**
     * Returns a media name string, never null, because the fallback covers a size that matches no
     * entry. The result depends on both actualSize and landscape, so the same size can match
     * differently per orientation.
     */
    static String findMediaSize(long actualSize, boolean landscape) {
        // Stops at the first hit, so table order decides between entries that match the same size.
        for (int i = 0; i < mediaSizes.length; ++i) {
            if (CmapUtils.sizesMatch(mediaSizes[i], actualSize, landscape, pointsScale))
                return mediaNames[i];
        }

        // Reached only after all 119 entries fail to match.
        return "psk:CustomMediaSize";
    }
}
