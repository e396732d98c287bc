/*
 * Shows the user's favourite leagues, teams and players grouped by category, and passes user
 * actions to the presenter as RxJava streams. Three PublishSubjects carry refresh, add and remove
 * intents. The presenter reaches them through getFavouriteList, addFavourite and removeFavourite,
 * and answers with FavouriteCategoryState values passed to render. An item picked in
 * SearchActivity is stored in onActivityResult and sent as an add intent in the next onStart,
 * right after a refresh. When an item is reported added or removed, the fragment refreshes again
 * and subscribes to or unsubscribes from a Firebase Messaging topic built from the item's type and
 * id.
 */
package com.fenredor.sportsmyanmar.app.favourites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment;
import com.fenredor.sportsmyanmar.app.features.leagues.details.LeaguesDetailsActivity;
import com.fenredor.sportsmyanmar.app.features.more.MoreActivity;
import com.fenredor.sportsmyanmar.app.features.player.PlayerDetailsActivity;
import com.fenredor.sportsmyanmar.app.features.search.SearchActivity;
import com.fenredor.sportsmyanmar.app.features.teams.details.TeamDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.data.model.search.SearchItem;
import app.preferences.AppPreferences as InternalStorageManager;
import app.interactor.FavouritesInteractor;
import app.data.state.FavouriteCategoryState;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.AdsUtils;

import io.reactivex.subjects.PublishSubject;

import kotlinx.android.extensions.CacheImplementation;
import kotlinx.android.extensions.ContainerOptions;
import kotlinx.android.synthetic.main.fragment_favourites.*;
import kotlinx.android.synthetic.main.item_favourite.view.*;
import kotlinx.android.synthetic.main.item_favourite_category.view.*;

import org.koin.android.ext.android.inject;

import com.fenredor.sportsmyanmar.utils.extensions.bind;

