/*
 * Keeps the link data sources of a PSD image's placed layers in one map keyed by unique id, on top
 * of two resource lists: the primary list holds file links and the secondary list holds embedded
 * data. Reads such as getContents, getLinkStatus and loadImage go through the map. They either
 * return embedded bytes or resolve a linked file against the image's own path. Edits such as
 * putItem, relinkFile and replaceWithEmbedded must update the map and move the item between the
 * two lists together, so that both stay consistent. Chosen layers can also be turned into a new
 * embedded smart object: they are rendered into a temporary PSD and the result is spliced back
 * into the layer array.
 */
package com.aspose.imaging.internal.psdlayers;

import com.aspose.imaging.FileStreamContainer;
import com.aspose.imaging.IImageLoaderDescriptor;
import com.aspose.imaging.Image;
import com.aspose.imaging.ImageLoadersRegistry;
import com.aspose.imaging.LoadOptions;
import com.aspose.imaging.Point;
import com.aspose.imaging.Rectangle;
import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.imageoptions.PsdOptions;
import com.aspose.imaging.internal.Exceptions.ArgumentNullException;
import com.aspose.imaging.internal.Exceptions.NotImplementedException;
import com.aspose.imaging.internal.Exceptions.NotSupportedException;
import com.aspose.imaging.internal.errors.InvalidArgumentException;
import com.aspose.imaging.internal.events.ImageEvents;
import com.aspose.imaging.internal.layerfactory.LayerFactory;
import com.aspose.imaging.internal.layerfactory.LayerMetadata;
import com.aspose.imaging.internal.layers.ColorModel;
import com.aspose.imaging.internal.layers.LayerGroup;
import com.aspose.imaging.internal.layers.RasterSource;
import com.aspose.imaging.internal.layers.ResourceItem;
import com.aspose.imaging.internal.backgrounds.BackgroundLayer;
import com.aspose.imaging.internal.smartobjects.SmartObjectLayer;
import com.aspose.imaging.internal.colorspaces.ColorSpaceInfo;
import com.aspose.imaging.internal.linkreaders.LinkDataReader;
import com.aspose.imaging.internal.fileio.FileBytes;
import com.aspose.imaging.internal.common.ArrayUtils;
import com.aspose.imaging.internal.common.CharUtils;
import com.aspose.imaging.internal.common.LoaderIdentity;
import com.aspose.imaging.internal.common.PatternSource;
import com.aspose.imaging.internal.common.PathInfo;
import com.aspose.imaging.internal.common.StringUtils;
import com.aspose.imaging.internal.objectlists.ObjectList;
import com.aspose.imaging.internal.paths.FileParts;
import com.aspose.imaging.internal.paths.FileUtils;
import com.aspose.imaging.internal.paths.PathUtils;
import com.aspose.imaging.internal.runtime.ColorMath;
import com.aspose.imaging.internal.psdlink.DefaultLayerResource;
import com.aspose.imaging.internal.psdlink.EmbeddedLinkDataSource;
import com.aspose.imaging.internal.psdlink.FileLinkDataSource;
import com.aspose.imaging.internal.psdlink.FileLinkList;
import com.aspose.imaging.internal.psdlink.LinkDataSource;
import com.aspose.imaging.internal.psdlink.LinkDataSourceList;
import com.aspose.imaging.internal.psdlink.PlacedItemList;
import com.aspose.imaging.internal.psdlink.PlacedLayerData;
import com.aspose.imaging.internal.psdlink.ResourceList;
import com.aspose.imaging.internal.psdlink.SmartObjectBuilder;
import com.aspose.imaging.internal.psdlink.SmartObjectData;
import com.aspose.imaging.sources.StreamSource;
import com.aspose.imaging.system.collections.Generic.Dictionary;
import com.aspose.imaging.system.collections.Generic.List;
import com.aspose.imaging.system.io.MemoryStream;
import com.aspose.imaging.system.io.Stream;

/**
 * Provides functionality for managing link data sources for <see cref="PsdImage"/> layers.
 */
public class PsdLinkManager
{
	/**
	 * Initializes a new instance of the <see cref="PsdLinkManager"/> class.
	 * 
	 * @param primaryResources The primary resources.
	 * @param secondaryResources The secondary resources.
	 * @param image The image.
	 */
	public PsdLinkManager(PlacedItemList primaryResources, FileLinkList secondaryResources, PsdImage image)
	{
		this.primaryResources = primaryResources;
		this.secondaryResources = secondaryResources;
		this.image = image;
		// Items of both lists are merged into one map keyed by unique id, primary first, with
		// capacity set to the sum of both counts.
		layerMap = new Dictionary<PatternSource, LinkDataSource>(primaryResources.getCount() + secondaryResources.getCount());
		for (LinkDataSource item : primaryResources.getItems())
		{
			layerMap.addItem(item.getUniqueId(), item);
		}
		for (LinkDataSource item : secondaryResources.getItems())
		{
			layerMap.addItem(item.getUniqueId(), item);
		}
	}

