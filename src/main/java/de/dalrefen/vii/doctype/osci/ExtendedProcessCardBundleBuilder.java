package de.dalrefen.vii.doctype.osci;

import de.osci.osci12.messageparts.ProcessCardBundleBuilder;
import de.osci.osci12.messagetypes.OSCIMessage;
import de.osci.osci12.messagetypes.OSCIMessageBuilder;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ExtendedProcessCardBundleBuilder extends ProcessCardBundleBuilder {

    /**
     * Creates a new <code>ProcessCardBundleBuilder</code>.
     *
     * @param name       Name of this element.
     * @param reader     <code>XMLReader</code> to be closed if the parsing of this part fails.
     * @param parent     Parent <code>DefaultHandler</code> who can be informed about the parsing result.
     * @param globalArgs global arguments.
     */
    public ExtendedProcessCardBundleBuilder(String name, XMLReader reader, DefaultHandler parent,
            int[] globalArgs) {
        // There is no real OSCI message here, so a stub builder that returns an empty message is
        // passed in.
        super(name, reader, getOSCIMEssageBuilder(), globalArgs);
        // Set after the base constructor, so parsing results go to the given parent handler.
        parentHandler = parent;

    }

    private static OSCIMessageBuilder getOSCIMEssageBuilder() {
        final OSCIMessage message = new OSCIMessage() {
        };
        // Only getOSCIMessage is overridden, and it returns the same message on every call; the
        // constructor gets null.
        return new OSCIMessageBuilder(null) {

            @Override
            public OSCIMessage getOSCIMessage() {
                return message;
            }

        };

    }

}
