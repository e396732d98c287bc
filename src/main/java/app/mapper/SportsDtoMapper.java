/*
 * Converts the sports API's DTO graph into domain models and replaces each missing field with a
 * fixed default such as "", 0, false or "N/A". toMatch is the hub: it calls toTeam, toLineup,
 * toHighlights, toStatsCategories, toEvents, toVenue, toLeague and toMatches. toTeam calls back
 * into toMatch, toLeague and the injected NewsMapper, so nested DTOs are converted recursively in
 * a single call. Every list converter turns a null or empty input into an empty list, and most of
 * them skip null elements. The only field here is the NewsMapper, so the methods need no
 * particular calling order.
 */
package app.mapper;

import com.fenredor.sportsmyanmar.data.model.league.Group;
import com.fenredor.sportsmyanmar.data.model.league.GroupDto;
import com.fenredor.sportsmyanmar.data.model.league.League;
import com.fenredor.sportsmyanmar.data.model.league.LeagueDto;
import com.fenredor.sportsmyanmar.data.model.league.TopPlayer;
import com.fenredor.sportsmyanmar.data.model.league.TopPlayerDto;
import com.fenredor.sportsmyanmar.data.model.match.Event;
import com.fenredor.sportsmyanmar.data.model.match.EventDto;
import com.fenredor.sportsmyanmar.data.model.match.Highlight;
import com.fenredor.sportsmyanmar.data.model.match.HighlightDto;
import com.fenredor.sportsmyanmar.data.model.match.Lineup;
import com.fenredor.sportsmyanmar.data.model.match.LiveTicker;
import com.fenredor.sportsmyanmar.data.model.match.LiveTickerDto;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.data.model.match.MatchDate;
import com.fenredor.sportsmyanmar.data.model.match.MatchDateDto;
import com.fenredor.sportsmyanmar.data.model.match.MatchDto;
import com.fenredor.sportsmyanmar.data.model.match.MatchLeague;
import com.fenredor.sportsmyanmar.data.model.match.MatchLeagueDto;
import com.fenredor.sportsmyanmar.data.model.match.Stats;
import com.fenredor.sportsmyanmar.data.model.match.StatsCategory;
import com.fenredor.sportsmyanmar.data.model.team.ActiveSeason;
import com.fenredor.sportsmyanmar.data.model.team.ActiveSeasonDto;
import com.fenredor.sportsmyanmar.data.model.team.Coach;
import com.fenredor.sportsmyanmar.data.model.team.CoachDto;
import com.fenredor.sportsmyanmar.data.model.team.Player;
import com.fenredor.sportsmyanmar.data.model.team.PlayerDto;
import com.fenredor.sportsmyanmar.data.model.team.Result;
import com.fenredor.sportsmyanmar.data.model.team.ResultDto;
import com.fenredor.sportsmyanmar.data.model.team.Squad;
import com.fenredor.sportsmyanmar.data.model.team.Team;
import com.fenredor.sportsmyanmar.data.model.team.TeamDto;
import com.fenredor.sportsmyanmar.data.model.team.TeamTransfer;
import com.fenredor.sportsmyanmar.data.model.team.TeamTransferDto;
import com.fenredor.sportsmyanmar.data.model.team.Trophy;
import com.fenredor.sportsmyanmar.data.model.team.TrophyDto;
import com.fenredor.sportsmyanmar.data.model.team.Venue;
import com.fenredor.sportsmyanmar.data.model.team.VenueDto;
import com.fenredor.sportsmyanmar.data.model.tips.Odds;
import com.fenredor.sportsmyanmar.data.model.tips.OddsDto;
import com.fenredor.sportsmyanmar.utils.DateTimeUtils;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Maps sports DTOs to domain models.
 */
public final class SportsDtoMapper extends StringListMapper {

    /**
     * Converts the news list nested in a TeamDto; toTeam is the only caller shown.
     */
    private final NewsMapper newsMapper;

    public SportsDtoMapper(NewsMapper newsMapper) {
        // Fails fast on a null mapper, so toTeam can call newsMapper without checking it.
        Intrinsics.checkParameterIsNotNull(newsMapper, "newsMapper");
        this.newsMapper = newsMapper;
    }

    // ------------------------------------------------------------------
    // Match
    // ------------------------------------------------------------------

