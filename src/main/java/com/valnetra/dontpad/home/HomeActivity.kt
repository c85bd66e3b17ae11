package com.valnetra.dontpad.home

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import app.base.ActivityBase
import app.device.ActionEvent
import app.history.HistoryDialog
import app.library.ClickDispatcher
import app.library.HomeEventObserver
import app.library.HomePagerAdapter
import app.library.LibraryViewModel
import app.library.SafeClickListener
import app.library.SendClickListener
import app.library.TabListener
import app.library.WindowInsetsListener
import databinding.HomeBinding

/**
 * The launcher activity: a pager with the editor and the library, the bottom navigation, and the
 * path panel that opens a page by its path.
 */
class HomeActivity : ActivityBase() {

    companion object {
        /**
         * Event ids of the home view model's events, each posted under one name and read under the
         * other.
         */
        @JvmField val ACTION_OPEN_PAGE = ++ActivityBase.requestCounter
        /**
         * Each pair shares one value. The ids come from ActivityBase's shared counter when this
         * companion first loads, so compare them only with these fields, never with numbers.
         */
        @JvmField val PAGE_ACTION = ACTION_OPEN_PAGE
        @JvmField val ACTION_CREATE_PAGE = ++ActivityBase.requestCounter
        @JvmField val EVENT_LOOKUP = ACTION_CREATE_PAGE
        @JvmField val ACTION_SHOW_ALERT = ++ActivityBase.requestCounter
        @JvmField val EVENT_DIALOG = ACTION_SHOW_ALERT
        @JvmField val historyAction = ++ActivityBase.requestCounter
        @JvmField val EVENT_HISTORY = historyAction
        @JvmField val companion = this
    }

    lateinit var binding: HomeBinding

    /**
     * The home view model, shared with the library and the editor through the activity.
     */
    val viewModel: LibraryViewModel by viewModels()

    /**
     * The dialog is built on first use, once per activity.
     */
    val historyDialog = lazy { HistoryDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // edge to edge: the spaces above and below take the system bars' sizes
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding.container.setOnApplyWindowInsetsListener(WindowInsetsListener(binding))

        binding.homePager.adapter = HomePagerAdapter(this)
        binding.bottomNav.setupWithViewPager(binding.homePager)
        binding.bottomNav.addTabListener(TabListener(this))

        binding.sendButton.setOnClickListener(SendClickListener(this, binding))
        binding.closeButton.setOnClickListener(ClickDispatcher(this, 0))
        binding.settingsPageButton.setOnClickListener(SafeClickListener(this, 0))

        // These observers follow this activity's lifecycle and stop when it is destroyed.
        viewModel.events.observe(this, HomeEventObserver<ActionEvent>(this, viewModel, 0))
        // A null busy counts as false.
        viewModel.busy.observe(this) { busy -> showPathPanel(busy == true) }
        viewModel.navigationTab.observe(this) { tab -> binding.bottomNav.selectTab(tab) }
    }

    /**
     * Shows the path panel with the keyboard on its field, or hides both.
     */
    private fun showPathPanel(show: Boolean) {
        val input = binding.pathInput
        val keyboard = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        binding.pathPanel.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // Focus comes first because the keyboard shows only for the focused view.
            input.requestFocus()
            keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // Hiding goes by window token, so it works whichever view has focus.
            keyboard.hideSoftInputFromWindow(input.windowToken, 0)
        }
    }
}
