// Stand-in for the scoped observable of the Rx life library (not served): runs the work on an IO
// thread, delivers on the main thread and disposes when the scope's owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class f_2 {
    private final Observable<Object> source;
    private final h_2 scope;

    public f_2(Observable<Object> source, h_2 scope) {
        this.source = source;
        this.scope = scope;
    }

    public void a(Observer observer) {
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> scope.owner.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        disposable.dispose();
                    }
                }))
                .subscribe(observer);
    }
}
