/*
 * Lists fifteen font layout features, each with its four-letter name, its 32-bit tag and a flag
 * bit, so code can map between names, tags and flag masks.
 */
package com.belvovio.signature.internal.font2;

/**
 * Known font feature tags with their tag values and flags.
 */
public class FeatureTags {
    public static FeatureTag[] knownFeatures = new FeatureTag[]{
            new FeatureTag() {{
                setName("ccmp");
                // The tag packs the name's four ASCII bytes big-endian: c=0x63, c=0x63, m=0x6d and
                // p=0x70 give 0x63636d70.
                setTag(0x63636d70);
                // Every flag is a different single bit, from bit 31 for isol down to bit 17 for
                // mkmk, so flags can be ORed into one mask and tested separately.
                setFlag(0x08000000);
            }},
            new FeatureTag() {{
                setName("isol");
                setTag(0x69736f6c);
                // The L suffix keeps this value positive. As an int literal, 0x80000000 is
                // negative and would widen to 0xFFFFFFFF80000000.
                setFlag(0x80000000L);
            }},
            new FeatureTag() {{
                setName("fina");
                setTag(0x66696e61);
                setFlag(0x40000000);
            }},
            new FeatureTag() {{
                setName("medi");
                setTag(0x6d656469);
                setFlag(0x10000000);
            }},
            new FeatureTag() {{
                setName("init");
                setTag(0x696e6974);
                setFlag(0x20000000);
            }},
            new FeatureTag() {{
                setName("rlig");
                setTag(0x726c6967);
                setFlag(0x04000000);
            }},
            new FeatureTag() {{
                setName("calt");
                setTag(0x63616c74);
                setFlag(0x02000000);
            }},
            new FeatureTag() {{
                setName("liga");
                setTag(0x6c696761);
                setFlag(0x01000000);
            }},
            new FeatureTag() {{
                setName("dlig");
                setTag(0x646c6967);
                setFlag(0x00800000);
            }},
            new FeatureTag() {{
                setName("cswh");
                setTag(0x63737768);
                setFlag(0x00400000);
            }},
            new FeatureTag() {{
                setName("mset");
                setTag(0x6d736574);
                setFlag(0x00200000);
            }},
            new FeatureTag() {{
                setName("curs");
                setTag(0x63757273);
                setFlag(0x00100000);
            }},
            new FeatureTag() {{
                setName("kern");
                setTag(0x6b65726e);
                setFlag(0x00080000);
            }},
            new FeatureTag() {{
                setName("mark");
                setTag(0x6d61726b);
                setFlag(0x00040000);
            }},
            new FeatureTag() {{
                setName("mkmk");
                setTag(0x6d6b6d6b);
                setFlag(0x00020000);
            }},
    };
}
