/*
 * Three fixed error codes, each with a localized description. Static helpers find a marker of the
 * form "ErrorCode=NNN" inside a message and strip it out.
 */
package kd.opmc.pss.webapi.enums;

import kd.hr.hbp.common.model.MultiLangEnumBridge;
import kd.hr.hbp.common.util.HRStringUtils;

public enum RecordErrorCode {

    /**
     * 参数不能为空
     */
    ERROR_CODE_001("001", new MultiLangEnumBridge("参数不能为空。", "RecordErrorCode_0", "opmc-pss-webapi")),

    /**
     * 参数长度不合法
     */
    ERROR_CODE_002("002", new MultiLangEnumBridge("参数长度不合法。", "RecordErrorCode_1", "opmc-pss-webapi")),
    /**
     * 参数不合法
     */
    ERROR_CODE_003("003", new MultiLangEnumBridge("参数不合法。", "RecordErrorCode_2", "opmc-pss-webapi"));

    private String code;

    private MultiLangEnumBridge desc;

    RecordErrorCode(String code, MultiLangEnumBridge desc) {
        this.code = code;
        this.desc = desc;

    }

    private static final String ERROR_CODE = "ErrorCode=";

    /**
     * Checks the codes in declaration order and returns the first whose marker appears in the
     * message, or "" when none does. For example, "too long ErrorCode=002" gives "002".
     */
    public static String getErrorCode(String message) {
        for (RecordErrorCode value : RecordErrorCode.values()) {
            String errorCode = ERROR_CODE + value.getCode();
            if (message.contains(errorCode)) {
                return value.getCode();
            }
        }
        return "";
    }

    /**
     * replaceAll treats its first argument as a regex; these markers contain no regex
     * metacharacters. Continuing the example, the result is "too long " with the trailing space
     * kept.
     */
    public static String getErrorMsg(String message, String errorCode) {
        if (HRStringUtils.isEmpty(errorCode)) {
            return message;
        }
        return message.replaceAll(ERROR_CODE + errorCode, "");
    }

    /**
     * The description is appended with no separator.
     */
    public static String getAppendDesc(RecordErrorCode errorCode, String message) {
        return message + errorCode.getDesc();
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return this.desc.loadKDString();
    }
}
