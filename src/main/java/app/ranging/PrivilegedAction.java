/*
 * Finds the Unsafe instance for UnsafeAccess when Unsafe.getUnsafe refuses the caller.
 */
package app.ranging;

import java.security.PrivilegedExceptionAction;

public final class PrivilegedAction implements PrivilegedExceptionAction {
    public static final PrivilegedAction action = new PrivilegedAction();

    @Override
    public Object run() throws Exception {
        return UnsafeAccess.findUnsafe();
    }
}
