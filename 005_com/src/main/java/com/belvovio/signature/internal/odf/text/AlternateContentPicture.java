/*
 * Holds either a picture or, when the namespace bound to cx1 is in the shared ignorable set and
 * the element carries the cx1 prefix, a graphic frame read in its place. writeXml writes a bare
 * picture when only it is set, or wraps the graphic frame in an mc:AlternateContent block with the
 * picture as its fallback. addPicture, reached through fallbackAddDelegate, builds an empty
 * picture and refuses a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.IgnorableNamespaces;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class AlternateContentPicture extends ElementBase {
    


    @Override
    protected void readXml(XmlReader reader) {
        {
            // Both conditions are needed: the cx1 prefix alone does not select the graphic frame
            // unless its namespace is in the shared ignorable set.
            if (IgnorableNamespaces.namespaces.contains("http://schemas.microsoft.com/office/drawing/2015/9/8/chartex") && "cx1".equals(reader.getPrefix())) {
                choice = new GraphicFrame(reader);
                // Returning here leaves picture null, so a read from XML sets at most one of the
                // two fields.
                return;
            }
        }
        picture = new PictureElement(reader);
    }

    AlternateContentPicture(XmlReader reader) {
        initFromXml(reader);
    }

    AlternateContentPicture() {
        initEmpty();
    }

    @Override
    protected void initializeDefaults() {}

    @Override
    protected void initializeDelegates() {
        // Creating an element through this factory calls addPicture, so it throws once a picture
        // already exists.
        fallbackAddDelegate = new PictureElementBase.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.AddFallbackInternal()";
            }

            @Override
            public PictureElementBase createElement() {
                return AlternateContentPicture.this.addPicture();
            }
        };
        fallbackSetDelegate = new PictureElementBase.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_PictureElementData)";
            }
        };
        choiceAddDelegate = new GraphicFrameBase.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.AddChoice_cx1Internal()";
            }
        };
        choiceSetDelegate = new GraphicFrameBase.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData.SetChoice_cx1Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_GraphicFrameElementData)";
            }
        };
    }

    @Override
    protected void completeInitialization() {}

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        {
            // With no choice the picture is written bare under the caller's prefix; with neither
            // field set nothing is written.
            if (choice != null) {
                writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
                if (choice != null) {
                    writer.writeStartElement("mc", "Choice", null);
                    // Declares the cx1 prefix on the Choice element itself so that the Requires
                    // value names a prefix in scope.
                    writer.writeAttributeString("xmlns", "cx1", null, "http://schemas.microsoft.com/office/drawing/2015/9/8/chartex");
                    writer.writeAttributeString("Requires", "cx1");
                    // The graphic frame is always written with the p prefix and local name
                    // graphicFrame, regardless of the prefix and localName passed in.
                    choice.writeXml("p", writer, "graphicFrame");
                    writer.writeEndElement();
                }
                if (picture != null) {
                    writer.writeStartElement("mc", "Fallback", null);
                    // In the fallback the picture keeps the caller's prefix but always uses the
                    // local name pic; the localName argument is not consulted on either path.
                    picture.writeXml(prefix, writer, "pic");
                    writer.writeEndElement();
                }
                writer.writeEndElement();
            } else if (picture != null) {
                picture.writeXml(prefix, writer, "pic");
            }
        }
    }

    private PictureElement addPicture() {
        // At most one picture is allowed; a second call throws BaseException rather than replacing
        // the existing one.
        if (picture != null) {
            throw new BaseException("Only one <pic> element can be added.");
        }
        picture = new PictureElement();
        return picture;
    }

    public final PictureElement getPicture() {
        return picture;
    }

    public static abstract class Callback extends Delegate   {

    }

    public static abstract class Factory extends Delegate {
        public abstract AlternateContentPicture create();

    }

    private PictureElement picture;
    private GraphicFrame choice;
    public PictureElementBase.Factory fallbackAddDelegate;
    public PictureElementBase.Callback fallbackSetDelegate;
    public GraphicFrameBase.Factory choiceAddDelegate;
    public GraphicFrameBase.Callback choiceSetDelegate;


}
