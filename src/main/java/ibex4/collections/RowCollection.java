/*
 * Keeps table rows in a doubly linked list of RowCollectionNode objects, with head and tail
 * pointers and a node count that each insert and removal must keep in step. Rows are added at
 * either end and taken out by position, by reference or from either end. Positional access walks
 * from the head, so get costs grow with the index. Other methods copy the rows into a GenericList,
 * visit them in order, or find a row by reference to collect or count the rows before or from it.
 */
package ibex4.collections;

import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOTableRow;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.utils.TypeHelper;
import ibex4.utils.object;

public class RowCollection implements Cloneable, IVisitable
{
  /**
   * Number of nodes; the mutators keep it at zero exactly when _start and _end are null.
   */
  private int _count;
  private int _version;
  private RowCollectionNode _start;
  private RowCollectionNode _end;

  public Object clone()
  {
    RowCollection clone = new RowCollection();

    // clone each row into the new collection
    if (_count > 0)
    {
      RowCollectionNode posn = _start;
      while (posn != null)
      {
        FOTableRow clonerow = (FOTableRow)posn.row_ptr.clone();
        clone.push_back(clonerow);
        posn = posn.next;
      }
    }
    return clone;
  }

  public FOTableRow get(int index)
  {
    // Indexes at or beyond the size are rejected; otherwise the walk follows next index times from
    // the head, so index 2 takes two steps.
    if (_count <= index)
      throw new IbexException("rowcollection index out of range, requested index " + index + " size is " + _count);

    RowCollectionNode pos = _start;
    for (int i = 0; i < index; i++)
      pos = pos.next;

    return pos.row_ptr;
  }

  public FOTableRow last()
  {
    if (_count == 0)
      return null;
    return _end.row_ptr;
  }

  public RowCollectionNode last_node()
  {
    if (_count == 0)
      return null;
    return _end;
  }

  public RowCollectionNode start()
  {
    return _start;
  }

  public RowCollectionNode end()
  {
    return _end;
  }

  public FOTableRow first()
  {
    if (_count == 0)
      return null;
    return _start.row_ptr;
  }

  public boolean empty()
  {
    return _count == 0;
  }

  public int size()
  {
    return _count;
  }

  public FOTableRow remove_first()
  {
    if (_start == null)
      throw new RuntimeException("remove_first called on empty list");

    FOTableRow rc = null;
    // A lone node is both head and tail, so both ends are cleared; otherwise the second node
    // becomes head and its back link is dropped.
    if (_count == 1)
    {
      rc = _start.row_ptr;
      _end = null;
      _start = null;
      _count = 0;
    }
    else
    {
      rc = _start.row_ptr;
      _start = _start.next;
      _start.prev = null;
      _count--;
    }

    _version++;
    return rc;
  }

  public FOTableRow remove_last()
  {
    if (_start == null)
      throw new RuntimeException("remove_last called on empty list");

    FOTableRow rc = null;
    // Mirrors remove_first: with one node both ends are cleared, otherwise the tail moves back one
    // node and its forward link is cut.
    if (_count == 1)
    {
      rc = _start.row_ptr;
      _end = null;
      _start = null;
      _count = 0;
    }
    else
    {
      rc = _end.row_ptr;
      _end = _end.prev;
      _end.next = null;
      _count--;
    }

    _version++;
    return rc;
  }

  public void RemoveAt(int index)
  {
    if (_start == null)
      return;

    // The first and last positions reuse the end-removal methods so _start and _end stay correct;
    // middle positions are unlinked by hand below.
    if (index == 0)
    {
      remove_first();
    }
    else if (index + 1 == _count)
    {
      remove_last();
    }
    else
    {
      RowCollectionNode ptr = _start;

      if (ptr != null)
      {
        boolean ok = true;
        // An index at or past the size runs off the end, sets ok to false and leaves the links and
        // count as they were.
        for (int i = 0; i < index; i++)
        {
          ptr = ptr.next;
          if (ptr == null)
          {
            ok = false;
            break;
          }
        }
        if (ok && ptr != null)
        {
          if (ptr.next == null)
          {
            RowCollectionNode secondToLast = ptr.prev;
            secondToLast.next = null;
            _end = secondToLast;
          }
          else
          {
            RowCollectionNode oneBefore = ptr.prev;
            oneBefore.next = ptr.next;
            ptr.next.prev = oneBefore;
          }
          _count--;
        }
      }
    }
    _version++;
  }

