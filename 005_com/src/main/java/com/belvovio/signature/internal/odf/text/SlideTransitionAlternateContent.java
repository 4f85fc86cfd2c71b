/*
 * Holds up to three slide-transition records, one per slot: a p15 choice, a p14 choice and a
 * fallback. readXml inspects the prefix of the current element and builds a SlideTransitionData in
 * the matching slot. writeXml writes a plain transition element when no choice slot is filled,
 * otherwise an mc:AlternateContent wrapper with Choice entries for p15 then p14, followed by a
 * Fallback. The create methods fill an empty slot or throw if it is already taken, and the factory
 * delegates built in initDelegates call them.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.IgnorableNamespaces;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SlideTransitionAlternateContent extends ElementBase {

    /**
     * Public delegate objects; the add ones create into a slot through the guarded create methods,
     * the set ones only supply an identifier.
     */
    public SlideTransitionData.TransitionFactory addFallbackDelegate;
    public SlideTransitionData.TransitionBase setFallbackDelegate;
    public SlideTransitionData.TransitionFactory addChoiceP15Delegate;
    public SlideTransitionData.TransitionBase setChoiceP15Delegate;
    public SlideTransitionData.TransitionFactory addChoiceP14Delegate;
    public SlideTransitionData.TransitionBase setChoiceP14Delegate;

    /**
     * Slots are null until read or created; the getters return them as they stand.
     */
    private SlideTransitionData fallbackTransition;
    private SlideTransitionData choiceP15Transition;
    private SlideTransitionData choiceP14Transition;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // p15 is checked before p14, and a prefix counts only while its namespace URI is listed in
        // IgnorableNamespaces.NAMESPACES; otherwise the element goes to the fallback slot. For
        // example a p14 transition with that URI listed fills choiceP14Transition, without it
        // fallbackTransition.
        if (IgnorableNamespaces.NAMESPACES.contains("http://schemas.microsoft.com/office/powerpoint/2012/main")
                && "p15".equals(xmlReader.getPrefix())) {
            // Each readXml call fills exactly one slot and returns; reading the same prefix twice
            // replaces the earlier record without the duplicate check the create methods apply.
            this.choiceP15Transition = new SlideTransitionData(xmlReader);
            return;
        }
        if (IgnorableNamespaces.NAMESPACES.contains("http://schemas.microsoft.com/office/powerpoint/2010/main")
                && "p14".equals(xmlReader.getPrefix())) {
            this.choiceP14Transition = new SlideTransitionData(xmlReader);
            return;
        }
        this.fallbackTransition = new SlideTransitionData(xmlReader);
    }

    /**
     * Package-private constructors: one parses from the reader via readFrom, the other starts from
     * resetState.
     */
    SlideTransitionAlternateContent(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    SlideTransitionAlternateContent() {
        this.resetState();
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {

        // createTransition routes to createFallback, so a second add through this delegate throws
        // instead of replacing the stored record.
        this.addFallbackDelegate = new SlideTransitionData.TransitionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.AddFallbackInternal()";
            }

            @Override
            public SlideTransitionData createTransition() {
                return SlideTransitionAlternateContent.this.createFallback();
            }
        };

        this.setFallbackDelegate = new SlideTransitionData.TransitionBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData)";
            }
        };

        this.addChoiceP15Delegate = new SlideTransitionData.TransitionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.AddChoice_p15Internal()";
            }

            @Override
            public SlideTransitionData createTransition() {
                return SlideTransitionAlternateContent.this.createChoiceP15();
            }
        };

        this.setChoiceP15Delegate = new SlideTransitionData.TransitionBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.SetChoice_p15Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData)";
            }
        };

        this.addChoiceP14Delegate = new SlideTransitionData.TransitionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.AddChoice_p14Internal()";
            }

            @Override
            public SlideTransitionData createTransition() {
                return SlideTransitionAlternateContent.this.createChoiceP14();
            }
        };

        this.setChoiceP14Delegate = new SlideTransitionData.TransitionBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData.SetChoice_p14Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData)";
            }
        };
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter xmlWriter, String localName) {
        // Without any choice the output is a bare transition element under the caller's prefix, or
        // nothing at all when the fallback slot is empty too.
        if (this.choiceP15Transition == null && this.choiceP14Transition == null) {
            if (this.fallbackTransition != null) {
                this.fallbackTransition.writeXml(nsPrefix, xmlWriter, "transition");
            }
            return;
        }
        // The wrapper opens with the mc prefix bound to the markup-compatibility namespace.
        xmlWriter.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
        if (this.choiceP15Transition != null) {
            xmlWriter.writeStartElement("mc", "Choice", null);
            // The Choice declares the p15 prefix itself so that its Requires value names a prefix
            // in scope.
            xmlWriter.writeNamespacedAttribute("xmlns", "p15", null, "http://schemas.microsoft.com/office/powerpoint/2012/main");
            xmlWriter.writeAttributeString("Requires", "p15");
            // Choice contents are always written under the p prefix, while the fallback below
            // keeps the prefix the caller passed.
            this.choiceP15Transition.writeXml("p", xmlWriter, "transition");
            xmlWriter.writeEndElement();
        }
        if (this.choiceP14Transition != null) {
            xmlWriter.writeStartElement("mc", "Choice", null);
            xmlWriter.writeNamespacedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
            xmlWriter.writeAttributeString("Requires", "p14");
            this.choiceP14Transition.writeXml("p", xmlWriter, "transition");
            xmlWriter.writeEndElement();
        }
        // Fallback goes last, after all Choice entries, and is omitted when its slot is empty.
        if (this.fallbackTransition != null) {
            xmlWriter.writeStartElement("mc", "Fallback", null);
            this.fallbackTransition.writeXml(nsPrefix, xmlWriter, "transition");
            xmlWriter.writeEndElement();
        }
        // Closes mc:AlternateContent.
        xmlWriter.writeEndElement();
    }

    private SlideTransitionData createFallback() {
        if (this.fallbackTransition != null) {
            // Guards against a second create for the same slot; the stored record is never
            // replaced by this path.
            throw new BaseException("Only one <transition> element can be added.");
        }
        // Stores the new empty record in the slot and returns that same instance for the caller to
        // fill.
        return this.fallbackTransition = new SlideTransitionData();
    }

    private SlideTransitionData createChoiceP15() {
        if (this.choiceP15Transition != null) {
            throw new BaseException("Only one <transition> element can be added.");
        }
        return this.choiceP15Transition = new SlideTransitionData();
    }

    private SlideTransitionData createChoiceP14() {
        if (this.choiceP14Transition != null) {
            throw new BaseException("Only one <transition> element can be added.");
        }
        return this.choiceP14Transition = new SlideTransitionData();
    }

    /**
     * Null when no fallback was read or created.
     */
    public final SlideTransitionData getFallback() {
        return this.fallbackTransition;
    }

    public final SlideTransitionData getChoiceP15() {
        return this.choiceP15Transition;
    }

    public final SlideTransitionData getChoiceP14() {
        return this.choiceP14Transition;
    }

    public abstract static class TransitionHandler extends Delegate {
    }

    /**
     * Unlike SlideTransitionData.TransitionFactory used by the fields, this factory's
     * createTransition returns a whole SlideTransitionAlternateContent.
     */
    public abstract static class TransitionFactory extends Delegate {
        public abstract SlideTransitionAlternateContent createTransition();
    }
}
