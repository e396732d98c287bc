package com.fenredor.sportsmyanmar.app.base2;

import android.content.ComponentCallbacks;

import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;

import h.z.d.k_2;
import h.z.d.p;

/**
 * Resolves an ErrorDialog from the injection container of the given component, with the stored
 * qualifier and parameters. Callers here pass null for both.
 */
public final class FragmentErrorDialogProvider extends k_2 implements h.z.c.a_2<ErrorDialog> {
    final ComponentCallbacks $this_inject;
    final h.z.c.a_2 $parameters;
    final k.a.b.k.a_2 $qualifier;

    public FragmentErrorDialogProvider(ComponentCallbacks $receiver, k.a.b.k.a_2 qualifier, h.z.c.a_2 parameters) {
        super(0);
        this.$this_inject = $receiver;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final ErrorDialog invoke() {
        ComponentCallbacks $receiver = this.$this_inject;
        return (ErrorDialog) k.a.a.a.a.a_2.a($receiver).b().a(p.a(ErrorDialog.class), this.$qualifier, this.$parameters);
    }
}
