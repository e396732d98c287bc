// Stand-in for the app's API server, which can't be had here: a small HTTP server on 127.0.0.1 that
// answers the GET endpoints of app/network/service/* from one data file (data.json), with
// next_page_url paging and 404 for unknown ids. Not part of the app; run it alone with main().
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static apiserver.StandInData.arr;
import static apiserver.StandInData.need;
import static apiserver.StandInData.str;

public final class ApiStandIn {
    /** One /api/v1/ads/count call as the app sent it. */
    public static final class AdCount {
        public final String id, type, screen;

        AdCount(String id, String type, String screen) {
            this.id = id;
            this.type = type;
            this.screen = screen;
        }

        @Override
        public String toString() {
            return id + "/" + type + "/" + screen;
        }
    }

    private interface Answer {
        JsonElement answer(Map<String, String> query, List<String> path, String route);
    }

    private final StandInData d = StandInData.load();
    private final Gson gson = new Gson();
    private final Map<Pattern, Answer> routes = new LinkedHashMap<>();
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

    /** Starts the stand-in on 127.0.0.1 and a free port. */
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
        return new ArrayList<>(adCounts);
    }

    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }

    // ---- routes ----

    private void on(String path, Answer a) {
        routes.put(Pattern.compile(path.replaceAll("\\{[a-z_]+}", "([^/]+)")), a);
    }

    private static JsonObject data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
    }

    private void routes() {
        on("/api/v1/ads/count", (q, p, r) -> {
            String id = q.get("id"), type = q.get("type");
            adCounts.add(new AdCount(id, type, q.get("screen")));
            need(d.ads.get(id));
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("type", type);
            o.addProperty("count", adCounts.stream().filter(c -> id.equals(c.id) && String.valueOf(type).equals(c.type)).count());
            return data(o);
        });
        on("/api/v1/update-check", (q, p, r) -> d.appVersion(q.getOrDefault("app", "")));
        on("/api/v1/countries", (q, p, r) -> page(q, r, d.list("countries").stream().map(d::country).collect(Collectors.toList()), "countries"));
        on("/api/v1/league/trending", (q, p, r) -> data(arr(d.leagues.values().stream()
                .filter(l -> l.get("trending").getAsBoolean()).map(d::league).collect(Collectors.toList()))));
        on("/api/v1/league/country/{country_id}", (q, p, r) -> {
            need(d.countries.get(p.get(0)));
            return data(arr(d.leagues.values().stream().filter(l -> p.get(0).equals(str(l, "country_id"))).map(d::league).collect(Collectors.toList())));
        });
        on("/api/v1/league/{league_id}", (q, p, r) -> {
            JsonObject l = need(d.leagues.get(p.get(0)));
            return data(d.leagueWithStanding(l, str(l, "current_season_id")));
        });
        on("/api/v1/alltopscorer/league/{league_id}/season/{season_id}", (q, p, r) -> {
            need(d.leagues.get(p.get(0)));
            d.season(p.get(0), p.get(1));
            return data(d.topPlayers(d.teamsIn(p.get(1)), p.get(1)));
        });
        on("/api/v1/topscorer/league/{league_id}/season/{season_id}", (q, p, r) -> {
            need(d.leagues.get(p.get(0)));
            d.season(p.get(0), p.get(1));
            return page(q, r, d.scorers(d.teamsIn(p.get(1)), p.get(1), StandInData.statKey(q.get("type"))), "players");
        });
        on("/api/v1/topscorer/team/{team_id}/season/{season_id}", (q, p, r) -> {
            JsonObject t = need(d.teams.get(p.get(0)));
            d.season(null, p.get(1));
            return page(q, r, d.scorers(List.of(t), p.get(1), StandInData.statKey(q.get("type"))), "players");
        });
        on("/api/v1/round-stage/season/{season_id}", (q, p, r) -> data(arr(d.rounds(p.get(0)))));
        on("/api/v1/standing/season/{season_id}", (q, p, r) -> {
            d.season(null, p.get(0));
            List<JsonObject> rows = d.standing(p.get(0));
            JsonObject o = data(arr(rows));
            o.add("result", d.zones(p.get(0), rows));
            return o;
        });
        on("/api/v1/standing/season/{season_id}/cup", (q, p, r) -> {
            d.season(null, p.get(0));
            JsonObject o = data(d.groups(p.get(0)));
            o.add("result", d.zones(p.get(0), d.standing(p.get(0))));
            return o;
        });
        on("/api/v1/live", (q, p, r) -> page(q, r, d.matchList(m -> StandInData.LIVE.contains(str(m, "status")))
                .stream().map(m -> d.match(m, false)).collect(Collectors.toList()), "live"));
        on("/api/v1/match-date", (q, p, r) -> data(d.dates(m -> true)));
        on("/api/v1/tip-match-date", (q, p, r) -> data(d.dates(StandInData::hasTip)));
        on("/api/v1/tip/date/{date}", (q, p, r) -> page(q, r, d.leagueGroups(p.get(0), StandInData::hasTip, Set.of()), "matches"));
        on("/api/v1/match-with-favourite/date/{date}", (q, p, r) -> page(q, r, d.leagueGroups(p.get(0), m -> true,
                Arrays.stream(q.getOrDefault("favourite_team_ids", "").split(",")).filter(s -> !s.isBlank()).collect(Collectors.toSet())), "matches"));
        on("/api/v1/match/head-to-head/{local_team_id}/{visitor_team_id}", (q, p, r) -> d.headToHead(p.get(0), p.get(1)));
        on("/api/v1/match/commentry/{match_id}", (q, p, r) -> page(q, r, d.ticker(p.get(0)), "ticker"));
        on("/api/v1/match/team/{team_id}/season/{season_id}", (q, p, r) -> {
            need(d.teams.get(p.get(0)));
            d.season(null, p.get(1));
            return data(arr(d.matchList(m -> StandInData.plays(m, p.get(0)) && p.get(1).equals(str(m, "season_id")))
                    .stream().map(m -> d.match(m, false)).collect(Collectors.toList())));
        });
        on("/api/v1/match/{match_id}", (q, p, r) -> data(d.match(need(d.matches.get(p.get(0))), true)));
        on("/api/v1/match-round-stage", (q, p, r) -> {
            String stage = q.get("stage_id"), round = q.get("round_id");
            need(d.list("stages").stream().filter(s -> str(s, "stage_id").equals(stage)).findFirst().orElse(null));
            return data(arr(d.matchList(m -> stage.equals(str(m, "stage_id")) && (round == null || round.isBlank() || round.equals(str(m, "round_id"))))
                    .stream().map(m -> d.match(m, false)).collect(Collectors.toList())));
        });
        on("/api/v1/category", (q, p, r) -> data(arr(d.list("news_categories"))));
        on("/api/v1/article", (q, p, r) -> page(q, r, d.newsFor(q.get("category_id"), q.get("league_id"), q.get("team_id"))
                .stream().map(d::news).collect(Collectors.toList()), "news"));
        on("/api/v1/article/{news_id}", (q, p, r) -> {
            JsonObject n = need(d.news.get(p.get(0)));
            JsonObject o = data(d.news(n));
            o.add("related", arr(d.newsFor(str(n, "category_id"), null, null).stream().filter(x -> x != n).limit(3)
                    .map(d::news).collect(Collectors.toList())));
            return o;
        });
        on("/api/v1/player/team/{team_id}/season/{season_id}", (q, p, r) -> {
            JsonObject t = need(d.teams.get(p.get(0)));
            d.season(null, p.get(1));
            return data(arr(d.squad(t, p.get(1))));
        });
        on("/api/v1/player/{player_id}", (q, p, r) -> {
            JsonObject pl = need(d.players.get(p.get(0))), t = d.teams.get(str(pl, "team_id"));
            JsonObject o = d.player(pl, str(t, "current_season_id"));
            o.add("teams", arr(List.of(d.team(t))));
            return data(o);
        });
        on("/api/v1/search", (q, p, r) -> data(arr(d.search(q.getOrDefault("type", "").isBlank() ? null : q.get("type"), q.get("name")))));
        on("/api/v1/global-search", (q, p, r) -> arr(d.search(null, q.get("name"))));
        on("/api/v1/team/season/{season_id}", (q, p, r) -> {
            d.season(null, p.get(0));
            return data(arr(d.teamsIn(p.get(0)).stream().map(d::team).collect(Collectors.toList())));
        });
        on("/api/v1/team-overview/{team_id}/season/{season_id}", (q, p, r) -> {
            JsonObject t = need(d.teams.get(p.get(0)));
            d.season(null, p.get(1));
            return data(d.teamDetails(t, p.get(1)));
        });
        on("/api/v1/team-info/{team_id}", (q, p, r) -> {
            JsonObject t = need(d.teams.get(p.get(0)));
            return data(d.teamDetails(t, str(t, "current_season_id")));
        });
        on("/api/v1/team-transfer/{team_id}", (q, p, r) -> page(q, r, d.transfers(p.get(0)), "transfers"));
    }

    // ---- paging ----

    /** One page (query value page, from 1) of the list, in the paginator shape with absolute page urls. */
    private JsonObject page(Map<String, String> q, String route, List<JsonObject> all, String kind) {
        int size = d.pageSize(kind), last = Math.max(1, (all.size() + size - 1) / size), page;
        try {
            page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        JsonObject o = data(arr(all.subList(from, to)));
        o.addProperty("current_page", page);
        o.addProperty("per_page", size);
        o.addProperty("total", all.size());
        o.addProperty("last_page", last);
        if (to > from) {
            o.addProperty("from", from + 1);
            o.addProperty("to", to);
        }
        o.addProperty("path", baseUrl() + route.substring(1));
        o.addProperty("first_page_url", pageUrl(q, route, 1));
        o.addProperty("last_page_url", pageUrl(q, route, last));
        if (page < last) o.addProperty("next_page_url", pageUrl(q, route, page + 1));
        if (page > 1) o.addProperty("prev_page_url", pageUrl(q, route, page - 1));
        return o;
    }

    private String pageUrl(Map<String, String> q, String route, int page) {
        StringBuilder b = new StringBuilder(baseUrl()).append(route.substring(1)).append('?');
        q.forEach((k, v) -> {
            if (!"page".equals(k)) b.append(enc(k)).append('=').append(enc(v)).append('&');
        });
        return b.append("page=").append(page).toString();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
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
        } catch (StandInData.NotFound e) {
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
        String path = uri.getPath();
        Map<String, String> query = new LinkedHashMap<>();
        if (uri.getRawQuery() != null) for (String kv : uri.getRawQuery().split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) query.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        for (Map.Entry<Pattern, Answer> e : routes.entrySet()) {
            Matcher m = e.getKey().matcher(path);
            if (!m.matches()) continue;
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) params.add(m.group(i));
            return e.getValue().answer(query, params, path);
        }
        throw new StandInData.NotFound();
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }
}
