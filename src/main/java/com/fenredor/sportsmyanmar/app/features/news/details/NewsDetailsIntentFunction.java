/*
 * Kotlin function reference to NewsDetailsView's geNewsDetailsIntent, held as one shared INSTANCE.
 * Invoking it with a view returns that view's details intent stream, and the presenter wraps it
 * for Mosby.
 */
package com.fenredor.sportsmyanmar.app.features.news.details;

import app.interactor.NewsDetailsUseCase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import io.reactivex.Observable;

final class NewsDetailsIntentFunction extends FunctionReference implements Function1 {
    public static final NewsDetailsIntentFunction INSTANCE;

    @Override
    public Object invoke(Object p1) { return invoke((NewsDetailsView) p1); }
    public final Observable<NewsDetailsUseCase.NewsDetailsIntent> invoke(NewsDetailsView p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return p1.geNewsDetailsIntent();
    }

    static {
        NewsDetailsIntentFunction instance = new NewsDetailsIntentFunction();
        INSTANCE = instance;
    }

    NewsDetailsIntentFunction() {
        super(1);
    }

    /**
     * getName, getOwner and getSignature describe the referenced member for Kotlin reflection and
     * play no part in invocation.
     */
    @Override
    public final String getName() {
        return "geNewsDetailsIntent";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(NewsDetailsView.class);
    }

    @Override
    public final String getSignature() {
        return "geNewsDetailsIntent()Lio/reactivex/Observable;";
    }
}
