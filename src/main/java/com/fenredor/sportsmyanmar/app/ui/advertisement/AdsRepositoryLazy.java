package com.fenredor.sportsmyanmar.app.ui.advertisement;

import android.content.ComponentCallbacks;

import com.fenredor.sportsmyanmar.domain.repository.AdsRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Deferred lookup of AdsRepository from the component's injection scope; the qualifier and
 * parameters are passed unchanged.
 */
public final class AdsRepositoryLazy extends Lambda implements Function0<AdsRepository> {
    final ComponentCallbacks $this_inject;
    final k.a.b.k.a_2 $qualifier;
    final Function0 $parameters;

    @Override
    public final AdsRepository invoke() {
        // Resolved on first access, not at construction, so a fragment can be built before its
        // context exists.
        return (AdsRepository) k.a.a.a.a.a_2.a(this.$this_inject).b().a(Reflection.a(AdsRepository.class), this.$qualifier, this.$parameters);
    }

    public AdsRepositoryLazy(ComponentCallbacks componentCallbacks, k.a.b.k.a_2 qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
