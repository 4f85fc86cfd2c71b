/*
 * Overlays a placeholder mark on an image. The mark is a red cross when either side is 96 pixels
 * or less, and otherwise the text in red, one word per line, centered. applyPlaceholder first asks
 * matchesPlaceholder whether the mark is already there, and only if it is not does it draw over a
 * translucent white fill and re-encode. Detection redraws the mark without the fill on a copy, so
 * an image that is already marked barely changes.
 */
package com.aspose.note;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import com.aspose.note.internal.drawing.Size;
import com.aspose.note.internal.system.StringHelper;

class ImagePlaceholder
{
  /**
   * Alpha 200 of 255 keeps the original picture faintly visible under the mark.
   */
  private static final Color backgroundColor;
  private static final Size minimumSize = new Size(96, 96);
  static
  {
    backgroundColor = new Color(Color.WHITE.getRed(), Color.WHITE.getGreen(), Color.WHITE.getBlue(), 200);
  }

  public static byte[] applyPlaceholder(byte[] bytes, String text)
  {
    try
    {
      // Type 2 is BufferedImage.TYPE_INT_ARGB, the layout that computeDifference requires.
      BufferedImage image = copyWithType(ImageIO.read(new ByteArrayInputStream(bytes)), 2);
      if (matchesPlaceholder(image, text))
        return bytes;
      image = drawPlaceholder(image, text, true);
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      try
      {
        // Type 1 is TYPE_INT_RGB, so the alpha channel is dropped before encoding after the
        // translucent fill has been blended into the pixels.
        image = copyWithType(image, 1);
        ImageIO.write(image, ResourceStrings.decode(new byte[] {}), stream);
        return stream.toByteArray();
      }
      finally
      {
        stream.close();
      }
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
  }

  public static boolean matchesPlaceholder(BufferedImage image, String text)
  {
    BufferedImage rendered = drawPlaceholder(copyWithType(image, 2), text, false);

    // For a 100 by 100 image, 50 differing pixels give 0.005 and a match, and 600 give 0.06 and no
    // match. 300 give 0.03, which falls through to the similarity test.
    double difference = computeDifference(image, rendered);
    if (difference <= 0.01D)
      return true;

    if (difference >= 0.05D)
      return false;
    // Borderline cases are decided by structural similarity
    double similarity = StructuralSimilarityIndex.similarity(image, rendered);
    final double threshold = 0.9D;
    return similarity >= threshold;
  }

  public static boolean isPlaceholderImage(byte[] bytes, String text)
    throws IOException
  {
    return matchesPlaceholder(copyWithType(ImageIO.read(new ByteArrayInputStream(bytes)), 2), text);
  }

  // Share of pixels where any channel differs by at least the tolerance
  private static double computeDifference(BufferedImage first, BufferedImage second)
  {
    // The second image is read by the same indexes, so it must have the same type and size.
    // Callers pass a copy of the same image made with copyWithType and type 2.
    if (first.getType() != 2)
      throw new IllegalArgumentException(ResourceStrings.decode(new byte[] {}));

    DataBuffer firstBuffer = first.getData().getDataBuffer();
    DataBuffer secondBuffer = second.getData().getDataBuffer();

    int tolerance = 5;
    int differentCount = 0;
    for (int i = 0; i < firstBuffer.getSize(); ++i)
    {
      int firstPixel = firstBuffer.getElem(i);
      int secondPixel = secondBuffer.getElem(i);
      // Each pixel is one packed int, and its alpha, red, green and blue bytes are compared
      // separately. For example, 0xFF102030 against 0xFF102035 counts as different, while
      // 0xFF102034 does not.
      if ((Math.abs(((firstPixel >> 24) & 0xFF) - ((secondPixel >> 24) & 0xFF)) >= tolerance) || (Math.abs(((firstPixel >> 16) & 0xFF) - ((secondPixel >> 16) & 0xFF)) >= tolerance) || (Math.abs(((firstPixel >> 8) & 0xFF) - ((secondPixel >> 8) & 0xFF)) >= tolerance) || (Math.abs((firstPixel & 0xFF) - (secondPixel & 0xFF)) >= tolerance))
      {
        differentCount += 1;
      }
    }

    return differentCount * 1.0D / (first.getWidth() * first.getHeight());
  }

  /**
   * Draws onto the given image itself and returns that same object. The fill is applied only when
   * the mark is being applied, not when testing for a match.
   */
  private static BufferedImage drawPlaceholder(BufferedImage image, String text, boolean fillBackground)
  {
    Graphics2D graphics = image.createGraphics();

    // drawCross and drawText size their output from the clip bounds, so the clip must cover the
    // whole image.
    graphics.setClip(0, 0, image.getWidth(), image.getHeight());
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    graphics.setStroke(new BasicStroke(3.0F));
    try
    {
      if (fillBackground)
      {
        graphics.setColor(backgroundColor);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
      }

      // Text needs both sides above 96 pixels, so a 200 by 90 image gets the cross.
      if ((image.getWidth() <= minimumSize.getWidth()) || (image.getHeight() <= minimumSize.getHeight()))
      {
        drawCross(graphics);
      } else {
        drawText(graphics, text, image.getHeight());
        return image;
      }
    }
    finally
    {
      graphics.dispose();
    }
    return image;
  }

  private static void drawCross(Graphics2D graphics)
  {
    graphics.setColor(Color.RED);
    Rectangle clipBounds = graphics.getClipBounds();
    graphics.drawLine(0, 0, clipBounds.width - 1, clipBounds.height - 1);
    graphics.drawLine(clipBounds.width - 1, 0, 0, clipBounds.height - 1);
  }

  private static void drawText(Graphics2D graphics, String text, int height)
  {
    Font font = null;
    String[] lines = StringHelper.split(text, ' ');
    for (int i = 0; i < lines.length; ++i)
    {
      lines[i] = StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), lines[i], ResourceStrings.decode(new byte[] {}) });
      // Each line may use an equal share of the height, for example 100 pixels each for three
      // words in 300. The smallest size found is kept, so one font fits every line.
      Font lineFont = findFontSize(graphics, lines[i], height / lines.length);
      if ((font == null) || (font.getSize() > lineFont.getSize()))
        font = lineFont;
    }

    float totalHeight = 0;
    Rectangle2D[] lineBounds = new Rectangle2D[lines.length];
    FontMetrics fontMetrics = graphics.getFontMetrics(font);
    for (int i = 0; i < lines.length; ++i)
    {
      lineBounds[i] = fontMetrics.getStringBounds(lines[i], graphics);
      totalHeight = (float)(totalHeight + lineBounds[i].getHeight());
    }

    // The gap above the block is half the spare height, and the ascent is added because drawString
    // places text by its baseline.
    double y = (graphics.getClipBounds().getHeight() - totalHeight) / 2.0D + fontMetrics.getAscent();

    graphics.setColor(Color.RED);
    graphics.setFont(font);
    for (int i = 0; i < lines.length; ++i)
    {
      Point2D.Double point = new Point2D.Double((graphics.getClipBounds().getWidth() - lineBounds[i].getWidth()) / 2.0D, y);

      graphics.drawString(lines[i], (float)point.x, (float)point.y);
      y += lineBounds[i].getHeight();
    }
  }

  // Binary search for a bold font size that fits the clip width and the given height
  private static Font findFontSize(Graphics2D graphics, String text, int maxHeight)
  {
    Font font = null;
    int low = 6;
    int high = 32767;
    // A size that fits raises low and one that does not lowers high, until the two are adjacent
    // after about 15 probes. The font from the last probe is returned.
    while (low + 1 < high)
    {
      int middle = (low + high) / 2;
      font = new Font(TitleStyles.DEFAULT_FONT_NAME, 1, middle);
      Rectangle2D bounds = graphics.getFontMetrics(font).getStringBounds(text, graphics);
      if ((bounds.getWidth() <= graphics.getClipBounds().getWidth()) && (bounds.getHeight() <= maxHeight))
        low = middle;
      else
        high = middle;
    }

    if (font != null)
      return font;

    return new Font(TitleStyles.DEFAULT_FONT_NAME, 1, 1);
  }

  private static BufferedImage copyWithType(BufferedImage image, int type)
  {
    // Drawing the source into a new image of the requested type converts its pixel layout without
    // modifying the source.
    BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), type);

    Graphics2D graphics = copy.createGraphics();
    try
    {
      graphics.drawImage(image, 0, 0, null);
      return copy;
    }
    finally
    {
      graphics.dispose();
    }
  }
}
