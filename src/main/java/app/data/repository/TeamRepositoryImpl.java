/*
 * Loads team lists, team details, season overviews and paged transfer histories through
 * TeamService, and maps them with SportsDtoMapper into RxJava result streams. Each method reads
 * the stored credentials at call time, calls one service endpoint and flatMaps the Retrofit
 * Response. Success becomes a single mapped result; failure becomes an error Observable carrying
 * only the HTTP reason phrase. Transfer results pair the list with a next page URL that is empty
 * when absent: getTeamTransferHistory starts from a team id, and getTeamTransfers takes such a
 * URL. getTeamDetails and getTeamSeason read the same TeamDetailsResponse shape and map it with
 * toTeam, differing only in endpoint and result wrapper.
 */
package app.data.repository;

import app.mapper.SportsDtoMapper;
import app.network.service.TeamService;
import app.preferences.AppPreferences;
import app.api.TeamApi;
import com.fenredor.sportsmyanmar.data.model.request.TeamRequest;
import com.fenredor.sportsmyanmar.data.model.team.TeamDetailsResponse;
import com.fenredor.sportsmyanmar.data.model.team.TeamDetailsResult;
import com.fenredor.sportsmyanmar.data.model.team.TeamResponse;
import com.fenredor.sportsmyanmar.data.model.team.TeamResult;
import com.fenredor.sportsmyanmar.data.model.team.TeamSeasonResult;
import com.fenredor.sportsmyanmar.data.model.team.TeamTransfer;
import com.fenredor.sportsmyanmar.data.model.team.TeamTransferResponse;
import com.fenredor.sportsmyanmar.data.model.team.TeamTransferResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Response;

public final class TeamRepositoryImpl implements TeamApi {
   private final TeamService teamService;
   private final AppPreferences internalStorageManager;
   /**
    * Maps transfer lists, team lists and single-team payloads for every method here.
    */
   private final SportsDtoMapper footballMapper;

   /**
    * A null collaborator is rejected at construction with an exception naming the parameter.
    */
   public TeamRepositoryImpl(TeamService teamService, AppPreferences internalStorageManager, SportsDtoMapper footballMapper) {
      Intrinsics.checkParameterIsNotNull(teamService, "teamService");
      Intrinsics.checkParameterIsNotNull(internalStorageManager, "internalStorageManager");
      Intrinsics.checkParameterIsNotNull(footballMapper, "footballMapper");
      this.teamService = teamService;
      this.internalStorageManager = internalStorageManager;
      this.footballMapper = footballMapper;
   }

   @Override
   public Observable<TeamTransferResult> getTeamTransferHistory(String teamId) {
      Intrinsics.checkParameterIsNotNull(teamId, "teamId");
      // Fetches the first page of a team's transfers, selected by team id alone; the credentials
      // are taken at this moment, not on subscription.
      Observable single = this.teamService
         .getTeamTransfers(this.internalStorageManager.getCredentials(), teamId)
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               // Casts the untyped item to Response and hands it to the typed overload; an item of
               // another type errors the stream with ClassCastException.
               return apply((Response) o);
            }

