package ibex4.destinations.pdf.writers;

import ibex4.destinations.pdf.PDFPage;
import ibex4.formattingobjects.PCDATA;

//-----------------------------------------------------------------
public interface IPDFWordWriter
{
  //-----------------------------------------------------------------
  public void write(PDFPage physical, PCDATA word);
  //-----------------------------------------------------------------
}
