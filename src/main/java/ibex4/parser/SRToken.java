package ibex4.parser;

import ibex4.constants.Ids;
import ibex4.exceptions.IbexException;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Len;
import ibex4.properties.Property;
import ibex4.regularex.RegexWrapper;
import ibex4.utils.Convert;
import ibex4.utils.helpers.ByteHelper;
import ibex4.utils.helpers.StringHelper;

/**
 * A token of the shift-reduce parser: an operator, a function, a name,
 * an identifier or a number with its units.
 */
public class SRToken {
  /** matches a plain decimal number */
  private static RegexWrapper _reNumbers = new RegexWrapper("^(-?\\d+(\\.\\d*)?|\\.\\d+)$");
  /** type of this SRToken */
  public int type;
  /** String representation of this token; for a number, its string representation */
  public String chars;
  /** numeric value, if this is a number or something with a length (e.g. 12mm) */
  public float value;
  /** any units, if this is a length */
  public int units=0;
  /** precedence of this token; a higher number indicates higher precedence */
  public short precedence;
  /** group type of this token */
  public int group;

  public SRToken() {
    group=0;
  }

  public SRToken(int _type) {
    group = 0;
    type = _type;
  }

  public SRToken(int _type, String _chars) {
    group=0;
    type = _type;
    chars = _chars;
  }

  public SRToken(int _type, String _chars, int _group) {
    type = _type;
    chars = _chars;
    group = _group;
  }

  public SRToken(int _type, String _chars, int _group, short _precedence) {
    type = _type;
    chars = _chars;
    precedence = _precedence;
    group = _group;
  }

  public SRToken(int _type, int _units, String _chars) {
    group = 0;
    type = _type;
    chars = _chars;
    units = _units;
  }

  public SRToken(int _type, int _units, String _chars, float _value) {
    group = 9;
    type = _type;
    units = _units;
    chars = _chars;
    value = _value;
  }

  /**
   * convert the supplied string to the corresponding float value
   * @param str "string to be converted"
   * @return float value of the string, or 0 if it is null or cannot be converted
   */
  public static float parseToFloat(String str) {
    if (str == null) return 0.0F;
    str = str.trim().toLowerCase();
    double val = 0.0;
    try {
      val = Convert.ToDouble(str, ByteHelper.NZFormat);
    }
    catch (Exception ex) {
      Logger.getLogger().warning("error converting '"+str+"' to double value", ex);
    }
    return (float) val;
  }

  /**
   * if this token's units are of type string, use the
   * string value ("2cm", "1in" etc) to set the value.
   * An empty string gives value 0 in millipoints.
   */
  private void convertFromString() {
    if (units != 10)
      return;
    // default action
    if (StringHelper.empty(chars)) {
      units = 5;
      value = 0;
    }
    removeUnitsAndSetValue("em");
    removeUnitsAndSetValue("cm");
    removeUnitsAndSetValue("in");
    removeUnitsAndSetValue("mm");
    removeUnitsAndSetValue("pc");
    removeUnitsAndSetValue("pt");
    removeUnitsAndSetValue("px");
  }

  /**
   * Given a string descriptor like "mm", for millimetre,
   * check whether the current string value ends with the
   * string descriptor and if so, remove the string descriptor,
   * set this token's units to points and set this token's
   * value to the number from the string value
   * @param ending string descriptor for unit of measurement, for example "mm" for millimetre
   */
  private void removeUnitsAndSetValue(String ending) {
    if (chars.endsWith(ending)) {
      try {
        chars=chars.substring(0, chars.length()-ending.length());
        value=Convert.ToSingle(chars,ByteHelper.NZFormat);
        units = 3;
      }
      catch (Exception ex) {
      }
    }
  }

  /**
   * Convert this token's value to the given units. Values are first
   * brought to centimetres or points, then to the destination units.
   * @param tounits destination units
   */
  public void convertUnitsTo(int tounits) {
    if (units == 10 /* string */)
      convertFromString();
    switch (units) {
      case 1: // mm to cm
        value = value / 10.0F;
        units = 2;
        break;
      case 4: // in to pt
        value = (value * 72);
        units = 3;
        break;
      case 5: // millipoints to pt
        value = value * 0.001F;
        units = 3;
        break;
      case 6: // pc to pt
        value = value * 12.0F;
        units = 3;
        break;
      case 8: // px to pt
        value = value * 0.8F;
        units = 3;
        break;
      default:
        break;
    }
    switch (units) {
      case 2: // from cm
        switch (tounits) {
          case 1:
            value = value * 10.0F;
            break;
          case 2:
            break;
          case 3:
            value = value * 28.34467F;
            break;
          case 4:
            value = value / 2.54F;
            break;
          case 5:
            value = value * 28344.67F;
            break;
          case 6:
            value = value * 2.3620558F;
            break;
          case 8:
            value = value * 35.430838F;
            break;
          default:
            throw new IbexException("Cannot convert units");
        }
        break;
      case 3: // from pt
        switch (tounits) {
          case 1:
            value = value * 0.35277778F;
            break;
          case 2:
            value = value * 0.035277776F;
            break;
          case 3:
            break;
          case 4:
            value = value * 0.013888889F;
            break;
          case 5:
            value = value * 1000.0F;
            break;
          case 6:
            value = value * 0.083333336F;
            break;
          case 8:
            value = value * 1.25F;
            break;
          default:
            throw new IbexException("Cannot convert units");
        }
        break;
      default:
        throw new IbexException("Cannot convert units");
    }
    units = tounits;
    return;
  }

  /**
   * indicate whether this token is a function; by default no
   * tokens behave as functions
   * @return true if the token is a function, false if not
   */
  public boolean isFunction() {
    return false;
  }

