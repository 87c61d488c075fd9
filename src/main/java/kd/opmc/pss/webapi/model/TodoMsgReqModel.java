package kd.opmc.pss.webapi.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class TodoMsgReqModel implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;

    /**
     * taskName and nodeName are maps of string to string. They are copied as they are, with no
     * processing in this model.
     */
    @ApiParam(required = true, value = "taskName", example = "WQ20240828-H1（HROrg xxx）-check", message = "taskName")
    private Map<String, String> taskName;

    @ApiParam(value = "nodeName", example = "check", message = "nodeName")
    private Map<String, String> nodeName;

    @ApiParam(value = "taskType", example = "1001", message = "taskType")
    private String taskType;

    @ApiParam(value = "sender", example = "1858059011841164288", message = "sender")
    private Long sender;

    @ApiParam(value = "createTime", example = "2024-08-20 13:37:33", message = "createTime")
    private Date createTime;

    @ApiParam(value = "modifyTime", example = "2024-09-05 13:37:33", message = "modifyTime")
    private Date modifyTime;

    @ApiParam(required = true, value = "processor", example = "1858059011841164288", message = "processor")
    private Long processor;

    /**
     * The "ErrorCode=002" text in this description has the same form as the marker
     * RecordErrorCode.getErrorCode searches for.
     */
    @ApiParam(value = "remark,Length cannot exceed 1000 ErrorCode=002", example = "remark", message = "remark")
    private String remark;

    @ApiParam(required = true, value = "taskStatus", example = "0", message = "taskStatus")
    private String taskStatus;

    @ApiParam(required = true, value = "appName", example = "10", message = "appName")
    private String appName;

    @ApiParam(required = true, value = "source", example = "0", message = "source")
    private String source;

    @ApiParam(required = true, value = "relateId", example = "0", message = "relateId")
    private String relateId;

    /**
     * Only pcUrl is tied to a validation group (Save). The other required fields belong to no
     * group.
     */
    @ApiParam(required = true, value = "pcUrl", example = "http://localhost:8080/ierp/?formId=wf_approvalpage_bac&type=toHandle&taskId=2031152665253332995",
            message = "pcUrl", groups = TodoMsgReqModel.Save.class)
    private String pcUrl;

    @ApiParam(value = "mobileUrl", example = "http://localhost:8080/ierp/?formId=wf_approvalpage_bac",
            message = "mobileUrl")
    private String mobileUrl;

    @ApiParam(value = "parameter", example = "a", message = "parameter")
    private String parameter;

    @ApiParam(required = true, value = "updateFlag", example = "0", message = "updateFlag")
    private String updateFlag;

    /**
     * Defaults to true, so a record counts as valid unless something sets it to false before the
     * endpoint runs. When it is false, the record is reported through errorCode and errorMsg and
     * is never saved.
     */
    private boolean valFlag = true;

    private String errorMsg;

    private String errorCode;

    public Map<String, String> getTaskName() {
        return taskName;
    }

    public void setTaskName(Map<String, String> taskName) {
        this.taskName = taskName;
    }

    public Map<String, String> getNodeName() {
        return nodeName;
    }

    public void setNodeName(Map<String, String> nodeName) {
        this.nodeName = nodeName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Long getSender() {
        return sender;
    }

    public void setSender(Long sender) {
        this.sender = sender;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Long getProcessor() {
        return processor;
    }

    public void setProcessor(Long processor) {
        this.processor = processor;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public boolean isValFlag() {
        return valFlag;
    }

    public void setValFlag(boolean valFlag) {
        this.valFlag = valFlag;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Empty marker interfaces used as validation group names, for example in the group attribute
     * on pcUrl.
     */
    public interface Save {
    }

    public interface Update {
    }
}
