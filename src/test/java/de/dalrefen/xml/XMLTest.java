package de.dalrefen.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A namespaced document read by XML.fromStream keeps its namespaces. */
class XMLTest {

	@Test
	void fromStreamReadsNamespaces() throws Exception {
		String ns = "http://www.xjustiz.de";
		Document doc = XML.fromStream(new ByteArrayInputStream(("<x:nachricht xmlns:x=\"" + ns
				+ "\"><x:dokument/></x:nachricht>").getBytes(StandardCharsets.UTF_8)));
		Element root = doc.getDocumentElement();
		assertEquals(ns, root.getNamespaceURI());
		assertEquals("nachricht", root.getLocalName());
		assertEquals(1, doc.getElementsByTagNameNS(ns, "dokument").getLength());
	}
}
