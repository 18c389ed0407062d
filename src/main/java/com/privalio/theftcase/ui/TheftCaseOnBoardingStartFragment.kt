/*
 * Shows the recovery start screen from a data-bound layout and moves on when its button is
 * pressed. The choice between the two next screens is made at click time from the store, so a case
 * that arrived after the screen opened is taken into account. Both targets are opened through
 * LevelUtil, which takes the activity, the fragment and its tag.
 */
package com.privalio.theftcase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.privalio.analytics.Analytics
import com.privalio.base.BaseFragment
import com.privalio.binding.TheftCaseOnBoardingStartBinding
import com.privalio.core.AppReducer
import com.privalio.level.LevelUtil
import com.stella.stella.R

/**
 * First screen of bike recovery. The start button opens the bike's theft case when the store holds
 * one, and the theft report wizard otherwise.
 */
class TheftCaseOnBoardingStartFragment : BaseFragment<Any>() {

    companion object {
        const val fragmentTag: String = "com.privalio.component.theftcase.fragment.TheftCaseOnBoardingStartFragment"

        fun newInstance(): TheftCaseOnBoardingStartFragment {
            return TheftCaseOnBoardingStartFragment()
        }
    }

    private var binding: TheftCaseOnBoardingStartBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_theft_case_on_boarding_start, container, false)
        binding?.root?.let { LevelUtil.setLevel(it, requireActivity()) }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("theftcase.onboarding")
        binding?.startButton?.setOnClickListener { openNextStep() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding refers to the destroyed views. Clearing it lets them be freed while the
        // fragment object lives on, and the ?. calls above then do nothing.
        binding = null
    }

    private fun openNextStep() {
        // Read fresh from the store's theft case state on every click.
        val theftCase = AppReducer.getStore().state.theftCaseState.theftCase
        if (theftCase != null) {
            LevelUtil.navigateToFragment(requireActivity(), (TheftCaseFragment.Companion as TheftCaseFragment.Companion).newInstance(),
                    "com.privalio.component.theftcase.fragment.TheftCaseFragment")
        } else {
            LevelUtil.navigateToFragment(requireActivity(), TheftCaseOnBoardingOverviewFragment.newInstance(),
                    TheftCaseOnBoardingOverviewFragment.fragmentName)
        }
    }
}
