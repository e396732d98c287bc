package com.fenredor.sportsmyanmar.app.base.mvp;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Fragment that is the view of a Mosby presenter: the presenter from createPresenter is attached
 * while the fragment is started, detached when it stops and destroyed with the fragment.
 */
public abstract class MvpFragment<V extends MvpView, P extends MviPresenter<V, ?>> extends Fragment implements MvpView {
    private P presenter;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onStart() {
        super.onStart();
        // Null until the first onStart. It is kept across stop and start, so the fragment
        // reattaches the same presenter.
        if (presenter == null) {
            presenter = createPresenter();
        }
        // The cast is erased, so a subclass that does not implement V fails only when the
        // presenter uses the view.
        presenter.attachView((V) this);
    }

    @Override
    public void onStop() {
        // onStop only follows onStart, so the presenter is set here.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when the fragment is destroyed without having been started.
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
