/*
 * One todo message inside the business layer, with the same properties as the API's TodoMsgReqModel
 * so that BeanUtils.copyProperties fills it.
 */
package kd.opmc.pss.common.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class TodoMsgBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Maps a language key to text. The service stores it as JSON, so {zh_CN=审批} becomes
     * {"zh_CN":"审批"}, and null is stored as null. The checker rejects a null or empty map here,
     * but nodeName is not required.
     */
    private Map<String, String> taskName;

    private Map<String, String> nodeName;

    private String taskType;

    private Long sender;

    private Date createTime;

    private Date modifyTime;

    /**
     * Together with relateId, this picks the row that an update changes. An update whose pair
     * matches no row changes nothing and is not counted as saved.
     */
    private Long processor;

    private String remark;

    private String taskStatus;

    private String appName;

    private String source;

    private String relateId;

    private String pcUrl;

    private String mobileUrl;

    private String parameter;

    /**
     * "1" makes the service run its update and any other value runs the insert. The checker
     * rejects any value other than "0" and "1" before that point.
     */
    private String updateFlag;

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
}
