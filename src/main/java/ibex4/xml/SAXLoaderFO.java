package ibex4.xml;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.logging.Logger;
import ibex4.logical.InternalFODocument;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.IOHelper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class SAXLoaderFO {

	private ibex4.utils.StringBuilder _nameCreatingBuffer = new ibex4.utils.StringBuilder();

	private static final int READ_BUFFER_SIZE = 1024 * 10;

	private InputStream _documentStream;

	private GenericMap _tmpHashTable = new GenericMap();

	private InternalFODocument		_document;
	
	public SAXLoaderFO(InternalFODocument document, InputStream documentStream) {
		_document = document;
		_documentStream = documentStream;
	}

	/**
	 * Resolves external entities with a file:// system id against the
	 * directory of the source document.
	 */
	public class CustomResolver implements EntityResolver {
		/**
		 * Base directory of the xml file that we are currently
		 * reading.
		 */
		private String _baseUri;

		public CustomResolver(String baseUri) {
			_baseUri = baseUri;
		}

		/**
		 * Resolve the source or DTD entity.
		 */
		public InputSource resolveEntity(String publicId, String systemId) {
			if (publicId == null && systemId != null && systemId.startsWith("file://")) {
				int pos = systemId.lastIndexOf("/");
				if (pos > 0) {
					String filename = systemId.substring(pos + 1);
					String path = _baseUri + "/" + filename;
					Logger.getLogger().info("resolved entity " + systemId + " to " + path);
					return new InputSource(path);
				}
			}
			return null;
		}
	}

	/**
	 * Parse the XML stream into the intermediate format.
	 */
	public void readXMLIntoIntermediateForm(RenderingContext rc) {

		XMLContext context = new XMLContext();
		context.document = _document;
		context.assembler = rc.getAssembler();

		IntermediateFormat inter = rc.getIntermediateFormat();
		inter.initialiseTempFile(rc);

		try {
			// wrap the document in a buffered stream to
			// improve performance.
			BufferedInputStream biffo = new BufferedInputStream(_documentStream);

			// Strip out unicode markers if necessary.
			// Mark the start so the stream can be reset and left untouched
			// if there is no marker to strip.
			biffo.mark(10);
			byte[] bytes = new byte[3];
			try {
				int count = biffo.read(bytes, 0, 3);

				// test for byte order markers
				if (count == 3) {
					if (bytes[0] == (byte)0xef
							&& bytes[1] == (byte)0xbb
							&& bytes[2] == (byte)0xbf) {
						Logger.getLogger().info("stripped UTF-8 marker (0xEF 0xBB 0xBF) from start of XML stream");
					} else
					if (bytes[0] == (byte)0xff && bytes[1] == (byte)0xfe) {
						Logger.getLogger().info("stripped Unicode marker (0xFF 0xFE) from start of XML stream");
						biffo.reset();
						biffo.read(bytes, 0, 2);
					} else
					if (bytes[0] == (byte)0xfe && bytes[1] == (byte)0xff) {
						Logger.getLogger().info("stripped Unicode marker (0xFE 0xFF) from start of XML stream");
						biffo.reset();
						biffo.read(bytes, 0, 2);
					} else {
						biffo.reset();
					}
				} else {
					biffo.reset();
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}

			System.getProperty("java.xml.parsers.SAXParserFactory");

			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			try {
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (SAXException e) {
				Logger.getLogger().info("XML parser does not support feature load-external-dtd");
			}
			SAXParser saxParser = factory.newSAXParser();

			XMLReader reader = saxParser.getXMLReader();
			IntermediateFormatCreationParser gp = new IntermediateFormatCreationParser(inter);

			/**
			 * The base uri is the last entry in the document's list of base uris.
			 */
			String baseUri = null;
			if (context.document != null) {
				GenericList bases = context.document.getBaseUri_XML();
				if (bases.size() > 0) {
					baseUri = (String)bases.getAt(bases.size() - 1);
				}
			}

			// check to make sure it's rooted
			if (!IOHelper.isPathRooted(baseUri)) {
				baseUri = IOHelper.makeRooted(baseUri);
			}
			// make it absolute file URI.
			baseUri = IOHelper.makeQualified(baseUri);


			/**
			 * We must pass in the uri of the source file so that it can be used to find any external entities.
			 * such as a DTD file.
			 */
			reader.setContentHandler(gp);

			reader.setEntityResolver( new CustomResolver(baseUri));

			// read from the stream, using the base uri as the system id
			InputSource bsource = new InputSource(biffo);
			bsource.setSystemId(baseUri);
			reader.parse(bsource);

		} catch (SAXException e) {
			Logger.getLogger().severe("XML Parser Configuration Exception " + e.getMessage());
			throw new RuntimeException(e);
		} catch (ParserConfigurationException e) {
			Logger.getLogger().severe("XML Parser Configuration Exception " + e.getMessage());
			throw new RuntimeException(e);
		} catch (IOException e) {
			Logger.getLogger().severe("XML Parser Configuration Exception " + e.getMessage());
			throw new RuntimeException(e);
		} catch (RuntimeException e) {
			Logger.getLogger().severe("XML Exception " + e.getMessage());
			throw e;
		}
	}

}
