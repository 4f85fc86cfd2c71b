/*
 * Holds the shared state for rendering one SVG document: id maps to parsed elements, drawable
 * resources and text, caches of converted path data and markers keyed by reference, a stack of
 * ClipGroup drawing states, and the CSS style tree. Loaders register elements and resources by id,
 * and initializeLayout must build the style tree before any style is computed. computeStyle must
 * be paired with finishLayout for each element, and beginLayer with restoreLayer, so the style
 * tree's nesting stays in step with the element walk.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.shared.ObjectStack;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class SvgContext
{
	private DocumentBuilder2 document;
	private String baseUrl;
	private ResourceCache resourceCache;
	/**
	 * Both caches are keyed by the reference after url(...) unwrapping, so "url(#a)" and "#a"
	 * share one entry.
	 */
	private HashMap pathDataCache = new HashMap();
	private HashMap markerCache = new HashMap();
	private HashMap elementsById;
	private HashMap resourcesById;
	private HashMap textById = new HashMap();
	/**
	 * Starts with one root ClipGroup pushed by the constructor; currentState returns null once the
	 * stack is popped empty.
	 */
	private ObjectStack stateStack = new ObjectStack();
	private CssStyleTree styleTree;
	private List ruleSets;
	private SvgTextRenderer textRenderer;
	private ObjectStack styleTreeStack = new ObjectStack();

	SvgContext(DocumentBuilder2 document, String baseUrl, ResourceCache resourceLoader)
	{
		// No rule sets or style tree are given, so initializeLayout must run before computeStyle.
		this(document, baseUrl, resourceLoader, new HashMap(), new HashMap(), null, null);
	}

	/**
	 * Lets a nested parse share id maps, rule sets and style tree with an enclosing context; a
	 * null resource cache is replaced by a new ResourceCache.
	 */
	SvgContext(DocumentBuilder2 documentBuilder, String baseUrl, ResourceCache resourceLoader, HashMap elements, HashMap resources, List ruleSets, CssStyleTree styleTree)
	{
		if (documentBuilder == null)
		{
			throw new IllegalArgumentException("Document cannot be null.");
		}
		this.document = documentBuilder;
		this.baseUrl = baseUrl;
		this.resourceCache = resourceLoader == null ? new ResourceCache() : resourceLoader;
		this.elementsById = elements;
		this.resourcesById = resources;
		pushState(new ClipGroup());
		this.ruleSets = ruleSets;
		this.styleTree = styleTree;
	}

	/**
	 * The warning is dropped when the document has no warning sink.
	 */
	final void reportWarning(int warningCode, String warningMessage)
	{
		if (this.document.getWarnings() != null)
		{
			this.document.getWarnings().warning(new WarningSources(warningCode, 0, warningMessage));
		}
	}

	final void drawWith(Page page)
	{
		currentState().draw(page);
	}

	final void addElement(SvgElement svgElement, String id)
	{
		if (StringHelper2.isNotEmpty(id))
		{
			this.elementsById.put(id, svgElement);
		}
	}

	final void addResource(Candidate candidate, String id)
	{
		if (StringHelper2.isNotEmpty(id))
		{
			this.resourcesById.put(id, candidate);
		}
	}

	/**
	 * Only non-null conversions are cached, so a missing element, or one that converts to null, is
	 * looked up and converted again on every call.
	 */
	final EmfPlusPathData loadImage(String reference) throws Exception
	{
		reference = unwrapUrl(reference);
		if (this.pathDataCache.get(reference) == null)
		{
			SvgElement element = findElement(reference);
			if (element != null)
			{
				EmfPlusPathData pathData = ShapeConverter2.convertChild(this, element);
				if (pathData != null)
				{
					this.pathDataCache.put(reference, pathData);
				}
			}
		}
		return (EmfPlusPathData) this.pathDataCache.get(reference);
	}

	/**
	 * Whatever MarkerRenderer.load returns is stored, but a null entry still reads as a miss on
	 * the next call.
	 */
	final MarkerRenderer loadPaint(String reference) throws Exception
	{
		reference = unwrapUrl(reference);
		if (this.markerCache.get(reference) == null)
		{
			SvgElement element = findElement(reference);
			if (element != null)
			{
				this.markerCache.put(reference, MarkerRenderer.load(this, element));
			}
		}
		return (MarkerRenderer) this.markerCache.get(reference);
	}

	/**
	 * Tries the normalized reference first, then falls back to the key StringHelper.substringAfter
	 * derives using the '#' separator.
	 */
	final Candidate getResource(String reference)
	{
		Candidate candidate;
		reference = unwrapUrl(reference);
		reference = UriUtils.normalize(reference);
		candidate = (Candidate) this.resourcesById.get(reference);
		if (candidate == null)
		{
			candidate = (Candidate) this.resourcesById.get(StringHelper.substringAfter(reference, '#'));
		}
		return candidate;
	}

	/**
	 * Only normalizes, without url(...) unwrapping; the map is filled by collectText during
	 * initializeLayout.
	 */
	final String getText(String reference)
	{
		reference = UriUtils.normalize(reference);
		return (String) this.textById.get(reference);
	}

	/**
	 * The style is set before readContent runs so the content is read with it, and finishLayout
	 * then leaves that style-tree level.
	 */
	final void prepareElement(String id) throws Exception
	{
		SvgElement element = findElement(id);
		if (element != null)
		{
			computeStyle(element);
			SvgElementParser.readContent(this, element);
			finishLayout(element);
		}
	}

	/**
	 * Text nodes reuse their parent's style object and never enter the style tree, which is why
	 * finishLayout skips them; a text node therefore needs a parent element.
	 */
	final void computeStyle(SvgElement element)
	{
		if (element.isText())
		{
			element.setStyle(element.getParentElement().getStyle());
		}
		else
		{
			this.styleTree.enterElement(element);
			element.setStyle(this.styleTree.getCurrentStyle());
		}
	}

	final void finishLayout(SvgElement element)
	{
		if (!element.isText())
		{
			this.styleTree.leaveElement();
		}
	}

	/**
	 * Rule sets and a style tree passed to the constructor are kept; only missing ones are built,
	 * the rule sets from stylesheets collected across the given element.
	 */
	final void initializeLayout(SvgElement element) throws Exception
	{
		if (this.ruleSets == null)
		{
			StylesheetCollector stylesheets = SelectorFactory.getInstance().createStyle(this.baseUrl, this.resourceCache);
			stylesheets.collect(element);
			this.ruleSets = stylesheets.getRuleSets();
		}
		if (this.styleTree == null)
		{
			this.styleTree = SelectorFactory.getInstance().createDocument(this.ruleSets);
		}
		collectText(element);
	}

	final void pushState(ClipGroup newState)
	{
		this.stateStack.push(newState);
	}

	final void popState()
	{
		this.stateStack.pop();
	}

	final byte[] loadResource(String path) throws Exception
	{
		return this.resourceCache.loadData(this.baseUrl, path);
	}

	final ClipGroup currentState()
	{
		return this.stateStack.size() > 0 ? (ClipGroup) this.stateStack.peek() : null;
	}

	final DocumentBuilder2 getDocument()
	{
		return this.document;
	}

	/**
	 * The text renderer is created on first use and reused for every later element of this
	 * context.
	 */
	final void drawElement(SvgElement svgElement) throws Exception
	{
		if (this.textRenderer == null)
		{
			this.textRenderer = new SvgTextRenderer(this);
		}
		this.textRenderer.processElement(svgElement);
	}

	/**
	 * The match ignores case, so "Hidden" or "COLLAPSE" also hide the element; any other
	 * visibility keeps it visible.
	 */
	static boolean isVisible(SvgElement element)
	{
		if (!element.getStyle().isKeywordIgnoreCase("visibility", "hidden")
				&& !element.getStyle().isKeywordIgnoreCase("visibility", "collapse"))
		{
			return true;
		}
		return false;
	}

	/**
	 * Saves the current tree and starts a fresh one from the same rule sets, rooted at a synthetic
	 * g element carrying the given style; restoreLayer must follow to bring the saved tree back.
	 */
	final void beginLayer(CssStyleDeclaration style)
	{
		this.styleTreeStack.push(this.styleTree);
		this.styleTree = SelectorFactory.getInstance().createDocument(this.ruleSets);
		this.styleTree.enterElementWithStyle(new SvgElement("g", "", new OrderedMap(), null), style);
	}

	final void restoreLayer()
	{
		this.styleTree = (CssStyleTree) this.styleTreeStack.pop();
	}

	// Maps the id of every text element in the subtree to the value of its first child.
	private void collectText(SvgElement element)
	{
		Iterator it = ((ArrayList) element.getElementChildList()).iterator();
		while (it.hasNext())
		{
			SvgElement child = (SvgElement) it.next();
			if ("text".equals(child.getElementName()) && child.hasText()
					&& !StringHelper.isNullOrEmpty(child.getId()))
			{
				// A later element with the same id replaces an earlier one.
				this.textById.put(child.getId(), ((SvgElement) child.getChildren().get(0)).getValue());
			}
			collectText(child);
		}
	}

	private SvgElement findElement(String reference)
	{
		// Null or empty references resolve to no element.
		if (!StringHelper2.isNotEmpty(reference))
		{
			return null;
		}
		reference = unwrapUrl(reference);
		reference = UriUtils.normalize(reference);
		return (SvgElement) this.elementsById.get(reference);
	}

	// Extracts the reference from a CSS url(...) value.
	private static String unwrapUrl(String url)
	{
		if (url.startsWith("url"))
		{
			RegexReplacer regex = new RegexReplacer("url\\(([^\\(\\)]+)\\)");
			// For example "url(#clip1)" yields "#clip1".
			url = regex.match(url).getGroups().getGroup(1).getValue();
		}
		return url;
	}
}
