/*
 * Collects the constants of the batch upload and download feature. These cover the Excel column
 * headers and sheet names for the read-only and re-uploadable downloads, and the Long codes for
 * operation type and for upload processing state. They also cover file suffix, size and queue
 * limits, and the cache names for the inactive-idea download. Two small label enums and a helper
 * that maps CpcStatus intelligent-match ordinals to column text complete it. The codes are plain
 * Long values rather than an enum, so nothing keeps a type code from being compared with a status
 * code.
 */
package com.evrovan.bizdev.dubhe.cpc.batch.constants;

import com.evrovan.bizdev.cpc.utils.enums.CpcStatus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 批量功能常量定义.
 *
 */
public class BatchConstants {
    /**
     * The 21 headers run from plan down to idea status, and their order fixes each column's
     * position in the read-only download.
     */
    public static final String[] BATCH_DOWNLOAD_TITLE = {
            "推广计划", "推广计划每日预算", "推广计划投放地区", "推广组", "组出价", "关键词", "匹配方式",
            "关键词状态", "能否展现", "关键词出价", "质量度", "关键词访问url", "点击次数", "消耗", "创意ID",
            "创意标题", "创意描述1", "创意描述2", "访问url", "显示url", "创意状态"};

    /**
     * The four FORUPDATE header arrays pair with the four sheet names below by suffix: PLAN, GRP,
     * IDEA and CPC. Headers marked 必填 are required and those marked 选填 are optional, as their
     * labels say.
     */
    public static final String[] BATCH_DOWNLOAD_FORUPDATE_TITLE_PLAN = {
            "推广计划名称（必填）", "推广计划每日预算（选填）", "推广计划投放地区（选填）", "是否内容关联（选填）"};

    public static final String[] BATCH_DOWNLOAD_FORUPDATE_TITLE_GRP = {
            "推广计划名称（必填）", "推广组（必填）", "推广组出价（必填）"};

    public static final String[] BATCH_DOWNLOAD_FORUPDATE_TITLE_IDEA = {
            "创意ID（必填）", "推广计划名称（必填）", "推广组（必填）", "标题（必填）", "描述1（必填）", "描述2（选填）", "访问url（必填）",
            "显示url（选填）"};

    /**
     * The last column's label echoes the texts of CpcStatus.isUseGprPriceEnum.
     */
    public static final String[] BATCH_DOWNLOAD_FORUPDATE_TITLE_CPC = {
            "推广计划名称（必填）", "推广组（必填）", "关键词（必填）", "匹配方式（必填）", "访问url（选填）", "出价（选填）", "是否使用组出价（必填）"};

    public static final String BATCH_FORUPDATE_SHEETNAME_PLAN = "修改推广计划设置";

    public static final String BATCH_FORUPDATE_SHEETNAME_GRP = "修改推广组设置";

    public static final String BATCH_FORUPDATE_SHEETNAME_IDEA = "修改创意设置";

    public static final String BATCH_FORUPDATE_SHEETNAME_CPC = "修改关键词设置";

    /**
     * The two file names differ only in their bracketed note: the FORUPDATE name marks the file
     * that can be uploaded back, and the other marks the file that cannot.
     */
    public static final String BATCH_DOWNLOAD_FILE_NAME_FORUPDATE = "批量下载（可上传模板）";

    public static final String BATCH_DOWNLOAD_FILE_NAME = "批量下载（不可上传模板）";

    public static final String ENCODING_UTF_8 = "UTF-8";

    /** batch download excel content type */
    public static final String BATCH_DOWNLOAD_CONTENT_TYPE = "text/html; charset=UTF-8";

    /**
     * 客户经理批量上传.
     */
    public static final Long AGENT_ACTIVE_UPLOAD = 1l;

    /**
     * 客户经理批量下载.
     */
    public static final Long AGENT_ACTIVE_DOWNLOAD = 2l;

    /**
     * 管理员批量上传.
     */
    public static final Long ADMIN_ACTIVE_UPLOAD = 3l;

    /**
     * 管理员批量下载.
     */
    public static final Long ADMIN_ACTIVE_DOWNLOAD = 4l;

    /**
     * 管理员预聚类批量下载.
     */
    public static final Long PRE_CLUSTER_DOWNLOAD = 5l;

    /**
     * 客户经理批量上传(可修改模板).
     */
    public static final Long AGENT_UPLOAD = 6l;

    /**
     * 客户经理批量下载(可修改模板).
     */
    public static final Long AGENT_DOWNLOAD = 7l;

    /**
     * 管理员批量新增推广计划.
     */
    public static final Long ADMIN_BATCH_ADD = 8l;

    /**
     * 管理员批量下载.
     */
    public static final Long ADMIN_BATCH_DOWNLOAD = 9l;

    /**
     * 管理员批量修改推广计划计算.
     */
    public static final Long ADMIN_BATCH_MODIFY = 10l;

    /**
     * 批量上传(文件上传).
     */
    public static final Long BATCHUPLOAD_TYPE = 11l;

    /**
     * Continues the operation-type sequence directly after BATCHUPLOAD_TYPE.
     */
    public static final Long AGENTBATCHEDIT_TYPE = 12l;

    /**
     * -1 lies outside both the type codes 1 to 12 and the status codes 0 to 4. Those two ranges
     * overlap, so 1 can mean AGENT_ACTIVE_UPLOAD or PROCESSING, depending on the field it is read
     * from.
     */
    public static final Long SYSTEM_EXCEPTION = -1l;

