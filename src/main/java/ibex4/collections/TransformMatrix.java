package ibex4.collections;

public class TransformMatrix
{
  public float a;
  public float b;
  public float c;
  public float d;
  public float e;
  public float f;

  public TransformMatrix()
  {
  }

  public TransformMatrix(float newA, float newB, float newC, float newD, float newE, float newF)
  {
    a = newA;
    b = newB;
    c = newC;
    d = newD;
    e = newE;
    f = newF;
  }

  /**
   * Performs matrix multiplication in the conventional
   * (non-row-orientated) way of course!
   *
   * Think of the matrix like as shown below:
   *
   * a b 0
   * c d 0
   * e f 1
   *
   * @param other The matrix to multiply this with.
   */
   public void multiplyInPlace(TransformMatrix other)
   {
     float resulta = (other.a * a) + (other.b * c);
     float resultb = (other.a * b) + (other.b * d);
     float resultc = (other.c * a) + (other.d * c);
     float resultd = (other.c * b) + (other.d * d);
     float resulte = (other.e * a) + (other.f * c) + e;
     float resultf = (other.e * b) + (other.f * d) + f;

     a = resulta;
     b = resultb;
     c = resultc;
     d = resultd;
     e = resulte;
     f = resultf;
   }

}
