package de.pelvodor.pronext.secureframework.operations.trustedchecker.pdf;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.image.PDImage;
import org.apache.pdfbox.pdmodel.graphics.state.PDGraphicsState;
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode;
import org.apache.pdfbox.rendering.PageDrawer;
import org.apache.pdfbox.rendering.PageDrawerParameters;
import org.apache.pdfbox.util.Matrix;
import org.apache.pdfbox.util.Vector;

/**
 * Draws one page while recording glyph positions, filled paths and images in painting order. It
 * flags text that is invisible, covered, or the same colour as what lies beneath it. Errors are a
 * set, so a repeated finding appears once per page.
 */
public class HiddenContentLocatorEngine extends PageDrawer{
    
    private static final Logger log = Logger.getLogger(HiddenContentLocatorEngine.class.getName());
    
    private class PathInfo{
        GeneralPath path;
        int rgb;
        
        PathInfo(final GeneralPath path, final int rgb){
            this.path = path;
            this.rgb = rgb;
        }
    }
    private class ImageInfo{
        Shape shape;
        Integer dominantColor;
        
        public ImageInfo(Shape shape, Integer dominantColor){
            this.shape=shape;
            this.dominantColor=dominantColor;
        }
    }
    
    private Collection<Point> glyphPositions = new ArrayList<>();
    private Collection<String> validationErrors = new HashSet<>();
    private Deque<PathInfo> filledPaths = new LinkedList<>();
    private Deque<ImageInfo> images = new LinkedList<>();
    
    /**
     * @param parameters PageDrawerParameters
     * @throws IOException on failure
     */
    public HiddenContentLocatorEngine(PageDrawerParameters parameters) throws IOException{
        super(parameters);
    }
    
    @Override
    protected void showFontGlyph(Matrix textRenderingMatrix, PDFont font, int code, Vector displacement) throws IOException{
        // check rendering mode.. if hidden, add a validation error, because
        // why would you add invisible text?
        final RenderingMode renderingMode;
        renderingMode = this.getGraphicsState().getTextState().getRenderingMode();
        if (renderingMode == RenderingMode.NEITHER){
            validationErrors.add("text is hidden by invisible rendering mode");
        }
        
        // Floor, not a cast, so negative coordinates round down: -0.3 becomes -1 and 12.7 becomes
        // 12.
        final int x = (int)Math.floor(textRenderingMatrix.getTranslateX());
        final int y = (int)Math.floor(textRenderingMatrix.getTranslateY());
        final Point position = new Point(x, y);
        // save position
        glyphPositions.add(position);

        // now determine background painting/colors
        boolean pathCollision = collidesWithFilledPath(position);
        // Both checks always run, with no short-circuit, so a glyph can get a path error and an
        // image error together.
        boolean imageCollision = collidesWithImage(position);
        if (!pathCollision
                && !imageCollision){
            // nothing in front of background image found.
            // consider background being white.
            final int baseNonStrokingColor = 0xFFFFFF;
            try{
                if (isTextSameColor(baseNonStrokingColor)){
                    validationErrors.add("text is hidden by background of same color");
                }
            }catch(Exception e){
                log.log(Level.FINE,e.getMessage(),e);
                validationErrors.add("failed to perform color comparison");
            }
        }
        // Drawing continues after a finding, so later glyphs and shapes on the page are still
        // checked.
        super.showFontGlyph(textRenderingMatrix, font, code, displacement);
    }
    
    private boolean collidesWithImage(Point position) throws IOException{
        boolean imageCollision = false;
        // order new to old
        // iterate over images
        final Iterator<ImageInfo> iter = this.images.descendingIterator();
        while(iter.hasNext()){
            final ImageInfo info = iter.next();
            // check if x, y is in shape
            if (!info.shape.contains(position)){
                continue;
            }
            // the last image assigned / most top image
            // collides with the glyph position
            try{
                // A null colour means no colour covers 95% of the image, so no comparison is
                // possible.
                if (info.dominantColor != null){
                    if (isTextSameColor(info.dominantColor)){
                        validationErrors.add("text is hidden by background image of same color");
                    }
                }
            } catch (Exception e){
                log.log(Level.FINE,e.getMessage(),e);
                validationErrors.add("failed to perform color comparison");
            }
            imageCollision=true;
            break;
        }
        return imageCollision;
    }
    
    private boolean collidesWithFilledPath(Point position) throws IOException{
        boolean matchingPath = false;
        // order new to old
        final Iterator<PathInfo> iter = this.filledPaths.descendingIterator();
        while(iter.hasNext()){
            final PathInfo pathInfo = iter.next();
            if (!pathInfo.path.contains(position)){
                continue;
            }
            // the last path assigned / most top path
            // the last object in front of the message is a path that is filled
            // in a color that might hide the text
            try{
                if (isTextSameColor(pathInfo.rgb)){
                    validationErrors.add("text is hidden by background object of same color");
                }
            } catch (Exception e){
                log.log(Level.FINE,e.getMessage(),e);
                validationErrors.add("failed to perform color comparison");
            }
            matchingPath=true;
            break;
        }
        return matchingPath;
    }
    
