package com.valnovia.streamsdkdemo.domain

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class MaybeUseCase<T, in Params> {

    protected abstract fun buildUseCase(params: Params? = null): Maybe<T>

    /**
     * Subclasses build a Maybe in buildUseCase; execute subscribes it on the IO scheduler and
     * emits its value, completion or error on the Android main thread.
     */
    fun execute(params: Params? = null): Maybe<T> =
            buildUseCase(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

}
