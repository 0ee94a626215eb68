/*
 * Supplies a Boolean Observable; despite the method name, it is not an RxJava Completable.
 */
package com.evriren.pgapp.pgapplication.ui.common.watchers;

public interface CompletableProvider {

    io.reactivex.Observable<Boolean> getCompletable();
}
