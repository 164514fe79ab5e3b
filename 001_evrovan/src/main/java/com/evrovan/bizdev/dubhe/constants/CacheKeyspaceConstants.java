/*
 * Holds the string prefixes used to build cache keys for plans, groups, ideas, permissions,
 * reports, sessions, industries and refuse-reason codes. Most values end with a dot, so appending
 * an identifier gives one key per entity.
 */
package com.evrovan.bizdev.dubhe.constants;

/**
 * 缓存类型key常量.
 *
 */
public class CacheKeyspaceConstants {
    // Dubhe
    public static final String PLAN_DTO_BY_ACCOUNT_ID = "Dubhe.Plan.Dto.ByAccountId.";

    /**
     * The Id and Dto variants for the same owner differ in their middle segment, so their keys
     * never collide for the same account id.
     */
    public static final String PLAN_ID_BY_ACCOUNT_ID = "Dubhe.Plan.Id.ByAccountId.";

    public static final String PLAN_DTO = "Dubhe.Plan.Dto.";

    public static final String GROUP_DTO_BY_PLAN_ID = "Dubhe.Group.Dto.ByPlanId.";

    public static final String GROUP_ID_BY_PLAN_ID = "Dubhe.Group.Id.ByPlanId.";

    public static final String GROUP_ID_BY_ACCOUNT_ID = "Dubhe.Group.Id.ByAccountId.";

    public static final String GROUP_DTO = "Dubhe.Group.Dto.";

    public static final String IDEA_DTO_BY_GROUP_ID = "Dubhe.Idea.Dto.ByGroupId.";

    public static final String IDEA_ID_BY_GROUP_ID = "Dubhe.Idea.Id.ByGroupId.";

    public static final String IDEA_DTO = "Dubhe.Idea.Dto.";

    public static final String PERMISSION = "Dubhe.Permission.";

    // 报表
    public static final String REPORT_REPORT = "Dubhe.Report.";

    /**
     * Every report prefix below starts with REPORT_REPORT, so a pattern built from that bare
     * prefix would also match all of these keys.
     */
    public static final String REPORT_COUNT = "Dubhe.Report.Count.";

    public static final String REPORT_CLICK = "Dubhe.Report.Click.";

    public static final String REPORT_CONSUME = "Dubhe.Report.Consume.";

    public static final String REPORT_PV = "Dubhe.Report.PV.";

    public static final String REPORT_TRANSFORM = "Dubhe.Report.Transform.";

    public static final String REPORT_DOWNLOAD = "Dubhe.Report.Download.";

    /**
     * Title and Data both extend REPORT_DOWNLOAD, so a match on that prefix covers them as well.
     */
    public static final String REPORT_DOWNLOAD_TITLE = "Dubhe.Report.Download.Title.";

    public static final String REPORT_DOWNLOAD_DATA = "Dubhe.Report.Download.Data.";

    public static final String REPORT_TREND = "Dubhe.Report.Trend.";

    // Session
    public static final String DESTROYED_SESSION_ID = ".DestroyedSessionId.";

    /**
     * Unlike the Dubhe prefixes, these two session values also begin with a dot and carry no Dubhe
     * namespace of their own.
     */
    public static final String TICKET_TO_SESSION_ID_MAPPING = ".Ticket.To.SessionId.";

    //行业
    public static final String UNIONWEBINDUSTRY = "Dubhe.UnionWebIndustry.";
    //行业-名称
    public static final String UNIONWEBINDUSTRY_NAME = "Dubhe.UnionWebIndustry.Name.";
    //拒绝原因code
    public static final String REFUSEREASONCODE = "Dubhe.ResuseReasonCode.";
}
