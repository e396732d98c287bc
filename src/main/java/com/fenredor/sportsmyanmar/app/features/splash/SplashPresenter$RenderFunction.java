/*
 * Wraps SplashView.render as a Kotlin two-argument function. SplashRenderConsumer calls it for
 * each ConfigState the presenter emits, delivering the state to the view. The getters expose the
 * name, owner and signature strings Kotlin reflection reads.
 */
package com.fenredor.sportsmyanmar.app.features.splash;

import app.data.state.ConfigState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SplashPresenter$RenderFunction extends FunctionReference
        implements Function2 {
    public static final SplashPresenter$RenderFunction INSTANCE = new SplashPresenter$RenderFunction();

    @Override
    public final Object invoke(Object view, Object p2) {
        return invoke((SplashView) view, (ConfigState) p2);
    }

    /**
     * A null view or state throws in the parameter checks instead of reaching render; Unit is
     * returned only because Function2 must produce a value.
     */
    public final Unit invoke(SplashView view, ConfigState p2) {
        Intrinsics.checkParameterIsNotNull(view, "p1");
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        view.render(p2);
        return Unit.INSTANCE;
    }

    SplashPresenter$RenderFunction() {
        super(2);
    }

    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SplashView.class);
    }

    @Override
    public final String getSignature() {
        return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/SplashViewState;)V";
    }
}
