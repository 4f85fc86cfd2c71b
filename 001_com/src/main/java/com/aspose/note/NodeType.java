/*
 * Defines the node kinds as plain int codes 0 through 13 and registers each code under a name with
 * the enum base, so that a code can be mapped to its name at run time. Callers pass and compare
 * these ints directly, and no instance of this type ever exists.
 */
package com.aspose.note;

public final class NodeType extends com.aspose.note.internal.system.EnumBase
{
    public static final int Document = 0;

    public static final int Section = 1;

    public static final int Page = 2;

    public static final int PageSeries = 3;

    public static final int Title = 4;

    public static final int Outline = 5;

    public static final int OutlineElement = 6;

    public static final int Image = 7;

    public static final int RichText = 8;

    public static final int OutlineGroup = 9;

    public static final int AttachedFile = 10;

    public static final int Table = 11;

    public static final int TableRow = 12;

    public static final int TableCell = 13;

    /**
     * Private so the class serves only as a holder for its constants and is never instantiated.
     */
    private NodeType()
    {
    }

    // Registers the constant names with their values.
    static
    {
        // Runs once, when the class is first loaded. The anonymous subclass's instance initializer
        // adds every constant, widened to long, with Integer as the underlying type. Some entries
        // use literals rather than the fields, and each literal equals its matching field, so
        // changing a field's value means changing its literal here too.
        register(new EnumValues(NodeType.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), (long) Document);
                addConstant(StringDecoder.decode(new byte[]{}), (long) 1);
                addConstant(StringDecoder.decode(new byte[]{}), (long) 2);
                addConstant(StringDecoder.decode(new byte[]{}), (long) 3);
                addConstant(StringDecoder.decode(new byte[]{}), (long) 4);
                addConstant(StringDecoder.decode(new byte[]{}), (long) 5);
                addConstant(StringDecoder.decode(new byte[]{}), (long) 6);
                addConstant(StringDecoder.decode(new byte[]{}), (long) 7);
                addConstant(StringDecoder.decode(new byte[]{}), (long) 8);
                addConstant(StringDecoder.decode(new byte[]{}), (long) 9);
                addConstant(StringDecoder.decode(new byte[]{}), (long) 10);
                addConstant(StringDecoder.decode(new byte[]{}), (long) Table);
                addConstant(StringDecoder.decode(new byte[]{}), (long) TableRow);
                addConstant(StringDecoder.decode(new byte[]{}), (long) TableCell);
            }
        });
    }
}
