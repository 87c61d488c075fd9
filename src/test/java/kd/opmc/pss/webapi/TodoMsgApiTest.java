package kd.opmc.pss.webapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.opmc.pss.webapi.model.TodoMsgReqModel;
import kd.opmc.pss.webapi.model.TodoMsgRespModel;

class TodoMsgApiTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections. Without it the
     * data would be lost, because every helper query and every DB.update opens and closes its own
     * connection.
     */
    private static final String URL =
            "jdbc:h2:mem:todomsgtest;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:todo_msg.sql'";

    @BeforeAll
    static void useTestDatabase() {
        // This must be set before any DB.update, which reads db.url on each call. The URL is the
        // same one the helpers open, so both sides see the same named database.
        System.setProperty("db.url", URL);
    }

    @BeforeEach
    void clearTable() throws SQLException {
        try (Connection connection = DriverManager.getConnection(URL)) {
            connection.createStatement().execute("DELETE FROM t_pss_todomsg");
        }
    }

    @Test
    void savesNewRecords() throws SQLException {
        CustomApiResult<TodoMsgRespModel> result = sync(record("R1", "0"), record("R2", "0"));

        assertTrue(result.isStatus());
        assertEquals("成功2条数据。", result.getMessage());
        assertEquals(2, result.getData().getSuccessNum());
        assertEquals(List.of("R1", "R2"), column("relate_id"));
        // taskName is stored as the JSON text of the map that record() sets.
        assertEquals("{\"zh_CN\":\"审批\"}", column("task_name").get(0));
    }

    @Test
    void updatesMatchedRecordAndIgnoresUnmatched() throws SQLException {
        // R1 is inserted first so that the update below finds a row matching processor 1001 and
        // relateId R1.
        sync(record("R1", "0"));
        TodoMsgReqModel update = record("R1", "1");
        update.setTaskStatus("1");

        // R9 matches no row, so it is not counted. The result still reports success, with
        // successNum 1 and the note about ignored updates.
        CustomApiResult<TodoMsgRespModel> result = sync(update, record("R9", "1"));

        assertTrue(result.isStatus());
        assertEquals(1, result.getData().getSuccessNum());
        assertEquals("成功1条数据，更新数据若存在未匹配处理人及任务ID的数据，已被忽略。", result.getMessage());
        assertEquals(List.of("R1"), column("relate_id"));
        assertEquals(List.of("1"), column("task_status"));
    }

    @Test
    void reportsRejectedRecordsAndSavesValidOnes() throws SQLException {
        TodoMsgReqModel missing = record("E1", "0");
        missing.setTaskName(null);
        missing.setProcessor(null);
        TodoMsgReqModel tooLong = record("E2", "0");
        tooLong.setRemark("x".repeat(1001));

        // Three of the four records fail their checks. Only R1 is saved, and the status is false.
        CustomApiResult<TodoMsgRespModel> result = sync(missing, tooLong, record("E3", "2"), record("R1", "0"));

        assertFalse(result.isStatus());
        assertEquals("数据校验不通过。", result.getMessage());
        // Error records follow input order, and E1's two 001 failures arrive as one record.
        assertEquals(List.of("E1:001", "E2:002", "E3:003"), errors(result));
        assertEquals("taskName参数不能为空。;processor参数不能为空。", result.getData().getErrorRecords().get(0).getErrorMsg());
        assertEquals(1, result.getData().getSuccessNum());
        assertEquals(List.of("R1"), column("relate_id"));
    }

    @Test
    void reportsRecordsFlaggedInvalidAfterValidatorRows() throws SQLException {
        TodoMsgReqModel flagged = record("F1", "0");
        // A model that arrives already flagged invalid is reported with its own code and message
        // after the validator's errors. Neither record here is saved.
        flagged.setValFlag(false);
        flagged.setErrorCode("009");
        flagged.setErrorMsg("flagged");
        TodoMsgReqModel missing = record("E1", "0");
        // A whitespace-only pcUrl counts as blank, so this record fails with 001.
        missing.setPcUrl(" ");

        CustomApiResult<TodoMsgRespModel> result = sync(flagged, missing);

        assertFalse(result.isStatus());
        assertEquals(List.of("E1:001", "F1:009"), errors(result));
        assertEquals("flagged", result.getData().getErrorRecords().get(1).getErrorMsg());
        assertEquals(List.of(), column("relate_id"));
    }

    @Test
    void answersEmptyBatchWithMessageOnly() {
        CustomApiResult<TodoMsgRespModel> result = sync();

        assertFalse(result.isStatus());
        assertEquals("所有参数为空。", result.getMessage());
        assertNull(result.getData());
    }

    @Test
    void rethrowsFailureAsBizExceptionWithCode400() {
        KDBizException thrown = assertThrows(KDBizException.class, () -> sync(record("R1", "0"), null));

        assertEquals("400", thrown.getErrorCode().getCode());
    }

    private static CustomApiResult<TodoMsgRespModel> sync(TodoMsgReqModel... records) {
        // Copied into an ArrayList because Arrays.asList alone does not support removal, and the
        // code under test may remove records from the list.
        return new TodoMsgApi().syncTodoMsgService(new ArrayList<>(Arrays.asList(records)));
    }

    /**
     * Sets every field the validator requires, so each test makes a record invalid by clearing or
     * changing one field.
     */
    private static TodoMsgReqModel record(String relateId, String updateFlag) {
        TodoMsgReqModel model = new TodoMsgReqModel();
        model.setTaskName(Map.of("zh_CN", "审批"));
        model.setProcessor(1001L);
        model.setTaskStatus("0");
        model.setAppName("10");
        model.setSource("0");
        model.setRelateId(relateId);
        model.setPcUrl("http://localhost/todo");
        model.setUpdateFlag(updateFlag);
        return model;
    }

    private static List<String> errors(CustomApiResult<TodoMsgRespModel> result) {
        return result.getData().getErrorRecords().stream().map(e -> e.getRelateId() + ":" + e.getErrorCode())
                .collect(Collectors.toList());
    }

    private static List<String> column(String name) throws SQLException {
        List<String> values = new ArrayList<>();
        try (Connection connection = DriverManager.getConnection(URL);
             ResultSet rows = connection.createStatement().executeQuery("SELECT " + name + " FROM t_pss_todomsg ORDER BY id")) {
            while (rows.next()) {
                values.add(rows.getString(1));
            }
        }
        return values;
    }
}
