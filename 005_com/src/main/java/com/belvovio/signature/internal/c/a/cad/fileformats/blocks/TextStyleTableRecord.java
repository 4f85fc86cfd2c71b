/*
 * Models one text-style entry of a CAD symbol table. The constructor obtains nine parameters from
 * TagFactory by group code, registers each on this record under the "AcDbTextStyleTableRecord"
 * subclass name, and keeps a typed reference to each in a final field. Unlike the linetype record,
 * it creates no handle or owner tags of its own.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.blocks;

import com.belvovio.signature.internal.cad.fileformats.objects.TableRecord;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.DoubleParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.ShortParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.StringParameter;
import com.belvovio.signature.internal.bundled.engine.cad.internal.factories.TagFactory;

// <summary>
// This class represents a text style table record
// </summary>
public class TextStyleTableRecord extends TableRecord {
    /**
     * Every field is final and is assigned once in the constructor, so each one always refers to
     * the tag object registered on this record.
     */
    private final StringParameter bigFontFile;
    private final DoubleParameter height;
    private final DoubleParameter priorSize;
    private final DoubleParameter obliqueAngle;
    private final StringParameter primaryFontFile;
    private final ShortParameter flags5;
    private final StringParameter name;
    private final ShortParameter generationFlags;
    private final DoubleParameter widthFactor;

    /**
     * The casts fail with a ClassCastException if TagFactory returns a different parameter type
     * for a group code than the field expects.
     */
    public TextStyleTableRecord() {
        super();
        // All nine tags below share this subclass name.
        String subClassName = "AcDbTextStyleTableRecord";
        //Symbol name
        this.name = (StringParameter) TagFactory.createAndAddTag(2, this, subClassName);

        //Flags - Bit-coded flag field
        this.flags5 = (ShortParameter) TagFactory.createAndAddTag(70, this, subClassName);

        //Fixed text height
        this.height = (DoubleParameter) TagFactory.createAndAddTag(40, this, subClassName);

        // Width factor
        this.widthFactor = (DoubleParameter) TagFactory.createAndAddTag(41, this, subClassName);

        //Oblique angle
        this.obliqueAngle = (DoubleParameter) TagFactory.createAndAddTag(50, this, subClassName);

        //Text generation flags
        this.generationFlags = (ShortParameter) TagFactory.createAndAddTag(71, this, subClassName);

        //Last height used
        this.priorSize = (DoubleParameter) TagFactory.createAndAddTag(42, this, subClassName);

        //Primary font file name
        this.primaryFontFile = (StringParameter) TagFactory.createAndAddTag(3, this, subClassName);

        //Big font file name
        this.bigFontFile = (StringParameter) TagFactory.createAndAddTag(4, this, subClassName);
    }

}
