/*
 * Holds a fixed table linking ZapfDingbats glyph names to character codes and serves it through
 * the CharMapper interface. The private constructor fills the table once through addNameCodes, and
 * getInstance returns that single object. toCode and toName both read namesForCode from the base
 * class: toCode gives the number of names for a code, and toName picks one of them by index.
 * FontSymbolTable.lookupSymbol relies on this pairing, calling toCode first and then toName for
 * each index from zero upward until a name is found in its name index.
 */
package com.belvovio.signature.internal.font2;

public class ZapfDingbatsNameMap extends GlyphNameMap implements CharMapper {
    /**
     * Created eagerly when the class is initialized, so the whole table is built before
     * getInstance can return it.
     */
    private static ZapfDingbatsNameMap instance = new ZapfDingbatsNameMap();

    /**
     * Every call returns the same object, so callers share one table and must not expect a fresh
     * copy.
     */
    public static ZapfDingbatsNameMap getInstance() {
        return instance;
    }

    /**
     * Private so the static instance stays the only object. Each addNameCodes call links one glyph
     * name to one code, and the order of the calls is the order of the entries below.
     */
    private ZapfDingbatsNameMap() {
        // The name space is added twice, for 0x20 and for 0xA0, so one glyph name is reachable
        // from two different codes.
        addNameCodes("space", 0x20);
        addNameCodes("space", 0xA0);
        addNameCodes("a1", 0x2701);
        addNameCodes("a2", 0x2702);
        addNameCodes("a202", 0x2703);
        addNameCodes("a3", 0x2704);
        // Not every entry follows the 0x27xx run. a4 uses 0x260E here, a11 and a12 nearby use
        // 0x261B and 0x261E, and a35 further on uses 0x2605.
        addNameCodes("a4", 0x260E);
        addNameCodes("a5", 0x2706);
        addNameCodes("a119", 0x2707);
        addNameCodes("a118", 0x2708);
        addNameCodes("a117", 0x2709);
        addNameCodes("a11", 0x261B);
        addNameCodes("a12", 0x261E);
        addNameCodes("a13", 0x270C);
        addNameCodes("a14", 0x270D);
        addNameCodes("a15", 0x270E);
        addNameCodes("a16", 0x270F);
        addNameCodes("a105", 0x2710);
        addNameCodes("a17", 0x2711);
        addNameCodes("a18", 0x2712);
        addNameCodes("a19", 0x2713);
        addNameCodes("a20", 0x2714);
        addNameCodes("a21", 0x2715);
        addNameCodes("a22", 0x2716);
        addNameCodes("a23", 0x2717);
        addNameCodes("a24", 0x2718);
        addNameCodes("a25", 0x2719);
        addNameCodes("a26", 0x271A);
        addNameCodes("a27", 0x271B);
        addNameCodes("a28", 0x271C);
        addNameCodes("a6", 0x271D);
        addNameCodes("a7", 0x271E);
        addNameCodes("a8", 0x271F);
        addNameCodes("a9", 0x2720);
        addNameCodes("a10", 0x2721);
        addNameCodes("a29", 0x2722);
        addNameCodes("a30", 0x2723);
        addNameCodes("a31", 0x2724);
        addNameCodes("a32", 0x2725);
        addNameCodes("a33", 0x2726);
        addNameCodes("a34", 0x2727);
        addNameCodes("a35", 0x2605);
        addNameCodes("a36", 0x2729);
        addNameCodes("a37", 0x272A);
        addNameCodes("a38", 0x272B);
        addNameCodes("a39", 0x272C);
        addNameCodes("a40", 0x272D);
        addNameCodes("a41", 0x272E);
        addNameCodes("a42", 0x272F);
        addNameCodes("a43", 0x2730);
        addNameCodes("a44", 0x2731);
        addNameCodes("a45", 0x2732);
        addNameCodes("a46", 0x2733);
        addNameCodes("a47", 0x2734);
        addNameCodes("a48", 0x2735);
        addNameCodes("a49", 0x2736);
        addNameCodes("a50", 0x2737);
        addNameCodes("a51", 0x2738);
        addNameCodes("a52", 0x2739);
        addNameCodes("a53", 0x273A);
        addNameCodes("a54", 0x273B);
        addNameCodes("a55", 0x273C);
        addNameCodes("a56", 0x273D);
        addNameCodes("a57", 0x273E);
        addNameCodes("a58", 0x273F);
        addNameCodes("a59", 0x2740);
        addNameCodes("a60", 0x2741);
        addNameCodes("a61", 0x2742);
        addNameCodes("a62", 0x2743);
        addNameCodes("a63", 0x2744);
        addNameCodes("a64", 0x2745);
        addNameCodes("a65", 0x2746);
        addNameCodes("a66", 0x2747);
        addNameCodes("a67", 0x2748);
        addNameCodes("a68", 0x2749);
        addNameCodes("a69", 0x274A);
        addNameCodes("a70", 0x274B);
        // a71, a73, a76, a77, a78 and a81 sit between the 0x27xx entries but register codes in the
        // 0x25xx range.
        addNameCodes("a71", 0x25CF);
        addNameCodes("a72", 0x274D);
        addNameCodes("a73", 0x25A0);
        addNameCodes("a74", 0x274F);
        addNameCodes("a203", 0x2750);
        addNameCodes("a75", 0x2751);
        addNameCodes("a204", 0x2752);
        addNameCodes("a76", 0x25B2);
        addNameCodes("a77", 0x25BC);
        addNameCodes("a78", 0x25C6);
        addNameCodes("a79", 0x2756);
        addNameCodes("a81", 0x25D7);
        addNameCodes("a82", 0x2758);
        addNameCodes("a83", 0x2759);
        addNameCodes("a84", 0x275A);
        addNameCodes("a97", 0x275B);
        addNameCodes("a98", 0x275C);
        addNameCodes("a99", 0x275D);
        addNameCodes("a100", 0x275E);
        addNameCodes("a89", 0x2768);
        addNameCodes("a90", 0x2769);
        addNameCodes("a93", 0x276A);
        addNameCodes("a94", 0x276B);
        addNameCodes("a91", 0x276C);
        addNameCodes("a92", 0x276D);
        addNameCodes("a205", 0x276E);
        addNameCodes("a85", 0x276F);
        addNameCodes("a206", 0x2770);
        addNameCodes("a86", 0x2771);
        addNameCodes("a87", 0x2772);
        addNameCodes("a88", 0x2773);
        addNameCodes("a95", 0x2774);
        addNameCodes("a96", 0x2775);
        addNameCodes("a101", 0x2761);
        addNameCodes("a102", 0x2762);
        addNameCodes("a103", 0x2763);
        addNameCodes("a104", 0x2764);
        addNameCodes("a106", 0x2765);
        addNameCodes("a107", 0x2766);
        addNameCodes("a108", 0x2767);
        // a109 to a112 use codes in the 0x266x range, and the run from a120 to a129 uses
        // consecutive codes from 0x2460 to 0x2469.
        addNameCodes("a112", 0x2663);
        addNameCodes("a111", 0x2666);
        addNameCodes("a110", 0x2665);
        addNameCodes("a109", 0x2660);
        addNameCodes("a120", 0x2460);
        addNameCodes("a121", 0x2461);
        addNameCodes("a122", 0x2462);
        addNameCodes("a123", 0x2463);
        addNameCodes("a124", 0x2464);
        addNameCodes("a125", 0x2465);
        addNameCodes("a126", 0x2466);
        addNameCodes("a127", 0x2467);
        addNameCodes("a128", 0x2468);
        addNameCodes("a129", 0x2469);
        addNameCodes("a130", 0x2776);
        addNameCodes("a131", 0x2777);
        addNameCodes("a132", 0x2778);
        addNameCodes("a133", 0x2779);
        addNameCodes("a134", 0x277A);
        addNameCodes("a135", 0x277B);
        addNameCodes("a136", 0x277C);
        addNameCodes("a137", 0x277D);
        addNameCodes("a138", 0x277E);
        addNameCodes("a139", 0x277F);
        addNameCodes("a140", 0x2780);
        addNameCodes("a141", 0x2781);
        addNameCodes("a142", 0x2782);
        addNameCodes("a143", 0x2783);
        addNameCodes("a144", 0x2784);
        addNameCodes("a145", 0x2785);
        addNameCodes("a146", 0x2786);
        addNameCodes("a147", 0x2787);
        addNameCodes("a148", 0x2788);
        addNameCodes("a149", 0x2789);
        addNameCodes("a150", 0x278A);
        addNameCodes("a151", 0x278B);
        addNameCodes("a152", 0x278C);
        addNameCodes("a153", 0x278D);
        addNameCodes("a154", 0x278E);
        addNameCodes("a155", 0x278F);
        addNameCodes("a156", 0x2790);
        addNameCodes("a157", 0x2791);
        addNameCodes("a158", 0x2792);
        addNameCodes("a159", 0x2793);
        addNameCodes("a160", 0x2794);
        // a161, a163 and a164 register codes in the 0x219x range, while the names around them
        // continue in the 0x279x and 0x27Ax range.
        addNameCodes("a161", 0x2192);
        addNameCodes("a163", 0x2194);
        addNameCodes("a164", 0x2195);
        addNameCodes("a196", 0x2798);
        addNameCodes("a165", 0x2799);
        addNameCodes("a192", 0x279A);
        addNameCodes("a166", 0x279B);
        addNameCodes("a167", 0x279C);
        addNameCodes("a168", 0x279D);
        addNameCodes("a169", 0x279E);
        addNameCodes("a170", 0x279F);
        addNameCodes("a171", 0x27A0);
        addNameCodes("a172", 0x27A1);
        addNameCodes("a173", 0x27A2);
        addNameCodes("a162", 0x27A3);
        addNameCodes("a174", 0x27A4);
        addNameCodes("a175", 0x27A5);
        addNameCodes("a176", 0x27A6);
        addNameCodes("a177", 0x27A7);
        addNameCodes("a178", 0x27A8);
        addNameCodes("a179", 0x27A9);
        addNameCodes("a193", 0x27AA);
        addNameCodes("a180", 0x27AB);
        addNameCodes("a199", 0x27AC);
        addNameCodes("a181", 0x27AD);
        addNameCodes("a200", 0x27AE);
        addNameCodes("a182", 0x27AF);
        addNameCodes("a201", 0x27B1);
        addNameCodes("a183", 0x27B2);
        addNameCodes("a184", 0x27B3);
        addNameCodes("a197", 0x27B4);
        addNameCodes("a185", 0x27B5);
        addNameCodes("a194", 0x27B6);
        addNameCodes("a198", 0x27B7);
        addNameCodes("a186", 0x27B8);
        addNameCodes("a195", 0x27B9);
        addNameCodes("a187", 0x27BA);
        addNameCodes("a188", 0x27BB);
        addNameCodes("a189", 0x27BC);
        addNameCodes("a190", 0x27BD);
        addNameCodes("a191", 0x27BE);
    }

    /**
     * The char argument is passed straight to namesForCode, and the length of the returned array
     * is the count. toName indexes that same array, so an index from 0 up to one less than this
     * count is valid for the same char.
     */
    @Override
    public final int toCode(char name) {
        return super.namesForCode(name).length;
    }

    /**
     * Indexes the array that toCode measured for the same code. An index equal to or greater than
     * toCode's result falls outside the array, and Java then throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final String toName(char code, int index) {
        return super.namesForCode(code)[index];
    }
}
