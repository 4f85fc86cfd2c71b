package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;

final class VmlPathParser
{

    private StringBuilder buffer = new StringBuilder();

    private ArrayList segmentList = new ArrayList();
    private ArrayList pointList = new ArrayList();

    private PathCommand[] segments;
    private Point2[] curves;

    private int lastX;
    private int lastY;

    private boolean relative;

    private int pendingCount;

    private static final ElementNameTable commands = new ElementNameTable("r", "v", "t");

    VmlPathParser(String path)
    {
        parse(path.toLowerCase());

        segments = new PathCommand[segmentList.size()];
        for (int i = 0; i < segmentList.size(); i++)
            segments[i] = (PathCommand) segmentList.get(i);

        curves = new Point2[pointList.size() / 2];
        for (int i = 0; i < pointList.size() / 2; i++)
            curves[i] = new Point2((MarkedValue) pointList.get(2 * i),
                    (MarkedValue) pointList.get(2 * i + 1));
    }

    private void parse(String s)
    {
        char state = 1; // command
        for (int pos = 0; pos < s.length(); pos++)
        {
            char ch = s.charAt(pos);
            if (Character.isDigit(ch) || ch == '-')
            {
                switch (state)
                {
                    case 0: // after separator
                        state = '\u0003'; // number
                        break;
                    case 1: // command
                        flushCommand();
                        state = '\u0003';
                        break;
                }

                buffer.append(ch);
            }
            else if (Character.isLowerCase(ch))
            {
                switch (state)
                {
                    case 0: // after separator
                        flushNumber();
                        break;
                    case 1: // command
                        String segment = buffer.toString();
                        if (commandCode(segment) != -1)
                            flushCommand();
                        break;
                    case 2: // '@' value
                    case 3: // number
                        flushNumber();
                        break;
                }
                state = 1;
                buffer.append(ch);
            }
            else if (ch == ',')
            {
                switch (state)
                {
                    case 1: // command
                        flushCommand();
                        break;
                }

                flushNumber();
                state = 0; // after separator
            }
            else if (ch == '@')
            {
                switch (state)
                {
                    case 1: // command
                        flushCommand();
                        break;
                    case 2: // '@' value
                    case 3: // number
                        flushNumber();
                        break;
                }
                state = 2; // '@' value

                buffer.append(ch);
            }
        }
        switch (state)
        {
            case 2: // '@' value
            case 3: // number
                flushNumber();
                buffer.append('e');
                break;
        }
        flushCommand();
    }

    private void flushCommand()
    {
        if (segmentList.size() > 0)
        {
            PathCommand s = (PathCommand) segmentList.get(segmentList.size() - 1);
            segmentList.set(segmentList.size() - 1,
                    new PathCommand(s.getPathType(),
                            s.getPathType() == 3 ? 1 : (s.getArgumentCount() > 0 ? pendingCount / 2 / s.getArgumentCount() : 0)));
        }

        String name = buffer.toString();
        buffer.setLength(0);

        PathCommand newSegment = new PathCommand(commandCode(name), 0);

        Adapters.addItem(segmentList, newSegment);

        boolean isRelative;
        switch (commands.indexOf(name))
        {
            case 0:
            case 1:
            case 2:
                isRelative = true;
                break;
            default:
                isRelative = false;
                break;
        }

        relative = isRelative;
        pendingCount = 0;
    }

    private static int commandCode(String s)
    {
        switch (commands.indexOf(s))
        {
            case 0: // "r"
                return 0;
            case 1: // "v"
                return 1;
            case 2: // "t"
                return 2;
            default:
                return AttributeValueMaps.parsePathCommand(s);
        }

    }

    private void flushNumber()
    {
        String number = buffer.toString();
        buffer.setLength(0);
        MarkedValue coord = parseCoord(number);

        boolean odd = MathHelper.isOdd(pendingCount);
        if (relative)
        {
            if (odd)
                coord = new MarkedValue(coord.getValue() + lastY);
            else
                coord = new MarkedValue(coord.getValue() + lastX);
        }
        if (!relative || ((PathCommand) segmentList.get(segmentList.size() - 1)).getPathType() != 1
                || pendingCount % 6 >= 4)
        {
            if (odd)
                lastY = coord.getValue();
            else
                lastX = coord.getValue();
        }

        Adapters.addItem(pointList, coord);

        pendingCount++;
    }

    static MarkedValue parseCoord(String s)
    {
        if (StringHelper2.hasText(s))
        {
            boolean marked = false;
            if (s.startsWith("@"))
            {
                marked = true;
                s = StringHelper.trimStart(s, '@');
            }

            return new MarkedValue(NumberFormatter.parseInt(s), marked);
        }

        return new MarkedValue();
    }


    final PathCommand[] getSegments()
    {
        return segments;
    }

    final Point2[] getCurves()
    {
        return curves;
    }
}
