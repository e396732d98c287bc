/*
 * Turns typed text into search requests for the presenter and draws the states it sends back.
 * Debounced, trimmed text from the search field is pushed as a GetSearchIntent onto a
 * PublishSubject, which the presenter reads through getSearch. The presenter answers through
 * render, and results are bound into a vertical list. Tapping a row either opens the details
 * screen for its type or, when the screen was opened for a result, hands the item back to the
 * caller. onCreate must set the layout before setupRecycler and setupListeners, because both use
 * its synthetic views.
 */
package com.fenredor.sportsmyanmar.app.features.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.widget.textChanges
import com.fenredor.sportsmyanmar.app.base.BaseActivity
import com.fenredor.sportsmyanmar.app.features.leagues.details.LeaguesDetailsActivity
import com.fenredor.sportsmyanmar.app.features.player.PlayerDetailsActivity
import com.fenredor.sportsmyanmar.app.features.teams.details.TeamDetailsActivity
import com.fenredor.sportsmyanmar.live.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.android.synthetic.main.item_search.view.*
import org.koin.android.ext.android.inject
import app.interactor.SearchUseCase
import app.data.state.SearchState
import com.fenredor.sportsmyanmar.utils.extensions.bind as bindData
import java.util.concurrent.TimeUnit

class SearchActivity : BaseActivity<SearchState, SearchView, SearchPresenter>(), SearchView {
    /**
     * Injected by Koin; createPresenter hands this same instance to the base class.
     */
    private val mPresenter: SearchPresenter by inject()

    override fun createPresenter(): SearchPresenter
        = mPresenter

    /**
     * A PublishSubject only delivers to observers already subscribed, so a query emitted before
     * the presenter subscribes is lost rather than replayed.
     */
    private val intentSubject: PublishSubject<SearchUseCase.GetSearchIntent> =
        PublishSubject.create()

    override fun getSearch(): PublishSubject<SearchUseCase.GetSearchIntent>
        = intentSubject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setupRecycler()
        setupListeners()
    }

    override fun render(viewState: SearchState) {
        when (viewState) {
            is SearchState.Idle -> {
                showLoading()
            }
            is SearchState.Loading -> {
                showNetworkError()
            }
            is SearchState.Error -> {
                showError(viewState)
            }
            is SearchState.Success -> {
                showResults(viewState)
            }
        }
    }

    private fun showError(viewState: SearchState.Error) {
        loadingDialog.dismiss()
        messageDisplay.show(this, viewState.error.localizedMessage)
    }

    private fun showLoading() {

    }

    private fun setupRecycler() {
        val layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvSearchResult.layoutManager = layoutManager
    }

    private fun setupListeners() {
        ivBackToolbar.setOnClickListener {
            finish()
        }
        // textChanges also emits the current text on subscription. With the 800 ms debounce,
        // typing "  ab" quickly gives one emission, "ab", which is shorter than three characters
        // and clears the list.
        val disposable = edtSearch.textChanges().debounce(800, TimeUnit.MILLISECONDS)
            .map { it.toString().trim() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Queries shorter than three characters clear the results instead of searching
                if (it.length < 3)
                    showResults(SearchState.Success(emptyList()))
                else intentSubject.onNext(SearchUseCase.GetSearchIntent(it))
            }
        // Registered with the base class so the subscription's lifetime is managed there.
        addDisposable(disposable)
    }

    /**
     * Tells the user about a network error and lets them retry the search.
     */
    private fun showNetworkError() {
        loadingDialog.dismiss()
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.oops))
        builder.setMessage(getString(R.string.error_message_network))
        builder.setPositiveButton(getString(R.string.retry)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            // Retry resends the field's trimmed text directly, without the three-character check
            // the text listener applies.
            intentSubject.onNext(SearchUseCase.GetSearchIntent(edtSearch.text.toString().trim()))
        }
        val dialog = builder.create()
        // Back presses and outside touches cannot dismiss the dialog, so Retry is the only way
        // out.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun showResults(state: SearchState.Success) {
        loadingDialog.dismiss()
        // A null or empty list hides the RecyclerView instead of rebinding it, so earlier rows
        // stay bound but are not visible.
        if (state.dataList.isNullOrEmpty())
            rvSearchResult.visibility = View.GONE
        else {
            rvSearchResult.visibility = View.VISIBLE
            // The block uses item_search's synthetic row views, and c is the item for that row.
            rvSearchResult.bindData(state.dataList, R.layout.item_search) { c ->
                iv.clipToOutline = true
                Glide.with(context).load(c.imageUrl).placeholder(R.drawable.bg_grey_circle)
                    .into(iv)

                Glide.with(context).load(c.relatedImage).placeholder(R.drawable.ic_country)
                    .into(ivRelated)

                tvName.text = c.name

                tvRelatedName.text = c.relatedName

                cl.setOnClickListener {
                    // callingActivity is null when the screen was opened with start and set when
                    // it was opened with startForResult. A type other than the three listed does
                    // nothing.
                    if (callingActivity == null)
                        when (c.type) {
                            "league" -> LeaguesDetailsActivity.start(it.context, c.id)

                            "team" -> (TeamDetailsActivity.Companion).start(it.context, c.id)
                            "player" -> PlayerDetailsActivity.start(it.context, c.id)
                        }
                    else {
                        val returnIntent = Intent()
                        // The caller reads the chosen item back under the key "searchItem" with
                        // RESULT_OK. putExtra needs c to be Serializable or Parcelable.
                        returnIntent.putExtra("searchItem", c)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()

                    }
                }
            }
        }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The caller gets its result in onActivityResult with this requestCode.
         */
        fun startForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, SearchActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
