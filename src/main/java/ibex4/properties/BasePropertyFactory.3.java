/*
 * Fills a per-object table of Property objects by asking the concrete subclass, through its
 * makeSingleSharedInstance hook, for one object per numeric id. populateSharedProperties calls the
 * hook once for each of a fixed set of ids in ascending order. It stores each result in the array
 * slot whose index equals that id, and calls setReadOnly(true) on every result that is not null.
 * The id is thus the lookup key: after the walk, _sharedProperties[id] holds exactly what
 * makeSingleSharedInstance(id) returned. Slots for ids the walk never names, index 0 among them,
 * keep whatever they already held, which is null on a newly built object.
 */
package ibex4.properties;

/**
 * Abstract class used as a superclass to the generated property factory code.
 */
public abstract class BasePropertyFactory
{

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
