/*
 * Lists invite contacts so the user can choose emergency contacts, driven by a
 * ContactSelectionPresenter through the InviteContactsView callbacks. The presenter is created in
 * onCreate, attached once the view exists and detached in onDestroyView. It delivers the list to
 * showInviteList, which wires an adapter into the RecyclerView. hideContacts hands the adapter's
 * contacts back to the presenter to save. showContacts and showNoContacts then close this screen
 * by popping the back stack, and showContacts also passes the emergency contacts to the
 * EmergencyContactFragment underneath.
 */
package com.privalio.emergency.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentSelectContactBinding
import com.privalio.contact.adapter.ContactAdapter
import com.privalio.ctkit.sdk.data.InviteModel
import com.privalio.emergency.presenter.ContactSelectionPresenter
import com.privalio.features.ContactRowModel
import com.privalio.analytics.Analytics
import com.privalio.invite.view.InviteContactsView
import com.privalio.level.LevelUtil
import com.privalio.util.views.AnimationHelper
import com.stella.stella.R

class EmergencyContactFragment2 : BaseFragment<Any>(), InviteContactsView {

    companion object Factory {

        fun create(): EmergencyContactFragment2 {
            return EmergencyContactFragment2()
        }
    }

    private var adapter: ContactAdapter? = null
    private var presenter: ContactSelectionPresenter? = null
    private var decoration: AnimationHelper? = null

    private var binding: FragmentSelectContactBinding? = null

    override fun hideContacts() {
        // Nothing is saved if showInviteList has not yet built an adapter.
        val contacts = adapter?.contacts
        if (contacts != null) {
            presenter?.saveSelectedContacts(contacts)
        }
    }

    override fun showContacts(mFriends: MutableList<InviteModel>) {
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.popBackStack()
        // An EmergencyContactFragment must be present after popBackStack(). If find returns null, the cast
        // throws.
        val contactFragment1 = fragmentManager.fragments.find { t -> t is EmergencyContactFragment } as EmergencyContactFragment

        // Only entries whose isEmergencyContact is exactly true are passed on; null counts as not
        // selected.
        contactFragment1.setFriends(mFriends.filter { it.isEmergencyContact == true })
    }

    override fun showNoContacts() {
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ContactSelectionPresenter()
        decoration = AnimationHelper()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectContactBinding.inflate(inflater, container, false)

        val view = binding?.root
        view?.let { LevelUtil.setLevel(view, requireActivity(), R.id.pickADealerTitleTextView) }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
    }

    override fun onError(throwable: Throwable) {
        // On failure the layout's select-all state is switched off, and the error is only printed
        // here.
        binding?.setSelectAll(false)
        throwable.printStackTrace()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("emergency.contactList")
        // The layout binds to this fragment as its contact model, so its bindings can call back
        // into it.
        binding?.contactModel = this
        presenter?.attachView(this)
    }

    override fun showInviteList(mFriends: MutableList<InviteModel>) {
        // Every call rebuilds the rows and replaces the adapter, so hideContacts reads from the
        // latest list.
        val list = mFriends.map { ContactRowModel(it, it.isEmergencyContact) }
        adapter = ContactAdapter(list.toMutableList(), requireContext())
        adapter?.setHasStableIds(true)
        binding?.contactList?.let {
            it.setHasFixedSize(true)

            val linearLayoutManager = LinearLayoutManager(it.context)
            it.layoutManager = linearLayoutManager
            it.adapter = adapter
        }
    }
}
