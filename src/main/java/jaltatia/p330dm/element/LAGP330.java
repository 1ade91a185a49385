/*
 * Provides a logical link-aggregation port drawn with the "p330lag.gif" icon. Its port number is
 * the group identifier modulo 100, and its index adds 100 to that, so identifier 203 gives port 3
 * and index 103.
 */
package jaltatia.p330dm.element;

import jaltatia.dm.lag.LAG_LogicalPort;

import unnamed.IconElement;
import unnamed.MemberPortGroup;
import unnamed.ModelSource;

public class LAGP330 extends LAG_LogicalPort implements ModelSource {

        public IconElement icon = new IconElement();

        public IconElement getModel(){
	    	return icon;
		}


		public LAGP330(MemberPortGroup lagGroup){
			super(lagGroup);
			icon.setImagePath("p330lag.gif");
		}

		public int getPortNumber(){
			return super.lagGroup.identifier % 100;
		}

		public int getIndex(){
			return getPortNumber()+100;
		}


}
