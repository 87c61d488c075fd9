/*
 * The response data for one sync call: how many records were saved and one error row for each
 * record that was rejected.
 */
package kd.opmc.pss.webapi.model;

import java.io.Serializable;
import java.util.List;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class TodoMsgRespModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Set by saveRecords, and 0 whenever no records reach the save step.
     */
    @ApiParam(value = "successNum", message = "successNum", example = "1")
    private Integer successNum;

    /**
     * The call's status is true only when this list is empty.
     */
    @ApiParam(value = "errorRecords", message = "errorRecords")
    private List<TodoMsgErrorRespModel> errorRecords;

    public Integer getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(Integer successNum) {
        this.successNum = successNum;
    }

    public List<TodoMsgErrorRespModel> getErrorRecords() {
        return errorRecords;
    }

    public void setErrorRecords(List<TodoMsgErrorRespModel> errorRecords) {
        this.errorRecords = errorRecords;
    }

}
