/*
 * Turns an ODF path element into a DrawingShape appended to the parent node. The d attribute is
 * split into command characters and number strings, then walked token by token into PathCommand
 * entries and Point2 coordinates, which are stored in the shape defaults as two arrays. The
 * parser's fields carry state between the steps: the current point, figure start and last control
 * points, so relative, close and reflected commands can resolve against earlier ones. Graphic
 * properties, child elements and the style's frame geometry are applied before the shape is
 * attached.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import java.util.ArrayList;

final class PathParser
{
	/**
	 * For segments added in the token loop, each PathCommand entry is matched, in order, by
	 * getDataSize consecutive entries here.
	 */
	private ArrayList points = new ArrayList();
	private ArrayList commands = new ArrayList();
	/**
	 * Stays -1 until the first command letter, so numbers ahead of any command are skipped.
	 */
	private int currentCommand = -1;
	private PathCommand segment = new PathCommand();
	/**
	 * End point of the last segment; the base for lowercase relative coordinates and the centre of
	 * S and T reflections.
	 */
	private Point2 currentPoint = new Point2();
	private Point2 controlPoint = new Point2();
	private Point2 startPoint = new Point2();
	private Point2 figureStart = new Point2();
	private char command = 'M';
	private StringBuilder token;
	private ArrayList tokens;
	private int tokenIndex = 0;
	private OdfImporter context;
	private ShapeDefaults props;
	
	PathParser(OdfImporter
		context)
	{
		this.context = context;
		token = new StringBuilder();
		tokens = new ArrayList();
	}
	
	/**
	 * Attributes are read first, then child elements, and only then are the collected props copied
	 * to the shape, so property children can still add to them.
	 */
	final void readPath(CompositeNode parent, com.belvovio.signature.internal.fields.RunProperties2 runProps) throws Exception {
		context.setInShape(true);
		context.setScale(1.0);

		// Captured before the attribute loop moves the reader, so the child loop below stops at
		// this element's end.
		final String sectEl = context.getReader().getLocalName();
		DrawingShape shape = new DrawingShape(context.getDocument()); 

		if (runProps != null) runProps.copyTo(shape.getRunAttributesStore());
		props = new ShapeDefaults();
		props.setProperty(0x103B, 0);
		context.setCurrentStyle(null);
		OdfXmlReader xml = context.getReader();
		while (xml.moveToNextAttribute()) {
			if (!this.context.readCommonAttribute(this.context, props, "path")) {
				if ("d".equals(xml.getLocalName())) {
					final String pathValue = xml.getValue();
					// Split the path data into command letters and numeric tokens.
					for (int chi = 0; chi < pathValue.length(); ++chi) {
				        final char ch;
						int newCommand;
						// A '-' ends the pending number, so "10-5" gives "10" and "-5"; spaces,
						// commas and other characters only end it.
						if ((newCommand = AlignmentParser.getCommandType(ch = pathValue.charAt(chi))) != -1) {
							flushToken();
							Adapters.add(tokens, ch);
						} else if (Character.isDigit(ch) || ch == '-' || ch == '.' || Character.isLetter(ch)) {
							if (ch == '-')
								flushToken();
							token.append(ch);
						} else
							flushToken();
					}
					flushToken();
					while (tokenIndex < tokens.size()) {
					    final Object tok;
					    if ((tok = tokens.get(tokenIndex)) instanceof Character && "MmZzLlHhVvCcSsQqTtAa".indexOf(((Character)tok).charValue()) != -1) {
					        command = ((Character)tokens.get(tokenIndex)).charValue();
					        currentCommand = AlignmentParser.getCommandType(command);
					        if (Character.toUpperCase(command) == 'Z')
					            currentPoint = figureStart;
					        // Command type 163 gets no new segment, so its numbers fall through to
					        // the last branch and are skipped.
					        if (currentCommand != 163) {
					            segment = new PathCommand(currentCommand, 1); 
					            // Zero-data segments are added here because no number will follow
					            // to add them.
					            if (segment.getDataSize() == 0)
					                Adapters.add(commands, segment);
					        }
					        ++tokenIndex;
					    } else if (currentCommand != -1 && currentCommand != 163 && segment.getDataSize() != 0) {
					        Adapters.add(commands, segment);
					        for(int j = 0; j < segment.getDataSize(); ++j) {

					            Point2 point2 = new Point2();
					            if (Character.toUpperCase(command) == 'S' && j == 0)
					                point2 = reflect(currentPoint, controlPoint);
					            else if (Character.toUpperCase(command) == 'T' && j == 0)
					                point2 = reflect(currentPoint, startPoint);
					            else {
					            	Point2 pt;
					                if (Character.toUpperCase(command) == 'V')
					                    pt = new Point2(currentPoint.getX(), point2.getY());
					                else {
					                	pt = new Point2(parseValue((String) tokens.get(tokenIndex++)), point2.getY());
					                    // Relative offsets are added after scaling: from a current
					                    // point of (100, 200), parsed values (5, 5) give (105,
					                    // 205).
					                    if (Character.isLowerCase(command))
					                        pt = new Point2(pt.getX().getValue() + currentPoint.getX().getValue(), pt.getY().getValue());
					                }
					                if (Character.toUpperCase(command) == 'H')
					                    point2 = new Point2(pt.getX(), currentPoint.getY());
					                else {
					                    point2 = new Point2(pt.getX(),  parseValue((String) tokens.get(tokenIndex++)));
					                    if (Character.isLowerCase(command))
					                        point2 = new Point2(point2.getX().getValue(), point2.getY().getValue() + currentPoint.getY().getValue());
					                }
					            }
					            // Updated only after the last point, so every point of one segment
					            // is offset from the same base.
					            if (j == segment.getDataSize() - 1)
					                currentPoint = point2;
					            if (Character.toUpperCase(command) == 'M')
					                figureStart = point2;
					            // Anything other than types 1 and 169 leaves the current point
					            // here, so a following S or T reflects the current point onto
					            // itself.
					            if (currentCommand == 1) {
					                if (j == 1)
					                    controlPoint = point2;
					            } else
					                controlPoint = currentPoint;
					            if (currentCommand == 169) {
					                if (j == 0)
					                    startPoint = point2;
					            } else
					                startPoint = currentPoint;
					            Adapters.add(this.points, point2);
					        }
					    } else
					        ++tokenIndex;
					}

					if (segment.getPathType() != 3)
					    commands.add(0, new PathCommand(170, 1));
					Point2[] points = new Point2[this.points.size()];
					for(int i = 0; i < this.points.size(); ++i)
					    points[i] = (Point2) this.points.get(i);

					PathCommand[] commands = new PathCommand[this.commands.size()];

					for(int j = 0; j < this.commands.size(); ++j)
					    commands[j] = (PathCommand) this.commands.get(j);
					// The two arrays are stored as shape properties 0x145 and 0x146.
					this.props.setProperty(0x145, (Object) points);
					this.props.setProperty(0x146, (Object) commands);
				} else if ("viewBox".equals(xml.getLocalName()))
				    context.readViewBox(xml.getValue(), false, false, props);
			}
		}
		FrameReader.applyGraphicProperties(context, shape.getShapeAttributes());
		xml = context.getReader();
		while (xml.moveToNextChild(sectEl)) {
			if (OdfImporter.readShapeChild(context, shape) || this.context.readPropertyChild(props))
			    continue;
			if (OdfImporter.isKnownElement(xml.getLocalName()))
				context.readElement(1, true, sectEl);
		}
		// Runs after the child loop, so values added by readPropertyChild are copied too.
		this.props.copyTo(shape.getShapeAttributes());
		com.belvovio.signature.internal.fields.FrameReader.applyFrameGeometry(shape,
			(ShapeGeometry) context.getStyles().findProperties(context.getStyleName(), "graphic", context.getParentStyleName(), true));
		parent.appendChild(shape);
		context.setInShape(false);
	}

	private Coordinate parseValue(String token) {
	    int tmp;
		// Integer.MIN_VALUE is the failure result of scaleInt; a default Coordinate is returned
		// then.
		if ((tmp = OdfHelper.scaleInt(NumberFormatter.parseDouble(token), context.getUnits())) != Integer.MIN_VALUE)
		    return new Coordinate(tmp, false);
		return new Coordinate();
	}

	private void flushToken() {
	    String tmp;
	    // Empty tokens are dropped, so runs of separators add nothing.
	    if ((tmp = token.toString()).length() > 0)
	        Adapters.add(tokens, (Object) token.toString());
	    token.setLength(0);
	}
	
	// Reflects pt2 through pt1 to get the implicit control point of S and T commands.
	private static Point2 reflect(Point2 pt1, Point2 pt2)
	{
		// For pt1 (10, 10) and pt2 (4, 6) the result is (16, 14).
		return new Point2(Adapters.createPoint(2 * pt1.getX().getValue() - pt2.getX().getValue(), 2 * pt1.getY().getValue() 	- pt2.getY().getValue()));
	}
}
