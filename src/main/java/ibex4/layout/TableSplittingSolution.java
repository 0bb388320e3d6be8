/*
 * Builds on block splitting by changing only the header and footer visit. Any other splitee, or a
 * table with fixed headers whose header is null, gets just the inherited visit.
 */
package ibex4.layout;

import ibex4.formattingobjects.FOTableHeader;
import ibex4.formattingobjects.FOTableWithFixedHeaders;
import ibex4.interfaces.IVisitor;
import ibex4.logical.ObjectWithAttributes;

public class TableSplittingSolution extends BlockSplittingSolution {

  public TableSplittingSolution(ObjectWithAttributes splitee) {
    super(splitee);
  }

  @Override
  protected void visitHeaderAndFooter(IVisitor visitor) {

    ObjectWithAttributes splitee = this.getBlockBeingSplit();

    // a table with fixed headers also has its header visited
    if ((splitee instanceof FOTableWithFixedHeaders)) {
      FOTableWithFixedHeaders table = (FOTableWithFixedHeaders) splitee;
      FOTableHeader header = table.getHeader();
      if (header != null) {
        header.accept(visitor);
      }
    }

    // The inherited visit runs after the fixed header, so the visitor sees the header before
    // anything the base class visits.
    super.visitHeaderAndFooter(visitor);
  }

}
