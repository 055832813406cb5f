package permission

import com.hjq.permissions.OnPermissionInterceptor

/**
 * Interceptor for the app's permission requests; granted and denied results go to the callback.
 */
class PermissionInterceptor : OnPermissionInterceptor
