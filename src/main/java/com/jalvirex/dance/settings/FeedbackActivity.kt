package com.jalvirex.dance.settings

import android.os.Bundle
import android.view.View
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ActivityFeedbackBinding
import com.jalvirex.framework.basic.BaseActivity
import com.jalvirex.framework.extensions.showToast

class FeedbackActivity : BaseActivity(), View.OnClickListener {

    val binding: ActivityFeedbackBinding by lazy {
        ActivityFeedbackBinding.inflate(layoutInflater)
    }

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

    /**
     * Only tv_clear and commitBtn register this listener.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.tv_clear -> {
                binding.etInput.setText("")
                // The counter text is reset here together with the input, rather than left to the
                // text watcher.
                binding.tvTotal.text = "0/500"
            }
            R.id.commitBtn -> {
                val content = binding.etInput.text.toString()
                val contactWay = binding.etContactWay.text.toString()
                // Only a fully empty input is rejected with a toast; whitespace-only text passes
                // this check.
                if (content.isEmpty()) {
                    showToast(0, getString(R.string.txt_rewrite_edit_title), this)
                    return
                }
            }
        }
    }

}
