/*
 * An empty subclass of BaseApiHolder, so all of its behavior is inherited.
 */
package com.jalvirex.dance.vip

import com.jalvirex.framework.basic.BaseApiHolder

class VipRepo : BaseApiHolder()
