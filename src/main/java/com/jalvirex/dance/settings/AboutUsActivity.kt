/*
 * Shows the about screen. The toolbar's back button closes the activity, tapping tvBeian opens a
 * web page in an external app through ACTION_VIEW, and the version label is set from a fixed
 * string.
 */
package com.jalvirex.dance.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ActivityAboutUsBinding
import com.jalvirex.framework.basic.BaseActivity

class AboutUsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Lazy, so the layout is inflated on first access in onCreate, once the activity has a
     * layoutInflater.
     */
    private val binding: ActivityAboutUsBinding by lazy {
        ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.tvBeian.setOnClickListener(this)
        binding.tvAppVersion.text = "1.0.0"
    }

    override fun onClick(v: View) {
        // Only tv_beian is handled, and clicks on any other view do nothing.
        when (v.id) {
            R.id.tv_beian -> {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse("https://beian.miit.gov.cn/#/Integrated/index")
                intent.setData(uri)
                startActivity(intent)
            }
        }
    }

}