            public final Observable<TeamTransferResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "it");
               Object result;
               if (response.isSuccessful()) {
                  TeamTransferResponse transferResponse = (TeamTransferResponse)response.body();
                  // A null body gives the mapper null data rather than failing the stream.
                  List<TeamTransfer> transfers = TeamRepositoryImpl.this.footballMapper.toTeamTransfers(transferResponse != null ? transferResponse.getData() : null);
                  TeamTransferResponse pageResponse = (TeamTransferResponse)response.body();
                  String nextPageUrl = pageResponse != null ? pageResponse.getNext_page_url() : null;
                  // A missing next page URL becomes an empty string, so TeamTransferResult never
                  // holds null for it; on the last page the result carries "".
                  if (nextPageUrl == null) {
                     nextPageUrl = "";
                  }

                  result = Observable.just((Object)(new TeamTransferResult(transfers, nextPageUrl)));
               } else {
                  // Only the reason phrase is kept; for example, a 404 with reason Not Found
                  // yields just "Not Found", without the code.
                  Throwable error = new Throwable(response.message());
                  result = Observable.error(error);
               }

               return (Observable<TeamTransferResult>)result;
            }
         });
      // Asserts that the built chain is non-null and throws with the given label if it is not; the
      // returned value is unchanged.
      Intrinsics.checkExpressionValueIsNotNull(single, "teamService.getTeamTrans\u2026message()))\n            }");
      return single;
   }

   @Override
   public Observable<TeamResult> getTeam(String currentSeasonId) {
      Intrinsics.checkParameterIsNotNull(currentSeasonId, "currentSeasonId");
      // Lists the teams of one season, selected only by the season id passed in.
      Observable single = this.teamService
         .getTeamsBySeason(this.internalStorageManager.getCredentials(), currentSeasonId)
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               return apply((Response) o);
            }

            public final Observable<TeamResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "it");
               Object result;
               if (response.isSuccessful()) {
                  TeamResponse teamResponse = (TeamResponse)response.body();
                  // The mapper's output is wrapped as it is, even when the body was null.
                  result = Observable.just((Object)(new TeamResult(TeamRepositoryImpl.this.footballMapper.toTeams(teamResponse != null ? teamResponse.getData() : null))));
               } else {
                  Throwable error = new Throwable(response.message());
                  result = Observable.error(error);
               }

               return (Observable<TeamResult>)result;
            }
         });
      Intrinsics.checkExpressionValueIsNotNull(single, "teamService.getTeamBySea\u2026message()))\n            }");
      return single;
   }

   @Override
   public Observable<TeamDetailsResult> getTeamDetails(String teamId) {
      Intrinsics.checkParameterIsNotNull(teamId, "teamId");
      // Fetches team info by team id alone; no season is sent, unlike getTeamSeason.
      Observable single = this.teamService
         .getTeamInfo(this.internalStorageManager.getCredentials(), teamId)
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               return apply((Response) o);
            }

            public final Observable<TeamDetailsResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "it");
               Object result;
               if (response.isSuccessful()) {
                  TeamDetailsResponse detailsResponse = (TeamDetailsResponse)response.body();
                  // Same mapping path as getTeamSeason: toTeam on the body's data, with null data
                  // passed through when the body is absent.
                  TeamDetailsResult details = new TeamDetailsResult(TeamRepositoryImpl.this.footballMapper.toTeam(detailsResponse != null ? detailsResponse.getData() : null));
                  result = Observable.just((Object)details);
               } else {
                  Throwable error = new Throwable(response.message());
                  result = Observable.error(error);
               }

               return (Observable<TeamDetailsResult>)result;
            }
         });
      Intrinsics.checkExpressionValueIsNotNull(single, "teamService.getTeamByTea\u2026message()))\n            }");
      return single;
   }

   @Override
   public Observable<TeamTransferResult> getTeamTransfers(String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      // Continues a transfer history from a full URL. Here the URL comes before the credentials,
      // the reverse of the order in getTeamTransferHistory.
      Observable single = this.teamService
         .getTeamTransfersFromUrl(url, this.internalStorageManager.getCredentials())
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               return apply((Response) o);
            }

            public final Observable<TeamTransferResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "it");
               Object result;
               if (response.isSuccessful()) {
                  TeamTransferResponse transferResponse = (TeamTransferResponse)response.body();
                  // Body handling mirrors getTeamTransferHistory, so both return the same
                  // TeamTransferResult shape, with the same empty-string fallback for the next
                  // page URL.
                  List<TeamTransfer> transfers = TeamRepositoryImpl.this.footballMapper.toTeamTransfers(transferResponse != null ? transferResponse.getData() : null);
                  TeamTransferResponse pageResponse = (TeamTransferResponse)response.body();
                  String nextPageUrl = pageResponse != null ? pageResponse.getNext_page_url() : null;
                  if (nextPageUrl == null) {
                     nextPageUrl = "";
                  }

                  result = Observable.just((Object)(new TeamTransferResult(transfers, nextPageUrl)));
               } else {
                  Throwable error = new Throwable(response.message());
                  // Same reason-only error as the other team calls.
                  result = Observable.error(error);
               }

               return (Observable<TeamTransferResult>)result;
            }
         });
      Intrinsics.checkExpressionValueIsNotNull(single, "teamService.getMoreTeamT\u2026message()))\n            }");
      return single;
   }

   @Override
   public Observable<TeamSeasonResult> getTeamSeason(TeamRequest teamRequest) {
      Intrinsics.checkParameterIsNotNull(teamRequest, "teamRequest");
      // The team id and season id from the request together select the overview for that season.
      Observable single = this.teamService
         .getTeamOverview(this.internalStorageManager.getCredentials(), teamRequest.getTeamId(), teamRequest.getSeasonId())
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               return apply((Response) o);
            }

            public final Observable<TeamSeasonResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "it");
               Object result;
               if (response.isSuccessful()) {
                  TeamDetailsResponse detailsResponse = (TeamDetailsResponse)response.body();
                  // Reads a TeamDetailsResponse, the body type getTeamDetails also reads, but
                  // wraps the mapped team in a TeamSeasonResult.
                  TeamSeasonResult season = new TeamSeasonResult(TeamRepositoryImpl.this.footballMapper.toTeam(detailsResponse != null ? detailsResponse.getData() : null));
                  result = Observable.just((Object)season);
               } else {
                  Throwable error = new Throwable(response.message());
                  // A failed status yields the reason-only error used throughout this class.
                  result = Observable.error(error);
               }

               return (Observable<TeamSeasonResult>)result;
            }
         });
      // Asserts that the chain is non-null before returning it; the value itself is not changed.
      Intrinsics.checkExpressionValueIsNotNull(single, "teamService.getTeamSeaso\u2026message()))\n            }");
      return single;
   }
}
