/*
 * Declares two calls: one fetches a single player from a PlayerRequest, and one fetches a team's
 * squad from a TeamRequest.
 */
package app.api;

import com.fenredor.sportsmyanmar.data.model.request.PlayerRequest;
import com.fenredor.sportsmyanmar.data.model.request.TeamRequest;
import com.fenredor.sportsmyanmar.data.model.team.PlayerResult;
import com.fenredor.sportsmyanmar.data.model.team.SquadResult;

public interface PlayerApi {
    io.reactivex.Observable<PlayerResult> getPlayer(PlayerRequest playerRequest);
    io.reactivex.Observable<SquadResult> getSquad(TeamRequest teamRequest);
}
