/*
 * Shows the video-creation screen: it binds its layout by hand, asks CreateViewModel to fetch the
 * tag groups, and renders each group as a tab whose page is a VideoTagsFragment. Coroutines
 * started in onCreate collect the view model's tags state to rebuild the pages, show the selected
 * labels and enable the create button. A separate collector of actionFlow shows or hides a loading
 * dialog around the view model's createVideo work. The view model holds the shared state that all
 * these collectors read.
 */
package com.jalvirex.dance.create

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvirex.dance.R
import com.jalvirex.dance.create.entity.VideoTags
import com.jalvirex.dance.databinding.CreateActivityBinding
import com.jalvirex.framework.basic.BaseActivity
import com.jalvirex.framework.extensions.launchWhenCreated
import com.jalvirex.framework.extensions.setOnSafeClickListener
import com.jalvirex.framework.widgets.CreateDialogHolder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class CreateActivity : BaseActivity() {
    companion object {
        /**
         * ActionClickListener finishes the activity only for this code; any other value makes it
         * cast the activity to SettingsActivity.
         */
        const val BACK_ACTION = 0
    }

    // Binds the views of create_activity and reports the first required id that is missing.
    val binding: CreateActivityBinding by lazy {
        val view = layoutInflater.inflate(R.layout.create_activity, null, false)
        // id is reassigned before each lookup so that when a lookup fails, the exception at the
        // end names the resource that was being looked up.
        var id = R.id.createBtn
        val createBtn = ViewBindings.findChildViewById<Button>(view, id)
        if (createBtn != null) {
            id = R.id.selectedTagText
            val selectedTagText = ViewBindings.findChildViewById<TextView>(view, id)
            if (selectedTagText != null) {
                id = R.id.tabLayout
                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
                if (tabLayout != null) {
                    id = R.id.tagCardView
                    // The card is only checked for presence; it is not passed to
                    // CreateActivityBinding.
                    if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                        if (toolbar != null) {
                            id = R.id.viewPager
                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                            if (viewPager != null) {
                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one.
                                return@lazy CreateActivityBinding(
                                    view as ConstraintLayout,
                                    createBtn,
                                    selectedTagText,
                                    tabLayout,
                                    toolbar,
                                    viewPager
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    val viewModel: CreateViewModel by lazy {
        ViewModelProvider(this)[CreateViewModel::class.java]
    }

    /**
     * Unlike the other lazy properties this is a Lazy object, not a delegate; the dialog is built
     * on the first read of value, so it is never created if no loading event arrives.
     */
    val loadingDialog = lazy {
        CreateDialogHolder(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // tags is a StateFlow, so the collectors started below still receive the latest state even
        // if the fetch finishes before they subscribe.
        viewModel.fetchChoiceList()
        launchWhenCreated {
            // Mapping to videoTags and dropping equal consecutive lists means the pager adapter
            // and tab mediator are rebuilt only when the tag list changes, not on every state
            // emission.
            viewModel.tags.map { it.videoTags }.distinctUntilChanged().collect {
                binding.viewPager.adapter = VideoTagsFragmentAdapter(it, this@CreateActivity)
                // A fresh mediator is attached for each distinct list so tab titles follow the new
                // pages, using TagTabTitleStrategy for the titles.
                TabLayoutMediator(
                    binding.tabLayout, binding.viewPager, TagTabTitleStrategy(it)
                ).attach()
            }
        }
        launchWhenCreated {
            viewModel.actionFlow.collect {
                // actionFlow carries Any, so only Boolean values drive the dialog: true shows it,
                // false dismisses it, and any other value is ignored here.
                if (it is Boolean) {
                    if (it) loadingDialog.value.show() else loadingDialog.value.dismiss()
                }
            }
        }
        launchWhenCreated {
            // Example: if one group has label A selected and another has B, the text becomes "A,
            // B" (joinToString's default separator); with nothing selected it is empty.
            viewModel.tags.collect { state ->
                binding.selectedTagText.text = state.videoTags.flatMap { it.choiceList }
                    .filter { it.isSelect }
                    .joinToString { it.label }
            }
        }
        launchWhenCreated {
            // The button is enabled as soon as any choice in any group is selected and disabled
            // when none is.
            viewModel.tags.collect { state ->
                binding.createBtn.isEnabled =
                    state.videoTags.flatMap { it.choiceList }.any { it.isSelect }
            }
        }
        launchWhenCreated { collectTextState() }
        launchWhenCreated { collectCreateEvents() }
        observeSelectedTagReload()
        binding.createBtn.setOnSafeClickListener {
            viewModel.createVideo()
        }
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, BACK_ACTION))
    }

    /**
     * One page per tag group; the page at a given position receives that group's choiceList as its
     * arguments.
     */
    class VideoTagsFragmentAdapter(
        val videoTags: List<VideoTags>,
        activity: CreateActivity
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = videoTags.size

        override fun createFragment(position: Int): Fragment =
            VideoTagsFragment.newInstance(videoTags[position].choiceList)
    }
}
