/*
 * Groups the CPC status codes: an audit status class with explicit values -1, 0 and 1, and four
 * two-valued enums for pause, intelligent match, auto bidding and group price, each carrying a
 * display label. Every nested type offers a static parse that turns a stored int back into its
 * constant and returns null for anything it does not recognise, so callers must null-check the
 * result.
 */
package com.evrovan.bizdev.cpc.utils.enums;

/**
 * cpc常量定义
 *
 */

public class CpcStatus {
	
		/**
		 * Values here are explicit rather than positional, so REJECT can be -1, which an
		 * ordinal-based enum could not express.
		 */
		public static class checkStatusEnum {
		    public static checkStatusEnum REJECT = new checkStatusEnum(-1, "审核拒绝");
		    public static checkStatusEnum WAIT_AUDIT = new checkStatusEnum(0, "待审核");
		    public static checkStatusEnum APPROVE = new checkStatusEnum(1, "审核通过");

		    private int value;
		    private String text;

		    private checkStatusEnum (int value, String text) {
		        this.value = value;
		        this.text = text;
		    }

		    public String getText() {
		        return text;
		    }

		    public void setText(String text) {
		        this.text = text;
		    }

		    public int getValue() {
                return value;
            }

		    /**
		     * Compares i against each constant's value in turn: parse(-1) gives REJECT, parse(1)
		     * gives APPROVE, and parse(2) falls through to null.
		     */
		    public static checkStatusEnum parse(int i) {
		        if (i == REJECT.getValue()) {
		            return REJECT;
		        } else if (i == WAIT_AUDIT.getValue()) {
		            return WAIT_AUDIT;
		        } else if (i == APPROVE.getValue()){
		        	return APPROVE;
		        } else {
		            return null;
		        }
		    }
		}
	
		public enum ispauseEnum {
	        NO("非暂停"), 
	        YES("暂停");
	        
	        String text;
	        
	        public String getText() {
	        	return text;
	        }
	
	        ispauseEnum(String text) {
	            this.text = text;
	        }
	        /**
	         * Relies on declaration order: NO is declared first, so its ordinal is 0 and YES is 1.
	         * parse(1) returns YES and parse(5) returns null. Reordering the constants would
	         * silently swap the meaning of stored values.
	         */
	        public static ispauseEnum parse(int i) {
	            if (i == YES.ordinal()) {
	                return YES;
	            } else if (i == NO.ordinal()) {
	                return NO;
	            } else {
	                return null;
	            }
	        }
	    }
	    
	    public enum isIntelligentMatchEnum {
	        NO("非智能匹配/精确匹配"), 
	        YES("智能匹配/广泛匹配");
	
	        String text;
	        
	        public String getText() {
	        	return text;
	        }

	        isIntelligentMatchEnum(String text) {
	            this.text = text;
	        }
	        /**
	         * Same ordinal scheme: 0 is NO (exact match) and 1 is YES (broad match).
	         * BatchConstants.getIsExactMatchMap depends on these same ordinals.
	         */
	        public static isIntelligentMatchEnum parse(int i) {
	            if (i == YES.ordinal()) {
	                return YES;
	            } else if (i == NO.ordinal()) {
	                return NO;
	            } else {
	                return null;
	            }
	        }
	    }
	    
	    public enum isAutoEnum {
	    	NO("非自动竞价"), 
	        YES("自动竞价");
	
	        String text;
	        public String getText() {
	        	return text;
	        }
	        
	        isAutoEnum(String text) {
	            this.text = text;
	        }
	        public static isAutoEnum parse(int i) {
	            if (i == YES.ordinal()) {
	                return YES;
	            } else if (i == NO.ordinal()) {
	                return NO;
	            } else {
	                return null;
	            }
	        }
	    }
	    
	    public enum isUseGprPriceEnum {
	    	NO("不使用组出价"), 
	        YES("使用组出价");
	
	        String text;
	        public String getText() {
	        	return text;
	        }
	        
	        isUseGprPriceEnum(String text) {
	            this.text = text;
	        }
	        /**
	         * As in the other enums, 0 maps to NO and 1 to YES, and any other int yields null.
	         */
	        public static isUseGprPriceEnum parse(int i) {
	            if (i == YES.ordinal()) {
	                return YES;
	            } else if (i == NO.ordinal()) {
	                return NO;
	            } else {
	                return null;
	            }
	        }
	    }

}
