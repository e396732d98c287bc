/*
 * Covers SportsDtoMapper beyond line-ups: whole matches and their lists, highlights, stats,
 * leagues, match dates, live tickers, squads, players, transfers, top players, trophies and teams.
 * Every DTO is built by Gson from lenient JSON, so fields left out arrive as null and show the
 * mapper's defaults. The ids helper reduces a list of models to one string per item, so ordering
 * and filtering rules can each be checked with one assertion.
 */
package app.mapper;

import static app.mapper.Json.dto;
import static org.junit.Assert.*;

import com.fenredor.sportsmyanmar.data.model.league.League;
import com.fenredor.sportsmyanmar.data.model.league.LeagueDto;
import com.fenredor.sportsmyanmar.data.model.league.TopPlayerDto;
import com.fenredor.sportsmyanmar.data.model.match.*;
import com.fenredor.sportsmyanmar.data.model.team.*;
import com.fenredor.sportsmyanmar.data.model.tips.Odds;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SportsDtoMapperTest {
    private final SportsDtoMapper mapper = new SportsDtoMapper(new NewsMapper());

    private static <T> List<String> ids(List<T> items, java.util.function.Function<T, String> id) {
        List<String> out = new ArrayList<>();
        for (T t : items) out.add(id.apply(t));
        return out;
    }

    @Test
    public void nullMatchIsNullAndListsDropNulls() {
        // A null match maps to null, not to a default Match, unlike toLeague and toTeam below.
        assertNull(mapper.toMatch(null));
        // toMatches drops the null entry and keeps the one real match.
        assertEquals(1, mapper.toMatches(Arrays.asList(null, dto("{id:1}", MatchDto.class))).size());
        assertTrue(mapper.toMatches(null).isEmpty());
    }

    @Test
    public void matchSplitsEventsBySideAndShootoutAndKeepsOdds() {
        // Events 1 to 3 are regular and events 4 and 5 are shoot-out kicks. The visitor formation
        // is a single space and there are no visitor lineup entries.
        Match m = mapper.toMatch(dto("{id:1,localteam_score:2,localteam:{team_id:'10'},visitorteam:{team_id:'20'},"
                + "formations:{localteam_formation:'4-4-2',visitorteam_formation:' '},"
                + "lineup:{localteam:[{player_id:'b',formation_position:2},{player_id:'a',formation_position:1}]},"
                + "events:[{id:1,type:'substitution',team_id:'10'},{id:2,type:'substitution',team_id:'20'},{id:3,type:'goal',team_id:'10'},"
                + "{id:4,type:'pen_shootout_goal',team_id:'20'},{id:5,type:'pen_shootout_miss',team_id:'10'}],"
                + "myanmar:{home:'1.5'}}", MatchDto.class));
        assertEquals("2", m.getLocalteam_score());
        // visitorteam_score is absent, so it blanks to "", while localteam_score 2 becomes "2".
        assertEquals("", m.getVisitorteam_score());
        // Only the substitution with team_id 10, the local team's id, joins the local substitutes.
        assertEquals(Arrays.asList("1"), ids(m.getLocalteam_lineup().getSubstitutes(), Event::getId));
        // Starters sort by formation_position: b (2) and a (1) become a, b.
        assertEquals(Arrays.asList("a", "b"), ids(m.getLocalteam_lineup().getStarting(), Player::getPlayer_id));
        // The visitor has no lineup entries and only a blank formation, and its line-up is null.
        assertNull(m.getVisitorteam_lineup());
        // The shoot-out events 4 and 5 are taken out of the main list, which keeps both
        // substitutions and the goal.
        assertEquals(Arrays.asList("1", "2", "3"), ids(m.getEvents(), Event::getId));
        // Event 3 carries team_id 10, the local team's id, so it is home; event 2 with team_id 20
        // is not.
        assertTrue(m.getEvents().get(2).isHomeTeam());
        assertFalse(m.getEvents().get(1).isHomeTeam());
        // pen_shootout_goal and pen_shootout_miss both go to penalties, whichever side took them.
        assertEquals(Arrays.asList("4", "5"), ids(m.getPenalties(), Event::getId));
        // A partial odds object fills the missing prices with "", while odds absent from the JSON
        // stay null.
        assertEquals(new Odds("1.5", "", ""), m.getMyanmar_odds());
        assertNull(m.getBet365_odds());
    }

    @Test
    public void highlightsTakeTheirEventByIdAndDropEmptyLocations() {
        // The three highlights are event 3 with a url, event 9 with no matching event, and event 3
        // again with an empty location.
        Match m = mapper.toMatch(dto("{highlights:[{event_id:3,location:'u'},{event_id:9,location:'v'},{event_id:3,location:''}],"
                + "events:[{id:3,type:'goal'}]}", MatchDto.class));
        // The empty location is dropped, while the highlight whose event is unknown is kept.
        assertEquals(Arrays.asList("u", "v"), ids(m.getHighlights(), Highlight::getUrl));
        assertEquals("goal", m.getHighlights().get(0).getEvent().getType());
        // With no event of id 9, the highlight holds a default Event rather than null.
        assertEquals(new Event(), m.getHighlights().get(1).getEvent());
    }

    @Test
    public void statsNeedBothSidesAndMissingCountsAreZero() {
        // The local side has shots.total and possessiontime and the visitor only corners; every
        // count a side lacks shows as 0.
        Match m = mapper.toMatch(dto("{stats:{localteam:{shots:{total:5},possessiontime:55},visitorteam:{corners:3}}}", MatchDto.class));
        // Two categories in this order: possession first, then the match stats.
        assertEquals(Arrays.asList("Possession", "Match Stats"), ids(m.getStats(), StatsCategory::getName));
        assertEquals(new Stats("possession", "55", "0"), m.getStats().get(0).getStatsList().get(0));
        List<Stats> rows = m.getStats().get(1).getStatsList();
        // All twelve rows are present even though only two counts were sent.
        assertEquals(12, rows.size());
        assertEquals(new Stats("Total Shots", "5", "0"), rows.get(0));
        // Corners is the sixth row (index 5), after total shots, shots on target, passes, attacks
        // and saves.
        assertEquals(new Stats("Corners", "0", "3"), rows.get(5));
        // With only the local side present no category is built at all.
        assertTrue(mapper.toMatch(dto("{stats:{localteam:{}}}", MatchDto.class)).getStats().isEmpty());
    }

    @Test
    public void leagueDefaultsDifferFromMatchLeagueAndCupOnlyForOne() {
        // A null league becomes a default League, with has_standing false and an empty standing
        // list.
        League empty = mapper.toLeague(null);
        assertEquals("", empty.getId());
        assertFalse(empty.getHas_standing());
        assertTrue(empty.getStanding().isEmpty());
        // Only is_cup 1 means a cup; is_cup 2 gives false.
        assertTrue(mapper.toLeague(dto("{is_cup:1}", LeagueDto.class)).is_cup());
        assertFalse(mapper.toLeague(dto("{is_cup:2}", LeagueDto.class)).is_cup());
        // A MatchLeague with just an id reports has_standing true, the opposite default from
        // League.
        assertTrue(mapper.toMatchLeagues(Arrays.asList(dto("{id:1}", MatchLeagueDto.class))).get(0).getHas_standing());
    }

    @Test
    public void matchDatesNeedADateAndTickerMinuteZeroShowsDash() {
        // Only the entry with a non-empty date survives; the '' date, the missing date and the
        // null entry are all dropped.
        assertEquals(1, mapper.toMatchDates(Arrays.asList(dto("{date:'2020-01-01'}", MatchDateDto.class),
                dto("{date:''}", MatchDateDto.class), dto("{}", MatchDateDto.class), null)).size());
        List<LiveTicker> t = mapper.toLiveTickers(Arrays.asList(dto("{minute:0}", LiveTickerDto.class),
                dto("{}", LiveTickerDto.class), dto("{minute:45}", LiveTickerDto.class)));
        // Minute 0 and a missing minute both display "-", while other minutes become their text.
        assertEquals(Arrays.asList("-", "-", "45"), ids(t, LiveTicker::getMinute));
    }

    @Test
    public void squadsGroupByPositionInFixedOrderSortedByNumber() {
        // Five players with position_ids 4, 0, 1, 4, 8 and numbers 9, 5, 1, 7, 3.
        List<Squad> s = mapper.toSquads(Arrays.asList(dto("{position_id:4,number:9}", PlayerDto.class),
                dto("{position_id:0,number:5}", PlayerDto.class), dto("{position_id:1,number:1}", PlayerDto.class),
                dto("{position_id:4,number:7}", PlayerDto.class), dto("{position_id:8,number:3}", PlayerDto.class)));
        // Groups follow a fixed position order, and positions with no players (2 and 3 here) give
        // no group, so only three appear.
        assertEquals(Arrays.asList("Coach", "Goalkeeper", "Forward"), ids(s, Squad::getName));
        // Within a group players sort by number, so 9 and 7 become 7, 9.
        assertEquals(Arrays.asList("7", "9"), ids(s.get(2).getPlayers(), Player::getNumber));
        // A null list gives an empty list.
        assertTrue(mapper.toSquads(null).isEmpty());
        // Unlike the other list mappers, a null entry is not skipped here and makes toSquads throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> mapper.toSquads(Arrays.asList((PlayerDto) null)));
    }

    @Test
    public void playerNameFallsBackAndMissingValuesGetDefaults() {
        // player_name wins over fullname, and fullname is used only when player_name is missing.
        assertEquals("P", mapper.toPlayer(dto("{player_name:'P',fullname:'F'}", PlayerDto.class)).getPlayer_name());
        assertEquals("F", mapper.toPlayer(dto("{fullname:'F'}", PlayerDto.class)).getPlayer_name());
        Player p = mapper.toPlayer(dto("{captain:1}", PlayerDto.class));
        assertEquals("", p.getPlayer_name());
        // A missing number, age or height shows "N/A", while missing counts such as goals and
        // redcards show "0".
        assertEquals(Arrays.asList("N/A", "N/A", "N/A", "0", "0"),
                Arrays.asList(p.getNumber(), p.getAge(), p.getHeight(), p.getGoals(), p.getRedcards()));
        // captain 1 maps to isCaptain true.
        assertTrue(p.isCaptain());
        List<String> positions = new ArrayList<>();
        for (int id = 0; id <= 4; id++) positions.add(mapper.toPlayer(dto("{position_id:" + id + "}", PlayerDto.class)).getPosition());
        // position_id 1, 2 and 3 give Goalkeeper, Defender and Midfielder; 4 and 0 both give
        // Forward, as does a missing id (checked next).
        assertEquals(Arrays.asList("Forward", "Goalkeeper", "Defender", "Midfielder", "Forward"), positions);
        assertEquals("Forward", p.getPosition());
        // A null DTO maps to null, unlike toTeam, which returns a default Team.
        assertNull(mapper.toPlayer(null));
    }

    @Test
    public void playerTakesFirstSubstitutionLastCardAndGoalsByMinute() {
        // The first substitution has no minute and the second has 60. The cards are red at 80 and
        // then yellow at 30, the goals are at 70 and 10, and the corner is not a kept type.
        Player p = mapper.toPlayer(dto("{events:[{type:'substitution'},{type:'substitution',minute:60},"
                + "{type:'redcard',minute:80},{type:'yellowcard',minute:30},{id:1,type:'goal',minute:70},"
                + "{id:2,type:'own-goal',minute:10},{type:'corner',minute:5}]}", PlayerDto.class));
        // subTime comes from the first substitution, whose missing minute gives "", not from the
        // later one at 60.
        assertEquals("", p.getSubTime());
        // The red card wins over the yellow card listed after it.
        assertEquals("redcard", p.getCard());
        // Goals and own goals are both kept and sorted by minute, so own goal 2 at 10 comes before
        // goal 1 at 70; the corner is not kept.
        assertEquals(Arrays.asList("2", "1"), ids(p.getEventList(), Event::getId));
    }

    @Test
    public void transferBorrowIsLoanAndNeedsAPlayer() {
        // Four entries: a BORROW transfer, a free one, one with no transfer type, and a null.
        List<TeamTransfer> t = mapper.toTeamTransfers(Arrays.asList(dto("{transfer:'BORROW',player:{}}", TeamTransferDto.class),
                dto("{transfer:'free',player:{}}", TeamTransferDto.class), dto("{player:{}}", TeamTransferDto.class), null));
        // BORROW is shown as Loan, other types pass through, a missing type becomes "", and the
        // null entry is skipped.
        assertEquals(Arrays.asList("Loan", "free", ""), ids(t, TeamTransfer::getTransfer));
        // An entry without a player object makes the mapper throw NullPointerException.
        assertThrows(NullPointerException.class,
                () -> mapper.toTeamTransfers(Arrays.asList(dto("{}", TeamTransferDto.class))));
    }

    @Test
    public void topPlayersAndTrophiesNeedEntriesAndTeamDefaults() {
        // Only b is kept: an empty players list and a missing one both drop the entry.
        assertEquals(1, mapper.toTopPlayers(Arrays.asList(dto("{name:'a',players:[]}", TopPlayerDto.class),
                dto("{name:'b',players:[{}]}", TopPlayerDto.class), dto("{name:'c'}", TopPlayerDto.class))).size());
        // The trophy with no seasons is dropped, and the null season inside the other trophy is
        // removed.
        List<Trophy> tr = mapper.toTrophies(Arrays.asList(dto("{seasons:[]}", TrophyDto.class), dto("{seasons:['2019',null]}", TrophyDto.class)));
        assertEquals(Arrays.asList("2019"), tr.get(0).getSeasons());
        assertEquals(1, tr.size());
        // A null team gives a default Team, compared by equality.
        assertEquals(new Team(), mapper.toTeam(null));
        Team team = mapper.toTeam(dto("{national_team:1}", TeamDto.class));
        // national_team 1 is true and 0 false, and next_match stays null when absent.
        assertTrue(team.is_national_team());
        assertNull(team.getNext_match());
        assertFalse(mapper.toTeam(dto("{national_team:0}", TeamDto.class)).is_national_team());
    }
}