    @Override
    public void drawImage(PDImage pdImage) throws IOException{
        final Matrix cm = getGraphicsState().getCurrentTransformationMatrix();
        // generates a transformation for our image
        final AffineTransform transform = cm.createAffineTransform();
        // let pdfbox do, whatever pdfbox wants to do
        super.drawImage(pdImage);
        // now extract validations
        final BufferedImage image;
        if (pdImage.isStencil()){
            // a stencil mask is painted in the current non-stroking color
            PDColor color = getGraphicsState().getNonStrokingColor();
            image = pdImage.getStencilImage(getPaint(color));
        } else{
            // otherwise use the image as-is
            image = pdImage.getImage();
        }
        
        // Uses only translation and scale, so rotation and shear are ignored. For example, scaleX
        // 200 gives width 200, whatever the pixel width. A negative scale gives a negative size, and
        // Rectangle.contains is then false for every point.
        final int x = (int)Math.round(transform.getTranslateX());
        final int y = (int)Math.round(transform.getTranslateY());
        final int width = (int)Math.round(transform.getScaleX());
        final int height = (int)Math.round(transform.getScaleY());
        final Shape shape = new Rectangle(x, y, width, height);

        // check if we have a collision with a text position on top of the image
        for (final Point point : this.glyphPositions){
            // if glyph position is x,y and within the image
            // consider glyph to be hidden
            if (shape.contains(point)){
                validationErrors.add("text is hidden by image");
            }
        }
        // remember the image area and its dominant color, which only exists
        // if at least 95% of the pixels share the same color
        final Integer dominantColor = determineDominantColor(image);
        this.images.add(new ImageInfo(shape, dominantColor));
    }
    
    private Integer determineDominantColor(BufferedImage image){
        long maxCount = 0;
        int mostCommon = 0;
        long processed = 0;
        // For a 10x10 image: 100 pixels, 95 required, so at most 5 pixels may differ from the
        // leading colour.
        long requiredOccurences = (long)Math.ceil(image.getWidth() * image.getHeight() * 0.95);
        long pixels = image.getWidth() * image.getHeight();
        final Map<Integer, AtomicLong> colors = new HashMap<>();
        for (int x = 0; x < image.getWidth(); ++x){
            for (int y = 0; y < image.getHeight(); ++y){
                int rgb = image.getRGB(x, y);
                // throw away alpha component
                rgb &= 0x00FFFFFF;
                if (!colors.containsKey(rgb)){
                    colors.put(rgb, new AtomicLong(0));
                }
                final long frequency = colors.get(rgb).incrementAndGet();
                if (frequency > maxCount){
                    maxCount = frequency;
                    mostCommon = rgb;
                }
                // stop once no color can reach the required share anymore
                if (processed - maxCount > pixels - requiredOccurences){
                    return null;
                }
                ++processed;
            }
        }
        // An image with no pixels skips the loops and yields 0.
        return mostCommon;
    }
    
    @Override
    public void fillPath(int windingRule) throws IOException{
        final GeneralPath currentPath;
        final GeneralPath pathCopy;
        // Glyphs are tested against the path before it is filled, because the fill would then
        // cover them.
        currentPath = getLinePath();
        // check if we have a collision with a text position
        for (final Point point : this.glyphPositions){
            // if glyph position is x,y and within the current path
            // consider glyph to be hidden
            if (currentPath.contains(point)){
                validationErrors.add("text is hidden by filled path");
            }
        }
        // now add path to list of filled paths
        try{
            // set color from graphics
            pathCopy=new GeneralPath(currentPath);
            // The colour is read from the graphics state at fill time.
            final PathInfo pathInfo = new PathInfo(pathCopy, currentNonStrokingColor());
            this.filledPaths.add(pathInfo);
            super.fillPath(windingRule);
        }catch(Exception e){
            log.log(Level.FINE,e.getMessage(),e);
            validationErrors.add("failed to fill path");
        }
    }
    
    /**
     * Get a list of collected validation errors, if any exist
     * @return the collected validation errors
     */
    public Collection<String> retrieveValidationErrors(){
        // The live set of this drawer, covering only the page it drew.
        return validationErrors;
    }
    
    private int currentNonStrokingColor() throws IOException{
        PDGraphicsState currentGraphicsState = getGraphicsState();
        PDColor fillColor = currentGraphicsState.getNonStrokingColor();
        return fillColor.toRGB();
    }
    
    private int currentStrokingColor() throws IOException{
        PDGraphicsState currentGraphicsState = getGraphicsState();
        PDColor fillColor = currentGraphicsState.getStrokingColor();
        return fillColor.toRGB();
    }
    
    private boolean isTextSameColor(int backgroundColor) throws IOException{
        final RenderingMode renderingMode;
        renderingMode = this.getGraphicsState().getTextState().getRenderingMode();
        final int nonStrokingColor = currentNonStrokingColor();
        final int strokingColor = currentStrokingColor();
        // TODO: check alpha and translucency!
        switch(renderingMode){
            case FILL:
                return areSimilar(backgroundColor, nonStrokingColor);
            case STROKE:
                return areSimilar(backgroundColor, strokingColor);
            case FILL_STROKE:
                // FILL_STROKE counts as hidden only if both colours match the background.
                return areSimilar(backgroundColor, strokingColor)
                        && areSimilar(backgroundColor, nonStrokingColor);
            default: // clipping and invisible modes
                return false;
        }
    }
    
    private static boolean areSimilar(int rgb1, int rgb2){
        // TODO: check alpha of each constants (maybe throw exception for strange alphas?)
        // TODO: check for translucency, since the rgb differs then
        // TODO: check for fill-brightness
        // alpha is ignored
        return (0x00FFFFFF & rgb1) == (0x00FFFFFF & rgb2);
    }
}
