/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.http.ResponseThrowable (the library is not served).
 * What RxUtils.exceptionTransformer turns every request error into: a code and a readable message.
 */
package me.goldze.mvvmhabit.http;

public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
