package com.fenredor.sportsmyanmar.app.features.player;

import android.content.ComponentCallbacks;

import h.z.d.k_2;
import h.z.d.p;

/**
 * Builds PlayerDetailsPresenter on demand from the container reached through the given callbacks,
 * passing along the stored qualifier and parameters. The activity passes null for both.
 */
public final class PresenterProvider extends k_2 implements h.z.c.a_2<PlayerDetailsPresenter> {
    final ComponentCallbacks callbacks;
    final k.a.b.k.a_2 qualifier;
    final h.z.c.a_2 parameters;

    @Override
    public final PlayerDetailsPresenter invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        k.a.b.k.a_2 qualifier = this.qualifier;
        h.z.c.a_2 parameters = this.parameters;
        return (PlayerDetailsPresenter) k.a.a.a.a.a_2.a(callbacks).b().a(p.a(PlayerDetailsPresenter.class), qualifier, parameters);
    }

    public PresenterProvider(ComponentCallbacks callbacks, k.a.b.k.a_2 qualifier, h.z.c.a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
