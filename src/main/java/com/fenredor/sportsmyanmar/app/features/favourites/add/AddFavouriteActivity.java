/*
 * Lets the user pick favourite teams or leagues on first open. Edits to the search box and changes
 * of the type radio group call search(), which emits a GetSearchByTypeIntent on searchSubject. The
 * presenter, resolved from Koin, subscribes to the three subjects and sends every state back
 * through render. A SearchSuccess rebuilds the result rows, and each row's checkbox emits an add
 * or remove intent. Continue clears the first-open flag in AppPreferences and hands over to the
 * landing screen.
 */
package com.fenredor.sportsmyanmar.app.features.favourites.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.data.state.FavouriteActionState;
import app.interactor.SearchAndFavouritesInteractor;
import app.preferences.AppPreferences;

import com.fenredor.sportsmyanmar.app.base.BaseActivity;
import com.fenredor.sportsmyanmar.app.features.landing.LandingActivity;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.data.model.search.SearchItem;
import com.fenredor.sportsmyanmar.live.R;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * First-open screen: the user searches teams or leagues by name, ticks the favourites to keep and
 * continues to the landing screen, which ends the first open.
 */
public final class AddFavouriteActivity
        extends BaseActivity<FavouriteActionState, FavouritesAddView, FavouritesAddViewModel>
        implements FavouritesAddView {
    /**
     * Launcher holder; callers use AddFavouriteActivity.Companion.start(context).
     */
    public static final Companion Companion = new Companion();

    /**
     * Resolved from the Koin root scope on the first getValue, which createPresenter triggers;
     * later calls return the same presenter.
     */
    private final Lazy mPresenter = LazyKt.lazy(() -> ComponentCallbackExtKt.getKoin(this).getRootScope()
            .get(Reflection.getOrCreateKotlinClass(FavouritesAddViewModel.class), null, null));
    /**
     * AppPreferences is read when ticking rows and written when Continue is pressed.
     */
    private final Lazy internalStorageManager = LazyKt.lazy(() -> ComponentCallbackExtKt.getKoin(this).getRootScope()
            .get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    /**
     * PublishSubjects keep no value, so an intent emitted before the presenter subscribes is lost.
     */
    private final PublishSubject<SearchAndFavouritesInteractor.GetSearchByTypeIntent> searchSubject = PublishSubject.create();
    private final PublishSubject<SearchAndFavouritesInteractor.AddFavouritesIntent> addSubject = PublishSubject.create();
    private final PublishSubject<SearchAndFavouritesInteractor.RemoveFavouritesIntent> removeSubject = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_favourite);
        ((EditText) findViewById(R.id.edtSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs a search, deletions included. For example, typing "ars" emits an
                // intent, and deleting back to "ar" clears the rows.
                search();
            }
        });
        ((RadioGroup) findViewById(R.id.rgType)).setOnCheckedChangeListener((group, checkedId) -> search());
        findViewById(R.id.btnContinue).setOnClickListener(v -> {
            // Continuing ends the first open, so the next start goes straight to the landing screen.
            getInternalStorageManager().setFirstOpen(false);
            // finish() only schedules the close, so this activity can still serve as the context
            // for starting the landing screen.
            finish();
            LandingActivity.Companion.start(this);
        });
    }

    /**
     * Searches the checked type by the typed name; names shorter than three characters clear the
     * results, as on the search screen.
     */
    private void search() {
        // Trimming keeps spaces out of the length check. For example, "  ab " becomes "ab", which
        // has length 2, so the rows are cleared.
        String name = ((EditText) findViewById(R.id.edtSearch)).getText().toString().trim();
        if (name.length() < 3) {
            ((LinearLayout) findViewById(R.id.llResults)).removeAllViews();
            return;
        }
        // Any checked id other than rbLeague searches teams, including -1 when nothing is checked.
        String type = ((RadioGroup) findViewById(R.id.rgType)).getCheckedRadioButtonId() == R.id.rbLeague ? "league" : "team";
        searchSubject.onNext(new SearchAndFavouritesInteractor.GetSearchByTypeIntent(type, name));
    }

    @Override
    public void render(FavouriteActionState viewState) {
        if (viewState instanceof FavouriteActionState.Loading) {
            getProgressDialog().show(this);
        } else if (viewState instanceof FavouriteActionState.Idle) {
            // Idle opens the retry dialog here instead of being ignored.
            showNetworkError();
        } else if (viewState instanceof FavouriteActionState.Error) {
            getProgressDialog().dismiss();
            getErrorDisplay().show(this, ((FavouriteActionState.Error) viewState).getThrowable().getLocalizedMessage());
        } else if (viewState instanceof FavouriteActionState.SearchSuccess) {
            // Each SearchSuccess replaces the result rows wholesale.
            showResults(((FavouriteActionState.SearchSuccess) viewState).getSearchList());
        } else {
            // ItemAdded and ItemRemoved: the tick on the row already shows the change.
            getProgressDialog().dismiss();
        }
    }

    private void showResults(List<SearchItem> items) {
        getProgressDialog().dismiss();
        LinearLayout results = findViewById(R.id.llResults);
        // Old rows are cleared first, so a new search does not stack under the previous one.
        results.removeAllViews();
        for (SearchItem item : items) {
            FavouriteItem favourite = new FavouriteItem(item.getId(), item.getType(), item.getImageUrl(),
                    item.getName(), item.getRelatedName(), item.getRelatedImage());
            // The row is inflated against results without attaching it, so it takes that parent's
            // layout params and is attached later by addView.
            View row = LayoutInflater.from(this).inflate(R.layout.item_add_favourite, results, false);
            ((TextView) row.findViewById(R.id.tvName)).setText(item.getName());
            ((TextView) row.findViewById(R.id.tvRelatedName)).setText(item.getRelatedName());
            CheckBox checkBox = row.findViewById(R.id.cbFavourite);
            // The tick shows when the stored favourites contain an equal FavouriteItem, so
            // FavouriteItem equality decides the initial state.
            checkBox.setChecked(getInternalStorageManager().getFavourites().contains(favourite));
            // A click listener, not a checked-change listener, so the setChecked above emits no
            // intent. By the time the click runs, the box has already toggled, so isChecked is the
            // new state.
            checkBox.setOnClickListener(v -> {
                if (checkBox.isChecked()) {
                    addSubject.onNext(new SearchAndFavouritesInteractor.AddFavouritesIntent(favourite));
                } else {
                    removeSubject.onNext(new SearchAndFavouritesInteractor.RemoveFavouritesIntent(favourite));
                }
            });
            results.addView(row);
        }
    }

    private void showNetworkError() {
        getProgressDialog().dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.oops));
        builder.setMessage(getString(R.string.error_message_network));
        // Retry runs the current search again.
        builder.setPositiveButton(getString(R.string.retry), (dialog, which) -> {
            dialog.dismiss();
            // search() reads the current text and type again. A retry with fewer than three
            // characters only clears the rows.
            search();
        });
        AlertDialog dialog = builder.create();
        // Not cancelable, so Retry is the only way to close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public FavouritesAddViewModel createPresenter() {
        // Resolving the presenter happens here on the first call.
        return (FavouritesAddViewModel) mPresenter.getValue();
    }

    private AppPreferences getInternalStorageManager() {
        return (AppPreferences) internalStorageManager.getValue();
    }

    @Override
    public PublishSubject<SearchAndFavouritesInteractor.GetSearchByTypeIntent> searchByType() {
        // The same subject is returned on every call, so the presenter's subscription sees every
        // emission.
        return searchSubject;
    }

    @Override
    public PublishSubject<SearchAndFavouritesInteractor.AddFavouritesIntent> addFavourite() {
        return addSubject;
    }

    @Override
    public PublishSubject<SearchAndFavouritesInteractor.RemoveFavouritesIntent> removeFavourite() {
        return removeSubject;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            // No extras are passed, so the screen opens with an empty search.
            context.startActivity(new Intent(context, AddFavouriteActivity.class));
        }
    }
}
