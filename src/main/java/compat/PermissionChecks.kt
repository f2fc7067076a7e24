package compat

import android.content.Context
import android.content.pm.PackageManager

/** Whether a permission is granted, on API 23 to 30. */
object PermissionCheckApi23 {
    @JvmStatic
    fun check(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

/** Whether a permission is granted, on API 31. */
object PermissionCheckApi31 {
    @JvmStatic
    fun check(context: Context, permission: String): Boolean = PermissionCheckApi23.check(context, permission)
}

/** Whether a permission is granted, on API 32 and later. */
object PermissionCheckApi32 {
    @JvmStatic
    fun check(context: Context, permission: String): Boolean = PermissionCheckApi23.check(context, permission)
}