	/**
	 * Used when the image lacks one or both link lists. Both resource fields stay null and the map
	 * starts empty, so hasResources is false until ensureResources creates the lists.
	 */
	private PsdLinkManager(PsdImage image)
	{
		this.image = image;
		layerMap = new Dictionary<PatternSource, LinkDataSource>();
	}

	/**
	 * Gets the primary resources.
	 * 
	 * @return The <see cref="PlacedItemList"/>.
	 */
	public final PlacedItemList getPrimaryResources()
	{
		return primaryResources;
	}

	/**
	 * Gets the secondary resources.
	 * 
	 * @return The secondary resources.
	 */
	public final FileLinkList getSecondaryResources()
	{
		return secondaryResources;
	}

	/**
	 * Gets the full path.
	 * 
	 * @return The path or null if path is unknown.
	 */
	public final String getPath()
	{
		// The full path is computed once from the image file name and then reused. When the image
		// is null, resolvePath returns null without caching, so every call tries again.
		return cachedPath == null ? resolvePath() : cachedPath;
	}

	/**
	 * Determines whether the image has the file link support.
	 */
	public final boolean hasResources()
	{
		// Both lists must exist; create passes them to the constructor only when both were found
		// among the image resources.
		return primaryResources != null && secondaryResources != null;
	}

	/**
	 * Replaces linked smart objects with the embedded ones.
	 */
	public final void embedLinkedLayers()
	{
		RasterSource[] layers = image.getLayers();
		for (RasterSource layer : layers)
		{
			SmartObjectLayer smart = ColorMath.as(layer, SmartObjectLayer.class);
			// A link type other than 0 marks a smart object that is not embedded; layers already
			// at 0 and non-smart layers are skipped.
			if (smart != null && smart.getLinkType() != 0)
			{
				smart.embed();
			}
		}
	}

	/**
	 * Updates the smart object contents with the latest changes.
	 * 
	 */
	public final void updateSmartObjects()
	{
		RasterSource[] layers = image.getLayers();
		for (RasterSource layer : layers)
		{
			// Every smart object layer is refreshed whatever its link type; other layer kinds are
			// skipped.
			SmartObjectLayer smart = ColorMath.as(layer, SmartObjectLayer.class);
			if (smart != null)
			{
				smart.updateContents();
			}
		}
	}

	/**
	 * Copies the smart object layer without a link to the original one.
	 * 
	 * @param source The smart object layer.
	 * @return The copied smart object layer.
	 */
	public final SmartObjectLayer copySmartObject(SmartObjectLayer source)
	{
		// Only embedded objects (link type 0) can be copied, because the copy receives its own
		// cloned link item.
		if (source.getLinkType() != 0)
		{
			throw new PsdImageException("You can only copy an embedded smart object layer. Please, convert to embedded one first.");
		}

		SmartObjectLayer copy = source.duplicate();
		// The link item is cloned through a write-and-read round trip and given a fresh id. The
		// copy is pointed at that id, so copy and source no longer share one item. The clone is
		// then registered in both the secondary list and the map.
		LinkDataSource item = cloneItem(source.getLinkItem());
		copy.setUniqueId(item.getUniqueId());
		secondaryResources.addItem(item);
		layerMap.addItem(item.getUniqueId(), item);
		return copy;
	}

	/**
	 * Converts the selected layers to the smart object.
	 * 
	 * @param layerNumbers The layers to be converted.
	 * @return The smart object layer.
	 * @throws PsdImageException There are number of exceptions, related to the selected layers.
	 */
	public final SmartObjectLayer convertLayers(int... layerNumbers)
	{
		if (layerNumbers == null || layerNumbers.length == 0)
		{
			throw new PsdImageException("No layers to convert.");
		}

		RasterSource[] layers = image.getLayers();
		List<RasterSource> list = new List<RasterSource>(layerNumbers.length);
		for (int u : layerNumbers)
		{
			// Each number must be a valid index into the current layer array; duplicates are not
			// filtered and pass through as repeated layers.
			if (u < 0 || u >= layers.length)
			{
				throw new PsdImageException("Layer number is out of range.");
			}

			list.addItem(layers[u]);
		}

		// The numbers are turned into layer references because the shared conversion works on
		// objects, and positions shift once layers are removed.
		return convertLayersToSmartObject(list.<RasterSource>toArray(new RasterSource[0]));
	}

