/*
 * Supplies the MatchApi that MatchDayPresenter uses for its requests; LazyKt.lazy calls it only on
 * the first read of the repository and then keeps the result.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import app.api.MatchApi;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the MatchRepository from the given Koin scope when the lazy value is first read.
public final class MatchRepositoryInjector extends Lambda<MatchApi> implements Function0<MatchApi> {

    final Scope scope;
    final Qualifier qualifier;
    final Function0 parameters;

    /**
     * Resolves MatchApi from the stored scope, which the presenter sets to the Koin root scope
     * with no qualifier or parameters.
     */
    @Override
    public final MatchApi invoke() {
        return (MatchApi) this.scope.get(Reflection.getOrCreateKotlinClass(MatchApi.class), this.qualifier, this.parameters);
    }

    public MatchRepositoryInjector(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
