/*
 * Models one linetype entry of a CAD symbol table as a set of tagged parameters. The constructor
 * asks TagFactory for each scalar parameter by group code, registers it on this record under the
 * "AcDbLinetypeTableRecord" subclass name, and keeps a typed reference to it in a final field. The
 * handle and owner-pointer tags go under "AcDbSymbolTable" and are not kept in fields. Per-dash
 * data sits in separate lists, one per dash attribute, which start empty and can be replaced
 * through the setters.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.blocks;

import com.belvovio.signature.internal.c.a.cad.system.collections.generic.CadList;
import com.belvovio.signature.internal.cad.fileformats.objects.TableRecord;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.DoubleParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.ShortParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.StringParameter;
import com.belvovio.signature.internal.bundled.engine.cad.internal.factories.TagFactory;

public class LinetypeTableRecord extends TableRecord {
    private final ShortParameter alignment;
    /**
     * The per-dash list fields are not final so that a setter can swap in a whole new list. The
     * constructor gives each of them an empty list, so none is null after construction unless a
     * setter is later passed null.
     */
    private CadList<DoubleParameter> dashLengths;
    private final StringParameter description;
    private final ShortParameter flags4;
    private CadList<ShortParameter> dashTypes;
    private final StringParameter name;
    private final ShortParameter dashCount;
    private CadList<DoubleParameter> dashXOffsets;
    private CadList<DoubleParameter> dashYOffsets;
    private final DoubleParameter patternLength;
    private CadList<DoubleParameter> dashScales;
    private CadList<DoubleParameter> dashRotations;
    private CadList<ShortParameter> dashShapeFlags;
    private CadList<StringParameter> dashShapeNames;
    private CadList<StringParameter> dashTexts;
    /**
     * These three lists hold plain Integer values, unlike the other per-dash lists, which hold
     * parameter objects.
     */
    private CadList<Integer> dashColors;
    private CadList<Integer> dashLineTypes;
    private CadList<Integer> dashFlags;

    /**
     * Each factory result is cast to the type its field expects. If TagFactory returns another
     * type for a group code, construction fails with a ClassCastException.
     */
    public LinetypeTableRecord() {
        super();
        // The tags created with this name belong to the linetype subclass. The handle (5) and
        // owner pointer (330) are created under a different subclass name.
        String subClassName = "AcDbLinetypeTableRecord";

        /* 2 Name of the linetype */
        this.name = (StringParameter) TagFactory.createAndAddTag(2, this, subClassName);

        /* 70 Flags */
        this.flags4 = (ShortParameter) TagFactory.createAndAddTag(70, this, subClassName);

        /* 3 Descriptive text for the linetype. */
        this.description = (StringParameter) TagFactory.createAndAddTag(3, this, subClassName);

        /* 72 Alignment code */
        this.alignment = (ShortParameter) TagFactory.createAndAddTag(72, this, subClassName);

        /* 73 The number of linetype elements */
        this.dashCount = (ShortParameter) TagFactory.createAndAddTag(73, this, subClassName);

        /* 40 Total pattern length */
        this.patternLength = (DoubleParameter) TagFactory.createAndAddTag(40, this, subClassName);

        //----- 5 Handle

        TagFactory.createAndAddTag(5, this, "AcDbSymbolTable");

        //----- 330 Soft-pointer to owner

        TagFactory.createAndAddTag(330, this, "AcDbSymbolTable");

        // The lists are set only after all tags exist. The twelve calls cover all twelve list
        // fields, because setChildren fills dashTypes.
        this.setDashLengths(new CadList<>());
        this.setChildren(new CadList<>());
        this.setDashShapeFlags(new CadList<>());
        this.setDashShapeNames(new CadList<>());
        this.setDashRotations(new CadList<>());
        this.setDashScales(new CadList<>());
        this.setDashXOffsets(new CadList<>());
        this.setDashYOffsets(new CadList<>());
        this.setDashTexts(new CadList<>());
        this.setDashColors(new CadList<>());
        this.setDashLineTypes(new CadList<>());
        this.setDashFlags(new CadList<>());
    }

    /**
     * The setters store the caller's list as is, not a copy. Later changes made through either
     * reference show up in this record.
     */
    void setDashFlags(CadList<Integer> value) {
        dashFlags = value;
    }

    void setDashLineTypes(CadList<Integer> value) {
        dashLineTypes = value;
    }

    void setDashColors(CadList<Integer> value) {
        dashColors = value;
    }

    void setDashLengths(CadList<DoubleParameter> value) {
        dashLengths = value;
    }

    /**
     * This setter is public, unlike the others. It replaces the dashTypes list.
     */
    public void setChildren(CadList<ShortParameter> value) {
        dashTypes = value;
    }

    void setDashXOffsets(CadList<DoubleParameter> value) {
        dashXOffsets = value;
    }

    void setDashYOffsets(CadList<DoubleParameter> value) {
        dashYOffsets = value;
    }

    void setDashScales(CadList<DoubleParameter> value) {
        dashScales = value;
    }

    void setDashRotations(CadList<DoubleParameter> value) {
        dashRotations = value;
    }

    void setDashShapeFlags(CadList<ShortParameter> value) {
        dashShapeFlags = value;
    }

    void setDashShapeNames(CadList<StringParameter> value) {
        dashShapeNames = value;
    }

    void setDashTexts(CadList<StringParameter> value) {
        dashTexts = value;
    }
}
