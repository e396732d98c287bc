package com.fenredor.sportsmyanmar.app.base.mvp;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Activity that is the view of a Mosby presenter: the presenter from createPresenter is attached
 * while the activity is started, detached when it stops and destroyed with the activity.
 */
public abstract class MvpActivity<V extends MvpView, P extends MviPresenter<V, ?>> extends AppCompatActivity implements MvpView {
    /**
     * Null until the first onStart. It is kept across stop and start, so the same presenter is
     * reattached instead of recreated.
     */
    private P presenter;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onStart() {
        super.onStart();
        if (presenter == null) {
            presenter = createPresenter();
        }
        // The cast to the type variable is erased and unchecked, so a subclass that does not
        // implement V fails only when the presenter uses the view.
        presenter.attachView((V) this);
    }

    @Override
    protected void onStop() {
        // onStop always follows onStart, so the presenter has been created by now.
        presenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the activity is destroyed without ever being started.
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
