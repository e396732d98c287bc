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
import f.a.g_2;
import f.a.p.d_2;
import h.z.d.j_2;

import java.util.List;

import l.r;

/**
 * Repository for teams. Every call sends the stored credentials. A failed response is emitted as
 * an error carrying only the response message, never the status code.
 */
public final class TeamRepositoryImpl implements TeamApi {
   private final TeamService teamService;
   private final AppPreferences internalStorageManager;
   private final SportsDtoMapper footballMapper;

   public TeamRepositoryImpl(TeamService teamService, AppPreferences internalStorageManager, SportsDtoMapper footballMapper) {
      j_2.b(teamService, "teamService");
      j_2.b(internalStorageManager, "internalStorageManager");
      j_2.b(footballMapper, "footballMapper");
      this.teamService = teamService;
      this.internalStorageManager = internalStorageManager;
      this.footballMapper = footballMapper;
   }

   @Override
   public g_2<TeamTransferResult> getTeamTransferHistory(String teamId) {
      j_2.b(teamId, "teamId");
      g_2 single = this.teamService
         .getTeamTransfers(this.internalStorageManager.getCredentials(), teamId)
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<TeamTransferResult> a(r response) {
               j_2.b(response, "it");
               Object result;
               if (response.c()) {
                  TeamTransferResponse transferResponse = (TeamTransferResponse)response.a();
                  List<TeamTransfer> transfers = TeamRepositoryImpl.this.footballMapper.toTeamTransfers(transferResponse != null ? transferResponse.getData() : null);
                  TeamTransferResponse pageResponse = (TeamTransferResponse)response.a();
                  // Paging rule: a missing body or missing next-page link becomes an empty string.
                  // Callers must not expect null here, and an empty string means no further page.
                  String nextPageUrl = pageResponse != null ? pageResponse.getNext_page_url() : null;
                  if (nextPageUrl == null) {
                     nextPageUrl = "";
                  }

                  // Transfers and the next link come from the same body. A successful empty body
                  // still emits a result with the empty-string link.
                  result = g_2.b((Object)(new TeamTransferResult(transfers, nextPageUrl)));
               } else {
                  Throwable error = new Throwable(response.d());
                  result = g_2.a(error);
               }

               return (g_2<TeamTransferResult>)result;
            }
         });
      j_2.a(single, "teamService.getTeamTrans\u2026message()))\n            }");
      return single;
   }

   @Override
   public g_2<TeamResult> getTeamsBySeason(String currentSeasonId) {
      j_2.b(currentSeasonId, "currentSeasonId");
      g_2 single = this.teamService
         .getTeamsBySeason(this.internalStorageManager.getCredentials(), currentSeasonId)
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<TeamResult> a(r response) {
               j_2.b(response, "it");
               Object result;
               if (response.c()) {
                  TeamResponse teamResponse = (TeamResponse)response.a();
                  // A null body is passed through as null data; what the mapper makes of it
                  // becomes the emitted teams.
                  result = g_2.b((Object)(new TeamResult(TeamRepositoryImpl.this.footballMapper.toTeams(teamResponse != null ? teamResponse.getData() : null))));
               } else {
                  Throwable error = new Throwable(response.d());
                  result = g_2.a(error);
               }

               return (g_2<TeamResult>)result;
            }
         });
      j_2.a(single, "teamService.getTeamBySea\u2026message()))\n            }");
      return single;
   }

   @Override
   public g_2<TeamDetailsResult> getTeamDetails(String teamId) {
      j_2.b(teamId, "teamId");
      g_2 single = this.teamService
         .getTeamInfo(this.internalStorageManager.getCredentials(), teamId)
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<TeamDetailsResult> a(r response) {
               j_2.b(response, "it");
               Object result;
               if (response.c()) {
                  TeamDetailsResponse detailsResponse = (TeamDetailsResponse)response.a();
                  // Both team details and team season go through the same details mapper and the
                  // same response type, only wrapped in different result types.
                  TeamDetailsResult details = new TeamDetailsResult(TeamRepositoryImpl.this.footballMapper.toTeamDetails(detailsResponse != null ? detailsResponse.getData() : null));
                  result = g_2.b((Object)details);
               } else {
                  Throwable error = new Throwable(response.d());
                  result = g_2.a(error);
               }

               return (g_2<TeamDetailsResult>)result;
            }
         });
      j_2.a(single, "teamService.getTeamByTea\u2026message()))\n            }");
      return single;
   }

   @Override
   public g_2<TeamTransferResult> getTeamTransfers(String url) {
      j_2.b(url, "url");
      // Follows a next-page link taken from an earlier transfer result. The URL comes first and
      // the credentials second, the reverse of the other service calls.
      g_2 single = this.teamService
         .getTeamTransfersFromUrl(url, this.internalStorageManager.getCredentials())
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<TeamTransferResult> a(r response) {
               j_2.b(response, "it");
               Object result;
               if (response.c()) {
                  TeamTransferResponse transferResponse = (TeamTransferResponse)response.a();
                  List<TeamTransfer> transfers = TeamRepositoryImpl.this.footballMapper.toTeamTransfers(transferResponse != null ? transferResponse.getData() : null);
                  TeamTransferResponse pageResponse = (TeamTransferResponse)response.a();
                  // Same empty-string rule as the first transfer page, so the paging loop ends the
                  // same way whichever call made the page.
                  String nextPageUrl = pageResponse != null ? pageResponse.getNext_page_url() : null;
                  if (nextPageUrl == null) {
                     nextPageUrl = "";
                  }

                  result = g_2.b((Object)(new TeamTransferResult(transfers, nextPageUrl)));
               } else {
                  Throwable error = new Throwable(response.d());
                  result = g_2.a(error);
               }

               return (g_2<TeamTransferResult>)result;
            }
         });
      j_2.a(single, "teamService.getMoreTeamT\u2026message()))\n            }");
      return single;
   }

   @Override
   public g_2<TeamSeasonResult> getTeamSeason(TeamRequest teamRequest) {
      j_2.b(teamRequest, "teamRequest");
      // The season overview needs both the team and the season id from the request, in that order,
      // before the credentials are added.
      g_2 single = this.teamService
         .getTeamOverview(this.internalStorageManager.getCredentials(), teamRequest.getTeamId(), teamRequest.getSeasonId())
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<TeamSeasonResult> a(r response) {
               j_2.b(response, "it");
               Object result;
               if (response.c()) {
                  TeamDetailsResponse detailsResponse = (TeamDetailsResponse)response.a();
                  // A null body still succeeds, producing a season result from whatever the mapper
                  // returns for null.
                  TeamSeasonResult season = new TeamSeasonResult(TeamRepositoryImpl.this.footballMapper.toTeamDetails(detailsResponse != null ? detailsResponse.getData() : null));
                  result = g_2.b((Object)season);
               } else {
                  Throwable error = new Throwable(response.d());
                  result = g_2.a(error);
               }

               return (g_2<TeamSeasonResult>)result;
            }
         });
      j_2.a(single, "teamService.getTeamSeaso\u2026message()))\n            }");
      return single;
   }
}