    public final Match toMatch(MatchDto dto) {
        // A null DTO yields a null Match, unlike toTeam and toVenue, which return default objects
        // for null input.
        if (dto == null) return null;

        // Arguments are positional and must follow Match's constructor order. Date and time both
        // come from the same date_time string. Each lineup gets only the substitution events whose
        // team_id equals that side's team_id; Objects.equals also pairs a null event team with a
        // team that has no id. Events are split into regular events and penalty-shootout events,
        // and both lists carry the local team id for the home flag. For example, with local id
        // "5", events [goal, substitution team 5, pen_shootout_goal] give the local lineup the
        // substitution, the first list goal plus substitution, and the second list the shootout
        // goal.
        return new Match(
                toNonNullString(dto.getId()),
                toNonNullString(dto.getFixture_id()),
                toNonNullString(dto.getWinner_team_id()),
                toNonNullString(dto.getLocalteam_score()),
                toNonNullString(dto.getVisitorteam_score()),
                toNonNullString(dto.getLocalteam_pen_score()),
                toNonNullString(dto.getVisitorteam_pen_score()),
                toNonNullString(dto.getHt_score()),
                toNonNullString(dto.getFt_score()),
                toNonNullString(dto.getEt_score()),
                toNonNullString(dto.getPs_score()),
                toNonNullString(dto.getHome_goal_text()),
                toNonNullString(dto.getAway_goal_text()),
                dto.getHas_commentary() != null ? dto.getHas_commentary() : false,
                toNonNullString(dto.getMinute()),
                toNonNullString(dto.getSecond()),
                toNonNullString(dto.getStatus()),
                toNonNullString(dto.getAdded_time()),
                toNonNullString(dto.getInjury_time()),
                DateTimeUtils.INSTANCE.getMatchDate(toNonNullString(dto.getDate_time())),
                DateTimeUtils.INSTANCE.getMatchTime(toNonNullString(dto.getDate_time())),
                (dto.getReferee() != null) ? toNonNullString(dto.getReferee().getFullname()) : "",
                toTeam(dto.getLocalteam()),
                toTeam(dto.getVisitorteam()),
                toLineup(
                        dto.getFormations() != null ? dto.getFormations().getLocalteam_formation() : null,
                        dto.getCoaches() != null ? dto.getCoaches().getLocalteam() : null,
                        dto.getLineup() != null && dto.getLineup().getLocalteam() != null ? CollectionsKt.sortedWith(dto.getLineup().getLocalteam(), new LineupFormationComparator<>()) : null,
                        dto.getBench() != null ? dto.getBench().getLocalteam() : null,
                        dto.getEvents() != null ? filter(dto.getEvents(), event ->
                                "substitution".equals(event != null ? event.getType() : null)
                                        && Objects.equals(
                                        event != null ? event.getTeam_id() : null,
                                        dto.getLocalteam() != null ? dto.getLocalteam().getTeam_id() : null)
                        ) : null
                ),
                toLineup(
                        dto.getFormations() != null ? dto.getFormations().getVisitorteam_formation() : null,
                        dto.getCoaches() != null ? dto.getCoaches().getVisitorteam() : null,
                        dto.getLineup() != null && dto.getLineup().getVisitorteam() != null ? CollectionsKt.sortedWith(dto.getLineup().getVisitorteam(), new PlayerFormationComparator<>()) : null,
                        dto.getBench() != null ? dto.getBench().getVisitorteam() : null,
                        dto.getEvents() != null ? filter(dto.getEvents(), event ->
                                "substitution".equals(event != null ? event.getType() : null)
                                        && Objects.equals(
                                        event != null ? event.getTeam_id() : null,
                                        dto.getVisitorteam() != null ? dto.getVisitorteam().getTeam_id() : null)
                        ) : null
                ),
                toHighlights(dto.getHighlights(), dto.getEvents() != null ? dto.getEvents() : CollectionsKt.emptyList()),
                toStatsCategories(dto.getStats()),
                toEvents(
                        dto.getEvents() != null ? filter(dto.getEvents(), event ->
                                !"pen_shootout_goal".equals(event != null ? event.getType() : null)
                                        && !"pen_shootout_miss".equals(event != null ? event.getType() : null)) : null,
                        dto.getLocalteam() != null ? toNonNullString(dto.getLocalteam().getTeam_id()) : ""
                ),
                toEvents(
                        dto.getEvents() != null ? filter(dto.getEvents(), event ->
                                "pen_shootout_goal".equals(event != null ? event.getType() : null)
                                        || "pen_shootout_miss".equals(event != null ? event.getType() : null)) : null,
                        dto.getLocalteam() != null ? toNonNullString(dto.getLocalteam().getTeam_id()) : ""
                ),
                toVenue(dto.getVenue()),
                toLeague(dto.getLeague()),
                toMatches(dto.getHome_team_form()),
                toMatches(dto.getAway_team_form()),
                toMatches(dto.getNext_matches()),
                dto.getSportsmyanmar_tip_body(),
                dto.getSportsmyanmar_tip_goal(),
                toOdds(dto.getMyanmar()),
                toOdds(dto.getBet365()),
                toNonNullString(dto.getLive_url()),
                toNonNullString(dto.getCover_image()),
                toNonNullString(dto.getHighlight_url()),
                toNonNullString(dto.getHighlight_thumbnail())
        );
    }

