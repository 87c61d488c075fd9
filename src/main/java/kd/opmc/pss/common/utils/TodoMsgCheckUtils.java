/*
 * Checks todo messages before they are saved, with the codes of RecordErrorCode.
 */
package kd.opmc.pss.common.utils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.opmc.pss.common.bo.TodoMsgBo;
import kd.opmc.pss.webapi.enums.RecordErrorCode;

public class TodoMsgCheckUtils {

    private static final int REMARK_MAX_LENGTH = 1000;

    /**
     * Returns one entry for each relateId and error code, keyed "relateId==code", with the messages
     * of that key joined by ";". The BOs that fail are removed from the given list.
     */
    public static Map<String, Object> validateBos(String source, List<TodoMsgBo> bos) {
        Map<String, Object> errors = new LinkedHashMap<>();
        // removeIf changes the caller's list, so the list must support removal.
        bos.removeIf(bo -> !validateBo(bo, errors));
        return errors;
    }

    private static boolean validateBo(TodoMsgBo bo, Map<String, Object> errors) {
        Map<String, Object> required = new LinkedHashMap<>();
        required.put("taskName", bo.getTaskName());
        required.put("processor", bo.getProcessor());
        required.put("taskStatus", bo.getTaskStatus());
        required.put("appName", bo.getAppName());
        required.put("source", bo.getSource());
        required.put("relateId", bo.getRelateId());
        required.put("pcUrl", bo.getPcUrl());
        required.put("updateFlag", bo.getUpdateFlag());
        boolean valid = true;
        for (Map.Entry<String, Object> field : required.entrySet()) {
            if (isBlank(field.getValue())) {
                // Each blank field is reported, and addError always returns false. Two blank
                // fields on E1 therefore merge into one 001 entry:
                // "taskName参数不能为空。;processor参数不能为空。".
                valid = addError(errors, bo, RecordErrorCode.ERROR_CODE_001, field.getKey());
            }
        }
        if (bo.getRemark() != null && bo.getRemark().length() > REMARK_MAX_LENGTH) {
            valid = addError(errors, bo, RecordErrorCode.ERROR_CODE_002, "remark");
        }
        // A blank flag was already reported as 001, so it is not reported again as 003.
        if (!isBlank(bo.getUpdateFlag()) && !"0".equals(bo.getUpdateFlag()) && !"1".equals(bo.getUpdateFlag())) {
            valid = addError(errors, bo, RecordErrorCode.ERROR_CODE_003, "updateFlag");
        }
        return valid;
    }

    private static boolean isBlank(Object value) {
        // A whitespace-only string such as a pcUrl of " " counts as blank. A Map needs its own
        // emptiness test because an empty map's toString, "{}", is not blank.
        return value == null || value.toString().trim().isEmpty() || value instanceof Map && ((Map<?, ?>) value).isEmpty();
    }

    private static boolean addError(Map<String, Object> errors, TodoMsgBo bo, RecordErrorCode code, String field) {
        errors.merge(bo.getRelateId() + "==" + code.getCode(), RecordErrorCode.getAppendDesc(code, field),
                (first, second) -> first + ";" + second);
        return false;
    }
}
