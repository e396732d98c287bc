// Stand-in for the app's API server, which can't be had here: a small HTTP server on 127.0.0.1 that
// answers the GET endpoints of app/network/service/* from one data file (data.json), in the shapes
// of data/model/*Response / *Dto, computing scores, standings, head-to-head totals and top-player
// lists from it, with next_page_url paging and 404 for unknown ids. Not part of the app; run it
// alone with main().
package apiserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.Collectors;

import static apiserver.StandInData.*;

public final class ApiStandIn {
  /** One /api/v1/ads/count call as the app sent it. */
  public record AdCount(String id, String type, String screen) {
  }

  private interface Answer {
    JsonElement answer(Map<String, String> query, String[] path, String route);
  }

  private final StandInData d = StandInData.load();
  private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
  private final Map<Pattern, Answer> routes = new LinkedHashMap<>();
  /** Path values that name an id, with the data they must be found in (else 404). */
  private final Map<String, Map<String, JsonObject>> ids = Map.of("country_id", d.countries, "league_id", d.leagues,
      "season_id", d.seasons, "current_season_id", d.seasons, "team_id", d.teams, "local_team_id", d.teams,
      "visitor_team_id", d.teams, "match_id", d.matches, "player_id", d.players, "news_id", d.news);
  private final Map<Pattern, List<String>> names = new HashMap<>();
  private final List<AdCount> adCounts = new CopyOnWriteArrayList<>();
  private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "api-stand-in");
    t.setDaemon(true);
    return t;
  });
  private final HttpServer server;

  private ApiStandIn() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", this::handle);
    server.setExecutor(pool);
    routes();
    server.start();
  }

  /** Starts the stand-in on 127.0.0.1 and a free port; the data file is loaded once. */
  public static ApiStandIn start() {
    try {
      return new ApiStandIn();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The base URL to point the app at, e.g. http://127.0.0.1:PORT/ */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
    pool.shutdownNow();
  }

  /** The ads/count calls received so far, in order (unknown ad ids included; they were answered 404). */
  public List<AdCount> adCounts() {
    return List.copyOf(adCounts);
  }

  /** Publishes one more app release (an app_versions entry as JSON), as the real server would on a new version. */
  public void publishAppVersion(String json) {
    d.root.getAsJsonArray("app_versions").add(JsonParser.parseString(json));
  }

  public static void main(String[] args) {
    System.out.println(start().baseUrl());
  }

  // ---- routes ----

  private void on(String path, Answer a) {
    Pattern p = Pattern.compile(path.replaceAll("\\{[a-z_]+}", "([^/]+)"));
    names.put(p, Pattern.compile("\\{([a-z_]+)}").matcher(path).results().map(m -> m.group(1)).toList());
    routes.put(p, a);
  }

  private static JsonObject data(JsonElement e) {
    return put(new JsonObject(), "data", e);
  }

  private static JsonObject data(List<JsonObject> l) {
    return data(arr(l));
  }

  private void routes() {
    on("/api/v1/ads/count", (q, p, r) -> {
      String id = q.get("id"), type = q.get("type");
      adCounts.add(new AdCount(id, type, q.get("screen")));
      need(d.ads.get(id));
      return data(put(new JsonObject(), "id", id, "type", type,
          "count", adCounts.stream().filter(c -> id.equals(c.id()) && Objects.equals(type, c.type())).count()));
    });
    on("/api/v1/update-check", (q, p, r) -> d.appVersion(q.getOrDefault("app", "")));
    on("/api/v1/countries", (q, p, r) -> page(q, r, d.list("countries").stream().map(d::country).toList(), "countries"));
    on("/api/v1/league/trending", (q, p, r) -> data(d.leagues.values().stream().filter(l -> l.get("trending").getAsBoolean()).map(d::league).toList()));
    on("/api/v1/league/country/{country_id}", (q, p, r) ->
        data(d.leagues.values().stream().filter(l -> p[0].equals(str(l, "country_id"))).map(d::league).toList()));
    on("/api/v1/league/{league_id}", (q, p, r) -> data(d.leagueWithStanding(d.leagues.get(p[0]), str(d.leagues.get(p[0]), "current_season_id"))));
    on("/api/v1/alltopscorer/league/{league_id}/season/{season_id}", (q, p, r) -> data(d.topPlayers(d.teamsIn(d.season(p[0], p[1])), p[1])));
    on("/api/v1/topscorer/league/{league_id}/season/{season_id}", (q, p, r) ->
        page(q, r, d.scorers(d.teamsIn(d.season(p[0], p[1])), p[1], statKey(q.get("type"))), "players"));
    on("/api/v1/topscorer/team/{team_id}/season/{season_id}", (q, p, r) ->
        page(q, r, d.scorers(List.of(d.teams.get(p[0])), p[1], statKey(q.get("type"))), "players"));
    on("/api/v1/round-stage/season/{current_season_id}", (q, p, r) -> data(d.rounds(p[0])));
    on("/api/v1/standing/season/{current_season_id}", (q, p, r) -> put(data(d.standing(p[0])), "result", d.zones(p[0], d.standing(p[0]))));
    on("/api/v1/standing/season/{current_season_id}/cup", (q, p, r) -> put(data(d.groups(p[0])), "result", d.zones(p[0], d.standing(p[0]))));
    on("/api/v1/live", (q, p, r) -> page(q, r, d.matchList(m -> LIVE.contains(str(m, "status"))).stream().map(m -> d.match(m, false)).toList(), "live"));
    on("/api/v1/match-date", (q, p, r) -> data(d.dates(m -> true)));
    on("/api/v1/tip-match-date", (q, p, r) -> data(d.dates(StandInData::hasTip)));
    on("/api/v1/tip/date/{date}", (q, p, r) -> page(q, r, d.leagueGroups(p[0], StandInData::hasTip, Set.of()), "matches"));
    on("/api/v1/match-with-favourite/date/{date}", (q, p, r) -> page(q, r, d.leagueGroups(p[0], m -> true,
        Arrays.stream(q.getOrDefault("favourite_team_ids", "").split(",")).filter(s -> !s.isBlank()).collect(Collectors.toSet())), "matches"));
    on("/api/v1/match/head-to-head/{local_team_id}/{visitor_team_id}", (q, p, r) -> d.headToHead(p[0], p[1]));
    on("/api/v1/match/commentry/{match_id}", (q, p, r) -> page(q, r, d.ticker(p[0]), "ticker"));
    on("/api/v1/match/team/{team_id}/season/{season_id}", (q, p, r) ->
        data(d.brief(d.matchList(m -> plays(m, p[0]) && p[1].equals(str(m, "season_id"))), 99)));
    on("/api/v1/match/{match_id}", (q, p, r) -> data(d.match(d.matches.get(p[0]), true)));
    on("/api/v1/match-round-stage", (q, p, r) -> {
      String stage = q.get("stage_id"), round = q.getOrDefault("round_id", "");
      need(d.list("stages").stream().filter(s -> str(s, "stage_id").equals(stage)).findFirst().orElse(null));
      return data(d.brief(d.matchList(m -> stage.equals(str(m, "stage_id")) && (round.isBlank() || round.equals(str(m, "round_id")))), 99));
    });
    on("/api/v1/category", (q, p, r) -> data(d.list("news_categories")));
    on("/api/v1/article", (q, p, r) -> page(q, r, d.newsFor(q.get("category_id"), q.get("league_id"), q.get("team_id")).stream().map(d::news).toList(), "news"));
    on("/api/v1/article/{news_id}", (q, p, r) -> {
      JsonObject n = d.news.get(p[0]);
      return put(data(d.news(n)), "related", arr(d.newsFor(str(n, "category_id"), null, null).stream().filter(x -> x != n).limit(3).map(d::news).toList()));
    });
    on("/api/v1/player/team/{team_id}/season/{season_id}", (q, p, r) -> data(d.squad(d.teams.get(p[0]), p[1])));
    on("/api/v1/player/{player_id}", (q, p, r) -> {
      JsonObject t = d.teams.get(str(d.players.get(p[0]), "team_id"));
      return data(put(d.player(d.players.get(p[0]), str(t, "current_season_id")), "teams", arr(List.of(d.team(t)))));
    });
    on("/api/v1/search", (q, p, r) -> data(d.search(q.getOrDefault("type", "").isBlank() ? null : q.get("type"), q.get("name"))));
    on("/api/v1/global-search", (q, p, r) -> arr(d.search(null, q.get("name"))));
    on("/api/v1/team/season/{current_season_id}", (q, p, r) -> data(d.teamsIn(p[0]).stream().map(d::team).toList()));
    on("/api/v1/team-overview/{team_id}/season/{season_id}", (q, p, r) -> data(d.teamDetails(d.teams.get(p[0]), p[1])));
    on("/api/v1/team-info/{team_id}", (q, p, r) -> data(d.teamDetails(d.teams.get(p[0]), str(d.teams.get(p[0]), "current_season_id"))));
    on("/api/v1/team-transfer/{team_id}", (q, p, r) -> page(q, r, d.transfers(p[0]), "transfers"));
  }

  // ---- paging ----

  /** One page (query value page, from 1) of the list, with the absolute url of the next one. */
  private JsonObject page(Map<String, String> q, String route, List<JsonObject> all, String kind) {
    int size = d.pageSize(kind), last = Math.max(1, (all.size() + size - 1) / size), page;
    try {
      page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
    } catch (NumberFormatException e) {
      page = 1;
    }
    int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
    return put(data(all.subList(from, to)), "current_page", page, "per_page", size, "total", all.size(), "last_page", last,
        "next_page_url", page < last ? pageUrl(q, route, page + 1) : null);
  }

  private String pageUrl(Map<String, String> q, String route, int page) {
    StringBuilder b = new StringBuilder(baseUrl()).append(route.substring(1)).append('?');
    q.forEach((k, v) -> {
      if (!"page".equals(k)) b.append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&');
    });
    return b.append("page=").append(page).toString();
  }

  // ---- HTTP ----

  private void handle(HttpExchange ex) throws IOException {
    int code = 200;
    JsonElement body;
    try {
      String auth = ex.getRequestHeaders().getFirst("Authorization");
      if (!"GET".equals(ex.getRequestMethod())) {
        code = 405;
        body = message("Method not allowed");
      } else if (auth == null || auth.isBlank()) {
        code = 401;
        body = message("Unauthenticated.");
      } else {
        body = route(ex.getRequestURI());
      }
    } catch (NotFound e) {
      code = 404;
      body = message("Not found");
    } catch (RuntimeException e) {
      code = 500;
      body = message(String.valueOf(e));
    }
    byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(code, out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }

  private JsonElement route(URI uri) {
    Map<String, String> query = new LinkedHashMap<>();
    if (uri.getRawQuery() != null) for (String kv : uri.getRawQuery().split("&")) {
      String[] s = kv.split("=", 2);
      if (!kv.isEmpty()) query.put(URLDecoder.decode(s[0], StandardCharsets.UTF_8), s.length < 2 ? "" : URLDecoder.decode(s[1], StandardCharsets.UTF_8));
    }
    for (Map.Entry<Pattern, Answer> e : routes.entrySet()) {
      Matcher m = e.getKey().matcher(uri.getPath());
      if (!m.matches()) continue;
      String[] params = new String[m.groupCount()];
      for (int i = 0; i < params.length; i++) {
        params[i] = m.group(i + 1);
        Map<String, JsonObject> known = ids.get(names.get(e.getKey()).get(i));
        if (known != null) need(known.get(params[i]));
      }
      return e.getValue().answer(query, params, uri.getPath());
    }
    throw new NotFound();
  }

  private static JsonObject message(String text) {
    return put(new JsonObject(), "message", text);
  }
}

/** The data file and the answers built from it. */
final class StandInData {
  /** Thrown for an id the data does not hold; the server answers 404. */
  static final class NotFound extends RuntimeException {
  }

  static final Set<String> FINISHED = Set.of("FT", "AET", "FT_PEN"), LIVE = Set.of("LIVE", "HT", "ET", "PEN_LIVE", "BREAK"),
      GOALS = Set.of("goal", "penalty", "own-goal");
  /** Top-player lists: stat key (also the type query value) and title. */
  static final String[][] TOP = {{"goals", "Goals"}, {"assists", "Assists"}, {"yellowcards", "Yellow Cards"}, {"redcards", "Red Cards"}};
  static final String[] SIDES = {"localteam", "visitorteam"};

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
    players = new LinkedHashMap<>();
    root.getAsJsonObject("squads").entrySet().forEach(t -> t.getValue().getAsJsonArray().forEach(e -> {
      JsonArray a = e.getAsJsonArray();
      players.put(a.get(0).getAsString(), put(new JsonObject(), "player_id", a.get(0), "name", a.get(1), "position_id", a.get(2),
          "number", a.get(3), "birthdate", a.get(4), "team_id", t.getKey(), "stats", at(a, 6), "nationality",
          at(a, 5) != null ? a.get(5) : str(countries.get(str(teams.get(t.getKey()), "country_id")), "name")));
    }));
    matches = index("matches", "fixture_id");
    news = index("news", "id");
    ads = index("advertisements", "id");
    for (JsonObject st : list("stages")) // a match's season and league come from its stage
      matches.values().stream().filter(m -> str(st, "stage_id").equals(str(m, "stage_id")))
          .forEach(m -> put(m, "season_id", st.get("season_id"), "league_id", seasons.get(str(st, "season_id")).get("league_id")));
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
    list(name).forEach(o -> out.put(str(o, key), o));
    return out;
  }

  int pageSize(String kind) {
    return num(root.getAsJsonObject("page_size"), kind);
  }

  static String str(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  static int num(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? 0 : e.getAsInt();
  }

  /** Sets the key/value pairs on o (a null value is left out) and returns o. */
  static JsonObject put(JsonObject o, Object... kv) {
    for (int i = 0; i < kv.length; i += 2) {
      String k = (String) kv[i];
      Object v = kv[i + 1];
      if (v instanceof JsonElement e) o.add(k, e);
      else if (v instanceof Number n) o.addProperty(k, n);
      else if (v instanceof Boolean b) o.addProperty(k, b);
      else if (v != null) o.addProperty(k, v.toString());
    }
    return o;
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

  private static int id(String s) {
    return Integer.parseInt(s);
  }

  // ---- countries, leagues, seasons ----

  JsonObject country(JsonObject c) {
    return put(copy(c, "id", "country_id", "name"), "image_path", image("countries", str(c, "country_id")));
  }

  JsonObject league(JsonObject l) {
    return put(copy(l, "id", "league_id", "name", "is_cup", "has_standing", "current_season_id"), "logo_path", image("leagues", str(l, "league_id")));
  }

  JsonObject leagueWithStanding(JsonObject l, String season) {
    return put(league(l), "standing", arr(standing(season)));
  }

  JsonObject leagueOf(String season) {
    return leagues.get(str(seasons.get(season), "league_id"));
  }

  /** The season id, when the season belongs to the league (else 404). */
  String season(String league, String season) {
    if (!league.equals(str(seasons.get(season), "league_id"))) throw new NotFound();
    return season;
  }

  List<JsonObject> rounds(String season) {
    String current = str(seasons.get(season), "current_round_id");
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject st : list("stages")) {
      if (season.equals(str(st, "season_id"))) for (JsonElement e : st.getAsJsonArray("rounds")) {
        JsonArray r = e.getAsJsonArray();
        out.add(put(copy(st, "season_id", "stage_id", "stage_name", "stage_type", "has_standings"), "round_id", r.get(0),
            "name", at(r, 3) != null ? r.get(3) : r.get(0), "start", r.get(1), "end", r.get(2),
            "sort_order", out.size() + 1, "is_current", r.get(0).getAsString().equals(current)));
      }
    }
    return out;
  }

  // ---- teams and standings ----

  private static JsonArray record(JsonObject t, String season) {
    JsonObject rs = t.getAsJsonObject("records");
    return rs.has(season) ? rs.getAsJsonArray(season) : null;
  }

  List<JsonObject> teamsIn(String season) {
    return teams.values().stream().filter(t -> record(t, season) != null).toList();
  }

  JsonObject team(JsonObject t) {
    return put(copy(t, "id", "team_id", "name", "short_code", "twitter", "founded", "color", "national_team", "current_season_id"),
        "logo_path", image("teams", str(t, "team_id")), "venue_id", str(t.getAsJsonObject("venue"), "venue_id"));
  }

  JsonObject venue(JsonObject t) {
    JsonObject v = t.getAsJsonObject("venue").deepCopy();
    return put(v, "image_path", image("venues", str(v, "venue_id")));
  }

  /** Table rows of a season: points, games, goal difference and positions (per group) computed. */
  List<JsonObject> standing(String season) {
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject t : teamsIn(season)) {
      JsonArray r = record(t, season);
      int w = r.get(0).getAsInt(), d = r.get(1).getAsInt(), l = r.get(2).getAsInt(), gs = r.get(3).getAsInt(), ga = r.get(4).getAsInt();
      String g = at(r, 6) == null ? null : r.get(6).getAsString();
      rows.add(put(team(t), "won", w, "draw", d, "lost", l, "games_played", w + d + l, "points", 3 * w + d, "goals_scored", gs,
          "goals_against", ga, "goal_difference", (gs > ga ? "+" : "") + (gs - ga), "recent_form", at(r, 5) == null ? "" : r.get(5),
          "group_id", g, "group_name", g == null ? null : "Group " + g));
    }
    rows.sort(Comparator.comparing((JsonObject o) -> Objects.toString(str(o, "group_id"), "")).thenComparing(o -> -num(o, "points"))
        .thenComparing(o -> num(o, "goals_against") - num(o, "goals_scored")).thenComparing(o -> -num(o, "goals_scored")));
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
      JsonObject z = e.getAsJsonObject();
      out.add(put(copy(z, "name", "color"), "team_ids", rows.stream().filter(r -> num(r, "position") >= num(z, "from")
          && num(r, "position") <= num(z, "to")).map(r -> str(r, "team_id")).collect(Collectors.joining(","))));
    }
    return out;
  }

  /** Cup standings: the rows split by group (a season without groups gives one, named after the league). */
  JsonArray groups(String season) {
    Map<String, JsonArray> byGroup = new LinkedHashMap<>();
    for (JsonObject r : standing(season))
      byGroup.computeIfAbsent(r.has("group_name") ? str(r, "group_name") : str(leagueOf(season), "name"), k -> new JsonArray()).add(r);
    JsonArray out = new JsonArray();
    byGroup.forEach((name, rows) -> out.add(put(new JsonObject(), "name", name, "teams", rows)));
    return out;
  }

  JsonObject teamDetails(JsonObject t, String season) {
    String tid = str(t, "team_id");
    JsonArray active = new JsonArray(), trophies = new JsonArray();
    for (String sid : t.getAsJsonObject("records").keySet()) {
      JsonObject s = seasons.get(sid), l = leagues.get(str(s, "league_id"));
      active.add(put(new JsonObject(), "season_id", id(sid), "name", str(s, "name"), "league_id", id(str(l, "league_id")),
          "current_stage_id", id(str(s, "current_stage_id")), "current_round_id", id(str(s, "current_round_id")),
          "is_current_season", sid.equals(str(l, "current_season_id")), "league_name", str(l, "name"),
          "league_logo_path", image("leagues", str(l, "league_id")), "is_current_match", sid.equals(season), "is_cup", l.get("is_cup")));
    }
    if (t.has("trophies")) for (JsonElement e : t.getAsJsonArray("trophies")) {
      JsonObject tr = e.getAsJsonObject().deepCopy(), l = leagues.get(str(tr, "league_id"));
      trophies.add(put(tr, "league", str(l, "name"), "logo_path", image("leagues", str(l, "league_id")), "team_id", num(t, "id")));
    }
    List<JsonObject> ms = matchList(m -> plays(m, tid) && season.equals(str(m, "season_id")));
    JsonObject o = put(team(t), "venue", venue(t), "country", country(countries.get(str(t, "country_id"))),
        "active_seasons", active, "trophies", trophies,
        "next_match", ms.stream().filter(m -> "NS".equals(str(m, "status"))).findFirst().map(m -> match(m, false)).orElse(null),
        "last_matches", brief(reversed(ms).stream().filter(m -> FINISHED.contains(str(m, "status"))).toList(), 5),
        "news", arr(newsFor(null, null, tid).stream().limit(3).map(this::news).toList()),
        "standings", leagueWithStanding(leagueOf(season), season), "top_player", topPlayers(List.of(t), season));
    return o;
  }

  List<JsonObject> transfers(String team) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject tr : list("transfers")) {
      String from = str(tr, "from_team_id"), to = str(tr, "to_team_id");
      if (team.equals(from) || team.equals(to)) out.add(put(tr.deepCopy(), "type", team.equals(to) ? "in" : "out",
          "from_team", teams.containsKey(from) ? team(teams.get(from)) : null, "to_team", teams.containsKey(to) ? team(teams.get(to)) : null,
          "player", player(players.get(str(tr, "player_id")), null)));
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
    String name = str(p, "name"), nat = str(p, "nationality");
    JsonObject t = teams.get(str(p, "team_id")), c = countries.values().stream().filter(x -> str(x, "name").equals(nat)).findFirst().orElse(null);
    JsonObject o = put(copy(p, "player_id", "position_id", "number", "team_id", "nationality", "birthdate"),
        "fullname", name, "common_name", commonName(p), "player_name", commonName(p), "image_path", image("players", str(p, "player_id")),
        "birthcountry", nat, "country_flag", c == null ? null : image("countries", str(c, "country_id")), "country_short_code", str(c, "code"),
        "age", String.valueOf(Period.between(LocalDate.parse(str(p, "birthdate")), today).getYears()),
        "team_name", str(t, "name"), "team_logo", image("teams", str(t, "team_id")));
    JsonObject stats = p.getAsJsonObject("stats");
    if (season != null && stats != null && stats.has(season)) stats.getAsJsonObject(season).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
    return o;
  }

  JsonObject coach(JsonObject t) {
    JsonObject c = t.getAsJsonObject("coach").deepCopy();
    return put(c, "image_path", image("coaches", str(c, "coach_id")));
  }

  /** The team's players of a season (with their season stats) and its coach as position 0. */
  List<JsonObject> squad(JsonObject t, String season) {
    List<JsonObject> out = new ArrayList<>();
    if (record(t, season) == null) return out;
    JsonObject c = coach(t);
    out.add(put(new JsonObject(), "player_id", str(c, "coach_id"), "common_name", str(c, "common_name"), "player_name", str(c, "common_name"),
        "position_id", 0, "image_path", str(c, "image_path"), "team_id", str(t, "team_id")));
    players.values().stream().filter(p -> str(p, "team_id").equals(str(t, "team_id"))).forEach(p -> out.add(player(p, season)));
    return out;
  }

  /** The stat key for a type query value ("goals", "Yellow Cards", ...); goals when blank, null when unknown. */
  static String statKey(String type) {
    String t = type == null || type.isBlank() ? "goals" : type.toLowerCase().replace(" ", "");
    return Arrays.stream(TOP).map(k -> k[0]).filter(t::equals).findFirst().orElse(null);
  }

  /** Players of the teams with a non-zero season stat, best first, the value in total. */
  List<JsonObject> scorers(Collection<JsonObject> ofTeams, String season, String key) {
    Set<String> ids = ofTeams.stream().map(t -> str(t, "team_id")).collect(Collectors.toSet());
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject p : players.values()) {
      JsonObject o = player(p, season);
      if (key != null && ids.contains(str(p, "team_id")) && num(o, key) > 0) out.add(put(o, "total", num(o, key)));
    }
    out.sort(Comparator.comparing((JsonObject o) -> -num(o, "total")));
    return out;
  }

  JsonArray topPlayers(Collection<JsonObject> ofTeams, String season) {
    JsonArray out = new JsonArray();
    for (String[] k : TOP) out.add(put(new JsonObject(), "name", k[1], "players", arr(scorers(ofTeams, season, k[0]).stream().limit(5).toList())));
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
    return matches.values().stream().filter(p).sorted(Comparator.comparing(m -> str(m, "date_time"))).toList();
  }

  /** The matches in list form (no line-ups, stats or forms). */
  JsonArray brief(Collection<JsonObject> ms, int limit) {
    return arr(ms.stream().limit(limit).map(m -> match(m, false)).toList());
  }

  static <T> List<T> reversed(List<T> l) {
    List<T> out = new ArrayList<>(l);
    Collections.reverse(out);
    return out;
  }

  JsonArray dates(Predicate<JsonObject> p) {
    return arr(new TreeSet<>(matchList(p).stream().map(StandInData::date).toList()).stream().map(d -> put(new JsonObject(), "date", d)).toList());
  }

  /** A day's matches grouped by league (in the data's league order), a "Favourite" group of the favourite teams' matches first. */
  List<JsonObject> leagueGroups(String date, Predicate<JsonObject> p, Set<String> favourites) {
    List<JsonObject> ms = matchList(m -> date(m).equals(date) && p.test(m)), out = new ArrayList<>();
    List<JsonObject> fav = ms.stream().filter(m -> favourites.stream().anyMatch(f -> plays(m, f))).toList();
    if (!fav.isEmpty()) out.add(put(new JsonObject(), "id", 0, "league_id", "", "name", "Favourite", "has_standing", false,
        "matches", brief(fav, 99)));
    for (JsonObject l : leagues.values()) {
      List<JsonObject> lm = ms.stream().filter(m -> str(l, "league_id").equals(str(m, "league_id"))).toList();
      if (!lm.isEmpty()) out.add(put(copy(l, "id", "league_id", "name", "has_standing"), "logo_path", image("leagues", str(l, "league_id")),
          "country_name", str(countries.get(str(l, "country_id")), "name"), "matches", brief(lm, 99)));
    }
    return out;
  }

  /** Events with names, fixture id and the running score after each goal. */
  List<JsonObject> events(JsonObject m) {
    List<JsonObject> out = new ArrayList<>();
    int[] score = new int[2];
    if (m.has("events")) for (JsonElement x : m.getAsJsonArray("events")) {
      JsonArray a = x.getAsJsonArray();
      String type = a.get(1).getAsString(), team = a.get(3).getAsString();
      JsonObject e = put(new JsonObject(), "id", a.get(0).getAsLong(), "type", type, "minute", a.get(2).getAsInt(), "team_id", team,
          "fixture_id", id(str(m, "fixture_id")), "injuried", false, "extra_minute", at(a, 6));
      for (int i = 4; i <= 5; i++) {
        String k = i == 4 ? "player" : "related_player";
        if (at(a, i) != null) put(e, k + "_id", a.get(i).getAsInt(), k + "_name", players.containsKey(a.get(i).getAsString())
            ? commonName(players.get(a.get(i).getAsString())) : null);
      }
      if (at(a, 7) != null) e.add("var".equals(type) ? "var_result" : "reason", a.get(7));
      if (GOALS.contains(type)) {
        score[team.equals(str(m, "localteam_id")) ? 0 : 1]++;
        e.addProperty("result", score[0] + "-" + score[1]);
      }
      out.add(e);
    }
    return out;
  }

  JsonObject match(JsonObject m, boolean full) {
    String dt = str(m, "date_time"), status = str(m, "status"), local = str(m, "localteam_id"), visitor = str(m, "visitorteam_id");
    JsonObject lt = teams.get(local), vt = teams.get(visitor);
    List<JsonObject> ev = events(m);
    JsonObject o = m.deepCopy();
    for (String k : new String[]{"localteam_id", "visitorteam_id", "events", "lineup", "bench", "stats", "formations", "highlights"}) o.remove(k);
    put(o, "date", dt.substring(0, 10), "time", dt.substring(11), "localteam", team(lt), "visitorteam", team(vt),
        "league", league(leagues.get(str(m, "league_id"))), "venue", venue(lt),
        "has_commentary", root.getAsJsonObject("ticker").has(str(m, "fixture_id")), "events", arr(ev));
    if (!"NS".equals(status)) {
      int[] s = new int[2], ht = new int[2], pen = new int[2];
      boolean shootout = false, finished = FINISHED.contains(status);
      StringBuilder[] text = {new StringBuilder(), new StringBuilder()};
      for (JsonObject e : ev) {
        String type = str(e, "type");
        int side = local.equals(str(e, "team_id")) ? 0 : 1, min = num(e, "minute"), extra = num(e, "extra_minute");
        if (GOALS.contains(type)) {
          s[side]++;
          if (min <= 45) ht[side]++;
          text[side].append(text[side].isEmpty() ? "" : ", ").append(Objects.toString(str(e, "player_name"), "")).append(" ").append(min)
              .append(extra > 0 ? "+" + extra : "").append("'").append("own-goal".equals(type) ? " (OG)" : "penalty".equals(type) ? " (P)" : "");
        } else if (type.startsWith("pen_shootout")) {
          shootout = true;
          if (type.endsWith("goal")) pen[side]++;
        }
      }
      int diff = s[0] != s[1] ? s[0] - s[1] : pen[0] - pen[1];
      put(o, "localteam_score", s[0], "visitorteam_score", s[1], "home_goal_text", text[0], "away_goal_text", text[1],
          "ht_score", finished || num(m, "minute") >= 45 ? ht[0] + "-" + ht[1] : null, "ft_score", finished ? s[0] + "-" + s[1] : null,
          "et_score", Set.of("AET", "FT_PEN").contains(status) ? s[0] + "-" + s[1] : null,
          "localteam_pen_score", shootout ? pen[0] : null, "visitorteam_pen_score", shootout ? pen[1] : null,
          "ps_score", shootout ? pen[0] + "-" + pen[1] : null, "winner_team_id", finished && diff != 0 ? (diff > 0 ? local : visitor) : null);
    }
    if (!full) return o;
    for (String key : new String[]{"lineup", "bench"}) {
      if (!m.has(key)) continue;
      JsonObject sides = new JsonObject();
      for (String side : SIDES) {
        JsonArray ps = new JsonArray();
        String captain = str(side.equals(SIDES[0]) ? lt : vt, "captain");
        for (JsonElement e : m.getAsJsonObject(key).getAsJsonArray(side)) {
          String pid = e.getAsString();
          ps.add(put(player(players.get(pid), null), "formation_position", ps.size() + 1, "type", key, "captain", pid.equals(captain) ? 1 : 0,
              "events", arr(ev.stream().filter(x -> pid.equals(str(x, "player_id")) || pid.equals(str(x, "related_player_id"))).toList())));
        }
        sides.add(side, ps);
      }
      o.add(key, sides);
    }
    if (m.has("stats")) {
      JsonObject stats = new JsonObject();
      String[][] counted = {{"yellowcards", "yellowcard"}, {"redcards", "redcard"},
          {"yellowredcards", "yellowred"}, {"substitutions", "substitution"}, {"penalties", "penalty", "missed_penalty"}};
      for (String side : SIDES) {
        String team = side.equals(SIDES[0]) ? local : visitor;
        JsonObject st = put(m.getAsJsonObject("stats").getAsJsonObject(side).deepCopy(), "team_id", id(team), "fixture_id", id(str(m, "fixture_id")));
        for (String[] c : counted) {
          List<String> types = List.of(c).subList(1, c.length);
          st.addProperty(c[0], ev.stream().filter(e -> team.equals(str(e, "team_id")) && types.contains(str(e, "type"))).count());
        }
        stats.add(side, st);
      }
      o.add("stats", stats);
    }
    return put(o, "formations", m.get("formations"), "highlights", m.get("highlights"),
        "coaches", put(new JsonObject(), "localteam", coach(lt), "visitorteam", coach(vt)),
        "home_team_form", form(local, dt), "away_team_form", form(visitor, dt),
        "next_matches", brief(matchList(x -> (plays(x, local) || plays(x, visitor)) && str(x, "date_time").compareTo(dt) > 0
            && "NS".equals(str(x, "status"))), 4));
  }

  /** The team's last five finished matches before the given time, latest first. */
  private JsonArray form(String team, String before) {
    return brief(reversed(matchList(x -> plays(x, team) && FINISHED.contains(str(x, "status")) && str(x, "date_time").compareTo(before) < 0)), 5);
  }

  /** Finished meetings of the two teams (latest first) and the totals counted from them. */
  JsonObject headToHead(String home, String away) {
    int draw = 0, homeWinAtHome = 0, homeWinAway = 0, awayWinAtHome = 0, awayWinAway = 0;
    JsonArray data = new JsonArray();
    for (JsonObject m : reversed(matchList(m -> plays(m, home) && plays(m, away) && FINISHED.contains(str(m, "status"))))) {
      JsonObject o = match(m, false);
      data.add(o);
      String winner = str(o, "winner_team_id");
      boolean homeIsLocal = home.equals(str(m, "localteam_id"));
      if (winner == null) draw++;
      else if (winner.equals(home)) { if (homeIsLocal) homeWinAtHome++; else homeWinAway++; }
      else if (homeIsLocal) awayWinAway++;
      else awayWinAtHome++;
    }
    return put(new JsonObject(), "data", data, "total", put(new JsonObject(), "played", data.size(), "home_win", homeWinAtHome + homeWinAway,
        "draw", draw, "away_win", awayWinAtHome + awayWinAway, "home_local_team_win", homeWinAtHome, "home_visitor_team_win", homeWinAway,
        "away_local_team_win", awayWinAtHome, "away_visitor_team_win", awayWinAway));
  }

  /** Ticker lines of a match, latest first. */
  List<JsonObject> ticker(String fixture) {
    List<JsonObject> out = new ArrayList<>();
    JsonArray lines = root.getAsJsonObject("ticker").getAsJsonArray(fixture);
    if (lines != null) for (JsonElement e : lines) {
      JsonArray a = e.getAsJsonArray();
      out.add(0, put(new JsonObject(), "id", id(fixture) * 100 + a.get(0).getAsInt(), "order", a.get(0), "minute", a.get(1),
          "important", a.get(2), "goal", a.get(3), "comment", a.get(4)));
    }
    return out;
  }

  // ---- news, search, app ----

  JsonObject news(JsonObject n) {
    JsonArray images = new JsonArray();
    images.add(img + "/news/" + str(n, "id") + ".jpg");
    return put(copy(n, "id", "title", "description", "type", "video", "release_date"), "images", images);
  }

  /** News filtered by the non-blank values, latest first. */
  List<JsonObject> newsFor(String category, String league, String team) {
    return news.values().stream().filter(n -> category == null || category.isBlank() || category.equals(str(n, "category_id")))
        .filter(n -> league == null || league.isBlank() || league.equals(str(n, "league_id")))
        .filter(n -> team == null || team.isBlank() || n.getAsJsonArray("team_ids").contains(new JsonPrimitive(team)))
        .sorted(Comparator.comparing((JsonObject n) -> str(n, "release_date")).reversed()).toList();
  }

  /** Leagues, teams and players (of the type, or all when null) whose name holds the text. */
  List<JsonObject> search(String type, String name) {
    String q = name == null ? "" : name.trim().toLowerCase();
    List<JsonObject> out = new ArrayList<>();
    if (type == null || "league".equals(type)) for (JsonObject l : leagues.values())
      item(out, q, "league", str(l, "league_id"), str(l, "name"), "leagues", countries.get(str(l, "country_id")), "countries", "country_id");
    if (type == null || "team".equals(type)) for (JsonObject t : teams.values())
      item(out, q, "team", str(t, "team_id"), str(t, "name"), "teams", countries.get(str(t, "country_id")), "countries", "country_id");
    if (type == null || "player".equals(type)) for (JsonObject p : players.values())
      item(out, q, "player", str(p, "player_id"), str(p, "name"), "players", teams.get(str(p, "team_id")), "teams", "team_id");
    return out;
  }

  private void item(List<JsonObject> out, String q, String type, String id, String name, String kind, JsonObject related, String relatedKind, String relatedKey) {
    if (name.toLowerCase().contains(q)) out.add(put(new JsonObject(), "id", Integer.parseInt(id), "type", type, "name", name, "image_url", image(kind, id),
        "related_name", str(related, "name"), "related_image", image(relatedKind, str(related, relatedKey))));
  }

  JsonObject ad(JsonObject a) {
    JsonArray images = new JsonArray();
    images.add(image("ads", str(a, "id")));
    return put(a.deepCopy(), "images", images);
  }

  /** The newest version of the app (of the default app "" when it has none) and the advertisements. */
  JsonObject appVersion(String app) {
    String a = list("app_versions").stream().anyMatch(v -> str(v, "app").equals(app)) ? app : "";
    JsonObject v = list("app_versions").stream().filter(x -> str(x, "app").equals(a)).max(Comparator.comparing(x -> num(x, "version_code"))).get().deepCopy();
    v.remove("app");
    return put(new JsonObject(), "data", v, "advertisements", arr(ads.values().stream().map(this::ad).toList()));
  }
}
