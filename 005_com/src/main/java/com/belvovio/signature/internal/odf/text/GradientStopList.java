/*
 * Holds the ordered stops of a gradient's gsLst element. Parsing turns each gs child into a
 * GradientStop3 appended in document order; code can instead append empty stops through the
 * delegate from getStopFactory. writeXml emits every stop as an a:gs child in list order. The
 * element has no attributes of its own, so readAttributes does nothing.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class GradientStopList extends ElementBase
{
	/**
	 * Created in initDefaults; readXml and addStop both append to it, so it must exist before
	 * either runs.
	 */
	private GenericList<GradientStop3> stops;
	private GradientStop3.ColorFactory stopFactory;
	private GradientStop3.ColorSetter stopSetter;
	private static final NameTable elementNames = new NameTable("gs");
	
	@Override
	protected void readXml(XmlReader reader) 
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean ignorableStep = false;
		// Read child elements until the end element of this element is reached
		while((ignorableStep && !reader.isEmpty()) || (reader.hasNext()))
		{
			// Stops at this element's own end tag (node type 15).
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName)) break;
			ignorableStep = false;
			if (reader.getNodeType() != 1) continue;
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// GradientStop3's reader constructor parses the stop, and its readXml loop
					// stops at the stop's own end tag.
					GradientStop3 stop = new GradientStop3(reader);
					stops.addItem(stop);
					break;
				}
				default:
				{
					reader.skip();
					ignorableStep = true;
					break;
				}
			}
		}
	}

	/**
	 * No attributes are read, so the reader never leaves the element and needs no moveToElement.
	 */
	private void readAttributes(XmlReader reader) 
	{
	}

	public GradientStopList(XmlReader reader)
	{
		super();
		readFrom(reader);
	}

	public GradientStopList()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		stops = new GenericList<GradientStop3>();
	}

	@Override
	protected void initDelegates()
	{
		// The factory forwards to addStop; both delegates report a fixed identifier through
		// getDelegateId.
		stopFactory = new GradientStop3.ColorFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopListElementData.AddGsInternal()";
			}
			
			@Override
			public GradientStop3 createGradientStop()
			{
				return addStop();
			}
		};
		stopSetter = new GradientStop3.ColorSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopListElementData.AppendGsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopElementData)";
			}
		};
	}

	@Override
	protected void completeInitialization()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		{
			Iterator<GradientStop3> enumerator = stops.getEnumerator();
			try
			{
				while(enumerator.hasNext())
				{
					GradientStop3 item = enumerator.next();
					item.writeXml("a", writer, "gs");
				}
			}
			finally
			{
				// Disposes the iterator in finally when it is Disposable, including when writing a
				// stop throws.
				if (TypeHelper.isInstance(enumerator, Disposable.class))
				{
					((Disposable)enumerator).dispose();
				}
			}
		}
		writer.writeEndElement();
	}

	public final GradientStop3.ColorFactory getStopFactory()
	{
		return this.stopFactory;
	}
	
	/**
	 * Unlike the once-only add methods in GradientFillProperties, this has no limit: each call
	 * appends another empty stop.
	 */
	private GradientStop3 addStop() 
	{
		GradientStop3 stop = new GradientStop3();
		stops.addItem(stop);
		return stop;
	}
	
	public final GradientStop3[] getStops()
	{
		// Returns the stops as an array in the order they were added.
		return stops.toArray(new GradientStop3[0]);
	}

	public static abstract class GradientStopSetter extends Delegate
	{
	}
	
	/**
	 * Factory shape that GradientFillProperties implements to create its single gsLst.
	 */
	public static abstract class GradientStopFactory extends Delegate
	{
		public abstract GradientStopList createGradientStopList();
	}
}
