/*
 * Reads a glossary document into building blocks. readBody handles the background and docParts
 * children. Each docPart creates a BuildingBlock, which becomes currentDocPart and is added at
 * once, and readDocPart then fills it from the properties and body. Every property reader writes
 * into currentDocPart, so those readers can only run after readDocParts has set it. All element
 * and attribute names are matched through one shared name table.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.runtime.Guid;
import com.belvovio.signature.internal.pdf.OpcPackage;
import com.belvovio.signature.internal.pdf.Part;

final class GlossaryReader extends XmlReader2
{
    private StructuredTag docPartFactory;
    private BuildingBlock currentDocPart;
    /**
     * Indices used by the switches are 0 background, 1 docParts, 2 docPart, 3 docPartPr, 4
     * docPartBody, 5 behaviors, 6 category, 7 description, 8 guid, 9 name, 10 style, 11 types, 12
     * behavior, 13 gallery, 14 decorated, 15 val, 16 all and 17 type.
     */
    private static final ElementNameTable attributeNames = new ElementNameTable("background", "docParts", "docPart", "docPartPr", "docPartBody", "behaviors", "category", "description", "guid", "name", "style", "types", "behavior", "gallery", "decorated", "val", "all", "type");
    
    GlossaryReader(OpcPackage opcPackage, Part part, StructuredTag docPartFactory, ReaderOptions options, CompatibilityOptions compat, StylesPartReader stylesReader, BodyContentReader bodyReader, NumberingParser numberingParser, SectionPropertiesReader2 sectionReader) throws Exception
    {
        super(opcPackage, part, docPartFactory, options, compat, stylesReader, bodyReader, numberingParser, sectionReader);
        this.docPartFactory = docPartFactory;
    }
    
    @Override
    final boolean isSectionBased()
    {
        return false;
    }
    
    @Override
    protected final void readBody() throws Exception
    {
        // Loops over the children of glossaryDocument and skips any child other than background
        // and docParts.
        while (getSettings().isElementStart("glossaryDocument"))
        {
            switch (GlossaryReader.attributeNames.indexOf(getSettings().getLocalName()))
            {
                case 0:
                {
                    ShapeParser.parseShape(this);
                    break;
                }
                case 1:
                {
                    this.readDocParts();
                    break;
                }
                default:
                {
                    getSettings().skipElement();
                    break;
                }
            }
        }
    }
    
    private void readDocParts() throws Exception
    {
        while (getSettings().isElementStart("docParts"))
        {
            switch (GlossaryReader.attributeNames.indexOf(getSettings().getLocalName()))
            {
                case 2:
                {
                    // The block is registered before its content is read, so its properties and
                    // body fill a block that is already added.
                    this.currentDocPart = new BuildingBlock(docPartFactory);
                    addBuildingBlock(this.currentDocPart);
                    this.readDocPart();
                    break;
                }
                default:
                {
                    getSettings().skipElement();
                    break;
                }
            }
        }
    }
    
    private void readDocPart() throws Exception
    {
        while (getSettings().isElementStart("docPart"))
        {
            switch (GlossaryReader.attributeNames.indexOf(getSettings().getLocalName()))
            {
                case 3:
                {
                    this.readAutoTextProperties();
                    break;
                }
                case 4:
                {
                    // The body is read with the building-block factory, and the section is ended
                    // right after it.
                    readBlockContent(docPartFactory);
                    endSection();
                    break;
                }
                default:
                {
                    getSettings().skipElement();
                    break;
                }
            }
        }
        // Runs once per docPart, after both its properties and its body have been read.
        endNode(30);
    }
    
    private void readAutoTextProperties() throws Exception
    {
        while (getSettings().isElementStart("docPartPr"))
        {
            switch (GlossaryReader.attributeNames.indexOf(getSettings().getLocalName()))
            {
                case 7:
                {
                    // Description, style and guid take the val attribute of their element, while
                    // name, category, behaviors and types have their own readers.
                    this.currentDocPart.setDescription(getSettings().getAttribute("val", null));
                    break;
                }
                case 9:
                {
                    this.readName();
                    break;
                }
                case 10:
                {
                    this.currentDocPart.setStyle(getSettings().getAttribute("val", null));
                    break;
                }
                case 6:
                {
                    this.readCategory();
                    break;
                }
                case 5:
                {
                    this.readBehaviors();
                    break;
                }
                case 11:
                {
                    this.readTypes();
                    break;
                }
                case 8:
                {
                    // The guid element's val text is parsed by Guid and stored as the sort kind.
                    this.currentDocPart.setSortKind(new Guid(getSettings().getAttribute("val", null)));
                    break;
                }
                default:
                {
                    getSettings().skipElement();
                    break;
                }
            }
        }
    }
    
    private void readName() throws Exception
    {
        // Reads the attributes of the name element: val sets the name through setNameIfValid and
        // decorated sets the hidden flag. Any other attribute is ignored.
        while (getSettings().moveToNextAttribute())
        {
            switch (GlossaryReader.attributeNames.indexOf(getSettings().getLocalName()))
            {
                case 15:
                {
                    this.currentDocPart.setNameIfValid(getSettings().getValue());
                    break;
                }
                case 14:
                {
                    this.currentDocPart.setHidden(getSettings().getBoolValue());
                    break;
                }
            }
        }
    }
    
    private void readCategory() throws Exception
    {
        // Inside category, gallery is parsed by parseGallery and name goes to setCategoryIfValid;
        // other children are skipped.
        while (getSettings().isElementStart("category"))
        {
            switch (GlossaryReader.attributeNames.indexOf(getSettings().getLocalName()))
            {
                case 13:
                {
                    this.currentDocPart.setGallery(Base64Encoder.parseGallery(getSettings().getAttribute("val", null)));
                    break;
                }
                case 9:
                {
                    this.currentDocPart.setCategoryIfValid(getSettings().getAttribute("val", null));
                    break;
                }
                default:
                {
                    getSettings().skipElement();
                    break;
                }
            }
        }
    }
    
    private void readBehaviors() throws Exception
    {
        // Each behavior child replaces the block's behavior, so when there are several the last
        // one stays.
        while (getSettings().isElementStart("behaviors"))
        {
            switch (GlossaryReader.attributeNames.indexOf(getSettings().getLocalName()))
            {
                case 12:
                {
                    this.currentDocPart.setBehavior(Base64Encoder.parseBehavior(getSettings().getAttribute("val", null)));
                    break;
                }
                default:
                {
                    getSettings().skipElement();
                    break;
                }
            }
        }
    }
    
    private void readTypes() throws Exception
    {
        // The all attribute is taken from the types element's own attributes before its children
        // are read.
        boolean all = false;
        while (getSettings().moveToNextAttribute())
        {
            switch (GlossaryReader.attributeNames.indexOf(getSettings().getLocalName()))
            {
                case 16:
                {
                    all = getSettings().getBoolValue();
                    break;
                }
            }
        }
        while (getSettings().isElementStart("types"))
        {
            switch (GlossaryReader.attributeNames.indexOf(getSettings().getLocalName()))
            {
                // Each type child overwrites the block's type, so when there are several the last
                // one stays.
                case 17:
                {
                    this.currentDocPart.setType(Base64Encoder.parseType(getSettings().getAttribute("val", null)));
                    break;
                }
                default:
                {
                    getSettings().skipElement();
                    break;
                }
            }
        }
        // The "all" attribute overrides any single type read above
        if (all)
        {
            this.currentDocPart.setType(7);
        }
    }
}
