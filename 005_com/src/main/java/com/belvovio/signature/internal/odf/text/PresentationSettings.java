/*
 * Holds a presentation settings element: fourteen attributes, mostly booleans, plus an ordered
 * list of nested show elements. readXml fills the fields through readAttributes and then collects
 * each show child as a PresentationSettings2. writeXml omits attributes that are unset or still at
 * the defaults from initDefaults, then writes every show item in order. One NameTable holds the
 * child tag at index 0 and the prefixed attribute names at 1 to 14.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Strings;
import com.belvovio.signature.internal.core.office.slides.ms.System.TimeSpan;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter3;
import com.belvovio.signature.internal.core.office.slides.xml.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.xml.util.TypeChecks;

public class PresentationSettings extends ElementBase
{
    /**
     * startPage and show get no value in initDefaults and stay null until read; writeXml emits
     * them only when non-null.
     */
    private String startPage;
    private String show;
    private boolean fullScreen;
    private boolean endless;
    /**
     * The only TimeSpan instance this object holds. Reading and defaulting copy values into it
     * instead of replacing it, so it never refers to the shared defaultPause.
     */
    private TimeSpan pause = new TimeSpan();
    private boolean showLogo;
    private boolean forceManual;
    private boolean mouseVisible;
    private boolean mouseAsPen;
    private boolean startWithNavigator;
    /**
     * Integer codes from EnabledState2 and EnabledState3; compared on output against
     * defaultAnimations and defaultTransition.
     */
    private int animations;
    private int transitionOnClick;
    private boolean stayOnTop;
    private boolean showEndOfPresentationSlide;

    /**
     * Nested show elements in document order.
     */
    private GenericList<PresentationSettings2> showItems;

    /**
     * Empty Delegate subclasses with no members of their own.
     */
    public static abstract class ShowHandler extends Delegate
    {
    }

    public static abstract class AppendHandler extends Delegate
    {
    }

    /**
     * Both delegates are built in initDelegates and override only getDelegateId.
     */
    private PresentationSettings2.AddShowDelegate showDelegate;
    private PresentationSettings2.AppendShowDelegate appendShowDelegate;

    /**
     * The local name is saved before attributes are read so the content loop stops at this
     * element's own end tag; an empty element ends after its attributes.
     */
    @Override
    protected void readXml(XmlReader xmlReader)
    {
        String savedName = xmlReader.getLocalName();

        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
        {
            return;
        }

        // Seq(show*)
        boolean skip = false;
        // stop at the end tag of this element
        while ((skip && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !Strings.areEqual(xmlReader.getLocalName(), savedName)))
        {
            // Cleared on each pass and set again only after skip, which has already moved the
            // reader to the next node, so the loop condition must not read again.
            skip = false;

            switch (xmlReader.getNodeType())
            {
                case 1:
                    // Only index 0, the show tag, creates a child; every other element is skipped
                    // with its subtree.
                    switch (attributeNames.getIndex(xmlReader.getLocalName()))
                    {
                        case 0: // show
                        {
                            PresentationSettings2 newShow = new PresentationSettings2(xmlReader);
                            this.showItems.addItem(newShow);
                        }
                        break;

                        default:
                            xmlReader.skip();
                            skip = true;
                            break;
                    }

                    break;
            }
        }
    }

    /**
     * Reads each attribute into its field. The name as written matches the table when its prefix
     * is literally presentation; otherwise the name from resolveQualifiedName is tried, and
     * anything still unmatched is ignored.
     */
    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // Namespace declarations are not settings and are passed over.
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                // skip namespaces
            }
            else
            {
                boolean applied = true;
                // Index 0 is the child tag, so an attribute named just show matches no case in
                // this lookup.
                switch (attributeNames.getIndex(xmlReader.getName()))
                {
                    case 1/* start-page */:
                        this.startPage = xmlReader.getValue();
                        break;

                    case 2/* show */:
                        this.show = xmlReader.getValue();
                        break;

                    case 3/* full-screen */:
                        this.fullScreen = XmlConvert.toBoolean(xmlReader.getValue());
                        break;

                    case 4/* endless */:
                        this.endless = XmlConvert.toBoolean(xmlReader.getValue());
                        break;

                    case 5/* pause */:
                        // The parsed duration is copied into the existing pause object, not
                        // assigned.
                        parseDuration(xmlReader.getValue()).copyTo(this.pause);
                        break;

                    case 6/* show-logo */:
                        this.showLogo = XmlConvert.toBoolean(xmlReader.getValue());
                        break;

                    case 7/* force-manual */:
                        this.forceManual = XmlConvert.toBoolean(xmlReader.getValue());
                        break;

                    case 8/* mouse-visible */:
                        this.mouseVisible = XmlConvert.toBoolean(xmlReader.getValue());
                        break;

                    case 9/* mouse-as-pen */:
                        this.mouseAsPen = XmlConvert.toBoolean(xmlReader.getValue());
                        break;

                    case 10/* start-with-navigator */:
                        this.startWithNavigator = XmlConvert.toBoolean(xmlReader.getValue());
                        break;

                    case 11/* animations */:
                        this.animations = EnabledState2.parse(xmlReader.getValue());
                        break;

                    case 12/* transition-on-click */:
                        this.transitionOnClick = EnabledState3.parse(xmlReader.getValue());
                        break;

                    case 13/* stay-on-top */:
                        this.stayOnTop = XmlConvert.toBoolean(xmlReader.getValue());
                        break;

                    case 14/* show-end-of-presentation-slide */:
                        this.showEndOfPresentationSlide = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    default:
                        applied = false;
                        break;
                }
                if (!applied)
                {
                    // Retry with the resolved name; continue only advances to the next attribute,
                    // since nothing follows this switch in the loop.
                    switch (attributeNames.getIndex(resolveQualifiedName(xmlReader)))
                    {
                        case 1 /* start-page */:
                            this.startPage = xmlReader.getValue();
                            continue;

                        case 2 /* show */:
                            this.show = xmlReader.getValue();
                            continue;

                        case 3 /* full-screen */:
                            this.fullScreen = XmlConvert.toBoolean(xmlReader.getValue());
                            continue;

                        case 4 /* endless */:
                            this.endless = XmlConvert.toBoolean(xmlReader.getValue());
                            continue;

                        case 5 /* pause */:
                            parseDuration(xmlReader.getValue()).copyTo(this.pause);
                            continue;

                        case 6 /* show-logo */:
                            this.showLogo = XmlConvert.toBoolean(xmlReader.getValue());
                            continue;

                        case 7 /* force-manual */:
                            this.forceManual = XmlConvert.toBoolean(xmlReader.getValue());
                            continue;

                        case 8 /* mouse-visible */:
                            this.mouseVisible = XmlConvert.toBoolean(xmlReader.getValue());
                            continue;

                        case 9 /* mouse-as-pen */:
                            this.mouseAsPen = XmlConvert.toBoolean(xmlReader.getValue());
                            continue;

                        case 10 /* start-with-navigator */:
                            this.startWithNavigator = XmlConvert.toBoolean(xmlReader.getValue());
                            continue;

                        case 11 /* animations */:
                            this.animations = EnabledState2.parse(xmlReader.getValue());
                            continue;

                        case 12 /* transition-on-click */:
                            this.transitionOnClick = EnabledState3.parse(xmlReader.getValue());
                            continue;

                        case 13 /* stay-on-top */:
                            this.stayOnTop = XmlConvert.toBoolean(xmlReader.getValue());
                            continue;

                        case 14 /* show-end-of-presentation-slide */:
                            this.showEndOfPresentationSlide = XmlConvert.toBoolean(xmlReader.getValue());
                            continue;
                    }
                }
            }
        }
        // Puts the reader back on the element node so readXml's isEmptyElement check and content
        // loop start from there.
        xmlReader.moveToElement();
    }

    /**
     * Positions fix the case numbers in readXml and readAttributes; inserting or reordering names
     * shifts them all.
     */
    private static final NameTable attributeNames = new NameTable(
        "show", "presentation:start-page", "presentation:show", "presentation:full-screen",
        "presentation:endless", "presentation:pause", "presentation:show-logo",
        "presentation:force-manual", "presentation:mouse-visible", "presentation:mouse-as-pen",
        "presentation:start-with-navigator", "presentation:animations",
        "presentation:transition-on-click", "presentation:stay-on-top", "presentation:show-end-of-presentation-slide");

    /**
     * Fills the settings from the reader through readFrom.
     */
    public PresentationSettings(XmlReader xmlReader)
    {
        readFrom(xmlReader);
    }

    /**
     * Creates settings without input through resetState.
     */
    public PresentationSettings()
    {
        resetState();
    }

    /**
     * writeXml compares against these values. fullScreen, mouseVisible and
     * showEndOfPresentationSlide start true and are written only when false; the other booleans
     * start false and are written only when true.
     */
    @Override
    protected void initDefaults()
    {
        this.fullScreen = true;
        this.endless = false;
        // Copies the default in rather than sharing the static instance.
        defaultPause.copyTo(this.pause);
        this.showLogo = false;
        this.forceManual = false;
        this.mouseVisible = true;
        this.mouseAsPen = false;
        this.startWithNavigator = false;
        this.animations = defaultAnimations;
        this.transitionOnClick = defaultTransition;
        this.stayOnTop = false;
        this.showEndOfPresentationSlide = true;
        this.showItems = new GenericList<PresentationSettings2>();
    }

    @Override
    protected void initDelegates()
    {
        this.showDelegate = new PresentationSettings2.AddShowDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SettingsElementData.AddShowInternal()";
            }
        };

        this.appendShowDelegate = new PresentationSettings2.AppendShowDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SettingsElementData.AppendShowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowElementData)";
            }
        };
    }

    @Override
    protected void postInit()
    {
    }

    /**
     * Writes the start tag with the given prefix and name, then the non-default attributes, then
     * each show item as presentation:show, then the end tag.
     */
    @Override
    public void writeXml(String nSlx, XmlWriter3 objXmlWriter, String elementName)
    {
        objXmlWriter.writeStartElement(nSlx, elementName, null);

        if (this.startPage != null)
        {
            objXmlWriter.writeAttributeString("presentation:start-page", this.startPage);
        }
        if (this.show != null)
        {
            objXmlWriter.writeAttributeString("presentation:show", this.show);
        }
        // Reached only when fullScreen is false, so the ternary always yields "false" here; each
        // boolean below likewise yields only its non-default value.
        if (!this.fullScreen)
        {
            objXmlWriter.writeAttributeString("presentation:full-screen", this.fullScreen ? "true" : "false");
        }
        if (this.endless)
        {
            objXmlWriter.writeAttributeString("presentation:endless", this.endless ? "true" : "false");
        }
        // Example: a pause equal to defaultPause adds no attribute, while any other duration is
        // formatted from a copy of the field.
        if (TimeSpan.notEquals(this.pause, defaultPause))
        {
            objXmlWriter.writeAttributeString("presentation:pause", formatDuration(this.pause.copy()));
        }
        if (this.showLogo)
        {
            objXmlWriter.writeAttributeString("presentation:show-logo", this.showLogo ? "true" : "false");
        }
        if (this.forceManual)
        {
            objXmlWriter.writeAttributeString("presentation:force-manual", this.forceManual ? "true" : "false");
        }
        if (!this.mouseVisible)
        {
            objXmlWriter.writeAttributeString("presentation:mouse-visible", this.mouseVisible ? "true" : "false");
        }
        if (this.mouseAsPen)
        {
            objXmlWriter.writeAttributeString("presentation:mouse-as-pen", this.mouseAsPen ? "true" : "false");
        }
        if (this.startWithNavigator)
        {
            objXmlWriter.writeAttributeString("presentation:start-with-navigator", this.startWithNavigator ? "true" : "false");
        }
        // Compared as integer codes against the codes parse returned for "enabled".
        if (this.animations != defaultAnimations)
        {
            objXmlWriter.writeAttributeString("presentation:animations", EnabledState2.format(this.animations));
        }
        if (this.transitionOnClick != defaultTransition)
        {
            objXmlWriter.writeAttributeString("presentation:transition-on-click", EnabledState3.format(this.transitionOnClick));
        }
        if (this.stayOnTop)
        {
            objXmlWriter.writeAttributeString("presentation:stay-on-top", this.stayOnTop ? "true" : "false");
        }
        if (!this.showEndOfPresentationSlide)
        {
            objXmlWriter.writeAttributeString("presentation:show-end-of-presentation-slide", this.showEndOfPresentationSlide ? "true" : "false");
        }
        // Items are written in list order; the disposal in finally runs even if one item's
        // writeXml throws.
        Iterator iterator = this.showItems.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((PresentationSettings2) iterator.next()).writeXml("presentation", objXmlWriter, "show");
            }
        }
        finally
        {
            if (TypeChecks.isInstance(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        objXmlWriter.writeEndElement();
    }

    /**
     * Declared after the code that uses it, but static initialisation finishes before any
     * constructor runs, so initDefaults and writeXml see it set.
     */
    public static final TimeSpan defaultPause = TimeSpan.DEFAULT.copy();
    /**
     * These defaults are whatever EnabledState2 and EnabledState3 return for "enabled", so they
     * follow those tables.
     */
    public static final int defaultAnimations = EnabledState2.parse("enabled");
    public static final int defaultTransition = EnabledState3.parse("enabled");
}
