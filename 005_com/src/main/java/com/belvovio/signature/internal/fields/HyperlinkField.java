/*
 * Evaluates a hyperlink field and styles its result runs. findResultObject first looks at range 1.
 * If any node between the start and end nodes holds content, the field is left unchanged.
 * Otherwise the text is built from the address and the \l sub-address. The owner decides both the
 * transform and whether old result nodes are kept: with no owner, the style of an existing run is
 * copied; with an owner, a fixed style id is applied. The accessors read arguments and switches
 * from the field state.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

/// Implements hyperlink fields.
public class HyperlinkField extends Field2 implements TransformSupplier, SwitchResolver
{
	@Override
	final FieldAction findResultObject()
	{
		boolean needMarkError = false;
		
		{
			BarcodeResult range;
			// The boundary start and end nodes are skipped; only interior nodes are measured.
			for (Node4 node : (Iterable<Node4>)(range = getRangeFor(1)))
				if (range.getStart().getNode() != node && range.getEnd().getNode() != node)
				{
					int length = 0;
					switch (node.getNodeType())
					{
						// Nodes of type 21 count by their text length. Any other node counts as 1
						// unless it is blank.
						case 21:
							length = node.getText().length();
							break;
						default:
							length = ShapeUtils.isBlankNode(node) ? 0 : 1;
							break;
					}
					if (length > 0)
					{
						needMarkError = true;
						break;
					}
				}
		}
		if (needMarkError)
		{
			return new NoOpAction(this);
		}
		HyperlinkField link = this;
		String s;
		{
			// Both parts present gives "address - sub", for example "a.htm - top". A single part
			// is used alone. Neither gives s = null, which leads to the bold error text.
			if (!StringHelper2.hasText(getAddress()) || !StringHelper2.hasText(link.getSubAddress()))
			{
				if (StringHelper2.hasText(link.getAddress()))
					s = link.getAddress();
				else if (StringHelper2.hasText(link.getSubAddress()))
					s = link.getSubAddress();
				else
					s = null;
			}
			else
				s = StringHelper.format("{0} - {1}", link.getAddress(), link.getSubAddress());
		}
		if (s != null)
			return new ValueFieldAction(this, s);
		else
			return new BoldTextAction(this, "Error! Hyperlink reference not valid.");
	}
	@Override
	protected boolean needStoreOldResultNodes()
	{
		// With no owner, old result nodes are always kept, whatever the superclass decides.
		return isAddressMissing() || super.needStoreOldResultNodes();
	}
	
	final String getHRef()
	{
		return UriUtils.combine(getAddress(), getSubAddress());
	}
	
	public String getTarget()
	{
		return getState().getSwitchValue("\\t");
	}
	
	public String getAddress()
	{
		return getState().getArgument(0, true);
	}
	
	public String getSubAddress()
	{
		return getState().getSwitchValue("\\l");
	}
	
	public boolean getOpenInNewWindow()
	{
		return getState().hasSwitch("\\n");
	}
	
	public String getScreenTip()
	{
		return getState().getSwitchValue("\\o");
	}
	
	@Override
	@Deprecated
	public int getSwitchType(String name)
	{
		// \m and \n give 1; \l, \o and \t give 2; unknown names give 0.
		switch (switchKeys.indexOfKey(name))
		{
			case 0:
			case 1:
				return 1;
			case 2:
			case 3:
			case 4:
				return 2;
			default:
				return 0;
		}
	}
	
	private static final ElementNameTable switchKeys = new ElementNameTable("\\m", "\\n", "\\l", "\\o", "\\t");
	
	@Override
	@Deprecated
	public Applier getTransform()
	{
		if (isAddressMissing())
			return LinkedStyleApplier.create(this);
		else
			return UnlinkedStyleApplier.defaultInstance;
	}
	
	private boolean isAddressMissing()
	{
		// The address counts as missing only when the field has no owner.
		if (getOwner() == null)
			return true;
		return false;
	}
	
	///	<summary>
	///	Restores the hyperlink styles using the original link text style.
	///	</summary>
	static final class LinkedStyleApplier implements Applier
	{
		private RunProperties2 styleSource;
		
		///	<summary>
		///	Creates a style transform from a field.
		///	</summary>
		static LinkedStyleApplier create(Field2 field)
		{
			// The loop overwrites properties at each run, so the last run in range 1 supplies the
			// style. It stays null if the range has no run.
			RunProperties2 properties = null;
			
			for (Node4 node : (Iterable<Node4>)field.getRangeFor(1))
			{
				Run run;
				if ((run = Adapters.tryCast(node, Run.class)) != null)
					properties = run.getRunProperties();
			}
			return new LinkedStyleApplier(properties);
		}
		
		@Override
		public final void apply(BarcodeResult rng)
		{
			// A null source means no run was found, so the range is left untouched.
			if (styleSource == null)
				return;
			for (Node4 node : (Iterable<Node4>)rng)
			{
				Run run;
				if ((run = Adapters.tryCast(node, Run.class)) != null)
					run.setRunProperties((RunProperties2)styleSource.deepCopy());
			}
		}
		
		private LinkedStyleApplier(RunProperties2 styleSource)
		{
			this.styleSource = styleSource;
		}
	}
	
	///	<summary>
	///	Applies a fixed built-in style to every run in the range.
	///	</summary>
	static final class UnlinkedStyleApplier implements Applier
	{
		/**
		 * Shared single instance; it holds no state.
		 */
		static UnlinkedStyleApplier defaultInstance = new UnlinkedStyleApplier();
		
		@Override
		public final void apply(BarcodeResult rng)
		{
			for (Node4 node : (Iterable<Node4>)rng)
			{
				Run run;
				if ((run = Adapters.tryCast(node, Run.class)) != null)
					run.getStyleProperties().setStyleIdentifier(85);
			}
		}
		
		private UnlinkedStyleApplier()
		{
		}
	}
}
