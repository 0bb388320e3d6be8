/*
 * Maps a property id to its absolute counterpart through the Ids.lrtb table. A zero entry means
 * there is none; it is logged as severe and returned as 0.
 */
package ibex4.utils;

import ibex4.constants.Ids;
import ibex4.logging.Logger;

public class LeftToRightTopToBottomAttributeTranslator {

	
	private LeftToRightTopToBottomAttributeTranslator(){
		
	}
	
	
	public static short findAbsoluteId(short id) {

		short absoluteId = Ids.lrtb[id];
		if (absoluteId == 0) {
			Logger.getLogger().severe(new StringBuffer().append("No absolute id for property '").append(Ids.names[id]).append("'").toString());
		}

		return absoluteId;
	}
	
	
}
