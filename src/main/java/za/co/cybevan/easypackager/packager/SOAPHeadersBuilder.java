/*
 * Wraps an already serialized XML payload in a SOAP 1.2 envelope whose header carries message
 * identification values taken from a SoapHeader bean. The envelope is built as a JDOM tree with a
 * comment placeholder in the Body and then serialized. The payload text is spliced in by plain
 * string replacement, so it is never parsed or escaped. The finished string is then flattened:
 * carriage-return character references and line separators are removed, and the declared encoding
 * is rewritten.
 */
package za.co.cybevan.easypackager.packager;

import java.io.IOException;

import org.jdom2.Comment;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.Namespace;
import org.jdom2.output.XMLOutputter;

import za.co.cybevan.easypackager.bean.SoapHeader;

public class SOAPHeadersBuilder {
    public static String addSOAPHeaders(String document, SoapHeader headerDetails, boolean isForValidation) throws IOException {
        Document SOAPDocument = new Document();
        ElementBuilder elementBuilder = new ElementBuilder();
        Namespace env = Namespace.getNamespace("env", "http://www.w3.org/2003/05/soap-envelope");
        Namespace esb = Namespace.getNamespace("esb", "http://www.sars.gov.za/esb/common/v000001/header");
        Namespace xsi = Namespace.getNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
        Element rootElement = new Element("Envelope", env);
        rootElement.addNamespaceDeclaration(env);

        //Header
        Element Header = elementBuilder.buildElement("Header", null, env, isForValidation);
        // The xsi namespace is declared here on MessageIdentification rather than on the envelope.
        // The six children below appear in the output in the order they are added.
        Element MessageIdentification = elementBuilder.buildElement("MessageIdentification", null, esb, isForValidation);
        MessageIdentification.addNamespaceDeclaration(xsi);

        MessageIdentification.addContent(elementBuilder.buildElement("channelID", headerDetails.getChannelID(), esb, isForValidation));
        MessageIdentification.addContent(elementBuilder.buildElement("applicationID", headerDetails.getApplicationID(), esb, isForValidation));
        MessageIdentification.addContent(elementBuilder.buildElement("messageSeqNo", headerDetails.getMessageSeqNo(), esb, isForValidation));
        MessageIdentification.addContent(elementBuilder.buildElement("messageTimeStamp", headerDetails.getMessageTimeStamp(), esb, isForValidation));
        MessageIdentification.addContent(elementBuilder.buildElement("externalReferenceID", headerDetails.getExternalReferenceID(), esb, isForValidation));
        MessageIdentification.addContent(elementBuilder.buildElement("uniqueIdentifier", headerDetails.getUniqueIdentifier(), esb, isForValidation));
        Header.addContent(MessageIdentification);

        //End Header
        //Body
        if (document.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")) {
            //Strip off un-necessary prefix as we are setting it on document construction
            document = document.substring(38);
        }

        Element Body = elementBuilder.buildElement("Body", null, env, isForValidation);
        // XMLOutputter writes this node as the literal text <!--SOAPBodyContent-->, which is the
        // exact marker the replace below searches for.
        Body.addContent(new Comment("SOAPBodyContent"));
        //End Body

        rootElement.addContent(Header);
        rootElement.addContent(Body);
        SOAPDocument.addContent(rootElement);

        // The default JDOM format writes an XML declaration naming UTF-8 in front of the envelope.
        XMLOutputter out = new XMLOutputter();
        String result = out.outputString(SOAPDocument);

        // The payload lost its declaration above only if it began with exactly the 38-character
        // UTF-8 declaration in double quotes. Any other form, such as single quotes or leading
        // whitespace, is kept and ends up inside Body.
        result = result.replace("<!--SOAPBodyContent-->", document);
        result = result.replaceAll("&#xD;", "");
        result = result.replaceAll("&amp;#xD;", "");
        result = result.replaceAll("&amp;#xD;&#xD;", "");
        // The separator is used as a regex and is platform dependent, and it also strips line
        // breaks inside the spliced payload.
        result = result.replaceAll(System.getProperty("line.separator"), "");//get rid of line breaks
        // Every occurrence of the text in the whole string is replaced, including any in the
        // payload. The characters themselves are not re-encoded.
        result = result.replaceAll("UTF-8", "ISO-8859-1");// change declared encoding to ISO-8859-1

        return result;
    }
}
