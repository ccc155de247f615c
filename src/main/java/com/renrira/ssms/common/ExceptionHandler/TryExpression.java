package com.renrira.ssms.common.ExceptionHandler;

public class TryExpression {

    public interface Expression<T> {
        T get() throws Exception;
    }

    /** The expression's value, or defaultValue when it throws. */
    public static <T> T executeAndGet(Expression<T> expression, T defaultValue) {
        try {
            return expression.get();
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
