package kd.opmc.pss.webapi;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.util.CollectionUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.opmc.pss.business.application.service.TodoMsgApplicationService;
import kd.opmc.pss.common.bo.TodoMsgBo;
import kd.opmc.pss.common.utils.TodoMsgCheckUtils;
import kd.opmc.pss.webapi.model.TodoMsgErrorRespModel;
import kd.opmc.pss.webapi.model.TodoMsgReqModel;
import kd.opmc.pss.webapi.model.TodoMsgRespModel;

import org.apache.commons.beanutils.BeanUtils;

@ApiController(desc = "待办消息同步API", value = "待办消息同步API")
@ApiMapping("/todoMsg")
public class TodoMsgApi implements Serializable {

    private static final long serialVersionUID = 2L;

    private static final Log logger = LogFactory.getLog(TodoMsgApi.class);

    /**
     * Any Exception or Throwable is logged and rethrown as a KDBizException with code "400", so
     * callers never receive a partial result from a failed run.
     */
    @ApiPostMapping(desc = "待办消息同步接口", value = "/sync")
    public CustomApiResult<TodoMsgRespModel> syncTodoMsgService(@ApiParam("待办消息") List<TodoMsgReqModel> todoMsgs) {

        CustomApiResult<TodoMsgRespModel> customApiResult = new CustomApiResult<>();
        TodoMsgRespModel todoMsgRespModel = new TodoMsgRespModel();
        try {
            long startTime = System.currentTimeMillis();
            logger.info("TodoMsgApi_accept");
            // A null or empty batch returns status false with only a message: no data, no save and
            // no timing log.
            if (CollectionUtils.isEmpty(todoMsgs)){
                customApiResult.setStatus(false);
                customApiResult.setMessage(ResManager.loadKDString("所有参数为空。", "TodoMsgApi_0", "opmc-pss-webapi"));
                return customApiResult;
            }

            // This list keeps only records whose updateFlag is "0" or "1", and it is taken before
            // invalid records are removed. It is used only to choose the message text, never for
            // saving.
            List<TodoMsgReqModel> todoMsgsList = todoMsgs.stream().filter(
                    todoMsg -> HRStringUtils.equals("0", todoMsg.getUpdateFlag()) || HRStringUtils.equals("1",
                            todoMsg.getUpdateFlag())).collect(Collectors.toList());

            // Records flagged invalid before they reach this method are reported with their own
            // errorCode and errorMsg and are never saved.
            List<TodoMsgReqModel> errorList =
                    todoMsgs.stream().filter(todoMsg -> !todoMsg.isValFlag()).collect(Collectors.toList());

            todoMsgs.removeAll(errorList);

            long saveStartTime = System.currentTimeMillis();
            // The order matters. saveRecords replaces errorRecords with the validator's results,
            // and putErrorRecordsList then appends to them; swapping the two calls would lose the
            // caller-flagged errors.
            this.saveRecords(todoMsgRespModel, todoMsgs);
            this.putErrorRecordsList(todoMsgRespModel, errorList);
            logger.info("todoMsgApi_save_{}", System.currentTimeMillis() - saveStartTime);

            customApiResult.setStatus(todoMsgRespModel.getErrorRecords().isEmpty());
            customApiResult.setMessage(getMsg(todoMsgsList, todoMsgRespModel));
            customApiResult.setData(todoMsgRespModel);
            logger.info("todoMsgApi_total_{}", System.currentTimeMillis() - startTime);
            return customApiResult;
        } catch (Exception e) {
            logger.error("todoMsgApi_error", e);
            throw new KDBizException(e, new ErrorCode("400", e.getMessage()));
        } catch (Throwable thr) {
          logger.error("thr_todoMsgApi_error", thr);
          throw new KDBizException(thr, new ErrorCode("400", thr.getMessage()));
        }

    }

    /**
     * Creates the error list when none exists yet, otherwise appends to the list that saveRecords
     * built.
     */
    private void putErrorRecordsList(TodoMsgRespModel todoMsgRespModel, List<TodoMsgReqModel> reqModels) {
        if (!CollectionUtils.isEmpty(reqModels)){
            if (CollectionUtils.isEmpty(todoMsgRespModel.getErrorRecords())) {
                todoMsgRespModel.setErrorRecords(buildErrorRecords(reqModels));
            }else {
                todoMsgRespModel.getErrorRecords().addAll(buildErrorRecords(reqModels));
            }
        }
    }

