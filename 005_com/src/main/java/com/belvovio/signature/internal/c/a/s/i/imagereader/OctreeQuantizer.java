package com.belvovio.signature.internal.c.a.s.i.imagereader;

import com.belvovio.signature.internal.common.framework.system.collections.Generic.GenericList;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;

/// Octree Color Quantization
///
/// - transparent color support
/// - images with fewer than 256 pixels are indexed directly without quantizing.

public class OctreeQuantizer {

    /// <summary>
    /// Quantize the source RGBA image to the desired number of colors in the palette.
    /// </summary>
    /// <param name="source">The source image, to be loaded in RGBA format.</param>
    /// <returns>The quantized, paletted image.</returns>
    public static RenderedImage quantize(RenderedImage source) {
        // Below 256 pixels there can be at most 255 colors, so every color gets its own exact
        // entry. That path casts the source to BufferedImage.
        int numPixels = source.getWidth() * source.getHeight();
        if (numPixels < 256) {
            int transClr = -1;

            // contains and indexOf scan the list, which stays cheap because it holds fewer than
            // 256 entries.
            GenericList<Color> uniqueColor = new GenericList<Color>();
            int[] indexedPixels = new int[numPixels];

            //Scan through and create a listing of the unique colors, and build an index into that list for each pixel in the image
            for (int y = 0; y < source.getHeight(); y++) {
                for (int x = 0; x < source.getWidth(); x++) {
                    int rgb = ((BufferedImage) source).getRGB(x, y);
                    // Alpha is part of the color, so the same RGB at different alpha values takes
                    // separate entries.
                    Color clr = new Color(rgb, true);

                    int index = x + y * source.getWidth();

                    //New, unique color, add it to the list and use its index in the list
                    if (!uniqueColor.contains(clr)) {
                        //remember transparent color
                        if (clr.getAlpha() == 0) {
                            // When several distinct colors have alpha 0, the last new one found in
                            // scan order becomes the transparent index.
                            transClr = uniqueColor.size();
                        }

                        indexedPixels[index] = uniqueColor.size();
                        uniqueColor.addItem(clr);
                    }
                    //Found the color in the list, reuse it's index
                    else {
                        indexedPixels[index] = uniqueColor.indexOf(clr);
                    }
                }
            }

            // now we have an indexed picture and a list of colors
            byte[] r = new byte[uniqueColor.size()];
            byte[] g = new byte[uniqueColor.size()];
            byte[] b = new byte[uniqueColor.size()];

            // Alpha is not copied into the palette; only the transClr entry becomes transparent,
            // so partly transparent colors come out opaque.
            for (int i = 0; i < r.length; i++) {
                r[i] = (byte) uniqueColor.get_Item(i).getRed();
                g[i] = (byte) uniqueColor.get_Item(i).getGreen();
                b[i] = (byte) uniqueColor.get_Item(i).getBlue();
            }

            // A transClr of -1 builds a model with no transparent entry.
            IndexColorModel cm = new IndexColorModel(8, r.length, r, g, b, transClr);


            BufferedImage bi = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_BYTE_INDEXED, cm);

            for (int y = 0; y < ((RenderedImage) source).getHeight(); y++) {
                for (int x = 0; x < ((RenderedImage) source).getWidth(); x++) {
                    int index = x + y * source.getWidth();
                    bi.setRGB(x, y, ((BufferedImage) source).getRGB(x, y));

                }
            }
            return bi;
        } else {
            OctreeQuantizer octreeQuantizer = new OctreeQuantizer(source);
            octreeQuantizer.buildTree();
            return octreeQuantizer.buildImage();
        }
    }

    protected RenderedImage buildImage() {
        // create image buffer and write pixels
        IndexColorModel cm = createColorModel();
        BufferedImage image = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_BYTE_INDEXED, cm);
        WritableRaster imageRaster = image.getRaster();
        for (int h = 0; h < image.getHeight(); ++h) {
            for (int w = 0; w < image.getWidth(); ++w) {
                Color pixelColor = getPixelColor(w, h);
                // Each pixel's index comes from walking the finished tree, so buildTree must run
                // first.
                imageRaster.setSample(w, h, 0, getPaletteIndex(root, pixelColor));
            }
        }
        return image;
    }

    /**
     * Constructor. Requires an image to quantize.
     */
    protected OctreeQuantizer(RenderedImage source) {
        // quantize reaches this constructor only with at least 256 pixels, so the limit is 256
        // there.
        this(source, Math.min(256, source.getHeight() * source.getWidth()));
    }

    protected OctreeQuantizer(RenderedImage source, int maxColors) {
        this.source = source;
        colorModel = source.getColorModel();
        raster = source.getData();
        transparency = colorModel.getTransparency();

        // A non-opaque source keeps one palette slot back for transparency, which gives 255 leaf
        // colors.
        if (transparency != Color.OPAQUE) {
            this.maxColors = maxColors - 1;
            transparentNode = new OctreeNode();
            transparentNode.leaf = true;
        } else {
            this.maxColors = maxColors;
        }

    }

    private Color getPixelColor(int w, int h) {
        int rgb = colorModel.getRGB(raster.getDataElements(w, h, null));
        // Alpha is read only for non-opaque models; otherwise every color is built fully opaque.
        return new Color(rgb, transparency != Color.OPAQUE);
    }

    protected int getPaletteIndex(OctreeNode node, Color pixel) {

        // Any pixel that is not fully opaque maps to index 0, the slot createColorModel reserves
        // when the transparency is not OPAQUE.
        if (transparency != Color.OPAQUE && (pixel.getAlpha() != 255)) {
            return 0;
        }
        if (node.leaf) {
            return node.paletteIndex;
        } else {
            int i = getChildIndex(pixel, node.level);
            return getPaletteIndex(node.children[i], pixel);
        }
    }

    /**
     * Construct the octree.
     */
    protected void buildTree() {
        // One list per level from 0 to 8, which insertColor fills with nodes that have at least
        // two children.
        reducibleLists = new OctreeNode[9];
        for (int i = 0; i < reducibleLists.length; i++) {
            reducibleLists[i] = null;
        }
        nodeCount = 0;
        maxDepth = 0;
        root = null;
        leafCount = 0;
        treeDepth = 8;

        boolean transparentContained = false;
        int width = source.getWidth();
        int height = source.getHeight();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // pixels are scanned from the last to the first
                Color pixel = getPixelColor(width - x - 1, height - y - 1);
                if (transparency == Color.OPAQUE || pixel.getAlpha() == 255) {
                    root = insertColor(root, pixel, 0);
                } else {
                    // The first non-opaque pixel also enters the main tree once; later ones only
                    // add to transparentNode.
                    if (!transparentContained) {
                        root = insertColor(root, pixel, 0);
                        transparentContained = true;
                    }
                    transparentNode = insertColor(transparentNode, pixel, 0);
                }
                // At most one node is merged per pixel, right after a new leaf pushes the count
                // past maxColors.
                if (leafCount > maxColors) {
                    reduceTree();
                }
            }
        }
    }

    protected OctreeNode insertColor(OctreeNode node, Color pixel, int level) {
        if (node == null) {
            node = new OctreeNode();
            nodeCount++;
            // maxDepth holds the highest nodeCount seen, not a tree depth.
            if (nodeCount > maxDepth) {
                maxDepth = nodeCount;
            }
            node.level = level;
            // Leaves appear only at level 9, after levels 0 to 8 have each chosen a child.
            node.leaf = (level > 8);
            if (node.leaf) {
                leafCount++;
            }
        }

        // Every node on the path adds the pixel to its sums, so a node turned into a leaf later
        // already averages its whole subtree.
        node.pixelCount++;
        node.redSum += pixel.getRed();
        node.greenSum += pixel.getGreen();
        node.blueSum += pixel.getBlue();

        // leaf node?
        if (!node.leaf) {
            // Recurse a level deeper if the node is not a leaf.
            int i = getChildIndex(pixel, level);
            if (node.children[i] == null) {
                node.childCount++;
                // A node joins its level's reducible list only on gaining a second child, because
                // merging a single-child node would not lower the leaf count.
                if (node.childCount == 2) {
                    node.nextReducible = reducibleLists[level];
                    reducibleLists[level] = node;
                }
            }

            node.children[i] = insertColor(node.children[i], pixel, level + 1);
        }
        return node;
    }

    /**
     * Build the color model from the leaves of the octree.
     */
    protected IndexColorModel createColorModel() {
        int numColors = leafCount;
        // For BITMASK and TRANSLUCENT, index 0 stays for transparency and the leaf colors start at 1.
        if (transparency != Color.OPAQUE) {
            numColors++;
        }
        byte[] r = new byte[(numColors)];
        byte[] g = new byte[(numColors)];
        byte[] b = new byte[(numColors)];
        int k = 0;
        paletteNodes = new OctreeNode[(numColors)];
        if (transparency != Color.OPAQUE) {
            k++;
        }
        k = fillPalette(root, k, r, g, b);
        IndexColorModel cm = null;

        // setup color model
        if (transparency != Color.OPAQUE) {
            cm = new IndexColorModel(8, numColors, r, g, b, 0);
        } else {
            cm = new IndexColorModel(8, leafCount, r, g, b);
        }

        return cm;
    }

    /**
     * Retrieve color information from the octree.
     */
    protected int fillPalette(OctreeNode node,
                              int cnt,
                              byte[] r,
                              byte[] g,
                              byte[] b) {
        if (node.leaf) {
            // Each leaf's color is its average. For example, red sums of 300 over 3 pixels give
            // 100.
            r[cnt] = (byte) (node.redSum / node.pixelCount);
            g[cnt] = (byte) (node.greenSum / node.pixelCount);
            b[cnt] = (byte) (node.blueSum / node.pixelCount);
            node.paletteIndex = cnt;
            paletteNodes[cnt] = node;
            cnt++;
        } else {
            // Children are visited 0 to 7, so palette order follows tree order, and
            // getPaletteIndex later returns the stored paletteIndex.
            for (int k = 0; k < 8; k++) {
                if (node.children[k] != null) {
                    cnt = fillPalette(node.children[k], cnt, r, g, b);
                }
            }
        }

        return cnt;
    }

    /**
     * Return the child index of a given color.
     */
    protected int getChildIndex(Color pixel, int level) {
        if (level > 8 || level < 0) {
            throw new IllegalArgumentException("Invalid octree node depth: " + level);
        }

        // At level 0 pos is 8, and bit 8 of a channel from 0 to 255 is always 0, so the root uses
        // only child 0. Levels 1 to 8 use bits 7 down to 0.
        int pos = 8 - level;
        int blueBit = 0xff & pixel.getBlue();
        int greenBit = 0xff & pixel.getGreen();
        int redBit = 0xff & pixel.getRed();
        int bBit = 0x01 & (blueBit >> pos);
        int gBit = 0x01 & (greenBit >> pos);
        int rBit = 0x01 & (redBit >> pos);
        // For example, at level 1 (bit 7), red 200, green 100 and blue 130 give bits 1, 0, 1,
        // which is index 5.
        int index = (rBit << 2) | (gBit << 1) | bBit;

        return index;

    }

    /**
     * Reduce the number of leaves in the Octree. Merges nodes with the fewest
     * number of pixels in them.
     */
    protected void reduceTree() {
        // Find the deepest level with a reducible node.
        int level = reducibleLists.length - 1;
        // The search starts at the deepest level so that merges first join the closest colors.
        while (reducibleLists[level] == null && level >= 0) {
            level--;
        }

        // sanity check - maybe no reducible nodes
        if (reducibleLists[level] == null) {
            return;
        }

        OctreeNode best = reducibleLists[level];
        OctreeNode n = best;
        int minPixels = n.pixelCount;
        int steps = 1;
        while (n.nextReducible != null) {
            if (minPixels > n.nextReducible.pixelCount) {
                best = n;
                minPixels = n.pixelCount;
            }
            n = n.nextReducible;
            steps++;
        }

        // unlink the chosen node from its reducible list


        if (best == reducibleLists[level]) {
            reducibleLists[level] = best.nextReducible;
        } else {

            OctreeNode prevBest = best;
            best = best.nextReducible;
            prevBest.nextReducible = best.nextReducible;

        }


        // a node that is already a leaf needs no reduction
        if (best.leaf) {
            return;
        }

        int l = best.countLeaves();
        best.leaf = true;
        // The merged node replaces its l leaves with one. For example, 3 leaf children lower
        // leafCount by 2.
        leafCount -= (l - 1);
        int bestLevel = best.level;

        // now remove all children
        for (int i = 0; i < 8; i++) {
            // pruneNode drops every descendant and lowers nodeCount once per removed node.
            best.children[i] = pruneNode(best.children[i]);
        }

        best.childCount = 0;
    }

    protected OctreeNode pruneNode(OctreeNode node) {
        if (node != null) {
            for (int i = 0; i < 8; i++) {
                node.children[i] = pruneNode(node.children[i]);
            }
            nodeCount--;
            return null;
        }
        return null;
    }

    protected RenderedImage source;

    protected ColorModel colorModel;
    protected Raster raster;
    protected int maxColors;
    protected OctreeNode root;
    protected int nodeCount;
    protected int maxDepth;
    protected int treeDepth;
    protected int leafCount;
    protected OctreeNode[] reducibleLists;
    protected OctreeNode[] paletteNodes;

    protected OctreeNode transparentNode;
    protected int transparency;

    protected class OctreeNode {
        public boolean leaf = false;
        public int childCount;
        OctreeNode[] children;

        public int pixelCount;
        /**
         * The sums are long because 255 times more than about 8.4 million pixels overflows an int.
         */
        public long redSum;
        public long blueSum;
        public long greenSum;
        public int paletteIndex;
        public int level = 0;

        OctreeNode nextReducible;

        public OctreeNode() {
            childCount = 0;
            children = new OctreeNode[8];
            for (int i = 0; i < 8; i++) {
                children[i] = null;
            }
            pixelCount = 0;
            redSum = blueSum = greenSum = 0;
            paletteIndex = 0;
        }

        public int countLeaves() {
            // A leaf counts 0 for itself; reduceTree calls this only on nodes that are not leaves.
            if (leaf) {
                return 0;
            } else {
                int cnt = 0;
                for (int i = 0; i < children.length; i++) {
                    if (children[i] != null) {
                        if (children[i].leaf) {
                            cnt++;
                        } else {
                            cnt += children[i].countLeaves();
                        }
                    }
                }
                return cnt;
            }
        }
    }
}
