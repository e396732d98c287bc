package app.data.repository;

import app.mapper.SportsDtoMapper;
import app.network.service.PlayerService;
import app.preferences.AppPreferences;
import app.api.PlayerApi;
import com.fenredor.sportsmyanmar.data.model.request.PlayerRequest;
import com.fenredor.sportsmyanmar.data.model.request.TeamRequest;
import com.fenredor.sportsmyanmar.data.model.team.Player;
import com.fenredor.sportsmyanmar.data.model.team.PlayerResponse;
import com.fenredor.sportsmyanmar.data.model.team.PlayerResult;
import com.fenredor.sportsmyanmar.data.model.team.SquadResponse;
import com.fenredor.sportsmyanmar.data.model.team.SquadResult;
import f.a.g_2;
import f.a.p.d_2;
import h.z.d.j_2;

import l.r;

/**
 * Repository for players and squads. Errors here carry only the response message, with no status
 * code, unlike the news and search repositories.
 */
public final class PlayerRepositoryImpl implements PlayerApi {
   private final PlayerService playerService;
   private final AppPreferences internalStorageManager;
   private final SportsDtoMapper footballMapper;

   public PlayerRepositoryImpl(PlayerService playerService, AppPreferences internalStorageManager, SportsDtoMapper footballMapper) {
      j_2.b(playerService, "playerService");
      j_2.b(internalStorageManager, "internalStorageManager");
      j_2.b(footballMapper, "footballMapper");
      this.playerService = playerService;
      this.internalStorageManager = internalStorageManager;
      this.footballMapper = footballMapper;
   }

   @Override
   public g_2<PlayerResult> getPlayer(PlayerRequest playerRequest) {
      j_2.b(playerRequest, "playerRequest");
      g_2 single = this.playerService
         .getPlayerDetails(this.internalStorageManager.getCredentials(), playerRequest.getPlayerId())
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<PlayerResult> a(r response) {
               j_2.b(response, "it");
               Object result;
               if (response.c()) {
                  SportsDtoMapper mapper = PlayerRepositoryImpl.this.footballMapper;
                  PlayerResponse playerResponse = (PlayerResponse)response.a();
                  Player player = mapper.toPlayer(playerResponse != null ? playerResponse.getData() : null);
                  // A null result from the mapper is not turned into a failed stream. It throws
                  // from inside the mapping function, so whether subscribers see it as an error
                  // depends on how the stream library handles exceptions thrown there.
                  if (player == null) {
                     j_2.a();
                     throw null;
                  }

                  result = g_2.b((Object)(new PlayerResult(player)));
               } else {
                  // Only the message is kept; the status code is dropped, so callers cannot tell,
                  // for example, a missing player from a server failure by code.
                  Throwable error = new Throwable(response.d());
                  result = g_2.a(error);
               }

               return (g_2<PlayerResult>)result;
            }
         });
      j_2.a(single, "playerService.getPlayerB\u2026message()))\n            }");
      return single;
   }

   @Override
   public g_2<SquadResult> getSquad(TeamRequest teamRequest) {
      j_2.b(teamRequest, "teamRequest");
      g_2 single = this.playerService
         .getSquad(this.internalStorageManager.getCredentials(), teamRequest.getTeamId(), teamRequest.getSeasonId())
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<SquadResult> a(r response) {
               j_2.b(response, "it");
               Object result;
               if (response.c()) {
                  SquadResponse squadResponse = (SquadResponse)response.a();
                  // A successful response with no body still emits a squad result, built from
                  // whatever the mapper returns for null.
                  result = g_2.b((Object)(new SquadResult(PlayerRepositoryImpl.this.footballMapper.toSquads(squadResponse != null ? squadResponse.getData() : null))));
               } else {
                  Throwable error = new Throwable(response.d());
                  result = g_2.a(error);
               }

               return (g_2<SquadResult>)result;
            }
         });
      j_2.a(single, "playerService.getPlayers\u2026(it.message()))\n        }");
      return single;
   }
}
