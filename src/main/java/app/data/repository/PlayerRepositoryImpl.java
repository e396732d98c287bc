/*
 * Fetches player details and team squads through PlayerService and converts them with
 * SportsDtoMapper into RxJava results. Each method passes the stored credentials plus ids taken
 * from a request object, then flatMaps every Retrofit Response. Success yields one mapped result;
 * failure yields an error Observable whose message is only the HTTP reason phrase, without the
 * status code. A player that maps to null ends the stream with a null-pointer error instead of
 * emitting a result.
 */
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
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class PlayerRepositoryImpl implements PlayerApi {
   private final PlayerService playerService;
   private final AppPreferences internalStorageManager;
   /**
    * One mapper serves both the player payload and the squad payload.
    */
   private final SportsDtoMapper footballMapper;

   /**
    * Null collaborators are rejected at construction with an exception naming the parameter.
    */
   public PlayerRepositoryImpl(PlayerService playerService, AppPreferences internalStorageManager, SportsDtoMapper footballMapper) {
      Intrinsics.checkParameterIsNotNull(playerService, "playerService");
      Intrinsics.checkParameterIsNotNull(internalStorageManager, "internalStorageManager");
      Intrinsics.checkParameterIsNotNull(footballMapper, "footballMapper");
      this.playerService = playerService;
      this.internalStorageManager = internalStorageManager;
      this.footballMapper = footballMapper;
   }

   @Override
   public Observable<PlayerResult> getPlayer(PlayerRequest playerRequest) {
      Intrinsics.checkParameterIsNotNull(playerRequest, "playerRequest");
      // Only the player id is read from the request, and the credentials are fetched now, when the
      // method runs.
      Observable single = this.playerService
         .getPlayerDetails(this.internalStorageManager.getCredentials(), playerRequest.getPlayerId())
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               // Casts the untyped item to Response and hands it to the typed overload; an item of
               // another type fails with ClassCastException.
               return apply((Response) o);
            }

            public final Observable<PlayerResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "it");
               Object result;
               if (response.isSuccessful()) {
                  SportsDtoMapper mapper = PlayerRepositoryImpl.this.footballMapper;
                  PlayerResponse playerResponse = (PlayerResponse)response.body();
                  // A null body passes null to toPlayer, so the outcome depends on what the mapper
                  // returns.
                  Player player = mapper.toPlayer(playerResponse != null ? playerResponse.getData() : null);
                  // An exception thrown inside the flatMap function is caught by RxJava and
                  // delivered as onError, so a null player fails the stream rather than the
                  // caller's thread.
                  if (player == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  result = Observable.just((Object)(new PlayerResult(player)));
               } else {
                  // Only the reason phrase is kept; for example, a 500 with reason Server Error
                  // gives just "Server Error", and the code is lost.
                  Throwable error = new Throwable(response.message());
                  result = Observable.error(error);
               }

               return (Observable<PlayerResult>)result;
            }
         });
      Intrinsics.checkExpressionValueIsNotNull(single, "playerService.getPlayerB\u2026message()))\n            }");
      return single;
   }

   @Override
   public Observable<SquadResult> getSquad(TeamRequest teamRequest) {
      Intrinsics.checkParameterIsNotNull(teamRequest, "teamRequest");
      Observable single = this.playerService
         .getSquad(this.internalStorageManager.getCredentials(), teamRequest.getTeamId(), teamRequest.getSeasonId())
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               // Same cast-and-delegate step as in getPlayer.
               return apply((Response) o);
            }

            public final Observable<SquadResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "it");
               Object result;
               if (response.isSuccessful()) {
                  SquadResponse squadResponse = (SquadResponse)response.body();
                  // Unlike getPlayer, the mapper's result is wrapped as it is, with no null check,
                  // and a null body hands the mapper null data.
                  result = Observable.just((Object)(new SquadResult(PlayerRepositoryImpl.this.footballMapper.toSquads(squadResponse != null ? squadResponse.getData() : null))));
               } else {
                  // Same reason-only error as getPlayer.
                  Throwable error = new Throwable(response.message());
                  result = Observable.error(error);
               }

               return (Observable<SquadResult>)result;
            }
         });
      Intrinsics.checkExpressionValueIsNotNull(single, "playerService.getPlayers\u2026(it.message()))\n        }");
      return single;
   }
}