	/**
	 * Converts the selected layers to the smart object.
	 * 
	 * @param layers The layers to be converted.
	 * @return The smart object layer.
	 * @throws PsdImageException There are number of exceptions, related to the selected layers.
	 */
	public final SmartObjectLayer convertLayersToSmartObject(RasterSource[] layers)
	{
		if (layers == null || layers.length == 0)
		{
			throw new PsdImageException("No layers to convert.");
		}

		PsdImage psd = image;

		// computeBounds reports the highest current index of any selected layer through this
		// one-element array and returns their union bounds. Those bounds are then clipped to the
		// canvas.
		int[] selectedMax = new int[1];
		Rectangle bounds = Rectangle.intersect(computeBounds(layers, selectedMax), psd.getBounds());

		// the smart object is named after the selected layer with the highest index.	
		int repLayer = selectedMax[0];
		// The name is read before removeLayers runs, because repLayer is an index into the array
		// as it was before removal.
		String name = psd.getLayers()[repLayer].getName();
		boolean wasEmpty = psd.getLayers().length == 0 ? true : false;
		// The selected layers leave the image before renderLayers attaches them to the temporary
		// image and rewrites their bounds relative to the new canvas origin.
		removeLayers(psd, layers);
		// A copy of the image's options is passed, because renderLayers changes the source and XMP
		// data of the options it receives.
		byte[] contents = renderLayers(layers, bounds, new PsdOptions(psd.getOptions()));
		// For a representative layer named Logo, the smart object is titled "Logo copy" and its
		// embedded item is named "Logo.psd".
		SmartObjectLayer obj = createSmartObjectLayer(StringUtils.concat(new String[] { name, " copy" }), bounds);
		LinkDataSource item = createPsdItem(StringUtils.concat(new String[] { name, ".psd" }));
		secondaryResources.addItem(item);
		layerMap.addItem(item.getUniqueId(), item);
		obj.setUniqueId(item.getUniqueId());
		// wasEmpty is taken before removal, so this branch runs only when the image had layers and
		// removal left none; the smart object then becomes the only layer and is attached to the
		// image directly. Otherwise replaceLayer gets repLayer minus the number of other selected
		// layers, e.g. selecting 2 and 4 gives 4 - 1 = 3.
		if (psd.getLayers().length == 0 && wasEmpty == false)
		{
			psd.setLayers(new RasterSource[] { obj });
			obj.setImage((Image) psd);
		}
		else
		{
			psd.replaceLayer(repLayer - (layers.length - 1), obj);
		}

		// Contents are set only once the layer is in the image. updateContents is called
		// explicitly because createSmartObjectLayer turned auto-update off.
		obj.setContents(contents);
		obj.updateContents();
		return obj;
	}

	/**
	 * Creates <see cref="PsdLinkManager"/> for the specified image.
	 * 
	 * @param image The image.
	 * @return <see cref="PsdLinkManager"/> object with the resources, if the image supports file links and embedded data; otherwise, a manager without resources.
	 */
	public static PsdLinkManager create(PsdImage image)
	{
		// Scans the image resources for link lists. A PlacedItemList becomes primary and any other
		// link list becomes secondary, with a later list of the same kind replacing an earlier
		// one. Only when both are present does the manager get resources.
		int ready = 0;
		PlacedItemList primary = null;
		FileLinkList secondary = null;
		ResourceItem[] resources = image.getResources();
		if (resources != null)
		{
			for (ResourceItem item : resources)
			{
				LinkDataSourceList list = ColorMath.as(item, LinkDataSourceList.class);
				if (list != null)
				{
					if (ColorMath.isOf(list, PlacedItemList.class))
					{
						primary = (PlacedItemList)list;
					}
					else
					{
						secondary = (FileLinkList)list;
					}

					ready = primary != null && secondary != null ? 1 : 0;
				}
			}
		}

		return ready != 0 ? new PsdLinkManager(primary, secondary, image) : new PsdLinkManager(image);
	}

	/**
	 * Finds the item with the specified id.
	 * 
	 * @param uniqueID The item id.
	 * @return The item or null.
	 */
	public final LinkDataSource findItem(PatternSource uniqueID)
	{
		// tryGetValue leaves the slot null for an unknown id, so a missing item yields null.
		LinkDataSource[] result = new LinkDataSource[1];
		layerMap.tryGetValue(uniqueID, result);
		return result[0];
	}

