package com.fenredor.sportsmyanmar.app.features.live.details;

import f.a.g_2;

import app.data.state.MatchDetailsState;

/**
 * Contract a details screen fulfils: it supplies match strings and draws each state it is given.
 */
public interface MatchDetailsView extends d.b.a.f.b_2 {

    g_2<String> getMatchDetails();

    void render(MatchDetailsState matchDetailsState);
}
