/*
 * Acts as a coroutine exception handler that, only on API levels 26 and 27, forwards the error to
 * the thread's uncaught exception pre-handler. It finds that handler reflectively through a static
 * Thread method and caches the Method (or null) in a volatile field, with the handler object
 * itself as the "not yet looked up" marker. On any other API level, handleException does nothing.
 */
package app.crash;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.UndeclaredThrowableException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // holds this until the reflective lookup has run, then the found Method or null
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        // Registers under CoroutineExceptionHandler.Key so a coroutine context finds this element
        // as its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    public void handleException(CoroutineContext context, Throwable t) {
        // O is 26 and P is 28, so the test passes for 26 and 27 only.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Method method;
            Object obj = this._preHandler;
            // Any value other than the marker is the cached lookup result, so reflection runs at
            // most once per completed lookup; concurrent first calls may each perform it.
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The method is invoked with a null receiver, so a method that is not both
                    // public and static is treated as unusable.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    // Any failure caches null, so later calls skip both the lookup and the
                    // invocation.
                    method = null;
                }
                this._preHandler = method;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            Object preHandler;
            try {
                // A null method yields a null pre-handler, which the instanceof check then
                // rejects.
                preHandler = method != null ? method.invoke(null, new Object[0]) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                // the interface declares no checked exception
                throw new UndeclaredThrowableException(e);
            }
            // Also filters out a null or unexpected return value from the reflective call.
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
            }
            if (uncaughtExceptionHandler != null) {
                // The error is reported against the thread handling the coroutine exception, which
                // is not necessarily the thread that threw it.
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), t);
            }
        }
    }
}
