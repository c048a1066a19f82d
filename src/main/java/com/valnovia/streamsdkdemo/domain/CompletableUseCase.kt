/*
 * Subclasses build a Completable in buildUseCase; execute subscribes it on the IO scheduler and
 * reports completion or error on the Android main thread.
 */
package com.valnovia.streamsdkdemo.domain

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class CompletableUseCase<in Params> {

    protected abstract fun buildUseCase(params: Params? = null): Completable

    fun execute(params: Params? = null): Completable =
        buildUseCase(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