	/**
	 * Adds/replaces the item with given id.
	 * 
	 * @param item The item.
	 */
	public final void putItem(LinkDataSource item)
	{
		PatternSource uid = item.getUniqueId();
		//put to map	
		boolean added = layerMap.containsKey(uid) == false;
		layerMap.set_Item(uid, item);
		if (added)
		{
			boolean isFileLink = ColorMath.isOf(item, FileLinkDataSource.class);
			// Presence in both lists is checked before the put, so the removal below sees where
			// the id was before. A new file link goes to primary and anything else to secondary.
			// The id is then dropped from the other list.
			boolean primaryexists = primaryResources.getItem(uid) != null;
			boolean secondaryexists = secondaryResources.getItem(uid) != null;
			if (isFileLink)
			{
				primaryResources.putItem(item);
			}
			else
			{
				secondaryResources.putItem(item);
			}

			//remove from the source list (when the link type is changed)	
			if (isFileLink && secondaryexists)
			{
				secondaryResources.removeItem(uid);
			}
			else if (isFileLink == false && primaryexists)
			{
				primaryResources.removeItem(uid);
			}
		}
	}

	/**
	 * Gets contents of the link data source with the specified id.
	 * 
	 * @param uniqueID The source id.
	 * @return The contents.
	 */
	public final byte[] getContents(PatternSource uniqueID)
	{
		// The id is expected to be in the map. A non-embedded item is cast to a file link; a
		// library link cannot be read. Any other file link is read whole from the resolved path,
		// or yields null when no candidate file exists.
		LinkDataSource item = layerMap.get_Item(uniqueID);
		EmbeddedLinkDataSource emb = ColorMath.as(item, EmbeddedLinkDataSource.class);
		if (emb != null)
		{
			return emb.getContents();
		}
		else
		{
			FileLinkDataSource file = (FileLinkDataSource)item;
			if (file.isLibraryLink())
			{
				throw new NotSupportedException(StringUtils.format("Cannot get contents '{0}' from Adobe\u043f\u0457\u0405 Photoshop\u043f\u0457\u0405 \u043f\u0457\u0405\u043f\u0457\u0405 library because it is not supported.", new Object[] { file.getName() }));
			}
			else
			{
				String path = resolveLinkPath(file);
				return path != null ? FileBytes.readAllBytes(path) : null;
			}
		}
	}

	/**
	 * Sets contents of the link source with the specified id.
	 * 
	 * @param uniqueID The source id.
	 * @param bytes The new contents.
	 * @throws NotSupportedException This functionality is not supported for the given link data source type.
	 */
	public final void setContents(PatternSource uniqueID, byte[] bytes)
	{
		// Embedded items take the new bytes in memory. A plain file link has the bytes written to
		// its resolved path. Library links and items of any other kind are refused.
		LinkDataSource item = layerMap.get_Item(uniqueID);
		EmbeddedLinkDataSource emb = ColorMath.as(item, EmbeddedLinkDataSource.class);
		if (emb == null)
		{
			FileLinkDataSource file = ColorMath.as(item, FileLinkDataSource.class);
			if (file == null || file.isLibraryLink())
			{
				throw new NotSupportedException(externalLinkUpdateMessage);
			}

			String path = resolveLinkPath(file);
			writeFile(path, bytes);
		}
		else
		{
			emb.setContents(bytes);
		}
	}

	/**
	 * Loads the image from the specified link data source.
	 * 
	 * @param uniqueID The link data source unique id.
	 * @param loadOptions The load options.
	 */
	public final Image loadImage(PatternSource uniqueID, LoadOptions loadOptions)
	{
		// Returns null when getContents found no file. Otherwise a change listener tied to this
		// image is added, and the bytes are decoded from memory through loadWithTemporaryLoaders.
		byte[] bytes = getContents(uniqueID);
		if (bytes != null)
		{
			if (image != null)
			{
				ImageEvents.ChangeListener changeListener = new ImageEvents.ChangeListener(image);
				image.addChangeListener(changeListener);
			}
			return loadWithTemporaryLoaders(new MemoryStream(bytes), loadOptions);
		}

		return null;
	}

	/**
	 * Get the linked file status.
	 * 
	 * @param uniqueID The unique ID of the linked file layer/channel.
	 * @return The linked file status: 0 - embedded, 1 - file exists, 2 - file not found, 3 - library link.
	 */
	public final int getLinkStatus(PatternSource uniqueID)
	{
		// Uses the same decisions as getContents: embedded gives 0 and a library link gives 3. A
		// file link gives 1 or 2 depending on whether resolveLinkPath finds a file.
		LinkDataSource item = layerMap.get_Item(uniqueID);
		if (ColorMath.as(item, EmbeddedLinkDataSource.class) != null)
		{
			return 0;
		}
		else
		{
			FileLinkDataSource file = (FileLinkDataSource)item;
			if (file.isLibraryLink())
			{
				return 3;
			}

			return resolveLinkPath(file) != null ? 1 : 2;
		}
	}