    /**
     * 批量上传未处理.
     */
    public static final Long UNPROCESS = 0l;

    /**
     * 批量上传处理中.
     */
    public static final Long PROCESSING = 1l;

    /**
     * 批量上传处理完成.
     */
    public static final Long PROCESSED = 2l;

    /**
     * 批量上传处理异常.
     */
    public static final Long PROCESSED_EORROR = 3l;

    /**
     * 文件格式错误.
     */
    public static final Long UPLOAD_FAIL = 4l;

    /**
     * 批量添加关键词类型.
     */
    public static final Set<Long> taskSet = new HashSet<Long>();

    public static final Object obj = new Object();

    /**
     * Builds a fresh HashMap on every call from the CpcStatus ordinals, so NO (0) maps to 精确 and
     * YES (1) maps to 广泛. A caller may change the returned map without affecting other callers.
     */
    public static Map<Integer, String> getIsExactMatchMap() {
        final Map<Integer, String> isExactMatchMap = new HashMap<Integer, String>();
        isExactMatchMap.put(CpcStatus.isIntelligentMatchEnum.NO.ordinal(), "精确");
        isExactMatchMap.put(CpcStatus.isIntelligentMatchEnum.YES.ordinal(), "广泛");
        return isExactMatchMap;
    }

    /**
     * 上传方式枚举：批量上传、API上传.
     *
     */
    public enum uploadSearchTypeEnum {
        BATCHUPLOAD("批量上传"),
        APIUPLOAD("API上传");

        Integer value;
        String text;
        public String getText() {
            return text;
        }

        uploadSearchTypeEnum(String text) {
            this.text = text;
        }

        /**
         * Positional lookup that matches declaration order: 0 gives BATCHUPLOAD and 1 gives
         * APIUPLOAD. Any other value leaves text null, which is then returned.
         */
        public static uploadSearchTypeEnum parseText(int i) {
            uploadSearchTypeEnum text = null;
            switch (i) {
                case 0:
                    text = BATCHUPLOAD;
                    break;
                case 1:
                    text = APIUPLOAD;
                    break;
                default:
                    break;
            }
            return text;
        }
    }

    /**
     * 下载文件生成状态枚举：未生成、处理中、已生成.
     *
     */
    public enum DownloadInactiveTypeEnum {
        /**
         * The constants follow a file's generation sequence: not yet generated, in progress, then
         * done.
         */
        HAVENOT("未生成"),
        PROCESSING("处理中"),
        DONE("已生成");

        Integer value;
        String text;
        public String getText() {
            return text;
        }

        DownloadInactiveTypeEnum(String text) {
            this.text = text;
        }
    }

    /**
     * 批量上传文件后缀.
     */
    public static final String BATCH_UPLOAD_FILE_ENDTAG = ".xls";

    /**
     * API上传文件后缀.
     */
    public static final String BATCH_UPLOAD_FILE_API_ENDTAG = ".zip";

    /**
     * 批量上传文件大小限制.
     */
    public static final Integer BATCH_UPLOAD_FILE_SIZE = 5242880;

    /**
     * API上传文件大小限制.
     */
    public static final Integer BATCH_UPLOAD_FILE_API_SIZE = 20971520;

    /**
     * 队列中上传文件最大数量.
     */
    public static final Integer BATCH_UPLOAD_FILE_UNPROCESS_MAXCOUNT = 5;

    /**
     * 排队文件最大数量.
     */
    public static final Integer BATCH_UPLOAD_API_FILE_UNPROCESS_MAXCOUNT = 1;

    /**
     * 队列名称.
     */
    public static final String BATCH_UPLOAD_MQ_QUEUE_NAME = "cpcBatchQueue";

    /**
     * 队列名称.
     */
    public static final String BATCH_UPLOAD_MQ_QUEUE_API_NAME = "panamaQueueAPIImport";

    /**
     * 批量下载未激活创意最大下载数.
     */
    public static final Integer BATCH_DOWNLOAD_MAXCOUNT = 100000;

    /**
     * This domain and the next differ only by the _step suffix, which keeps two separate cache
     * domains, the second holding step entries.
     */
    public static final String DOWNLOAD_INACTIVE_CACHE_DOMAIN = "download_inactive";//缓存domain

    public static final String DOWNLOAD_INACTIVE_STEP_CACHE_DOMAIN = "download_inactive_step";//缓存domain

    /**
     * Unlike the two domains above, this value names a set, which holds the accounts whose
     * inactive file still needs generating, as its value says.
     */
    public static final String DOWNLOAD_INACTIVE_ACCOUNT_SET = "need_generate_inactive_account_set";//set名字


    public static final Integer DOWNLOAD_INACTIVE_IDEL_TIME = 60;//批量下载过程中，下载步骤状态查询最大空闲时间（超过未活动时间，不认为批量下载仍在进行）minutes

    /**
     * This is three times the 60-minute idle limit above, so a stalled download stops counting as
     * active well before its file is removed.
     */
    public static final Integer DOWNLOAD_INACTIVE_CACHE_LIVE_TIME = 180;//批量下载文件存在时间(超过这个时间文件将被删除) minutes

    /**
     * A third cache name, distinct from both download_inactive domains.
     */
    public static final String CACHE_DOMAIN = "inactive_account_download";//缓存名

}
