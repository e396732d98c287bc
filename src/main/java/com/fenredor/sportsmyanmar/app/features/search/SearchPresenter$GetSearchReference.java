/*
 * Wraps SearchView.getSearch as a Kotlin one-argument function. SearchIntentMapper uses it so the
 * presenter can pull the view's search-intent stream. The getters give Kotlin reflection the name,
 * owner class and JVM signature of the reference.
 */
package com.fenredor.sportsmyanmar.app.features.search;

import app.interactor.SearchUseCase;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SearchPresenter$GetSearchReference extends FunctionReference
        implements Function1 {
    public static final SearchPresenter$GetSearchReference INSTANCE = new SearchPresenter$GetSearchReference();

    /**
     * Untyped entry point required by Function1; the cast throws ClassCastException for any
     * argument that is not a SearchView.
     */
    public Object invoke(Object p1) { return invoke((SearchView) p1); }
    public final Observable<SearchUseCase.GetSearchIntent> invoke(SearchView p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return p1.getSearch();
    }

    @Override
    public final String getName() {
        return "getSearch";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SearchView.class);
    }

    @Override
    public final String getSignature() {
        return "getSearch()Lio/reactivex/Observable;";
    }

    SearchPresenter$GetSearchReference() {
        super(1);
    }
}
