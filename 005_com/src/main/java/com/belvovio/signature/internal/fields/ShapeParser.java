/*
 * Reads one shape element through the handler's reader into a DrawingShape and adds it to the
 * handler's styles. parseShape first collects the element's colour attributes into locals, then
 * hands the children to parseShapeContent, and applies the collected values as shape attributes
 * only after the shape has been added. parseShapeContent walks drawing, background and
 * AlternateContent children, and calls itself again for Choice and Fallback content. It keeps a
 * Choice only when its Requires prefix resolves to a supported namespace, and it stores any
 * Fallback shape inside a paragraph held as the choice's field data. One name table serves every
 * attribute and element lookup, so all the switches share its indexes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper2;

// Parses the DrawingShape record.
final class ShapeParser
{
    /**
     * Indexes 0–3 and 9 are attribute names and 4–8 are element names; every switch below tests
     * these positions, so inserting or reordering a name shifts all case labels. In parseShape,
     * any index other than 0–3 is ignored because that switch has no default branch.
     */
    private static final ElementNameTable knownAttributes = new ElementNameTable(
        "color",
        "themeColor",
        "themeShade",
        "themeTint",
        "background",
        "AlternateContent",
        "drawing",
        "Choice",
        "Fallback",
        "Requires");
    
    /**
     * Precondition: the reader is on the shape element, since its attributes are read first. The
     * colour values are held in locals because the shape does not exist until its content has been
     * parsed.
     */
    static void parseShape(AbstractDocumentReader handler) throws Exception
    {
        WmlElementReader reader = handler.getSettings();
        Brush2 background = null;
        String color = null;
        String colorShade = null;
        String colorTint = null;
        while (reader.readAttribute())
        {
            switch (knownAttributes.getIndex(reader.getLocalName()))
            {
                case 0:
                {
                    String value = reader.getValue();
                    // The color attribute is parsed into a brush; a result equal to Brush2.EMPTY
                    // is discarded, so attribute 385 is then not set.
                    background = ColorFormat.parseColor(value);
                    if (Brush2.areEqual(background, Brush2.EMPTY))
                    {
                        background = null;
                    }
                    
                    break;
                }
                
                case 1:
                {
                    color = reader.getValue();
                    break;
                }
                
                case 2:
                {
                    colorShade = reader.getValue();
                    break;
                }
                
                case 3:
                {
                    colorTint = reader.getValue();
                    break;
                }
            }
        }
        
        // Moves the reader back from the last attribute to the element, which parseShapeContent
        // needs before it can walk the children.
        reader.moveToElement();
        DrawingShape shape = parseShapeContent(handler);
        // When no recognised child produced a shape, a default one is created, so an element
        // carrying only attributes still yields a shape.
        if (shape == null)
        {
            shape = createShape(handler.getStyles());
        }
        
        // The shape is added before its attributes are set. The three theme strings are stored
        // raw, unparsed, and each is set only when its attribute was present.
        handler.getStyles().addShape(shape);
        if (background != null)
        {
            shape.setShapeAttr(385, background);
        }
        
        if (color != null)
        {
            shape.setShapeAttr(4147, color);
        }
        
        if (colorShade != null)
        {
            shape.setShapeAttr(4148, colorShade);
        }
        
        if (colorTint != null)
        {
            shape.setShapeAttr(4149, colorTint);
        }
    }
    
    private static DrawingShape createShape(DrawingDocument document)
    {
        return new DrawingShape(document, 1);
    }
    
    /**
     * Reads children until the current element's end tag and returns the shape from the last
     * recognised child, or null if there was none; each recognised child overwrites shapeRecord.
     */
    private static DrawingShape parseShapeContent(AbstractDocumentReader handler) throws Exception
    {
        DrawingShape shapeRecord = null;
        WmlElementReader reader = handler.getSettings();
        // The end name is captured before any child is read, because getLocalName changes as the
        // reader advances.
        String endName = reader.getLocalName();
        while (reader.readChildElement(endName))
        {
            switch (knownAttributes.getIndex(reader.getLocalName()))
            {
                case 6:
                {
                    new RunProperties2();
                    // A drawing child is built by the handler's own createReader; the cast
                    // requires that result to be a DrawingShape, and it is then registered with
                    // the styles.
                    shapeRecord = (DrawingShape)handler.createReader();
                    handler.getStyles().registerShape(shapeRecord);
                    break;
                }
                
                case 4:
                {
                    // A background child starts a new default shape, which VmlShapeImporter fills
                    // from the element's content.
                    shapeRecord = createShape(handler.getStyles());
                    VmlShapeImporter.readShapeContent(handler, shapeRecord);
                    break;
                }
                
                case 5:
                {
                    DrawingShape choice = null;
                    DrawingShape fallback = null;
                    WmlElementReader choiceReader = handler.getSettings();
                    // Reads Choice and Fallback children until the AlternateContent end tag. Each
                    // Choice reassigns choice, so the last Choice decides, and an unsupported one
                    // sets it back to null.
                    while (choiceReader.readChildElement("AlternateContent"))
                    {
                        switch (knownAttributes.getIndex(choiceReader.getLocalName()))
                        {
                            case 7:
                            {
                                boolean supported = false;
                                CloneableValueHolder choiceValue = new CloneableValueHolder();
                                WmlElementReader readerForChoice = handler.getSettings();
                                while (readerForChoice.readAttribute())
                                {
                                    switch (knownAttributes.getIndex(readerForChoice.getLocalName()))
                                    {
                                        case 9:
                                        {
                                            String value = readerForChoice.getValue();
                                            // A Choice is supported only when Requires is
                                            // non-blank and its prefix resolves, through the
                                            // reader's namespace scope, to a namespace that
                                            // ElementReader accepts. Any other attribute is
                                            // reported as unknown.
                                            if (StringHelper2.hasText(value) && 
                                                ElementReader.isSupportedNamespace(readerForChoice.lookupNamespace(value)))
                                            {
                                                supported = true;
                                            }
                                            
                                            break;
                                        }
                                        
                                        default:
                                        {
                                            readerForChoice.handleUnknownAttribute(16777216, 14, readerForChoice.getLocalName());
                                            break;
                                        }
                                    }
                                }
                                
                                // Returns to the Choice element so that either its content is
                                // parsed or the whole element is skipped.
                                readerForChoice.moveToElement();
                                if (supported)
                                {
                                    choice = parseShapeContent(handler);
                                    if (choice == null)
                                    {
                                        choice = createShape(handler.getStyles());
                                    }
                                    
                                    // A fresh holder is stored as field data so that a Fallback
                                    // read later can be attached to this choice.
                                    choice.getRunAttributesStore().setFieldData(choiceValue);
                                }
                                else
                                {
                                    readerForChoice.skip();
                                    choice = null;
                                }
                                
                                break;
                            }
                            
                            case 8:
                            {
                                fallback = parseShapeContent(handler);
                                break;
                            }
                            
                            default:
                            {
                                choiceReader.handleUnknownElement(16777216, 14, choiceReader.getLocalName());
                                break;
                            }
                        }
                    }
                    
                    // With a Fallback and no kept Choice, a fallback whose markup language is 1
                    // becomes the result, and the break leaves the switch before shapeRecord =
                    // choice. In every other case the fallback is wrapped in a new paragraph
                    // stored in the choice's holder, and an empty choice shape is created first
                    // when none was kept.
                    if (fallback != null)
                    {
                        if (choice == null)
                        {
                            if (fallback.getMarkupLanguage() == 1)
                            {
                                shapeRecord = fallback;
                                break;
                            }
                            
                            choice = createShape(handler.getStyles());
                            choice.getRunAttributesStore().setFieldData(new CloneableValueHolder());
                        }
                        
                        CloneableValueHolder choiceValue = choice.getRunAttributesStore().getFieldData();
                        Paragraph2 paragraph = new Paragraph2(handler.getStyles());
                        paragraph.appendShape(fallback);
                        choiceValue.setValue(paragraph);
                    }
                    else if (choice != null)
                    {
                        // Without a Fallback, entry 790 is removed from the kept choice's run
                        // attributes.
                        choice.getRunAttributesStore().remove(790);
                    }
                    
                    shapeRecord = choice;
                    break;
                }
                
                default:
                {
                    // Unknown elements can be discarded.
                    reader.skip();
                    break;
                }
            }
        }
        
        return shapeRecord;
    }
    
}
