package com.evrilix.htsoundpaint.mvp;

/**
 * Presenter bound to one view type V; attachView and detachView bracket the time it may reach that
 * view.
 */
public interface MvpPresenter<V extends MvpView> {

    /**
     * Attach a view to this presenter.
     *
     * @param mvpView The view to attach
     */
    void attachView(V mvpView);

    /**
     * Detach a previously attached view.
     */
    void detachView(boolean retainInstance);

}
