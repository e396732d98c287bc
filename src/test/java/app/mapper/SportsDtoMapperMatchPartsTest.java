/*
 * Each test parses a MatchDto from lenient JSON and inspects one part of the Match that toMatch
 * builds. The first test covers numeric event fields turned into text and the home-side check. The
 * second covers a visitor line-up assembled from formations, coaches, lineup, bench and events.
 * The third covers the fixed row order of the stats section.
 */
package app.mapper;

import static app.mapper.Json.dto;
import static org.junit.Assert.*;

import com.fenredor.sportsmyanmar.data.model.match.*;
import com.fenredor.sportsmyanmar.data.model.team.Coach;
import com.fenredor.sportsmyanmar.data.model.team.Player;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The rules of SportsDtoMapper.toMatch that build a match's events, line-ups and stats. */
public class SportsDtoMapperMatchPartsTest {
    private final SportsDtoMapper mapper = new SportsDtoMapper(new NewsMapper());

    @Test
    public void eventsTurnNumbersToTextAndJudgeTheHomeSideByTheLocalTeamId() {
        // minute 34, extra_minute 2 and the ids arrive as JSON numbers and must come out as the
        // strings "34", "2", "11" and "12". The second event carries only var_result.
        Match m = mapper.toMatch(dto("{events:[{id:7,type:'goal',minute:34,extra_minute:2,team_id:'',player_id:11,"
                + "related_player_id:12,player_name:'A',related_player_name:'B',result:'1-0'},{id:8,type:'var',var_result:'No goal'}]}",
                MatchDto.class));
        Event goal = m.getEvents().get(0);
        assertEquals(Arrays.asList("7", "goal", "34", "2", "11", "12", "A", "B", "1-0"), Arrays.asList(goal.getId(), goal.getType(),
                goal.getMinute(), goal.getExtra_minute(), goal.getPlayer_id(), goal.getRelated_player_id(), goal.getPlayer_name(),
                goal.getRelated_player_name(), goal.getResult()));
        // With no local team the home side is team_id "", so an event without a team_id is away.
        assertTrue(goal.isHomeTeam());
        Event var = m.getEvents().get(1);
        assertFalse(var.isHomeTeam());
        // The var event's missing minute and team_id both come out as "".
        assertEquals(Arrays.asList("", "", "No goal"), Arrays.asList(var.getMinute(), var.getTeam_id(), var.getVar_result()));
    }

    @Test
    public void visitorLineUpTakesItsFormationCoachOrderedStartersBenchAndOwnSubstitutions() {
        // Only visitor-side data is given, so the local line-up stays null. The visitor events
        // include a local substitution (team_id 1) and a visitor goal, and neither may become a
        // visitor substitute.
        Match m = mapper.toMatch(dto("{localteam:{team_id:'1'},visitorteam:{team_id:'2'},formations:{visitorteam_formation:'3-5-2'},"
                + "coaches:{visitorteam:{coach_id:'c',common_name:'Coach'}},"
                + "lineup:{visitorteam:[{player_id:'y',formation_position:2,events:[{type:'substitution',minute:60,team_id:'2'}]},"
                + "{player_id:'x',formation_position:1}]},bench:{visitorteam:[{player_id:'z',number:14}]},"
                + "events:[{id:1,type:'substitution',team_id:'2'},{id:2,type:'substitution',team_id:'1'},{id:3,type:'goal',team_id:'2'}]}",
                MatchDto.class));
        assertNull(m.getLocalteam_lineup());
        Lineup l = m.getVisitorteam_lineup();
        assertEquals("3-5-2", l.getFormation());
        // The coach is built from coach_id and common_name, with its third field blank.
        assertEquals(new Coach("c", "Coach", ""), l.getCoach());
        List<String> starting = new ArrayList<>();
        for (Player p : l.getStarting()) starting.add(p.getPlayer_id());
        // Starters sort by formation_position, so y (2), listed first, ends up after x (1).
        assertEquals(Arrays.asList("x", "y"), starting);
        // The starter y takes the minute of his own substitution event, 60, as subTime.
        assertEquals("60", l.getStarting().get(1).getSubTime());
        // The bench keeps the number 14 as text.
        assertEquals("14", l.getBench().get(0).getNumber());
        assertEquals(1, l.getSubstitutes().size());
        // Of the three events only id 1 is a substitution with the visitor's team_id 2, so it
        // alone is a visitor substitute.
        assertEquals("1", l.getSubstitutes().get(0).getId());
        // Substitutions are judged against "", so none of them counts as home.
        assertFalse(l.getSubstitutes().get(0).isHomeTeam());
    }

    @Test
    public void matchStatsTakeTheNestedCountsInAFixedOrder() {
        // The local side gives nested counts such as shots.total and passes.total. The visitor
        // gives only shots.ongoal and redcards, so its other rows read 0.
        Match m = mapper.toMatch(dto("{stats:{localteam:{shots:{total:15,ongoal:7},passes:{total:512},attacks:{attacks:110},saves:2,"
                + "corners:7,offsides:2,free_kick:14,penalties:1,substitutions:3,yellowcards:2,redcards:0},"
                + "visitorteam:{shots:{ongoal:3},redcards:1}}}", MatchDto.class));
        List<String> rows = new ArrayList<>();
        for (Stats s : m.getStats().get(1).getStatsList()) rows.add(s.getName() + " " + s.getLocalteam() + "-" + s.getVisitorteam());
        // The second category holds twelve rows in this order, each pairing the local count with
        // the visitor count.
        assertEquals(Arrays.asList("Total Shots 15-0", "Shots on target 7-3", "Total Passes 512-0", "Total Attacks 110-0", "Saves 2-0",
                "Corners 7-0", "Offsides 2-0", "Free kicks 14-0", "Penalties 1-0", "Substitutions 3-0", "Yellow cards 2-0", "Red cards 0-1"), rows);
        // With no possessiontime on either side, the single possession row in the first category
        // reads 0 and 0.
        assertEquals(new Stats("possession", "0", "0"), m.getStats().get(0).getStatsList().get(0));
    }
}
