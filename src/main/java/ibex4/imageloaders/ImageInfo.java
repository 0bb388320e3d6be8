package ibex4.imageloaders;

/** ImageInfo reads the size and physical resolution from an image header (JPEG, PNG, GIF, BMP and others).
* Call setInput, then check; getPhysicalWidthDpi and getPhysicalHeightDpi return -1 when the image gives no resolution. */
public class ImageInfo extends org.devlib.schmidt.imageinfo.ImageInfo
{
}
