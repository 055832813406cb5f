/*
 * Repository with no members of its own; ExplorerTabsFetcher uses its inherited apiService.
 */
package com.jalvirex.dance.exploere

import com.jalvirex.framework.basic.BaseApiHolder

class ExplorerRepo : BaseApiHolder() {
}
