/*
 * Command-line entry point that turns an input file, optionally with an XSL stylesheet, into a PDF
 * using FODocument. main first scans every argument, recording file names, flags and name=value
 * pairs. It then applies any explicit base URIs, derives a default PDF name and attaches an
 * optional log file handler. Finally it picks one of four generation paths: no stylesheet by file
 * name, no stylesheet by streams, stylesheet through a compiled JAXP Templates object, or
 * stylesheet by streams. Failures end the process with status 1, and a completed run ends with
 * status 0.
 */
package ibex;

import ibex4.FODocument;
import ibex4.fontdatabase.FontDatabaseLister;
import ibex4.logging.FileHandler;
import ibex4.logging.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

public class Run {

	/**
	 * Exit status for a completed run; RETURN_ERROR is the status for every usage error and
	 * failure in main.
	 */
	private static int RETURN_SUCCESS = 0;
	private static int RETURN_ERROR = 1;

	/**
	 * Only sets the logger level and prints nothing itself, so the version line is logged
	 * separately once parsing is done.
	 */
	public static void logo() {
		Logger.getLogger().setLevel(6);
	}

	public static void main(String[] args) {

		// With no arguments at all, print usage and exit with the error status before anything
		// else is created.
		if (args.length < 1) {
			logo();
			usage();
			Logger.getLogger().info("returning " + RETURN_ERROR);
			System.exit(RETURN_ERROR);
		}

		FileHandler errorFile = null;

		long start = System.currentTimeMillis();

		boolean showtime = false;
		boolean useStreams = false;
		boolean use_source = false;

		String documentBaseUriXML = null;
		String documentBaseUriXSL = null;

		// Filled from name=value arguments and left null when there are none, which selects the
		// generate overloads that take no parameter table.
		Hashtable xsltArgs = null;

		FODocument doc = new FODocument();

		try {
			String xmlfile = null;
			String xslfile = null;
			String pdffile = null;
			String logfile = null;
			// An option that takes a value consumes the next argument by advancing i. That option
			// as the last argument, or any unrecognised argument, prints usage and exits with
			// status 1. A repeated option keeps its last value.
			for (int i = 0; i < args.length; i++) {
				// Lists fonts and exits at once, so options after it are never read and no PDF is
				// made. The following argument is taken as the pattern even when it is another
				// option, so "-fonts -xml" uses "-xml" as the pattern.
				if ("-fonts".equals(args[i])) {
					String pattern = null;
					if (((i + 1) < args.length)) {
						pattern = args[i + 1];
					}
					listFonts(pattern);
					System.exit(RETURN_SUCCESS);
				}
				if ("-xml".equals(args[i])) {
					if ((i + 1) < args.length) {
						xmlfile = args[i + 1];
						i++;
					} else {
						logo();
						usage();
						System.exit(RETURN_ERROR);
					}
				} else if ("-base-uri-xml".equals(args[i])) {
					if ((i + 1) < args.length) {
						String value = args[i + 1];
						Logger.getLogger().info("base-uri-xml =" + value);
						i++;
					} else {
						logo();
						usage();
						System.exit(RETURN_ERROR);
					}
				} else if ("-document-base-uri-xml".equals(args[i])) {
					if ((i + 1) < args.length) {
						String value = args[i + 1];
						documentBaseUriXML = value;
						i++;
					} else {
						logo();
						usage();
						System.exit(RETURN_ERROR);
					}
				} else if ("-base-uri-xsl".equals(args[i])) {
					if ((i + 1) < args.length) {
						String value = args[i + 1];
						Logger.getLogger().info("base-uri-xsl =" + value);
						i++;
					} else {
						logo();
						usage();
						System.exit(RETURN_ERROR);
					}
				} else if ("-document-base-uri-xsl".equals(args[i])) {
					if ((i + 1) < args.length) {
						String value = args[i + 1];
						documentBaseUriXSL = value;
						i++;
					} else {
						logo();
						usage();
						System.exit(RETURN_ERROR);
					}
				} else if ("-xsl".equals(args[i])) {
					if ((i + 1) < args.length) {
						xslfile = args[i + 1];
						i++;
					} else {
						logo();
						usage();
						System.exit(RETURN_ERROR);
					}
				} else if ("-pdf".equals(args[i])) {
					if ((i + 1) < args.length) {
						pdffile = args[i + 1];
						i++;
					} else {
						logo();
						usage();
						System.exit(RETURN_ERROR);
					}
				} else if ("-logfile".equals(args[i])) {
					if ((i + 1) < args.length) {
						logfile = args[i + 1];
						i++;
					} else {
						logo();
						usage();
						System.exit(RETURN_ERROR);
					}
				} else if ("-showtime".equals(args[i])) {
					showtime = true;
				} else if ("-streams".equals(args[i])) {
					useStreams = true;
				} else if ("-source".equals(args[i])) {
					use_source = true;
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
					System.exit(RETURN_ERROR);
				}

			}

			// we print it after the argument parsing
			logo();
			Logger.getLogger().info("Ibex " + doc.Settings.Version + " running");

			// An explicit base URI gets a trailing separator, so /data/in becomes /data/in/.
			// Clearing the flag stops the stylesheet stream path from later replacing it with the
			// input file name.
			boolean setBaseUriXMLFromFileName = true;
			if (documentBaseUriXML != null) {
				Logger.getLogger().info("document-base-uri-xml =" + documentBaseUriXML);

				if (!documentBaseUriXML.endsWith("\\") && !documentBaseUriXML.endsWith("/")) {
					documentBaseUriXML += "/";
				}

				doc.setBaseURI_XML(documentBaseUriXML);
				setBaseUriXMLFromFileName = false;
			}

			// The stylesheet base URI is handled the same way, with its own flag.
			boolean setBaseUriXSLFromFileName = true;
			if (documentBaseUriXSL != null) {
				Logger.getLogger().info("document-base-uri-xsl =" + documentBaseUriXSL);

				if (!documentBaseUriXSL.endsWith("\\") && !documentBaseUriXSL.endsWith("/")) {
					documentBaseUriXSL += "/";
				}

				doc.setBaseURI_XSL(documentBaseUriXSL);
				setBaseUriXSLFromFileName = false;
			}

			// Derives the PDF name when -pdf is missing: report.xml and report.fo both become
			// report.pdf, and any other name gets .pdf appended, so data.txt gives data.txt.pdf.
			if ((pdffile == null) && (xmlfile != null)) {
				if (xmlfile.endsWith(".xml")) {
					pdffile = xmlfile.substring(0, xmlfile.length() - ".pdf".length()) + ".pdf";
				} else if (xmlfile.endsWith(".fo")) {
					pdffile = xmlfile.substring(0, xmlfile.length() - ".fo".length()) + ".pdf";
				} else {
					pdffile = xmlfile + ".pdf";
				}
			}

			// With no -xml argument there is nothing to render, so print usage and exit with
			// status 1.
			if ((xmlfile == null) || (pdffile == null)) {
				usage();
				System.exit(RETURN_ERROR);
			}

			/*
			 * Handle a log file given on the command line
			 */
			if (logfile != null) {
				errorFile = new FileHandler(logfile);
			}

			if (logfile != null) {
				// The handler is attached before generation so generation messages reach the log
				// file; it is closed only on the success path at the end of main.
				Logger.getLogger().addHandler(errorFile);
			}

			// Without a stylesheet the input goes to FODocument as-is: by streams when -streams
			// was given, otherwise by file name. -source has no effect in this branch.
			if (xslfile == null) {

				if (useStreams) {

					InputStream xmlStream = null;

					OutputStream pdfStream = null;

					try {
						xmlStream = new FileInputStream(xmlfile);
						pdfStream = new FileOutputStream(pdffile);

						Logger.getLogger().info(xmlfile + "(" + ")->" + pdffile);

						// The null second argument means no stylesheet stream. The overload with
						// the parameter table is used only when name=value arguments were seen.
						if (xsltArgs == null) {
							doc.generate(xmlStream, null, pdfStream);
						} else {
							doc.generate(xmlStream, null, pdfStream, xsltArgs);
							Logger.getLogger().info("count of pages created = " + doc.getPageCount());
						}

					} catch (FileNotFoundException ex) {

						// A missing input file or an uncreatable PDF file is reported on standard
						// error and exits with status 1 here, before reaching the general
						// exception handler.
						System.err.println(ex.getClass().getName() + " " + ex.getMessage());
						System.exit(RETURN_ERROR);

					}
				} else {
					Logger.getLogger().info(xmlfile + "->" + pdffile);

					doc.generate(xmlfile, pdffile);
				}
				Logger.getLogger().info("count of pages created = " + doc.getPageCount());

			} else {

				OutputStream pdfStream = null;
				// -source compiles the stylesheet with the platform TransformerFactory and passes
				// the XML as a Source. The file-name base URI flags are not applied on this path.
				if (use_source) {

					try {

						pdfStream = new FileOutputStream(pdffile);

						Source xml_source = new StreamSource(xmlfile);
						StreamSource xsl_source = new StreamSource(xslfile);

						TransformerFactory transformer_factory = TransformerFactory.newInstance();
						// A malformed stylesheet throws a TransformerConfigurationException here,
						// which is not a FileNotFoundException, so it reaches the general handler
						// and exits with status 1.
						Templates templates = transformer_factory.newTemplates(xsl_source);

						Logger.getLogger().info("source:" + xmlfile + "(" + xslfile + ")->" + pdffile);

						doc.generate(xml_source, templates, pdfStream, true, xsltArgs);
						Logger.getLogger().info("count of pages created = " + doc.getPageCount());
					} catch (FileNotFoundException ex) {

						System.err.println(ex.getClass().getName() + " " + ex.getMessage());
						System.exit(RETURN_ERROR);

					}
				} else {

					InputStream xmlStream = null;
					InputStream xslStream = null;

					try {
						xmlStream = new FileInputStream(xmlfile);
						// Unless an explicit document base URI was given, each stream's base URI
						// is taken from its file name, because a stream alone carries no location
						// for resolving relative references.
						if (setBaseUriXMLFromFileName) {
							doc.setBaseURI_XML(xmlfile);
						}

						xslStream = new FileInputStream(xslfile);
						if (setBaseUriXSLFromFileName) {
							doc.setBaseURI_XSL(xslfile);
						}

						pdfStream = new FileOutputStream(pdffile);

						Logger.getLogger().info(xmlfile + "(" + xslfile + ")->" + pdffile);

						if (xsltArgs == null) {
							doc.generate(xmlStream, xslStream, pdfStream);
						} else {
							doc.generate(xmlStream, xslStream, pdfStream, xsltArgs);
							Logger.getLogger().info("count of pages created = " + doc.getPageCount());
						}

					} catch (FileNotFoundException ex) {

						System.err.println(ex.getClass().getName() + " " + ex.getMessage());
						System.exit(RETURN_ERROR);

					}
				}
			}

		} catch (Exception e) {
			Exception ex = e;
			// SuppressStackDump chooses between logging only the message and printing the full
			// stack trace to standard error.
			if (doc.Settings.SuppressStackDump) {
				Logger.getLogger().info("caught runtime exception:" + e.getMessage());
			} else {
				Logger.getLogger().info("caught runtime exception:");
				ex.printStackTrace();
			}

			// Every failure caught here exits with status 1, so the timing output, the done
			// message and closing the log file run only on success.
			System.exit(RETURN_ERROR);
		}

		// Elapsed time is measured from just after the empty-argument check, so it covers parsing
		// as well as generation.
		if (showtime) {
			long end = System.currentTimeMillis();
			long dur = end - start;

			Logger.getLogger().info("time = " + dur + "ms");
		}

		Logger.getLogger().info("done");

		if (errorFile != null) {
			errorFile.close();
		}

		System.exit(RETURN_SUCCESS);

	}

	/**
	 * Writes to standard output rather than the logger, so it appears regardless of the log level.
	 */
	public static void usage() {
		System.out.println("usage:");
		System.out.println("  java ibex.Run -xml [xmlfile] -xsl [xslfile] -pdf [pdffile]");
		System.out.println("  java ibex.Run -xml [fofile] -pdf [pdf-file]");
	}

	/**
	 * pattern is null when -fonts is the last argument.
	 */
	private static void listFonts(String pattern) {
		new FontDatabaseLister(System.out).writeListTo(pattern);
	}

}