  /**
   * make a single token, given the previous state and a string
   * representation
   * @param pp the shift-reduce parser attempting to build a token
   * @param statusLast status ('state') after last evaluation, used for disambiguation between + and -
   * @param _chars string representing the token
   * @return the token
   */
  public static SRToken make(ShiftReduceParser pp, int statusLast , String _chars) {

    // check for length units
    if (_chars.endsWith("cm")) {
      return new SRToken(0, 2 /* cm */, _chars,
                         parseToFloat(_chars.substring(0, _chars.length()-"cm".length())));
    }
    if (_chars.endsWith("mm")) {
      return new SRToken(0, 1 /* mm */, _chars,
                         parseToFloat(_chars.substring(0, _chars.length()-"mm".length())));
    }

    if (_chars.endsWith("px")) {
      return new SRToken(0, 8 /* px */, _chars,
                         parseToFloat(_chars.substring(0, _chars.length()-"px".length())));
    }

    if (_chars.endsWith("pt")) {
      return new SRToken(0, 3 /* pt */, _chars,
                         parseToFloat(_chars.substring(0, _chars.length()-"pt".length())));
    }
    // min() function
    if ("min".equals(_chars)) {
      return new SRFunctionTokenMin();
    }

    if (_chars.endsWith("in") && _reNumbers.IsMatch(_chars.substring(0, _chars.length()-"in".length()))) {
      return new SRToken(0, 4 /* in */, _chars,
                         parseToFloat(_chars.substring(0, _chars.length()-"in".length())));
    }
    if (_chars.endsWith("pc")) {
      return new SRToken(0, 6 /* pc */, _chars,
                         parseToFloat(_chars.substring(0, _chars.length()-"pc".length())));
    }
    if (_chars.endsWith("%")) {
      Property prop = pp.getPropertyBeingParsed();
      ObjectWithAttributes container = pp.getContainer();

      // the value of the percentage is relative to the length the property takes percentages of
      Len len = prop.getPercentageOf(container);
      _chars = _chars.substring(0, _chars.length()-1+0);
      float percentageprop = (parseToFloat(_chars) * len.value) / 100;

      return new SRToken(0, len.units, _chars, (int) percentageprop);
    }


    if (_reNumbers.IsMatch(_chars)) {
      if (_chars.indexOf(".")>-1) {
        return new SRToken(0, 7 /* plain number */, _chars,
                           Convert.ToSingle(_chars, ByteHelper.NZFormat));


      }
      return new SRToken(0, 7 /* plain number */, _chars,
                         Convert.ToInt32(_chars, ByteHelper.NZFormat));
    }

    if (_chars.endsWith("em")) {
      float fontSize = 0;
      Property prop = pp.getPropertyBeingParsed();
      ObjectWithAttributes parentObject = null;
      // when the font-size property itself is given in em, it is relative to the parent's font size
      if (Ids.names[66].equals(prop.getName())) {
        parentObject = pp.getContainer().getParent();
      }
      else {
        parentObject = pp.getContainer();
      }

      fontSize = parentObject.get(Ids.FONT_SIZE).getPts(parentObject);

      if (fontSize == 0.0f) {
        Logger.getLogger().severe("Cannot evaluate '" + _chars + "' because attribute evaluation context font size is zero");
        return new SRToken(0, 3 /* pt */, _chars, 0);
      }

      _chars = _chars.substring(0, _chars.length()-2+0);

      float percentageprop = parseToFloat(_chars) * fontSize;
      return new SRToken(0, 3 /* pt */, _chars,
                         percentageprop);
    }

    if ("-".equals(_chars)) {

      // at the start state the minus is unary, otherwise it subtracts
      if (statusLast == 0) {
        return StaticTokens.UNARY_MINUS;

      }
      return StaticTokens.INFIX_MINUS;
    }

    if ("+".equals(_chars)) {
      if (statusLast == 0) {
        return StaticTokens.UNARY_PLUS;
      }
      return StaticTokens.INFIX_PLUS;
    }

    SRToken res = (SRToken) StaticTokens.statics.get(_chars);
    if (res!=null) return res;

    if ("inherited-property-value".equals(_chars)) {
      return new FunctionInheritedPropertyValue();
    }

    if (("from-table-column".equals(_chars))) {
      return new FunctionFromTableColumn();
    }
    if ("max".equals(_chars)) {
      return new SRFunctionTokenMax();
    }

    if ("round".equals(_chars)) {
      return new SRFunctionTokenRound();
    }

    if ("label-end".equals(_chars)) {
      return new SRFunctionTokenLabelEnd();
    }

    if ("body-start".equals(_chars)) {
      return new SRFunctionTokenBodyStart();
    }

    if ("abs".equals(_chars)) {
      return new SRFunctionTokenAbs();
    }


    if ("folio-even".equals(_chars)) {
      return new SRFunctionTokenFolioEven();
    }


    if ("folio-odd".equals(_chars)) {
      return new SRFunctionTokenFolioOdd();
    }


    if ("from-parent".equals(_chars)) {
      return new SRFunctionTokenFromParent();
    }

    if ("from-nearest-specified-value".equals(_chars)) {
      return new SRFunctionTokenFromNearestSpecifiedValue();
    }

    // a known name, such as an enumeration value
    if (Ids.nameToId.getObject(_chars)!=null) {
      return new SRToken(12, _chars);
    }

    // strip surrounding single quotes and try again
    if (_chars.length()>2 && _chars.startsWith("'") && _chars.endsWith("'")) {
      _chars = _chars.substring(1, _chars.length()-2+1);
    }

    if (Ids.nameToId.getObject(_chars)!=null) {
      return new SRToken(12, _chars);
    }

    return new SRToken(1, _chars);
  }

}
