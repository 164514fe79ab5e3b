/*
 * Holds a four-constant enum whose parse turns an int code back into a constant by matching
 * ordinals.
 */
package com.evrovan.bizdev.constants;

public class BizValidateConstants {
    public enum typeEnum {
        cpcplantype,cpcgrptype,cpctype,cpcideatype;
        /**
         * Codes 0 to 3 follow declaration order; any other code, such as 4 or -1, returns null.
         */
        public static typeEnum parse(int t)
        {
            if(t == cpcplantype.ordinal())
                return cpcplantype;
            else if(t == cpcgrptype.ordinal())
                return cpcgrptype;
            else if(t == cpctype.ordinal())
                return cpctype;
            else if(t == cpcideatype.ordinal())
                return cpcideatype;
            else
                return null;
        }
    }
}