    /**
     * With any error row present, the message is the generic "validation failed" text. Otherwise
     * it reports the success count.
     */
    private String getMsg(List<TodoMsgReqModel> todoMsgs, TodoMsgRespModel todoMsgRespModel) {
        String msg = ResManager.loadKDString("数据校验不通过。", "TodoMsgApi_2", "opmc-pss-webapi");
        Set<String> updateFlags =
                todoMsgs.stream().map(TodoMsgReqModel::getUpdateFlag).collect(Collectors.toSet());

        if (todoMsgRespModel.getErrorRecords().isEmpty()) {
            Integer successNum = todoMsgRespModel.getSuccessNum();
            msg = ResManager.loadKDString("成功%1$s条数据，更新数据若存在未匹配处理人及任务ID的数据，已被忽略。", "TodoMsgApi_3", "opmc-pss-webapi", successNum);
            // For example, flags {"0"} give the short "N records succeeded" text. Flags {"0","1"}
            // or {"1"} give the longer text saying unmatched update data was ignored. A batch with
            // no "0"/"1" flags also gets the longer text.
            if (CollectionUtils.isNotEmpty(updateFlags) && updateFlags.size() == 1 && updateFlags.contains("0")) {
                msg = ResManager.loadKDString("成功%1$s条数据。", "TodoMsgApi_4", "opmc-pss-webapi", successNum);
            }
        }
        return msg;
    }

    /**
     * Sets successNum to whatever the application service reports, or 0 when the list is empty.
     * When it runs, it replaces errorRecords.
     */
    private void saveRecords(TodoMsgRespModel todoMsgRespModel, List<TodoMsgReqModel> successList)
        throws InvocationTargetException, IllegalAccessException {

        int successNum = 0;
        if (!CollectionUtils.isEmpty(successList)){
        List<TodoMsgBo> todoMsgBoList = new ArrayList<>(successList.size());

            for (TodoMsgReqModel model : successList) {
                TodoMsgBo todoMsgBo = new TodoMsgBo();
                // Apache BeanUtils takes the destination first and copies properties whose names
                // match, so renaming a property on either class stops it being copied.
                BeanUtils.copyProperties(todoMsgBo, model);
                todoMsgBoList.add(todoMsgBo);
            }

            // The keys of this map must look like "relateId==errorCode" and the values must be the
            // message strings, because buildErrorRecords(Map) splits and casts them that way.
            Map<String, Object> validateMap = TodoMsgCheckUtils.validateBos("api", todoMsgBoList);
            todoMsgRespModel.setErrorRecords(buildErrorRecords(validateMap));

            if (!CollectionUtils.isEmpty(todoMsgBoList)) {
                successNum = new TodoMsgApplicationService().saveOrUpdateTodoMsg("api", todoMsgBoList);
            }
        }
        todoMsgRespModel.setSuccessNum(successNum);
    }

    private List<TodoMsgErrorRespModel> buildErrorRecords(List<TodoMsgReqModel> records) {
        // The valFlag filter is applied again here, so records still flagged valid are dropped
        // even if a caller passes them in.
        return records.stream().filter(req -> !req.isValFlag()).map(this::todoMsgErrorRespModel)
            .collect(Collectors.toList());
    }

    private List<TodoMsgErrorRespModel> buildErrorRecords(Map<String, Object> validateMap) {
        return validateMap.entrySet().stream().map(e -> {
            // For example, the key "111001==001" gives relateId "111001" and code "001". A key
            // without "==" makes keyAndCode[1] throw.
            String[] keyAndCode = e.getKey().split("\\=\\=");
            return new TodoMsgErrorRespModel(keyAndCode[0], keyAndCode[1], (String) e.getValue());
        }).collect(Collectors.toList());
    }

    /**
     * Copies the record's relateId and the code and message stored on it when it was marked
     * invalid.
     */
    private TodoMsgErrorRespModel todoMsgErrorRespModel(TodoMsgReqModel model) {
        return new TodoMsgErrorRespModel(model.getRelateId(), model.getErrorCode(), model.getErrorMsg());
    }
}
