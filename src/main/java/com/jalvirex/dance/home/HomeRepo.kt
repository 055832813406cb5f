/*
 * Holds the home screen's API access, all of it inherited from BaseApiHolder.
 */
package com.jalvirex.dance.home

import com.jalvirex.framework.basic.BaseApiHolder

class HomeRepo: BaseApiHolder() {

}
