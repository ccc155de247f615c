package com.renrira.ssms.common.ExceptionHandler;

/**
 * Evaluates an expression that may throw, giving a default value instead of the exception.
 */
public class TryExpression {

    public interface Expression<T> {
        T get() throws Exception;
    }

    public static <T> T executeAndGet(Expression<T> expression, T defaultValue) {
        try {
            return expression.get();
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
