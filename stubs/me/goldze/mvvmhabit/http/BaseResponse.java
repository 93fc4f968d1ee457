/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.http.BaseResponse (the library is not served).
 * The server envelope {code, message, result}; Gson fills it by field name.
 */
package me.goldze.mvvmhabit.http;

public class BaseResponse<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", message='" + message + "', result=" + result + "}";
    }
}
