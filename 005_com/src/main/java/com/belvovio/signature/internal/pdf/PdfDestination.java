/*
 * Holds a named PDF view destination and writes it as an explicit destination array: the name, a
 * fit-type keyword chosen by an integer from 0 to 7, then only the coordinates that fit type
 * takes. Destinations come either from the package constructor, which sets the fit type and the
 * top value, or from create and fromLeftTop, which build a /XYZ view from a position and zoom.
 */
package com.belvovio.signature.internal.pdf;

final class PdfDestination
{
	private String name;

	private int type;

	private float zoom;

	private float left;

	private float top;

	/**
	 * The second argument is not read; the type is forced to 0 so that create always yields an
	 * /XYZ destination.
	 */
	private PdfDestination(String name, int ignored)
	{
		this.name = name;
		this.type = 0;
	}

	PdfDestination(String name, int fitType, float param)
	{
		this.name = name;
		this.type = fitType;
		// Only top is set; left and zoom keep their default 0, so a /FitV made here writes a left
		// of 0.
		this.top = param;
	}

	/**
	 * Writes this destination to output stream.
	 * 
	 * @param writer
	 *            Output stream.
	 */
	final void writeTo(Output writer)
			throws Exception
	{
		Output _out = writer;
		PdfDestination _obj = this;
		String destName = _obj.name;
		String fitTypeName = null;
		// Maps 0..7 to the fit keyword; any other type throws here before anything is written, so
		// no partial array reaches the output.
		switch (this.type)
		{
			case 0:
				fitTypeName = "/XYZ";
				break;
			case 1:
				fitTypeName = "/Fit";
				break;
			case 2:
				fitTypeName = "/FitH";
				break;
			case 3:
				fitTypeName = "/FitV";
				break;
			case 4:
				fitTypeName = "/FitR";
				break;
			case 5:
				fitTypeName = "/FitB";
				break;
			case 6:
				fitTypeName = "/FitBH";
				break;
			case 7:
				fitTypeName = "/FitBV";
				break;
			default:
				throw new IllegalArgumentException("Parameter name: value");
		}
		String fitType = fitTypeName;
		_out.writeFormattedMany("[{0} {1}", destName, fitType);
		Output _out2 = writer;
		PdfDestination _obj2 = this;
		// Coordinates are truncated to whole numbers by the int cast, e.g. top 700.9 is written as
		// 700, while zoom keeps its fraction through formatFloat.
		String leftText = NumberFormatter.formatInt((int) _obj2.left);
		String bottomText = NumberFormatter.formatInt(0);
		String rightText = NumberFormatter.formatInt(0);
		String topText = NumberFormatter.formatInt((int) _obj2.top);
		String zoomText = Output.formatFloat(_obj2.zoom);
		switch (_obj2.type)
		{
			case 0:
				_out2.write(StringHelper.format(" {0} {1} {2}", leftText, topText, zoomText));
				break;
			case 2:
			case 6:
			{
				_out2.writeFormattedOne(" {0}", topText);
				break;
			}
			case 3:
			case 7:
			{
				_out2.writeFormattedOne(" {0}", leftText);
				break;
			}
			// /FitR takes left bottom right top; bottom and right are always 0 here, so type 4
			// with left 10 and top 500 gives "[name /FitR 10 0 0 500]".
			case 4:
			{
				_out2.writeFormattedMany(" {0} {1}", leftText	, bottomText);
				_out2.writeFormattedMany(" {0} {1}", rightText, topText);
				break;
			}
			case 1:
			case 5:
				break;
			default:
				throw new IllegalArgumentException("Parameter name: FitType");
		}
		_out2.write("]");
	}

	static PdfDestination fromLeftTop(String name, long point)
	{
		{
			// The low 32 bits of the packed point are the left value's float bits; Metrics.getTop
			// reads the top from the same long.
			int x = (int) point;
			return PdfDestination.create(name, Float.intBitsToFloat(x), Metrics.getTop(point), 0);
		}
	}

	/**
	 * Creates a destination view that has specified location on page and zoom factor.
	 * 
	 * @param name
	 *            Destination name.
	 * @param left
	 *            Left coordinate.
	 * @param top
	 *            Top coordinate.
	 * @param zoomFactor
	 *            Zoom factor. Must be greater or equal to 0.
	 * @return New destination object.
	 */
	static PdfDestination create(String name, float left, float top, float zoomFactor)
	{
		// Zero is accepted; in the PDF format a zoom of 0 in an /XYZ destination leaves the
		// viewer's zoom unchanged.
		if (zoomFactor < 0)
			throw new IllegalArgumentException("ZoomFactor");

		PdfDestination destination = new PdfDestination(name, 0);
		destination.left = left;
		destination.top = top;
		destination.zoom = zoomFactor;

		return destination;
	}
}