	/**
	 * Re-links Photoshop layer/channel to the file.
	 * 
	 * @param uniqueId The unique id of the element to link.
	 * @param fileName The file name.
	 * @return The new unique id. Method will not change old id.
	 * @throws PsdImageException There are number of exceptions that can be thrown during replacement operation.
	 */
	public final PatternSource relinkFile(PatternSource uniqueId, String fileName)
	{
		// The target file must exist now. A new file-link item with a fresh id replaces the old
		// entry in the map. The old item leaves the list its kind belongs to, and the new one
		// always goes to primary. Callers must switch to the returned id.
		if (FileUtils.exists(fileName) == false)
		{
			throw new PsdImageException(StringUtils.concat(new String[] { "The provided file does not exist: ", fileName }));
		}

		FileLinkDataSource newitem = createLinkedItem(fileName);
		LinkDataSource olditem = layerMap.get_Item(uniqueId);
		PatternSource replaceto = newitem.getUniqueId();
		//update map	
		layerMap.removeItemByKey(uniqueId);
		layerMap.addItem(replaceto, newitem);
		//remove the old item from its resource list	
		if (ColorMath.as(olditem, EmbeddedLinkDataSource.class) != null)
		{
			secondaryResources.removeItem(uniqueId);
		}
		else
		{
			primaryResources.removeItem(uniqueId);
		}
		//update primary resources	
		primaryResources.addItem(newitem);
		return replaceto;
	}

	/**
	 * Re-links Photoshop layer/channel to the file.
	 * 
	 * @param uniqueId The unique id of the element to link.
	 * @param contentBuffer The contents of the file to be embedded. It is up to caller to read the file content.
	 * @return The new unique id. Method will not change old id.
	 * @throws InvalidArgumentException The provided contents cannot be null or empty.
	 */
	public final PatternSource replaceWithEmbedded(PatternSource uniqueId, byte[] contentBuffer)
	{
		// Two paths follow. A file link gets a new embedded item that moves from primary to
		// secondary. An embedded item keeps its object and is removed and re-added to the
		// secondary list around the id change. In both cases the item's id is set from newuid, so
		// it matches the map key added below.
		if (contentBuffer == null || contentBuffer.length <= 0)
		{
			throw new InvalidArgumentException("The provided contents cannot be null or empty");
		}

		PatternSource newuid = new PatternSource();
		LinkDataSource olditem = layerMap.get_Item(uniqueId);
		//remove from map	
		layerMap.removeItemByKey(uniqueId);
		EmbeddedLinkDataSource item;
		if (ColorMath.as(olditem, EmbeddedLinkDataSource.class) == null)
		{
			item = createEmbeddedItem(olditem, contentBuffer);
			item.getUniqueId().copyFrom(newuid);
			primaryResources.removeItem(uniqueId);
			secondaryResources.addItem(item);
		}
		else
		{
			PatternSource.create().copyFrom(newuid);
			item = (EmbeddedLinkDataSource)olditem;
			secondaryResources.removeItem(uniqueId);
			item.getUniqueId().copyFrom(newuid);
			secondaryResources.addItem(item);
		}

		layerMap.addItem(newuid, item);
		return newuid;
	}

	// builds the resources of a new smart object layer
	private static ResourceItem[] buildLayerInfos(String title, Rectangle bounds)
	{
		// Resources are ordered as the name resource, LayerFactory's resources for 0, placed-layer
		// data, smart object data, then a default resource. The builder's settings carry the given
		// bounds and mode 2.
		List<ResourceItem> list = new List<ResourceItem>();
		SmartObjectBuilder builder = new SmartObjectBuilder(false, true);
		builder.getSettings().setBounds(bounds);
		builder.getSettings().setMode(2);
		SmartObjectData data = builder.getSmartObjectData();
		PlacedLayerData placed = builder.getPlacedLayerData();
		list.addItem(LayerFactory.createNameResource(title));
		list.addItem(LayerFactory.createResource(0));
		list.addRange(LayerFactory.createResourceList(0));
		list.addItem(placed);
		list.addItem(data);
		list.addItem(DefaultLayerResource.create());
		return list.<ResourceItem>toArray(new ResourceItem[0]);
	}

	private static byte[] renderLayers(RasterSource[] layers, Rectangle bounds, PsdOptions options)
	{
		// Renders into a new PSD the size of the bounds, backed by this memory stream. The
		// temporary image is closed and the stream disposed in finally blocks, even when rendering
		// throws.
		MemoryStream stream = new MemoryStream();
		try
		{
			options.setSource(new StreamSource(stream));
			// XMP data is cleared on this copy of the options before the temporary image is
			// created from them.
			options.setXmpData(null);
			PsdImage temp = (PsdImage)Image.create(options, bounds.getWidth(), bounds.getHeight());
			try
			{
				for (RasterSource layer : layers)
				{
					// Groups and smart objects stop the conversion with an exception; only plain
					// layers can be rendered here.
					if (ColorMath.isOf(layer, LayerGroup.class) || ColorMath.isOf(layer, SmartObjectLayer.class))
					{
						throw new NotImplementedException("Conversion of layer groups and smart object layers is not implemented yet");
					}

					// A background layer takes the whole temporary canvas. Other layers are
					// shifted so the top-left of the bounds becomes the origin.
					layer.setBounds(ColorMath.isOf(layer, BackgroundLayer.class) ? temp.getBounds() : offsetRectangle(layer.getBounds(), bounds.getLocation()));
					layer.setImage((Image) temp);
				}

				temp.setLayers(layers);
				temp.getSaveContext().flush();
				temp.save(stream);
				return stream.toArray();
			}
			finally
			{
				temp.close();
			}
		}
		finally
		{
			stream.dispose();
		}
	}

