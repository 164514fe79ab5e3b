/*
 * Defines constants for operation logs: a text encoding name, a maximum record length, and two
 * enums that pair each operation source and each user operation type with a Chinese display label.
 * Each enum's parse method turns an ordinal number back into its constant.
 */
package com.evrovan.business.constants.bizlog;

/**
 * 操作日志相关常量
 */
public class BizLogConstants {

    /**
     * 操作日志数据库编码
     */
    public static final String bizlogDBEncode = "UTF-8";

    /**
     * 操作记录最大长度
     */
    public static final int MAX_BIZLOG_LENGTH = 65535;

    /**
     * 操作来源
     */
    public enum SourceEnum {
        /**
         * Declaration order fixes each constant's ordinal, which parse matches against, so
         * reordering or inserting constants changes which constant a given number maps to.
         */
        AD_SYS("广告系统"),
        BATCH_SYS("批量操作"),
        API_SYS("API系统"),
        ADMIN_SYS("ADMIN系统"),
        API_UPLOAD("API一键导入"),
        BATCH_TRANS("一键平移");
        String text;

        SourceEnum(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        /**
         * Compares the argument with each constant's ordinal in turn, for example 2 gives API_SYS;
         * any value outside 0 to 5, including negatives, returns null.
         */
        public static SourceEnum parse(int ordinal) {
            if (ordinal == AD_SYS.ordinal()) {
                return AD_SYS;
            } else if (ordinal == BATCH_SYS.ordinal()) {
                return BATCH_SYS;
            } else if (ordinal == API_SYS.ordinal()) {
                return API_SYS;
            } else if (ordinal == ADMIN_SYS.ordinal()) {
                return ADMIN_SYS;
            } else if (ordinal == API_UPLOAD.ordinal()) {
                return API_UPLOAD;
            } else if (ordinal == BATCH_TRANS.ordinal()) {
                return BATCH_TRANS;
            }
            return null;
        }
    }

    /**
     * 用户操作类型
     */
    public enum EnumUserOperationType {
        P4P_OPERATION("广告客户自己操作"),
        AGENT_OPERATION("代理商为广告客户操作"),
        ADMIN_P4P_OPERATION("ADMIN代管客户操作"),
        ADMIN_AGENT_OPERATION("ADMIN代管代理商为广告客户操作"),
        MIS_OPERATION("MIS代管代理商为客户操作"),
        /**
         * The trailing comma before the semicolon adds no constant, so the five ordinals run 0 to
         * 4.
         */
        ;

        String text;

        EnumUserOperationType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        /**
         * For example 1 gives AGENT_OPERATION; any value outside 0 to 4 returns null, which
         * callers must handle.
         */
        public static EnumUserOperationType parse(int ordinal) {
            if (ordinal == P4P_OPERATION.ordinal()) {
                return P4P_OPERATION;
            } else if (ordinal == AGENT_OPERATION.ordinal()) {
                return AGENT_OPERATION;
            } else if (ordinal == ADMIN_P4P_OPERATION.ordinal()) {
                return ADMIN_P4P_OPERATION;
            } else if (ordinal == ADMIN_AGENT_OPERATION.ordinal()) {
                return ADMIN_AGENT_OPERATION;
            } else if (ordinal == MIS_OPERATION.ordinal()) {
                return MIS_OPERATION;
            }
            return null;
        }
    }
}
