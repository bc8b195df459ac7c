/*
 * Shared constants grouped by purpose: Chinese error messages, integer result codes, identity
 * document type codes, face operation names, and the string keys used for request parameters and
 * result values.
 */
package com.baidu.idl.face.api.manager;

public class FaceConst {

    /**
     * Chinese texts for invalid-parameter errors (access token, verify token, name, ID number),
     * network errors and failed security SDK initialization.
     */
    public static final String MESSAGE_PARAMETER_ACCESSTOKEN = "accessToken参数不合法";
    public static final String MESSAGE_PARAMETER_VERIFYTOKEN = "verifyToken参数不合法";
    public static final String MESSAGE_PARAMETER_USERNAME = "姓名参数不合法";
    public static final String MESSAGE_PARAMETER_IDCARDNUMBER = "证件号参数不合法";
    public static final String MESSAGE_NETWORK_ERROR = "网络异常";
    public static final String MESSAGE_SAFE_SDK_NOT_INIT = "安全SDK初始化失败";

    /**
     * Zero is success and every failure is negative; the -1001 to -1005 codes differ from each
     * other and from FAIL.
     */
    public static final int FAIL = -1;
    public static final int SUCCESS = 0;
    public static final int ILLEGAL_NETWORK_ERROR = -1001;
    public static final int ILLEGAL_PARAMETER_ACCESSTOKEN = -1002;
    public static final int ILLEGAL_PARAMETER_USERNAME = -1003;
    public static final int ILLEGAL_PARAMETER_IDCARDNUMBER = -1004;
    public static final int ILLEGAL_SAFE_SDK_NOT_INIT = -1005;

    /**
     * Document types numbered 0 to 3: mainland ID card, Hong Kong ID card, foreigner permanent
     * residence card, Chinese passport.
     */
    public static final int MAIN_LAND_IDCARD = 0;
    public static final int HONGKONG_IDCARD = 1;
    public static final int FOREIGNER_PERMANENTCARD = 2;
    public static final int CHINESE_PASSPORT = 3;

    public static final String FACE_COLLECT = "FaceCollect";
    public static final String FACE_LIVENESS = "FaceLiveness";
    public static final String FACE_RECOGNIZE = "FaceRecognize";

    /**
     * USERNAME and USERNAME2, like IDCARDNUMBER and IDCARDNUMBER2, are two different key spellings
     * for one kind of value.
     */
    public static final String RECOG_TYPE = "recogType";
    public static final String VERIFYTOKEN = "verify_token";
    public static final String ACCESSTOKEN = "access_token";
    public static final String USERNAME = "id_name";
    public static final String USERNAME2 = "name";
    public static final String IDCARDNUMBER = "id_no";
    public static final String IDCARDNUMBER2 = "id_card_number";

    /**
     * Result keys are camelCase, unlike the snake_case parameter keys above.
     */
    public static final String RESULT_SCORE = "resultScore";
    public static final String RESULT_MSG = "resultMsg";
    public static final String RESULT_XDEVICEID = "xDeviceId";
    public static final String RESULT_SKEY = "sKey";
    public static final String RESULT_PATH = "path";
    public static final String RESULT_DATA = "data";
    public static final String RESULT_JSON = "resultJson";
}
