/*
 * Declares parallel per-property tables that share one index: boolean flags, a name, two short
 * values, a reflective constructor and a shared Property instance for each slot.
 */
/*
 * Builds a fixed registry of formatting properties, each identified by a small numeric id from 1
 * to 333. The constructor first fills a name-to-id map, the reverse id-to-name table, six boolean
 * flag tables and two id-to-id mapping tables. It then resolves each id's property class by name
 * and stores that class's constructor. Every table has length 334 and uses the same id as its
 * index, so once an id is known, its name, flags, mapped ids and constructor are all read directly
 * from the same slot. Ids that are never assigned, including 0, keep Java's array defaults: null,
 * false or 0. All state lives in public instance fields written only by the constructor, so
 * callers read them once the object exists.
 */
package ibex4.properties;

import ibex4.collections.GenericMap;
import ibex4.utils.TypeHelper;

import java.lang.reflect.Constructor;

/**
 * Defines the info about ibex properties that are known.
 */
public abstract class BasePropertyFactory {
  // all arrays are indexed by property id
  public boolean relative[] = new boolean[334];
  /**
   * Name-to-id lookup. Each name is put exactly once, always with the same id that is written into
   * names, so nameToId and names are inverses over the 309 registered ids: 1 to 230, 253 to 299,
   * 301 to 304 and 306 to 333. Each id is cast to short at the put; the largest, 333, is far
   * inside the short range. Keys are stored exactly as written, including the "ibex:" prefix on
   * some custom entries, so a lookup must use the full prefixed string.
   */
  public GenericMap nameToId = new GenericMap();
  /**
   * Set independently of allowsInherit. Most inherited ids also allow inherit, but hyphenate (75),
   * baseline-shift (93), text-transform (122), rule-thickness (147), the two destination ids (153,
   * 154), border-collapse (192), border-separation (194), writing-mode (214), hyperlinknumber
   * (261), kern (270) and border-type (332) have inherited set without allowsInherit. Code reading
   * one of these tables therefore cannot infer the other.
   */
  public boolean inherited[] = new boolean[334];
  /**
   * Set for only three ids: external-destination (153), internal-destination (154) and id (216).
   * The first two also have inherited set. Id 216 has this flag and nothing else, so it is the one
   * id where this flag is true and inherited is false.
   */
  public boolean appendEvenIfNotInherited[] = new boolean[334];
  /**
   * Often the only inheritance flag an id gets. The position ids 1 to 7, the border and padding
   * ids 26 to 63, the margins 80 to 83 and the space ids 84, 85, 88 and 89 all have allowsInherit
   * without inherited. Ids 8 to 25 have neither flag.
   */
  public boolean allowsInherit[] = new boolean[334];
  /**
   * Independent of cached. Role (2) is cached but not shared, while background-attachment (26) and
   * font-selection-strategy (65) are shared but not cached. Most border, padding and margin ids
   * have both. The constructor writes each id's combination exactly once.
   */
  public boolean shared[] = new boolean[334];
  /**
   * Also appears on its own, with no shared or inheritance flag, for clear (128), float (129),
   * clip (138), overflow (139), title (265) and the counter ids 271 to 274. Reading this table
   * therefore tells nothing about shared for the same id.
   */
  public boolean cached[] = new boolean[334];
  /**
   * Id-to-name table, the reverse of nameToId. Index 0 and the gap ids 231 to 252, 300 and 305
   * stay null because the constructor never writes them, so turning an arbitrary id into a name
   * can yield null. Each write uses the same literal as the nameToId put just before it; if the
   * two drifted apart, the two lookups would disagree.
   */
  public String names[] = new String[334];
  /**
   * First of two id-to-id tables, read together with relative, which is declared above. A nonzero
   * entry appears only where relative is true, that is, for ids 32 to 43 and 56 to 59. For
   * example, lrtb[38] is 50, and names[50] is "border-left-color", so border-start-color resolves
   * to border-left-color here. Every other slot stays 0, which never collides with a real id
   * because id 0 is never registered.
   */
  public short lrtb[] = new short[334];
  /**
   * Same shape as lrtb and holds the same values for the before and after entries, but start and
   * end are exchanged. For example, rltb[38] is 53 (border-right-color) where lrtb[38] is 50, and
   * rltb[41] is 50 where lrtb[41] is 53. For padding, rltb[58] is 63 and rltb[59] is 62, the
   * reverse of lrtb. A new relative id needs an entry in both tables, or one of them maps it to 0.
   */
  public short rltb[] = new short[334];
  /**
   * One reflective constructor per id, each found using the single-parameter list built just
   * before the lookups. Only the Constructor object is stored; no property instance is created
   * here. Slots stay null for id 0, the gap ids, and ids 275 to 285, which have names but no
   * lookup. Because the element type is the raw Constructor, newInstance on a slot returns Object
   * and the result must be cast.
   */
  public Constructor _constructors[] = new Constructor[334];

  /**
   * Static cache of the RenderingContext class. It is null until a constructor first resolves it.
   * Because the field is static, every later instance, including subclass instances, reuses the
   * stored class and skips the by-name lookup. Its value becomes the sole entry of the parameter
   * list used for every constructor lookup.
   */
  static Class class$ibex4$renderer$RenderingContext;
  /**
   * Each static field from here on caches one property class. It is filled the first time its
   * _constructors assignment runs and reused by later instances. The dotted class name passed for
   * the lookup must name the same class the field's name spells out, otherwise the field would
   * hold a class other than the one its name indicates.
   */
  static Class class$ibex4$properties$generated$SourceDocumentProperty;
  static Class class$ibex4$properties$generated$RoleProperty;
  static Class class$ibex4$properties$generated$AbsolutePositionProperty;
  static Class class$ibex4$properties$generated$TopProperty;
  static Class class$ibex4$properties$generated$RightProperty;
  static Class class$ibex4$properties$generated$BottomProperty;
  static Class class$ibex4$properties$generated$LeftProperty;
  /**
   * The classes from AzimuthProperty to VolumeProperty serve ids 8 to 25, which receive no flags
   * in the constructor. Their constructors are still looked up and stored like any other.
   */
  static Class class$ibex4$properties$generated$AzimuthProperty;
  static Class class$ibex4$properties$generated$CueAfterProperty;
  static Class class$ibex4$properties$generated$CueBeforeProperty;
  static Class class$ibex4$properties$generated$ElevationProperty;
  static Class class$ibex4$properties$generated$PauseAfterProperty;
  static Class class$ibex4$properties$generated$PauseBeforeProperty;
  static Class class$ibex4$properties$generated$PitchProperty;
  static Class class$ibex4$properties$generated$PitchRangeProperty;
  static Class class$ibex4$properties$generated$PlayDuringProperty;
  static Class class$ibex4$properties$generated$RichnessProperty;
  static Class class$ibex4$properties$generated$SpeakProperty;
  static Class class$ibex4$properties$generated$SpeakHeaderProperty;
  static Class class$ibex4$properties$generated$SpeakNumeralProperty;
  static Class class$ibex4$properties$generated$SpeakPunctuationProperty;
  static Class class$ibex4$properties$generated$SpeakRateProperty;
  static Class class$ibex4$properties$generated$StressProperty;
  static Class class$ibex4$properties$generated$VoiceFamilyProperty;
  static Class class$ibex4$properties$generated$VolumeProperty;
  /**
   * Background classes for ids 26 to 31. In the flag phase, id 26 is the only one of these that is
   * shared without being cached.
   */
  static Class class$ibex4$properties$generated$BackgroundAttachmentProperty;
  static Class class$ibex4$properties$generated$BackgroundColorProperty;
  static Class class$ibex4$properties$generated$BackgroundImageProperty;
  static Class class$ibex4$properties$generated$BackgroundRepeatProperty;
  static Class class$ibex4$properties$generated$BackgroundPositionHorizontalProperty;
  static Class class$ibex4$properties$generated$BackgroundPositionVerticalProperty;
  /**
   * The relative border classes serve ids 32 to 43. These are the only border ids with relative
   * set and with nonzero lrtb and rltb entries. The absolute border classes that follow serve ids
   * 44 to 55, which are the targets of those mappings.
   */
  static Class class$ibex4$properties$generated$BorderBeforeColorProperty;
  static Class class$ibex4$properties$generated$BorderBeforeStyleProperty;
  static Class class$ibex4$properties$generated$BorderBeforeWidthProperty;
  static Class class$ibex4$properties$generated$BorderAfterColorProperty;
  static Class class$ibex4$properties$generated$BorderAfterStyleProperty;
  static Class class$ibex4$properties$generated$BorderAfterWidthProperty;
  static Class class$ibex4$properties$generated$BorderStartColorProperty;
  static Class class$ibex4$properties$generated$BorderStartStyleProperty;
  static Class class$ibex4$properties$generated$BorderStartWidthProperty;
  static Class class$ibex4$properties$generated$BorderEndColorProperty;
  static Class class$ibex4$properties$generated$BorderEndStyleProperty;
  static Class class$ibex4$properties$generated$BorderEndWidthProperty;
  /**
   * Absolute border classes for ids 44 to 55. Their own lrtb and rltb slots stay 0, so a mapping
   * never chains: following lrtb from 38 reaches 50 and stops there.
   */
  static Class class$ibex4$properties$generated$BorderTopColorProperty;
  static Class class$ibex4$properties$generated$BorderTopStyleProperty;
  static Class class$ibex4$properties$generated$BorderTopWidthProperty;
  static Class class$ibex4$properties$generated$BorderBottomColorProperty;
  static Class class$ibex4$properties$generated$BorderBottomStyleProperty;
  static Class class$ibex4$properties$generated$BorderBottomWidthProperty;
  static Class class$ibex4$properties$generated$BorderLeftColorProperty;
  static Class class$ibex4$properties$generated$BorderLeftStyleProperty;
  static Class class$ibex4$properties$generated$BorderLeftWidthProperty;
  static Class class$ibex4$properties$generated$BorderRightColorProperty;
  static Class class$ibex4$properties$generated$BorderRightStyleProperty;
  static Class class$ibex4$properties$generated$BorderRightWidthProperty;
  /**
   * Padding classes. Ids 56 to 59 are relative and map onto 60 to 63 through lrtb and rltb.
   */
  static Class class$ibex4$properties$generated$PaddingBeforeProperty;
  static Class class$ibex4$properties$generated$PaddingAfterProperty;
  static Class class$ibex4$properties$generated$PaddingStartProperty;
  static Class class$ibex4$properties$generated$PaddingEndProperty;
  static Class class$ibex4$properties$generated$PaddingTopProperty;

