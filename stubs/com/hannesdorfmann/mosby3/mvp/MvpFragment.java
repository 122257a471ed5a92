// Stand-in for Mosby 3's MvpFragment (the mvp AAR needs the old support library): the presenter lives with the fragment, the view with its view.
package com.hannesdorfmann.mosby3.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment
        implements MvpView {

    protected P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new presenter is made each time the fragment is created, while Mosby 3 keeps the
        // presenter across configuration changes.
        presenter = createPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
