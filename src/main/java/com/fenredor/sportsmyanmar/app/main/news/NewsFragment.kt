/*
 * Shows the news categories as swipeable tabs. The presenter gets this fragment as its view, is
 * asked for the categories once the view exists, and is attached from onStart to onStop. It
 * answers through showLoading, hideLoading, showCategories, showConnectionError and showError.
 * showCategories builds one NewsCategoryFragment per category into a pager adapter and ties the
 * tab strip to the pager. A connection error offers a retry that repeats the same load.
 */
package com.fenredor.sportsmyanmar.app.main.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.fenredor.sportsmyanmar.app.base.BaseFragment
import com.fenredor.sportsmyanmar.app.base.MatchDayPagerAdapter
import com.fenredor.sportsmyanmar.app.news.adapter.NewsCategoryFragment
import com.fenredor.sportsmyanmar.data.model.news.NewsCategory
import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryFragmentExtras
import com.fenredor.sportsmyanmar.live.R
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import kotlinx.android.synthetic.main.fragment_news.*

/**
 * The news tab (in a build whose package name lacks "live"): one page per news category, each a
 * NewsCategoryFragment.
 */
// The base class declares the view cache methods itself, so this class makes none.
@ContainerOptions(CacheImplementation.NO_CACHE)
class NewsFragment : BaseFragment(), NewsCategoryView {

    // Created once with the fragment and given this fragment as its view, so the same instance
    // stays when the fragment's view is rebuilt.
    private val presenter = NewsCategoryPresenter(this)

    companion object {
        fun newInstance(): NewsFragment {
            return NewsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result arrives after onStart has attached the view.
        presenter.loadNewsCategories()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView()
    }

    override fun onStop() {
        // Detaching comes before super.onStop(), the reverse of the order in onStart, so the
        // presenter lets go of the view before the fragment stops.
        presenter.detachView()
        super.onStop()
    }

    override fun showLoading() {
        llProgress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        llProgress.visibility = View.GONE
    }

    override fun showCategories(categories: List<NewsCategory>) {
        // A new adapter is made on each call, so a retry that loads again replaces the pages
        // rather than adding to them; each tab title is its category name.
        val adapter = MatchDayPagerAdapter(childFragmentManager)
        for (category in categories) {
            adapter.addFragment((NewsCategoryFragment.Companion).newInstance(
                NewsCategoryFragmentExtras(true, category.id, null, null)), category.name)
        }
        // The limit equals the page count, so every category page stays built while the user
        // swipes among tabs; five categories keep all five pages alive.
        vpg.offscreenPageLimit = categories.size
        vpg.adapter = adapter
        tl.setupWithViewPager(vpg)
    }

    override fun showConnectionError() {
        // With no context no dialog is shown and nothing is retried.
        val context = context ?: return
        val builder = AlertDialog.Builder(context)
        builder.setTitle(resources.getString(R.string.oops))
        builder.setMessage(resources.getString(R.string.error_message_network))
        builder.setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
            dialog.dismiss()
            presenter.loadNewsCategories()
        }
        builder.setCancelable(false)
        builder.show()
    }

    override fun showError(message: String) {
        context?.let { errorDialog.show(it, message) }
    }
}
