/*
 * Converts between a variant element's single named choice and a plain Java value. setValue maps
 * String, Integer, Float, Boolean and ColorFormat to the strVal, intVal, fltVal, boolVal and
 * clrVal choices, and getValue reads those same five names back through the name table. Both throw
 * BaseException for anything outside these five kinds.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;

class DataValueConverter {
    /**
     * Index order here is the case order in getValue; reordering the names would send choices to
     * the wrong casts.
     */
    private static final NameTable valueKinds = new NameTable(new java.lang.String[] { 
			"strVal", 
			"intVal", 
			"fltVal", 
			"boolVal", 
			"clrVal" });

    public static java.lang.Object getValue(com.belvovio.signature.internal.odf.text.AnimVariantElement input) {
        switch (valueKinds.indexOf(input.getChoice().getName())) {
        case 0:
            return ((com.belvovio.signature.internal.core.office.slides.impl.ooxml.StringVariant)input.getChoice().getElement()).getValue();
        
        case 1:
            return ((com.belvovio.signature.internal.core.office.slides.impl.ooxml.IntVariant)input.getChoice().getElement()).getValue();
        
        case 2:
            return ((com.belvovio.signature.internal.core.office.slides.impl.ooxml.FloatVariant)input.getChoice().getElement()).getValue();
        
        case 3:
            return ((com.belvovio.signature.internal.core.office.slides.impl.ooxml.BoolVariant)input.getChoice().getElement()).getValue();
        
        case 4:
            {
                // A colour choice is returned as a new SolidColorFormat built with a null argument
                // and filled by ColorApplier, not as the element itself.
                com.belvovio.signature.internal.odf.text.ColorChoiceElement colorChoice = (com.belvovio.signature.internal.odf.text.ColorChoiceElement)input.getChoice().getElement();
                SolidColorFormat solidColor = new SolidColorFormat(null);
                ColorApplier.applyColorFromFill(solidColor, colorChoice);
                return solidColor;
            }
        
        
        }

        // Reached when the choice name's index is not 0 to 4.
        throw new com.belvovio.signature.internal.animation.exceptions.BaseException();
    }

    public static void setValue(java.lang.Object input, com.belvovio.signature.internal.odf.text.AnimVariantElement result) {
        // Checks run in this order and need the exact boxed type: a Double, Long or Short matches
        // none of them, and null fails every instanceof, so both end in BaseException.
        if (input instanceof java.lang.String) {
            ((com.belvovio.signature.internal.core.office.slides.impl.ooxml.StringVariant)result.getChoiceAdder().addChoice("strVal").getElement()).setValue((java.lang.String)input);
        }
        else  {
            if (input instanceof java.lang.Integer) {
                ((com.belvovio.signature.internal.core.office.slides.impl.ooxml.IntVariant)result.getChoiceAdder().addChoice("intVal").getElement()).setValue((java.lang.Integer)input);
            }
            else  {
                if (input instanceof java.lang.Float) {
                    ((com.belvovio.signature.internal.core.office.slides.impl.ooxml.FloatVariant)result.getChoiceAdder().addChoice("fltVal").getElement()).setValue((java.lang.Float)input);
                }
                else  {
                    if (input instanceof java.lang.Boolean) {
                        ((com.belvovio.signature.internal.core.office.slides.impl.ooxml.BoolVariant)result.getChoiceAdder().addChoice("boolVal").getElement()).setValue((java.lang.Boolean)input);
                    }
                    else  {
                        if (input instanceof ColorFormat) {
                            com.belvovio.signature.internal.odf.text.ColorChoiceElement colorChoice = (com.belvovio.signature.internal.odf.text.ColorChoiceElement)result.getChoiceAdder().addChoice("clrVal").getElement();
                            // A colour value is applied into the newly added clrVal choice by
                            // ColorApplier.
                            ColorApplier.applyColorFromFillCopy((ColorFormat)input, colorChoice);
                        }
                        else 
                        {
                            throw new com.belvovio.signature.internal.animation.exceptions.BaseException();
                        }
                    }
                }
            }
        }
    }
}
