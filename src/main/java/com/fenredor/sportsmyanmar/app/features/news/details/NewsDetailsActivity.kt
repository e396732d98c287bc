/*
 * Shows one news article chosen by id. onCreate builds the two lists from the stored app version,
 * and onStart pushes a details intent carrying the id into intentSubject. The presenter answers
 * through render with a NewsState, which drives the loading dialog, a retry dialog, an error
 * message, or fills the header image, titles, paragraph list and related list. Once a Success has
 * stored the article in news, onStart stops asking for it again.
 */
package com.fenredor.sportsmyanmar.app.features.news.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.fenredor.sportsmyanmar.app.base.BaseActivity
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult
import com.fenredor.sportsmyanmar.data.model.news.News
import app.preferences.AppPreferences as InternalStorageManager
import com.fenredor.sportsmyanmar.live.R
import app.interactor.NewsDetailsUseCase
import app.data.state.NewsState
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_news_details.*
import org.koin.android.ext.android.inject
import kotlin.math.abs

/**
 * Hands the injected presenter out through createPresenter and the intent stream through
 * geNewsDetailsIntent, and receives every state through render.
 */
class NewsDetailsActivity : BaseActivity<NewsState, NewsDetailsView, NewsDetailsPresenter>(),
    NewsDetailsView {

    private val internalStorageManager by inject<InternalStorageManager>()
    private val mPresenter by inject<NewsDetailsPresenter>()
    /**
     * A PublishSubject delivers only to observers subscribed when a value is emitted, so an intent
     * sent before the presenter subscribes is lost rather than replayed.
     */
    private val intentSubject: PublishSubject<NewsDetailsUseCase.NewsDetailsIntent> = PublishSubject.create()
    /**
     * Set only in showNews. While it is null, each onStart requests the article again, so coming
     * back to a loaded screen does not fetch it twice.
     */
    private var news: News? = null
    private var descriptionAdapter: NewsDetailsAdapter? = null
    private var relatedAdapter: NewsListAdapter? = null
    /**
     * Filled in onCreate and read by setupRecyclerViews, so reading it before onCreate throws.
     */
    private lateinit var appVersion: AppVersionResult

    companion object {
        fun launch(context: Context, newsId: String) {
            val intent = Intent(context, NewsDetailsActivity::class.java)
            // The id travels under the key newsId, the same key that onStart and the retry button
            // read back.
            intent.putExtra("newsId", newsId)
            context.startActivity(intent)
        }

        // The list rows open this screen through start and navigator.
        fun start(context: Context, newsId: String) = launch(context, newsId)

        /**
         * Exposes the companion object itself as a plain static field, so Java callers can reach
         * launch and start through it.
         */
        @JvmField
        val navigator = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_details)
        // Must run before setupRecyclerViews, which passes appVersion to both adapters.
        appVersion = internalStorageManager.getAppVersion()
        setupRecyclerViews()
        setupListeners()
    }

    private fun setupListeners() {
        ivBackToolbar.setOnClickListener { finish() }
        ivShareToolbar.setOnClickListener { shareArticle() }
        // Toolbar gets a solid background and its title once the app bar is fully collapsed
        abl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            appBarLayout.post {
                // i is the app bar's vertical offset: zero when expanded and down to minus
                // totalScrollRange when collapsed. With a range of 300, an i of -300 gives 300 -
                // 300 = 0 and the collapsed branch runs, while -299 keeps the toolbar transparent.
                if (abs(i) - appBarLayout.totalScrollRange == 0) {
                    clToolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorPrimary
                        )
                    )
                    tvTitleToolbar?.visibility = View.VISIBLE
                } else {
                    clToolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            this, android.R.color.transparent
                        )
                    )
                    tvTitleToolbar?.visibility = View.GONE
                }
            }
        })
    }


    override fun onStart() {
        super.onStart()
        // A missing extra becomes an empty id rather than null.
        if (news == null) intentSubject.onNext(
            NewsDetailsUseCase.NewsDetailsIntent(
                intent.getStringExtra("newsId") ?: ""
            )
        )
    }

    override fun render(viewState: NewsState) {
        when (viewState) {
            is NewsState.Loading -> showLoading()
            is NewsState.Idle -> showNetworkError()
            is NewsState.Error -> showError(viewState)
            is NewsState.Success -> showNews(viewState)
        }
    }

    override fun createPresenter() = mPresenter

    override fun geNewsDetailsIntent() = intentSubject

    private fun showNetworkError() {
        loadingDialog.dismiss()
        val builder = AlertDialog.Builder(this).apply {
            setTitle(resources.getString(R.string.oops))
            setMessage(resources.getString(R.string.error_message_network))
            // Retry sends the same id through the subject again. The dialog cannot be cancelled,
            // so this button is the only way to close it.
            setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                dialog.dismiss()
                intentSubject.onNext(
                    NewsDetailsUseCase.NewsDetailsIntent(
                        intent.getStringExtra("newsId") ?: ""
                    )
                )
            }
        }
        val dialog = builder.create().apply {
            setCancelable(false)
        }

        dialog.show()
    }

    private fun showError(state: NewsState.Error) {
        loadingDialog.dismiss()
        errorHandler.show(this, state.throwable.localizedMessage)
    }

    private fun showNews(state: NewsState.Success) {
        loadingDialog.dismiss()
        news = state.news
        Glide.with(this)
            .load(state.news.images.firstOrNull())
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(400))
            .placeholder(R.drawable.ic_logo_white)
            .into(iv)
        tvTitle.text = state.news.title
        tvTime.text = state.news.release_date
        tvTitleToolbar.text = state.news.title
        // Splits the description on CRLF into one row per paragraph and drops blank or
        // whitespace-only pieces. For example, A, CRLF, CRLF, B gives the two rows A and B.
        descriptionAdapter?.setItems(state.news.description.split("\r\n").filter { it.trim().isNotEmpty() })
        relatedAdapter?.setItems(state.relatedNews)
    }

    private fun showLoading() {
        loadingDialog.show(this)
    }

    private fun setupRecyclerViews() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvNewsDescription.setHasFixedSize(true)
        // With nested scrolling off, these lists do not dispatch nested scroll events to their
        // parents.
        rvNewsDescription.isNestedScrollingEnabled = false
        rvNewsDescription.layoutManager = layoutManager
        descriptionAdapter = NewsDetailsAdapter(appVersion)
        rvNewsDescription.adapter = descriptionAdapter

        val layoutManager2 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvNewsRelated.layoutManager = layoutManager2
        rvNewsRelated.setHasFixedSize(true)
        rvNewsRelated.isNestedScrollingEnabled = false
        relatedAdapter = NewsListAdapter(appVersion)
        rvNewsRelated.adapter = relatedAdapter

    }

    private fun shareArticle() {
        // The shared text is a fixed value, not one built from the loaded article, and the chooser
        // lets the user pick the receiving app.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "https://www.manutd.com/en")
        }
        startActivity(Intent.createChooser(intent, "Share:"))
    }
}
