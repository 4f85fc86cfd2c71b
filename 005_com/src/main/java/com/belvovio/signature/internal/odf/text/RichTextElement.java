/*
 * Reads and writes a rich-text element made of an optional plain text value, a list of runs, a
 * list of phonetic runs and optional phonetic properties. readXml walks the children of the
 * current element and dispatches each start tag by its position in ELEMENT_NAMES, so the case
 * numbers there must stay in step with that table's order. writeXml emits the same four kinds of
 * child in a fixed order (t, r, rPh, phoneticPr), always under the ssml prefix, whatever prefix
 * the element itself is given. The nested handlers carry fixed delegate identifiers, and only
 * SetPhoneticPrHandler changes the element's state.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class RichTextElement extends ElementBase
{
    private String text;
    private GenericList<RunElement> runs;
    private GenericList<TextRun> phoneticRuns;
    private PhoneticProperties phoneticPr;

    public RichTextElement()
    {
        this.resetState();
    }

    /**
     * The element's own local name is captured first because the loop ends only at an end tag with
     * that same name. End tags of nested children with other names are passed over. An empty
     * element has no children, so the method returns right after the attributes.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // isAlreadyRead is set after skip, which already leaves the reader on the next node. The
        // loop condition then uses that node instead of calling read again, which would drop it.
        boolean isAlreadyRead = false;
        // node type 15 is an end element, 1 a start element
        while ((isAlreadyRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            isAlreadyRead = false;
            if (reader.getNodeType() == 1)
            {
                // Case numbers are positions in ELEMENT_NAMES: 0 is t, 1 is r, 2 is rPh and 3 is
                // phoneticPr. A child whose index matches none of these is skipped together with
                // its subtree.
                switch (RichTextElement.ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        {
                            // The content of t is read first. If the reader has not yet reached an
                            // end tag, it keeps reading and appends each further piece, so text
                            // split across several nodes ends up as one string.
                            this.text = reader.readString();
                            if (reader.isEmptyElement()) break;
                            while (reader.getNodeType() != 15)
                            {
                                reader.read();
                                this.text = StringUtils.concat(this.text, reader.readString());
                            }

                            break;
                        }

                    case 1:
                        {
                            RunElement val = new RunElement(reader);
                            this.runs.addItem(val);
                            break;
                        }

                    case 2:
                        {
                            TextRun val = new TextRun(reader);
                            this.phoneticRuns.addItem(val);
                            break;
                        }

                    case 3:
                        // A repeated phoneticPr child replaces the earlier one, so only the last
                        // one is kept.
                        this.phoneticPr = new PhoneticProperties(reader);
                        break;

                    default:
                        reader.skip();
                        isAlreadyRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Reads nothing, so every attribute on this element is ignored.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public RichTextElement(XmlReader reader)
    {
        this.readFrom(reader);
    }
    
    /**
     * Only the two lists are created here. text and phoneticPr stay null, which writeXml treats as
     * absent.
     */
    @Override
    protected void setDefaults()
    {
        this.runs = new GenericList<RunElement>();
        this.phoneticRuns = new GenericList<TextRun>();
    }
    
    @Override
    protected void completeInit()
    {
    }
    
    /**
     * Each delegate field gets a new handler instance. The handlers are inner classes, so each one
     * is bound to this element.
     */
    @Override
    protected void initDelegates()
    {
        this.addRunDelegate = new AddRunHandler();
        this.appendRunDelegate = new AppendRunHandler();
        this.addPhoneticRunDelegate = new AddPhoneticRunHandler();
        this.appendPhoneticRunDelegate = new AppendPhoneticRunHandler();
        this.addPhoneticPrDelegate = new AddPhoneticPrHandler();
        this.setPhoneticPrDelegate = new SetPhoneticPrHandler();
    }

    @Override
    public void writeXml(String pfx, XmlWriter writer, String name)
    {
        writer.writeStartElement(pfx, name, null);
        // Only a null text leaves out t; an empty string still produces a t element.
        if (this.text != null)
            this.writeText("ssml", writer, "t",
                    this.text, true);
        {
            // The iterator is disposed in finally when it implements Disposable, so this also
            // happens when writing a run throws.
            Iterator<RunElement> runElement = this.runs.getEnumerator();
            try
            {
                while (runElement.hasNext())
                {
                    runElement.next().writeXml("ssml",
                            writer, "r");
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(runElement, Disposable.class))
                    ((Disposable)runElement).dispose();
            }
        }
        {
            Iterator<TextRun> runElement = this.phoneticRuns.getEnumerator();
            try
            {
                while (runElement.hasNext())
                {
                    runElement.next().writeXml("ssml",
                            writer, "rPh");
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(runElement, Disposable.class))
                    ((Disposable)runElement).dispose();
            }
        }
        // phoneticPr is optional and is written last, after all runs and phonetic runs.
        if (this.phoneticPr != null)
            this.phoneticPr.writeXml("ssml",
                    writer, "phoneticPr");

        writer.writeEndElement();
    }

    @SuppressWarnings("unused")
    private RunElement.RunElementAddCallback addRunDelegate;

    private class AddPhoneticRunHandler extends TextRun.TextRunAdapter
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AddRPhInternal()";
        }
    }

    private class AppendRunHandler extends RunElement.RunElementSetCallback
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AppendRInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_REltElementData)";
        }
    }

    private class AddRunHandler extends RunElement.RunElementAddCallback
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AddRInternal()";
        }
    }

    @SuppressWarnings("unused")
    private RunElement.RunElementSetCallback appendRunDelegate;

    private class AppendPhoneticRunHandler extends TextRun.TextRunVisitor
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AppendRPhInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PhoneticRunElementData)";
        }
    }

    @SuppressWarnings("unused")
    private TextRun.TextRunAdapter addPhoneticRunDelegate;
    @SuppressWarnings("unused")
    private TextRun.TextRunVisitor appendPhoneticRunDelegate;
    @SuppressWarnings("unused")
    private PhoneticProperties.PhoneticAdapter addPhoneticPrDelegate;
    @SuppressWarnings("unused")
    private PhoneticProperties.PhoneticVisitor setPhoneticPrDelegate;

    private class AddPhoneticPrHandler extends PhoneticProperties.PhoneticAdapter
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.AddPhoneticPrInternal()";
        }
    }

    /**
     * apply stores the given properties through setPhoneticPr, replacing any earlier value.
     */
    private class SetPhoneticPrHandler extends PhoneticProperties.PhoneticVisitor
    {
        @Override
        public void apply(PhoneticProperties phoneticPr)
        {
            RichTextElement.this.setPhoneticPr(phoneticPr);
        }

        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData.SetPhoneticPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PhoneticPrElementData)";
        }
    }

    /**
     * Read by readXml's switch, where each name's position is its case number. Reordering these
     * names changes which child each case handles.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("t",
            "r",
            "rPh",
            "phoneticPr");

    private void setPhoneticPr(PhoneticProperties value)
    {
        this.phoneticPr = value;
    }

    public final String getText()
    {
        return this.text;
    }

    /**
     * Accepts null, which makes writeXml leave out the t element.
     */
    public final void setText(String value)
    {
        this.text = value;
    }

    /**
     * Returns the runs as an array. Phonetic runs and phoneticPr have no getter here.
     */
    public final RunElement[] getRuns()
    {
        return this.runs.toArray(new RunElement[0]);
    }

    /**
     * Abstract delegate types. Of these three, only RichTextApplier declares a method, applyTo,
     * which receives a RichTextElement.
     */
    public abstract static class RichTextFactory extends Delegate
    {
    }

    public abstract static class RichTextApplier extends Delegate
    {
        public abstract void applyTo(RichTextElement value);
    }

    public abstract static class RichTextTemplate extends Delegate
    {
    }
}
