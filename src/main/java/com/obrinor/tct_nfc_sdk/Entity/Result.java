/*
 * Mutable outcome of a card operation. opResult starts false, so a Result that is never marked
 * successful reads as failed. returnValue is a plain Object, so callers cast it to the type they
 * expect and a wrong cast throws ClassCastException.
 */
package com.obrinor.tct_nfc_sdk.Entity;

/**
 * @describe 卡片操作结果：是否成功、提示信息、返回对象（读卡时为YuLinCardInfo）
 */
public class Result {

    boolean opResult = false;//操作是否成功
    String message;//提示信息
    Object returnValue;//返回对象

    public boolean getOpResult() {
        return opResult;
    }

    public void setOpResult(boolean opResult) {
        this.opResult = opResult;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(Object returnValue) {
        this.returnValue = returnValue;
    }
}
