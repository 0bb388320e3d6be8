package ibex4.formattingobjects;

/**
 * A cell whose row span reaches into rows not yet read, and the columns it covers there.
 */
public class PendingRowspan {
    public FOTableCell cell;
    public short start_column;
    public short end_column;
    public short rows_pending;
}
