/*
 * Extends the key object holder with an ordered list of XML info entries and a hash algorithm.
 */
package de.pelvodor.pronext.secureframework.client.model;

import java.util.ArrayList;
import java.util.List;

public class XMLSignatureParameter extends KeyObjectHolder {

	private List<XMLInfo> xmlInfos = new ArrayList<>();
	private Algorithm hashAlgorithm;

	public List<XMLInfo> getXmlInfos() {
		return xmlInfos;
	}
	public void setXmlInfos(List<XMLInfo> xmlInfos) {
		this.xmlInfos = xmlInfos;
	}
	/**
	 * Appends in call order to whichever list is current, which may be one earlier passed to
	 * setXmlInfos.
	 */
	public void addXmlInfo(XMLInfo xmlInfo) {
		this.xmlInfos.add(xmlInfo);
	}
	public Algorithm getHashAlgorithm() {
		return hashAlgorithm;
	}
	public void setHashAlgorithm(Algorithm hashAlgorithm) {
		this.hashAlgorithm = hashAlgorithm;
	}



}
