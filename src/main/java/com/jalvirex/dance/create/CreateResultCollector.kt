/*
 * Reacts to CreateEvent values from the view model on behalf of CreateActivity. Both error events
 * only show their message as a toast. A success event first broadcasts a list refresh on FlowBus,
 * then builds a success dialog and stores it in the loading dialog holder's dialog field. Every
 * other event is ignored.
 */
package com.jalvirex.dance.create

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.jalvirex.dance.R
import com.jalvirex.framework.extensions.onClick
import com.jalvirex.framework.extensions.showToast
import com.jalvirex.framework.utils.FlowBus
import com.jalvirex.framework.widgets.LookClickHandler
import com.jalvirex.framework.widgets.OkClickHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import model.CreateEvent

class CreateResultCollector(private val activity: CreateActivity) : FlowCollector<CreateEvent> {
    override suspend fun emit(value: CreateEvent) {
        handleState(value)
    }

    suspend fun handleState(state: CreateEvent) {
        when (state) {
            is CreateEvent.ShowErrorEvent -> {
                activity.showToast(message = state.message)
            }

            is CreateEvent.ShowTagsErrorEvent -> {
                activity.showToast(message = state.message)
            }

            CreateEvent.ShowSuccessEvent -> {
                // Sent before any dialog check, so the creation list refreshes even when the
                // dialog is skipped.
                FlowBus.getEventBus<Boolean>("update_creation_list").emit(true)
                with(activity.loadingDialog.value) {
                    // Skip only when the dialog's context is an activity that is already finishing
                    if ((this.context as? Activity)?.isFinishing != true) {
                        // A second success event while the dialog is still up does not stack
                        // another dialog. This check reads the field assigned below.
                        if (dialog?.isShowing != true) {
                            val builder = AlertDialog.Builder(this.context)
                            val view = LayoutInflater.from(this.context)
                                .inflate(R.layout.dialog_create_video_success, null, false)
                                .apply {
                                    // The !! throws if the inflated layout has no view with this
                                    // id.
                                    findViewById<View>(R.id.okBtn)!!.onClick(OkClickHandler {
                                        activity.finish()
                                    })
                                    findViewById<View>(R.id.lookBtn)!!.onClick(LookClickHandler {
                                        activity.finish()
                                        run {
                                            // Click callbacks are not suspend contexts, so the
                                            // emit runs in a new MainScope coroutine. That scope
                                            // is not cancelled along with the finished activity.
                                            MainScope().launch {
                                                FlowBus.getEventBus<Boolean>("jump_to_creation_list")
                                                    .emit(true)
                                            }
                                        }
                                    })
                                }
                            // Replaces the holder's dialog reference, which the isShowing check
                            // above reads on the next event.
                            dialog = builder.setView(view).show()
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