	private static void removeLayers(PsdImage image, RasterSource... layers)
	{
		// Walks backwards so removals do not shift entries still to be visited. setLayers runs
		// only when at least one layer was actually removed.
		List<RasterSource> list = new List<RasterSource>(ArrayUtils.<RasterSource>asList(image.getLayers()));
		for (int u = list.size() - 1; u >= 0; u--)
		{
			RasterSource item = (RasterSource)list.get_Item(u);
			if (ArrayUtils.indexOf(layers, item) >= 0)
			{
				list.removeItem(item);
			}
		}

		if (image.getLayers().length != list.size())
		{
			image.setLayers(list.<RasterSource>toArray(new RasterSource[0]));
		}
	}

	/** 
	 Clones and offset rectangle coordinates by point values.
	 
	 @param rect Rectangle to clone and offset.
	 @param value Offset value.
	 @return Offset rectangle.
	*/
	private static Rectangle offsetRectangle(Rectangle rect, Point value)
	{
		// Example: a layer at (110, 60)-(210, 160) offset by (100, 50) becomes (10, 10)-(110,
		// 110).
		return Rectangle.fromLeftTopRightBottom(rect.getLeft() - value.getX(), rect.getTop() - value.getY(), rect.getRight() - value.getX(), rect.getBottom() - value.getY());
	}

	private static LinkDataSource cloneItem(LinkDataSource source)
	{
		if (source == null)
		{
			return null;
		}

		// Writes the item into memory and records the end position as the length to read back. It
		// then rewinds and parses the bytes with LinkDataReader into a separate object. That
		// object gets a fresh id so it cannot collide with the source in the map.
		StreamContainer stream = new StreamContainer(new MemoryStream(), true);
		try
		{
			source.writeTo(stream);
			long offset = stream.getPosition();
			stream.seek(0L, 0);
			LinkDataSource item = new LinkDataReader().read(stream, new long[] { offset });
			item.setUniqueId(PatternSource.create());
			return item;
		}
		finally
		{
			stream.dispose();
		}
	}

	private static String getPrefix(String path)
	{
		// Keeps only the first character of the path root; a null or empty root is returned
		// unchanged.
		String root = PathUtils.getRootPath(path);
		if (root != null && root.length() >= 1)
		{
			root = StringUtils.substring(root, 0, 1);
		}

		return root;
	}

	private static String getRelativePath(String directory, String currentPath)
	{
		if (StringUtils.isNullOrEmpty(directory))
		{
			throw new ArgumentNullException("fromPath");
		}
		if (StringUtils.isNullOrEmpty(currentPath))
		{
			throw new ArgumentNullException("toPath");
		}

		// Both paths get a trailing separator so they are compared as directories. When their
		// roots differ no relative path exists and currentPath is returned as given. A null or
		// empty argument throws.
		PathInfo from = new PathInfo(ensureTrailingSeparator(directory));
		PathInfo to = new PathInfo(ensureTrailingSeparator(currentPath));
		if (StringUtils.equals(from.getRoot(), to.getRoot()) == false)
		{
			return currentPath;
		}

		PathInfo info = from.relativeTo(to);
		String result = PathInfo.normalize(info.toString());
		// For a target root starting with the separator, alternate separators in the result are
		// replaced by the main one.
		if (StringUtils.startsWith(to.getRoot(), PathInfo.SEPARATOR, (short)5))
		{
			result = StringUtils.replace(result, PathUtils.ALT_SEPARATOR, PathUtils.SEPARATOR);
		}

		return result;
	}

	private static String ensureTrailingSeparator(String path)
	{
		// Empty paths and paths already ending in the separator are returned unchanged; any other
		// path gets exactly one separator appended.
		if (PathUtils.isEmptyPath(path) == false && StringUtils.endsWith(path, CharUtils.toString(PathUtils.SEPARATOR)) == false)
		{
			return StringUtils.concat(new Object[] { path, Character.valueOf(PathUtils.SEPARATOR) });
		}

		return path;
	}

