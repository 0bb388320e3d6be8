/*
 * Keeps a stack of Transform objects in a GenericList whose last element is the top. push and
 * pushIdentity add to the top; pop and peek act on it, doing nothing or returning null when empty.
 * find scans from top to bottom for the nearest transform whose transformed object suits a numeric
 * basis.
 */
package ibex4.collections;

import ibex4.destinations.pdf.Transform;
import ibex4.interfaces.AReferenceArea;
import ibex4.logical.ObjectWithAttributes;
import ibex4.logical.PageViewportArea;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.regions.SpanReferenceArea;

public class TransformationStack
{
  private GenericList _impl;

  public TransformationStack()
  {
    _impl = new GenericList();
  }

  public int size()
  {
    return GenericList.size(_impl);
  }

  public void push(Transform transform)
  {
    _impl.push_back(transform);
  }

  public void pushIdentity(ObjectWithAttributes transformed_object)
  {
    // Identity matrix (1,0,0,1,0,0) tagged with the object, so find can still match it by type.
    Transform trans = new Transform(1,0,0,1,0,0);
    trans.transformed_object = transformed_object;
    push(trans);
  }

  public void pop()
  {
    if (_impl.size() > 0)
    {
      _impl.RemoveAt(_impl.size() -1);
    }
  }

  public Transform peek()
  {
    if (_impl.size() > 0)
    {
      return (Transform)_impl.get(_impl.size() -1);
    }
    return null;
  }

  /* return an object on the stack closest to the element we're interested in */
  public Transform find(int basis)
  {
    // search from the top of the stack for the uppermost
    // transform whose object matches the basis
    for (int i = _impl.size() - 1; i >= 0; i--)
    {
      ObjectWithAttributes subject = ((Transform)_impl.get(i)).transformed_object;

      // Basis 0 takes the top entry; 1 wants a page viewport area; 2 any reference area except
      // normal-flow and span ones; 3 any reference area; other values match nothing and give null.
      switch (basis)
      {
        case 0:
          return (Transform)_impl.get(i);

        case 1:
          if (subject instanceof PageViewportArea)
          {
            return (Transform)_impl.get(i);
          }
          break;

        case 2:
          if (subject instanceof AReferenceArea &&
              !(subject instanceof NormalFlowReferenceArea) &&
              !(subject instanceof SpanReferenceArea))
          {
            return (Transform)_impl.get(i);
          }
          break;

        case 3:
          if (subject instanceof AReferenceArea)
          {
            return (Transform)_impl.get(i);
          }
          break;
      }
    }
    return null;
  }

}
