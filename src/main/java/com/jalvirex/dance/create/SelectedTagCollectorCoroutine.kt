/*
 * Each update_selected_video_tag event launches updateSelectedText in viewModelScope. The event's
 * Boolean value is ignored.
 */
package com.jalvirex.dance.create

import androidx.lifecycle.viewModelScope
import com.jalvirex.framework.utils.FlowBus
import kotlinx.coroutines.launch

context(CreateActivity)
fun observeSelectedTagReload() = FlowBus.getEventBus<Boolean>("update_selected_video_tag").observe(this@CreateActivity) {
    viewModel.viewModelScope.launch { viewModel.updateSelectedText() }
}
