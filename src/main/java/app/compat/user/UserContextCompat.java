/*
 * Creates a Context for another package as a given user through a reflected Context method,
 * returning null when the method isn't found or the call yields no Context.
 */
package app.compat.user;

import android.content.Context;
import android.os.Build;
import android.os.UserHandle;

import java.lang.reflect.Method;

public class UserContextCompat {
    private static final Class<?> contextClass = Context.class;
    /**
     * Callers must handle a null result; flags is boxed with Integer.valueOf so it can be passed
     * as a reflective argument to the int parameter.
     */
    public static Context createPackageContextAsUser(Context context, String packageName, int flags, UserHandle user) {
        Method method = null;
        // The method name and the ReflectionCompat lookup helper differ by SDK level: from Q on
        // the name is hidden_createPackageContextAsUser, below Q it is createPackageContextAsUser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            method = app.compat.ReflectionCompat.getMethod(contextClass,
                    "hidden_createPackageContextAsUser",
                    String.class,
                    int.class,
                    UserHandle.class
            );
        } else {
            method = app.compat.ReflectionCompat.getDeclaredMethod(contextClass,
                    "createPackageContextAsUser",
                    String.class,
                    int.class,
                    UserHandle.class
            );
        }
        if (method != null) {
            Object object = app.compat.ReflectionCompat.invoke(
                    context,
                    method,
                    packageName,
                    Integer.valueOf(flags),
                    user
            );
            // The instanceof check turns a null or non-Context return into the shared null result
            // at the end.
            if (object instanceof Context) {
                return (Context) object;
            }
        }
        return null;
    }
}
