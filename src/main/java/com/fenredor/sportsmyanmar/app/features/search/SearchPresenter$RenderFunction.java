/*
 * Wraps SearchView.render as a Kotlin two-argument function. SearchRenderConsumer uses it to push
 * each SearchState from the presenter into the view. The getters supply the name, owner and
 * signature strings that Kotlin reflection reads for the reference.
 */
package com.fenredor.sportsmyanmar.app.features.search;

import app.data.state.SearchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SearchPresenter$RenderFunction extends FunctionReference
        implements Function2 {
    public static final SearchPresenter$RenderFunction INSTANCE = new SearchPresenter$RenderFunction();

    public Object invoke(Object p1, Object p2) { return invoke((SearchView) p1, (SearchState) p2); }
    /**
     * Both arguments are checked before render runs, so a null view or state throws instead of
     * reaching the view; Unit is returned only to satisfy Function2.
     */
    public final Unit invoke(SearchView view, SearchState p2) {
        Intrinsics.checkParameterIsNotNull(view, "p1");
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        view.render(p2);
        return Unit.INSTANCE;
    }

    SearchPresenter$RenderFunction() {
        super(2);
    }

    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SearchView.class);
    }

    @Override
    public final String getSignature() {
        return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/SearchViewState;)V";
    }
}
