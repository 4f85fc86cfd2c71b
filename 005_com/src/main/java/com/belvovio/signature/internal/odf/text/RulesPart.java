/*
 * Holds an ordered list of RuleElement children. readXml turns each child named "rule" into a
 * RuleElement and appends it, skipping all other children. writeXml writes the list back in the
 * same order as "dgm"-prefixed "rule" children, and getRules returns the list as an array. The two
 * delegate fields are created in initDelegates and only report identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.serialization.util.TypeHelper;

import java.util.Iterator;

/// <summary>
/// The XML element dgm_CT_RulesElementData: a list of "rule" child elements.
/// 
/// </summary> 
public class RulesPart extends ElementBase
{
	/**
	 * Rules in document order; repeated rules are each kept.
	 */
	private GenericList<RuleElement> rules;
	private RuleElement.RuleOption addRuleDelegate;
	private RuleElement.RuleChoice appendRuleDelegate;
	/**
	 * Index 0 means "rule"; any other child name goes to the skip branch.
	 */
	private static final NameTable ruleKeys = new NameTable("rule");

	/// <summary>
	/// Reads this partial element object from an XML.
	/// 
	/// </summary> 
	@Override
	protected void readXml(XmlReader input) {
	// The loop stops at the type-15 node carrying this name, so nested children cannot end it
	// early.
	String end = input.getLocalName();
		readHeader(input);
		// A self-closing element leaves the list empty.
		if (input.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node
		boolean doRead = false;
		// After skip() the reader already stands on the next node, so doRead replaces the read()
		// call for one pass.
		while ((doRead && !input.isEof() || input.read())
				&& (input.getNodeType() != 15 || !StringUtils.areEqual(input.getLocalName(), end)))
		{
			doRead = false;
			if (input.getNodeType() == 1)
			{
				switch (ruleKeys.indexOf(input.getLocalName()))
				{
					case 0:
						RuleElement ruleelement;
							// The RuleElement constructor consumes the whole "rule" subtree from
							// the shared reader.
							ruleelement = new RuleElement(input);
							rules.addItem(ruleelement);
						break;
					default:
						// Unknown children are consumed whole and never stored.
						input.skip();
						doRead = true;
						break;
				}
			}
		}
	}
	private void readHeader(XmlReader input) {
	}

	/// <summary>
	/// Loads this element from the XML stream.
	/// 
	/// </summary> 
	public RulesPart(XmlReader input) {
		readFrom(input);
	}

	/// <summary>
	/// Initialize a new blank instance of this class.
	/// 
	/// </summary> 
	public RulesPart() {
		resetState();
	}

	/// <summary>
	/// Initializes the state members of this class to their default values.
	/// 
	/// </summary> 
	@Override
	protected void initDefaults() {
		// readXml, writeXml and getRules all depend on this list existing.
		rules = new GenericList<RuleElement>();
	}

	/// <summary>
	/// Creates the delegates of this class.
	/// 
	/// </summary> 
	@Override
	protected void initDelegates() {
		// Only overrides getDelegateId.
		addRuleDelegate = new RuleElement.RuleOption() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_RulesElementData.AddRuleInternal()";
			}
		};
		appendRuleDelegate = new RuleElement.RuleChoice() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_RulesElementData.AppendRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_NumericRuleElementData)";
			}
		};
	}

	@Override
	protected void finishInit() {
	}

	/// <summary>
	/// Saves this element to the XML stream.
	/// 
	/// </summary> 
	@Override
	public void writeXml(String tagPrefix, XmlWriter output, final String specifiedName) {
		output.writeStartElement(tagPrefix, specifiedName, null);
		// The enumerator is disposed in finally, and only when it implements Disposable.
		Iterator<RuleElement> enumerator = rules.getEnumerator();
		try {
			while (enumerator.hasNext())
			{
				enumerator.next().writeXml("dgm", output, "rule");
			}
		}
		finally {
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
		// An empty list still writes the start and end of specifiedName.
		output.writeEndElement();
	}

	/**
	 * Returns the rules in list order.
	 */
	public final RuleElement [] getRules(){return rules.toArray(new RuleElement[0]);}
}
