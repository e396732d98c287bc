/*
 * Kotlin function reference to NewsDetailsView.render, kept as one shared INSTANCE. Invoking it
 * with a view and a NewsState renders that state and returns Unit. RenderActionWrapper needs that
 * non-null result.
 */
package com.fenredor.sportsmyanmar.app.features.news.details;

import app.data.state.NewsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class NewsDetailsRenderFunction extends FunctionReference implements Function2 {
    public static final NewsDetailsRenderFunction INSTANCE;

    @Override
    public Object invoke(Object p1, Object p2) { return invoke((NewsDetailsView) p1, (NewsState) p2); }
    public final Unit invoke(NewsDetailsView p1, NewsState p2) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        p1.render(p2);
        return Unit.INSTANCE;
    }

    static {
        NewsDetailsRenderFunction instance = new NewsDetailsRenderFunction();
        INSTANCE = instance;
    }

    NewsDetailsRenderFunction() {
        super(2);
    }

    /**
     * Name, owner and signature are reflection metadata only; invoke never reads them.
     */
    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(NewsDetailsView.class);
    }

    @Override
    public final String getSignature() {
        return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/NewsDetailsViewState;)V";
    }
}
