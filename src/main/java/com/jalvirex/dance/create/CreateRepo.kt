/*
 * Empty BaseApiHolder subclass that supplies apiService to the CreateRepo context functions.
 */
package com.jalvirex.dance.create

import com.jalvirex.framework.basic.BaseApiHolder

class CreateRepo : BaseApiHolder()
