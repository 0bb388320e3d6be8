package ibex4.collections;

import ibex4.formattingobjects.FOTableRow;

// a node in a doubly linked list
public class RowCollectionNode
{
  public FOTableRow row_ptr;

  public RowCollectionNode next;
  public RowCollectionNode prev;
}