	/**
	 * Registers the image loaders.
	 * 
	 * @param descriptors The descriptors.
	 * @return The descriptors that were added.
	 */
	private static IImageLoaderDescriptor[] registerLoaders(IImageLoaderDescriptor[] descriptors)
	{
		// Registers only descriptors whose loader id is not already registered, and returns just
		// those. unregisterLoaders then removes what this call added and leaves loaders that were
		// already present.
		ObjectList<IImageLoaderDescriptor> list = new ObjectList<IImageLoaderDescriptor>();
		for (IImageLoaderDescriptor desc : descriptors)
		{
			boolean found = false;
			for (IImageLoaderDescriptor loader : ImageLoadersRegistry.getRegisteredDescriptors())
			{
				if (LoaderIdentity.id(loader) == LoaderIdentity.id(desc))
				{
					found = true;
					break;
				}
			}

			if (found == false)
			{
				ImageLoadersRegistry.register(desc);
				list.add(desc);
			}
		}

		return list.toArray(new IImageLoaderDescriptor[0]);
	}

	private static void unregisterLoaders(IImageLoaderDescriptor[] descriptors)
	{
		// A null array means registerLoaders never returned, so nothing is removed. For each
		// descriptor, only the first registered loader with the same id is unregistered.
		if (descriptors != null)
		{
			for (IImageLoaderDescriptor desc : descriptors)
			{
				for (IImageLoaderDescriptor loader : ImageLoadersRegistry.getRegisteredDescriptors())
				{
					if (LoaderIdentity.id(loader) == LoaderIdentity.id(desc))
					{
						ImageLoadersRegistry.unregisterLoader(loader);
						break;
					}
				}
			}
		}
	}

	private static Image loadWithTemporaryLoaders(Stream stream, LoadOptions options)
	{
		// Unregistering sits in finally, so the added loaders are removed even if loading throws.
		// With this empty descriptor array nothing is registered, and the load uses the loaders
		// already present.
		IImageLoaderDescriptor[] temp = new IImageLoaderDescriptor[0];
		IImageLoaderDescriptor[] added = null;
		try
		{
			//register loaders and get list of added descriptors	
			added = registerLoaders(temp);
			return Image.loadFromStream(stream, options);
		}
		finally
		{
			unregisterLoaders(added);
		}
	}

	private static void writeFile(String path, byte[] bytes)
	{
		// The stream is closed in finally, even when the write fails.
		FileStreamContainer stream = FileStreamContainer.createFileStream(path, false);
		try
		{
			stream.write(bytes);
		}
		finally
		{
			stream.close();
		}
	}

	private static EmbeddedLinkDataSource createPsdItem(String fileName)
	{
		// Builds an embedded item with a fresh id, the given file name and file type "PSD"; its
		// contents are not set here.
		return new EmbeddedLinkDataSource(7, PatternSource.create(), fileName, "PSD", StringUtils.EMPTY);
	}

	/**
	 * Builds a file link with a fresh id. It stores the name, the root prefix, the original
	 * directory, a path relative to this image's file, and the base name and extension. When the
	 * image path is unknown, getRelativePath throws, so relinking needs an image with a file name.
	 */
	private FileLinkDataSource createLinkedItem(String fullPath)
	{
		String filename = PathUtils.getFileName(fullPath);
		String prefix = getPrefix(fullPath);
		String directory = PathUtils.getDirectory(fullPath);
		FileLinkDataSource item = new FileLinkDataSource(7, PatternSource.create(), filename, prefix, StringUtils.EMPTY);
		//attributes	
		item.setFileName(filename);
		item.setOriginalDirectory(new PathInfo(directory).getDirectory());
		item.setRelativePath(PathUtils.combinePath(getRelativePath(directory, getPath()), filename));
		//filename parts	
		FileParts parts = new FileParts(filename);
		item.setBaseName(parts.getBaseName());
		item.setExtension(parts.getExtension());
		return item;
	}

	private Rectangle computeBounds(RasterSource[] selected, int[] maxindex)
	{
		// Every selected layer must be in the current array, or an exception names it. Background
		// layers count toward the highest index but not toward the bounds.
		RasterSource[] current = image.getLayers();
		Rectangle bounds = Rectangle.getEmpty();
		maxindex[0] = -1;
		for (RasterSource layer : selected)
		{
			int index = ArrayUtils.indexOf(current, layer);
			if (index < 0)
			{
				throw new PsdImageException(StringUtils.concat(new String[] { "Layer `", layer.getName(), "` not found" }));
			}
			else if (maxindex[0] < index)
			{
				maxindex[0] = index;
			}
			if (ColorMath.isOf(layer, BackgroundLayer.class) == false)
			{
				(bounds.isEmpty() ? layer.getBounds() : Rectangle.union(bounds, layer.getBounds())).CloneTo(bounds);
			}
		}

		// Bounds stay empty when only background layers were selected; the whole image bounds are
		// then used.
		if (bounds.isEmpty())
		{
			return image.getBounds(); //background layer specific
		}

		return bounds;
	}