// The base class declares the view cache methods itself, so this class makes none.
@ContainerOptions(CacheImplementation.NO_CACHE)
class FavouritesFragment : BaseMvpFragment<FavouriteCategoryState,
        FavouritesView, FavouritesPresenter>(), FavouritesView {

    /**
     * Holds the item picked in SearchActivity from onActivityResult until onStart. It is cleared
     * once sent, so a later onStart does not add it again.
     */
    private var searchItem: SearchItem? = null
    /**
     * Read from preferences in onViewCreated. Only its bannerAds field is used, to decide whether
     * the banner is shown.
     */
    private var appVersionResult: AppVersionResult? = null
    private val internalStorageManager: InternalStorageManager by inject()
    private val mPresenter: FavouritesPresenter by inject()
    /**
     * Each emission asks the presenter to reload the list, and the emitted value carries nothing.
     * A PublishSubject does not replay, so emissions made before the presenter subscribes are not
     * delivered.
     */
    private val refreshSubject = PublishSubject.create<Any>()
    private val addFavouriteSubject = PublishSubject.create<FavouritesInteractor.AddFavouritesIntent>()
    private val removeFavouriteSubject = PublishSubject.create<FavouritesInteractor.RemoveFavouritesIntent>()
    /**
     * Tags the search request from the add button, so onActivityResult accepts only that result.
     */
    private val requestCode = 123

    companion object {
        fun newInstance(): FavouritesFragment {
            return FavouritesFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // All four checks must pass. A cancelled search, another request code, or a result without
        // the "searchItem" extra leaves searchItem unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode &&
                intent != null && intent.hasExtra("searchItem")) {
            searchItem = intent.getParcelableExtra<SearchItem>("searchItem")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favourites, container, false)
    }

    /**
     * Runs on every start, including a return from another screen, so the list reloads each time
     * the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        refreshSubject.onNext(Any())
        if (searchItem != null) {
            // Copies the six search fields into a FavouriteItem in constructor order. The refresh
            // above has already been emitted at this point.
            addFavouriteSubject.onNext(
                    FavouritesInteractor.AddFavouritesIntent(
                            FavouriteItem(searchItem!!.id,
                                    searchItem!!.type,
                                    searchItem!!.imageUrl,
                                    searchItem!!.name,
                                    searchItem!!.relatedName,
                                    searchItem!!.relatedImage)))
            searchItem = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appVersionResult = internalStorageManager.getAppVersion()
        context?.let {
            // With no bannerAds both banner views are hidden. When the fragment has no context,
            // neither call is made.
            if (appVersionResult?.bannerAds != null) {
                AdsUtils.INSTANCE.showCustomBanner(it, appVersionResult?.bannerAds!!,
                        "favourites",
                        ivAdsBanner,
                        adViewBanner,
                        null,
                        null)
            } else {
                AdsUtils.INSTANCE.hideAllAds(ivAdsBanner,
                        adViewBanner,
                        null,
                        null)
            }
        }
        // The recycler and the listeners are set up after the ad handling, once per created view.
        setupRecycler()
        actions()
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvFavouritesCategory.layoutManager = layoutManager
        // Each category row's size does not depend on its adapter contents. Nested scrolling is
        // off so the list scrolls together with its parent.
        rvFavouritesCategory.setHasFixedSize(true)
        rvFavouritesCategory.isNestedScrollingEnabled = false
    }

    private fun actions() {
        srl.setOnRefreshListener { refreshSubject.onNext(Any()) }
        ivSearch.setOnClickListener { context?.let { SearchActivity.start(it) } }
        ivMore.setOnClickListener { context?.let { (MoreActivity.Companion).start(it) } }
        // Only this button asks for a result with requestCode. ivSearch opens the same screen
        // without one, so items picked from there are not added.
        ivAdd.setOnClickListener {
            activity?.let {
                SearchActivity.startForResult(it, requestCode)
            }
        }
    }

    private fun showProgress() {
        context?.let { progressDialog.show(it) }
    }

    /**
     * Used for the Idle state. The dialog cannot be cancelled, so the only way out is Retry, which
     * dismisses it and emits a refresh.
     */
    private fun showNetworkError() {
        progressDialog.dismiss()
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(resources.getString(R.string.oops))
            builder.setMessage(resources.getString(R.string.error_message_network))
            builder.setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                dialog.dismiss()
                refreshSubject.onNext(Any())
            }
            builder.setCancelable(false)
            builder.create()
            builder.show()
        }
    }

    private fun showError(viewState: FavouriteCategoryState.Error) {
        progressDialog.dismiss()
        // Also stops the pull-to-refresh spinner, so a failed swipe refresh does not keep
        // spinning.
        srl.isRefreshing = false
        context?.let { errorDialog.show(it, viewState.throwable.localizedMessage) }
    }

    private fun showFavourites(viewState: FavouriteCategoryState.Success) {
        progressDialog.dismiss()
        srl.isRefreshing = false
        val data = viewState.data
        // A null or empty list hides the recycler and shows llErrorState in its place.
        if (data.isNullOrEmpty()) {
            rvFavouritesCategory.visibility = View.GONE
            llErrorState.visibility = View.VISIBLE
        } else {
            rvFavouritesCategory.visibility = View.VISIBLE
            llErrorState.visibility = View.GONE
            // The outer bind draws one row per category, each holding its own nested list. The
            // inner bind fills each favourite's images, names and click handlers.
            rvFavouritesCategory.bind(data, R.layout.item_favourite_category) { item ->
                tvTitle.text = item.name
                rvFavourites.bind(item.favouriteList, R.layout.item_favourite) { favourite ->
                    Glide.with(this.context).load(favourite.imageUrl)
                            .placeholder(R.drawable.bg_grey_circle).into(iv)
                    Glide.with(this.context).load(favourite.relatedImage)
                            .placeholder(R.drawable.ic_country).into(ivRelated)
                    tvName.text = favourite.name
                    tvRelatedName.text = favourite.relatedName
                    cl.setOnClickListener {
                        // The type string picks the details screen, and the item's id is passed to
                        // it. Any type other than these three makes the click do nothing.
                        when (favourite.type) {
                            "league" -> LeaguesDetailsActivity
                                    .launch(it.context, favourite.id)
                            "team" -> (TeamDetailsActivity.Companion)
                                    .start(it.context, favourite.id)
                            "player" -> PlayerDetailsActivity
                                    .start(it.context, favourite.id)
                        }
                    }
                    ivDelete.setOnClickListener {
                        confirmRemove(favourite)
                    }
                    // The long press and the delete icon both go through confirmRemove. Returning
                    // true consumes the long press, so no click follows it.
                    cl.setOnLongClickListener {
                        confirmRemove(favourite)
                        return@setOnLongClickListener true
                    }
                }
            }
        }
    }

    private fun confirmRemove(item: FavouriteItem) {
        context?.let {
            val builder = AlertDialog.Builder(it)
            // The warning string is a format pattern, and item.name fills its placeholder.
            builder.setMessage(String.format(resources.getString(R.string.warning_message_favourites_remove), item.name))
            builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            builder.setPositiveButton(resources.getString(R.string.remove)) { dialog, _ ->
                dialog.dismiss()
                // The remove intent is sent only after Remove is tapped. Cancel just closes the
                // dialog.
                removeFavouriteSubject.onNext(FavouritesInteractor.RemoveFavouritesIntent(item))
            }
            builder.create()
            builder.show()
        }
    }

    /**
     * Dismisses progress and reloads the list before subscribing. For example, a team with id 42
     * gives the topic "live_team_42" when the literal contains "live" (case ignored), and
     * "team_42" otherwise.
     */
    private fun subscribeTopic(viewState: FavouriteCategoryState.ItemAdded) {
        progressDialog.dismiss()
        refreshSubject.onNext(Any())
        if ("com.fenredor.sportsmyanmar.live".contains("live", true)) {
            FirebaseMessaging.getInstance()
                    .subscribeToTopic("live_${viewState.favouriteItem.type}_${viewState.favouriteItem.id}")
        } else {
            FirebaseMessaging.getInstance()
                    .subscribeToTopic("${viewState.favouriteItem.type}_${viewState.favouriteItem.id}")
        }

    }

    /**
     * Builds the topic name the same way as subscribeTopic, so removing an item leaves the same
     * topic its addition joined.
     */
    private fun unsubscribeTopic(viewState: FavouriteCategoryState.ItemRemoved) {
        progressDialog.dismiss()
        refreshSubject.onNext(Any())
        if ("com.fenredor.sportsmyanmar.live".contains("live", true)) {
            FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic("live_${viewState.favouriteItem.type}_${viewState.favouriteItem.id}")
        } else {
            FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic("${viewState.favouriteItem.type}_${viewState.favouriteItem.id}")
        }
    }

    /**
     * Returns the Koin-injected presenter rather than building a new one.
     */
    override fun createPresenter(): FavouritesPresenter {
        return mPresenter
    }

    /**
     * Sends each state to exactly one handler. Loading only shows the progress dialog. Every other
     * handler dismisses it.
     */
    override fun render(viewState: FavouriteCategoryState) {
        when (viewState) {
            is FavouriteCategoryState.Loading -> showProgress()
            is FavouriteCategoryState.Idle -> showNetworkError()
            is FavouriteCategoryState.Error -> showError(viewState)
            is FavouriteCategoryState.Success -> showFavourites(viewState)
            is FavouriteCategoryState.ItemAdded -> subscribeTopic(viewState)
            is FavouriteCategoryState.ItemRemoved -> unsubscribeTopic(viewState)
        }
    }

    /**
     * The presenter subscribes to this subject and the two below, and the fragment pushes user
     * actions into them.
     */
    override fun getFavouriteList(): PublishSubject<Any> {
        return refreshSubject
    }

    override fun removeFavourite(): PublishSubject<FavouritesInteractor.RemoveFavouritesIntent> {
        return removeFavouriteSubject
    }

    override fun addFavourite(): PublishSubject<FavouritesInteractor.AddFavouritesIntent> {
        return addFavouriteSubject
    }
}
