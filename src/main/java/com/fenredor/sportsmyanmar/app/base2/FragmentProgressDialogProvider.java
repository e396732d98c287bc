package com.fenredor.sportsmyanmar.app.base2;

import android.content.ComponentCallbacks;

import com.fenredor.sportsmyanmar.utils.view.ProgressDialog;

import h.z.d.k_2;
import h.z.d.p;

/**
 * Resolves a ProgressDialog from the injection container of the given component, with the stored
 * qualifier and parameters. Callers here pass null for both.
 */
public final class FragmentProgressDialogProvider extends k_2 implements h.z.c.a_2<ProgressDialog> {
    final ComponentCallbacks $this_inject;
    final h.z.c.a_2 $parameters;
    final k.a.b.k.a_2 $qualifier;

    public FragmentProgressDialogProvider(ComponentCallbacks $receiver, k.a.b.k.a_2 qualifier, h.z.c.a_2 parameters) {
        super(0);
        this.$this_inject = $receiver;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final ProgressDialog invoke() {
        ComponentCallbacks $receiver = this.$this_inject;
        return (ProgressDialog) k.a.a.a.a.a_2.a($receiver).b().a(p.a(ProgressDialog.class), this.$qualifier, this.$parameters);
    }
}
