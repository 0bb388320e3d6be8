/*
 * Maps a relative property id to its absolute id for right-to-left, top-to-bottom writing through
 * the Ids.rltb table.
 */
package ibex4.utils;

import ibex4.constants.Ids;
import ibex4.logging.Logger;

public class RightToLeftTopToBottomAttributeTranslator {
    
        private RightToLeftTopToBottomAttributeTranslator() {
        }
    
        public static short findAbsoluteId(short relativeId) {
            short absoluteId = Ids.rltb[relativeId];
            // Zero means no mapping; it is logged and still returned.
            if (absoluteId == 0) {
                Logger.getLogger().severe("No absolute id for property '" + Ids.names[relativeId] + "'");
            }
            return absoluteId;
        }
}
