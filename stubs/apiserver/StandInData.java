// Stand-in for the app's API server, which can't be had here: loads data.json once and builds
// the API's JSON answers (the shapes of data/model/*Response / *Dto) from it, computing scores,
// standings, head-to-head totals, top-scorer lists and the like. Not part of the app.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class StandInData {
    /** Thrown for an id the data does not hold; the server answers 404. */
    static final class NotFound extends RuntimeException {
    }

    static final Set<String> FINISHED = Set.of("FT", "AET", "FT_PEN");
    static final Set<String> LIVE = Set.of("LIVE", "HT", "ET", "PEN_LIVE", "BREAK");
    static final Set<String> GOALS = Set.of("goal", "penalty", "own-goal");
    /** Top-player lists: stat key (also the type query value) and title. */
    static final String[][] TOP = {{"goals", "Goals"}, {"assists", "Assists"}, {"yellowcards", "Yellow Cards"}, {"redcards", "Red Cards"}};

    final JsonObject root;
    final Map<String, JsonObject> countries, leagues, seasons, teams, players, matches, news, ads;
    private final String img;
    /** The latest match day in the data; ages are counted to it. */
    private final LocalDate today;

    private StandInData(JsonObject root) {
        this.root = root;
        img = str(root, "image_base");
        countries = index("countries", "country_id");
        leagues = index("leagues", "league_id");
        seasons = index("seasons", "season_id");
        teams = index("teams", "team_id");
        players = index("players", "player_id");
        matches = index("matches", "fixture_id");
        news = index("news", "id");
        ads = index("advertisements", "id");
        today = matches.values().stream().map(m -> LocalDate.parse(date(m))).max(Comparator.naturalOrder()).get();
    }

    static StandInData load() {
        try (Reader r = new InputStreamReader(StandInData.class.getResourceAsStream("/apiserver/data.json"), StandardCharsets.UTF_8)) {
            return new StandInData(JsonParser.parseReader(r).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- helpers ----

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        if (root.has(name)) root.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private Map<String, JsonObject> index(String name, String key) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject o : list(name)) out.put(str(o, key), o);
        return out;
    }

    int pageSize(String kind) {
        return root.getAsJsonObject("page_size").get(kind).getAsInt();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k).deepCopy());
        return out;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static <T> T need(T value) {
        if (value == null) throw new NotFound();
        return value;
    }

    private String image(String kind, String id) {
        return img + "/" + kind + "/" + id + ".png";
    }

    static String date(JsonObject m) {
        return str(m, "date_time").substring(0, 10);
    }

    private static JsonElement at(JsonArray a, int i) {
        return i < a.size() && !a.get(i).isJsonNull() ? a.get(i) : null;
    }

    // ---- countries, leagues, seasons ----

    JsonObject country(JsonObject c) {
        JsonObject o = copy(c, "id", "country_id", "name");
        o.addProperty("image_path", image("countries", str(c, "country_id")));
        return o;
    }

    JsonObject league(JsonObject l) {
        JsonObject o = copy(l, "id", "league_id", "name", "is_cup", "has_standing", "current_season_id");
        o.addProperty("logo_path", image("leagues", str(l, "league_id")));
        return o;
    }

    JsonObject leagueWithStanding(JsonObject l, String season) {
        JsonObject o = league(l);
        o.add("standing", arr(standing(season)));
        return o;
    }

    JsonObject leagueOf(String season) {
        return leagues.get(str(seasons.get(season), "league_id"));
    }

    /** The season, which must belong to the league when one is given. */
    JsonObject season(String league, String season) {
        JsonObject s = need(seasons.get(season));
        if (league != null && !league.equals(str(s, "league_id"))) throw new NotFound();
        return s;
    }

    List<JsonObject> rounds(String season) {
        String current = str(need(seasons.get(season)), "current_round_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : list("stages")) {
            if (!season.equals(str(st, "season_id"))) continue;
            for (JsonElement e : st.getAsJsonArray("rounds")) {
                JsonArray r = e.getAsJsonArray();
                JsonObject o = copy(st, "season_id", "stage_id", "stage_name", "stage_type", "has_standings");
                o.addProperty("round_id", r.get(0).getAsString());
                o.addProperty("name", (at(r, 3) != null ? r.get(3) : r.get(0)).getAsString());
                o.addProperty("start", r.get(1).getAsString());
                o.addProperty("end", r.get(2).getAsString());
                o.addProperty("sort_order", out.size() + 1);
                o.addProperty("is_current", r.get(0).getAsString().equals(current));
                out.add(o);
            }
        }
        return out;
    }

    // ---- teams and standings ----

    private static JsonObject record(JsonObject t, String season) {
        JsonObject rs = t.getAsJsonObject("records");
        return rs == null || !rs.has(season) ? null : rs.getAsJsonObject(season);
    }

    List<JsonObject> teamsIn(String season) {
        return teams.values().stream().filter(t -> record(t, season) != null).collect(Collectors.toList());
    }

    JsonObject team(JsonObject t) {
        JsonObject o = copy(t, "id", "team_id", "name", "short_code", "twitter", "founded", "color", "national_team", "current_season_id");
        o.addProperty("logo_path", image("teams", str(t, "team_id")));
        o.addProperty("venue_id", str(t.getAsJsonObject("venue"), "venue_id"));
        return o;
    }

    JsonObject venue(JsonObject t) {
        JsonObject v = t.getAsJsonObject("venue").deepCopy();
        v.addProperty("image_path", image("venues", str(v, "venue_id")));
        return v;
    }

    /** Table rows of a season: points, games, goal difference and positions (per group) computed. */
    List<JsonObject> standing(String season) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : teamsIn(season)) {
            JsonObject r = record(t, season), o = team(t);
            int w = num(r, "won"), d = num(r, "draw"), l = num(r, "lost"), gs = num(r, "goals_scored"), ga = num(r, "goals_against");
            o.addProperty("won", w);
            o.addProperty("draw", d);
            o.addProperty("lost", l);
            o.addProperty("games_played", w + d + l);
            o.addProperty("points", 3 * w + d);
            o.addProperty("goals_scored", gs);
            o.addProperty("goals_against", ga);
            o.addProperty("goal_difference", (gs > ga ? "+" : "") + (gs - ga));
            o.addProperty("recent_form", Objects.toString(str(r, "recent_form"), ""));
            if (r.has("group")) {
                o.addProperty("group_id", str(r, "group"));
                o.addProperty("group_name", "Group " + str(r, "group"));
            }
            rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Objects.toString(str(o, "group_id"), ""))
                .thenComparing(o -> -num(o, "points"))
                .thenComparing(o -> num(o, "goals_against") - num(o, "goals_scored"))
                .thenComparing(o -> -num(o, "goals_scored")));
        String group = null;
        int pos = 0;
        for (JsonObject o : rows) {
            if (!Objects.equals(group, str(o, "group_id"))) pos = 0;
            group = str(o, "group_id");
            o.addProperty("position", ++pos);
        }
        return rows;
    }

    /** The league's zones (name, colour, positions) with the team ids that stand in them. */
    JsonArray zones(String season, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : leagueOf(season).getAsJsonArray("zones")) {
            JsonObject z = e.getAsJsonObject(), o = copy(z, "name", "color");
            o.addProperty("team_ids", rows.stream().filter(r -> num(r, "position") >= num(z, "from") && num(r, "position") <= num(z, "to"))
                    .map(r -> str(r, "team_id")).collect(Collectors.joining(",")));
            out.add(o);
        }
        return out;
    }

    /** Cup standings: the rows split by group (a season without groups gives one, named after the league). */
    JsonArray groups(String season) {
        Map<String, JsonArray> byGroup = new LinkedHashMap<>();
        for (JsonObject r : standing(season)) {
            String name = r.has("group_name") ? str(r, "group_name") : str(leagueOf(season), "name");
            byGroup.computeIfAbsent(name, k -> new JsonArray()).add(r);
        }
        JsonArray out = new JsonArray();
        byGroup.forEach((name, rows) -> {
            JsonObject g = new JsonObject();
            g.addProperty("name", name);
            g.add("teams", rows);
            out.add(g);
        });
        return out;
    }

    JsonObject teamDetails(JsonObject t, String season) {
        String id = str(t, "team_id");
        JsonObject o = team(t);
        o.add("venue", venue(t));
        o.add("country", country(countries.get(str(t, "country_id"))));
        JsonArray active = new JsonArray();
        for (String sid : t.getAsJsonObject("records").keySet()) {
            JsonObject s = seasons.get(sid), l = leagues.get(str(s, "league_id")), a = new JsonObject();
            a.addProperty("season_id", Integer.parseInt(sid));
            a.addProperty("name", str(s, "name"));
            a.addProperty("league_id", Integer.parseInt(str(l, "league_id")));
            a.addProperty("current_stage_id", Integer.parseInt(str(s, "current_stage_id")));
            a.addProperty("current_round_id", Integer.parseInt(str(s, "current_round_id")));
            a.addProperty("is_current_season", sid.equals(str(l, "current_season_id")));
            a.addProperty("league_name", str(l, "name"));
            a.addProperty("league_logo_path", image("leagues", str(l, "league_id")));
            a.addProperty("is_current_match", sid.equals(season));
            a.add("is_cup", l.get("is_cup"));
            active.add(a);
        }
        o.add("active_seasons", active);
        JsonArray trophies = new JsonArray();
        if (t.has("trophies")) for (JsonElement e : t.getAsJsonArray("trophies")) {
            JsonObject tr = e.getAsJsonObject().deepCopy(), l = leagues.get(str(tr, "league_id"));
            tr.addProperty("league", str(l, "name"));
            tr.addProperty("logo_path", image("leagues", str(l, "league_id")));
            tr.addProperty("team_id", num(t, "id"));
            trophies.add(tr);
        }
        o.add("trophies", trophies);
        List<JsonObject> ms = matchList(m -> plays(m, id) && season.equals(str(m, "season_id")));
        ms.stream().filter(m -> "NS".equals(str(m, "status"))).findFirst().ifPresent(m -> o.add("next_match", match(m, false)));
        o.add("last_matches", arr(reversed(ms).stream().filter(m -> FINISHED.contains(str(m, "status"))).limit(5).map(m -> match(m, false)).collect(Collectors.toList())));
        o.add("news", arr(newsFor(null, null, id).stream().limit(3).map(this::news).collect(Collectors.toList())));
        o.add("standings", leagueWithStanding(leagueOf(season), season));
        o.add("top_player", topPlayers(List.of(t), season));
        return o;
    }

    List<JsonObject> transfers(String team) {
        need(teams.get(team));
        int id = Integer.parseInt(team);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject tr : list("transfers")) {
            if (num(tr, "from_team_id") != id && num(tr, "to_team_id") != id) continue;
            JsonObject o = tr.deepCopy(), from = teams.get(str(tr, "from_team_id")), to = teams.get(str(tr, "to_team_id"));
            o.addProperty("type", num(tr, "to_team_id") == id ? "in" : "out");
            if (from != null) o.add("from_team", team(from));
            if (to != null) o.add("to_team", team(to));
            o.add("player", player(players.get(str(tr, "player_id")), null));
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "date")).reversed());
        return out;
    }

    // ---- players ----

    static String commonName(JsonObject p) {
        String name = str(p, "name");
        return name.charAt(0) + ". " + name.substring(name.indexOf(' ') + 1);
    }

    /** A player with the stats of the given season (none when season is null). */
    JsonObject player(JsonObject p, String season) {
        JsonObject o = copy(p, "player_id", "position_id", "number", "team_id", "nationality", "birthdate", "height", "weight");
        String name = str(p, "name"), nat = str(p, "nationality");
        o.addProperty("fullname", name);
        o.addProperty("firstname", name.substring(0, name.indexOf(' ')));
        o.addProperty("lastname", name.substring(name.indexOf(' ') + 1));
        o.addProperty("common_name", commonName(p));
        o.addProperty("player_name", commonName(p));
        o.addProperty("image_path", image("players", str(p, "player_id")));
        o.addProperty("birthcountry", nat);
        countries.values().stream().filter(c -> str(c, "name").equals(nat)).findFirst().ifPresent(c -> {
            o.addProperty("country_flag", image("countries", str(c, "country_id")));
            o.addProperty("country_short_code", str(c, "code"));
        });
        o.addProperty("age", String.valueOf(Period.between(LocalDate.parse(str(p, "birthdate")), today).getYears()));
        o.addProperty("injured", 0);
        JsonObject t = teams.get(str(p, "team_id"));
        o.addProperty("team_name", str(t, "name"));
        o.addProperty("team_logo", image("teams", str(t, "team_id")));
        JsonObject stats = p.getAsJsonObject("stats");
        if (season != null && stats != null && stats.has(season)) stats.getAsJsonObject(season).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** The team's players of a season (with their season stats) and its coach as position 0. */
    List<JsonObject> squad(JsonObject t, String season) {
        List<JsonObject> out = new ArrayList<>();
        if (record(t, season) == null) return out;
        JsonObject c = t.getAsJsonObject("coach"), coach = new JsonObject();
        coach.addProperty("player_id", str(c, "coach_id"));
        coach.addProperty("common_name", str(c, "common_name"));
        coach.addProperty("player_name", str(c, "common_name"));
        coach.addProperty("position_id", 0);
        coach.addProperty("image_path", image("coaches", str(c, "coach_id")));
        coach.addProperty("team_id", str(t, "team_id"));
        out.add(coach);
        players.values().stream().filter(p -> str(p, "team_id").equals(str(t, "team_id"))).forEach(p -> out.add(player(p, season)));
        return out;
    }

    JsonObject coach(JsonObject t) {
        JsonObject c = t.getAsJsonObject("coach").deepCopy();
        c.addProperty("image_path", image("coaches", str(c, "coach_id")));
        return c;
    }

    /** The stat key for a type query value ("goals", "Yellow Cards", ...); goals when blank, null when unknown. */
    static String statKey(String type) {
        String t = type == null ? "" : type.toLowerCase().replaceAll("[^a-z]", "");
        if (t.isEmpty()) return "goals";
        for (String[] k : TOP) if (k[0].equals(t) || k[1].toLowerCase().replace(" ", "").equals(t)) return k[0];
        return null;
    }

    /** Players of the teams with a non-zero season stat, best first, the value in total. */
    List<JsonObject> scorers(Collection<JsonObject> ofTeams, String season, String key) {
        Set<String> ids = ofTeams.stream().map(t -> str(t, "team_id")).collect(Collectors.toSet());
        List<JsonObject> out = new ArrayList<>();
        if (key == null) return out;
        for (JsonObject p : players.values()) {
            JsonObject o = player(p, season);
            if (ids.contains(str(p, "team_id")) && num(o, key) > 0) {
                o.addProperty("total", num(o, key));
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> -num(o, "total")));
        return out;
    }

    JsonArray topPlayers(Collection<JsonObject> ofTeams, String season) {
        JsonArray out = new JsonArray();
        for (String[] k : TOP) {
            JsonObject o = new JsonObject();
            o.addProperty("name", k[1]);
            o.add("players", arr(scorers(ofTeams, season, k[0]).stream().limit(5).collect(Collectors.toList())));
            out.add(o);
        }
        return out;
    }

    // ---- matches ----

    static boolean plays(JsonObject m, String team) {
        return team.equals(str(m, "localteam_id")) || team.equals(str(m, "visitorteam_id"));
    }

    static boolean hasTip(JsonObject m) {
        return m.has("sportsmyanmar_tip_body");
    }

    List<JsonObject> matchList(Predicate<JsonObject> p) {
        return matches.values().stream().filter(p).sorted(Comparator.comparing(m -> str(m, "date_time"))).collect(Collectors.toList());
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> out = new ArrayList<>(l);
        java.util.Collections.reverse(out);
        return out;
    }

    JsonArray dates(Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        new TreeSet<>(matchList(p).stream().map(StandInData::date).collect(Collectors.toList())).forEach(d -> {
            JsonObject o = new JsonObject();
            o.addProperty("date", d);
            out.add(o);
        });
        return out;
    }

    /** A day's matches grouped by league (in the data's league order), favourite teams' matches first. */
    List<JsonObject> leagueGroups(String date, Predicate<JsonObject> p, Set<String> favourites) {
        List<JsonObject> ms = matchList(m -> date(m).equals(date) && p.test(m)), out = new ArrayList<>();
        List<JsonObject> fav = ms.stream().filter(m -> favourites.stream().anyMatch(f -> plays(m, f))).collect(Collectors.toList());
        if (!fav.isEmpty()) {
            JsonObject g = new JsonObject();
            g.addProperty("id", 0);
            g.addProperty("league_id", "");
            g.addProperty("name", "Favourite");
            g.addProperty("has_standing", false);
            g.add("matches", arr(fav.stream().map(m -> match(m, false)).collect(Collectors.toList())));
            out.add(g);
        }
        for (JsonObject l : leagues.values()) {
            List<JsonObject> lm = ms.stream().filter(m -> str(l, "league_id").equals(str(m, "league_id"))).collect(Collectors.toList());
            if (lm.isEmpty()) continue;
            JsonObject g = copy(l, "id", "league_id", "name", "has_standing");
            g.addProperty("logo_path", image("leagues", str(l, "league_id")));
            g.addProperty("country_name", str(countries.get(str(l, "country_id")), "name"));
            g.add("matches", arr(lm.stream().map(m -> match(m, false)).collect(Collectors.toList())));
            out.add(g);
        }
        return out;
    }

    /** Events with names, fixture id and the running score after each goal. */
    List<JsonObject> events(JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        if (!m.has("events")) return out;
        int[] score = new int[2];
        for (JsonElement x : m.getAsJsonArray("events")) {
            JsonArray a = x.getAsJsonArray();
            JsonObject e = new JsonObject();
            String type = a.get(1).getAsString(), team = a.get(3).getAsString();
            e.addProperty("id", a.get(0).getAsLong());
            e.addProperty("type", type);
            e.addProperty("minute", a.get(2).getAsInt());
            e.addProperty("team_id", team);
            e.addProperty("fixture_id", Integer.parseInt(str(m, "fixture_id")));
            e.addProperty("injuried", false);
            for (int i = 4; i <= 5; i++) {
                if (at(a, i) == null) continue;
                String k = i == 4 ? "player" : "related_player";
                e.addProperty(k + "_id", a.get(i).getAsInt());
                JsonObject p = players.get(a.get(i).getAsString());
                if (p != null) e.addProperty(k + "_name", commonName(p));
            }
            if (at(a, 6) != null) e.addProperty("extra_minute", a.get(6).getAsInt());
            if (at(a, 7) != null) e.addProperty("var".equals(type) ? "var_result" : "reason", a.get(7).getAsString());
            if (GOALS.contains(type)) {
                score[team.equals(str(m, "localteam_id")) ? 0 : 1]++;
                e.addProperty("result", score[0] + "-" + score[1]);
            }
            out.add(e);
        }
        return out;
    }

    JsonObject match(JsonObject m, boolean full) {
        JsonObject o = copy(m, "id", "fixture_id", "status", "minute", "second", "added_time", "injury_time", "date_time", "referee",
                "sportsmyanmar_tip_body", "sportsmyanmar_tip_goal", "myanmar", "bet365", "live_url", "cover_image", "highlight_url", "highlight_thumbnail");
        String dt = str(m, "date_time"), status = str(m, "status"), local = str(m, "localteam_id"), visitor = str(m, "visitorteam_id");
        JsonObject lt = teams.get(local), vt = teams.get(visitor);
        o.addProperty("date", dt.substring(0, 10));
        o.addProperty("time", dt.substring(11));
        o.add("localteam", team(lt));
        o.add("visitorteam", team(vt));
        o.add("league", league(leagues.get(str(m, "league_id"))));
        o.add("venue", venue(lt));
        o.addProperty("has_commentary", root.getAsJsonObject("ticker").has(str(m, "fixture_id")));
        List<JsonObject> ev = events(m);
        o.add("events", arr(ev));
        if (!"NS".equals(status)) {
            int[] s = new int[2], ht = new int[2], pen = new int[2];
            boolean shootout = false;
            StringBuilder[] text = {new StringBuilder(), new StringBuilder()};
            for (JsonObject e : ev) {
                String type = str(e, "type");
                int side = local.equals(str(e, "team_id")) ? 0 : 1;
                if (GOALS.contains(type)) {
                    s[side]++;
                    if (num(e, "minute") <= 45) ht[side]++;
                    text[side].append(text[side].length() > 0 ? ", " : "").append(Objects.toString(str(e, "player_name"), ""))
                            .append(" ").append(num(e, "minute")).append(num(e, "extra_minute") > 0 ? "+" + num(e, "extra_minute") : "")
                            .append("'").append("own-goal".equals(type) ? " (OG)" : "penalty".equals(type) ? " (P)" : "");
                } else if (type.startsWith("pen_shootout")) {
                    shootout = true;
                    if (type.endsWith("goal")) pen[side]++;
                }
            }
            o.addProperty("localteam_score", s[0]);
            o.addProperty("visitorteam_score", s[1]);
            o.addProperty("home_goal_text", text[0].toString());
            o.addProperty("away_goal_text", text[1].toString());
            boolean finished = FINISHED.contains(status);
            if (finished || num(m, "minute") >= 45) o.addProperty("ht_score", ht[0] + "-" + ht[1]);
            if (finished) o.addProperty("ft_score", s[0] + "-" + s[1]);
            if ("AET".equals(status) || "FT_PEN".equals(status)) o.addProperty("et_score", s[0] + "-" + s[1]);
            if (shootout) {
                o.addProperty("localteam_pen_score", pen[0]);
                o.addProperty("visitorteam_pen_score", pen[1]);
                o.addProperty("ps_score", pen[0] + "-" + pen[1]);
            }
            int diff = s[0] != s[1] ? s[0] - s[1] : pen[0] - pen[1];
            if (finished && diff != 0) o.addProperty("winner_team_id", diff > 0 ? local : visitor);
        }
        if (!full) return o;
        o.add("formations", m.get("formations"));
        for (String key : new String[]{"lineup", "bench"}) {
            if (!m.has(key)) continue;
            JsonObject sides = new JsonObject();
            for (String side : new String[]{"localteam", "visitorteam"}) {
                JsonArray ps = new JsonArray();
                String captain = str(teams.get("localteam".equals(side) ? local : visitor), "captain");
                for (JsonElement id : m.getAsJsonObject(key).getAsJsonArray(side)) {
                    JsonObject p = player(players.get(id.getAsString()), null);
                    p.addProperty("formation_position", ps.size() + 1);
                    p.addProperty("type", key);
                    p.addProperty("captain", id.getAsString().equals(captain) ? 1 : 0);
                    p.add("events", arr(ev.stream().filter(e -> id.getAsString().equals(str(e, "player_id")) || id.getAsString().equals(str(e, "related_player_id")))
                            .collect(Collectors.toList())));
                    ps.add(p);
                }
                sides.add(side, ps);
            }
            o.add(key, sides);
        }
        JsonObject coaches = new JsonObject();
        coaches.add("localteam", coach(lt));
        coaches.add("visitorteam", coach(vt));
        o.add("coaches", coaches);
        if (m.has("stats")) {
            JsonObject stats = new JsonObject();
            for (String side : new String[]{"localteam", "visitorteam"}) {
                JsonObject st = m.getAsJsonObject("stats").getAsJsonObject(side).deepCopy();
                String team = "localteam".equals(side) ? local : visitor;
                st.addProperty("team_id", Integer.parseInt(team));
                st.addProperty("fixture_id", Integer.parseInt(str(m, "fixture_id")));
                String[][] counted = {{"goals", "goal", "penalty", "own-goal"}, {"yellowcards", "yellowcard"}, {"redcards", "redcard"},
                        {"yellowredcards", "yellowred"}, {"substitutions", "substitution"}, {"penalties", "penalty", "missed_penalty"}};
                for (String[] c : counted) {
                    List<String> types = List.of(c).subList(1, c.length);
                    st.addProperty(c[0], ev.stream().filter(e -> team.equals(str(e, "team_id")) && types.contains(str(e, "type"))).count());
                }
                stats.add(side, st);
            }
            o.add("stats", stats);
        }
        o.add("highlights", m.get("highlights"));
        o.add("home_team_form", form(local, dt));
        o.add("away_team_form", form(visitor, dt));
        o.add("next_matches", arr(matchList(x -> (plays(x, local) || plays(x, visitor)) && str(x, "date_time").compareTo(dt) > 0
                && "NS".equals(str(x, "status"))).stream().limit(4).map(x -> match(x, false)).collect(Collectors.toList())));
        return o;
    }

    /** The team's last five finished matches before the given time, latest first. */
    private JsonArray form(String team, String before) {
        return arr(reversed(matchList(x -> plays(x, team) && FINISHED.contains(str(x, "status")) && str(x, "date_time").compareTo(before) < 0))
                .stream().limit(5).map(x -> match(x, false)).collect(Collectors.toList()));
    }

    /** Finished meetings of the two teams (latest first) and the totals counted from them. */
    JsonObject headToHead(String home, String away) {
        need(teams.get(home));
        need(teams.get(away));
        List<JsonObject> ms = reversed(matchList(m -> plays(m, home) && plays(m, away) && FINISHED.contains(str(m, "status"))));
        int draw = 0, homeWinAtHome = 0, homeWinAway = 0, awayWinAtHome = 0, awayWinAway = 0;
        JsonArray data = new JsonArray();
        for (JsonObject m : ms) {
            JsonObject o = match(m, false);
            data.add(o);
            String winner = str(o, "winner_team_id");
            boolean homeIsLocal = home.equals(str(m, "localteam_id"));
            if (winner == null) draw++;
            else if (winner.equals(home)) { if (homeIsLocal) homeWinAtHome++; else homeWinAway++; }
            else if (homeIsLocal) awayWinAway++;
            else awayWinAtHome++;
        }
        JsonObject total = new JsonObject();
        total.addProperty("played", ms.size());
        total.addProperty("home_win", homeWinAtHome + homeWinAway);
        total.addProperty("draw", draw);
        total.addProperty("away_win", awayWinAtHome + awayWinAway);
        total.addProperty("home_local_team_win", homeWinAtHome);
        total.addProperty("home_visitor_team_win", homeWinAway);
        total.addProperty("away_local_team_win", awayWinAtHome);
        total.addProperty("away_visitor_team_win", awayWinAway);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("total", total);
        return out;
    }

    /** Ticker lines of a match, latest first. */
    List<JsonObject> ticker(String fixture) {
        need(matches.get(fixture));
        List<JsonObject> out = new ArrayList<>();
        JsonArray lines = root.getAsJsonObject("ticker").getAsJsonArray(fixture);
        if (lines != null) for (JsonElement e : lines) {
            JsonArray a = e.getAsJsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(fixture) * 100 + a.get(0).getAsInt());
            o.addProperty("order", a.get(0).getAsInt());
            o.addProperty("minute", a.get(1).getAsInt());
            o.addProperty("important", a.get(2).getAsInt());
            o.addProperty("goal", a.get(3).getAsInt());
            o.addProperty("comment", a.get(4).getAsString());
            out.add(0, o);
        }
        return out;
    }

    // ---- news, search, app ----

    JsonObject news(JsonObject n) {
        JsonObject o = copy(n, "id", "title", "description", "type", "video", "release_date");
        JsonArray images = new JsonArray();
        images.add(img + "/news/" + str(n, "id") + ".jpg");
        o.add("images", images);
        return o;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** News filtered by the non-blank values, latest first. */
    List<JsonObject> newsFor(String category, String league, String team) {
        return news.values().stream()
                .filter(n -> blank(category) || category.equals(str(n, "category_id")))
                .filter(n -> blank(league) || league.equals(str(n, "league_id")))
                .filter(n -> blank(team) || n.getAsJsonArray("team_ids").contains(new com.google.gson.JsonPrimitive(team)))
                .sorted(Comparator.comparing((JsonObject n) -> str(n, "release_date")).reversed()).collect(Collectors.toList());
    }

    /** Leagues, teams and players (of the type, or all when null) whose name holds the text. */
    List<JsonObject> search(String type, String name) {
        String q = name == null ? "" : name.trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        if (type == null || "league".equals(type)) for (JsonObject l : leagues.values()) {
            JsonObject c = countries.get(str(l, "country_id"));
            item(out, q, str(l, "league_id"), "league", str(l, "name"), image("leagues", str(l, "league_id")), str(c, "name"), image("countries", str(c, "country_id")));
        }
        if (type == null || "team".equals(type)) for (JsonObject t : teams.values()) {
            JsonObject c = countries.get(str(t, "country_id"));
            item(out, q, str(t, "team_id"), "team", str(t, "name"), image("teams", str(t, "team_id")), str(c, "name"), image("countries", str(c, "country_id")));
        }
        if (type == null || "player".equals(type)) for (JsonObject p : players.values()) {
            JsonObject t = teams.get(str(p, "team_id"));
            item(out, q, str(p, "player_id"), "player", str(p, "name"), image("players", str(p, "player_id")), str(t, "name"), image("teams", str(t, "team_id")));
        }
        return out;
    }

    private static void item(List<JsonObject> out, String q, String id, String type, String name, String image, String related, String relatedImage) {
        if (!name.toLowerCase().contains(q)) return;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("image_url", image);
        o.addProperty("related_name", related);
        o.addProperty("related_image", relatedImage);
        out.add(o);
    }

    JsonObject ad(JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonArray images = new JsonArray();
        images.add(image("ads", str(a, "id")));
        o.add("images", images);
        return o;
    }

    /** The newest version of the app (the default app "" when it has none) and the advertisements. */
    JsonObject appVersion(String app) {
        String a = list("app_versions").stream().anyMatch(v -> str(v, "app").equals(app)) ? app : "";
        JsonObject v = list("app_versions").stream().filter(x -> str(x, "app").equals(a)).max(Comparator.comparing(x -> num(x, "version_code"))).get().deepCopy();
        v.remove("app");
        JsonObject out = new JsonObject();
        out.add("data", v);
        out.add("advertisements", arr(ads.values().stream().map(this::ad).collect(Collectors.toList())));
        return out;
    }
}
