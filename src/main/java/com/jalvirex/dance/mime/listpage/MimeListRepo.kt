/*
 * Empty subclass of BaseApiHolder; its getApiService() supplies the remove-created-video call.
 */
package com.jalvirex.dance.mime.listpage

import com.jalvirex.framework.basic.BaseApiHolder

class MimeListRepo : BaseApiHolder()
