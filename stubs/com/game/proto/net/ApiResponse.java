// Stand-in for the app's network library (not served by any registry): the outcome of one request.
package com.game.proto.net;

/**
 * What a request ended with. code is 1000 on success; failures carry the reply's result
 * (1001 login needed ...) or 1005 when no reply came. data is the parsed reply body, cast by the
 * caller to the type its command answers. The other names are the same values under the names
 * callers read them by.
 */
public class ApiResponse {
    public static final int CODE_OK = 1000;
    public static final int CODE_NEED_LOGIN = 1001;
    public static final int CODE_BAD_REPLY = 1002;
    public static final int CODE_NO_NET = 1005;

    public int code;
    public int resultCode;
    public int errorCode;
    public int mErrorCode;

    public Object data;
    public Object body;
    public Object result;
    public Object payload;
    public Object dataList;

    public String message;

    public ApiResponse(int code, Object data, String message) {
        this.code = this.resultCode = this.errorCode = this.mErrorCode = code;
        this.data = this.body = this.result = this.payload = this.dataList = data;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /** The same code, for callers that read it as code(). */
    public int code() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public int getResultCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }
}
