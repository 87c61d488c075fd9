/*
 * Checks RecordErrorCode's helpers: pulling the code out of a message carrying an ErrorCode=<code>
 * marker, stripping that marker, leaving an unmarked message unchanged with an empty code, and
 * appending a field name to a code's description.
 */
package kd.opmc.pss.webapi.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RecordErrorCodeTest {

    @Test
    void findsAndStripsErrorCodeMarker() {
        assertEquals("002", RecordErrorCode.getErrorCode("too long ErrorCode=002"));
        assertEquals("too long ", RecordErrorCode.getErrorMsg("too long ErrorCode=002", "002"));
    }

    @Test
    void leavesMessageWithoutMarkerAsItIs() {
        assertEquals("", RecordErrorCode.getErrorCode("too long"));
        assertEquals("too long", RecordErrorCode.getErrorMsg("too long", ""));
    }

    @Test
    void appendsDescriptionToMessage() {
        assertEquals("taskName参数不能为空。", RecordErrorCode.getAppendDesc(RecordErrorCode.ERROR_CODE_001, "taskName"));
    }
}
