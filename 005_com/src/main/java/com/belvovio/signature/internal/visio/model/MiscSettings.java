/*
 * Holds the Misc section's values, each made in a field initializer as a placeholder object, so
 * only the node is set by the constructor. The FormatProvider fields start with 0 and
 * Integer.MIN_VALUE. The DoubleRange fields start with the most negative finite double and
 * Integer.MIN_VALUE. A MiscSettingsNode places the object in the path tree under the node passed
 * to the constructor.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * Misc
 */
public class MiscSettings
{
    private int m1 = 0;
    private PathNode m2;
    private FormatProvider m3 = new FormatProvider(0, Integer.MIN_VALUE);
    private FormatProvider m4 = new FormatProvider(0, Integer.MIN_VALUE);
    private FormatProvider m5 = new FormatProvider(0, Integer.MIN_VALUE);
    private FormatProvider m6 = new FormatProvider(0, Integer.MIN_VALUE);
    private FormatProvider m7 = new FormatProvider(0, Integer.MIN_VALUE);
    private FormatProvider m8 = new FormatProvider(0, Integer.MIN_VALUE);
    private DynFeedbackValue m9 = new DynFeedbackValue(Integer.MIN_VALUE);
    private GlueTypeValue m10 = new GlueTypeValue(Integer.MIN_VALUE);
    private WalkPreferenceValue m11 = new WalkPreferenceValue(Integer.MIN_VALUE);
    private DoubleRange m12 = new DoubleRange(-1.7976931348623157E308, Integer.MIN_VALUE);
    private DoubleRange m13 = new DoubleRange(-1.7976931348623157E308, Integer.MIN_VALUE);
    private IndexedKeyA m14 = new IndexedKeyA(Integer.MIN_VALUE);
    private TextValue m15 = new TextValue("");
    private FormatProvider m16 = new FormatProvider(0, Integer.MIN_VALUE);
    private FormatProvider m17 = new FormatProvider(0, Integer.MIN_VALUE);
    private FormatProvider m18 = new FormatProvider(0, Integer.MIN_VALUE);
    private BorderSource2 m19 = new BorderSource2(Integer.MIN_VALUE);
    private UnitValue m20 = new UnitValue(Integer.MIN_VALUE, Integer.MIN_VALUE);
    private TextValue m21 = new TextValue("");
    private DoubleRange m22 = new DoubleRange(-1.7976931348623157E308, Integer.MIN_VALUE);

    /**
     * valueString is the parent path node passed on to MiscSettingsNode.
     */
    MiscSettings(PathNode valueString)
    {
        m2 = new MiscSettingsNode(this, valueString);
    }

    String typeName()
    {
        return "Misc";
    }

    /**
     * Path node named with typeName's "Misc" that keeps a back reference to the settings object.
     */
    class MiscSettingsNode
        extends PathNode
    {
        private MiscSettings m1;

        MiscSettingsNode(MiscSettings miscSettings, PathNode path)
        {
            super(miscSettings.typeName(), path);
            m1 = miscSettings;
        }
    }
}
