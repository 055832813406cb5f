/*
 * Collects feedback text and a contact field, counts characters as the user types, and submits
 * both to the backend. On commit, empty content is rejected with a toast. Otherwise a coroutine in
 * lifecycleScope calls commitFeedback on the IO dispatcher. An error shows its message as a toast
 * and keeps the screen open, and success shows a confirmation toast and closes the activity.
 */
package com.jalvirex.dance.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ActivityFeedbackBinding
import com.jalvirex.dance.mime.MimeRepo
import com.jalvirex.dance.settings.entity.FeedbackRequest
import com.jalvirex.framework.basic.BaseActivity
import com.jalvirex.framework.extensions.showToast
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class FeedbackActivity : BaseActivity(), View.OnClickListener {

    val binding: ActivityFeedbackBinding by lazy {
        ActivityFeedbackBinding.inflate(layoutInflater)
    }

    /** One client for the screen, so a commit retried after a failure does not build another. */
    private val repository by lazy { MimeRepo() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.etInput.addTextChangedListener(WordCountWatcher(this))
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.commitBtn.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.tv_clear -> {
                // The counter is reset to its fixed zero text along with the input.
                binding.etInput.setText("")
                binding.tvTotal.text = "0/500"
            }
            R.id.commitBtn -> {
                val content = binding.etInput.text.toString()
                val contactWay = binding.etContactWay.text.toString()
                // isEmpty does not trim, so text of only spaces is sent, and the contact field is
                // sent as it is even when empty.
                if (content.isEmpty()) {
                    showToast(0, getString(R.string.txt_rewrite_edit_title), this)
                    return
                }
                // lifecycleScope cancels the request if the activity is destroyed first, so
                // neither toast nor finish runs after that.
                lifecycleScope.launch {
                    // flowOn moves only the commitFeedback call onto IO, and the toasts in catch
                    // and collect run in lifecycleScope's context on the main thread.
                    flow { emit(repository.api.commitFeedback(FeedbackRequest(content, contactWay))) }
                        .wrapAsFlow()
                        .transformException()
                        .flowOn(Dispatchers.IO)
                        .catch { showToast(msg = it.message.toString(), context = this@FeedbackActivity) }
                        .collect {
                            showToast(msg = getString(R.string.feedback_success), context = this@FeedbackActivity)
                            // The activity closes only on success, so after a failure the typed
                            // text stays in place for another commit.
                            finish()
                        }
                }
            }
        }
    }

}