  /**
   * Finds the first node holding this exact row reference, not an equal row, and patches whichever
   * neighbour links and list ends pointed at it.
   */
  public void remove(FOTableRow row)
  {
    if (row == null)
      return;
    if (_count == 0)
      return;
    // A single matching node goes through remove_first so both ends are cleared together.
    if (_count == 1 && _start.row_ptr == row)
    {
      remove_first();
      return;
    }

    RowCollectionNode pos = _start;
    while (pos != null)
    {
      if (pos.row_ptr == row)
      {
        if (pos.prev != null)
          pos.prev.next = pos.next;
        if (_end == pos)
          _end = pos.prev;
        if (pos.next != null)
          pos.next.prev = pos.prev;
        if (_start == pos)
          _start = pos.next;

        _count--;
        return;
      }
      pos = pos.next;
    }
  }

  /**
   * Returns the new size, e.g. 3 after appending to a two-row list; on an empty list the new node
   * becomes both head and tail.
   */
  public int push_back(FOTableRow value)
  {
    RowCollectionNode node = new RowCollectionNode();
    node.row_ptr = value;

    if (_start == null)
    {
      _end = node;
      _start = node;
      _count = 1;
    }
    else
    {
      _end.next = node;
      node.prev = _end;
      _end = node;
      _count++;
    }

    _version++;
    return _count;
  }

  public int push_front(FOTableRow value)
  {
    RowCollectionNode node = new RowCollectionNode();
    node.row_ptr = value;

    if (_start == null)
    {
      _end = node;
      _start = node;
      _count = 1;
    }
    else
    {
      _start.prev = node;
      node.next = _start;
      _start = node;
      _count++;
    }

    _version++;
    return _count;
  }

  public GenericList getArrayList()
  {
    // returns a copy of the collection
    GenericList list = new GenericList(size());
    RowCollectionNode node = _start;
    while (node != null)
    {
      list.add(node.row_ptr);
      node  = node.next;
    }
    return list;
  }

  public GenericList getGenericList()
  {
    // Fills a new list in head-to-tail order through push_back rather than add.
    GenericList list = new GenericList(size());
    RowCollectionNode node = _start;
    while (node != null)
    {
      list.push_back(node.row_ptr);
      node = node.next;
    }
    return list;
  }

  @Override
  public void accept(IVisitor visitor)
  {
    // Visits rows head to tail, skipping null entries, and stops right after the row during which
    // the visitor reports it is finished.
    RowCollectionNode node = _start;
    while (node != null)
    {
      if (node.row_ptr != null)
      {
        node.row_ptr.accept(visitor);
        if (visitor.getFinished())
        {
          break;
        }
      }
      node = node.next;
    }
  }

  /**
  * Returns the rows which precede the target row, in collection order.
  *
  * @param target The row whose predecessors are wanted.
  * @param numToFetch The number of rows (or fewer) that will be returned.
  * @return an array of length 0 to 'numToFetch' of preceding rows;
  * empty if the target row is not in the collection.
  */
  public FOTableRow[]  getPreceedingRows(FOTableRow target, int numToFetch)
  {
    RowCollectionNode node = _start;
    RowCollectionNode location = null;
    int preceeding = 0;

    // parse for the one we want and a count of predecessors
    while (node != null)
    {
      if (node.row_ptr != null && TypeHelper.ReferenceEquals(node.row_ptr,target))
      {
        location = node;
        break;
      }
      node = node.next;
      preceeding++;
    }
    if (location == null)
    {
      return new FOTableRow[0];
    }

    // Example: the target is the fifth row, so preceeding is 4; with numToFetch 2 the array has
    // two slots, and walking back stores the fourth row at index 1 and the third at index 0,
    // keeping collection order.
    int possible = Math.min(preceeding, numToFetch);

    FOTableRow[] result = new FOTableRow[possible];
    for (int i = 0; i < possible && node != null; i++)
    {
      node = node.prev;

      if (node == null)
        break;

      result[possible - 1 - i] = node.row_ptr;
    }

    return result;
  }

  /**
   * Counts the first row matching by reference plus every row after it, e.g. five rows with the
   * match third gives 3; with no match the result is 0.
   */
  public int getRowsToEndOfTable(FOTableRow rowCellStartsIn)
  {
    int count = 0;
    boolean counting = false;
    if (_count == 0)
    {
      // no rows
      return 0;
    }

    RowCollectionNode ptr = _start;
    while (ptr != null)
    {
      if (object.ReferenceEquals(ptr.row_ptr, rowCellStartsIn))
      {
        counting = true;
      }
      if (counting)
      {
        count++;
      }
      ptr = ptr.next;
    }
    return count;
  }

}
