package com.jalvirex.dance.mime

import com.jalvirex.framework.basic.BaseApiHolder

/**
 * Adds nothing; API access comes from getApiService().
 */
class MimeRepo : BaseApiHolder()
