/*
 * Command-line entry point that renders an XML file through an XSL stylesheet into a PDF with
 * FODocumentSigned, which also receives a manifest file. Argument parsing follows ibex.Run, but
 * -manifest, -xml, -xsl and -pdf are all required, and input is always read through file streams.
 * Before generating, main registers a runtime key with Generator, sets base URIs from explicit
 * options or the file names, and passes along the stylesheet's directory. A failure is logged and
 * sets a flag, so timing output and log cleanup still run before the process exits with status 1.
 */
package ibex;

import ibex4.fontdatabase.FontDatabaseLister;
import ibex4.licensing.Generator;
import ibex4.logging.FileHandler;
import ibex4.logging.Logger;
import ibex4.signed.FODocumentSigned;
import ibex4.utils.helpers.IOHelper;
import ibex4.versioning.XVersion;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

public class Signed {

	/**
	 * Unlike Run.logo, this also logs the version string. It is called before the usage message on
	 * parse errors and again once parsing is done.
	 */
	public static void logo() {
		Logger.getLogger().setLevel(6);
		Logger.getLogger().info(XVersion.getInfoVersion() + "[S] running");
	}

	public static void main(String[] args) {

		// Gates the page count and done messages at the end, and is also passed into generate.
		boolean verbose = false;

		if (args.length < 1) {
			logo();
			usage();
			System.exit(1);
		}

		FODocumentSigned doc = new FODocumentSigned();

		FileHandler errorFile = null;

		long start = System.currentTimeMillis();

		boolean showtime = false;

		// Set by the exception handler so the exit status is decided after cleanup rather than
		// inside the catch.
		boolean failed = false;

		String documentBaseUriXML = null;
		String documentBaseUriXSL = null;

		Hashtable xsltArgs = null;

		try {
			String xmlfile = null;
			String xslfile = null;
			String pdffile = null;
			String logfile = null;
			String manifestfile = null;

			for (int i = 0; i < args.length; i++) {
				// Lists fonts and returns from main, so no later argument is read. The next
				// argument is taken as the pattern even when it is another option.
				if ("-fonts".equals(args[i])) {
					String pattern = null;
					if (((i + 1) < args.length)) {
						pattern = args[i + 1];
					}
					listFonts(pattern);
					return;
				}

				if ("-xml".equals(args[i])) {
					if ((i + 1) < args.length) {
						xmlfile = args[i + 1];
						i++;
					} else {
						logo();
						usage();
						System.exit(1);
					}
				} else if ("-mrbr".equals(args[i])) {
					if ((i + 1) < args.length) {
						i++;
					} else {
						logo();
						usage();
						System.exit(1);
					}
				} else if ("-base-uri-xml".equals(args[i])) {
					if ((i + 1) < args.length) {
						String value = args[i + 1];
						Logger.getLogger().info("base-uri-xml =" + value);

						i++;
					} else {
						logo();
						usage();
						System.exit(1);
					}
				} else if ("-document-base-uri-xml".equals(args[i])) {
					if ((i + 1) < args.length) {
						String value = args[i + 1];
						documentBaseUriXML = value;
						i++;
					} else {
						logo();
						usage();
						System.exit(1);
					}
				} else if ("-base-uri-xsl".equals(args[i])) {
					if ((i + 1) < args.length) {
						String value = args[i + 1];
						Logger.getLogger().info("base-uri-xsl =" + value);

						i++;
					} else {
						logo();
						usage();
						System.exit(1);
					}
				} else if ("-document-base-uri-xsl".equals(args[i])) {
					if ((i + 1) < args.length) {
						String value = args[i + 1];
						documentBaseUriXSL = value;
						i++;
					} else {
						logo();
						usage();
						System.exit(1);
					}
				} else if ("-xsl".equals(args[i])) {
					if ((i + 1) < args.length) {
						xslfile = args[i + 1];
						i++;
					} else {
						logo();
						usage();
						System.exit(1);
					}
				} else if ("-pdf".equals(args[i])) {
					if ((i + 1) < args.length) {
						pdffile = args[i + 1];
						i++;
					} else {
						logo();
						usage();
						System.exit(1);
					}
				} else if ("-logfile".equals(args[i])) {
					if ((i + 1) < args.length) {
						logfile = args[i + 1];
						i++;
					} else {
						logo();
						usage();
						System.exit(1);
					}
				} else if ("-manifest".equals(args[i])) {
					if ((i + 1) < args.length) {
						manifestfile = args[i + 1];
						i++;
					} else {
						logo();
						usage();
						System.exit(1);
					}
				} else if ("-showtime".equals(args[i])) {
					showtime = true;
				} else if ("-verbose".equals(args[i])) {
					verbose = true;
				} else if ((args[i] != null) && (args[i].indexOf('=') > 0)) {
					int pos = args[i].indexOf('=');
					String argname = args[i].substring(0, pos);
					String argvalue = args[i].substring(pos + 1);
					if (xsltArgs == null) {
						xsltArgs = new Hashtable();
					}
					xsltArgs.put(argname, argvalue);
				} else {
					logo();
					usage();
					System.exit(1);
				}
			}

			logo();

			// All four files are required. If any is missing, main prints usage and returns
			// normally instead of exiting with status 1.
			if ((xmlfile == null) || (pdffile == null) || (manifestfile == null) || (xslfile == null)) {
				usage();
				return;
			}

			Generator.setRuntimeKey(
					"YOUR-RUNTIME-KEY");

			// An explicit base URI gets a trailing separator, so /in becomes /in/, and clearing
			// the flag keeps the file name from replacing it below.
			boolean setBaseUriXMLFromFileName = true;
			if (documentBaseUriXML != null) {
				Logger.getLogger().info("document-base-uri-xml =" + documentBaseUriXML);

				if (!documentBaseUriXML.endsWith("\\") && !documentBaseUriXML.endsWith("/")) {
					documentBaseUriXML += "/";
				}

				doc.setBaseURI_XML(documentBaseUriXML);
				setBaseUriXMLFromFileName = false;
			}

			boolean setBaseUriXSLFromFileName = true;
			if (documentBaseUriXSL != null) {
				Logger.getLogger().info("document-base-uri-xsl =" + documentBaseUriXSL);

				if (!documentBaseUriXSL.endsWith("\\") && !documentBaseUriXSL.endsWith("/")) {
					documentBaseUriXSL += "/";
				}

				doc.setBaseURI_XSL(documentBaseUriXSL);
				setBaseUriXSLFromFileName = false;
			}

			if ((pdffile == null) && (xmlfile != null)) {
				if (xmlfile.endsWith(".xml")) {
					pdffile = xmlfile.substring(0, xmlfile.length() - ".pdf".length()) + ".pdf";
				} else if (xmlfile.endsWith(".fo")) {
					pdffile = xmlfile.substring(0, xmlfile.length() - ".fo".length()) + ".pdf";
				} else {
					pdffile = xmlfile + ".pdf";
				}
			}

			/*
			 * Handle a log file given on the command line
			 */
			if (logfile != null) {
				errorFile = new FileHandler(logfile);
			}

			// The handler receives messages logged from here on. It is closed after the timing
			// output whether or not generation failed.
			if (logfile != null) {
				Logger.getLogger().addHandler(errorFile);
			}

			InputStream xmlStream = null;
			InputStream xslStream = null;
			OutputStream pdfStream = null;

			// These opens are not wrapped separately, so a missing input or an uncreatable PDF
			// file reaches the general handler and ends with status 1.
			xmlStream = new FileInputStream(xmlfile);
			if (setBaseUriXMLFromFileName) {
				doc.setBaseURI_XML(xmlfile);
			}

			xslStream = new FileInputStream(xslfile);
			if (setBaseUriXSLFromFileName) {
				doc.setBaseURI_XSL(xslfile);
			}

			// The stylesheet's directory, taken from its path, goes to generate alongside the
			// stylesheet name and its stream.
			String xslBaseDir = IOHelper.stripFileNameLeavingPath(xslfile);

			pdfStream = new FileOutputStream(pdffile);

			Logger.getLogger().info(xmlfile + "(" + xslfile + ")->" + pdffile);

			// The manifest path, stylesheet path and open streams are passed together, along with
			// the parameter table (null when no name=value arguments were given) and the verbose
			// flag.
			doc.generate(manifestfile, xslfile, xmlStream, xslStream, pdfStream, true, xsltArgs, xslBaseDir, verbose);
			if (verbose) {
				Logger.getLogger().info("count of pages created = " + doc.getPageCount());
			}

		} catch (Exception e) {
			failed = true;
			Exception ex = e;
			// Unlike Run, this handler does not exit, so timing, the done message and closing the
			// log file still happen before the exit with status 1.
			if (doc.Settings.SuppressStackDump) {
				Logger.getLogger().info("caught runtime exception:" + e.getMessage());
			} else {
				Logger.getLogger().info("caught runtime exception:");
				ex.printStackTrace();
			}
		}

		if (showtime) {
			long end = System.currentTimeMillis();
			long dur = end - start;

			Logger.getLogger().info("time = " + dur + "ms");
		}

		if (verbose) {
			Logger.getLogger().info("done");
		}

		if (errorFile != null) {
			errorFile.close();
		}

		// A successful run returns from main without calling System.exit.
		if (failed) {
			System.exit(1);
		}

	}

	/**
	 * Shows only the four-file form, since main rejects any run missing one of them.
	 */
	public static void usage() {
		System.out.println("usage:");
		System.out.println("  java ibex.Signed -manifest [manifestfile] -xml [xmlfile] -xsl [xslfile] -pdf [pdffile]");
	}

	private static void listFonts(String pattern) {
		new FontDatabaseLister(System.out).writeListTo(pattern);
	}

}