    /**
     * Each non-null DTO becomes a Match, and toMatch returns null only for null input, so the
     * result holds no nulls; null or empty input gives an empty mutable list.
     */
    public final List<Match> toMatches(List<MatchDto> dtoList) {
        List<Match> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (MatchDto dto : dtoList) {
                if (dto != null) result.add(toMatch(dto));
            }
        }
        return result;
    }

    // ------------------------------------------------------------------
    // MatchLeague
    // ------------------------------------------------------------------

    public final List<MatchLeague> toMatchLeagues(List<MatchLeagueDto> dtoList) {
        // Follows the same skip-null pattern as toMatches.
        List<MatchLeague> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (MatchLeagueDto dto : dtoList) {
                if (dto != null) result.add(toMatchLeague(dto));
            }
        }
        return result;
    }

    /**
     * Called only with non-null elements. has_standing defaults to true here, whereas toLeague
     * defaults it to false. The nested matches go through toMatches, so a league with no matches
     * gets an empty list.
     */
    private MatchLeague toMatchLeague(MatchLeagueDto dto) {
        return new MatchLeague(
                String.valueOf(dto.getId()),
                dto.getLeague_id() != null ? dto.getLeague_id() : "",
                dto.getName() != null ? dto.getName() : "",
                dto.getLogo_path() != null ? dto.getLogo_path() : "",
                dto.getCountry_name() != null ? dto.getCountry_name() : "",
                dto.getHas_standing() != null ? dto.getHas_standing() : true,
                toMatches(dto.getMatches())
        );
    }

    // ------------------------------------------------------------------
    // MatchDate
    // ------------------------------------------------------------------

    public final List<MatchDate> toMatchDates(List<MatchDateDto> dtoList) {
        // Dates that are null or empty are dropped rather than defaulted, so the result can be
        // shorter than the input.
        List<MatchDate> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (MatchDateDto dto : dtoList) {
                if (dto != null && dto.getDate() != null && !dto.getDate().isEmpty()) {
                    // Each MatchDate starts with an empty match list; only the date string is
                    // taken from the DTO.
                    result.add(new MatchDate(dto.getDate(), CollectionsKt.emptyList()));
                }
            }
        }
        return result;
    }

    // ------------------------------------------------------------------
    // LiveTicker
    // ------------------------------------------------------------------

    public final List<LiveTicker> toLiveTickers(List<LiveTickerDto> dtoList) {
        // Follows the same skip-null pattern as toMatches.
        List<LiveTicker> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (LiveTickerDto dto : dtoList) {
                if (dto != null) result.add(toLiveTicker(dto));
            }
        }
        return result;
    }

    private LiveTicker toLiveTicker(LiveTickerDto dto) {
        // Numeric fields default to 0. The minute is shown as "-" when it is null or 0; for
        // example, 45 becomes "45" and 0 becomes "-".
        return new LiveTicker(
                toNonNullString(dto.getId()),
                dto.getImportant() != null ? dto.getImportant() : 0,
                dto.getOrder() != null ? dto.getOrder() : 0,
                dto.getGoal() != null ? dto.getGoal() : 0,
                dto.getMinute() != null && dto.getMinute() != 0 ? String.valueOf(dto.getMinute()) : "-",
                dto.getComment() != null ? dto.getComment() : "",
                dto.getExtra_minute() != null ? dto.getExtra_minute() : 0
        );
    }

    // ------------------------------------------------------------------
    // Squads
    // ------------------------------------------------------------------

    public final List<Squad> toSquads(List<PlayerDto> dtoList) {
        // Null or empty input returns an empty list without building any groups.
        if (dtoList == null || dtoList.isEmpty()) return CollectionsKt.emptyList();
        return buildSquads(dtoList);
    }

    /**
     * Each DTO is converted with toPlayer, which returns null only for a null DTO, so a null
     * element in the list ends in a NullPointerException instead of being skipped.
     */
    private List<Squad> buildSquads(List<PlayerDto> dtoList) {
        List<Player> playerList = new ArrayList<>();
        for (PlayerDto dto : dtoList) {
            Player player = toPlayer(dto);
            if (player == null) {
                // Intrinsics.throwNpe raises the exception, and the throw that follows ends the
                // branch so playerList never receives null.
                Intrinsics.throwNpe();
                throw null;
            }
            playerList.add(player);
        }

        // Groups players by position id: 0 Coach, 1 Goalkeeper, 2 Defender, 3 Midfielder, 4
        // Forward. Each group is sorted by shirt number. Players with any other id appear in no
        // squad. Because toPlayer defaults a missing position id to 0, such players land in the
        // Coach group. For example, ids [1, 2, 2, 7] give a Goalkeeper squad of one and a Defender
        // squad of two, and the id-7 player is omitted.
        List<Player> coaches = CollectionsKt.sortedWith(filter(playerList, p -> p.getPosition_id() == 0), new PlayerNumberComparator<>());
        List<Player> goalkeeper = CollectionsKt.sortedWith(filter(playerList, p -> p.getPosition_id() == 1), new PlayerNumberOrderComparator<>());
        List<Player> defenders = CollectionsKt.sortedWith(filter(playerList, p -> p.getPosition_id() == 2), new PlayerNumberSortComparator<>());
        List<Player> midfielders = CollectionsKt.sortedWith(filter(playerList, p -> p.getPosition_id() == 3), new PlayerNumberRankComparator<>());
        List<Player> forwards = CollectionsKt.sortedWith(filter(playerList, p -> p.getPosition_id() == 4), new PlayerNumberIndexComparator<>());

        // Squads are appended in a fixed order, from Coach through Forward, and a group with no
        // players is left out entirely.
        List<Squad> squadList = new ArrayList<>();
        if (coaches != null && !coaches.isEmpty()) squadList.add(new Squad("Coach", coaches));
        if (goalkeeper != null && !goalkeeper.isEmpty()) squadList.add(new Squad("Goalkeeper", goalkeeper));
        if (defenders != null && !defenders.isEmpty()) squadList.add(new Squad("Defender", defenders));
        if (midfielders != null && !midfielders.isEmpty()) squadList.add(new Squad("Midfielder", midfielders));
        if (forwards != null && !forwards.isEmpty()) squadList.add(new Squad("Forward", forwards));
        return squadList;
    }

    // ------------------------------------------------------------------
    // Leagues / Teams / Groups
    // ------------------------------------------------------------------

    public final List<League> toLeagues(List<LeagueDto> dtoList) {
        // Follows the same skip-null pattern as toMatches.
        List<League> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (LeagueDto dto : dtoList) {
                if (dto != null) result.add(toLeague(dto));
            }
        }
        return result;
    }

    public final League toLeague(LeagueDto dto) {
        // Every field is guarded against a null DTO, so null input still yields a League with
        // empty strings, false flags and an empty standings list. is_cup becomes true only when it
        // equals 1.
        return new League(
                dto != null && dto.getId() != null ? String.valueOf(dto.getId()) : "",
                dto != null && dto.getLeague_id() != null ? dto.getLeague_id() : "",
                dto != null && dto.getLogo_path() != null ? dto.getLogo_path() : "",
                dto != null && dto.getName() != null ? dto.getName() : "",
                dto != null && dto.is_cup() != null && dto.is_cup() == 1,
                dto != null && dto.getHas_standing() != null ? dto.getHas_standing() : false,
                dto != null && dto.getCurrent_season_id() != null ? dto.getCurrent_season_id() : "",
                toTeams(dto != null ? dto.getStanding() : null)
        );
    }

    public final List<Team> toTeams(List<TeamDto> dtoList) {
        // Follows the same skip-null pattern as toMatches.
        List<Team> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (TeamDto dto : dtoList) {
                if (dto != null) result.add(toTeam(dto));
            }
        }
        return result;
    }

    public final List<Group> toGroups(List<GroupDto> dtoList) {
        // Follows the same skip-null pattern as toMatches.
        List<Group> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (GroupDto dto : dtoList) {
                if (dto != null) result.add(toGroup(dto));
            }
        }
        return result;
    }

    private Group toGroup(GroupDto dto) {
        // Called only with non-null elements; a missing name becomes "" and the teams go through
        // toTeams.
        return new Group(
                dto.getName() == null ? "" : dto.getName(),
                toTeams(dto.getTeams())
        );
    }

    // ------------------------------------------------------------------
    // Team
    // ------------------------------------------------------------------

    public final Team toTeam(TeamDto dto) {
        // A null DTO gives a no-argument Team. A non-null next_match goes through toMatch, which
        // calls toTeam again for both sides, so conversion recurses until the DTOs stop nesting.
        // Standings always go through toLeague, which returns a default League when they are
        // missing. national_team becomes true only when it equals 1.
        return dto == null ? new Team() : new Team(
                toNonNullString(dto.getId()),
                dto.getTeam_id() != null ? dto.getTeam_id() : "",
                dto.getName() != null ? dto.getName() : "",
                dto.getLogo_path() != null ? dto.getLogo_path() : "",
                toNonNullString(dto.getPosition()),
                dto.getGroup_id() != null ? dto.getGroup_id() : "",
                dto.getGroup_name() != null ? dto.getGroup_name() : "",
                toNonNullString(dto.getPoints()),
                dto.getGoal_difference() != null ? dto.getGoal_difference() : "",
                toNonNullString(dto.getWon()),
                toNonNullString(dto.getDraw()),
                toNonNullString(dto.getLost()),
                toNonNullString(dto.getGames_played()),
                toNonNullString(dto.getGoals_scored()),
                toNonNullString(dto.getGoals_against()),
                dto.getRecent_form() != null ? dto.getRecent_form() : "",
                dto.getVenue_id() != null ? dto.getVenue_id() : "",
                dto.getShort_code() != null ? dto.getShort_code() : "",
                dto.getTwitter() != null ? dto.getTwitter() : "",
                dto.getFounded() != null ? dto.getFounded() : "",
                dto.getCurrent_season_id() != null ? dto.getCurrent_season_id() : "",
                toActiveSeasons(dto.getActive_seasons()),
                toTrophies(dto.getTrophies()),
                toVenue(dto.getVenue()),
                dto.getCountry() != null ? toNonNullString(dto.getCountry().getName()) : "",
                dto.getNext_match() == null ? null : toMatch(dto.getNext_match()),
                toMatches(dto.getLast_matches()),
                newsMapper.toNewsList(dto.getNews()),
                toLeague(dto.getStandings()),
                toTopPlayers(dto.getTop_player()),
                dto.getColor() != null ? dto.getColor() : "",
                dto.getNational_team() != null && dto.getNational_team() == 1
        );
    }

    // ------------------------------------------------------------------
    // Player
    // ------------------------------------------------------------------

    public final Player toPlayer(PlayerDto dto) {
        // A null DTO yields null. Callers such as buildSquads and toTeamTransfer turn that null
        // into a NullPointerException.
        if (dto == null) return null;

        // Minute of the first substitution event
        String minuteOfSubstitution = "";
        // Takes the first substitution in the DTO's own list order, without sorting. The minute
        // stays "" when there is no substitution or when its minute is null.
        if (dto.getEvents() != null) {
            EventDto sub = null;
            for (EventDto e : dto.getEvents()) {
                if ("substitution".equals(e != null ? e.getType() : null)) {
                    sub = e;
                    break;
                }
            }
            if (sub != null && sub.getMinute() != null) {
                minuteOfSubstitution = String.valueOf(sub.getMinute());
            }
        }

        // Type of the latest card event
        String card = "";
        if (dto.getEvents() != null) {
            // The events are sorted by minute, with null minutes first, and the list is then
            // walked from the end, so the card at the highest minute wins. For example, a
            // yellowcard at 30 and a redcard at 80 give "redcard". sortedWith is stable, so when
            // two cards share a minute, the one later in the list is chosen.
            List<EventDto> sorted = CollectionsKt.sortedWith(dto.getEvents(), new EventMinuteComparator<>());
            if (sorted != null) {
                // Starting the iterator at size() positions it after the last element, so that
                // hasPrevious and previous walk the list backwards.
                ListIterator<EventDto> li = sorted.listIterator(sorted.size());
                EventDto lastCard = null;
                while (li.hasPrevious()) {
                    EventDto e = li.previous();
                    if ("yellowcard".equals(e != null ? e.getType() : null)
                            || "redcard".equals(e != null ? e.getType() : null)
                            || "yellowred".equals(e != null ? e.getType() : null)) {
                        lastCard = e;
                        break;
                    }
                }
                if (lastCard != null) card = lastCard.getType() == null ? "" : lastCard.getType();
            }
        }

        // Goal events sorted by minute
        List<EventDto> goalEvents = null;
        if (dto.getEvents() != null) {
            // Goal, penalty and own-goal events are kept in minute order, with null minutes first.
            List<EventDto> all = CollectionsKt.sortedWith(dto.getEvents(), new EventMinuteOrderComparator<>());
            if (all != null) {
                // filter keeps the sorted order, so the player's goal list runs from earliest to
                // latest.
                goalEvents = filter(all, e ->
                        "goal".equals(e != null ? e.getType() : null)
                                || "penalty".equals(e != null ? e.getType() : null)
                                || "own-goal".equals(e != null ? e.getType() : null)
                );
            }
        }

        // The name falls back from common_name to player_name to fullname, and then to "". The
        // position label maps 1, 2 and 3 to Goalkeeper, Defender and Midfielder; any other id,
        // including 0 or null, gives "Forward". A missing number shows as "N/A" and missing stat
        // counts as "0". Goal events get a null localTeamID, so their home flag is true only when
        // the event's team_id is null.
        return new Player(
                dto.getPlayer_id()              != null ? dto.getPlayer_id()              : "",
                dto.getCommon_name()            != null ? dto.getCommon_name()            : (dto.getPlayer_name() != null ? dto.getPlayer_name() : (dto.getFullname() != null ? dto.getFullname() : "")),
                dto.getFormation_position()     != null ? toNonNullString(dto.getFormation_position()) : "",
                dto.getImage_path()             != null ? dto.getImage_path()             : "",
                dto.getNumber()                 != null ? toNonNullString(dto.getNumber()) : "N/A",
                dto.getCaptain()                != null && dto.getCaptain() == 1,
                dto.getAge()                    != null ? dto.getAge()                    : "N/A",
                dto.getBirthdate()              != null ? dto.getBirthdate()              : "",
                dto.getBirthcountry()           != null ? dto.getBirthcountry()           : "N/A",
                dto.getCountry_flag()           != null ? dto.getCountry_flag()           : "",
                dto.getCountry_short_code()     != null ? dto.getCountry_short_code()     : "N/A",
                dto.getNationality()            != null ? dto.getNationality()            : "",
                dto.getHeight()                 != null ? dto.getHeight()                 : "N/A",
                dto.getWeight()                 != null ? dto.getWeight()                 : "N/A",
                dto.getPosition_id()            != null ? dto.getPosition_id()            : 0,
                dto.getPosition_id() != null && dto.getPosition_id() == 1 ? "Goalkeeper"
                        : dto.getPosition_id() != null && dto.getPosition_id() == 2 ? "Defender"
                        : dto.getPosition_id() != null && dto.getPosition_id() == 3 ? "Midfielder" : "Forward",
                toTeams(dto.getTeams()),
                dto.getSaves()          != null ? toNonNullString(dto.getSaves())          : "0",
                dto.getCleansheets()    != null ? toNonNullString(dto.getCleansheets())    : "0",
                dto.getGoals()      != null ? toNonNullString(dto.getGoals())      : "0",
                dto.getAssists()    != null ? toNonNullString(dto.getAssists())    : "0",
                dto.getMinutes()        != null ? toNonNullString(dto.getMinutes())        : "0",
                dto.getAppearences()    != null ? toNonNullString(dto.getAppearences())    : "0",
                dto.getYellowcards()    != null ? toNonNullString(dto.getYellowcards())    : "0",
                dto.getYellowred()      != null ? toNonNullString(dto.getYellowred())      : "0",
                dto.getRedcards()       != null ? toNonNullString(dto.getRedcards())       : "0",
                dto.getType()       != null ? dto.getType()       : "",
                dto.getTeam_id()    != null ? dto.getTeam_id()    : "",
                dto.getTeam_name()  != null ? dto.getTeam_name()  : "",
                dto.getTeam_logo()  != null ? dto.getTeam_logo()  : "",
                dto.getTotal()      != null ? toNonNullString(dto.getTotal()) : "",
                minuteOfSubstitution,
                card,
                toEvents(goalEvents, null)
        );
    }

    public final List<Player> toPlayers(List<PlayerDto> dtoList) {
        // Follows the same skip-null pattern as toMatches; toPlayer never returns null for a
        // non-null DTO.
        List<Player> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (PlayerDto dto : dtoList) {
                if (dto != null) result.add(toPlayer(dto));
            }
        }
        return result;
    }

    // ------------------------------------------------------------------
    // Coach
    // ------------------------------------------------------------------

    public final Coach toCoach(CoachDto dto) {
        // A null DTO gives a no-argument Coach, so a Lineup always has a coach object.
        return dto == null ? new Coach() : new Coach(
                dto.getCoach_id()   != null ? dto.getCoach_id()   : "",
                dto.getCommon_name() != null ? dto.getCommon_name() : "",
                dto.getImage_path() != null ? dto.getImage_path() : ""
        );
    }

    // ------------------------------------------------------------------
    // Event
    // ------------------------------------------------------------------

    private List<Event> toEvents(List<EventDto> dtoList, String localTeamID) {
        // Every non-null DTO is converted with the same localTeamID, which decides each event's
        // home flag.
        List<Event> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (EventDto dto : dtoList) {
                if (dto != null) result.add(toEvent(dto, localTeamID));
            }
        }
        return result;
    }

    private Event toEvent(EventDto dto, String localTeamID) {
        // Reached with null only from toHighlight, when no event matched; the result is then an
        // empty Event.
        if (dto == null) return new Event();

        // The last argument is true when the event's team_id equals localTeamID. toMatch passes
        // the local team id or "", toLineup passes "", and toPlayer passes null. For example, with
        // localTeamID "12", an event with team_id "12" is flagged and one with "7" is not.
        return new Event(
                String.valueOf(dto.getId()),
                dto.getType()               != null ? dto.getType()               : "",
                dto.getMinute()             != null ? toNonNullString(dto.getMinute()) : "",
                dto.getResult()             != null ? dto.getResult()             : "",
                dto.getTeam_id()            != null ? dto.getTeam_id()            : "",
                dto.getInjuried()           != null && dto.getInjuried(),
                dto.getPlayer_id()          != null ? toNonNullString(dto.getPlayer_id())  : "",
                dto.getFixture_id()         != null ? toNonNullString(dto.getFixture_id()) : "",
                dto.getPlayer_name()        != null ? dto.getPlayer_name()        : "",
                dto.getRelated_player_id()  != null ? toNonNullString(dto.getRelated_player_id()) : "",
                dto.getRelated_player_name() != null ? dto.getRelated_player_name() : "",
                dto.getReason()             != null ? dto.getReason()             : "",
                dto.getVar_result()         != null ? dto.getVar_result()         : "",
                dto.getExtra_minute()       != null ? toNonNullString(dto.getExtra_minute()) : "",
                Objects.equals(dto.getTeam_id(), localTeamID)
        );
    }

    // ------------------------------------------------------------------
    // Highlight
    // ------------------------------------------------------------------

    private List<Highlight> toHighlights(List<HighlightDto> dtoList, List<EventDto> eventList) {
        // Null or empty highlights give an empty list, and the event list is only searched when a
        // highlight exists.
        List<Highlight> result = new ArrayList<>();
        if (dtoList == null || dtoList.isEmpty()) return result;

        // Keeps only highlights with a non-empty location. Each is paired with the first event
        // whose id equals the highlight's event_id, found by a linear scan, so the work grows with
        // highlights times events.
        for (HighlightDto dto : filter(dtoList, e -> {
            String loc = e != null ? e.getLocation() : null;
            return loc != null && !loc.isEmpty();
        })) {
            if (dto == null) continue;
            // Highlight is added even when no matching event is found
            EventDto matchedEvent = null;
            for (EventDto event : eventList) {
                if (Objects.equals(event != null ? event.getId() : null, dto.getEvent_id())) {
                    matchedEvent = event;
                    break;
                }
            }
            // A highlight with no matching event is still added, carrying an empty Event.
            result.add(toHighlight(dto, matchedEvent));
        }
        return result;
    }

    private Highlight toHighlight(HighlightDto dto, EventDto event) {
        // A null event becomes a no-argument Event through toEvent. The localTeamID passed is "",
        // so the home flag is set only for events whose team_id is "".
        return new Highlight(
                toEvent(event, ""),
                dto.getLocation() != null ? dto.getLocation() : ""
        );
    }

    // ------------------------------------------------------------------
    // Match stats
    // ------------------------------------------------------------------

    private List<StatsCategory> toStatsCategories(MatchDto.Stats data) {
        // Both sides' stats are required; if either is missing, no categories are produced at all.
        if (data == null) return CollectionsKt.emptyList();
        if (data.getLocalteam() == null || data.getVisitorteam() == null) return CollectionsKt.emptyList();

        // The result always has exactly two categories, Possession and Match Stats, each pairing
        // the local value with the visitor value.
        List<StatsCategory> categories = new ArrayList<>();

        // Possession
        categories.add(new StatsCategory("Possession", CollectionsKt.listOf(
                new Stats(
                        "possession",
                        String.valueOf(data.getLocalteam().getPossessiontime()  != null ? data.getLocalteam().getPossessiontime()  : 0),
                        String.valueOf(data.getVisitorteam().getPossessiontime() != null ? data.getVisitorteam().getPossessiontime() : 0)
                )
        )));

        // Match stats
        Stats[] matchStatList = {
                new Stats("Total Shots",
                        String.valueOf(data.getLocalteam().getShots()   != null && data.getLocalteam().getShots().getTotal()     != null ? data.getLocalteam().getShots().getTotal()     : 0),
                        String.valueOf(data.getVisitorteam().getShots() != null && data.getVisitorteam().getShots().getTotal()   != null ? data.getVisitorteam().getShots().getTotal()   : 0)),
                new Stats("Shots on target",
                        String.valueOf(data.getLocalteam().getShots()   != null && data.getLocalteam().getShots().getOngoal()   != null ? data.getLocalteam().getShots().getOngoal()    : 0),
                        String.valueOf(data.getVisitorteam().getShots() != null && data.getVisitorteam().getShots().getOngoal() != null ? data.getVisitorteam().getShots().getOngoal()  : 0)),
                new Stats("Total Passes",
                        String.valueOf(data.getLocalteam().getPasses()   != null && data.getLocalteam().getPasses().getTotal()   != null ? data.getLocalteam().getPasses().getTotal()   : 0),
                        String.valueOf(data.getVisitorteam().getPasses() != null && data.getVisitorteam().getPasses().getTotal() != null ? data.getVisitorteam().getPasses().getTotal() : 0)),
                new Stats("Total Attacks",
                        String.valueOf(data.getLocalteam().getAttacks()   != null && data.getLocalteam().getAttacks().getAttacks()   != null ? data.getLocalteam().getAttacks().getAttacks()   : 0),
                        String.valueOf(data.getVisitorteam().getAttacks() != null && data.getVisitorteam().getAttacks().getAttacks() != null ? data.getVisitorteam().getAttacks().getAttacks() : 0)),
                new Stats("Saves",
                        String.valueOf(data.getLocalteam().getSaves()    != null ? data.getLocalteam().getSaves()    : 0),
                        String.valueOf(data.getVisitorteam().getSaves()  != null ? data.getVisitorteam().getSaves()  : 0)),
                new Stats("Corners",
                        String.valueOf(data.getLocalteam().getCorners()  != null ? data.getLocalteam().getCorners()  : 0),
                        String.valueOf(data.getVisitorteam().getCorners() != null ? data.getVisitorteam().getCorners() : 0)),
                new Stats("Offsides",
                        String.valueOf(data.getLocalteam().getOffsides()  != null ? data.getLocalteam().getOffsides()  : 0),
                        String.valueOf(data.getVisitorteam().getOffsides() != null ? data.getVisitorteam().getOffsides() : 0)),
                new Stats("Free kicks",
                        String.valueOf(data.getLocalteam().getFree_kick()  != null ? data.getLocalteam().getFree_kick()  : 0),
                        String.valueOf(data.getVisitorteam().getFree_kick() != null ? data.getVisitorteam().getFree_kick() : 0)),
                new Stats("Penalties",
                        String.valueOf(data.getLocalteam().getPenalties()  != null ? data.getLocalteam().getPenalties()  : 0),
                        String.valueOf(data.getVisitorteam().getPenalties() != null ? data.getVisitorteam().getPenalties() : 0)),
                new Stats("Substitutions",
                        String.valueOf(data.getLocalteam().getSubstitutions()  != null ? data.getLocalteam().getSubstitutions()  : 0),
                        String.valueOf(data.getVisitorteam().getSubstitutions() != null ? data.getVisitorteam().getSubstitutions() : 0)),
                new Stats("Yellow cards",
                        String.valueOf(data.getLocalteam().getYellowcards()  != null ? data.getLocalteam().getYellowcards()  : 0),
                        String.valueOf(data.getVisitorteam().getYellowcards() != null ? data.getVisitorteam().getYellowcards() : 0)),
                new Stats("Red cards",
                        String.valueOf(data.getLocalteam().getRedcards()  != null ? data.getLocalteam().getRedcards()  : 0),
                        String.valueOf(data.getVisitorteam().getRedcards() != null ? data.getVisitorteam().getRedcards() : 0))
        };

        // listOf keeps the array order, so the rows stay in the order declared above.
        categories.add(new StatsCategory("Match Stats", CollectionsKt.listOf(matchStatList)));
        return categories;
    }

    // ------------------------------------------------------------------
    // Odds
    // ------------------------------------------------------------------

    private Odds toOdds(OddsDto dto) {
        // A missing odds block stays null in the Match; only the fields inside a present block
        // default to "".
        if (dto == null) return null;
        return new Odds(
                dto.getHome()  != null ? dto.getHome()  : "",
                dto.getDraw()  != null ? dto.getDraw()  : "",
                dto.getAway()  != null ? dto.getAway()  : ""
        );
    }

    // ------------------------------------------------------------------
    // Active seasons
    // ------------------------------------------------------------------

    private List<ActiveSeason> toActiveSeasons(List<ActiveSeasonDto> dtoList) {
        // Follows the same skip-null pattern as toMatches.
        List<ActiveSeason> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (ActiveSeasonDto dto : dtoList) {
                if (dto != null) result.add(toActiveSeason(dto));
            }
        }
        return result;
    }

    private ActiveSeason toActiveSeason(ActiveSeasonDto dto) {
        // Numeric ids default to 0 and flags default to false. is_cup becomes true only when it
        // equals 1.
        return dto == null ? new ActiveSeason() : new ActiveSeason(
                dto.getSeason_id()          != null ? toNonNullString(dto.getSeason_id())          : "",
                dto.getName()               != null ? dto.getName()               : "",
                dto.getLeague_id()          != null ? dto.getLeague_id()          : 0,
                dto.getCurrent_stage_id()   != null ? dto.getCurrent_stage_id()   : 0,
                dto.is_current_season()      != null ? dto.is_current_season()      : false,
                dto.getCurrent_round_id()   != null ? dto.getCurrent_round_id()   : 0,
                dto.getLeague_name()        != null ? dto.getLeague_name()        : "",
                dto.getLeague_logo_path()   != null ? dto.getLeague_logo_path()   : "",
                dto.is_current_match()      != null ? dto.is_current_match()      : false,
                dto.is_cup()                != null && dto.is_cup() == 1
        );
    }

    public final List<TopPlayer> toTopPlayers(List<TopPlayerDto> dtoList) {
        // Categories whose player list is null or empty are dropped, so each TopPlayer in the
        // result has at least one player DTO.
        List<TopPlayer> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (TopPlayerDto dto : dtoList) {
                if (dto != null && dto.getPlayers() != null && !dto.getPlayers().isEmpty()) {
                    result.add(toTopPlayer(dto));
                }
            }
        }
        return result;
    }

    private TopPlayer toTopPlayer(TopPlayerDto dto) {
        // Players go through toPlayers, which skips null entries inside the category.
        return new TopPlayer(
                dto.getName()   == null ? "" : dto.getName(),
                toPlayers(dto.getPlayers())
        );
    }


    // ------------------------------------------------------------------
    // Team transfers
    // ------------------------------------------------------------------

    public final List<TeamTransfer> toTeamTransfers(List<TeamTransferDto> dtoList) {
        // Follows the same skip-null pattern as toMatches; toTeamTransfer can throw, and that
        // aborts the whole list.
        List<TeamTransfer> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (TeamTransferDto dto : dtoList) {
                if (dto != null) result.add(toTeamTransfer(dto));
            }
        }
        return result;
    }

    private TeamTransfer toTeamTransfer(TeamTransferDto dto) {
        if (dto == null) return null;
        // A transfer with no player DTO makes toPlayer return null. That leads to a
        // NullPointerException, so one such entry fails the entire conversion.
        Player player = toPlayer(dto.getPlayer());
        if (player == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The transfer kind "borrow", in any letter case, is shown as "Loan", and other values
        // pass through unchanged. For example, "BORROW" becomes "Loan" and "sell" stays "sell".
        // The date goes through getMatchDate, with "" when it is missing.
        return new TeamTransfer(
                dto.getPlayer_id()    != null ? toNonNullString(dto.getPlayer_id())    : "",
                dto.getFrom_team_id() != null ? toNonNullString(dto.getFrom_team_id()) : "",
                dto.getTo_team_id()   != null ? toNonNullString(dto.getTo_team_id())   : "",
                dto.getSeason_id()    != null ? toNonNullString(dto.getSeason_id())    : "",
                StringsKt.equals(dto.getTransfer(), "borrow", true) ? "Loan"
                        : (dto.getTransfer() != null ? dto.getTransfer() : ""),
                dto.getType()         != null ? dto.getType()         : "",
                DateTimeUtils.INSTANCE.getMatchDate(dto.getDate() != null ? dto.getDate() : ""),
                dto.getAmount()       != null ? dto.getAmount()       : "",
                toTeam(dto.getFrom_team()),
                toTeam(dto.getTo_team()),
                player
        );
    }

    // ------------------------------------------------------------------
    // Venue / Trophy
    // ------------------------------------------------------------------

    public final Venue toVenue(VenueDto dto) {
        // A null DTO gives a no-argument Venue. Otherwise the numeric id defaults to 0 and every
        // text field defaults to "".
        return dto == null ? new Venue() : new Venue(
                dto.getId()           != null ? dto.getId()           : 0,
                dto.getVenue_id()     != null ? dto.getVenue_id()     : "",
                dto.getName()         != null ? dto.getName()         : "",
                dto.getSurface()      != null ? dto.getSurface()      : "",
                dto.getAddress()      != null ? dto.getAddress()      : "",
                dto.getCity()         != null ? dto.getCity()         : "",
                dto.getCapacity()     != null ? toNonNullString(dto.getCapacity())     : "",
                dto.getImage_path()   != null ? dto.getImage_path()   : "",
                dto.getCoordinates()  != null ? dto.getCoordinates()  : "",
                dto.getCreated_at()   != null ? dto.getCreated_at()   : "",
                dto.getUpdated_at()   != null ? dto.getUpdated_at()   : ""
        );
    }

    public final List<Trophy> toTrophies(List<TrophyDto> dtoList) {
        // Trophies without any seasons are dropped, so toTrophy always receives a non-empty
        // seasons list.
        List<Trophy> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (TrophyDto dto : dtoList) {
                if (dto != null && dto.getSeasons() != null && !dto.getSeasons().isEmpty()) {
                    result.add(toTrophy(dto));
                }
            }
        }
        return result;
    }

    private Trophy toTrophy(TrophyDto dto) {
        // The seasons list goes through the inherited filterNonNull. The counts and ids default to
        // 0.
        return dto == null ? new Trophy() : new Trophy(
                dto.getTimes()      != null ? dto.getTimes()     : 0,
                dto.getLeague()     != null ? dto.getLeague()     : "",
                dto.getLogo_path()  != null ? dto.getLogo_path()  : "",
                dto.getStatus()     != null ? dto.getStatus()     : "",
                filterNonNull(dto.getSeasons()),
                dto.getTeam_id()    != null ? dto.getTeam_id()   : 0,
                dto.getLeague_id()  != null ? dto.getLeague_id() : 0
        );
    }

    // ------------------------------------------------------------------
    // Result
    // ------------------------------------------------------------------

    public final List<Result> toResults(List<ResultDto> dtoList) {
        // Follows the same skip-null pattern as toMatches.
        List<Result> result = new ArrayList<>();
        if (dtoList != null && !dtoList.isEmpty()) {
            for (ResultDto dto : dtoList) {
                if (dto != null) result.add(toResult(dto));
            }
        }
        return result;
    }

    private Result toResult(ResultDto dto) {
        // Called only with non-null elements; each missing string becomes "".
        return new Result(
                dto.getName() == null ? "" : dto.getName(),
                dto.getTeam_ids() == null ? "" : dto.getTeam_ids(),
                dto.getColor() == null ? "" : dto.getColor()
        );
    }

    // ------------------------------------------------------------------
    // Lineup
    // ------------------------------------------------------------------

    private Lineup toLineup(String localteamFormation, CoachDto coachDto,
                            List<PlayerDto> lineupPlayersDto, List<PlayerDto> benchPlayersDto,
                            List<EventDto> subsEventDto) {
        // A null or blank formation, such as "  ", yields no Lineup even when players are present,
        // and the Match then receives null for that side.
        if (localteamFormation == null || StringsKt.isBlank(localteamFormation)) return null;
        return new Lineup(
                localteamFormation,
                toCoach(coachDto),
                toPlayers(lineupPlayersDto),
                toPlayers(benchPlayersDto),
                toEvents(subsEventDto, "")
        );
    }

    // ------------------------------------------------------------------
    // Utility helpers
    // ------------------------------------------------------------------

    private static String toNonNullString(String value) {
        // Turns a null String into "" so the model constructors always receive text.
        return value != null ? value : "";
    }

    private static String toNonNullString(Integer value) {
        // Writes the Integer in decimal form, so 7 becomes "7", and a null becomes "".
        return value != null ? String.valueOf(value.intValue()) : "";
    }

    /**
     * Returns a new list in the original order. Iterating a null iterable throws, so every caller
     * checks its list first. Null elements still reach the predicate, which is why each lambda
     * here guards against null.
     */
    private static <T> List<T> filter(Iterable<T> items, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (predicate.test(item)) result.add(item);
        }
        return result;
    }
}
