package com.jalvirex.dance.account.login

import com.jalvirex.framework.basic.BaseApiHolder

/**
 * Adds nothing itself; the flows use the apiService inherited from BaseApiHolder.
 */
class LoginRepo : BaseApiHolder()
