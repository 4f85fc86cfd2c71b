/*
 * SAX handler that collects at most one process card bundle and one reply bundle from an XML
 * snippet. On one of three bundle start tags it creates a builder and makes it the reader's
 * content handler. Whenever this parser gets a start or end event, the builder's bundle is stored
 * by name. The results are read directly from the package-visible fields after parsing.
 */
package de.dalrefen.vii.doctype.osci;

import de.osci.osci12.messageparts.MessagePartParser;
import de.osci.osci12.messageparts.ProcessCardBundle;
import de.osci.osci12.messageparts.ProcessCardBundleBuilder;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ProcessCardParser extends MessagePartParser
{

    /**
     * One array instance is passed to every builder this parser creates, so all of them share it.
     */
    int[] check = new int[] {1, 1, 1, 1};

    ProcessCardBundleBuilder pcbb;

    ProcessCardBundle procBundle, procBundleReply;

    public ProcessCardParser(XMLReader reader)
    {
        super(reader, null);
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException
    {
        // A new element start first keeps the builder's bundle from the previous element, sorted
        // by bundle name as in endElement.
        keepBuiltBundle();
        // Matching uses the qualified name, so bundle elements with a prefix other than "osci"
        // fall to the else branch.
        if (qName.equals("osci:ProcessCardBundle"))
        {
            pcbb = new ExtendedProcessCardBundleBuilder("ProcessCardBundle", xmlReader, this, check);
        }
        else if (qName.equals("osci:RequestProcessCardBundle"))
        {
            pcbb = new ExtendedProcessCardBundleBuilder("RequestProcessCardBundle", xmlReader, this, check);
        }
        else if (qName.equals("osci:ReplyProcessCardBundle"))
        {
            pcbb = new ExtendedProcessCardBundleBuilder("ReplyProcessCardBundle", xmlReader, this, check);
        }
        else
        {
            // Clearing the builder stops a later event from storing the previous builder's bundle
            // again.
            pcbb = null;
        }
        if (pcbb != null)
        {
            // Events after this start tag go to the builder instead of this parser.
            xmlReader.setContentHandler(pcbb);
        }
    }

    /**
     * Text outside bundle elements is ignored.
     */
    public void characters(char[] ch, int start, int length) throws SAXException
    {
        ;
    }

    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        keepBuiltBundle();
    }

    private void keepBuiltBundle()
    {
        if (pcbb != null)
        {
            // Only a bundle named "ReplyProcessCardBundle" becomes the reply; ProcessCardBundle
            // and RequestProcessCardBundle both land in procBundle, and a later bundle of either
            // kind overwrites an earlier one.
            if (pcbb.getProcessCardBundleObject().name.equals("ReplyProcessCardBundle"))
            {
                procBundleReply = pcbb.getProcessCardBundleObject();
            }
            else
            {
                procBundle = pcbb.getProcessCardBundleObject();
            }
        }
    }
}
