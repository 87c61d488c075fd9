/*
 * One rejected record as reported back to the caller: the caller's relateId together with the
 * error code and message.
 */
package kd.opmc.pss.webapi.model;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class TodoMsgErrorRespModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiParam(value = "relateId", required = true, message = "relateId:Row data relate ID", example = "111001")
    private String relateId;

    @ApiParam(value = "errorCode", required = true, message = "errorCode", example = "001")
    private String errorCode;

    @ApiParam(value = "errorMsg", required = true, message = "errorMsg", example = "taskName is null")
    private String errorMsg;

    public TodoMsgErrorRespModel() {}

    public TodoMsgErrorRespModel(@NotBlank String relateId, String errorCode, String errorMsg) {
        this.relateId = relateId;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}
