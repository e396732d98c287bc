/*
 * Wraps SplashView.checkVersionIntent as a Kotlin one-argument function. SplashIntentMapper calls
 * it with the attached view to get the pulse stream that SplashPresenter turns into version
 * checks. The getters give Kotlin reflection its name, owner and signature.
 */
package com.fenredor.sportsmyanmar.app.features.splash;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SplashPresenter$CheckVersionReference extends FunctionReference
        implements Function1 {
    public static final SplashPresenter$CheckVersionReference INSTANCE = new SplashPresenter$CheckVersionReference();

    @Override
    public final Object invoke(Object p1) {
        return invoke((SplashView) p1);
    }

    /**
     * A null view fails the parameter check before checkVersionIntent is called.
     */
    public final Observable<Object> invoke(SplashView p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return p1.checkVersionIntent();
    }

    @Override
    public final String getName() {
        return "checkVersionIntent";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SplashView.class);
    }

    @Override
    public final String getSignature() {
        return "checkVersionIntent()Lio/reactivex/Observable;";
    }

    SplashPresenter$CheckVersionReference() {
        super(1);
    }
}
