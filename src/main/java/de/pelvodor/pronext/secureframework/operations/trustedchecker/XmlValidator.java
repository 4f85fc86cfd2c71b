/*
 * Recognises XML by its first bytes and checks that it parses, with external entities and external
 * DTDs turned off. checkMagicNumber is a cheap pre-check on the start of the data. validate runs a
 * non-validating, namespace-aware SAX parse and returns the collected problem messages, which are
 * empty when the parser reported none.
 */
package de.pelvodor.pronext.secureframework.operations.trustedchecker;

import de.pelvodor.pronext.secureframework.client.model.MimeType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.apache.pdfbox.io.RandomAccessInputStream;
import org.apache.pdfbox.io.RandomAccessRead;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XmlValidator implements ContentValidator{
    /**
     * One factory is shared by all instances and configured once, and a new parser is created from
     * it on every validate call.
     */
    private static final SAXParserFactory SAXPARSER_FACTORY = SAXParserFactory.newInstance();
    static{
        // deactivate validating, enable namespace awareness
        SAXPARSER_FACTORY.setValidating(false);
        SAXPARSER_FACTORY.setNamespaceAware(true);
    }
    
    @Override
    public boolean checkMagicNumber(RandomAccessRead data) throws IOException{
        // our magic number for BOM
        // utf16-be // fe ff 00 3c
        // utf16-le // ff fe 3c 00
        // utf8 //     ef bb bf 3c
        // This is just a pre-check. Let's assure it is xml ASAP
        data.seek(0);
        final byte[] content = new byte[4];
        final int length = data.read(content);
        // Fewer than four bytes is rejected outright, so a three-byte document such as <a> fails
        // even though it starts with '<'.
        if (length < 4){
            return false;
        }
        final byte first = content[0];
        final byte second = content[1];
        final byte third = content[2];
        final byte fourth = content[3];
        if (first == (byte)0xfe
                && second == (byte)0xff){
            // utf16-be
            return third == 0
                    && fourth == 0x3c;
        }
        if (first == (byte)0xff
                && second == (byte)0xfe){
            // utf16-le
            return third == 0x3c
                    && fourth == 0;
        }
        if (first == (byte)0xef
                && second == (byte)0xbb
                && third == (byte)0xbf){
            // utf8
            return fourth == 0x3c;
        }
        // With no byte order mark, && binds tighter than ||, so this accepts a first byte of '<'
        // (UTF-8, or UTF-16LE 3c 00) or the pair 00 3c (UTF-16BE). For example "<?xml" passes on
        // its first byte alone.
        return first == 0x3c
                || first == 0x00
                && second == 0x3c;
    }
    
    @Override
    public MimeType getContentType(){
        return MimeType.XML;
    }
    
    @Override
    public List<String> validate(RandomAccessRead content) throws IOException{
        try(final InputStream contentStream = new RandomAccessInputStream(content)){
            // wrap the content as inputsource
            final InputSource inputSource = new InputSource(contentStream);
            // parse as xml and collect violations
            final var parser = SAXPARSER_FACTORY.newSAXParser();
            final var reader = parser.getXMLReader();
            // never resolve external entities or DTDs of untrusted content
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            return findViolations(inputSource, reader);
        } catch(ParserConfigurationException | SAXException e){
            // Configuration failures, including a parser that does not recognise one of the three
            // features set above, are rethrown as IOException rather than reported as violations,
            // so parsing never goes ahead without those settings.
            throw new IOException(e);
        }
    }
    
    private List<String> findViolations(
            InputSource inputSource,
            XMLReader reader)
    {
        final var errorHandler = new XmlErrorHandler();
        reader.setErrorHandler(errorHandler);
        try{
            reader.parse(inputSource);
        } catch(IOException | SAXException ex){
            // A parse that throws, as on malformed markup, returns only that one message and drops
            // whatever the handler collected before.
            return Collections.singletonList(ex.getMessage());
        }
        // Warnings are included, so a document that parses with only a warning still yields a
        // non-empty list.
        return errorHandler.getValidationErrors();
    }
    
}
