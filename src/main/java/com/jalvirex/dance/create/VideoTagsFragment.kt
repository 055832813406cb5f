/*
 * Shows one tab's tag choices: newInstance stores the choice list in the arguments bundle under
 * "video_tags", the lazy tagList reads it back, and onViewCreated attaches a wrapping flexbox
 * layout manager and a VideoTagsAdapter over that list. The binding is created in onCreateView,
 * and onViewCreated returns early without it.
 */
package com.jalvirex.dance.create

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jalvirex.dance.R
import com.jalvirex.dance.create.VideoArguments.getVideoTags
import com.jalvirex.dance.create.entity.Choice
import com.jalvirex.dance.databinding.VideoTagListFragmentBinding
import com.jalvirex.framework.basic.BaseFragment

class VideoTagsFragment : BaseFragment() {
    companion object {
        fun newInstance(tags: ArrayList<Choice>) = VideoTagsFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("video_tags", tags)
            }
        }
    }

    private val tagList: ArrayList<Choice>? by lazy {
        // From Android 13 (TIRAMISU) the read goes through VideoArguments.getVideoTags, and
        // tagList is null when arguments are null; on older versions getParcelableArrayList is
        // used, falling back to an empty list when arguments or the key are missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { getVideoTags(it) }
        } else {
            arguments?.getParcelableArrayList<Choice>("video_tags") ?: ArrayList()
        }
    }

    /**
     * Set in onCreateView and read in onViewCreated.
     */
    private var binding: VideoTagListFragmentBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.video_tag_list_fragment, container, false)
            ?: throw NullPointerException("rootView")
        val recyclerView = view as RecyclerView
        // The inflated RecyclerView is both the binding root and videoRecyclerView.
        binding = VideoTagListFragmentBinding(recyclerView, recyclerView)
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val target = binding ?: return
        // Row direction with wrapping lays tags out left to right and starts a new row when one is
        // full, with items packed toward the start.
        target.videoRecyclerView.layoutManager = FlexboxLayoutManager(
            context,
            FlexDirection.ROW,
            FlexWrap.WRAP
        ).apply {
            justifyContent = JustifyContent.FLEX_START
        }
        // When tagList is null no adapter is set and the list stays empty.
        tagList?.let {
            target.videoRecyclerView.adapter = VideoTagsAdapter(it, TagSelectEmitter)
        }
    }
}