	private SmartObjectLayer createSmartObjectLayer(String title, Rectangle bounds)
	{
		// ensureResources runs first, so an image without link lists has them before the caller
		// adds the new item to secondaryResources. The layer takes the image's color model, color
		// space and palette.
		ensureResources();
		PsdImage psd = image;
		ColorModel colorModel = psd.getColorData().getModel();
		ColorSpaceInfo colorSpace = psd.getHeader().getColorSpace();
		PaletteInfo palette = PaletteInfo.of(psd.getPalette());
		ResourceItem[] resources = buildLayerInfos(title, bounds);
		SmartObjectLayer obj = new SmartObjectLayer(colorSpace, palette, colorModel, resources);
		LayerMetadata.apply(obj, title, bounds);
		obj.setAutoUpdate(false);
		return obj;
	}

	private void ensureResources()
	{
		// Creates whichever list is missing and appends it to the image resources, keeping the
		// existing ones. Above 8 bits of depth the secondary list is a ResourceList instead of a
		// FileLinkList. Resources are rewritten only when something was missing.
		if (hasResources() == false)
		{
			ResourceItem[] olditems = image.getResources();
			List<ResourceItem> items = olditems != null ? new List<ResourceItem>(ArrayUtils.<ResourceItem>asList(olditems)) : new List<ResourceItem>();
			if (primaryResources == null)
			{
				primaryResources = new PlacedItemList();
				items.addItem(primaryResources);
			}
			if (secondaryResources == null)
			{
				secondaryResources = image.getHeader().getBitDepth() > 8 ? new ResourceList() : new FileLinkList();
				items.addItem(secondaryResources);
			}

			image.setResources(items.<ResourceItem>toArray(new ResourceItem[0]));
		}
	}

	private static EmbeddedLinkDataSource createEmbeddedItem(LinkDataSource olditem, byte[] contentBuffer)
	{
		// Copies the original file name, file type and creator from the old item. The fresh id set
		// here is replaced by replaceWithEmbedded.
		EmbeddedLinkDataSource item = new EmbeddedLinkDataSource(7, PatternSource.create(), olditem.getOriginalFileName(), olditem.getFileType(), olditem.getFileCreator());
		item.setContents(contentBuffer);
		return item;
	}

	private String resolvePath()
	{
		if (image == null)
		{
			return null;
		}

		cachedPath = PathUtils.getFullPath(image.getFileName());
		return cachedPath;
	}

	/**
	 * Resolves link path.
	 * 
	 * @param item The item.
	 * @return Full source path. If file like this is not found, returns null.
	 */
	private String resolveLinkPath(FileLinkDataSource item)
	{
		// Tries three locations in order and returns the first that exists: the stored relative
		// path against this image's directory, the path PathInfo gives for the stored full path,
		// then the bare file name in this image's directory. When the image path is unknown, only
		// the second is tried.
		String currentPath = getPath();
		String filepath = StringUtils.EMPTY;
		boolean found = false;
		//1. try with relative path	
		if (currentPath != null)
		{
			filepath = PathUtils.combinePath(PathUtils.getDirectory(currentPath), item.getRelPath());
			found = FileUtils.exists(filepath);
		}
		//2. Try with absolute path	
		if (found == false)
		{
			PathInfo pathInfo = new PathInfo(item.getFullPath());
			found = FileUtils.exists(filepath = pathInfo.getFileName());
			//3. maybe it is located nearby.	
			if (found == false && currentPath != null)
			{
				found = FileUtils.exists(filepath = PathUtils.combinePath(PathUtils.getDirectory(currentPath), item.getFileNameOnly()));
			}
		}
		return found ? filepath : null;
	}

	/** 
	 Primary resources. May be <see langword="null"/>.
	*/
	private PlacedItemList primaryResources;
	/** 
	 Secondary resources. May be <see langword="null"/>.
	*/
	private FileLinkList secondaryResources;
	private final PsdImage image;

	/**
	 * Holds every link item of both lists keyed by unique id. All lookups go through it, so it
	 * must change whenever a list does.
	 */
	private final Dictionary<PatternSource, LinkDataSource> layerMap;
	/**
	 * Filled by resolvePath on the first getPath call that has an image.
	 */
	private String cachedPath;

	/** 
	 Error message, that occurs when trying to replace the linked file data source.
	*/
	private static final String externalLinkUpdateMessage = "Cannot update external library link content because it is not supported. You should convert to external link data source first.";
}