  /**
   * Runs the registration in two fixed phases. First every name, flag and mapping is written in
   * ascending id order; then every constructor is looked up, also in ascending order. The first
   * phase only assigns array slots and map entries, so names and flags are complete even if the
   * reflective phase ends early. The constructor takes no arguments and declares no checked
   * exceptions, because the reflective failures are caught inside it; a failed lookup shows up
   * only as null slots in _constructors.
   */
  public BasePropertyFactory() {
    // Ids start at 1, so slot 0 of every table is never written. This keeps 0 free to mean "no
    // mapping" in lrtb and rltb.
    nameToId.put("source-document", (short) 1);
    names[ 1] = "source-document";

    // source-document gets allowsInherit only. It is neither shared nor cached, unlike role and
    // ids 3 to 7 below.
    allowsInherit[ 1] = true;

    nameToId.put("role", (short) 2);
    names[ 2] = "role";

    allowsInherit[ 2] = true;
    // role shows that cached does not require shared: it allows inherit and is cached, but shared
    // stays false.
    cached[ 2] = true;

    nameToId.put("absolute-position", (short) 3);
    names[ 3] = "absolute-position";

    allowsInherit[ 3] = true;
    // Ids 3 to 7 all get the same three flags: allowsInherit, shared and cached. None of them is
    // relative, so their lrtb and rltb entries stay 0.
    shared[ 3] = true;
    cached[ 3] = true;

    nameToId.put("top", (short) 4);
    names[ 4] = "top";

    allowsInherit[ 4] = true;
    shared[ 4] = true;
    cached[ 4] = true;

    nameToId.put("right", (short) 5);
    names[ 5] = "right";

    allowsInherit[ 5] = true;
    shared[ 5] = true;
    cached[ 5] = true;

    nameToId.put("bottom", (short) 6);
    names[ 6] = "bottom";

    allowsInherit[ 6] = true;
    shared[ 6] = true;
    cached[ 6] = true;

    nameToId.put("left", (short) 7);
    names[ 7] = "left";

    allowsInherit[ 7] = true;
    shared[ 7] = true;
    cached[ 7] = true;

    // Ids 8 to 25 get a name and map entry and nothing else here. Every flag stays false and both
    // mapping tables stay 0. They still receive a constructor lookup in the second phase.
    nameToId.put("azimuth", (short) 8);
    names[ 8] = "azimuth";


    nameToId.put("cue-after", (short) 9);
    names[ 9] = "cue-after";


    nameToId.put("cue-before", (short) 10);
    names[10] = "cue-before";


    nameToId.put("elevation", (short) 11);
    names[11] = "elevation";


    nameToId.put("pause-after", (short) 12);
    names[12] = "pause-after";


    nameToId.put("pause-before", (short) 13);
    names[13] = "pause-before";


    nameToId.put("pitch", (short) 14);
    names[14] = "pitch";


    nameToId.put("pitch-range", (short) 15);
    names[15] = "pitch-range";


    nameToId.put("play-during", (short) 16);
    names[16] = "play-during";


    nameToId.put("richness", (short) 17);
    names[17] = "richness";


    nameToId.put("speak", (short) 18);
    names[18] = "speak";


    nameToId.put("speak-header", (short) 19);
    names[19] = "speak-header";


    nameToId.put("speak-numeral", (short) 20);
    names[20] = "speak-numeral";


    nameToId.put("speak-punctuation", (short) 21);
    names[21] = "speak-punctuation";


    nameToId.put("speak-rate", (short) 22);
    names[22] = "speak-rate";


    nameToId.put("stress", (short) 23);
    names[23] = "stress";


    nameToId.put("voice-family", (short) 24);
    names[24] = "voice-family";


    nameToId.put("volume", (short) 25);
    names[25] = "volume";


    nameToId.put("background-attachment", (short) 26);
    names[26] = "background-attachment";

    // background-attachment is shared and allows inherit, but unlike ids 27 to 31, which follow,
    // it is not cached.
    allowsInherit[26] = true;
    shared[26] = true;

    nameToId.put("background-color", (short) 27);
    names[27] = "background-color";

    allowsInherit[27] = true;
    shared[27] = true;
    cached[27] = true;

    nameToId.put("background-image", (short) 28);
    names[28] = "background-image";

    allowsInherit[28] = true;
    shared[28] = true;
    cached[28] = true;

    nameToId.put("background-repeat", (short) 29);
    names[29] = "background-repeat";

    allowsInherit[29] = true;
    shared[29] = true;
    cached[29] = true;

    nameToId.put("background-position-horizontal", (short) 30);
    names[30] = "background-position-horizontal";

    allowsInherit[30] = true;
    shared[30] = true;
    cached[30] = true;

    nameToId.put("background-position-vertical", (short) 31);
    names[31] = "background-position-vertical";

    allowsInherit[31] = true;
    shared[31] = true;
    cached[31] = true;

    nameToId.put("border-before-color", (short) 32);
    names[32] = "border-before-color";

    // First relative id. The relative border ids 32 to 43 come in groups of three (color, style,
    // width) for before, after, start and end. In lrtb, every one of them maps to the id exactly
    // 12 higher: 32 to 44, 35 to 47, 38 to 50, 41 to 53. The color entry here is not shared, while
    // the style and width entries that follow are.
    relative[32] = true;
    allowsInherit[32] = true;
    cached[32] = true;
    // Before maps to the same absolute id in both tables. Id 32 goes to 44 (border-top-color)
    // whichever table is read, so only the start and end entries depend on which table is used.
    lrtb[32] = 44;
    rltb[32] = 44;

    nameToId.put("border-before-style", (short) 33);
    names[33] = "border-before-style";

    relative[33] = true;
    allowsInherit[33] = true;
    shared[33] = true;
    cached[33] = true;
    // Style and width follow color in the same order on both sides, so each relative member lands
    // on the matching absolute member: 33 goes to 45 (border-top-style) and 34 to 46
    // (border-top-width).
    lrtb[33] = 45;
    rltb[33] = 45;

    nameToId.put("border-before-width", (short) 34);
    names[34] = "border-before-width";

    relative[34] = true;
    allowsInherit[34] = true;
    shared[34] = true;
    cached[34] = true;
    lrtb[34] = 46;
    rltb[34] = 46;

    nameToId.put("border-after-color", (short) 35);
    names[35] = "border-after-color";

    relative[35] = true;
    allowsInherit[35] = true;
    cached[35] = true;
    // After maps to bottom in both tables: 35 goes to 47 (border-bottom-color), and the style and
    // width entries below go to 48 and 49.
    lrtb[35] = 47;
    rltb[35] = 47;

    nameToId.put("border-after-style", (short) 36);
    names[36] = "border-after-style";

    relative[36] = true;
    allowsInherit[36] = true;
    shared[36] = true;
    cached[36] = true;
    lrtb[36] = 48;
    rltb[36] = 48;

    nameToId.put("border-after-width", (short) 37);
    names[37] = "border-after-width";

    relative[37] = true;
    allowsInherit[37] = true;
    shared[37] = true;
    cached[37] = true;
    lrtb[37] = 49;
    rltb[37] = 49;

    nameToId.put("border-start-color", (short) 38);
    names[38] = "border-start-color";

    relative[38] = true;
    allowsInherit[38] = true;
    shared[38] = false;
    cached[38] = true;
    // First entry where the two tables differ. lrtb sends border-start-color to 50
    // (border-left-color), and rltb sends it to 53 (border-right-color). In numbers, lrtb adds 12
    // to every relative border id, while rltb adds 15 for the start ids 38 to 40 and 9 for the end
    // ids 41 to 43.
    lrtb[38] = 50;
    rltb[38] = 53;

    nameToId.put("border-start-style", (short) 39);
    names[39] = "border-start-style";

    relative[39] = true;
    allowsInherit[39] = true;
    shared[39] = true;
    cached[39] = true;
    lrtb[39] = 51;
    rltb[39] = 54;

    nameToId.put("border-start-width", (short) 40);
    names[40] = "border-start-width";

    relative[40] = true;
    allowsInherit[40] = true;
    shared[40] = true;
    cached[40] = true;
    lrtb[40] = 52;
    rltb[40] = 55;

    nameToId.put("border-end-color", (short) 41);
    names[41] = "border-end-color";

    relative[41] = true;
    allowsInherit[41] = true;
    cached[41] = true;
    // End mirrors start. lrtb sends 41 to 53 (border-right-color) and rltb sends it to 50
    // (border-left-color), so the two tables swap the start and end targets while before and after
    // stay the same.
    lrtb[41] = 53;
    rltb[41] = 50;

    nameToId.put("border-end-style", (short) 42);
    names[42] = "border-end-style";

    relative[42] = true;
    allowsInherit[42] = true;
    shared[42] = true;
    cached[42] = true;
    lrtb[42] = 54;
    rltb[42] = 51;

    nameToId.put("border-end-width", (short) 43);
    names[43] = "border-end-width";

    relative[43] = true;
    allowsInherit[43] = true;
    shared[43] = true;
    cached[43] = true;
    lrtb[43] = 55;
    rltb[43] = 52;

    // Absolute border ids 44 to 55 are the mapping targets. They are not relative, so their own
    // lrtb and rltb entries stay 0. Within this range, the color ids 44, 47, 50 and 53 are cached
    // but not shared, while the style and width ids are also shared.
    nameToId.put("border-top-color", (short) 44);
    names[44] = "border-top-color";

    allowsInherit[44] = true;
    cached[44] = true;

    nameToId.put("border-top-style", (short) 45);
    names[45] = "border-top-style";

    allowsInherit[45] = true;
    shared[45] = true;
    cached[45] = true;

    nameToId.put("border-top-width", (short) 46);
    names[46] = "border-top-width";

    allowsInherit[46] = true;
    shared[46] = true;
    cached[46] = true;

    nameToId.put("border-bottom-color", (short) 47);
    names[47] = "border-bottom-color";

    allowsInherit[47] = true;
    cached[47] = true;

    nameToId.put("border-bottom-style", (short) 48);
    names[48] = "border-bottom-style";

    allowsInherit[48] = true;
    shared[48] = true;
    cached[48] = true;

    nameToId.put("border-bottom-width", (short) 49);
    names[49] = "border-bottom-width";

    allowsInherit[49] = true;
    shared[49] = true;
    cached[49] = true;

    nameToId.put("border-left-color", (short) 50);
    names[50] = "border-left-color";

    allowsInherit[50] = true;
    cached[50] = true;

    nameToId.put("border-left-style", (short) 51);
    names[51] = "border-left-style";

    allowsInherit[51] = true;
    shared[51] = true;
    cached[51] = true;

    nameToId.put("border-left-width", (short) 52);
    names[52] = "border-left-width";

    allowsInherit[52] = true;
    shared[52] = true;
    cached[52] = true;

    nameToId.put("border-right-color", (short) 53);
    names[53] = "border-right-color";

    allowsInherit[53] = true;
    cached[53] = true;

    nameToId.put("border-right-style", (short) 54);
    names[54] = "border-right-style";

    allowsInherit[54] = true;
    shared[54] = true;
    cached[54] = true;

    nameToId.put("border-right-width", (short) 55);
    names[55] = "border-right-width";

    allowsInherit[55] = true;
    shared[55] = true;
    cached[55] = true;

    nameToId.put("padding-before", (short) 56);
    names[56] = "padding-before";

    // Relative padding ids follow the border pattern with an offset of 4 in lrtb: 56 goes to 60
    // (padding-top), 57 to 61 (padding-bottom), 58 to 62 (padding-left) and 59 to 63
    // (padding-right).
    relative[56] = true;
    allowsInherit[56] = true;
    shared[56] = true;
    cached[56] = true;
    lrtb[56] = 60;
    rltb[56] = 60;

    nameToId.put("padding-after", (short) 57);
    names[57] = "padding-after";

    relative[57] = true;
    allowsInherit[57] = true;
    shared[57] = true;
    cached[57] = true;
    lrtb[57] = 61;
    rltb[57] = 61;

    nameToId.put("padding-start", (short) 58);
    names[58] = "padding-start";

    relative[58] = true;
    allowsInherit[58] = true;
    shared[58] = true;
    cached[58] = true;
    // padding-start is where the tables diverge: lrtb gives 62 (padding-left) and rltb gives 63
    // (padding-right). padding-end below is the mirror, with 63 in lrtb and 62 in rltb.
    lrtb[58] = 62;
    rltb[58] = 63;

    nameToId.put("padding-end", (short) 59);
    names[59] = "padding-end";

    relative[59] = true;
    allowsInherit[59] = true;
    shared[59] = true;
    cached[59] = true;
    lrtb[59] = 63;
    rltb[59] = 62;

    nameToId.put("padding-top", (short) 60);
    names[60] = "padding-top";

    // Absolute padding ids 60 to 63 carry the same three flags as their relative sources but not
    // relative itself, so they end any mapping.
    allowsInherit[60] = true;
    shared[60] = true;
    cached[60] = true;

    nameToId.put("padding-bottom", (short) 61);
    names[61] = "padding-bottom";

    allowsInherit[61] = true;
    shared[61] = true;
    cached[61] = true;

    nameToId.put("padding-left", (short) 62);
    names[62] = "padding-left";

    allowsInherit[62] = true;
    shared[62] = true;
    cached[62] = true;

    nameToId.put("padding-right", (short) 63);
    names[63] = "padding-right";

    allowsInherit[63] = true;
    shared[63] = true;
    cached[63] = true;

    nameToId.put("font-family", (short) 64);
    names[64] = "font-family";

    // First id with inherited set. font-family carries all four common flags (inherited,
    // allowsInherit, shared and cached). The font ids after it drop one flag or another, so no
    // flag can be inferred from a neighbouring id.
    inherited[64] = true;
    allowsInherit[64] = true;
    shared[64] = true;
    cached[64] = true;

    nameToId.put("font-selection-strategy", (short) 65);
    names[65] = "font-selection-strategy";

    inherited[65] = true;
    allowsInherit[65] = true;
    // font-selection-strategy is shared but not cached, the reverse of font-size below, which is
    // cached but not shared.
    shared[65] = true;

    nameToId.put("font-size", (short) 66);
    names[66] = "font-size";

    inherited[66] = true;
    allowsInherit[66] = true;
    cached[66] = true;

    nameToId.put("font-stretch", (short) 67);
    names[67] = "font-stretch";

    // font-stretch and font-size-adjust have no inheritance flag at all, only shared and cached,
    // even though the font ids on either side of them are inherited.
    shared[67] = true;
    cached[67] = true;

    nameToId.put("font-size-adjust", (short) 68);
    names[68] = "font-size-adjust";

    shared[68] = true;
    cached[68] = true;

    nameToId.put("font-style", (short) 69);
    names[69] = "font-style";

    inherited[69] = true;
    allowsInherit[69] = true;
    shared[69] = true;
    cached[69] = true;

    nameToId.put("font-variant", (short) 70);
    names[70] = "font-variant";

    inherited[70] = true;
    allowsInherit[70] = true;
    shared[70] = true;
    cached[70] = true;

    nameToId.put("font-weight", (short) 71);
    names[71] = "font-weight";

    inherited[71] = true;
    allowsInherit[71] = true;
    shared[71] = true;
    cached[71] = true;

    nameToId.put("country", (short) 72);
    names[72] = "country";

    // country, language and script are shared without any inheritance flag; of the three, only
    // language is also cached.
    shared[72] = true;

    nameToId.put("language", (short) 73);
    names[73] = "language";

    shared[73] = true;
    cached[73] = true;

    nameToId.put("script", (short) 74);
    names[74] = "script";

    shared[74] = true;

    nameToId.put("hyphenate", (short) 75);
    names[75] = "hyphenate";

    // hyphenate is inherited and cached but has no allowsInherit. The four hyphenation ids 76 to
    // 79 after it have both inheritance flags and are neither shared nor cached.
    inherited[75] = true;
    cached[75] = true;

    nameToId.put("hyphenation-character", (short) 76);
    names[76] = "hyphenation-character";

    inherited[76] = true;
    allowsInherit[76] = true;

    nameToId.put("hyphenation-push-character-count", (short) 77);
    names[77] = "hyphenation-push-character-count";

    inherited[77] = true;
    allowsInherit[77] = true;

    nameToId.put("hyphenation-remain-character-count", (short) 78);
    names[78] = "hyphenation-remain-character-count";

    inherited[78] = true;
    allowsInherit[78] = true;

    nameToId.put("hyphenation-ladder-count", (short) 79);
    names[79] = "hyphenation-ladder-count";

    inherited[79] = true;
    allowsInherit[79] = true;

    nameToId.put("margin-top", (short) 80);
    names[80] = "margin-top";

    // Margin ids 80 to 83 have the same flags as the absolute padding ids 60 to 63, but no
    // relative id maps to them: neither lrtb nor rltb holds any value from 80 to 83.
    allowsInherit[80] = true;
    shared[80] = true;
    cached[80] = true;

    nameToId.put("margin-bottom", (short) 81);
    names[81] = "margin-bottom";

    allowsInherit[81] = true;
    shared[81] = true;
    cached[81] = true;

    nameToId.put("margin-left", (short) 82);
    names[82] = "margin-left";

    allowsInherit[82] = true;
    shared[82] = true;
    cached[82] = true;

    nameToId.put("margin-right", (short) 83);
    names[83] = "margin-right";

    allowsInherit[83] = true;
    shared[83] = true;
    cached[83] = true;

    nameToId.put("space-before", (short) 84);
    names[84] = "space-before";

    // The four space ids (84, 85, 88 and 89) carry only allowsInherit. start-indent and end-indent
    // between them (86 and 87) carry all four common flags. Ids follow this listing order rather
    // than name pairs, so space-end is 88 and space-start is 89.
    allowsInherit[84] = true;

    nameToId.put("space-after", (short) 85);
    names[85] = "space-after";

    allowsInherit[85] = true;

    nameToId.put("start-indent", (short) 86);
    names[86] = "start-indent";

    inherited[86] = true;
    allowsInherit[86] = true;
    shared[86] = true;
    cached[86] = true;

    nameToId.put("end-indent", (short) 87);
    names[87] = "end-indent";

    inherited[87] = true;
    allowsInherit[87] = true;
    shared[87] = true;
    cached[87] = true;

    nameToId.put("space-end", (short) 88);
    names[88] = "space-end";

    allowsInherit[88] = true;

    nameToId.put("space-start", (short) 89);
    names[89] = "space-start";

    allowsInherit[89] = true;

    nameToId.put("relative-position", (short) 90);
    names[90] = "relative-position";

    allowsInherit[90] = true;
    shared[90] = true;
    cached[90] = true;

    nameToId.put("alignment-adjust", (short) 91);
    names[91] = "alignment-adjust";

    // alignment-adjust, alignment-baseline and dominant-baseline are shared and cached with no
    // inheritance flag. baseline-shift, between them, is also inherited but still lacks
    // allowsInherit, while display-align has all four flags.
    shared[91] = true;
    cached[91] = true;

    nameToId.put("alignment-baseline", (short) 92);
    names[92] = "alignment-baseline";

    shared[92] = true;
    cached[92] = true;

    nameToId.put("baseline-shift", (short) 93);
    names[93] = "baseline-shift";

    inherited[93] = true;
    shared[93] = true;
    cached[93] = true;

    nameToId.put("display-align", (short) 94);
    names[94] = "display-align";

    inherited[94] = true;
    allowsInherit[94] = true;
    shared[94] = true;
    cached[94] = true;

    nameToId.put("dominant-baseline", (short) 95);
    names[95] = "dominant-baseline";

    shared[95] = true;
    cached[95] = true;

    nameToId.put("relative-align", (short) 96);
    names[96] = "relative-align";

    // relative-align is cached and nothing else. Its entry in the relative table stays false
    // despite the name.
    cached[96] = true;

    // Ids 97 to 100 do not share one flag set. Id 97 gets none, 98 and 99 are shared and cached,
    // and 100 is shared only.
    nameToId.put("block-progression-dimension", (short) 97);
    names[97] = "block-progression-dimension";


    nameToId.put("content-height", (short) 98);
    names[98] = "content-height";

    shared[98] = true;
    cached[98] = true;

    nameToId.put("content-width", (short) 99);
    names[99] = "content-width";

    shared[99] = true;
    cached[99] = true;

    nameToId.put("inline-progression-dimension", (short) 100);
    names[100] = "inline-progression-dimension";

    shared[100] = true;

    nameToId.put("scaling", (short) 101);
    names[101] = "scaling";

    allowsInherit[101] = true;
    shared[101] = true;
    cached[101] = true;

    nameToId.put("scaling-method", (short) 102);
    names[102] = "scaling-method";

    allowsInherit[102] = true;
    shared[102] = true;
    cached[102] = true;

    nameToId.put("hyphenation-keep", (short) 103);
    names[103] = "hyphenation-keep";

    inherited[103] = true;
    allowsInherit[103] = true;
    shared[103] = true;

    nameToId.put("last-line-end-indent", (short) 104);
    names[104] = "last-line-end-indent";

    inherited[104] = true;
    allowsInherit[104] = true;
    shared[104] = true;
    cached[104] = true;

    // line-height and line-height-shift-adjustment are inherited, allow inherit and are cached,
    // but they are not shared. This is the same combination as font-size (66).
    nameToId.put("line-height", (short) 105);
    names[105] = "line-height";

    inherited[105] = true;
    allowsInherit[105] = true;
    cached[105] = true;

    nameToId.put("line-height-shift-adjustment", (short) 106);
    names[106] = "line-height-shift-adjustment";

    inherited[106] = true;
    allowsInherit[106] = true;
    cached[106] = true;

    nameToId.put("line-stacking-strategy", (short) 107);
    names[107] = "line-stacking-strategy";

    inherited[107] = true;
    allowsInherit[107] = true;
    shared[107] = true;
    cached[107] = true;

    nameToId.put("linefeed-treatment", (short) 108);
    names[108] = "linefeed-treatment";

    // Ids 107 to 114 all carry the full set of four common flags.
    inherited[108] = true;
    allowsInherit[108] = true;
    shared[108] = true;
    cached[108] = true;

    nameToId.put("white-space-treatment", (short) 109);
    names[109] = "white-space-treatment";

    inherited[109] = true;
    allowsInherit[109] = true;
    shared[109] = true;
    cached[109] = true;

    nameToId.put("text-align", (short) 110);
    names[110] = "text-align";

    inherited[110] = true;
    allowsInherit[110] = true;
    shared[110] = true;
    cached[110] = true;

    nameToId.put("text-align-last", (short) 111);
    names[111] = "text-align-last";

    inherited[111] = true;
    allowsInherit[111] = true;
    shared[111] = true;
    cached[111] = true;

    nameToId.put("text-indent", (short) 112);
    names[112] = "text-indent";

    inherited[112] = true;
    allowsInherit[112] = true;
    shared[112] = true;
    cached[112] = true;

    nameToId.put("white-space-collapse", (short) 113);
    names[113] = "white-space-collapse";

    inherited[113] = true;
    allowsInherit[113] = true;
    shared[113] = true;
    cached[113] = true;

    nameToId.put("wrap-option", (short) 114);
    names[114] = "wrap-option";

    inherited[114] = true;
    allowsInherit[114] = true;
    shared[114] = true;
    cached[114] = true;

    nameToId.put("character", (short) 115);
    names[115] = "character";

    // character is cached only; letter-spacing after it returns to the full set of four flags.
    cached[115] = true;

    nameToId.put("letter-spacing", (short) 116);
    names[116] = "letter-spacing";

    inherited[116] = true;
    allowsInherit[116] = true;
    shared[116] = true;
    cached[116] = true;

    nameToId.put("suppress-at-line-break", (short) 117);
    names[117] = "suppress-at-line-break";

    // suppress-at-line-break is shared and allows inherit, but it is not cached.
    allowsInherit[117] = true;
    shared[117] = true;

    nameToId.put("text-decoration-underline", (short) 118);
    names[118] = "text-decoration-underline";

    // The three text-decoration ids, 118 to 120, carry the full set of four flags.
    inherited[118] = true;
    allowsInherit[118] = true;
    shared[118] = true;
    cached[118] = true;

    nameToId.put("text-decoration-overline", (short) 119);
    names[119] = "text-decoration-overline";

    inherited[119] = true;
    allowsInherit[119] = true;
    shared[119] = true;
    cached[119] = true;

    nameToId.put("text-decoration-line-through", (short) 120);
    names[120] = "text-decoration-line-through";

    inherited[120] = true;
    allowsInherit[120] = true;
    shared[120] = true;
    cached[120] = true;

    nameToId.put("text-shadow", (short) 121);
    names[121] = "text-shadow";

    // text-shadow is shared only. text-transform after it is inherited, shared and cached without
    // allowsInherit, and treat-as-word-space gets no flags.
    shared[121] = true;

    nameToId.put("text-transform", (short) 122);
    names[122] = "text-transform";

    inherited[122] = true;
    shared[122] = true;
    cached[122] = true;

    nameToId.put("treat-as-word-space", (short) 123);
    names[123] = "treat-as-word-space";


    nameToId.put("word-spacing", (short) 124);
    names[124] = "word-spacing";

    // word-spacing is inherited, allows inherit and is shared, but it is not cached, unlike
    // letter-spacing (116), which has all four flags.
    inherited[124] = true;
    allowsInherit[124] = true;
    shared[124] = true;

    nameToId.put("color", (short) 125);
    names[125] = "color";

    inherited[125] = true;
    allowsInherit[125] = true;
    // color matches font-size (66) and line-height (105): it is inherited, allows inherit and is
    // cached, and shared stays false.
    cached[125] = true;

    nameToId.put("color-profile-name", (short) 126);
    names[126] = "color-profile-name";

    // color-profile-name allows inherit only, and rendering-intent after it gets no flags.
    allowsInherit[126] = true;

    nameToId.put("rendering-intent", (short) 127);
    names[127] = "rendering-intent";


    nameToId.put("clear", (short) 128);
    names[128] = "clear";

    // clear and float are cached only, the same as clip (138) and overflow (139) further on.
    cached[128] = true;

    nameToId.put("float", (short) 129);
    names[129] = "float";

    cached[129] = true;

    nameToId.put("intrusion-displace", (short) 130);
    names[130] = "intrusion-displace";

    // intrusion-displace is inherited, allows inherit and is cached, but it is not shared.
    inherited[130] = true;
    allowsInherit[130] = true;
    cached[130] = true;

    nameToId.put("break-after", (short) 131);
    names[131] = "break-after";

    // break-after and break-before are shared, cached and allow inherit. The three keep ids 133 to
    // 135 after them are shared and allow inherit but are not cached.
    allowsInherit[131] = true;
    shared[131] = true;
    cached[131] = true;

    nameToId.put("break-before", (short) 132);
    names[132] = "break-before";

    allowsInherit[132] = true;
    shared[132] = true;
    cached[132] = true;

    nameToId.put("keep-together", (short) 133);
    names[133] = "keep-together";

    allowsInherit[133] = true;
    shared[133] = true;

    nameToId.put("keep-with-next", (short) 134);
    names[134] = "keep-with-next";

    allowsInherit[134] = true;
    shared[134] = true;

    nameToId.put("keep-with-previous", (short) 135);
    names[135] = "keep-with-previous";

    allowsInherit[135] = true;
    shared[135] = true;

    nameToId.put("orphans", (short) 136);
    names[136] = "orphans";

    // orphans and widows carry all four common flags.
    inherited[136] = true;
    allowsInherit[136] = true;
    shared[136] = true;
    cached[136] = true;

    nameToId.put("widows", (short) 137);
    names[137] = "widows";

    inherited[137] = true;
    allowsInherit[137] = true;
    shared[137] = true;
    cached[137] = true;

    nameToId.put("clip", (short) 138);
    names[138] = "clip";

    cached[138] = true;

    nameToId.put("overflow", (short) 139);
    names[139] = "overflow";

    cached[139] = true;

    nameToId.put("reference-orientation", (short) 140);
    names[140] = "reference-orientation";

    // reference-orientation allows inherit and is cached but is not shared, unlike span (141)
    // below, which is also shared.
    allowsInherit[140] = true;
    cached[140] = true;

    nameToId.put("span", (short) 141);
    names[141] = "span";

    allowsInherit[141] = true;
    shared[141] = true;
    cached[141] = true;

    nameToId.put("leader-alignment", (short) 142);
    names[142] = "leader-alignment";

    // leader-alignment and leader-pattern are shared and cached, while leader-pattern-width and
    // leader-length (144 and 145) are cached but not shared.
    allowsInherit[142] = true;
    shared[142] = true;
    cached[142] = true;

    nameToId.put("leader-pattern", (short) 143);
    names[143] = "leader-pattern";

    allowsInherit[143] = true;
    shared[143] = true;
    cached[143] = true;

    nameToId.put("leader-pattern-width", (short) 144);
    names[144] = "leader-pattern-width";

    allowsInherit[144] = true;
    cached[144] = true;

    nameToId.put("leader-length", (short) 145);
    names[145] = "leader-length";

    allowsInherit[145] = true;
    cached[145] = true;

    nameToId.put("rule-style", (short) 146);
    names[146] = "rule-style";

    allowsInherit[146] = true;
    shared[146] = true;
    cached[146] = true;

    nameToId.put("rule-thickness", (short) 147);
    names[147] = "rule-thickness";

    // rule-thickness is inherited without allowsInherit, whereas rule-style before it allows
    // inherit without being inherited.
    inherited[147] = true;
    shared[147] = true;
    cached[147] = true;

    // Ids 148 to 152 receive no flags. The two destination ids that follow are the first to use
    // appendEvenIfNotInherited.
    nameToId.put("active-state", (short) 148);
    names[148] = "active-state";


    nameToId.put("auto-restore", (short) 149);
    names[149] = "auto-restore";


    nameToId.put("case-name", (short) 150);
    names[150] = "case-name";


    nameToId.put("case-title", (short) 151);
    names[151] = "case-title";


    nameToId.put("destination-placement-offset", (short) 152);
    names[152] = "destination-placement-offset";


    nameToId.put("external-destination", (short) 153);
    names[153] = "external-destination";

    // external-destination and internal-destination are the only ids where inherited and
    // appendEvenIfNotInherited are both true. Neither has allowsInherit, shared or cached.
    inherited[153] = true;
    appendEvenIfNotInherited[153] = true;

    nameToId.put("internal-destination", (short) 154);
    names[154] = "internal-destination";

    inherited[154] = true;
    appendEvenIfNotInherited[154] = true;

    nameToId.put("indicate-destination", (short) 155);
    names[155] = "indicate-destination";


    nameToId.put("show-destination", (short) 156);
    names[156] = "show-destination";

    // show-destination and starting-state are cached only. indicate-destination before them and
    // ids 158 to 161 after them get no flags.
    cached[156] = true;

    nameToId.put("starting-state", (short) 157);
    names[157] = "starting-state";

    cached[157] = true;

    nameToId.put("switch-to", (short) 158);
    names[158] = "switch-to";


    nameToId.put("target-presentation-context", (short) 159);
    names[159] = "target-presentation-context";


    nameToId.put("target-processing-context", (short) 160);
    names[160] = "target-processing-context";


    nameToId.put("target-stylesheet", (short) 161);
    names[161] = "target-stylesheet";


    nameToId.put("marker-class-name", (short) 162);
    names[162] = "marker-class-name";

    // Ids 162 to 165 are shared and cached; ids 166 and 167 are shared only.
    shared[162] = true;
    cached[162] = true;

    nameToId.put("retrieve-class-name", (short) 163);
    names[163] = "retrieve-class-name";

    shared[163] = true;
    cached[163] = true;

    nameToId.put("retrieve-position", (short) 164);
    names[164] = "retrieve-position";

    shared[164] = true;
    cached[164] = true;

    nameToId.put("retrieve-boundary", (short) 165);
    names[165] = "retrieve-boundary";

    shared[165] = true;
    cached[165] = true;

    nameToId.put("retrieve-position-within-table", (short) 166);
    names[166] = "retrieve-position-within-table";

    shared[166] = true;

    nameToId.put("retrieve-boundary-within-table", (short) 167);
    names[167] = "retrieve-boundary-within-table";

    shared[167] = true;

    nameToId.put("format", (short) 168);
    names[168] = "format";

    // format is shared and cached, while grouping-separator, grouping-size and letter-value (169
    // to 171) are shared only.
    shared[168] = true;
    cached[168] = true;

    nameToId.put("grouping-separator", (short) 169);
    names[169] = "grouping-separator";

    shared[169] = true;

    nameToId.put("grouping-size", (short) 170);
    names[170] = "grouping-size";

    shared[170] = true;

    nameToId.put("letter-value", (short) 171);
    names[171] = "letter-value";

    shared[171] = true;

    // Ids 172 to 189 are all shared. Most also allow inherit and are cached, but flow-name (177),
    // master-name (180), master-reference (181) and region-name (189) are shared and cached
    // without allowsInherit, and media-usage (183) is shared only.
    nameToId.put("blank-or-not-blank", (short) 172);
    names[172] = "blank-or-not-blank";

    allowsInherit[172] = true;
    shared[172] = true;
    cached[172] = true;

    nameToId.put("column-count", (short) 173);
    names[173] = "column-count";

    allowsInherit[173] = true;
    shared[173] = true;
    cached[173] = true;

    nameToId.put("column-gap", (short) 174);
    names[174] = "column-gap";

    allowsInherit[174] = true;
    shared[174] = true;
    cached[174] = true;

    nameToId.put("extent", (short) 175);
    names[175] = "extent";

    allowsInherit[175] = true;
    shared[175] = true;
    cached[175] = true;

    nameToId.put("distance", (short) 176);
    names[176] = "distance";

    allowsInherit[176] = true;
    shared[176] = true;
    cached[176] = true;

    nameToId.put("flow-name", (short) 177);
    names[177] = "flow-name";

    shared[177] = true;
    cached[177] = true;

    nameToId.put("force-page-count", (short) 178);
    names[178] = "force-page-count";

    allowsInherit[178] = true;
    shared[178] = true;
    cached[178] = true;

    nameToId.put("initial-page-number", (short) 179);
    names[179] = "initial-page-number";

    allowsInherit[179] = true;
    shared[179] = true;
    cached[179] = true;

    nameToId.put("master-name", (short) 180);
    names[180] = "master-name";

    shared[180] = true;
    cached[180] = true;

    nameToId.put("master-reference", (short) 181);
    names[181] = "master-reference";

    shared[181] = true;
    cached[181] = true;

    nameToId.put("maximum-repeats", (short) 182);
    names[182] = "maximum-repeats";

    allowsInherit[182] = true;
    shared[182] = true;
    cached[182] = true;

    nameToId.put("media-usage", (short) 183);
    names[183] = "media-usage";

    shared[183] = true;

    nameToId.put("odd-or-even", (short) 184);
    names[184] = "odd-or-even";

    allowsInherit[184] = true;
    shared[184] = true;
    cached[184] = true;

    nameToId.put("page-height", (short) 185);
    names[185] = "page-height";

    allowsInherit[185] = true;
    shared[185] = true;
    cached[185] = true;

    nameToId.put("page-position", (short) 186);
    names[186] = "page-position";

    allowsInherit[186] = true;
    shared[186] = true;
    cached[186] = true;

    nameToId.put("page-width", (short) 187);
    names[187] = "page-width";

    allowsInherit[187] = true;
    shared[187] = true;
    cached[187] = true;

    nameToId.put("precedence", (short) 188);
    names[188] = "precedence";

    allowsInherit[188] = true;
    shared[188] = true;
    cached[188] = true;

    nameToId.put("region-name", (short) 189);
    names[189] = "region-name";

    shared[189] = true;
    cached[189] = true;

    // Ids 190, 191 and 195 get no flags, and 193 is shared only. border-collapse (192) and
    // border-separation (194) are inherited without allowsInherit; 192 is also cached, while 194
    // is not.
    nameToId.put("border-after-precedence", (short) 190);
    names[190] = "border-after-precedence";


    nameToId.put("border-before-precedence", (short) 191);
    names[191] = "border-before-precedence";


    nameToId.put("border-collapse", (short) 192);
    names[192] = "border-collapse";

    inherited[192] = true;
    shared[192] = true;
    cached[192] = true;

    nameToId.put("border-end-precedence", (short) 193);
    names[193] = "border-end-precedence";

    shared[193] = true;

    nameToId.put("border-separation", (short) 194);
    names[194] = "border-separation";

    inherited[194] = true;
    shared[194] = true;

    nameToId.put("border-start-precedence", (short) 195);
    names[195] = "border-start-precedence";


    nameToId.put("caption-side", (short) 196);
    names[196] = "caption-side";

    // caption-side carries all four common flags. column-number and column-width after it are
    // cached only, and empty-cells gets no flags.
    inherited[196] = true;
    allowsInherit[196] = true;
    shared[196] = true;
    cached[196] = true;

    nameToId.put("column-number", (short) 197);
    names[197] = "column-number";

    cached[197] = true;

    nameToId.put("column-width", (short) 198);
    names[198] = "column-width";

    cached[198] = true;

    nameToId.put("empty-cells", (short) 199);
    names[199] = "empty-cells";


    nameToId.put("ends-row", (short) 200);
    names[200] = "ends-row";

    // Ids 200 to 207 are all shared, and all of them except starts-row (203) are also cached.
    shared[200] = true;
    cached[200] = true;

    nameToId.put("number-columns-repeated", (short) 201);
    names[201] = "number-columns-repeated";

    shared[201] = true;
    cached[201] = true;

    nameToId.put("number-columns-spanned", (short) 202);
    names[202] = "number-columns-spanned";

    shared[202] = true;
    cached[202] = true;

    nameToId.put("starts-row", (short) 203);
    names[203] = "starts-row";

    shared[203] = true;

    nameToId.put("number-rows-spanned", (short) 204);
    names[204] = "number-rows-spanned";

    shared[204] = true;
    cached[204] = true;

    nameToId.put("table-layout", (short) 205);
    names[205] = "table-layout";

    shared[205] = true;
    cached[205] = true;

    nameToId.put("table-omit-footer-at-break", (short) 206);
    names[206] = "table-omit-footer-at-break";

    shared[206] = true;
    cached[206] = true;

    nameToId.put("table-omit-header-at-break", (short) 207);
    names[207] = "table-omit-header-at-break";

    shared[207] = true;
    cached[207] = true;

    nameToId.put("direction", (short) 208);
    names[208] = "direction";

    // direction is shared and cached. The glyph orientation ids 209 and 210 are shared only, and
    // text-altitude and text-depth allow inherit only.
    shared[208] = true;
    cached[208] = true;

    nameToId.put("glyph-orientation-horizontal", (short) 209);
    names[209] = "glyph-orientation-horizontal";

    shared[209] = true;

    nameToId.put("glyph-orientation-vertical", (short) 210);
    names[210] = "glyph-orientation-vertical";

    shared[210] = true;

    nameToId.put("text-altitude", (short) 211);
    names[211] = "text-altitude";

    allowsInherit[211] = true;

    nameToId.put("text-depth", (short) 212);
    names[212] = "text-depth";

    allowsInherit[212] = true;

    nameToId.put("unicode-bidi", (short) 213);
    names[213] = "unicode-bidi";

    // unicode-bidi is shared and cached. writing-mode after it has the same two flags plus
    // inherited, again without allowsInherit.
    shared[213] = true;
    cached[213] = true;

    nameToId.put("writing-mode", (short) 214);
    names[214] = "writing-mode";

    inherited[214] = true;
    shared[214] = true;
    cached[214] = true;

    nameToId.put("content-type", (short) 215);
    names[215] = "content-type";

    shared[215] = true;

    nameToId.put("id", (short) 216);
    names[216] = "id";

    // id is the only entry where appendEvenIfNotInherited is set while inherited is false; it has
    // no other flag.
    appendEvenIfNotInherited[216] = true;

    nameToId.put("provisional-label-separation", (short) 217);
    names[217] = "provisional-label-separation";

    // provisional-label-separation allows inherit and is shared and cached but is not inherited,
    // while provisional-distance-between-starts adds inherited.
    allowsInherit[217] = true;
    shared[217] = true;
    cached[217] = true;

    nameToId.put("provisional-distance-between-starts", (short) 218);
    names[218] = "provisional-distance-between-starts";

    inherited[218] = true;
    allowsInherit[218] = true;
    shared[218] = true;
    cached[218] = true;

    nameToId.put("ref-id", (short) 219);
    names[219] = "ref-id";

    // ref-id and src allow inherit only. score-spaces and visibility are inherited, allow inherit
    // and are shared but not cached. z-index is shared, cached and allows inherit.
    allowsInherit[219] = true;

    nameToId.put("score-spaces", (short) 220);
    names[220] = "score-spaces";

    inherited[220] = true;
    allowsInherit[220] = true;
    shared[220] = true;

    nameToId.put("src", (short) 221);
    names[221] = "src";

    allowsInherit[221] = true;

    nameToId.put("visibility", (short) 222);
    names[222] = "visibility";

    inherited[222] = true;
    allowsInherit[222] = true;
    shared[222] = true;

    nameToId.put("z-index", (short) 223);
    names[223] = "z-index";

    allowsInherit[223] = true;
    shared[223] = true;
    cached[223] = true;

    nameToId.put("index-class", (short) 224);
    // index-class and page-number-treatment get no flags, index-key and ref-index-key are cached
    // only, and the three merge ids 228 to 230 are shared, cached and allow inherit.
    names[224] = "index-class";


    nameToId.put("index-key", (short) 225);
    names[225] = "index-key";

    cached[225] = true;

    nameToId.put("ref-index-key", (short) 226);
    names[226] = "ref-index-key";

    cached[226] = true;

    nameToId.put("page-number-treatment", (short) 227);
    names[227] = "page-number-treatment";


    nameToId.put("merge-pages-across-index-key-references", (short) 228);
    names[228] = "merge-pages-across-index-key-references";

    allowsInherit[228] = true;
    shared[228] = true;
    cached[228] = true;

    nameToId.put("merge-sequential-page-numbers", (short) 229);
    names[229] = "merge-sequential-page-numbers";

    allowsInherit[229] = true;
    shared[229] = true;
    cached[229] = true;

    nameToId.put("merge-ranges-across-index-key-references", (short) 230);
    names[230] = "merge-ranges-across-index-key-references";

    allowsInherit[230] = true;
    shared[230] = true;
    cached[230] = true;

    // custom attributes
    nameToId.put("space-minimum", (short) 253);
    // After id 230 the numbering jumps to 253. Ids 231 to 252 therefore keep null names, false
    // flags, zero mappings and null constructors, and code walking ids 1 to 333 meets those empty
    // slots.
    names[253] = "space-minimum";


    nameToId.put("space-maximum", (short) 254);
    names[254] = "space-maximum";


    nameToId.put("space-optimum", (short) 255);
    names[255] = "space-optimum";


    nameToId.put("space-retain", (short) 256);
    names[256] = "space-retain";


    nameToId.put("space-precedence", (short) 257);
    names[257] = "space-precedence";

    // space-precedence and ids 258 to 260 are shared only, while space-minimum, space-maximum,
    // space-optimum and space-retain get no flags.
    shared[257] = true;

    nameToId.put("length-conditional-conditionality", (short) 258);
    names[258] = "length-conditional-conditionality";

    shared[258] = true;

    nameToId.put("inline-progression-direction", (short) 259);
    names[259] = "inline-progression-direction";

    shared[259] = true;

    nameToId.put("block-progression-direction", (short) 260);
    names[260] = "block-progression-direction";

    shared[260] = true;

    nameToId.put("hyperlinknumber", (short) 261);
    names[261] = "hyperlinknumber";
    // hyperlinknumber is inherited with no other flag. Its class is resolved from the special
    // package rather than from generated.
    inherited[261] = true;

    nameToId.put("subject", (short) 262);
    names[262] = "subject";


    nameToId.put("author", (short) 263);
    names[263] = "author";


    nameToId.put("keywords", (short) 264);
    names[264] = "keywords";


    nameToId.put("title", (short) 265);
    names[265] = "title";

    // Of ids 262 to 269, only title is given a flag, and that flag is cached.
    cached[265] = true;

    nameToId.put("creator", (short) 266);
    names[266] = "creator";


    nameToId.put("page-mode", (short) 267);
    names[267] = "page-mode";


    nameToId.put("dpi", (short) 268);
    names[268] = "dpi";


    nameToId.put("open", (short) 269);
    names[269] = "open";


    nameToId.put("kern", (short) 270);
    names[270] = "kern";
    // kern, like hyperlinknumber, is inherited with no other flag.
    inherited[270] = true;


    nameToId.put("counter-name", (short) 271);
    names[271] = "counter-name";

    // The counter ids 271 to 274 are cached only.
    cached[271] = true;

    nameToId.put("counter-post-increment", (short) 272);
    names[272] = "counter-post-increment";

    cached[272] = true;

    nameToId.put("counter-pre-increment", (short) 273);
    names[273] = "counter-pre-increment";

    cached[273] = true;

    nameToId.put("counter-initial-value", (short) 274);
    names[274] = "counter-initial-value";

    cached[274] = true;

    // Ids 275 to 285 are named here but get no flags. The constructor phase looks up no class for
    // them, so their _constructors slots stay null even when every lookup succeeds.
    nameToId.put("underline-score-color", (short) 275);
    names[275] = "underline-score-color";


    nameToId.put("overline-score-color", (short) 276);
    names[276] = "overline-score-color";


    nameToId.put("through-score-color", (short) 277);
    names[277] = "through-score-color";


    nameToId.put("within-column", (short) 278);
    names[278] = "within-column";


    nameToId.put("within-page", (short) 279);
    names[279] = "within-page";


    nameToId.put("within-line", (short) 280);
    names[280] = "within-line";


    nameToId.put("minimum", (short) 281);
    names[281] = "minimum";


    nameToId.put("maximum", (short) 282);
    names[282] = "maximum";


    nameToId.put("optimum", (short) 283);
    names[283] = "optimum";


    nameToId.put("conditionality", (short) 284);
    names[284] = "conditionality";


    nameToId.put("length", (short) 285);
    names[285] = "length";


    // range-minimum, range-maximum and range-optimum get no flags, but unlike ids 275 to 285 they
    // do receive constructor lookups.
    nameToId.put("range-minimum", (short) 286);
    names[286] = "range-minimum";


    nameToId.put("range-maximum", (short) 287);
    names[287] = "range-maximum";


    nameToId.put("range-optimum", (short) 288);
    names[288] = "range-optimum";


    // Ids 289 to 291 get names and constructors but no flags.
    nameToId.put("bsep-block-progression-direction", (short) 289);
    names[289] = "bsep-block-progression-direction";


    nameToId.put("bsep-inline-progression-direction", (short) 290);
    names[290] = "bsep-inline-progression-direction";


    nameToId.put("ibex-warning-on-overflow", (short) 291);
    names[291] = "ibex-warning-on-overflow";


    nameToId.put("flow-map-name", (short) 292);
    names[292] = "flow-map-name";

    // Ids 292 to 295 are all shared and cached.
    shared[292] = true;
    cached[292] = true;

    nameToId.put("flow-name-reference", (short) 293);
    names[293] = "flow-name-reference";

    shared[293] = true;
    cached[293] = true;

    nameToId.put("flow-map-reference", (short) 294);
    names[294] = "flow-map-reference";

    shared[294] = true;
    cached[294] = true;

    nameToId.put("region-name-reference", (short) 295);
    names[295] = "region-name-reference";

    shared[295] = true;
    cached[295] = true;

    nameToId.put("ibex:bleed-top-width", (short) 296);
    names[296] = "ibex:bleed-top-width";

    // The bleed and trim ids keep the "ibex:" prefix as part of both the map key and the names
    // entry. Each of them allows inherit and is shared but not cached.
    allowsInherit[296] = true;
    shared[296] = true;

    nameToId.put("ibex:bleed-left-width", (short) 297);
    names[297] = "ibex:bleed-left-width";

    allowsInherit[297] = true;
    shared[297] = true;

    nameToId.put("ibex:bleed-bottom-width", (short) 298);
    names[298] = "ibex:bleed-bottom-width";

    allowsInherit[298] = true;
    shared[298] = true;

    nameToId.put("ibex:bleed-right-width", (short) 299);
    names[299] = "ibex:bleed-right-width";

    allowsInherit[299] = true;
    shared[299] = true;

    // Trim ids start at 301 because id 300 is never assigned. The constructor phase likewise jumps
    // from slot 299 to slot 301.
    nameToId.put("ibex:trim-top-width", (short) 301);
    names[301] = "ibex:trim-top-width";

    allowsInherit[301] = true;
    shared[301] = true;

    nameToId.put("ibex:trim-left-width", (short) 302);
    names[302] = "ibex:trim-left-width";

    allowsInherit[302] = true;
    shared[302] = true;

    nameToId.put("ibex:trim-bottom-width", (short) 303);
    names[303] = "ibex:trim-bottom-width";

    allowsInherit[303] = true;
    shared[303] = true;

    nameToId.put("ibex:trim-right-width", (short) 304);
    names[304] = "ibex:trim-right-width";

    allowsInherit[304] = true;
    shared[304] = true;

    // Id 305 is skipped before the overprint ids 306 to 308, which are shared only.
    nameToId.put("ibex:overprint-stroking", (short) 306);
    names[306] = "ibex:overprint-stroking";

    shared[306] = true;

    nameToId.put("ibex:overprint-nonstroking", (short) 307);
    names[307] = "ibex:overprint-nonstroking";

    shared[307] = true;

    nameToId.put("ibex:overprint-mode", (short) 308);
    names[308] = "ibex:overprint-mode";

    shared[308] = true;

    // The four radius ids, 309 to 312, get names and constructors but no flags.
    nameToId.put("ibex:radius-top-left", (short) 309);
    names[309] = "ibex:radius-top-left";

    nameToId.put("ibex:radius-top-right", (short) 310);
    names[310] = "ibex:radius-top-right";

    nameToId.put("ibex:radius-bottom-left", (short) 311);
    names[311] = "ibex:radius-bottom-left";

    nameToId.put("ibex:radius-bottom-right", (short) 312);
    names[312] = "ibex:radius-bottom-right";

    nameToId.put("change-bar-class", (short) 313);
    names[313] = "change-bar-class";

    // Among the change-bar ids 313 to 318, class and placement are shared only, while color,
    // offset, style and width also allow inherit. None of them is cached.
    shared[313] = true;

    nameToId.put("change-bar-color", (short) 314);
    names[314] = "change-bar-color";

    allowsInherit[314] = true;
    shared[314] = true;

    nameToId.put("change-bar-offset", (short) 315);
    names[315] = "change-bar-offset";

    allowsInherit[315] = true;
    shared[315] = true;

    nameToId.put("change-bar-placement", (short) 316);
    names[316] = "change-bar-placement";

    shared[316] = true;

    nameToId.put("change-bar-style", (short) 317);
    names[317] = "change-bar-style";

    allowsInherit[317] = true;
    shared[317] = true;

    nameToId.put("change-bar-width", (short) 318);
    names[318] = "change-bar-width";

    allowsInherit[318] = true;
    shared[318] = true;

    nameToId.put("xmp-update-creation-date", (short) 319);
    names[319] = "xmp-update-creation-date";
    // Ids 319 to 329 are all shared only.
    shared[319] = true;


    nameToId.put("xmp-update-modification-date", (short) 320);
    names[320] = "xmp-update-modification-date";
    shared[320] = true;


    nameToId.put("xmp-update-producer", (short) 321);
    names[321] = "xmp-update-producer";
    shared[321] = true;


    nameToId.put("hide-toolbar", (short) 322);
    names[322] = "hide-toolbar";
    shared[322] = true;


    nameToId.put("hide-menubar", (short) 323);
    names[323] = "hide-menubar";
    shared[323] = true;


    nameToId.put("hide-window-ui", (short) 324);
    names[324] = "hide-window-ui";
    shared[324] = true;


    nameToId.put("fit-window", (short) 325);
    names[325] = "fit-window";
    shared[325] = true;


    nameToId.put("center-window", (short) 326);
    names[326] = "center-window";
    shared[326] = true;


    nameToId.put("display-doc-title", (short) 327);
    names[327] = "display-doc-title";
    shared[327] = true;


    nameToId.put("subsample-threshold", (short) 328);
    names[328] = "subsample-threshold";
    shared[328] = true;


    nameToId.put("subsample-sample-size", (short) 329);
    names[329] = "subsample-sample-size";
    shared[329] = true;


    // name and value get no flags.
    nameToId.put("name", (short) 330);
    names[330] = "name";


    nameToId.put("value", (short) 331);
    names[331] = "value";


    nameToId.put("border-type", (short) 332);
    names[332] = "border-type";

    // border-type is inherited and shared without allowsInherit.
    inherited[332] = true;
    shared[332] = true;

    // The last id, 333, is one less than the 334-element length of every table. A property with id
    // 334 or higher would need all ten arrays enlarged together; otherwise writing to any of them
    // throws ArrayIndexOutOfBoundsException.
    nameToId.put("marginalia-destination-area", (short) 333);
    names[333] = "marginalia-destination-area";


    // every property class is built through a constructor taking a RenderingContext
    Class[] constructorParameters = new Class[] { TypeHelper.typeof(class$ibex4$renderer$RenderingContext != null ? class$ibex4$renderer$RenderingContext : (class$ibex4$renderer$RenderingContext = class$("ibex4.renderer.RenderingContext"))) };

    // Every lookup sits inside this one try, and the assignments run in ascending slot order, so
    // slots assigned before a throw keep their constructors. getConstructor matches only a public
    // constructor whose parameter types equal the one-element list exactly, and throws
    // NoSuchMethodException otherwise.
    try {
      // Each assignment first reads the class's static cache field. Only when that field is null
      // does it resolve the class by name through class$ and store the result, using the
      // assignment's own value in the same expression. The class then passes through
      // TypeHelper.typeof before getConstructor, so a later instance repeats only the constructor
      // lookups, not the by-name resolution.
      _constructors[1] = TypeHelper.typeof(class$ibex4$properties$generated$SourceDocumentProperty != null ? class$ibex4$properties$generated$SourceDocumentProperty : (class$ibex4$properties$generated$SourceDocumentProperty = class$("ibex4.properties.generated.SourceDocumentProperty"))).getConstructor(constructorParameters);
      _constructors[2] = TypeHelper.typeof(class$ibex4$properties$generated$RoleProperty != null ? class$ibex4$properties$generated$RoleProperty : (class$ibex4$properties$generated$RoleProperty = class$("ibex4.properties.generated.RoleProperty"))).getConstructor(constructorParameters);
      _constructors[3] = TypeHelper.typeof(class$ibex4$properties$generated$AbsolutePositionProperty != null ? class$ibex4$properties$generated$AbsolutePositionProperty : (class$ibex4$properties$generated$AbsolutePositionProperty = class$("ibex4.properties.generated.AbsolutePositionProperty"))).getConstructor(constructorParameters);
      _constructors[4] = TypeHelper.typeof(class$ibex4$properties$generated$TopProperty != null ? class$ibex4$properties$generated$TopProperty : (class$ibex4$properties$generated$TopProperty = class$("ibex4.properties.generated.TopProperty"))).getConstructor(constructorParameters);
      _constructors[5] = TypeHelper.typeof(class$ibex4$properties$generated$RightProperty != null ? class$ibex4$properties$generated$RightProperty : (class$ibex4$properties$generated$RightProperty = class$("ibex4.properties.generated.RightProperty"))).getConstructor(constructorParameters);
      _constructors[6] = TypeHelper.typeof(class$ibex4$properties$generated$BottomProperty != null ? class$ibex4$properties$generated$BottomProperty : (class$ibex4$properties$generated$BottomProperty = class$("ibex4.properties.generated.BottomProperty"))).getConstructor(constructorParameters);
      _constructors[7] = TypeHelper.typeof(class$ibex4$properties$generated$LeftProperty != null ? class$ibex4$properties$generated$LeftProperty : (class$ibex4$properties$generated$LeftProperty = class$("ibex4.properties.generated.LeftProperty"))).getConstructor(constructorParameters);
      // Ids 8 to 25 have no flags, yet their constructors are looked up like any other, because an
      // id's flags and its constructor are set independently.
      _constructors[8] = TypeHelper.typeof(class$ibex4$properties$generated$AzimuthProperty != null ? class$ibex4$properties$generated$AzimuthProperty : (class$ibex4$properties$generated$AzimuthProperty = class$("ibex4.properties.generated.AzimuthProperty"))).getConstructor(constructorParameters);
      _constructors[9] = TypeHelper.typeof(class$ibex4$properties$generated$CueAfterProperty != null ? class$ibex4$properties$generated$CueAfterProperty : (class$ibex4$properties$generated$CueAfterProperty = class$("ibex4.properties.generated.CueAfterProperty"))).getConstructor(constructorParameters);
      _constructors[10] = TypeHelper.typeof(class$ibex4$properties$generated$CueBeforeProperty != null ? class$ibex4$properties$generated$CueBeforeProperty : (class$ibex4$properties$generated$CueBeforeProperty = class$("ibex4.properties.generated.CueBeforeProperty"))).getConstructor(constructorParameters);
      _constructors[11] = TypeHelper.typeof(class$ibex4$properties$generated$ElevationProperty != null ? class$ibex4$properties$generated$ElevationProperty : (class$ibex4$properties$generated$ElevationProperty = class$("ibex4.properties.generated.ElevationProperty"))).getConstructor(constructorParameters);
      _constructors[12] = TypeHelper.typeof(class$ibex4$properties$generated$PauseAfterProperty != null ? class$ibex4$properties$generated$PauseAfterProperty : (class$ibex4$properties$generated$PauseAfterProperty = class$("ibex4.properties.generated.PauseAfterProperty"))).getConstructor(constructorParameters);
      _constructors[13] = TypeHelper.typeof(class$ibex4$properties$generated$PauseBeforeProperty != null ? class$ibex4$properties$generated$PauseBeforeProperty : (class$ibex4$properties$generated$PauseBeforeProperty = class$("ibex4.properties.generated.PauseBeforeProperty"))).getConstructor(constructorParameters);
      _constructors[14] = TypeHelper.typeof(class$ibex4$properties$generated$PitchProperty != null ? class$ibex4$properties$generated$PitchProperty : (class$ibex4$properties$generated$PitchProperty = class$("ibex4.properties.generated.PitchProperty"))).getConstructor(constructorParameters);
      _constructors[15] = TypeHelper.typeof(class$ibex4$properties$generated$PitchRangeProperty != null ? class$ibex4$properties$generated$PitchRangeProperty : (class$ibex4$properties$generated$PitchRangeProperty = class$("ibex4.properties.generated.PitchRangeProperty"))).getConstructor(constructorParameters);
      _constructors[16] = TypeHelper.typeof(class$ibex4$properties$generated$PlayDuringProperty != null ? class$ibex4$properties$generated$PlayDuringProperty : (class$ibex4$properties$generated$PlayDuringProperty = class$("ibex4.properties.generated.PlayDuringProperty"))).getConstructor(constructorParameters);
      _constructors[17] = TypeHelper.typeof(class$ibex4$properties$generated$RichnessProperty != null ? class$ibex4$properties$generated$RichnessProperty : (class$ibex4$properties$generated$RichnessProperty = class$("ibex4.properties.generated.RichnessProperty"))).getConstructor(constructorParameters);
      _constructors[18] = TypeHelper.typeof(class$ibex4$properties$generated$SpeakProperty != null ? class$ibex4$properties$generated$SpeakProperty : (class$ibex4$properties$generated$SpeakProperty = class$("ibex4.properties.generated.SpeakProperty"))).getConstructor(constructorParameters);
      _constructors[19] = TypeHelper.typeof(class$ibex4$properties$generated$SpeakHeaderProperty != null ? class$ibex4$properties$generated$SpeakHeaderProperty : (class$ibex4$properties$generated$SpeakHeaderProperty = class$("ibex4.properties.generated.SpeakHeaderProperty"))).getConstructor(constructorParameters);
      _constructors[20] = TypeHelper.typeof(class$ibex4$properties$generated$SpeakNumeralProperty != null ? class$ibex4$properties$generated$SpeakNumeralProperty : (class$ibex4$properties$generated$SpeakNumeralProperty = class$("ibex4.properties.generated.SpeakNumeralProperty"))).getConstructor(constructorParameters);
      _constructors[21] = TypeHelper.typeof(class$ibex4$properties$generated$SpeakPunctuationProperty != null ? class$ibex4$properties$generated$SpeakPunctuationProperty : (class$ibex4$properties$generated$SpeakPunctuationProperty = class$("ibex4.properties.generated.SpeakPunctuationProperty"))).getConstructor(constructorParameters);
      _constructors[22] = TypeHelper.typeof(class$ibex4$properties$generated$SpeakRateProperty != null ? class$ibex4$properties$generated$SpeakRateProperty : (class$ibex4$properties$generated$SpeakRateProperty = class$("ibex4.properties.generated.SpeakRateProperty"))).getConstructor(constructorParameters);
      _constructors[23] = TypeHelper.typeof(class$ibex4$properties$generated$StressProperty != null ? class$ibex4$properties$generated$StressProperty : (class$ibex4$properties$generated$StressProperty = class$("ibex4.properties.generated.StressProperty"))).getConstructor(constructorParameters);
      _constructors[24] = TypeHelper.typeof(class$ibex4$properties$generated$VoiceFamilyProperty != null ? class$ibex4$properties$generated$VoiceFamilyProperty : (class$ibex4$properties$generated$VoiceFamilyProperty = class$("ibex4.properties.generated.VoiceFamilyProperty"))).getConstructor(constructorParameters);
      _constructors[25] = TypeHelper.typeof(class$ibex4$properties$generated$VolumeProperty != null ? class$ibex4$properties$generated$VolumeProperty : (class$ibex4$properties$generated$VolumeProperty = class$("ibex4.properties.generated.VolumeProperty"))).getConstructor(constructorParameters);
      _constructors[26] = TypeHelper.typeof(class$ibex4$properties$generated$BackgroundAttachmentProperty != null ? class$ibex4$properties$generated$BackgroundAttachmentProperty : (class$ibex4$properties$generated$BackgroundAttachmentProperty = class$("ibex4.properties.generated.BackgroundAttachmentProperty"))).getConstructor(constructorParameters);
      _constructors[27] = TypeHelper.typeof(class$ibex4$properties$generated$BackgroundColorProperty != null ? class$ibex4$properties$generated$BackgroundColorProperty : (class$ibex4$properties$generated$BackgroundColorProperty = class$("ibex4.properties.generated.BackgroundColorProperty"))).getConstructor(constructorParameters);
      _constructors[28] = TypeHelper.typeof(class$ibex4$properties$generated$BackgroundImageProperty != null ? class$ibex4$properties$generated$BackgroundImageProperty : (class$ibex4$properties$generated$BackgroundImageProperty = class$("ibex4.properties.generated.BackgroundImageProperty"))).getConstructor(constructorParameters);
      _constructors[29] = TypeHelper.typeof(class$ibex4$properties$generated$BackgroundRepeatProperty != null ? class$ibex4$properties$generated$BackgroundRepeatProperty : (class$ibex4$properties$generated$BackgroundRepeatProperty = class$("ibex4.properties.generated.BackgroundRepeatProperty"))).getConstructor(constructorParameters);
      _constructors[30] = TypeHelper.typeof(class$ibex4$properties$generated$BackgroundPositionHorizontalProperty != null ? class$ibex4$properties$generated$BackgroundPositionHorizontalProperty : (class$ibex4$properties$generated$BackgroundPositionHorizontalProperty = class$("ibex4.properties.generated.BackgroundPositionHorizontalProperty"))).getConstructor(constructorParameters);
      _constructors[31] = TypeHelper.typeof(class$ibex4$properties$generated$BackgroundPositionVerticalProperty != null ? class$ibex4$properties$generated$BackgroundPositionVerticalProperty : (class$ibex4$properties$generated$BackgroundPositionVerticalProperty = class$("ibex4.properties.generated.BackgroundPositionVerticalProperty"))).getConstructor(constructorParameters);
      // Relative border ids get their own classes. The absolute classes they map to are looked up
      // separately at slots 44 to 55, so both ends of every lrtb and rltb mapping have a
      // constructor once this phase completes.
      _constructors[32] = TypeHelper.typeof(class$ibex4$properties$generated$BorderBeforeColorProperty != null ? class$ibex4$properties$generated$BorderBeforeColorProperty : (class$ibex4$properties$generated$BorderBeforeColorProperty = class$("ibex4.properties.generated.BorderBeforeColorProperty"))).getConstructor(constructorParameters);
      _constructors[33] = TypeHelper.typeof(class$ibex4$properties$generated$BorderBeforeStyleProperty != null ? class$ibex4$properties$generated$BorderBeforeStyleProperty : (class$ibex4$properties$generated$BorderBeforeStyleProperty = class$("ibex4.properties.generated.BorderBeforeStyleProperty"))).getConstructor(constructorParameters);
      _constructors[34] = TypeHelper.typeof(class$ibex4$properties$generated$BorderBeforeWidthProperty != null ? class$ibex4$properties$generated$BorderBeforeWidthProperty : (class$ibex4$properties$generated$BorderBeforeWidthProperty = class$("ibex4.properties.generated.BorderBeforeWidthProperty"))).getConstructor(constructorParameters);
      _constructors[35] = TypeHelper.typeof(class$ibex4$properties$generated$BorderAfterColorProperty != null ? class$ibex4$properties$generated$BorderAfterColorProperty : (class$ibex4$properties$generated$BorderAfterColorProperty = class$("ibex4.properties.generated.BorderAfterColorProperty"))).getConstructor(constructorParameters);
      _constructors[36] = TypeHelper.typeof(class$ibex4$properties$generated$BorderAfterStyleProperty != null ? class$ibex4$properties$generated$BorderAfterStyleProperty : (class$ibex4$properties$generated$BorderAfterStyleProperty = class$("ibex4.properties.generated.BorderAfterStyleProperty"))).getConstructor(constructorParameters);
      _constructors[37] = TypeHelper.typeof(class$ibex4$properties$generated$BorderAfterWidthProperty != null ? class$ibex4$properties$generated$BorderAfterWidthProperty : (class$ibex4$properties$generated$BorderAfterWidthProperty = class$("ibex4.properties.generated.BorderAfterWidthProperty"))).getConstructor(constructorParameters);
      _constructors[38] = TypeHelper.typeof(class$ibex4$properties$generated$BorderStartColorProperty != null ? class$ibex4$properties$generated$BorderStartColorProperty : (class$ibex4$properties$generated$BorderStartColorProperty = class$("ibex4.properties.generated.BorderStartColorProperty"))).getConstructor(constructorParameters);
      _constructors[39] = TypeHelper.typeof(class$ibex4$properties$generated$BorderStartStyleProperty != null ? class$ibex4$properties$generated$BorderStartStyleProperty : (class$ibex4$properties$generated$BorderStartStyleProperty = class$("ibex4.properties.generated.BorderStartStyleProperty"))).getConstructor(constructorParameters);
      _constructors[40] = TypeHelper.typeof(class$ibex4$properties$generated$BorderStartWidthProperty != null ? class$ibex4$properties$generated$BorderStartWidthProperty : (class$ibex4$properties$generated$BorderStartWidthProperty = class$("ibex4.properties.generated.BorderStartWidthProperty"))).getConstructor(constructorParameters);
      _constructors[41] = TypeHelper.typeof(class$ibex4$properties$generated$BorderEndColorProperty != null ? class$ibex4$properties$generated$BorderEndColorProperty : (class$ibex4$properties$generated$BorderEndColorProperty = class$("ibex4.properties.generated.BorderEndColorProperty"))).getConstructor(constructorParameters);
      _constructors[42] = TypeHelper.typeof(class$ibex4$properties$generated$BorderEndStyleProperty != null ? class$ibex4$properties$generated$BorderEndStyleProperty : (class$ibex4$properties$generated$BorderEndStyleProperty = class$("ibex4.properties.generated.BorderEndStyleProperty"))).getConstructor(constructorParameters);
      _constructors[43] = TypeHelper.typeof(class$ibex4$properties$generated$BorderEndWidthProperty != null ? class$ibex4$properties$generated$BorderEndWidthProperty : (class$ibex4$properties$generated$BorderEndWidthProperty = class$("ibex4.properties.generated.BorderEndWidthProperty"))).getConstructor(constructorParameters);
      // Absolute border classes start here at slot 44, which is the lrtb and rltb target of id 32.
      _constructors[44] = TypeHelper.typeof(class$ibex4$properties$generated$BorderTopColorProperty != null ? class$ibex4$properties$generated$BorderTopColorProperty : (class$ibex4$properties$generated$BorderTopColorProperty = class$("ibex4.properties.generated.BorderTopColorProperty"))).getConstructor(constructorParameters);
      _constructors[45] = TypeHelper.typeof(class$ibex4$properties$generated$BorderTopStyleProperty != null ? class$ibex4$properties$generated$BorderTopStyleProperty : (class$ibex4$properties$generated$BorderTopStyleProperty = class$("ibex4.properties.generated.BorderTopStyleProperty"))).getConstructor(constructorParameters);
      _constructors[46] = TypeHelper.typeof(class$ibex4$properties$generated$BorderTopWidthProperty != null ? class$ibex4$properties$generated$BorderTopWidthProperty : (class$ibex4$properties$generated$BorderTopWidthProperty = class$("ibex4.properties.generated.BorderTopWidthProperty"))).getConstructor(constructorParameters);
      _constructors[47] = TypeHelper.typeof(class$ibex4$properties$generated$BorderBottomColorProperty != null ? class$ibex4$properties$generated$BorderBottomColorProperty : (class$ibex4$properties$generated$BorderBottomColorProperty = class$("ibex4.properties.generated.BorderBottomColorProperty"))).getConstructor(constructorParameters);
      _constructors[48] = TypeHelper.typeof(class$ibex4$properties$generated$BorderBottomStyleProperty != null ? class$ibex4$properties$generated$BorderBottomStyleProperty : (class$ibex4$properties$generated$BorderBottomStyleProperty = class$("ibex4.properties.generated.BorderBottomStyleProperty"))).getConstructor(constructorParameters);
      _constructors[49] = TypeHelper.typeof(class$ibex4$properties$generated$BorderBottomWidthProperty != null ? class$ibex4$properties$generated$BorderBottomWidthProperty : (class$ibex4$properties$generated$BorderBottomWidthProperty = class$("ibex4.properties.generated.BorderBottomWidthProperty"))).getConstructor(constructorParameters);
      _constructors[50] = TypeHelper.typeof(class$ibex4$properties$generated$BorderLeftColorProperty != null ? class$ibex4$properties$generated$BorderLeftColorProperty : (class$ibex4$properties$generated$BorderLeftColorProperty = class$("ibex4.properties.generated.BorderLeftColorProperty"))).getConstructor(constructorParameters);
      _constructors[51] = TypeHelper.typeof(class$ibex4$properties$generated$BorderLeftStyleProperty != null ? class$ibex4$properties$generated$BorderLeftStyleProperty : (class$ibex4$properties$generated$BorderLeftStyleProperty = class$("ibex4.properties.generated.BorderLeftStyleProperty"))).getConstructor(constructorParameters);
      _constructors[52] = TypeHelper.typeof(class$ibex4$properties$generated$BorderLeftWidthProperty != null ? class$ibex4$properties$generated$BorderLeftWidthProperty : (class$ibex4$properties$generated$BorderLeftWidthProperty = class$("ibex4.properties.generated.BorderLeftWidthProperty"))).getConstructor(constructorParameters);
      _constructors[53] = TypeHelper.typeof(class$ibex4$properties$generated$BorderRightColorProperty != null ? class$ibex4$properties$generated$BorderRightColorProperty : (class$ibex4$properties$generated$BorderRightColorProperty = class$("ibex4.properties.generated.BorderRightColorProperty"))).getConstructor(constructorParameters);
      _constructors[54] = TypeHelper.typeof(class$ibex4$properties$generated$BorderRightStyleProperty != null ? class$ibex4$properties$generated$BorderRightStyleProperty : (class$ibex4$properties$generated$BorderRightStyleProperty = class$("ibex4.properties.generated.BorderRightStyleProperty"))).getConstructor(constructorParameters);
      _constructors[55] = TypeHelper.typeof(class$ibex4$properties$generated$BorderRightWidthProperty != null ? class$ibex4$properties$generated$BorderRightWidthProperty : (class$ibex4$properties$generated$BorderRightWidthProperty = class$("ibex4.properties.generated.BorderRightWidthProperty"))).getConstructor(constructorParameters);
      // Padding classes 56 to 63: the relative ones at 56 to 59 and their mapping targets at 60 to
      // 63.
      _constructors[56] = TypeHelper.typeof(class$ibex4$properties$generated$PaddingBeforeProperty != null ? class$ibex4$properties$generated$PaddingBeforeProperty : (class$ibex4$properties$generated$PaddingBeforeProperty = class$("ibex4.properties.generated.PaddingBeforeProperty"))).getConstructor(constructorParameters);
      _constructors[57] = TypeHelper.typeof(class$ibex4$properties$generated$PaddingAfterProperty != null ? class$ibex4$properties$generated$PaddingAfterProperty : (class$ibex4$properties$generated$PaddingAfterProperty = class$("ibex4.properties.generated.PaddingAfterProperty"))).getConstructor(constructorParameters);
      _constructors[58] = TypeHelper.typeof(class$ibex4$properties$generated$PaddingStartProperty != null ? class$ibex4$properties$generated$PaddingStartProperty : (class$ibex4$properties$generated$PaddingStartProperty = class$("ibex4.properties.generated.PaddingStartProperty"))).getConstructor(constructorParameters);
      _constructors[59] = TypeHelper.typeof(class$ibex4$properties$generated$PaddingEndProperty != null ? class$ibex4$properties$generated$PaddingEndProperty : (class$ibex4$properties$generated$PaddingEndProperty = class$("ibex4.properties.generated.PaddingEndProperty"))).getConstructor(constructorParameters);
      _constructors[60] = TypeHelper.typeof(class$ibex4$properties$generated$PaddingTopProperty != null ? class$ibex4$properties$generated$PaddingTopProperty : (class$ibex4$properties$generated$PaddingTopProperty = class$("ibex4.properties.generated.PaddingTopProperty"))).getConstructor(constructorParameters);
      _constructors[61] = TypeHelper.typeof(class$ibex4$properties$generated$PaddingBottomProperty != null ? class$ibex4$properties$generated$PaddingBottomProperty : (class$ibex4$properties$generated$PaddingBottomProperty = class$("ibex4.properties.generated.PaddingBottomProperty"))).getConstructor(constructorParameters);
      _constructors[62] = TypeHelper.typeof(class$ibex4$properties$generated$PaddingLeftProperty != null ? class$ibex4$properties$generated$PaddingLeftProperty : (class$ibex4$properties$generated$PaddingLeftProperty = class$("ibex4.properties.generated.PaddingLeftProperty"))).getConstructor(constructorParameters);
      _constructors[63] = TypeHelper.typeof(class$ibex4$properties$generated$PaddingRightProperty != null ? class$ibex4$properties$generated$PaddingRightProperty : (class$ibex4$properties$generated$PaddingRightProperty = class$("ibex4.properties.generated.PaddingRightProperty"))).getConstructor(constructorParameters);
      // From slot 64 the lookups follow the name phase without gaps up to 230.
      _constructors[64] = TypeHelper.typeof(class$ibex4$properties$generated$FontFamilyProperty != null ? class$ibex4$properties$generated$FontFamilyProperty : (class$ibex4$properties$generated$FontFamilyProperty = class$("ibex4.properties.generated.FontFamilyProperty"))).getConstructor(constructorParameters);
      _constructors[65] = TypeHelper.typeof(class$ibex4$properties$generated$FontSelectionStrategyProperty != null ? class$ibex4$properties$generated$FontSelectionStrategyProperty : (class$ibex4$properties$generated$FontSelectionStrategyProperty = class$("ibex4.properties.generated.FontSelectionStrategyProperty"))).getConstructor(constructorParameters);
      _constructors[66] = TypeHelper.typeof(class$ibex4$properties$generated$FontSizeProperty != null ? class$ibex4$properties$generated$FontSizeProperty : (class$ibex4$properties$generated$FontSizeProperty = class$("ibex4.properties.generated.FontSizeProperty"))).getConstructor(constructorParameters);
      _constructors[67] = TypeHelper.typeof(class$ibex4$properties$generated$FontStretchProperty != null ? class$ibex4$properties$generated$FontStretchProperty : (class$ibex4$properties$generated$FontStretchProperty = class$("ibex4.properties.generated.FontStretchProperty"))).getConstructor(constructorParameters);
      _constructors[68] = TypeHelper.typeof(class$ibex4$properties$generated$FontSizeAdjustProperty != null ? class$ibex4$properties$generated$FontSizeAdjustProperty : (class$ibex4$properties$generated$FontSizeAdjustProperty = class$("ibex4.properties.generated.FontSizeAdjustProperty"))).getConstructor(constructorParameters);
      _constructors[69] = TypeHelper.typeof(class$ibex4$properties$generated$FontStyleProperty != null ? class$ibex4$properties$generated$FontStyleProperty : (class$ibex4$properties$generated$FontStyleProperty = class$("ibex4.properties.generated.FontStyleProperty"))).getConstructor(constructorParameters);
      _constructors[70] = TypeHelper.typeof(class$ibex4$properties$generated$FontVariantProperty != null ? class$ibex4$properties$generated$FontVariantProperty : (class$ibex4$properties$generated$FontVariantProperty = class$("ibex4.properties.generated.FontVariantProperty"))).getConstructor(constructorParameters);
      _constructors[71] = TypeHelper.typeof(class$ibex4$properties$generated$FontWeightProperty != null ? class$ibex4$properties$generated$FontWeightProperty : (class$ibex4$properties$generated$FontWeightProperty = class$("ibex4.properties.generated.FontWeightProperty"))).getConstructor(constructorParameters);
      _constructors[72] = TypeHelper.typeof(class$ibex4$properties$generated$CountryProperty != null ? class$ibex4$properties$generated$CountryProperty : (class$ibex4$properties$generated$CountryProperty = class$("ibex4.properties.generated.CountryProperty"))).getConstructor(constructorParameters);
      _constructors[73] = TypeHelper.typeof(class$ibex4$properties$generated$LanguageProperty != null ? class$ibex4$properties$generated$LanguageProperty : (class$ibex4$properties$generated$LanguageProperty = class$("ibex4.properties.generated.LanguageProperty"))).getConstructor(constructorParameters);
      _constructors[74] = TypeHelper.typeof(class$ibex4$properties$generated$ScriptProperty != null ? class$ibex4$properties$generated$ScriptProperty : (class$ibex4$properties$generated$ScriptProperty = class$("ibex4.properties.generated.ScriptProperty"))).getConstructor(constructorParameters);
      _constructors[75] = TypeHelper.typeof(class$ibex4$properties$generated$HyphenateProperty != null ? class$ibex4$properties$generated$HyphenateProperty : (class$ibex4$properties$generated$HyphenateProperty = class$("ibex4.properties.generated.HyphenateProperty"))).getConstructor(constructorParameters);
      _constructors[76] = TypeHelper.typeof(class$ibex4$properties$generated$HyphenationCharacterProperty != null ? class$ibex4$properties$generated$HyphenationCharacterProperty : (class$ibex4$properties$generated$HyphenationCharacterProperty = class$("ibex4.properties.generated.HyphenationCharacterProperty"))).getConstructor(constructorParameters);
      _constructors[77] = TypeHelper.typeof(class$ibex4$properties$generated$HyphenationPushCharacterCountProperty != null ? class$ibex4$properties$generated$HyphenationPushCharacterCountProperty : (class$ibex4$properties$generated$HyphenationPushCharacterCountProperty = class$("ibex4.properties.generated.HyphenationPushCharacterCountProperty"))).getConstructor(constructorParameters);
      _constructors[78] = TypeHelper.typeof(class$ibex4$properties$generated$HyphenationRemainCharacterCountProperty != null ? class$ibex4$properties$generated$HyphenationRemainCharacterCountProperty : (class$ibex4$properties$generated$HyphenationRemainCharacterCountProperty = class$("ibex4.properties.generated.HyphenationRemainCharacterCountProperty"))).getConstructor(constructorParameters);
      _constructors[79] = TypeHelper.typeof(class$ibex4$properties$generated$HyphenationLadderCountProperty != null ? class$ibex4$properties$generated$HyphenationLadderCountProperty : (class$ibex4$properties$generated$HyphenationLadderCountProperty = class$("ibex4.properties.generated.HyphenationLadderCountProperty"))).getConstructor(constructorParameters);
      _constructors[80] = TypeHelper.typeof(class$ibex4$properties$generated$MarginTopProperty != null ? class$ibex4$properties$generated$MarginTopProperty : (class$ibex4$properties$generated$MarginTopProperty = class$("ibex4.properties.generated.MarginTopProperty"))).getConstructor(constructorParameters);
      _constructors[81] = TypeHelper.typeof(class$ibex4$properties$generated$MarginBottomProperty != null ? class$ibex4$properties$generated$MarginBottomProperty : (class$ibex4$properties$generated$MarginBottomProperty = class$("ibex4.properties.generated.MarginBottomProperty"))).getConstructor(constructorParameters);
      _constructors[82] = TypeHelper.typeof(class$ibex4$properties$generated$MarginLeftProperty != null ? class$ibex4$properties$generated$MarginLeftProperty : (class$ibex4$properties$generated$MarginLeftProperty = class$("ibex4.properties.generated.MarginLeftProperty"))).getConstructor(constructorParameters);
      _constructors[83] = TypeHelper.typeof(class$ibex4$properties$generated$MarginRightProperty != null ? class$ibex4$properties$generated$MarginRightProperty : (class$ibex4$properties$generated$MarginRightProperty = class$("ibex4.properties.generated.MarginRightProperty"))).getConstructor(constructorParameters);
      _constructors[84] = TypeHelper.typeof(class$ibex4$properties$generated$SpaceBeforeProperty != null ? class$ibex4$properties$generated$SpaceBeforeProperty : (class$ibex4$properties$generated$SpaceBeforeProperty = class$("ibex4.properties.generated.SpaceBeforeProperty"))).getConstructor(constructorParameters);
      _constructors[85] = TypeHelper.typeof(class$ibex4$properties$generated$SpaceAfterProperty != null ? class$ibex4$properties$generated$SpaceAfterProperty : (class$ibex4$properties$generated$SpaceAfterProperty = class$("ibex4.properties.generated.SpaceAfterProperty"))).getConstructor(constructorParameters);
      _constructors[86] = TypeHelper.typeof(class$ibex4$properties$generated$StartIndentProperty != null ? class$ibex4$properties$generated$StartIndentProperty : (class$ibex4$properties$generated$StartIndentProperty = class$("ibex4.properties.generated.StartIndentProperty"))).getConstructor(constructorParameters);
      _constructors[87] = TypeHelper.typeof(class$ibex4$properties$generated$EndIndentProperty != null ? class$ibex4$properties$generated$EndIndentProperty : (class$ibex4$properties$generated$EndIndentProperty = class$("ibex4.properties.generated.EndIndentProperty"))).getConstructor(constructorParameters);
      _constructors[88] = TypeHelper.typeof(class$ibex4$properties$generated$SpaceEndProperty != null ? class$ibex4$properties$generated$SpaceEndProperty : (class$ibex4$properties$generated$SpaceEndProperty = class$("ibex4.properties.generated.SpaceEndProperty"))).getConstructor(constructorParameters);
      _constructors[89] = TypeHelper.typeof(class$ibex4$properties$generated$SpaceStartProperty != null ? class$ibex4$properties$generated$SpaceStartProperty : (class$ibex4$properties$generated$SpaceStartProperty = class$("ibex4.properties.generated.SpaceStartProperty"))).getConstructor(constructorParameters);
      _constructors[90] = TypeHelper.typeof(class$ibex4$properties$generated$RelativePositionProperty != null ? class$ibex4$properties$generated$RelativePositionProperty : (class$ibex4$properties$generated$RelativePositionProperty = class$("ibex4.properties.generated.RelativePositionProperty"))).getConstructor(constructorParameters);
      _constructors[91] = TypeHelper.typeof(class$ibex4$properties$generated$AlignmentAdjustProperty != null ? class$ibex4$properties$generated$AlignmentAdjustProperty : (class$ibex4$properties$generated$AlignmentAdjustProperty = class$("ibex4.properties.generated.AlignmentAdjustProperty"))).getConstructor(constructorParameters);
      _constructors[92] = TypeHelper.typeof(class$ibex4$properties$generated$AlignmentBaselineProperty != null ? class$ibex4$properties$generated$AlignmentBaselineProperty : (class$ibex4$properties$generated$AlignmentBaselineProperty = class$("ibex4.properties.generated.AlignmentBaselineProperty"))).getConstructor(constructorParameters);
      _constructors[93] = TypeHelper.typeof(class$ibex4$properties$generated$BaselineShiftProperty != null ? class$ibex4$properties$generated$BaselineShiftProperty : (class$ibex4$properties$generated$BaselineShiftProperty = class$("ibex4.properties.generated.BaselineShiftProperty"))).getConstructor(constructorParameters);
      _constructors[94] = TypeHelper.typeof(class$ibex4$properties$generated$DisplayAlignProperty != null ? class$ibex4$properties$generated$DisplayAlignProperty : (class$ibex4$properties$generated$DisplayAlignProperty = class$("ibex4.properties.generated.DisplayAlignProperty"))).getConstructor(constructorParameters);
      _constructors[95] = TypeHelper.typeof(class$ibex4$properties$generated$DominantBaselineProperty != null ? class$ibex4$properties$generated$DominantBaselineProperty : (class$ibex4$properties$generated$DominantBaselineProperty = class$("ibex4.properties.generated.DominantBaselineProperty"))).getConstructor(constructorParameters);
      _constructors[96] = TypeHelper.typeof(class$ibex4$properties$generated$RelativeAlignProperty != null ? class$ibex4$properties$generated$RelativeAlignProperty : (class$ibex4$properties$generated$RelativeAlignProperty = class$("ibex4.properties.generated.RelativeAlignProperty"))).getConstructor(constructorParameters);
      _constructors[97] = TypeHelper.typeof(class$ibex4$properties$generated$BlockProgressionDimensionProperty != null ? class$ibex4$properties$generated$BlockProgressionDimensionProperty : (class$ibex4$properties$generated$BlockProgressionDimensionProperty = class$("ibex4.properties.generated.BlockProgressionDimensionProperty"))).getConstructor(constructorParameters);
      _constructors[98] = TypeHelper.typeof(class$ibex4$properties$generated$ContentHeightProperty != null ? class$ibex4$properties$generated$ContentHeightProperty : (class$ibex4$properties$generated$ContentHeightProperty = class$("ibex4.properties.generated.ContentHeightProperty"))).getConstructor(constructorParameters);
      _constructors[99] = TypeHelper.typeof(class$ibex4$properties$generated$ContentWidthProperty != null ? class$ibex4$properties$generated$ContentWidthProperty : (class$ibex4$properties$generated$ContentWidthProperty = class$("ibex4.properties.generated.ContentWidthProperty"))).getConstructor(constructorParameters);
      _constructors[100] = TypeHelper.typeof(class$ibex4$properties$generated$InlineProgressionDimensionProperty != null ? class$ibex4$properties$generated$InlineProgressionDimensionProperty : (class$ibex4$properties$generated$InlineProgressionDimensionProperty = class$("ibex4.properties.generated.InlineProgressionDimensionProperty"))).getConstructor(constructorParameters);
      _constructors[101] = TypeHelper.typeof(class$ibex4$properties$generated$ScalingProperty != null ? class$ibex4$properties$generated$ScalingProperty : (class$ibex4$properties$generated$ScalingProperty = class$("ibex4.properties.generated.ScalingProperty"))).getConstructor(constructorParameters);
      _constructors[102] = TypeHelper.typeof(class$ibex4$properties$generated$ScalingMethodProperty != null ? class$ibex4$properties$generated$ScalingMethodProperty : (class$ibex4$properties$generated$ScalingMethodProperty = class$("ibex4.properties.generated.ScalingMethodProperty"))).getConstructor(constructorParameters);
      _constructors[103] = TypeHelper.typeof(class$ibex4$properties$generated$HyphenationKeepProperty != null ? class$ibex4$properties$generated$HyphenationKeepProperty : (class$ibex4$properties$generated$HyphenationKeepProperty = class$("ibex4.properties.generated.HyphenationKeepProperty"))).getConstructor(constructorParameters);
      _constructors[104] = TypeHelper.typeof(class$ibex4$properties$generated$LastLineEndIndentProperty != null ? class$ibex4$properties$generated$LastLineEndIndentProperty : (class$ibex4$properties$generated$LastLineEndIndentProperty = class$("ibex4.properties.generated.LastLineEndIndentProperty"))).getConstructor(constructorParameters);
      _constructors[105] = TypeHelper.typeof(class$ibex4$properties$generated$LineHeightProperty != null ? class$ibex4$properties$generated$LineHeightProperty : (class$ibex4$properties$generated$LineHeightProperty = class$("ibex4.properties.generated.LineHeightProperty"))).getConstructor(constructorParameters);
      _constructors[106] = TypeHelper.typeof(class$ibex4$properties$generated$LineHeightShiftAdjustmentProperty != null ? class$ibex4$properties$generated$LineHeightShiftAdjustmentProperty : (class$ibex4$properties$generated$LineHeightShiftAdjustmentProperty = class$("ibex4.properties.generated.LineHeightShiftAdjustmentProperty"))).getConstructor(constructorParameters);
      _constructors[107] = TypeHelper.typeof(class$ibex4$properties$generated$LineStackingStrategyProperty != null ? class$ibex4$properties$generated$LineStackingStrategyProperty : (class$ibex4$properties$generated$LineStackingStrategyProperty = class$("ibex4.properties.generated.LineStackingStrategyProperty"))).getConstructor(constructorParameters);
      _constructors[108] = TypeHelper.typeof(class$ibex4$properties$generated$LinefeedTreatmentProperty != null ? class$ibex4$properties$generated$LinefeedTreatmentProperty : (class$ibex4$properties$generated$LinefeedTreatmentProperty = class$("ibex4.properties.generated.LinefeedTreatmentProperty"))).getConstructor(constructorParameters);
      _constructors[109] = TypeHelper.typeof(class$ibex4$properties$generated$WhiteSpaceTreatmentProperty != null ? class$ibex4$properties$generated$WhiteSpaceTreatmentProperty : (class$ibex4$properties$generated$WhiteSpaceTreatmentProperty = class$("ibex4.properties.generated.WhiteSpaceTreatmentProperty"))).getConstructor(constructorParameters);
      _constructors[110] = TypeHelper.typeof(class$ibex4$properties$generated$TextAlignProperty != null ? class$ibex4$properties$generated$TextAlignProperty : (class$ibex4$properties$generated$TextAlignProperty = class$("ibex4.properties.generated.TextAlignProperty"))).getConstructor(constructorParameters);
      _constructors[111] = TypeHelper.typeof(class$ibex4$properties$generated$TextAlignLastProperty != null ? class$ibex4$properties$generated$TextAlignLastProperty : (class$ibex4$properties$generated$TextAlignLastProperty = class$("ibex4.properties.generated.TextAlignLastProperty"))).getConstructor(constructorParameters);
      _constructors[112] = TypeHelper.typeof(class$ibex4$properties$generated$TextIndentProperty != null ? class$ibex4$properties$generated$TextIndentProperty : (class$ibex4$properties$generated$TextIndentProperty = class$("ibex4.properties.generated.TextIndentProperty"))).getConstructor(constructorParameters);
      _constructors[113] = TypeHelper.typeof(class$ibex4$properties$generated$WhiteSpaceCollapseProperty != null ? class$ibex4$properties$generated$WhiteSpaceCollapseProperty : (class$ibex4$properties$generated$WhiteSpaceCollapseProperty = class$("ibex4.properties.generated.WhiteSpaceCollapseProperty"))).getConstructor(constructorParameters);
      _constructors[114] = TypeHelper.typeof(class$ibex4$properties$generated$WrapOptionProperty != null ? class$ibex4$properties$generated$WrapOptionProperty : (class$ibex4$properties$generated$WrapOptionProperty = class$("ibex4.properties.generated.WrapOptionProperty"))).getConstructor(constructorParameters);
      _constructors[115] = TypeHelper.typeof(class$ibex4$properties$generated$CharacterProperty != null ? class$ibex4$properties$generated$CharacterProperty : (class$ibex4$properties$generated$CharacterProperty = class$("ibex4.properties.generated.CharacterProperty"))).getConstructor(constructorParameters);
      _constructors[116] = TypeHelper.typeof(class$ibex4$properties$generated$LetterSpacingProperty != null ? class$ibex4$properties$generated$LetterSpacingProperty : (class$ibex4$properties$generated$LetterSpacingProperty = class$("ibex4.properties.generated.LetterSpacingProperty"))).getConstructor(constructorParameters);
      _constructors[117] = TypeHelper.typeof(class$ibex4$properties$generated$SuppressAtLineBreakProperty != null ? class$ibex4$properties$generated$SuppressAtLineBreakProperty : (class$ibex4$properties$generated$SuppressAtLineBreakProperty = class$("ibex4.properties.generated.SuppressAtLineBreakProperty"))).getConstructor(constructorParameters);
      _constructors[118] = TypeHelper.typeof(class$ibex4$properties$generated$TextDecorationUnderlineProperty != null ? class$ibex4$properties$generated$TextDecorationUnderlineProperty : (class$ibex4$properties$generated$TextDecorationUnderlineProperty = class$("ibex4.properties.generated.TextDecorationUnderlineProperty"))).getConstructor(constructorParameters);
      _constructors[119] = TypeHelper.typeof(class$ibex4$properties$generated$TextDecorationOverlineProperty != null ? class$ibex4$properties$generated$TextDecorationOverlineProperty : (class$ibex4$properties$generated$TextDecorationOverlineProperty = class$("ibex4.properties.generated.TextDecorationOverlineProperty"))).getConstructor(constructorParameters);
      _constructors[120] = TypeHelper.typeof(class$ibex4$properties$generated$TextDecorationLineThroughProperty != null ? class$ibex4$properties$generated$TextDecorationLineThroughProperty : (class$ibex4$properties$generated$TextDecorationLineThroughProperty = class$("ibex4.properties.generated.TextDecorationLineThroughProperty"))).getConstructor(constructorParameters);
      _constructors[121] = TypeHelper.typeof(class$ibex4$properties$generated$TextShadowProperty != null ? class$ibex4$properties$generated$TextShadowProperty : (class$ibex4$properties$generated$TextShadowProperty = class$("ibex4.properties.generated.TextShadowProperty"))).getConstructor(constructorParameters);
      _constructors[122] = TypeHelper.typeof(class$ibex4$properties$generated$TextTransformProperty != null ? class$ibex4$properties$generated$TextTransformProperty : (class$ibex4$properties$generated$TextTransformProperty = class$("ibex4.properties.generated.TextTransformProperty"))).getConstructor(constructorParameters);
      _constructors[123] = TypeHelper.typeof(class$ibex4$properties$generated$TreatAsWordSpaceProperty != null ? class$ibex4$properties$generated$TreatAsWordSpaceProperty : (class$ibex4$properties$generated$TreatAsWordSpaceProperty = class$("ibex4.properties.generated.TreatAsWordSpaceProperty"))).getConstructor(constructorParameters);
      _constructors[124] = TypeHelper.typeof(class$ibex4$properties$generated$WordSpacingProperty != null ? class$ibex4$properties$generated$WordSpacingProperty : (class$ibex4$properties$generated$WordSpacingProperty = class$("ibex4.properties.generated.WordSpacingProperty"))).getConstructor(constructorParameters);
      _constructors[125] = TypeHelper.typeof(class$ibex4$properties$generated$ColorProperty != null ? class$ibex4$properties$generated$ColorProperty : (class$ibex4$properties$generated$ColorProperty = class$("ibex4.properties.generated.ColorProperty"))).getConstructor(constructorParameters);
      _constructors[126] = TypeHelper.typeof(class$ibex4$properties$generated$ColorProfileNameProperty != null ? class$ibex4$properties$generated$ColorProfileNameProperty : (class$ibex4$properties$generated$ColorProfileNameProperty = class$("ibex4.properties.generated.ColorProfileNameProperty"))).getConstructor(constructorParameters);
      _constructors[127] = TypeHelper.typeof(class$ibex4$properties$generated$RenderingIntentProperty != null ? class$ibex4$properties$generated$RenderingIntentProperty : (class$ibex4$properties$generated$RenderingIntentProperty = class$("ibex4.properties.generated.RenderingIntentProperty"))).getConstructor(constructorParameters);
      _constructors[128] = TypeHelper.typeof(class$ibex4$properties$generated$ClearProperty != null ? class$ibex4$properties$generated$ClearProperty : (class$ibex4$properties$generated$ClearProperty = class$("ibex4.properties.generated.ClearProperty"))).getConstructor(constructorParameters);
      _constructors[129] = TypeHelper.typeof(class$ibex4$properties$generated$FloatProperty != null ? class$ibex4$properties$generated$FloatProperty : (class$ibex4$properties$generated$FloatProperty = class$("ibex4.properties.generated.FloatProperty"))).getConstructor(constructorParameters);
      _constructors[130] = TypeHelper.typeof(class$ibex4$properties$generated$IntrusionDisplaceProperty != null ? class$ibex4$properties$generated$IntrusionDisplaceProperty : (class$ibex4$properties$generated$IntrusionDisplaceProperty = class$("ibex4.properties.generated.IntrusionDisplaceProperty"))).getConstructor(constructorParameters);
      _constructors[131] = TypeHelper.typeof(class$ibex4$properties$generated$BreakAfterProperty != null ? class$ibex4$properties$generated$BreakAfterProperty : (class$ibex4$properties$generated$BreakAfterProperty = class$("ibex4.properties.generated.BreakAfterProperty"))).getConstructor(constructorParameters);
      _constructors[132] = TypeHelper.typeof(class$ibex4$properties$generated$BreakBeforeProperty != null ? class$ibex4$properties$generated$BreakBeforeProperty : (class$ibex4$properties$generated$BreakBeforeProperty = class$("ibex4.properties.generated.BreakBeforeProperty"))).getConstructor(constructorParameters);
      _constructors[133] = TypeHelper.typeof(class$ibex4$properties$generated$KeepTogetherProperty != null ? class$ibex4$properties$generated$KeepTogetherProperty : (class$ibex4$properties$generated$KeepTogetherProperty = class$("ibex4.properties.generated.KeepTogetherProperty"))).getConstructor(constructorParameters);
      _constructors[134] = TypeHelper.typeof(class$ibex4$properties$generated$KeepWithNextProperty != null ? class$ibex4$properties$generated$KeepWithNextProperty : (class$ibex4$properties$generated$KeepWithNextProperty = class$("ibex4.properties.generated.KeepWithNextProperty"))).getConstructor(constructorParameters);
      _constructors[135] = TypeHelper.typeof(class$ibex4$properties$generated$KeepWithPreviousProperty != null ? class$ibex4$properties$generated$KeepWithPreviousProperty : (class$ibex4$properties$generated$KeepWithPreviousProperty = class$("ibex4.properties.generated.KeepWithPreviousProperty"))).getConstructor(constructorParameters);
      _constructors[136] = TypeHelper.typeof(class$ibex4$properties$generated$OrphansProperty != null ? class$ibex4$properties$generated$OrphansProperty : (class$ibex4$properties$generated$OrphansProperty = class$("ibex4.properties.generated.OrphansProperty"))).getConstructor(constructorParameters);
      _constructors[137] = TypeHelper.typeof(class$ibex4$properties$generated$WidowsProperty != null ? class$ibex4$properties$generated$WidowsProperty : (class$ibex4$properties$generated$WidowsProperty = class$("ibex4.properties.generated.WidowsProperty"))).getConstructor(constructorParameters);
      _constructors[138] = TypeHelper.typeof(class$ibex4$properties$generated$ClipProperty != null ? class$ibex4$properties$generated$ClipProperty : (class$ibex4$properties$generated$ClipProperty = class$("ibex4.properties.generated.ClipProperty"))).getConstructor(constructorParameters);
      _constructors[139] = TypeHelper.typeof(class$ibex4$properties$generated$OverflowProperty != null ? class$ibex4$properties$generated$OverflowProperty : (class$ibex4$properties$generated$OverflowProperty = class$("ibex4.properties.generated.OverflowProperty"))).getConstructor(constructorParameters);
      _constructors[140] = TypeHelper.typeof(class$ibex4$properties$generated$ReferenceOrientationProperty != null ? class$ibex4$properties$generated$ReferenceOrientationProperty : (class$ibex4$properties$generated$ReferenceOrientationProperty = class$("ibex4.properties.generated.ReferenceOrientationProperty"))).getConstructor(constructorParameters);
      _constructors[141] = TypeHelper.typeof(class$ibex4$properties$generated$SpanProperty != null ? class$ibex4$properties$generated$SpanProperty : (class$ibex4$properties$generated$SpanProperty = class$("ibex4.properties.generated.SpanProperty"))).getConstructor(constructorParameters);
      _constructors[142] = TypeHelper.typeof(class$ibex4$properties$generated$LeaderAlignmentProperty != null ? class$ibex4$properties$generated$LeaderAlignmentProperty : (class$ibex4$properties$generated$LeaderAlignmentProperty = class$("ibex4.properties.generated.LeaderAlignmentProperty"))).getConstructor(constructorParameters);
      _constructors[143] = TypeHelper.typeof(class$ibex4$properties$generated$LeaderPatternProperty != null ? class$ibex4$properties$generated$LeaderPatternProperty : (class$ibex4$properties$generated$LeaderPatternProperty = class$("ibex4.properties.generated.LeaderPatternProperty"))).getConstructor(constructorParameters);
      _constructors[144] = TypeHelper.typeof(class$ibex4$properties$generated$LeaderPatternWidthProperty != null ? class$ibex4$properties$generated$LeaderPatternWidthProperty : (class$ibex4$properties$generated$LeaderPatternWidthProperty = class$("ibex4.properties.generated.LeaderPatternWidthProperty"))).getConstructor(constructorParameters);
      _constructors[145] = TypeHelper.typeof(class$ibex4$properties$generated$LeaderLengthProperty != null ? class$ibex4$properties$generated$LeaderLengthProperty : (class$ibex4$properties$generated$LeaderLengthProperty = class$("ibex4.properties.generated.LeaderLengthProperty"))).getConstructor(constructorParameters);
      _constructors[146] = TypeHelper.typeof(class$ibex4$properties$generated$RuleStyleProperty != null ? class$ibex4$properties$generated$RuleStyleProperty : (class$ibex4$properties$generated$RuleStyleProperty = class$("ibex4.properties.generated.RuleStyleProperty"))).getConstructor(constructorParameters);
      _constructors[147] = TypeHelper.typeof(class$ibex4$properties$generated$RuleThicknessProperty != null ? class$ibex4$properties$generated$RuleThicknessProperty : (class$ibex4$properties$generated$RuleThicknessProperty = class$("ibex4.properties.generated.RuleThicknessProperty"))).getConstructor(constructorParameters);
      _constructors[148] = TypeHelper.typeof(class$ibex4$properties$generated$ActiveStateProperty != null ? class$ibex4$properties$generated$ActiveStateProperty : (class$ibex4$properties$generated$ActiveStateProperty = class$("ibex4.properties.generated.ActiveStateProperty"))).getConstructor(constructorParameters);
      _constructors[149] = TypeHelper.typeof(class$ibex4$properties$generated$AutoRestoreProperty != null ? class$ibex4$properties$generated$AutoRestoreProperty : (class$ibex4$properties$generated$AutoRestoreProperty = class$("ibex4.properties.generated.AutoRestoreProperty"))).getConstructor(constructorParameters);
      _constructors[150] = TypeHelper.typeof(class$ibex4$properties$generated$CaseNameProperty != null ? class$ibex4$properties$generated$CaseNameProperty : (class$ibex4$properties$generated$CaseNameProperty = class$("ibex4.properties.generated.CaseNameProperty"))).getConstructor(constructorParameters);
      _constructors[151] = TypeHelper.typeof(class$ibex4$properties$generated$CaseTitleProperty != null ? class$ibex4$properties$generated$CaseTitleProperty : (class$ibex4$properties$generated$CaseTitleProperty = class$("ibex4.properties.generated.CaseTitleProperty"))).getConstructor(constructorParameters);
      _constructors[152] = TypeHelper.typeof(class$ibex4$properties$generated$DestinationPlacementOffsetProperty != null ? class$ibex4$properties$generated$DestinationPlacementOffsetProperty : (class$ibex4$properties$generated$DestinationPlacementOffsetProperty = class$("ibex4.properties.generated.DestinationPlacementOffsetProperty"))).getConstructor(constructorParameters);
      // Slots 153 and 154 hold the two ids that have both inherited and appendEvenIfNotInherited
      // set.
      _constructors[153] = TypeHelper.typeof(class$ibex4$properties$generated$ExternalDestinationProperty != null ? class$ibex4$properties$generated$ExternalDestinationProperty : (class$ibex4$properties$generated$ExternalDestinationProperty = class$("ibex4.properties.generated.ExternalDestinationProperty"))).getConstructor(constructorParameters);
      _constructors[154] = TypeHelper.typeof(class$ibex4$properties$generated$InternalDestinationProperty != null ? class$ibex4$properties$generated$InternalDestinationProperty : (class$ibex4$properties$generated$InternalDestinationProperty = class$("ibex4.properties.generated.InternalDestinationProperty"))).getConstructor(constructorParameters);
      _constructors[155] = TypeHelper.typeof(class$ibex4$properties$generated$IndicateDestinationProperty != null ? class$ibex4$properties$generated$IndicateDestinationProperty : (class$ibex4$properties$generated$IndicateDestinationProperty = class$("ibex4.properties.generated.IndicateDestinationProperty"))).getConstructor(constructorParameters);
      _constructors[156] = TypeHelper.typeof(class$ibex4$properties$generated$ShowDestinationProperty != null ? class$ibex4$properties$generated$ShowDestinationProperty : (class$ibex4$properties$generated$ShowDestinationProperty = class$("ibex4.properties.generated.ShowDestinationProperty"))).getConstructor(constructorParameters);
      _constructors[157] = TypeHelper.typeof(class$ibex4$properties$generated$StartingStateProperty != null ? class$ibex4$properties$generated$StartingStateProperty : (class$ibex4$properties$generated$StartingStateProperty = class$("ibex4.properties.generated.StartingStateProperty"))).getConstructor(constructorParameters);
      _constructors[158] = TypeHelper.typeof(class$ibex4$properties$generated$SwitchToProperty != null ? class$ibex4$properties$generated$SwitchToProperty : (class$ibex4$properties$generated$SwitchToProperty = class$("ibex4.properties.generated.SwitchToProperty"))).getConstructor(constructorParameters);
      _constructors[159] = TypeHelper.typeof(class$ibex4$properties$generated$TargetPresentationContextProperty != null ? class$ibex4$properties$generated$TargetPresentationContextProperty : (class$ibex4$properties$generated$TargetPresentationContextProperty = class$("ibex4.properties.generated.TargetPresentationContextProperty"))).getConstructor(constructorParameters);
      _constructors[160] = TypeHelper.typeof(class$ibex4$properties$generated$TargetProcessingContextProperty != null ? class$ibex4$properties$generated$TargetProcessingContextProperty : (class$ibex4$properties$generated$TargetProcessingContextProperty = class$("ibex4.properties.generated.TargetProcessingContextProperty"))).getConstructor(constructorParameters);
      _constructors[161] = TypeHelper.typeof(class$ibex4$properties$generated$TargetStylesheetProperty != null ? class$ibex4$properties$generated$TargetStylesheetProperty : (class$ibex4$properties$generated$TargetStylesheetProperty = class$("ibex4.properties.generated.TargetStylesheetProperty"))).getConstructor(constructorParameters);
      _constructors[162] = TypeHelper.typeof(class$ibex4$properties$generated$MarkerClassNameProperty != null ? class$ibex4$properties$generated$MarkerClassNameProperty : (class$ibex4$properties$generated$MarkerClassNameProperty = class$("ibex4.properties.generated.MarkerClassNameProperty"))).getConstructor(constructorParameters);
      _constructors[163] = TypeHelper.typeof(class$ibex4$properties$generated$RetrieveClassNameProperty != null ? class$ibex4$properties$generated$RetrieveClassNameProperty : (class$ibex4$properties$generated$RetrieveClassNameProperty = class$("ibex4.properties.generated.RetrieveClassNameProperty"))).getConstructor(constructorParameters);
      _constructors[164] = TypeHelper.typeof(class$ibex4$properties$generated$RetrievePositionProperty != null ? class$ibex4$properties$generated$RetrievePositionProperty : (class$ibex4$properties$generated$RetrievePositionProperty = class$("ibex4.properties.generated.RetrievePositionProperty"))).getConstructor(constructorParameters);
      _constructors[165] = TypeHelper.typeof(class$ibex4$properties$generated$RetrieveBoundaryProperty != null ? class$ibex4$properties$generated$RetrieveBoundaryProperty : (class$ibex4$properties$generated$RetrieveBoundaryProperty = class$("ibex4.properties.generated.RetrieveBoundaryProperty"))).getConstructor(constructorParameters);
      _constructors[166] = TypeHelper.typeof(class$ibex4$properties$generated$RetrievePositionWithinTableProperty != null ? class$ibex4$properties$generated$RetrievePositionWithinTableProperty : (class$ibex4$properties$generated$RetrievePositionWithinTableProperty = class$("ibex4.properties.generated.RetrievePositionWithinTableProperty"))).getConstructor(constructorParameters);
      _constructors[167] = TypeHelper.typeof(class$ibex4$properties$generated$RetrieveBoundaryWithinTableProperty != null ? class$ibex4$properties$generated$RetrieveBoundaryWithinTableProperty : (class$ibex4$properties$generated$RetrieveBoundaryWithinTableProperty = class$("ibex4.properties.generated.RetrieveBoundaryWithinTableProperty"))).getConstructor(constructorParameters);
      _constructors[168] = TypeHelper.typeof(class$ibex4$properties$generated$FormatProperty != null ? class$ibex4$properties$generated$FormatProperty : (class$ibex4$properties$generated$FormatProperty = class$("ibex4.properties.generated.FormatProperty"))).getConstructor(constructorParameters);
      _constructors[169] = TypeHelper.typeof(class$ibex4$properties$generated$GroupingSeparatorProperty != null ? class$ibex4$properties$generated$GroupingSeparatorProperty : (class$ibex4$properties$generated$GroupingSeparatorProperty = class$("ibex4.properties.generated.GroupingSeparatorProperty"))).getConstructor(constructorParameters);
      _constructors[170] = TypeHelper.typeof(class$ibex4$properties$generated$GroupingSizeProperty != null ? class$ibex4$properties$generated$GroupingSizeProperty : (class$ibex4$properties$generated$GroupingSizeProperty = class$("ibex4.properties.generated.GroupingSizeProperty"))).getConstructor(constructorParameters);
      _constructors[171] = TypeHelper.typeof(class$ibex4$properties$generated$LetterValueProperty != null ? class$ibex4$properties$generated$LetterValueProperty : (class$ibex4$properties$generated$LetterValueProperty = class$("ibex4.properties.generated.LetterValueProperty"))).getConstructor(constructorParameters);
      _constructors[172] = TypeHelper.typeof(class$ibex4$properties$generated$BlankOrNotBlankProperty != null ? class$ibex4$properties$generated$BlankOrNotBlankProperty : (class$ibex4$properties$generated$BlankOrNotBlankProperty = class$("ibex4.properties.generated.BlankOrNotBlankProperty"))).getConstructor(constructorParameters);
      _constructors[173] = TypeHelper.typeof(class$ibex4$properties$generated$ColumnCountProperty != null ? class$ibex4$properties$generated$ColumnCountProperty : (class$ibex4$properties$generated$ColumnCountProperty = class$("ibex4.properties.generated.ColumnCountProperty"))).getConstructor(constructorParameters);
      _constructors[174] = TypeHelper.typeof(class$ibex4$properties$generated$ColumnGapProperty != null ? class$ibex4$properties$generated$ColumnGapProperty : (class$ibex4$properties$generated$ColumnGapProperty = class$("ibex4.properties.generated.ColumnGapProperty"))).getConstructor(constructorParameters);
      _constructors[175] = TypeHelper.typeof(class$ibex4$properties$generated$ExtentProperty != null ? class$ibex4$properties$generated$ExtentProperty : (class$ibex4$properties$generated$ExtentProperty = class$("ibex4.properties.generated.ExtentProperty"))).getConstructor(constructorParameters);
      _constructors[176] = TypeHelper.typeof(class$ibex4$properties$generated$DistanceProperty != null ? class$ibex4$properties$generated$DistanceProperty : (class$ibex4$properties$generated$DistanceProperty = class$("ibex4.properties.generated.DistanceProperty"))).getConstructor(constructorParameters);
      _constructors[177] = TypeHelper.typeof(class$ibex4$properties$generated$FlowNameProperty != null ? class$ibex4$properties$generated$FlowNameProperty : (class$ibex4$properties$generated$FlowNameProperty = class$("ibex4.properties.generated.FlowNameProperty"))).getConstructor(constructorParameters);
      _constructors[178] = TypeHelper.typeof(class$ibex4$properties$generated$ForcePageCountProperty != null ? class$ibex4$properties$generated$ForcePageCountProperty : (class$ibex4$properties$generated$ForcePageCountProperty = class$("ibex4.properties.generated.ForcePageCountProperty"))).getConstructor(constructorParameters);
      _constructors[179] = TypeHelper.typeof(class$ibex4$properties$generated$InitialPageNumberProperty != null ? class$ibex4$properties$generated$InitialPageNumberProperty : (class$ibex4$properties$generated$InitialPageNumberProperty = class$("ibex4.properties.generated.InitialPageNumberProperty"))).getConstructor(constructorParameters);
      _constructors[180] = TypeHelper.typeof(class$ibex4$properties$generated$MasterNameProperty != null ? class$ibex4$properties$generated$MasterNameProperty : (class$ibex4$properties$generated$MasterNameProperty = class$("ibex4.properties.generated.MasterNameProperty"))).getConstructor(constructorParameters);
      _constructors[181] = TypeHelper.typeof(class$ibex4$properties$generated$MasterReferenceProperty != null ? class$ibex4$properties$generated$MasterReferenceProperty : (class$ibex4$properties$generated$MasterReferenceProperty = class$("ibex4.properties.generated.MasterReferenceProperty"))).getConstructor(constructorParameters);
      _constructors[182] = TypeHelper.typeof(class$ibex4$properties$generated$MaximumRepeatsProperty != null ? class$ibex4$properties$generated$MaximumRepeatsProperty : (class$ibex4$properties$generated$MaximumRepeatsProperty = class$("ibex4.properties.generated.MaximumRepeatsProperty"))).getConstructor(constructorParameters);
      _constructors[183] = TypeHelper.typeof(class$ibex4$properties$generated$MediaUsageProperty != null ? class$ibex4$properties$generated$MediaUsageProperty : (class$ibex4$properties$generated$MediaUsageProperty = class$("ibex4.properties.generated.MediaUsageProperty"))).getConstructor(constructorParameters);
      _constructors[184] = TypeHelper.typeof(class$ibex4$properties$generated$OddOrEvenProperty != null ? class$ibex4$properties$generated$OddOrEvenProperty : (class$ibex4$properties$generated$OddOrEvenProperty = class$("ibex4.properties.generated.OddOrEvenProperty"))).getConstructor(constructorParameters);
      _constructors[185] = TypeHelper.typeof(class$ibex4$properties$generated$PageHeightProperty != null ? class$ibex4$properties$generated$PageHeightProperty : (class$ibex4$properties$generated$PageHeightProperty = class$("ibex4.properties.generated.PageHeightProperty"))).getConstructor(constructorParameters);
      _constructors[186] = TypeHelper.typeof(class$ibex4$properties$generated$PagePositionProperty != null ? class$ibex4$properties$generated$PagePositionProperty : (class$ibex4$properties$generated$PagePositionProperty = class$("ibex4.properties.generated.PagePositionProperty"))).getConstructor(constructorParameters);
      _constructors[187] = TypeHelper.typeof(class$ibex4$properties$generated$PageWidthProperty != null ? class$ibex4$properties$generated$PageWidthProperty : (class$ibex4$properties$generated$PageWidthProperty = class$("ibex4.properties.generated.PageWidthProperty"))).getConstructor(constructorParameters);
      _constructors[188] = TypeHelper.typeof(class$ibex4$properties$generated$PrecedenceProperty != null ? class$ibex4$properties$generated$PrecedenceProperty : (class$ibex4$properties$generated$PrecedenceProperty = class$("ibex4.properties.generated.PrecedenceProperty"))).getConstructor(constructorParameters);
      _constructors[189] = TypeHelper.typeof(class$ibex4$properties$generated$RegionNameProperty != null ? class$ibex4$properties$generated$RegionNameProperty : (class$ibex4$properties$generated$RegionNameProperty = class$("ibex4.properties.generated.RegionNameProperty"))).getConstructor(constructorParameters);
      _constructors[190] = TypeHelper.typeof(class$ibex4$properties$generated$BorderAfterPrecedenceProperty != null ? class$ibex4$properties$generated$BorderAfterPrecedenceProperty : (class$ibex4$properties$generated$BorderAfterPrecedenceProperty = class$("ibex4.properties.generated.BorderAfterPrecedenceProperty"))).getConstructor(constructorParameters);
      _constructors[191] = TypeHelper.typeof(class$ibex4$properties$generated$BorderBeforePrecedenceProperty != null ? class$ibex4$properties$generated$BorderBeforePrecedenceProperty : (class$ibex4$properties$generated$BorderBeforePrecedenceProperty = class$("ibex4.properties.generated.BorderBeforePrecedenceProperty"))).getConstructor(constructorParameters);
      _constructors[192] = TypeHelper.typeof(class$ibex4$properties$generated$BorderCollapseProperty != null ? class$ibex4$properties$generated$BorderCollapseProperty : (class$ibex4$properties$generated$BorderCollapseProperty = class$("ibex4.properties.generated.BorderCollapseProperty"))).getConstructor(constructorParameters);
      _constructors[193] = TypeHelper.typeof(class$ibex4$properties$generated$BorderEndPrecedenceProperty != null ? class$ibex4$properties$generated$BorderEndPrecedenceProperty : (class$ibex4$properties$generated$BorderEndPrecedenceProperty = class$("ibex4.properties.generated.BorderEndPrecedenceProperty"))).getConstructor(constructorParameters);
      _constructors[194] = TypeHelper.typeof(class$ibex4$properties$generated$BorderSeparationProperty != null ? class$ibex4$properties$generated$BorderSeparationProperty : (class$ibex4$properties$generated$BorderSeparationProperty = class$("ibex4.properties.generated.BorderSeparationProperty"))).getConstructor(constructorParameters);
      _constructors[195] = TypeHelper.typeof(class$ibex4$properties$generated$BorderStartPrecedenceProperty != null ? class$ibex4$properties$generated$BorderStartPrecedenceProperty : (class$ibex4$properties$generated$BorderStartPrecedenceProperty = class$("ibex4.properties.generated.BorderStartPrecedenceProperty"))).getConstructor(constructorParameters);
      _constructors[196] = TypeHelper.typeof(class$ibex4$properties$generated$CaptionSideProperty != null ? class$ibex4$properties$generated$CaptionSideProperty : (class$ibex4$properties$generated$CaptionSideProperty = class$("ibex4.properties.generated.CaptionSideProperty"))).getConstructor(constructorParameters);
      _constructors[197] = TypeHelper.typeof(class$ibex4$properties$generated$ColumnNumberProperty != null ? class$ibex4$properties$generated$ColumnNumberProperty : (class$ibex4$properties$generated$ColumnNumberProperty = class$("ibex4.properties.generated.ColumnNumberProperty"))).getConstructor(constructorParameters);
      _constructors[198] = TypeHelper.typeof(class$ibex4$properties$generated$ColumnWidthProperty != null ? class$ibex4$properties$generated$ColumnWidthProperty : (class$ibex4$properties$generated$ColumnWidthProperty = class$("ibex4.properties.generated.ColumnWidthProperty"))).getConstructor(constructorParameters);
      _constructors[199] = TypeHelper.typeof(class$ibex4$properties$generated$EmptyCellsProperty != null ? class$ibex4$properties$generated$EmptyCellsProperty : (class$ibex4$properties$generated$EmptyCellsProperty = class$("ibex4.properties.generated.EmptyCellsProperty"))).getConstructor(constructorParameters);
      _constructors[200] = TypeHelper.typeof(class$ibex4$properties$generated$EndsRowProperty != null ? class$ibex4$properties$generated$EndsRowProperty : (class$ibex4$properties$generated$EndsRowProperty = class$("ibex4.properties.generated.EndsRowProperty"))).getConstructor(constructorParameters);
      _constructors[201] = TypeHelper.typeof(class$ibex4$properties$generated$NumberColumnsRepeatedProperty != null ? class$ibex4$properties$generated$NumberColumnsRepeatedProperty : (class$ibex4$properties$generated$NumberColumnsRepeatedProperty = class$("ibex4.properties.generated.NumberColumnsRepeatedProperty"))).getConstructor(constructorParameters);
      _constructors[202] = TypeHelper.typeof(class$ibex4$properties$generated$NumberColumnsSpannedProperty != null ? class$ibex4$properties$generated$NumberColumnsSpannedProperty : (class$ibex4$properties$generated$NumberColumnsSpannedProperty = class$("ibex4.properties.generated.NumberColumnsSpannedProperty"))).getConstructor(constructorParameters);
      _constructors[203] = TypeHelper.typeof(class$ibex4$properties$generated$StartsRowProperty != null ? class$ibex4$properties$generated$StartsRowProperty : (class$ibex4$properties$generated$StartsRowProperty = class$("ibex4.properties.generated.StartsRowProperty"))).getConstructor(constructorParameters);
      _constructors[204] = TypeHelper.typeof(class$ibex4$properties$generated$NumberRowsSpannedProperty != null ? class$ibex4$properties$generated$NumberRowsSpannedProperty : (class$ibex4$properties$generated$NumberRowsSpannedProperty = class$("ibex4.properties.generated.NumberRowsSpannedProperty"))).getConstructor(constructorParameters);
      _constructors[205] = TypeHelper.typeof(class$ibex4$properties$generated$TableLayoutProperty != null ? class$ibex4$properties$generated$TableLayoutProperty : (class$ibex4$properties$generated$TableLayoutProperty = class$("ibex4.properties.generated.TableLayoutProperty"))).getConstructor(constructorParameters);
      _constructors[206] = TypeHelper.typeof(class$ibex4$properties$generated$TableOmitFooterAtBreakProperty != null ? class$ibex4$properties$generated$TableOmitFooterAtBreakProperty : (class$ibex4$properties$generated$TableOmitFooterAtBreakProperty = class$("ibex4.properties.generated.TableOmitFooterAtBreakProperty"))).getConstructor(constructorParameters);
      _constructors[207] = TypeHelper.typeof(class$ibex4$properties$generated$TableOmitHeaderAtBreakProperty != null ? class$ibex4$properties$generated$TableOmitHeaderAtBreakProperty : (class$ibex4$properties$generated$TableOmitHeaderAtBreakProperty = class$("ibex4.properties.generated.TableOmitHeaderAtBreakProperty"))).getConstructor(constructorParameters);
      _constructors[208] = TypeHelper.typeof(class$ibex4$properties$generated$DirectionProperty != null ? class$ibex4$properties$generated$DirectionProperty : (class$ibex4$properties$generated$DirectionProperty = class$("ibex4.properties.generated.DirectionProperty"))).getConstructor(constructorParameters);
      _constructors[209] = TypeHelper.typeof(class$ibex4$properties$generated$GlyphOrientationHorizontalProperty != null ? class$ibex4$properties$generated$GlyphOrientationHorizontalProperty : (class$ibex4$properties$generated$GlyphOrientationHorizontalProperty = class$("ibex4.properties.generated.GlyphOrientationHorizontalProperty"))).getConstructor(constructorParameters);
      _constructors[210] = TypeHelper.typeof(class$ibex4$properties$generated$GlyphOrientationVerticalProperty != null ? class$ibex4$properties$generated$GlyphOrientationVerticalProperty : (class$ibex4$properties$generated$GlyphOrientationVerticalProperty = class$("ibex4.properties.generated.GlyphOrientationVerticalProperty"))).getConstructor(constructorParameters);
      _constructors[211] = TypeHelper.typeof(class$ibex4$properties$generated$TextAltitudeProperty != null ? class$ibex4$properties$generated$TextAltitudeProperty : (class$ibex4$properties$generated$TextAltitudeProperty = class$("ibex4.properties.generated.TextAltitudeProperty"))).getConstructor(constructorParameters);
      _constructors[212] = TypeHelper.typeof(class$ibex4$properties$generated$TextDepthProperty != null ? class$ibex4$properties$generated$TextDepthProperty : (class$ibex4$properties$generated$TextDepthProperty = class$("ibex4.properties.generated.TextDepthProperty"))).getConstructor(constructorParameters);
      _constructors[213] = TypeHelper.typeof(class$ibex4$properties$generated$UnicodeBidiProperty != null ? class$ibex4$properties$generated$UnicodeBidiProperty : (class$ibex4$properties$generated$UnicodeBidiProperty = class$("ibex4.properties.generated.UnicodeBidiProperty"))).getConstructor(constructorParameters);
      _constructors[214] = TypeHelper.typeof(class$ibex4$properties$generated$WritingModeProperty != null ? class$ibex4$properties$generated$WritingModeProperty : (class$ibex4$properties$generated$WritingModeProperty = class$("ibex4.properties.generated.WritingModeProperty"))).getConstructor(constructorParameters);
      _constructors[215] = TypeHelper.typeof(class$ibex4$properties$generated$ContentTypeProperty != null ? class$ibex4$properties$generated$ContentTypeProperty : (class$ibex4$properties$generated$ContentTypeProperty = class$("ibex4.properties.generated.ContentTypeProperty"))).getConstructor(constructorParameters);
      // Slot 216 holds the class for id, the one id that has appendEvenIfNotInherited but not
      // inherited.
      _constructors[216] = TypeHelper.typeof(class$ibex4$properties$generated$IdProperty != null ? class$ibex4$properties$generated$IdProperty : (class$ibex4$properties$generated$IdProperty = class$("ibex4.properties.generated.IdProperty"))).getConstructor(constructorParameters);
      _constructors[217] = TypeHelper.typeof(class$ibex4$properties$generated$ProvisionalLabelSeparationProperty != null ? class$ibex4$properties$generated$ProvisionalLabelSeparationProperty : (class$ibex4$properties$generated$ProvisionalLabelSeparationProperty = class$("ibex4.properties.generated.ProvisionalLabelSeparationProperty"))).getConstructor(constructorParameters);
      _constructors[218] = TypeHelper.typeof(class$ibex4$properties$generated$ProvisionalDistanceBetweenStartsProperty != null ? class$ibex4$properties$generated$ProvisionalDistanceBetweenStartsProperty : (class$ibex4$properties$generated$ProvisionalDistanceBetweenStartsProperty = class$("ibex4.properties.generated.ProvisionalDistanceBetweenStartsProperty"))).getConstructor(constructorParameters);
      _constructors[219] = TypeHelper.typeof(class$ibex4$properties$generated$RefIdProperty != null ? class$ibex4$properties$generated$RefIdProperty : (class$ibex4$properties$generated$RefIdProperty = class$("ibex4.properties.generated.RefIdProperty"))).getConstructor(constructorParameters);
      _constructors[220] = TypeHelper.typeof(class$ibex4$properties$generated$ScoreSpacesProperty != null ? class$ibex4$properties$generated$ScoreSpacesProperty : (class$ibex4$properties$generated$ScoreSpacesProperty = class$("ibex4.properties.generated.ScoreSpacesProperty"))).getConstructor(constructorParameters);
      _constructors[221] = TypeHelper.typeof(class$ibex4$properties$generated$SrcProperty != null ? class$ibex4$properties$generated$SrcProperty : (class$ibex4$properties$generated$SrcProperty = class$("ibex4.properties.generated.SrcProperty"))).getConstructor(constructorParameters);
      _constructors[222] = TypeHelper.typeof(class$ibex4$properties$generated$VisibilityProperty != null ? class$ibex4$properties$generated$VisibilityProperty : (class$ibex4$properties$generated$VisibilityProperty = class$("ibex4.properties.generated.VisibilityProperty"))).getConstructor(constructorParameters);
      _constructors[223] = TypeHelper.typeof(class$ibex4$properties$generated$ZIndexProperty != null ? class$ibex4$properties$generated$ZIndexProperty : (class$ibex4$properties$generated$ZIndexProperty = class$("ibex4.properties.generated.ZIndexProperty"))).getConstructor(constructorParameters);
      _constructors[224] = TypeHelper.typeof(class$ibex4$properties$generated$IndexClassProperty != null ? class$ibex4$properties$generated$IndexClassProperty : (class$ibex4$properties$generated$IndexClassProperty = class$("ibex4.properties.generated.IndexClassProperty"))).getConstructor(constructorParameters);
      _constructors[225] = TypeHelper.typeof(class$ibex4$properties$generated$IndexKeyProperty != null ? class$ibex4$properties$generated$IndexKeyProperty : (class$ibex4$properties$generated$IndexKeyProperty = class$("ibex4.properties.generated.IndexKeyProperty"))).getConstructor(constructorParameters);
      _constructors[226] = TypeHelper.typeof(class$ibex4$properties$generated$RefIndexKeyProperty != null ? class$ibex4$properties$generated$RefIndexKeyProperty : (class$ibex4$properties$generated$RefIndexKeyProperty = class$("ibex4.properties.generated.RefIndexKeyProperty"))).getConstructor(constructorParameters);
      _constructors[227] = TypeHelper.typeof(class$ibex4$properties$generated$PageNumberTreatmentProperty != null ? class$ibex4$properties$generated$PageNumberTreatmentProperty : (class$ibex4$properties$generated$PageNumberTreatmentProperty = class$("ibex4.properties.generated.PageNumberTreatmentProperty"))).getConstructor(constructorParameters);
      _constructors[228] = TypeHelper.typeof(class$ibex4$properties$generated$MergePagesAcrossIndexKeyReferencesProperty != null ? class$ibex4$properties$generated$MergePagesAcrossIndexKeyReferencesProperty : (class$ibex4$properties$generated$MergePagesAcrossIndexKeyReferencesProperty = class$("ibex4.properties.generated.MergePagesAcrossIndexKeyReferencesProperty"))).getConstructor(constructorParameters);
      _constructors[229] = TypeHelper.typeof(class$ibex4$properties$generated$MergeSequentialPageNumbersProperty != null ? class$ibex4$properties$generated$MergeSequentialPageNumbersProperty : (class$ibex4$properties$generated$MergeSequentialPageNumbersProperty = class$("ibex4.properties.generated.MergeSequentialPageNumbersProperty"))).getConstructor(constructorParameters);
      // Last slot before the gap. The next lookup jumps to 253, so slots 231 to 252 stay null.
      _constructors[230] = TypeHelper.typeof(class$ibex4$properties$generated$MergeRangesAcrossIndexKeyReferencesProperty != null ? class$ibex4$properties$generated$MergeRangesAcrossIndexKeyReferencesProperty : (class$ibex4$properties$generated$MergeRangesAcrossIndexKeyReferencesProperty = class$("ibex4.properties.generated.MergeRangesAcrossIndexKeyReferencesProperty"))).getConstructor(constructorParameters);
      // From here each slot index must equal the id given to nameToId.put for the same name,
      // because nothing in the constructor checks that the two phases agree.
      _constructors[253] = TypeHelper.typeof(class$ibex4$properties$generated$SpaceMinimumProperty != null ? class$ibex4$properties$generated$SpaceMinimumProperty : (class$ibex4$properties$generated$SpaceMinimumProperty = class$("ibex4.properties.generated.SpaceMinimumProperty"))).getConstructor(constructorParameters);
      _constructors[254] = TypeHelper.typeof(class$ibex4$properties$generated$SpaceMaximumProperty != null ? class$ibex4$properties$generated$SpaceMaximumProperty : (class$ibex4$properties$generated$SpaceMaximumProperty = class$("ibex4.properties.generated.SpaceMaximumProperty"))).getConstructor(constructorParameters);
      _constructors[255] = TypeHelper.typeof(class$ibex4$properties$generated$SpaceOptimumProperty != null ? class$ibex4$properties$generated$SpaceOptimumProperty : (class$ibex4$properties$generated$SpaceOptimumProperty = class$("ibex4.properties.generated.SpaceOptimumProperty"))).getConstructor(constructorParameters);
      _constructors[256] = TypeHelper.typeof(class$ibex4$properties$generated$SpaceRetainProperty != null ? class$ibex4$properties$generated$SpaceRetainProperty : (class$ibex4$properties$generated$SpaceRetainProperty = class$("ibex4.properties.generated.SpaceRetainProperty"))).getConstructor(constructorParameters);
      _constructors[257] = TypeHelper.typeof(class$ibex4$properties$generated$SpacePrecedenceProperty != null ? class$ibex4$properties$generated$SpacePrecedenceProperty : (class$ibex4$properties$generated$SpacePrecedenceProperty = class$("ibex4.properties.generated.SpacePrecedenceProperty"))).getConstructor(constructorParameters);
      _constructors[258] = TypeHelper.typeof(class$ibex4$properties$generated$LengthConditionalConditionalityProperty != null ? class$ibex4$properties$generated$LengthConditionalConditionalityProperty : (class$ibex4$properties$generated$LengthConditionalConditionalityProperty = class$("ibex4.properties.generated.LengthConditionalConditionalityProperty"))).getConstructor(constructorParameters);
      _constructors[259] = TypeHelper.typeof(class$ibex4$properties$generated$InlineProgressionDirectionProperty != null ? class$ibex4$properties$generated$InlineProgressionDirectionProperty : (class$ibex4$properties$generated$InlineProgressionDirectionProperty = class$("ibex4.properties.generated.InlineProgressionDirectionProperty"))).getConstructor(constructorParameters);
      _constructors[260] = TypeHelper.typeof(class$ibex4$properties$generated$BlockProgressionDirectionProperty != null ? class$ibex4$properties$generated$BlockProgressionDirectionProperty : (class$ibex4$properties$generated$BlockProgressionDirectionProperty = class$("ibex4.properties.generated.BlockProgressionDirectionProperty"))).getConstructor(constructorParameters);
      // The only lookup outside the generated package: this class comes from the special package,
      // and its cache field's name has special where the others have generated.
      _constructors[261] = TypeHelper.typeof(class$ibex4$properties$special$HyperlinknumberProperty != null ? class$ibex4$properties$special$HyperlinknumberProperty : (class$ibex4$properties$special$HyperlinknumberProperty = class$("ibex4.properties.special.HyperlinknumberProperty"))).getConstructor(constructorParameters);
      _constructors[262] = TypeHelper.typeof(class$ibex4$properties$generated$SubjectProperty != null ? class$ibex4$properties$generated$SubjectProperty : (class$ibex4$properties$generated$SubjectProperty = class$("ibex4.properties.generated.SubjectProperty"))).getConstructor(constructorParameters);
      _constructors[263] = TypeHelper.typeof(class$ibex4$properties$generated$AuthorProperty != null ? class$ibex4$properties$generated$AuthorProperty : (class$ibex4$properties$generated$AuthorProperty = class$("ibex4.properties.generated.AuthorProperty"))).getConstructor(constructorParameters);
      _constructors[264] = TypeHelper.typeof(class$ibex4$properties$generated$KeywordsProperty != null ? class$ibex4$properties$generated$KeywordsProperty : (class$ibex4$properties$generated$KeywordsProperty = class$("ibex4.properties.generated.KeywordsProperty"))).getConstructor(constructorParameters);
      _constructors[265] = TypeHelper.typeof(class$ibex4$properties$generated$TitleProperty != null ? class$ibex4$properties$generated$TitleProperty : (class$ibex4$properties$generated$TitleProperty = class$("ibex4.properties.generated.TitleProperty"))).getConstructor(constructorParameters);
      _constructors[266] = TypeHelper.typeof(class$ibex4$properties$generated$CreatorProperty != null ? class$ibex4$properties$generated$CreatorProperty : (class$ibex4$properties$generated$CreatorProperty = class$("ibex4.properties.generated.CreatorProperty"))).getConstructor(constructorParameters);
      _constructors[267] = TypeHelper.typeof(class$ibex4$properties$generated$PageModeProperty != null ? class$ibex4$properties$generated$PageModeProperty : (class$ibex4$properties$generated$PageModeProperty = class$("ibex4.properties.generated.PageModeProperty"))).getConstructor(constructorParameters);
      _constructors[268] = TypeHelper.typeof(class$ibex4$properties$generated$DpiProperty != null ? class$ibex4$properties$generated$DpiProperty : (class$ibex4$properties$generated$DpiProperty = class$("ibex4.properties.generated.DpiProperty"))).getConstructor(constructorParameters);
      _constructors[269] = TypeHelper.typeof(class$ibex4$properties$generated$OpenProperty != null ? class$ibex4$properties$generated$OpenProperty : (class$ibex4$properties$generated$OpenProperty = class$("ibex4.properties.generated.OpenProperty"))).getConstructor(constructorParameters);
      _constructors[270] = TypeHelper.typeof(class$ibex4$properties$generated$KernProperty != null ? class$ibex4$properties$generated$KernProperty : (class$ibex4$properties$generated$KernProperty = class$("ibex4.properties.generated.KernProperty"))).getConstructor(constructorParameters);
      _constructors[271] = TypeHelper.typeof(class$ibex4$properties$generated$CounterNameProperty != null ? class$ibex4$properties$generated$CounterNameProperty : (class$ibex4$properties$generated$CounterNameProperty = class$("ibex4.properties.generated.CounterNameProperty"))).getConstructor(constructorParameters);
      _constructors[272] = TypeHelper.typeof(class$ibex4$properties$generated$CounterPostIncrementProperty != null ? class$ibex4$properties$generated$CounterPostIncrementProperty : (class$ibex4$properties$generated$CounterPostIncrementProperty = class$("ibex4.properties.generated.CounterPostIncrementProperty"))).getConstructor(constructorParameters);
      _constructors[273] = TypeHelper.typeof(class$ibex4$properties$generated$CounterPreIncrementProperty != null ? class$ibex4$properties$generated$CounterPreIncrementProperty : (class$ibex4$properties$generated$CounterPreIncrementProperty = class$("ibex4.properties.generated.CounterPreIncrementProperty"))).getConstructor(constructorParameters);
      // After slot 274 the lookups jump straight to 286, leaving the named ids 275 to 285 without
      // a constructor.
      _constructors[274] = TypeHelper.typeof(class$ibex4$properties$generated$CounterInitialValueProperty != null ? class$ibex4$properties$generated$CounterInitialValueProperty : (class$ibex4$properties$generated$CounterInitialValueProperty = class$("ibex4.properties.generated.CounterInitialValueProperty"))).getConstructor(constructorParameters);
      _constructors[286] = TypeHelper.typeof(class$ibex4$properties$generated$RangeMinimumProperty != null ? class$ibex4$properties$generated$RangeMinimumProperty : (class$ibex4$properties$generated$RangeMinimumProperty = class$("ibex4.properties.generated.RangeMinimumProperty"))).getConstructor(constructorParameters);
      _constructors[287] = TypeHelper.typeof(class$ibex4$properties$generated$RangeMaximumProperty != null ? class$ibex4$properties$generated$RangeMaximumProperty : (class$ibex4$properties$generated$RangeMaximumProperty = class$("ibex4.properties.generated.RangeMaximumProperty"))).getConstructor(constructorParameters);
      _constructors[288] = TypeHelper.typeof(class$ibex4$properties$generated$RangeOptimumProperty != null ? class$ibex4$properties$generated$RangeOptimumProperty : (class$ibex4$properties$generated$RangeOptimumProperty = class$("ibex4.properties.generated.RangeOptimumProperty"))).getConstructor(constructorParameters);
      _constructors[289] = TypeHelper.typeof(class$ibex4$properties$generated$BsepBlockProgressionDirectionProperty != null ? class$ibex4$properties$generated$BsepBlockProgressionDirectionProperty : (class$ibex4$properties$generated$BsepBlockProgressionDirectionProperty = class$("ibex4.properties.generated.BsepBlockProgressionDirectionProperty"))).getConstructor(constructorParameters);
      _constructors[290] = TypeHelper.typeof(class$ibex4$properties$generated$BsepInlineProgressionDirectionProperty != null ? class$ibex4$properties$generated$BsepInlineProgressionDirectionProperty : (class$ibex4$properties$generated$BsepInlineProgressionDirectionProperty = class$("ibex4.properties.generated.BsepInlineProgressionDirectionProperty"))).getConstructor(constructorParameters);
      _constructors[291] = TypeHelper.typeof(class$ibex4$properties$generated$IbexWarningOnOverflowProperty != null ? class$ibex4$properties$generated$IbexWarningOnOverflowProperty : (class$ibex4$properties$generated$IbexWarningOnOverflowProperty = class$("ibex4.properties.generated.IbexWarningOnOverflowProperty"))).getConstructor(constructorParameters);
      _constructors[292] = TypeHelper.typeof(class$ibex4$properties$generated$FlowMapNameProperty != null ? class$ibex4$properties$generated$FlowMapNameProperty : (class$ibex4$properties$generated$FlowMapNameProperty = class$("ibex4.properties.generated.FlowMapNameProperty"))).getConstructor(constructorParameters);
      _constructors[293] = TypeHelper.typeof(class$ibex4$properties$generated$FlowNameReferenceProperty != null ? class$ibex4$properties$generated$FlowNameReferenceProperty : (class$ibex4$properties$generated$FlowNameReferenceProperty = class$("ibex4.properties.generated.FlowNameReferenceProperty"))).getConstructor(constructorParameters);
      _constructors[294] = TypeHelper.typeof(class$ibex4$properties$generated$FlowMapReferenceProperty != null ? class$ibex4$properties$generated$FlowMapReferenceProperty : (class$ibex4$properties$generated$FlowMapReferenceProperty = class$("ibex4.properties.generated.FlowMapReferenceProperty"))).getConstructor(constructorParameters);
      _constructors[295] = TypeHelper.typeof(class$ibex4$properties$generated$RegionNameReferenceProperty != null ? class$ibex4$properties$generated$RegionNameReferenceProperty : (class$ibex4$properties$generated$RegionNameReferenceProperty = class$("ibex4.properties.generated.RegionNameReferenceProperty"))).getConstructor(constructorParameters);
      // The registered name and the class name differ in their prefix: "ibex:bleed-top-width"
      // pairs with Ibex_bleedTopWidthProperty. The same holds for every prefixed id up to 312.
      _constructors[296] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_bleedTopWidthProperty != null ? class$ibex4$properties$generated$Ibex_bleedTopWidthProperty : (class$ibex4$properties$generated$Ibex_bleedTopWidthProperty = class$("ibex4.properties.generated.Ibex_bleedTopWidthProperty"))).getConstructor(constructorParameters);
      _constructors[297] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_bleedLeftWidthProperty != null ? class$ibex4$properties$generated$Ibex_bleedLeftWidthProperty : (class$ibex4$properties$generated$Ibex_bleedLeftWidthProperty = class$("ibex4.properties.generated.Ibex_bleedLeftWidthProperty"))).getConstructor(constructorParameters);
      _constructors[298] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_bleedBottomWidthProperty != null ? class$ibex4$properties$generated$Ibex_bleedBottomWidthProperty : (class$ibex4$properties$generated$Ibex_bleedBottomWidthProperty = class$("ibex4.properties.generated.Ibex_bleedBottomWidthProperty"))).getConstructor(constructorParameters);
      // Slot 300 is skipped between 299 and 301, matching the id that is never assigned.
      _constructors[299] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_bleedRightWidthProperty != null ? class$ibex4$properties$generated$Ibex_bleedRightWidthProperty : (class$ibex4$properties$generated$Ibex_bleedRightWidthProperty = class$("ibex4.properties.generated.Ibex_bleedRightWidthProperty"))).getConstructor(constructorParameters);
      _constructors[301] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_trimTopWidthProperty != null ? class$ibex4$properties$generated$Ibex_trimTopWidthProperty : (class$ibex4$properties$generated$Ibex_trimTopWidthProperty = class$("ibex4.properties.generated.Ibex_trimTopWidthProperty"))).getConstructor(constructorParameters);
      _constructors[302] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_trimLeftWidthProperty != null ? class$ibex4$properties$generated$Ibex_trimLeftWidthProperty : (class$ibex4$properties$generated$Ibex_trimLeftWidthProperty = class$("ibex4.properties.generated.Ibex_trimLeftWidthProperty"))).getConstructor(constructorParameters);
      _constructors[303] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_trimBottomWidthProperty != null ? class$ibex4$properties$generated$Ibex_trimBottomWidthProperty : (class$ibex4$properties$generated$Ibex_trimBottomWidthProperty = class$("ibex4.properties.generated.Ibex_trimBottomWidthProperty"))).getConstructor(constructorParameters);
      // Slot 305 is skipped, matching the gap before the overprint ids.
      _constructors[304] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_trimRightWidthProperty != null ? class$ibex4$properties$generated$Ibex_trimRightWidthProperty : (class$ibex4$properties$generated$Ibex_trimRightWidthProperty = class$("ibex4.properties.generated.Ibex_trimRightWidthProperty"))).getConstructor(constructorParameters);
      _constructors[306] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_overprintStrokingProperty != null ? class$ibex4$properties$generated$Ibex_overprintStrokingProperty : (class$ibex4$properties$generated$Ibex_overprintStrokingProperty = class$("ibex4.properties.generated.Ibex_overprintStrokingProperty"))).getConstructor(constructorParameters);
      _constructors[307] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_overprintNonstrokingProperty != null ? class$ibex4$properties$generated$Ibex_overprintNonstrokingProperty : (class$ibex4$properties$generated$Ibex_overprintNonstrokingProperty = class$("ibex4.properties.generated.Ibex_overprintNonstrokingProperty"))).getConstructor(constructorParameters);
      _constructors[308] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_overprintModeProperty != null ? class$ibex4$properties$generated$Ibex_overprintModeProperty : (class$ibex4$properties$generated$Ibex_overprintModeProperty = class$("ibex4.properties.generated.Ibex_overprintModeProperty"))).getConstructor(constructorParameters);
      // The radius ids 309 to 312 have no flags, but their constructors are still looked up.
      _constructors[309] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_radiusTopLeftProperty != null ? class$ibex4$properties$generated$Ibex_radiusTopLeftProperty : (class$ibex4$properties$generated$Ibex_radiusTopLeftProperty = class$("ibex4.properties.generated.Ibex_radiusTopLeftProperty"))).getConstructor(constructorParameters);
      _constructors[310] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_radiusTopRightProperty != null ? class$ibex4$properties$generated$Ibex_radiusTopRightProperty : (class$ibex4$properties$generated$Ibex_radiusTopRightProperty = class$("ibex4.properties.generated.Ibex_radiusTopRightProperty"))).getConstructor(constructorParameters);
      _constructors[311] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_radiusBottomLeftProperty != null ? class$ibex4$properties$generated$Ibex_radiusBottomLeftProperty : (class$ibex4$properties$generated$Ibex_radiusBottomLeftProperty = class$("ibex4.properties.generated.Ibex_radiusBottomLeftProperty"))).getConstructor(constructorParameters);
      _constructors[312] = TypeHelper.typeof(class$ibex4$properties$generated$Ibex_radiusBottomRightProperty != null ? class$ibex4$properties$generated$Ibex_radiusBottomRightProperty : (class$ibex4$properties$generated$Ibex_radiusBottomRightProperty = class$("ibex4.properties.generated.Ibex_radiusBottomRightProperty"))).getConstructor(constructorParameters);
      _constructors[313] = TypeHelper.typeof(class$ibex4$properties$generated$ChangeBarClassProperty != null ? class$ibex4$properties$generated$ChangeBarClassProperty : (class$ibex4$properties$generated$ChangeBarClassProperty = class$("ibex4.properties.generated.ChangeBarClassProperty"))).getConstructor(constructorParameters);
      _constructors[314] = TypeHelper.typeof(class$ibex4$properties$generated$ChangeBarColorProperty != null ? class$ibex4$properties$generated$ChangeBarColorProperty : (class$ibex4$properties$generated$ChangeBarColorProperty = class$("ibex4.properties.generated.ChangeBarColorProperty"))).getConstructor(constructorParameters);
      _constructors[315] = TypeHelper.typeof(class$ibex4$properties$generated$ChangeBarOffsetProperty != null ? class$ibex4$properties$generated$ChangeBarOffsetProperty : (class$ibex4$properties$generated$ChangeBarOffsetProperty = class$("ibex4.properties.generated.ChangeBarOffsetProperty"))).getConstructor(constructorParameters);
      _constructors[316] = TypeHelper.typeof(class$ibex4$properties$generated$ChangeBarPlacementProperty != null ? class$ibex4$properties$generated$ChangeBarPlacementProperty : (class$ibex4$properties$generated$ChangeBarPlacementProperty = class$("ibex4.properties.generated.ChangeBarPlacementProperty"))).getConstructor(constructorParameters);
      _constructors[317] = TypeHelper.typeof(class$ibex4$properties$generated$ChangeBarStyleProperty != null ? class$ibex4$properties$generated$ChangeBarStyleProperty : (class$ibex4$properties$generated$ChangeBarStyleProperty = class$("ibex4.properties.generated.ChangeBarStyleProperty"))).getConstructor(constructorParameters);
      _constructors[318] = TypeHelper.typeof(class$ibex4$properties$generated$ChangeBarWidthProperty != null ? class$ibex4$properties$generated$ChangeBarWidthProperty : (class$ibex4$properties$generated$ChangeBarWidthProperty = class$("ibex4.properties.generated.ChangeBarWidthProperty"))).getConstructor(constructorParameters);
      // The shared-only ids 319 to 329 are looked up one after another; none of them was given a
      // cached or inheritance flag.
      _constructors[319] = TypeHelper.typeof(class$ibex4$properties$generated$XmpUpdateCreationDateProperty != null ? class$ibex4$properties$generated$XmpUpdateCreationDateProperty : (class$ibex4$properties$generated$XmpUpdateCreationDateProperty = class$("ibex4.properties.generated.XmpUpdateCreationDateProperty"))).getConstructor(constructorParameters);
      _constructors[320] = TypeHelper.typeof(class$ibex4$properties$generated$XmpUpdateModificationDateProperty != null ? class$ibex4$properties$generated$XmpUpdateModificationDateProperty : (class$ibex4$properties$generated$XmpUpdateModificationDateProperty = class$("ibex4.properties.generated.XmpUpdateModificationDateProperty"))).getConstructor(constructorParameters);
      _constructors[321] = TypeHelper.typeof(class$ibex4$properties$generated$XmpUpdateProducerProperty != null ? class$ibex4$properties$generated$XmpUpdateProducerProperty : (class$ibex4$properties$generated$XmpUpdateProducerProperty = class$("ibex4.properties.generated.XmpUpdateProducerProperty"))).getConstructor(constructorParameters);
      _constructors[322] = TypeHelper.typeof(class$ibex4$properties$generated$HideToolbarProperty != null ? class$ibex4$properties$generated$HideToolbarProperty : (class$ibex4$properties$generated$HideToolbarProperty = class$("ibex4.properties.generated.HideToolbarProperty"))).getConstructor(constructorParameters);
      _constructors[323] = TypeHelper.typeof(class$ibex4$properties$generated$HideMenubarProperty != null ? class$ibex4$properties$generated$HideMenubarProperty : (class$ibex4$properties$generated$HideMenubarProperty = class$("ibex4.properties.generated.HideMenubarProperty"))).getConstructor(constructorParameters);
      _constructors[324] = TypeHelper.typeof(class$ibex4$properties$generated$HideWindowUiProperty != null ? class$ibex4$properties$generated$HideWindowUiProperty : (class$ibex4$properties$generated$HideWindowUiProperty = class$("ibex4.properties.generated.HideWindowUiProperty"))).getConstructor(constructorParameters);
      _constructors[325] = TypeHelper.typeof(class$ibex4$properties$generated$FitWindowProperty != null ? class$ibex4$properties$generated$FitWindowProperty : (class$ibex4$properties$generated$FitWindowProperty = class$("ibex4.properties.generated.FitWindowProperty"))).getConstructor(constructorParameters);
      _constructors[326] = TypeHelper.typeof(class$ibex4$properties$generated$CenterWindowProperty != null ? class$ibex4$properties$generated$CenterWindowProperty : (class$ibex4$properties$generated$CenterWindowProperty = class$("ibex4.properties.generated.CenterWindowProperty"))).getConstructor(constructorParameters);
      _constructors[327] = TypeHelper.typeof(class$ibex4$properties$generated$DisplayDocTitleProperty != null ? class$ibex4$properties$generated$DisplayDocTitleProperty : (class$ibex4$properties$generated$DisplayDocTitleProperty = class$("ibex4.properties.generated.DisplayDocTitleProperty"))).getConstructor(constructorParameters);
      _constructors[328] = TypeHelper.typeof(class$ibex4$properties$generated$SubsampleThresholdProperty != null ? class$ibex4$properties$generated$SubsampleThresholdProperty : (class$ibex4$properties$generated$SubsampleThresholdProperty = class$("ibex4.properties.generated.SubsampleThresholdProperty"))).getConstructor(constructorParameters);
      _constructors[329] = TypeHelper.typeof(class$ibex4$properties$generated$SubsampleSampleSizeProperty != null ? class$ibex4$properties$generated$SubsampleSampleSizeProperty : (class$ibex4$properties$generated$SubsampleSampleSizeProperty = class$("ibex4.properties.generated.SubsampleSampleSizeProperty"))).getConstructor(constructorParameters);
      _constructors[330] = TypeHelper.typeof(class$ibex4$properties$generated$NameProperty != null ? class$ibex4$properties$generated$NameProperty : (class$ibex4$properties$generated$NameProperty = class$("ibex4.properties.generated.NameProperty"))).getConstructor(constructorParameters);
      _constructors[331] = TypeHelper.typeof(class$ibex4$properties$generated$ValueProperty != null ? class$ibex4$properties$generated$ValueProperty : (class$ibex4$properties$generated$ValueProperty = class$("ibex4.properties.generated.ValueProperty"))).getConstructor(constructorParameters);
      _constructors[332] = TypeHelper.typeof(class$ibex4$properties$generated$BorderTypeProperty != null ? class$ibex4$properties$generated$BorderTypeProperty : (class$ibex4$properties$generated$BorderTypeProperty = class$("ibex4.properties.generated.BorderTypeProperty"))).getConstructor(constructorParameters);
      // Final lookup, at slot 333, the highest index of every table. Once it returns, every slot
      // that has a lookup holds its constructor.
      _constructors[333] = TypeHelper.typeof(class$ibex4$properties$generated$MarginaliaDestinationAreaProperty != null ? class$ibex4$properties$generated$MarginaliaDestinationAreaProperty : (class$ibex4$properties$generated$MarginaliaDestinationAreaProperty = class$("ibex4.properties.generated.MarginaliaDestinationAreaProperty"))).getConstructor(constructorParameters);

    }
    catch (Exception e) {
      // a failed lookup leaves this and the remaining constructors unset
    }

  }

  // Cached classes of the property ids 61 to 333.
  static Class class$ibex4$properties$generated$PaddingBottomProperty;
  static Class class$ibex4$properties$generated$PaddingLeftProperty;
  static Class class$ibex4$properties$generated$PaddingRightProperty;
  static Class class$ibex4$properties$generated$FontFamilyProperty;
  static Class class$ibex4$properties$generated$FontSelectionStrategyProperty;
  static Class class$ibex4$properties$generated$FontSizeProperty;
  static Class class$ibex4$properties$generated$FontStretchProperty;
  static Class class$ibex4$properties$generated$FontSizeAdjustProperty;
  static Class class$ibex4$properties$generated$FontStyleProperty;
  static Class class$ibex4$properties$generated$FontVariantProperty;
  static Class class$ibex4$properties$generated$FontWeightProperty;
  static Class class$ibex4$properties$generated$CountryProperty;
  static Class class$ibex4$properties$generated$LanguageProperty;
  static Class class$ibex4$properties$generated$ScriptProperty;
  static Class class$ibex4$properties$generated$HyphenateProperty;
  static Class class$ibex4$properties$generated$HyphenationCharacterProperty;
  static Class class$ibex4$properties$generated$HyphenationPushCharacterCountProperty;
  static Class class$ibex4$properties$generated$HyphenationRemainCharacterCountProperty;
  static Class class$ibex4$properties$generated$HyphenationLadderCountProperty;
  static Class class$ibex4$properties$generated$MarginTopProperty;
  static Class class$ibex4$properties$generated$MarginBottomProperty;
  static Class class$ibex4$properties$generated$MarginLeftProperty;
  static Class class$ibex4$properties$generated$MarginRightProperty;
  static Class class$ibex4$properties$generated$SpaceBeforeProperty;
  static Class class$ibex4$properties$generated$SpaceAfterProperty;
  static Class class$ibex4$properties$generated$StartIndentProperty;
  static Class class$ibex4$properties$generated$EndIndentProperty;
  static Class class$ibex4$properties$generated$SpaceEndProperty;
  static Class class$ibex4$properties$generated$SpaceStartProperty;
  static Class class$ibex4$properties$generated$RelativePositionProperty;
  static Class class$ibex4$properties$generated$AlignmentAdjustProperty;
  static Class class$ibex4$properties$generated$AlignmentBaselineProperty;
  static Class class$ibex4$properties$generated$BaselineShiftProperty;
  static Class class$ibex4$properties$generated$DisplayAlignProperty;
  static Class class$ibex4$properties$generated$DominantBaselineProperty;
  static Class class$ibex4$properties$generated$RelativeAlignProperty;
  static Class class$ibex4$properties$generated$BlockProgressionDimensionProperty;
  static Class class$ibex4$properties$generated$ContentHeightProperty;
  static Class class$ibex4$properties$generated$ContentWidthProperty;
  static Class class$ibex4$properties$generated$InlineProgressionDimensionProperty;
  static Class class$ibex4$properties$generated$ScalingProperty;
  static Class class$ibex4$properties$generated$ScalingMethodProperty;
  static Class class$ibex4$properties$generated$HyphenationKeepProperty;
  static Class class$ibex4$properties$generated$LastLineEndIndentProperty;
  static Class class$ibex4$properties$generated$LineHeightProperty;
  static Class class$ibex4$properties$generated$LineHeightShiftAdjustmentProperty;
  static Class class$ibex4$properties$generated$LineStackingStrategyProperty;
  static Class class$ibex4$properties$generated$LinefeedTreatmentProperty;
  static Class class$ibex4$properties$generated$WhiteSpaceTreatmentProperty;
  static Class class$ibex4$properties$generated$TextAlignProperty;
  static Class class$ibex4$properties$generated$TextAlignLastProperty;
  static Class class$ibex4$properties$generated$TextIndentProperty;
  static Class class$ibex4$properties$generated$WhiteSpaceCollapseProperty;
  static Class class$ibex4$properties$generated$WrapOptionProperty;
  static Class class$ibex4$properties$generated$CharacterProperty;
  static Class class$ibex4$properties$generated$LetterSpacingProperty;
  static Class class$ibex4$properties$generated$SuppressAtLineBreakProperty;
  static Class class$ibex4$properties$generated$TextDecorationUnderlineProperty;
  static Class class$ibex4$properties$generated$TextDecorationOverlineProperty;
  static Class class$ibex4$properties$generated$TextDecorationLineThroughProperty;
  static Class class$ibex4$properties$generated$TextShadowProperty;
  static Class class$ibex4$properties$generated$TextTransformProperty;
  static Class class$ibex4$properties$generated$TreatAsWordSpaceProperty;
  static Class class$ibex4$properties$generated$WordSpacingProperty;
  static Class class$ibex4$properties$generated$ColorProperty;
  static Class class$ibex4$properties$generated$ColorProfileNameProperty;
  static Class class$ibex4$properties$generated$RenderingIntentProperty;
  static Class class$ibex4$properties$generated$ClearProperty;
  static Class class$ibex4$properties$generated$FloatProperty;
  static Class class$ibex4$properties$generated$IntrusionDisplaceProperty;
  static Class class$ibex4$properties$generated$BreakAfterProperty;
  static Class class$ibex4$properties$generated$BreakBeforeProperty;
  static Class class$ibex4$properties$generated$KeepTogetherProperty;
  static Class class$ibex4$properties$generated$KeepWithNextProperty;
  static Class class$ibex4$properties$generated$KeepWithPreviousProperty;
  static Class class$ibex4$properties$generated$OrphansProperty;
  static Class class$ibex4$properties$generated$WidowsProperty;
  static Class class$ibex4$properties$generated$ClipProperty;
  static Class class$ibex4$properties$generated$OverflowProperty;
  static Class class$ibex4$properties$generated$ReferenceOrientationProperty;
  static Class class$ibex4$properties$generated$SpanProperty;
  static Class class$ibex4$properties$generated$LeaderAlignmentProperty;
  static Class class$ibex4$properties$generated$LeaderPatternProperty;
  static Class class$ibex4$properties$generated$LeaderPatternWidthProperty;
  static Class class$ibex4$properties$generated$LeaderLengthProperty;
  static Class class$ibex4$properties$generated$RuleStyleProperty;
  static Class class$ibex4$properties$generated$RuleThicknessProperty;
  static Class class$ibex4$properties$generated$ActiveStateProperty;
  static Class class$ibex4$properties$generated$AutoRestoreProperty;
  static Class class$ibex4$properties$generated$CaseNameProperty;
  static Class class$ibex4$properties$generated$CaseTitleProperty;
  static Class class$ibex4$properties$generated$DestinationPlacementOffsetProperty;
  static Class class$ibex4$properties$generated$ExternalDestinationProperty;
  static Class class$ibex4$properties$generated$InternalDestinationProperty;
  static Class class$ibex4$properties$generated$IndicateDestinationProperty;
  static Class class$ibex4$properties$generated$ShowDestinationProperty;
  static Class class$ibex4$properties$generated$StartingStateProperty;
  static Class class$ibex4$properties$generated$SwitchToProperty;
  static Class class$ibex4$properties$generated$TargetPresentationContextProperty;
  static Class class$ibex4$properties$generated$TargetProcessingContextProperty;
  static Class class$ibex4$properties$generated$TargetStylesheetProperty;
  static Class class$ibex4$properties$generated$MarkerClassNameProperty;
  static Class class$ibex4$properties$generated$RetrieveClassNameProperty;
  static Class class$ibex4$properties$generated$RetrievePositionProperty;
  static Class class$ibex4$properties$generated$RetrieveBoundaryProperty;
  static Class class$ibex4$properties$generated$RetrievePositionWithinTableProperty;
  static Class class$ibex4$properties$generated$RetrieveBoundaryWithinTableProperty;
  static Class class$ibex4$properties$generated$FormatProperty;
  static Class class$ibex4$properties$generated$GroupingSeparatorProperty;
  static Class class$ibex4$properties$generated$GroupingSizeProperty;
  static Class class$ibex4$properties$generated$LetterValueProperty;
  static Class class$ibex4$properties$generated$BlankOrNotBlankProperty;
  static Class class$ibex4$properties$generated$ColumnCountProperty;
  static Class class$ibex4$properties$generated$ColumnGapProperty;
  static Class class$ibex4$properties$generated$ExtentProperty;
  static Class class$ibex4$properties$generated$DistanceProperty;
  static Class class$ibex4$properties$generated$FlowNameProperty;
  static Class class$ibex4$properties$generated$ForcePageCountProperty;
  static Class class$ibex4$properties$generated$InitialPageNumberProperty;
  static Class class$ibex4$properties$generated$MasterNameProperty;
  static Class class$ibex4$properties$generated$MasterReferenceProperty;
  static Class class$ibex4$properties$generated$MaximumRepeatsProperty;
  static Class class$ibex4$properties$generated$MediaUsageProperty;
  static Class class$ibex4$properties$generated$OddOrEvenProperty;
  static Class class$ibex4$properties$generated$PageHeightProperty;
  static Class class$ibex4$properties$generated$PagePositionProperty;
  static Class class$ibex4$properties$generated$PageWidthProperty;
  static Class class$ibex4$properties$generated$PrecedenceProperty;
  static Class class$ibex4$properties$generated$RegionNameProperty;
  static Class class$ibex4$properties$generated$BorderAfterPrecedenceProperty;
  static Class class$ibex4$properties$generated$BorderBeforePrecedenceProperty;
  static Class class$ibex4$properties$generated$BorderCollapseProperty;
  static Class class$ibex4$properties$generated$BorderEndPrecedenceProperty;
  static Class class$ibex4$properties$generated$BorderSeparationProperty;
  static Class class$ibex4$properties$generated$BorderStartPrecedenceProperty;
  static Class class$ibex4$properties$generated$CaptionSideProperty;
  static Class class$ibex4$properties$generated$ColumnNumberProperty;
  static Class class$ibex4$properties$generated$ColumnWidthProperty;
  static Class class$ibex4$properties$generated$EmptyCellsProperty;
  static Class class$ibex4$properties$generated$EndsRowProperty;
  static Class class$ibex4$properties$generated$NumberColumnsRepeatedProperty;
  static Class class$ibex4$properties$generated$NumberColumnsSpannedProperty;
  static Class class$ibex4$properties$generated$StartsRowProperty;
  static Class class$ibex4$properties$generated$NumberRowsSpannedProperty;
  static Class class$ibex4$properties$generated$TableLayoutProperty;
  static Class class$ibex4$properties$generated$TableOmitFooterAtBreakProperty;
  static Class class$ibex4$properties$generated$TableOmitHeaderAtBreakProperty;
  static Class class$ibex4$properties$generated$DirectionProperty;
  static Class class$ibex4$properties$generated$GlyphOrientationHorizontalProperty;
  static Class class$ibex4$properties$generated$GlyphOrientationVerticalProperty;
  static Class class$ibex4$properties$generated$TextAltitudeProperty;
  static Class class$ibex4$properties$generated$TextDepthProperty;
  static Class class$ibex4$properties$generated$UnicodeBidiProperty;
  static Class class$ibex4$properties$generated$WritingModeProperty;
  static Class class$ibex4$properties$generated$ContentTypeProperty;
  static Class class$ibex4$properties$generated$IdProperty;
  static Class class$ibex4$properties$generated$ProvisionalLabelSeparationProperty;
  static Class class$ibex4$properties$generated$ProvisionalDistanceBetweenStartsProperty;
  static Class class$ibex4$properties$generated$RefIdProperty;
  static Class class$ibex4$properties$generated$ScoreSpacesProperty;
  static Class class$ibex4$properties$generated$SrcProperty;
  static Class class$ibex4$properties$generated$VisibilityProperty;
  static Class class$ibex4$properties$generated$ZIndexProperty;
  static Class class$ibex4$properties$generated$IndexClassProperty;
  static Class class$ibex4$properties$generated$IndexKeyProperty;
  static Class class$ibex4$properties$generated$RefIndexKeyProperty;
  static Class class$ibex4$properties$generated$PageNumberTreatmentProperty;
  static Class class$ibex4$properties$generated$MergePagesAcrossIndexKeyReferencesProperty;
  static Class class$ibex4$properties$generated$MergeSequentialPageNumbersProperty;
  static Class class$ibex4$properties$generated$MergeRangesAcrossIndexKeyReferencesProperty;
  static Class class$ibex4$properties$generated$SpaceMinimumProperty;
  static Class class$ibex4$properties$generated$SpaceMaximumProperty;
  static Class class$ibex4$properties$generated$SpaceOptimumProperty;
  static Class class$ibex4$properties$generated$SpaceRetainProperty;
  static Class class$ibex4$properties$generated$SpacePrecedenceProperty;
  static Class class$ibex4$properties$generated$LengthConditionalConditionalityProperty;
  static Class class$ibex4$properties$generated$InlineProgressionDirectionProperty;
  static Class class$ibex4$properties$generated$BlockProgressionDirectionProperty;
  static Class class$ibex4$properties$special$HyperlinknumberProperty;
  static Class class$ibex4$properties$generated$SubjectProperty;
  static Class class$ibex4$properties$generated$AuthorProperty;
  static Class class$ibex4$properties$generated$KeywordsProperty;
  static Class class$ibex4$properties$generated$TitleProperty;
  static Class class$ibex4$properties$generated$CreatorProperty;
  static Class class$ibex4$properties$generated$PageModeProperty;
  static Class class$ibex4$properties$generated$DpiProperty;
  static Class class$ibex4$properties$generated$OpenProperty;
  static Class class$ibex4$properties$generated$KernProperty;
  static Class class$ibex4$properties$generated$CounterNameProperty;
  static Class class$ibex4$properties$generated$CounterPostIncrementProperty;
  static Class class$ibex4$properties$generated$CounterPreIncrementProperty;
  static Class class$ibex4$properties$generated$CounterInitialValueProperty;
  static Class class$ibex4$properties$generated$RangeMinimumProperty;
  static Class class$ibex4$properties$generated$RangeMaximumProperty;
  static Class class$ibex4$properties$generated$RangeOptimumProperty;
  static Class class$ibex4$properties$generated$BsepBlockProgressionDirectionProperty;
  static Class class$ibex4$properties$generated$BsepInlineProgressionDirectionProperty;
  static Class class$ibex4$properties$generated$IbexWarningOnOverflowProperty;
  static Class class$ibex4$properties$generated$FlowMapNameProperty;
  static Class class$ibex4$properties$generated$FlowNameReferenceProperty;
  static Class class$ibex4$properties$generated$FlowMapReferenceProperty;
  static Class class$ibex4$properties$generated$RegionNameReferenceProperty;
  static Class class$ibex4$properties$generated$Ibex_bleedTopWidthProperty;
  static Class class$ibex4$properties$generated$Ibex_bleedLeftWidthProperty;
  static Class class$ibex4$properties$generated$Ibex_bleedBottomWidthProperty;
  static Class class$ibex4$properties$generated$Ibex_bleedRightWidthProperty;
  static Class class$ibex4$properties$generated$Ibex_trimTopWidthProperty;
  static Class class$ibex4$properties$generated$Ibex_trimLeftWidthProperty;
  static Class class$ibex4$properties$generated$Ibex_trimBottomWidthProperty;
  static Class class$ibex4$properties$generated$Ibex_trimRightWidthProperty;
  static Class class$ibex4$properties$generated$Ibex_overprintStrokingProperty;
  static Class class$ibex4$properties$generated$Ibex_overprintNonstrokingProperty;
  static Class class$ibex4$properties$generated$Ibex_overprintModeProperty;
  static Class class$ibex4$properties$generated$Ibex_radiusTopLeftProperty;
  static Class class$ibex4$properties$generated$Ibex_radiusTopRightProperty;
  static Class class$ibex4$properties$generated$Ibex_radiusBottomLeftProperty;
  static Class class$ibex4$properties$generated$Ibex_radiusBottomRightProperty;
  static Class class$ibex4$properties$generated$ChangeBarClassProperty;
  static Class class$ibex4$properties$generated$ChangeBarColorProperty;
  static Class class$ibex4$properties$generated$ChangeBarOffsetProperty;
  static Class class$ibex4$properties$generated$ChangeBarPlacementProperty;
  static Class class$ibex4$properties$generated$ChangeBarStyleProperty;
  static Class class$ibex4$properties$generated$ChangeBarWidthProperty;
  static Class class$ibex4$properties$generated$XmpUpdateCreationDateProperty;
  static Class class$ibex4$properties$generated$XmpUpdateModificationDateProperty;
  static Class class$ibex4$properties$generated$XmpUpdateProducerProperty;
  static Class class$ibex4$properties$generated$HideToolbarProperty;
  static Class class$ibex4$properties$generated$HideMenubarProperty;
  static Class class$ibex4$properties$generated$HideWindowUiProperty;
  static Class class$ibex4$properties$generated$FitWindowProperty;
  static Class class$ibex4$properties$generated$CenterWindowProperty;
  static Class class$ibex4$properties$generated$DisplayDocTitleProperty;
  static Class class$ibex4$properties$generated$SubsampleThresholdProperty;
  static Class class$ibex4$properties$generated$SubsampleSampleSizeProperty;
  static Class class$ibex4$properties$generated$NameProperty;
  static Class class$ibex4$properties$generated$ValueProperty;
  static Class class$ibex4$properties$generated$BorderTypeProperty;
  static Class class$ibex4$properties$generated$MarginaliaDestinationAreaProperty;

  /**
   * Class-literal helper for the cached class fields: loads a class by name.
   */
  static Class class$(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /*
   * Fills a per-object table of Property objects by asking the concrete subclass, through its
   * makeSingleSharedInstance hook, for one object per numeric id. populateSharedProperties calls the
   * hook once for each of a fixed set of ids in ascending order. It stores each result in the array
   * slot whose index equals that id, and calls setReadOnly(true) on every result that is not null.
   * The id is thus the lookup key: after the walk, _sharedProperties[id] holds exactly what
   * makeSingleSharedInstance(id) returned. Slots for ids the walk never names, index 0 among them,
   * keep whatever they already held, which is null on a newly built object.
   */
	/**
	 * Array for single (shared) property instances.
	 */
	protected Property[] _sharedProperties = new Property[334];

	/**
	 * Populate the array with all shared properties and mark each of them read-only.
	 */
	public void populateSharedProperties()
	{
		// The walk starts at 1, so this method never writes index 0, and on a new object
		// _sharedProperties[0] stays null. The hook's result is stored before any test, so a null
		// return still overwrites the slot. On a repeated call that replaces whatever object id 1
		// held before, leaving the slot empty.
		_sharedProperties[1] = makeSingleSharedInstance(1);
        // The hook may return null for an id that has no shared instance. Without this guard,
        // setReadOnly would be called on null and throw a NullPointerException. That would end the
        // whole walk and leave every id above 1 unrequested and every higher slot unchanged.
        if (_sharedProperties[1] != null)
			_sharedProperties[1].setReadOnly(true);
		// Every id repeats the same steps with the id written as a literal in each place: call the
		// hook with it, store into the slot of the same number, test that slot and mark it. For id
		// 2, makeSingleSharedInstance(2) runs and its result lands in _sharedProperties[2]. If the
		// numbers in one group ever differed, the object would be filed under the wrong id or the
		// wrong slot would be marked.
		_sharedProperties[2] = makeSingleSharedInstance(2);
        // The object is marked only after it is already in the array. setReadOnly acts on that
        // same object, so any other reference to it, one kept by the subclass for instance, sees
        // the change too. What the read-only mark prevents is decided inside Property, not here.
        if (_sharedProperties[2] != null)
			_sharedProperties[2].setReadOnly(true);
		// The hook is called for every listed id no matter what earlier calls returned. A null for
		// id 1 or 2 neither stops the walk nor skips id 3.
		_sharedProperties[3] = makeSingleSharedInstance(3);
        if (_sharedProperties[3] != null)
			_sharedProperties[3].setReadOnly(true);
		_sharedProperties[4] = makeSingleSharedInstance(4);
        if (_sharedProperties[4] != null)
			_sharedProperties[4].setReadOnly(true);
		_sharedProperties[5] = makeSingleSharedInstance(5);
        if (_sharedProperties[5] != null)
			_sharedProperties[5].setReadOnly(true);
		_sharedProperties[6] = makeSingleSharedInstance(6);
        if (_sharedProperties[6] != null)
			_sharedProperties[6].setReadOnly(true);
		_sharedProperties[7] = makeSingleSharedInstance(7);
        if (_sharedProperties[7] != null)
			_sharedProperties[7].setReadOnly(true);
		_sharedProperties[8] = makeSingleSharedInstance(8);
        if (_sharedProperties[8] != null)
			_sharedProperties[8].setReadOnly(true);
		_sharedProperties[9] = makeSingleSharedInstance(9);
        if (_sharedProperties[9] != null)
			_sharedProperties[9].setReadOnly(true);
		// Because ids are visited strictly upward, a hook that reads _sharedProperties while
		// building id 10 finds slots 1 to 9 already filled and marked. Slot 10 and everything
		// above it still hold their earlier contents, which are null on the first run.
		_sharedProperties[10] = makeSingleSharedInstance(10);
        // Marking is interleaved with building rather than done in a second pass. When id 10
        // yields an object, it is marked before id 11 is requested, so the hook for 11 can already
        // see id 10's object flagged read-only.
        if (_sharedProperties[10] != null)
			_sharedProperties[10].setReadOnly(true);
		// If the hook throws, say while building id 11, the exception leaves this method at once.
		// Slots 1 to 10 are already set and marked, slot 11 keeps its old value because the store
		// never happens, and no id above 11 is visited.
		_sharedProperties[11] = makeSingleSharedInstance(11);
        if (_sharedProperties[11] != null)
			_sharedProperties[11].setReadOnly(true);
		_sharedProperties[12] = makeSingleSharedInstance(12);
        if (_sharedProperties[12] != null)
			_sharedProperties[12].setReadOnly(true);
		_sharedProperties[13] = makeSingleSharedInstance(13);
        if (_sharedProperties[13] != null)
			_sharedProperties[13].setReadOnly(true);
		_sharedProperties[14] = makeSingleSharedInstance(14);
        if (_sharedProperties[14] != null)
			_sharedProperties[14].setReadOnly(true);
		_sharedProperties[15] = makeSingleSharedInstance(15);
        if (_sharedProperties[15] != null)
			_sharedProperties[15].setReadOnly(true);
		_sharedProperties[16] = makeSingleSharedInstance(16);
        if (_sharedProperties[16] != null)
			_sharedProperties[16].setReadOnly(true);
		_sharedProperties[17] = makeSingleSharedInstance(17);
        if (_sharedProperties[17] != null)
			_sharedProperties[17].setReadOnly(true);
		_sharedProperties[18] = makeSingleSharedInstance(18);
        if (_sharedProperties[18] != null)
			_sharedProperties[18].setReadOnly(true);
		_sharedProperties[19] = makeSingleSharedInstance(19);
        if (_sharedProperties[19] != null)
			_sharedProperties[19].setReadOnly(true);
		// Worked case for a null result: if makeSingleSharedInstance(20) returns null, slot 20
		// becomes null, the test below is false, setReadOnly is skipped, and the walk goes on to
		// id 21. Nothing counts or reports the empty id; it shows up only as a null in slot 20.
		_sharedProperties[20] = makeSingleSharedInstance(20);
        if (_sharedProperties[20] != null)
			_sharedProperties[20].setReadOnly(true);
		_sharedProperties[21] = makeSingleSharedInstance(21);
        if (_sharedProperties[21] != null)
			_sharedProperties[21].setReadOnly(true);
		_sharedProperties[22] = makeSingleSharedInstance(22);
        if (_sharedProperties[22] != null)
			_sharedProperties[22].setReadOnly(true);
		_sharedProperties[23] = makeSingleSharedInstance(23);
        if (_sharedProperties[23] != null)
			_sharedProperties[23].setReadOnly(true);
		_sharedProperties[24] = makeSingleSharedInstance(24);
        if (_sharedProperties[24] != null)
			_sharedProperties[24].setReadOnly(true);
		_sharedProperties[25] = makeSingleSharedInstance(25);
        if (_sharedProperties[25] != null)
			_sharedProperties[25].setReadOnly(true);
		_sharedProperties[26] = makeSingleSharedInstance(26);
        if (_sharedProperties[26] != null)
			_sharedProperties[26].setReadOnly(true);
		_sharedProperties[27] = makeSingleSharedInstance(27);
        if (_sharedProperties[27] != null)
			_sharedProperties[27].setReadOnly(true);
		// Nothing here checks whether a slot is already filled. A second call of
		// populateSharedProperties asks the hook again for every listed id and overwrites each
		// slot with the new result. Afterwards the listed slots hold only the second run's
		// objects, each marked again, and the first run's objects are no longer reachable through
		// the array.
		_sharedProperties[28] = makeSingleSharedInstance(28);
        if (_sharedProperties[28] != null)
			_sharedProperties[28].setReadOnly(true);
		_sharedProperties[29] = makeSingleSharedInstance(29);
        if (_sharedProperties[29] != null)
			_sharedProperties[29].setReadOnly(true);
		_sharedProperties[30] = makeSingleSharedInstance(30);
        if (_sharedProperties[30] != null)
			_sharedProperties[30].setReadOnly(true);
		_sharedProperties[31] = makeSingleSharedInstance(31);
        if (_sharedProperties[31] != null)
			_sharedProperties[31].setReadOnly(true);
		_sharedProperties[32] = makeSingleSharedInstance(32);
        if (_sharedProperties[32] != null)
			_sharedProperties[32].setReadOnly(true);
		_sharedProperties[33] = makeSingleSharedInstance(33);
        if (_sharedProperties[33] != null)
			_sharedProperties[33].setReadOnly(true);
		_sharedProperties[34] = makeSingleSharedInstance(34);
        if (_sharedProperties[34] != null)
			_sharedProperties[34].setReadOnly(true);
		_sharedProperties[35] = makeSingleSharedInstance(35);
        if (_sharedProperties[35] != null)
			_sharedProperties[35].setReadOnly(true);
		_sharedProperties[36] = makeSingleSharedInstance(36);
        if (_sharedProperties[36] != null)
			_sharedProperties[36].setReadOnly(true);
		_sharedProperties[37] = makeSingleSharedInstance(37);
        if (_sharedProperties[37] != null)
			_sharedProperties[37].setReadOnly(true);
		_sharedProperties[38] = makeSingleSharedInstance(38);
        if (_sharedProperties[38] != null)
			_sharedProperties[38].setReadOnly(true);
		_sharedProperties[39] = makeSingleSharedInstance(39);
        if (_sharedProperties[39] != null)
			_sharedProperties[39].setReadOnly(true);
		// The array is an instance field created by its initializer, so each factory object gets
		// its own 334 slots. Filling one factory's table leaves another factory's table untouched,
		// even though the same method fills both.
		_sharedProperties[40] = makeSingleSharedInstance(40);
        if (_sharedProperties[40] != null)
			_sharedProperties[40].setReadOnly(true);
		_sharedProperties[41] = makeSingleSharedInstance(41);
        if (_sharedProperties[41] != null)
			_sharedProperties[41].setReadOnly(true);
		_sharedProperties[42] = makeSingleSharedInstance(42);
        if (_sharedProperties[42] != null)
			_sharedProperties[42].setReadOnly(true);
		_sharedProperties[43] = makeSingleSharedInstance(43);
        if (_sharedProperties[43] != null)
			_sharedProperties[43].setReadOnly(true);
		_sharedProperties[44] = makeSingleSharedInstance(44);
        if (_sharedProperties[44] != null)
			_sharedProperties[44].setReadOnly(true);
		_sharedProperties[45] = makeSingleSharedInstance(45);
        if (_sharedProperties[45] != null)
			_sharedProperties[45].setReadOnly(true);
		_sharedProperties[46] = makeSingleSharedInstance(46);
        if (_sharedProperties[46] != null)
			_sharedProperties[46].setReadOnly(true);
		_sharedProperties[47] = makeSingleSharedInstance(47);
        if (_sharedProperties[47] != null)
			_sharedProperties[47].setReadOnly(true);
		_sharedProperties[48] = makeSingleSharedInstance(48);
        if (_sharedProperties[48] != null)
			_sharedProperties[48].setReadOnly(true);
		_sharedProperties[49] = makeSingleSharedInstance(49);
        if (_sharedProperties[49] != null)
			_sharedProperties[49].setReadOnly(true);
		_sharedProperties[50] = makeSingleSharedInstance(50);
        if (_sharedProperties[50] != null)
			_sharedProperties[50].setReadOnly(true);
		// If the hook returns the same object for two different ids, both slots refer to it and
		// setReadOnly(true) is called on it once per id. Nothing in this method requires a
		// distinct object in each slot; that is left to the hook.
		_sharedProperties[51] = makeSingleSharedInstance(51);
        if (_sharedProperties[51] != null)
			_sharedProperties[51].setReadOnly(true);
		_sharedProperties[52] = makeSingleSharedInstance(52);
        if (_sharedProperties[52] != null)
			_sharedProperties[52].setReadOnly(true);
		_sharedProperties[53] = makeSingleSharedInstance(53);
        if (_sharedProperties[53] != null)
			_sharedProperties[53].setReadOnly(true);
		_sharedProperties[54] = makeSingleSharedInstance(54);
        if (_sharedProperties[54] != null)
			_sharedProperties[54].setReadOnly(true);
		_sharedProperties[55] = makeSingleSharedInstance(55);
        if (_sharedProperties[55] != null)
			_sharedProperties[55].setReadOnly(true);
		_sharedProperties[56] = makeSingleSharedInstance(56);
        if (_sharedProperties[56] != null)
			_sharedProperties[56].setReadOnly(true);
		_sharedProperties[57] = makeSingleSharedInstance(57);
        if (_sharedProperties[57] != null)
			_sharedProperties[57].setReadOnly(true);
		_sharedProperties[58] = makeSingleSharedInstance(58);
        if (_sharedProperties[58] != null)
			_sharedProperties[58].setReadOnly(true);
		_sharedProperties[59] = makeSingleSharedInstance(59);
        if (_sharedProperties[59] != null)
			_sharedProperties[59].setReadOnly(true);
		// The hook receives the id as a plain int, and this class tests no range. Within one call
		// of this method each listed id, such as 60, is passed exactly once, and no id outside the
		// listed set is ever passed.
		_sharedProperties[60] = makeSingleSharedInstance(60);
        if (_sharedProperties[60] != null)
			_sharedProperties[60].setReadOnly(true);
		_sharedProperties[61] = makeSingleSharedInstance(61);
        if (_sharedProperties[61] != null)
			_sharedProperties[61].setReadOnly(true);
		_sharedProperties[62] = makeSingleSharedInstance(62);
        if (_sharedProperties[62] != null)
			_sharedProperties[62].setReadOnly(true);
		_sharedProperties[63] = makeSingleSharedInstance(63);
        if (_sharedProperties[63] != null)
			_sharedProperties[63].setReadOnly(true);
		_sharedProperties[64] = makeSingleSharedInstance(64);
        if (_sharedProperties[64] != null)
			_sharedProperties[64].setReadOnly(true);
		_sharedProperties[65] = makeSingleSharedInstance(65);
        if (_sharedProperties[65] != null)
			_sharedProperties[65].setReadOnly(true);
		_sharedProperties[66] = makeSingleSharedInstance(66);
        if (_sharedProperties[66] != null)
			_sharedProperties[66].setReadOnly(true);
		_sharedProperties[67] = makeSingleSharedInstance(67);
        if (_sharedProperties[67] != null)
			_sharedProperties[67].setReadOnly(true);
		_sharedProperties[68] = makeSingleSharedInstance(68);
        if (_sharedProperties[68] != null)
			_sharedProperties[68].setReadOnly(true);
		_sharedProperties[69] = makeSingleSharedInstance(69);
        if (_sharedProperties[69] != null)
			_sharedProperties[69].setReadOnly(true);
		// If setReadOnly itself throws, for example on id 70, the slot has already been written.
		// _sharedProperties[70] then keeps the object unmarked, and the walk stops before id 71 is
		// requested.
		_sharedProperties[70] = makeSingleSharedInstance(70);
        if (_sharedProperties[70] != null)
			_sharedProperties[70].setReadOnly(true);
		_sharedProperties[71] = makeSingleSharedInstance(71);
        if (_sharedProperties[71] != null)
			_sharedProperties[71].setReadOnly(true);
		_sharedProperties[72] = makeSingleSharedInstance(72);
        if (_sharedProperties[72] != null)
			_sharedProperties[72].setReadOnly(true);
		_sharedProperties[73] = makeSingleSharedInstance(73);
        if (_sharedProperties[73] != null)
			_sharedProperties[73].setReadOnly(true);
		_sharedProperties[74] = makeSingleSharedInstance(74);
        if (_sharedProperties[74] != null)
			_sharedProperties[74].setReadOnly(true);
		_sharedProperties[75] = makeSingleSharedInstance(75);
        if (_sharedProperties[75] != null)
			_sharedProperties[75].setReadOnly(true);
		_sharedProperties[76] = makeSingleSharedInstance(76);
        if (_sharedProperties[76] != null)
			_sharedProperties[76].setReadOnly(true);
		_sharedProperties[77] = makeSingleSharedInstance(77);
        if (_sharedProperties[77] != null)
			_sharedProperties[77].setReadOnly(true);
		_sharedProperties[78] = makeSingleSharedInstance(78);
        if (_sharedProperties[78] != null)
			_sharedProperties[78].setReadOnly(true);
		_sharedProperties[79] = makeSingleSharedInstance(79);
        if (_sharedProperties[79] != null)
			_sharedProperties[79].setReadOnly(true);
		_sharedProperties[80] = makeSingleSharedInstance(80);
        if (_sharedProperties[80] != null)
			_sharedProperties[80].setReadOnly(true);
		_sharedProperties[81] = makeSingleSharedInstance(81);
        if (_sharedProperties[81] != null)
			_sharedProperties[81].setReadOnly(true);
		_sharedProperties[82] = makeSingleSharedInstance(82);
        if (_sharedProperties[82] != null)
			_sharedProperties[82].setReadOnly(true);
		_sharedProperties[83] = makeSingleSharedInstance(83);
        if (_sharedProperties[83] != null)
			_sharedProperties[83].setReadOnly(true);
		_sharedProperties[84] = makeSingleSharedInstance(84);
        if (_sharedProperties[84] != null)
			_sharedProperties[84].setReadOnly(true);
		_sharedProperties[85] = makeSingleSharedInstance(85);
        if (_sharedProperties[85] != null)
			_sharedProperties[85].setReadOnly(true);
		_sharedProperties[86] = makeSingleSharedInstance(86);
        if (_sharedProperties[86] != null)
			_sharedProperties[86].setReadOnly(true);
		_sharedProperties[87] = makeSingleSharedInstance(87);
        if (_sharedProperties[87] != null)
			_sharedProperties[87].setReadOnly(true);
		_sharedProperties[88] = makeSingleSharedInstance(88);
        if (_sharedProperties[88] != null)
			_sharedProperties[88].setReadOnly(true);
		_sharedProperties[89] = makeSingleSharedInstance(89);
        if (_sharedProperties[89] != null)
			_sharedProperties[89].setReadOnly(true);
		// The test reads the value back from the slot instead of keeping it in a local. This
		// method does nothing between the store and the test, so the object checked and marked for
		// id 90 is the one just stored.
		_sharedProperties[90] = makeSingleSharedInstance(90);
        if (_sharedProperties[90] != null)
			_sharedProperties[90].setReadOnly(true);
		_sharedProperties[91] = makeSingleSharedInstance(91);
        if (_sharedProperties[91] != null)
			_sharedProperties[91].setReadOnly(true);
		_sharedProperties[92] = makeSingleSharedInstance(92);
        if (_sharedProperties[92] != null)
			_sharedProperties[92].setReadOnly(true);
		_sharedProperties[93] = makeSingleSharedInstance(93);
        if (_sharedProperties[93] != null)
			_sharedProperties[93].setReadOnly(true);
		_sharedProperties[94] = makeSingleSharedInstance(94);
        if (_sharedProperties[94] != null)
			_sharedProperties[94].setReadOnly(true);
		_sharedProperties[95] = makeSingleSharedInstance(95);
        if (_sharedProperties[95] != null)
			_sharedProperties[95].setReadOnly(true);
		_sharedProperties[96] = makeSingleSharedInstance(96);
        if (_sharedProperties[96] != null)
			_sharedProperties[96].setReadOnly(true);
		_sharedProperties[97] = makeSingleSharedInstance(97);
        if (_sharedProperties[97] != null)
			_sharedProperties[97].setReadOnly(true);
		_sharedProperties[98] = makeSingleSharedInstance(98);
        if (_sharedProperties[98] != null)
			_sharedProperties[98].setReadOnly(true);
		_sharedProperties[99] = makeSingleSharedInstance(99);
        if (_sharedProperties[99] != null)
			_sharedProperties[99].setReadOnly(true);
		// Nothing in this class calls populateSharedProperties, so outside code must. Until it
		// does, every slot, id 100's included, is null. The hook is abstract, so the call can only
		// run on an instance of a concrete subclass, and that subclass has to be ready to answer
		// for every listed id when it is made.
		_sharedProperties[100] = makeSingleSharedInstance(100);
        if (_sharedProperties[100] != null)
			_sharedProperties[100].setReadOnly(true);
		_sharedProperties[101] = makeSingleSharedInstance(101);
        if (_sharedProperties[101] != null)
			_sharedProperties[101].setReadOnly(true);
		_sharedProperties[102] = makeSingleSharedInstance(102);
        if (_sharedProperties[102] != null)
			_sharedProperties[102].setReadOnly(true);
		_sharedProperties[103] = makeSingleSharedInstance(103);
        if (_sharedProperties[103] != null)
			_sharedProperties[103].setReadOnly(true);
		_sharedProperties[104] = makeSingleSharedInstance(104);
        if (_sharedProperties[104] != null)
			_sharedProperties[104].setReadOnly(true);
		_sharedProperties[105] = makeSingleSharedInstance(105);
        if (_sharedProperties[105] != null)
			_sharedProperties[105].setReadOnly(true);
		_sharedProperties[106] = makeSingleSharedInstance(106);
        if (_sharedProperties[106] != null)
			_sharedProperties[106].setReadOnly(true);
		_sharedProperties[107] = makeSingleSharedInstance(107);
        if (_sharedProperties[107] != null)
			_sharedProperties[107].setReadOnly(true);
		_sharedProperties[108] = makeSingleSharedInstance(108);
        if (_sharedProperties[108] != null)
			_sharedProperties[108].setReadOnly(true);
		_sharedProperties[109] = makeSingleSharedInstance(109);
        if (_sharedProperties[109] != null)
			_sharedProperties[109].setReadOnly(true);
		_sharedProperties[110] = makeSingleSharedInstance(110);
        if (_sharedProperties[110] != null)
			_sharedProperties[110].setReadOnly(true);
		_sharedProperties[111] = makeSingleSharedInstance(111);
        if (_sharedProperties[111] != null)
			_sharedProperties[111].setReadOnly(true);
		_sharedProperties[112] = makeSingleSharedInstance(112);
        if (_sharedProperties[112] != null)
			_sharedProperties[112].setReadOnly(true);
		_sharedProperties[113] = makeSingleSharedInstance(113);
        if (_sharedProperties[113] != null)
			_sharedProperties[113].setReadOnly(true);
		_sharedProperties[114] = makeSingleSharedInstance(114);
        if (_sharedProperties[114] != null)
			_sharedProperties[114].setReadOnly(true);
		_sharedProperties[115] = makeSingleSharedInstance(115);
        if (_sharedProperties[115] != null)
			_sharedProperties[115].setReadOnly(true);
		_sharedProperties[116] = makeSingleSharedInstance(116);
        if (_sharedProperties[116] != null)
			_sharedProperties[116].setReadOnly(true);
		_sharedProperties[117] = makeSingleSharedInstance(117);
        if (_sharedProperties[117] != null)
			_sharedProperties[117].setReadOnly(true);
		_sharedProperties[118] = makeSingleSharedInstance(118);
        if (_sharedProperties[118] != null)
			_sharedProperties[118].setReadOnly(true);
		_sharedProperties[119] = makeSingleSharedInstance(119);
        if (_sharedProperties[119] != null)
			_sharedProperties[119].setReadOnly(true);
		// The field is protected and not final, so a subclass can put another array in its place.
		// The stores here index it directly. An array with fewer than 334 slots makes the walk
		// throw ArrayIndexOutOfBoundsException at the first id past its end, after filling the ids
		// below that point. A null array fails at id 1 with a NullPointerException.
		_sharedProperties[120] = makeSingleSharedInstance(120);
        if (_sharedProperties[120] != null)
			_sharedProperties[120].setReadOnly(true);
		_sharedProperties[121] = makeSingleSharedInstance(121);
        if (_sharedProperties[121] != null)
			_sharedProperties[121].setReadOnly(true);
		_sharedProperties[122] = makeSingleSharedInstance(122);
        if (_sharedProperties[122] != null)
			_sharedProperties[122].setReadOnly(true);
		_sharedProperties[123] = makeSingleSharedInstance(123);
        if (_sharedProperties[123] != null)
			_sharedProperties[123].setReadOnly(true);
		_sharedProperties[124] = makeSingleSharedInstance(124);
        if (_sharedProperties[124] != null)
			_sharedProperties[124].setReadOnly(true);
		_sharedProperties[125] = makeSingleSharedInstance(125);
        if (_sharedProperties[125] != null)
			_sharedProperties[125].setReadOnly(true);
		_sharedProperties[126] = makeSingleSharedInstance(126);
        if (_sharedProperties[126] != null)
			_sharedProperties[126].setReadOnly(true);
		_sharedProperties[127] = makeSingleSharedInstance(127);
        if (_sharedProperties[127] != null)
			_sharedProperties[127].setReadOnly(true);
		_sharedProperties[128] = makeSingleSharedInstance(128);
        if (_sharedProperties[128] != null)
			_sharedProperties[128].setReadOnly(true);
		_sharedProperties[129] = makeSingleSharedInstance(129);
        if (_sharedProperties[129] != null)
			_sharedProperties[129].setReadOnly(true);
		_sharedProperties[130] = makeSingleSharedInstance(130);
        if (_sharedProperties[130] != null)
			_sharedProperties[130].setReadOnly(true);
		_sharedProperties[131] = makeSingleSharedInstance(131);
        if (_sharedProperties[131] != null)
			_sharedProperties[131].setReadOnly(true);
		_sharedProperties[132] = makeSingleSharedInstance(132);
        if (_sharedProperties[132] != null)
			_sharedProperties[132].setReadOnly(true);
		_sharedProperties[133] = makeSingleSharedInstance(133);
        if (_sharedProperties[133] != null)
			_sharedProperties[133].setReadOnly(true);
		_sharedProperties[134] = makeSingleSharedInstance(134);
        if (_sharedProperties[134] != null)
			_sharedProperties[134].setReadOnly(true);
		_sharedProperties[135] = makeSingleSharedInstance(135);
        if (_sharedProperties[135] != null)
			_sharedProperties[135].setReadOnly(true);
		_sharedProperties[136] = makeSingleSharedInstance(136);
        if (_sharedProperties[136] != null)
			_sharedProperties[136].setReadOnly(true);
		_sharedProperties[137] = makeSingleSharedInstance(137);
        if (_sharedProperties[137] != null)
			_sharedProperties[137].setReadOnly(true);
		_sharedProperties[138] = makeSingleSharedInstance(138);
        if (_sharedProperties[138] != null)
			_sharedProperties[138].setReadOnly(true);
		_sharedProperties[139] = makeSingleSharedInstance(139);
        if (_sharedProperties[139] != null)
			_sharedProperties[139].setReadOnly(true);
		// Readers index the table by id with no lookup step in between, because the slot position
		// and the hook argument are the same number. Whatever the hook built for 140 is found at
		// _sharedProperties[140].
		_sharedProperties[140] = makeSingleSharedInstance(140);
        if (_sharedProperties[140] != null)
			_sharedProperties[140].setReadOnly(true);
		_sharedProperties[141] = makeSingleSharedInstance(141);
        if (_sharedProperties[141] != null)
			_sharedProperties[141].setReadOnly(true);
		_sharedProperties[142] = makeSingleSharedInstance(142);
        if (_sharedProperties[142] != null)
			_sharedProperties[142].setReadOnly(true);
		_sharedProperties[143] = makeSingleSharedInstance(143);
        if (_sharedProperties[143] != null)
			_sharedProperties[143].setReadOnly(true);
		_sharedProperties[144] = makeSingleSharedInstance(144);
        if (_sharedProperties[144] != null)
			_sharedProperties[144].setReadOnly(true);
		_sharedProperties[145] = makeSingleSharedInstance(145);
        if (_sharedProperties[145] != null)
			_sharedProperties[145].setReadOnly(true);
		_sharedProperties[146] = makeSingleSharedInstance(146);
        if (_sharedProperties[146] != null)
			_sharedProperties[146].setReadOnly(true);
		_sharedProperties[147] = makeSingleSharedInstance(147);
        if (_sharedProperties[147] != null)
			_sharedProperties[147].setReadOnly(true);
		_sharedProperties[148] = makeSingleSharedInstance(148);
        if (_sharedProperties[148] != null)
			_sharedProperties[148].setReadOnly(true);
		_sharedProperties[149] = makeSingleSharedInstance(149);
        if (_sharedProperties[149] != null)
			_sharedProperties[149].setReadOnly(true);
		// The set of requested ids exists only as these literal groups. To share another id, add a
		// group using the same number for the hook argument, the slot and the guard, and keep the
		// number below 334 unless the array grows.
		_sharedProperties[150] = makeSingleSharedInstance(150);
        if (_sharedProperties[150] != null)
			_sharedProperties[150].setReadOnly(true);
		_sharedProperties[151] = makeSingleSharedInstance(151);
        if (_sharedProperties[151] != null)
			_sharedProperties[151].setReadOnly(true);
		_sharedProperties[152] = makeSingleSharedInstance(152);
        if (_sharedProperties[152] != null)
			_sharedProperties[152].setReadOnly(true);
		_sharedProperties[153] = makeSingleSharedInstance(153);
        if (_sharedProperties[153] != null)
			_sharedProperties[153].setReadOnly(true);
		_sharedProperties[154] = makeSingleSharedInstance(154);
        if (_sharedProperties[154] != null)
			_sharedProperties[154].setReadOnly(true);
		_sharedProperties[155] = makeSingleSharedInstance(155);
        if (_sharedProperties[155] != null)
			_sharedProperties[155].setReadOnly(true);
		_sharedProperties[156] = makeSingleSharedInstance(156);
        if (_sharedProperties[156] != null)
			_sharedProperties[156].setReadOnly(true);
		_sharedProperties[157] = makeSingleSharedInstance(157);
        if (_sharedProperties[157] != null)
			_sharedProperties[157].setReadOnly(true);
		_sharedProperties[158] = makeSingleSharedInstance(158);
        if (_sharedProperties[158] != null)
			_sharedProperties[158].setReadOnly(true);
		_sharedProperties[159] = makeSingleSharedInstance(159);
        if (_sharedProperties[159] != null)
			_sharedProperties[159].setReadOnly(true);
		// The method returns nothing and records no list of ids that came back null. After it
		// finishes, the only way to tell that id 160 has no instance is to find null in slot 160.
		_sharedProperties[160] = makeSingleSharedInstance(160);
        if (_sharedProperties[160] != null)
			_sharedProperties[160].setReadOnly(true);
		_sharedProperties[161] = makeSingleSharedInstance(161);
        if (_sharedProperties[161] != null)
			_sharedProperties[161].setReadOnly(true);
		_sharedProperties[162] = makeSingleSharedInstance(162);
        if (_sharedProperties[162] != null)
			_sharedProperties[162].setReadOnly(true);
		_sharedProperties[163] = makeSingleSharedInstance(163);
        if (_sharedProperties[163] != null)
			_sharedProperties[163].setReadOnly(true);
		_sharedProperties[164] = makeSingleSharedInstance(164);
        if (_sharedProperties[164] != null)
			_sharedProperties[164].setReadOnly(true);
		_sharedProperties[165] = makeSingleSharedInstance(165);
        if (_sharedProperties[165] != null)
			_sharedProperties[165].setReadOnly(true);
		_sharedProperties[166] = makeSingleSharedInstance(166);
        if (_sharedProperties[166] != null)
			_sharedProperties[166].setReadOnly(true);
		_sharedProperties[167] = makeSingleSharedInstance(167);
        if (_sharedProperties[167] != null)
			_sharedProperties[167].setReadOnly(true);
		_sharedProperties[168] = makeSingleSharedInstance(168);
        if (_sharedProperties[168] != null)
			_sharedProperties[168].setReadOnly(true);
		_sharedProperties[169] = makeSingleSharedInstance(169);
        if (_sharedProperties[169] != null)
			_sharedProperties[169].setReadOnly(true);
		_sharedProperties[170] = makeSingleSharedInstance(170);
        if (_sharedProperties[170] != null)
			_sharedProperties[170].setReadOnly(true);
		_sharedProperties[171] = makeSingleSharedInstance(171);
        if (_sharedProperties[171] != null)
			_sharedProperties[171].setReadOnly(true);
		_sharedProperties[172] = makeSingleSharedInstance(172);
        if (_sharedProperties[172] != null)
			_sharedProperties[172].setReadOnly(true);
		_sharedProperties[173] = makeSingleSharedInstance(173);
        if (_sharedProperties[173] != null)
			_sharedProperties[173].setReadOnly(true);
		_sharedProperties[174] = makeSingleSharedInstance(174);
        if (_sharedProperties[174] != null)
			_sharedProperties[174].setReadOnly(true);
		_sharedProperties[175] = makeSingleSharedInstance(175);
        if (_sharedProperties[175] != null)
			_sharedProperties[175].setReadOnly(true);
		_sharedProperties[176] = makeSingleSharedInstance(176);
        if (_sharedProperties[176] != null)
			_sharedProperties[176].setReadOnly(true);
		_sharedProperties[177] = makeSingleSharedInstance(177);
        if (_sharedProperties[177] != null)
			_sharedProperties[177].setReadOnly(true);
		_sharedProperties[178] = makeSingleSharedInstance(178);
        if (_sharedProperties[178] != null)
			_sharedProperties[178].setReadOnly(true);
		_sharedProperties[179] = makeSingleSharedInstance(179);
        if (_sharedProperties[179] != null)
			_sharedProperties[179].setReadOnly(true);
		// A full run makes one hook call per listed id, 297 in all, and one setReadOnly call for
		// each call that returned an object, so at most 297 marks. The number of calls is fixed by
		// the listed ids, not by how many objects come back.
		_sharedProperties[180] = makeSingleSharedInstance(180);
        if (_sharedProperties[180] != null)
			_sharedProperties[180].setReadOnly(true);
		_sharedProperties[181] = makeSingleSharedInstance(181);
        if (_sharedProperties[181] != null)
			_sharedProperties[181].setReadOnly(true);
		_sharedProperties[182] = makeSingleSharedInstance(182);
        if (_sharedProperties[182] != null)
			_sharedProperties[182].setReadOnly(true);
		_sharedProperties[183] = makeSingleSharedInstance(183);
        if (_sharedProperties[183] != null)
			_sharedProperties[183].setReadOnly(true);
		_sharedProperties[184] = makeSingleSharedInstance(184);
        if (_sharedProperties[184] != null)
			_sharedProperties[184].setReadOnly(true);
		_sharedProperties[185] = makeSingleSharedInstance(185);
        if (_sharedProperties[185] != null)
			_sharedProperties[185].setReadOnly(true);
		_sharedProperties[186] = makeSingleSharedInstance(186);
        if (_sharedProperties[186] != null)
			_sharedProperties[186].setReadOnly(true);
		_sharedProperties[187] = makeSingleSharedInstance(187);
        if (_sharedProperties[187] != null)
			_sharedProperties[187].setReadOnly(true);
		_sharedProperties[188] = makeSingleSharedInstance(188);
        if (_sharedProperties[188] != null)
			_sharedProperties[188].setReadOnly(true);
		_sharedProperties[189] = makeSingleSharedInstance(189);
        if (_sharedProperties[189] != null)
			_sharedProperties[189].setReadOnly(true);
		_sharedProperties[190] = makeSingleSharedInstance(190);
        if (_sharedProperties[190] != null)
			_sharedProperties[190].setReadOnly(true);
		_sharedProperties[191] = makeSingleSharedInstance(191);
        if (_sharedProperties[191] != null)
			_sharedProperties[191].setReadOnly(true);
		_sharedProperties[192] = makeSingleSharedInstance(192);
        if (_sharedProperties[192] != null)
			_sharedProperties[192].setReadOnly(true);
		_sharedProperties[193] = makeSingleSharedInstance(193);
        if (_sharedProperties[193] != null)
			_sharedProperties[193].setReadOnly(true);
		_sharedProperties[194] = makeSingleSharedInstance(194);
        if (_sharedProperties[194] != null)
			_sharedProperties[194].setReadOnly(true);
		_sharedProperties[195] = makeSingleSharedInstance(195);
        if (_sharedProperties[195] != null)
			_sharedProperties[195].setReadOnly(true);
		_sharedProperties[196] = makeSingleSharedInstance(196);
        if (_sharedProperties[196] != null)
			_sharedProperties[196].setReadOnly(true);
		_sharedProperties[197] = makeSingleSharedInstance(197);
        if (_sharedProperties[197] != null)
			_sharedProperties[197].setReadOnly(true);
		_sharedProperties[198] = makeSingleSharedInstance(198);
        if (_sharedProperties[198] != null)
			_sharedProperties[198].setReadOnly(true);
		_sharedProperties[199] = makeSingleSharedInstance(199);
        if (_sharedProperties[199] != null)
			_sharedProperties[199].setReadOnly(true);
		// Read-only is a mark on the object, not on the slot, and the array stays writable. A
		// later run of this method, or any subclass code, can still put a different object into
		// slot 200 even after the old one was marked.
		_sharedProperties[200] = makeSingleSharedInstance(200);
        if (_sharedProperties[200] != null)
			_sharedProperties[200].setReadOnly(true);
		_sharedProperties[201] = makeSingleSharedInstance(201);
        if (_sharedProperties[201] != null)
			_sharedProperties[201].setReadOnly(true);
		_sharedProperties[202] = makeSingleSharedInstance(202);
        if (_sharedProperties[202] != null)
			_sharedProperties[202].setReadOnly(true);
		_sharedProperties[203] = makeSingleSharedInstance(203);
        if (_sharedProperties[203] != null)
			_sharedProperties[203].setReadOnly(true);
		_sharedProperties[204] = makeSingleSharedInstance(204);
        if (_sharedProperties[204] != null)
			_sharedProperties[204].setReadOnly(true);
		_sharedProperties[205] = makeSingleSharedInstance(205);
        if (_sharedProperties[205] != null)
			_sharedProperties[205].setReadOnly(true);
		_sharedProperties[206] = makeSingleSharedInstance(206);
        if (_sharedProperties[206] != null)
			_sharedProperties[206].setReadOnly(true);
		_sharedProperties[207] = makeSingleSharedInstance(207);
        if (_sharedProperties[207] != null)
			_sharedProperties[207].setReadOnly(true);
		_sharedProperties[208] = makeSingleSharedInstance(208);
        if (_sharedProperties[208] != null)
			_sharedProperties[208].setReadOnly(true);
		_sharedProperties[209] = makeSingleSharedInstance(209);
        if (_sharedProperties[209] != null)
			_sharedProperties[209].setReadOnly(true);
		_sharedProperties[210] = makeSingleSharedInstance(210);
        if (_sharedProperties[210] != null)
			_sharedProperties[210].setReadOnly(true);
		_sharedProperties[211] = makeSingleSharedInstance(211);
        if (_sharedProperties[211] != null)
			_sharedProperties[211].setReadOnly(true);
		_sharedProperties[212] = makeSingleSharedInstance(212);
        if (_sharedProperties[212] != null)
			_sharedProperties[212].setReadOnly(true);
		_sharedProperties[213] = makeSingleSharedInstance(213);
        if (_sharedProperties[213] != null)
			_sharedProperties[213].setReadOnly(true);
		_sharedProperties[214] = makeSingleSharedInstance(214);
        if (_sharedProperties[214] != null)
			_sharedProperties[214].setReadOnly(true);
		_sharedProperties[215] = makeSingleSharedInstance(215);
        if (_sharedProperties[215] != null)
			_sharedProperties[215].setReadOnly(true);
		_sharedProperties[216] = makeSingleSharedInstance(216);
        if (_sharedProperties[216] != null)
			_sharedProperties[216].setReadOnly(true);
		_sharedProperties[217] = makeSingleSharedInstance(217);
        if (_sharedProperties[217] != null)
			_sharedProperties[217].setReadOnly(true);
		_sharedProperties[218] = makeSingleSharedInstance(218);
        if (_sharedProperties[218] != null)
			_sharedProperties[218].setReadOnly(true);
		_sharedProperties[219] = makeSingleSharedInstance(219);
        if (_sharedProperties[219] != null)
			_sharedProperties[219].setReadOnly(true);
		// The hook is public, so other code may call makeSingleSharedInstance(220) directly. A
		// result obtained that way is neither stored in the table nor marked by this method.
		// Whether it is the same object as the one in slot 220 depends on the hook.
		_sharedProperties[220] = makeSingleSharedInstance(220);
        if (_sharedProperties[220] != null)
			_sharedProperties[220].setReadOnly(true);
		_sharedProperties[221] = makeSingleSharedInstance(221);
        if (_sharedProperties[221] != null)
			_sharedProperties[221].setReadOnly(true);
		_sharedProperties[222] = makeSingleSharedInstance(222);
        if (_sharedProperties[222] != null)
			_sharedProperties[222].setReadOnly(true);
		_sharedProperties[223] = makeSingleSharedInstance(223);
        if (_sharedProperties[223] != null)
			_sharedProperties[223].setReadOnly(true);
		_sharedProperties[224] = makeSingleSharedInstance(224);
        if (_sharedProperties[224] != null)
			_sharedProperties[224].setReadOnly(true);
		_sharedProperties[225] = makeSingleSharedInstance(225);
        if (_sharedProperties[225] != null)
			_sharedProperties[225].setReadOnly(true);
		_sharedProperties[226] = makeSingleSharedInstance(226);
        if (_sharedProperties[226] != null)
			_sharedProperties[226].setReadOnly(true);
		_sharedProperties[227] = makeSingleSharedInstance(227);
        if (_sharedProperties[227] != null)
			_sharedProperties[227].setReadOnly(true);
		_sharedProperties[228] = makeSingleSharedInstance(228);
        if (_sharedProperties[228] != null)
			_sharedProperties[228].setReadOnly(true);
		_sharedProperties[229] = makeSingleSharedInstance(229);
        if (_sharedProperties[229] != null)
			_sharedProperties[229].setReadOnly(true);
		// Id 230 ends the first unbroken run, which covers ids 1 through 230. After it the listed
		// ids jump, so the slots in between are never passed to the hook.
		_sharedProperties[230] = makeSingleSharedInstance(230);
        if (_sharedProperties[230] != null)
			_sharedProperties[230].setReadOnly(true);
		// Ids 231 through 252 are not listed. Those 22 slots are neither requested nor marked, and
		// they keep their prior contents, null on a new object. A reader asking for id 240
		// therefore gets null, exactly as if the hook had returned null for it.
		_sharedProperties[253] = makeSingleSharedInstance(253);
        if (_sharedProperties[253] != null)
			_sharedProperties[253].setReadOnly(true);
		_sharedProperties[254] = makeSingleSharedInstance(254);
        if (_sharedProperties[254] != null)
			_sharedProperties[254].setReadOnly(true);
		_sharedProperties[255] = makeSingleSharedInstance(255);
        if (_sharedProperties[255] != null)
			_sharedProperties[255].setReadOnly(true);
		_sharedProperties[256] = makeSingleSharedInstance(256);
        if (_sharedProperties[256] != null)
			_sharedProperties[256].setReadOnly(true);
		_sharedProperties[257] = makeSingleSharedInstance(257);
        if (_sharedProperties[257] != null)
			_sharedProperties[257].setReadOnly(true);
		_sharedProperties[258] = makeSingleSharedInstance(258);
        if (_sharedProperties[258] != null)
			_sharedProperties[258].setReadOnly(true);
		_sharedProperties[259] = makeSingleSharedInstance(259);
        if (_sharedProperties[259] != null)
			_sharedProperties[259].setReadOnly(true);
		// Ids 253 to 260 form a run of eight. On a first run, a hook that reads the table while
		// building any of them still finds slots 231 to 252 null, because this method never fills
		// them.
		_sharedProperties[260] = makeSingleSharedInstance(260);
        if (_sharedProperties[260] != null)
			_sharedProperties[260].setReadOnly(true);
		// Id 261 is the only id skipped between 260 and 262. Slot 261 keeps its previous value,
		// null on a new object, and the hook is never asked for 261.
		_sharedProperties[262] = makeSingleSharedInstance(262);
        if (_sharedProperties[262] != null)
			_sharedProperties[262].setReadOnly(true);
		_sharedProperties[263] = makeSingleSharedInstance(263);
        if (_sharedProperties[263] != null)
			_sharedProperties[263].setReadOnly(true);
		_sharedProperties[264] = makeSingleSharedInstance(264);
        if (_sharedProperties[264] != null)
			_sharedProperties[264].setReadOnly(true);
		_sharedProperties[265] = makeSingleSharedInstance(265);
        if (_sharedProperties[265] != null)
			_sharedProperties[265].setReadOnly(true);
		_sharedProperties[266] = makeSingleSharedInstance(266);
        if (_sharedProperties[266] != null)
			_sharedProperties[266].setReadOnly(true);
		_sharedProperties[267] = makeSingleSharedInstance(267);
        if (_sharedProperties[267] != null)
			_sharedProperties[267].setReadOnly(true);
		_sharedProperties[268] = makeSingleSharedInstance(268);
        if (_sharedProperties[268] != null)
			_sharedProperties[268].setReadOnly(true);
		_sharedProperties[269] = makeSingleSharedInstance(269);
        if (_sharedProperties[269] != null)
			_sharedProperties[269].setReadOnly(true);
		_sharedProperties[270] = makeSingleSharedInstance(270);
        if (_sharedProperties[270] != null)
			_sharedProperties[270].setReadOnly(true);
		_sharedProperties[271] = makeSingleSharedInstance(271);
        if (_sharedProperties[271] != null)
			_sharedProperties[271].setReadOnly(true);
		_sharedProperties[272] = makeSingleSharedInstance(272);
        if (_sharedProperties[272] != null)
			_sharedProperties[272].setReadOnly(true);
		_sharedProperties[273] = makeSingleSharedInstance(273);
        if (_sharedProperties[273] != null)
			_sharedProperties[273].setReadOnly(true);
		// Id 274 closes the thirteen-id run from 262 to 274.
		_sharedProperties[274] = makeSingleSharedInstance(274);
        if (_sharedProperties[274] != null)
			_sharedProperties[274].setReadOnly(true);
		// Ids 275 through 285, eleven slots, are not requested. The run that resumes here at 286
		// continues unbroken to 299.
		_sharedProperties[286] = makeSingleSharedInstance(286);
        if (_sharedProperties[286] != null)
			_sharedProperties[286].setReadOnly(true);
		_sharedProperties[287] = makeSingleSharedInstance(287);
        if (_sharedProperties[287] != null)
			_sharedProperties[287].setReadOnly(true);
		_sharedProperties[288] = makeSingleSharedInstance(288);
        if (_sharedProperties[288] != null)
			_sharedProperties[288].setReadOnly(true);
		_sharedProperties[289] = makeSingleSharedInstance(289);
        if (_sharedProperties[289] != null)
			_sharedProperties[289].setReadOnly(true);
		_sharedProperties[290] = makeSingleSharedInstance(290);
        if (_sharedProperties[290] != null)
			_sharedProperties[290].setReadOnly(true);
		_sharedProperties[291] = makeSingleSharedInstance(291);
        if (_sharedProperties[291] != null)
			_sharedProperties[291].setReadOnly(true);
		_sharedProperties[292] = makeSingleSharedInstance(292);
        if (_sharedProperties[292] != null)
			_sharedProperties[292].setReadOnly(true);
		_sharedProperties[293] = makeSingleSharedInstance(293);
        if (_sharedProperties[293] != null)
			_sharedProperties[293].setReadOnly(true);
		_sharedProperties[294] = makeSingleSharedInstance(294);
        if (_sharedProperties[294] != null)
			_sharedProperties[294].setReadOnly(true);
		_sharedProperties[295] = makeSingleSharedInstance(295);
        if (_sharedProperties[295] != null)
			_sharedProperties[295].setReadOnly(true);
		_sharedProperties[296] = makeSingleSharedInstance(296);
        if (_sharedProperties[296] != null)
			_sharedProperties[296].setReadOnly(true);
		_sharedProperties[297] = makeSingleSharedInstance(297);
        if (_sharedProperties[297] != null)
			_sharedProperties[297].setReadOnly(true);
		_sharedProperties[298] = makeSingleSharedInstance(298);
        if (_sharedProperties[298] != null)
			_sharedProperties[298].setReadOnly(true);
		// Id 299 closes the fourteen-id run from 286 to 299.
		_sharedProperties[299] = makeSingleSharedInstance(299);
        if (_sharedProperties[299] != null)
			_sharedProperties[299].setReadOnly(true);
		// Id 300 is left out, so this method never touches slot 300. The walk resumes at 301 and
		// runs to 304.
		_sharedProperties[301] = makeSingleSharedInstance(301);
        if (_sharedProperties[301] != null)
			_sharedProperties[301].setReadOnly(true);
		_sharedProperties[302] = makeSingleSharedInstance(302);
        if (_sharedProperties[302] != null)
			_sharedProperties[302].setReadOnly(true);
		_sharedProperties[303] = makeSingleSharedInstance(303);
        if (_sharedProperties[303] != null)
			_sharedProperties[303].setReadOnly(true);
		// Id 304 closes the four-id run from 301 to 304.
		_sharedProperties[304] = makeSingleSharedInstance(304);
        if (_sharedProperties[304] != null)
			_sharedProperties[304].setReadOnly(true);
		// Id 305 is also skipped. From 306 the ids run unbroken to 333, 28 of them, filling the
		// top of the array.
		_sharedProperties[306] = makeSingleSharedInstance(306);
        if (_sharedProperties[306] != null)
			_sharedProperties[306].setReadOnly(true);
		_sharedProperties[307] = makeSingleSharedInstance(307);
        if (_sharedProperties[307] != null)
			_sharedProperties[307].setReadOnly(true);
		_sharedProperties[308] = makeSingleSharedInstance(308);
        if (_sharedProperties[308] != null)
			_sharedProperties[308].setReadOnly(true);
		_sharedProperties[309] = makeSingleSharedInstance(309);
        if (_sharedProperties[309] != null)
			_sharedProperties[309].setReadOnly(true);
		_sharedProperties[310] = makeSingleSharedInstance(310);
        if (_sharedProperties[310] != null)
			_sharedProperties[310].setReadOnly(true);
		_sharedProperties[311] = makeSingleSharedInstance(311);
        if (_sharedProperties[311] != null)
			_sharedProperties[311].setReadOnly(true);
		_sharedProperties[312] = makeSingleSharedInstance(312);
        if (_sharedProperties[312] != null)
			_sharedProperties[312].setReadOnly(true);
		_sharedProperties[313] = makeSingleSharedInstance(313);
        if (_sharedProperties[313] != null)
			_sharedProperties[313].setReadOnly(true);
		_sharedProperties[314] = makeSingleSharedInstance(314);
        if (_sharedProperties[314] != null)
			_sharedProperties[314].setReadOnly(true);
		_sharedProperties[315] = makeSingleSharedInstance(315);
        if (_sharedProperties[315] != null)
			_sharedProperties[315].setReadOnly(true);
		_sharedProperties[316] = makeSingleSharedInstance(316);
        if (_sharedProperties[316] != null)
			_sharedProperties[316].setReadOnly(true);
		_sharedProperties[317] = makeSingleSharedInstance(317);
        if (_sharedProperties[317] != null)
			_sharedProperties[317].setReadOnly(true);
		_sharedProperties[318] = makeSingleSharedInstance(318);
        if (_sharedProperties[318] != null)
			_sharedProperties[318].setReadOnly(true);
		_sharedProperties[319] = makeSingleSharedInstance(319);
        if (_sharedProperties[319] != null)
			_sharedProperties[319].setReadOnly(true);
		// populateSharedProperties is public and neither final nor static, so a subclass may
		// override it. The table contents described here hold only when this body is the one that
		// runs, or when an override calls it.
		_sharedProperties[320] = makeSingleSharedInstance(320);
        if (_sharedProperties[320] != null)
			_sharedProperties[320].setReadOnly(true);
		_sharedProperties[321] = makeSingleSharedInstance(321);
        if (_sharedProperties[321] != null)
			_sharedProperties[321].setReadOnly(true);
		_sharedProperties[322] = makeSingleSharedInstance(322);
        if (_sharedProperties[322] != null)
			_sharedProperties[322].setReadOnly(true);
		_sharedProperties[323] = makeSingleSharedInstance(323);
        if (_sharedProperties[323] != null)
			_sharedProperties[323].setReadOnly(true);
		_sharedProperties[324] = makeSingleSharedInstance(324);
        if (_sharedProperties[324] != null)
			_sharedProperties[324].setReadOnly(true);
		_sharedProperties[325] = makeSingleSharedInstance(325);
        if (_sharedProperties[325] != null)
			_sharedProperties[325].setReadOnly(true);
		_sharedProperties[326] = makeSingleSharedInstance(326);
        if (_sharedProperties[326] != null)
			_sharedProperties[326].setReadOnly(true);
		_sharedProperties[327] = makeSingleSharedInstance(327);
        if (_sharedProperties[327] != null)
			_sharedProperties[327].setReadOnly(true);
		_sharedProperties[328] = makeSingleSharedInstance(328);
        if (_sharedProperties[328] != null)
			_sharedProperties[328].setReadOnly(true);
		_sharedProperties[329] = makeSingleSharedInstance(329);
        if (_sharedProperties[329] != null)
			_sharedProperties[329].setReadOnly(true);
		_sharedProperties[330] = makeSingleSharedInstance(330);
        if (_sharedProperties[330] != null)
			_sharedProperties[330].setReadOnly(true);
		_sharedProperties[331] = makeSingleSharedInstance(331);
        if (_sharedProperties[331] != null)
			_sharedProperties[331].setReadOnly(true);
		_sharedProperties[332] = makeSingleSharedInstance(332);
        if (_sharedProperties[332] != null)
			_sharedProperties[332].setReadOnly(true);
		// Id 333 is the last one listed and equals the array length minus one, the highest index a
		// 334-slot array accepts. Any new id of 334 or more needs a longer array, or its store
		// would throw ArrayIndexOutOfBoundsException.
		_sharedProperties[333] = makeSingleSharedInstance(333);
        // After this last guard, 297 of the 334 slots have been written with the hook's results
        // and 37 are untouched: 0, 231 to 252, 261, 275 to 285, 300 and 305. Every written slot
        // that is not null has had setReadOnly(true) called on its object.
        if (_sharedProperties[333] != null)
			_sharedProperties[333].setReadOnly(true);
	}

	/**
	 * Creates the single shared instance for the given property index.
	 * @param propId the index
	 * @return the generated property
	 */
	public abstract Property makeSingleSharedInstance(int propId);
}
