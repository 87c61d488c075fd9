/*
 * Saves todo messages: new ones are inserted, and updates are matched by processor and relateId.
 */
package kd.opmc.pss.business.application.service;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.opmc.pss.common.bo.TodoMsgBo;

public class TodoMsgApplicationService {

    private static final DBRoute ROUTE = DBRoute.of("opmc");

    private static final String INSERT_SQL = "INSERT INTO t_pss_todomsg (task_name, node_name, task_type, sender, "
            + "create_time, modify_time, remark, task_status, app_name, source, pc_url, mobile_url, parameter, "
            + "update_flag, processor, relate_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    private static final String UPDATE_SQL = "UPDATE t_pss_todomsg SET task_name = ?, node_name = ?, task_type = ?, "
            + "sender = ?, create_time = ?, modify_time = ?, remark = ?, task_status = ?, app_name = ?, source = ?, "
            + "pc_url = ?, mobile_url = ?, parameter = ?, update_flag = ? WHERE processor = ? AND relate_id = ?";

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Inserts the BOs whose updateFlag is "0" and updates the rows matched by the BOs whose
     * updateFlag is "1"; an update that matches no row is ignored. Returns how many BOs were
     * inserted or matched.
     */
    public int saveOrUpdateTodoMsg(String source, List<TodoMsgBo> bos) {
        int successNum = 0;
        for (TodoMsgBo bo : bos) {
            Object[] params = {toJson(bo.getTaskName()), toJson(bo.getNodeName()),
                bo.getTaskType(), bo.getSender(), bo.getCreateTime(), bo.getModifyTime(), bo.getRemark(),
                bo.getTaskStatus(), bo.getAppName(), bo.getSource(), bo.getPcUrl(), bo.getMobileUrl(),
                bo.getParameter(), bo.getUpdateFlag(), bo.getProcessor(), bo.getRelateId()};
            String sql = "1".equals(bo.getUpdateFlag()) ? UPDATE_SQL : INSERT_SQL;
            if (DB.update(ROUTE, sql, params) > 0) {
                successNum++;
            }
        }
        return successNum;
    }

    /**
     * A language-to-text map as JSON text, or null for none.
     */
    private static String toJson(Map<String, String> text) {
        try {
            return text == null ? null : MAPPER.writeValueAsString(text);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
