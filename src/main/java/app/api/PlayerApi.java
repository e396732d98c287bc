package app.api;

import com.fenredor.sportsmyanmar.data.model.request.PlayerRequest;
import com.fenredor.sportsmyanmar.data.model.request.TeamRequest;
import com.fenredor.sportsmyanmar.data.model.team.PlayerResult;
import com.fenredor.sportsmyanmar.data.model.team.SquadResult;

/**
 * Both calls take request objects instead of bare ids.
 */
public interface PlayerApi {
    f.a.g_2<PlayerResult> getPlayer(PlayerRequest playerRequest);
    f.a.g_2<SquadResult> getSquad(TeamRequest teamRequest);
}
